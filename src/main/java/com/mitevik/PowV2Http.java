/*
 * Client for a score server over HTTP. Each request method builds a query URL, calls
 * waitForConnection to claim the one shared connection, checks for HTTP 200, reads the body with
 * readResponse and calls closeConnection in a finally block. The fields httpCon, attaching and
 * holder are shared by all callers, so a second request waits, up to the timeout, until the first
 * request's connection is cleared. Scores come back as bar-separated text that is parsed into
 * PowV2ScoreItem objects.
 */
package com.mitevik;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class PowV2Http {
	public static final int SCORE_TYPE_DESC = 0;
	public static final int SCORE_TYPE_ASC = 1;
	/**
	 * Milliseconds that waitForConnection keeps retrying, since it is compared against
	 * System.currentTimeMillis.
	 */
	private static final int TIMEOUT_FOR_HTTPCONNECTION = 5000;

	private static final String POW_V2_URL = "http://www.scores.example/powV2/1.0/";
	
	private static final String HTTP_ERROR = "HTTP error: ";

	private byte[] buffer = new byte[255];
	private HttpConnection httpCon = null;
	/**
	 * True only while the claiming thread is inside Connector.open; together with a non-null
	 * httpCon it makes getHttpConnection report the client busy.
	 */
	private volatile Boolean attaching = new Boolean(false);
	private Thread holder = null;
	/**
	 * Zero means no id is assigned yet; sendScore then stores the id the server returns.
	 */
	private int userDeviceId;
	private int distributorId;
	private int scoreType;
	
	public PowV2Http(int aScoreType) {
		scoreType = aScoreType;
		userDeviceId = 0;
		distributorId = 1;
	}

	public void setUserDeviceId(int aUserDeviceId) {
		userDeviceId = aUserDeviceId;
	}

	public int getUserDeviceId() {
		return userDeviceId;
	}

	public void setDistributorId(int aDistributorId) {
		distributorId = aDistributorId;
	}

	/**
	 * Returns null instead of blocking when another request holds or is opening the connection;
	 * otherwise opens url, stores it in httpCon for the later calls and returns it. An exception
	 * from opening propagates after attaching is reset.
	 */
	public HttpConnection getHttpConnection(String url) throws Exception {
		synchronized (this) {
			// The guard is a lock on this client, so only one thread at a time can find it free and
			// claim it.
			if (attaching || (httpCon != null)) {
				return null;
			}
			attaching = new Boolean(true);
			holder = Thread.currentThread();
		}
		
		try {
			httpCon = (HttpConnection) Connector.open(url);
			
			httpCon.setRequestProperty("Connection", "close");

			httpCon.setRequestProperty("Content-Encoding", "UTF-8");
		} finally {
			attaching = new Boolean(false);
		}

		return httpCon;
	}

	/**
	 * Polls getHttpConnection, yielding between tries, and throws once the timeout passes; with
	 * start at 1000 it keeps trying while the clock reads up to 6000. An exception from opening is
	 * thrown at once, not retried.
	 */
	public void waitForConnection(String url) throws Exception {
		System.out.println("URL: " + url);
		long start = System.currentTimeMillis();
		do {
			if (getHttpConnection(url) != null) {
				return;
			}
			try {
				Thread.yield();
			} catch (Exception e) {
			}
		} while ((start + TIMEOUT_FOR_HTTPCONNECTION) >= System.currentTimeMillis());

		throw new Exception("Can't attach connection! (timeout="
				+ TIMEOUT_FOR_HTTPCONNECTION + ")");
	}

	/**
	 * Needs an open httpCon, so it runs after waitForConnection; reads to end of stream, decodes
	 * as UTF-8 and returns the text trimmed, giving an empty string for an empty body.
	 */
	public String readResponse() throws IOException {
		InputStream is = null;
		String str = null;

		try {
			is = httpCon.openInputStream();

			// the response length may be unknown (-1), so read it in chunks
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			int length;
			while ((length = is.read(buffer)) != -1) {
				byteOut.write(buffer, 0, length);
			}
			// The server answers in UTF-8, as urlEncode sends it the names.
			str = new String(byteOut.toByteArray(), "UTF-8");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
				}
			}
		}
		if (str != null) {
			return str.trim();
		} else {
			return null;
		}
	}

	public void closeConnection() {
		// Only the thread that opened the connection closes it, so a request that timed out
		// waiting leaves another thread's connection open.
		if (holder != Thread.currentThread()) {
			return;
		}
		try {
			httpCon.close();
		} catch (Exception e) {

		}
		// Cleared even when close throws, so later requests do not find the client busy.
		httpCon = null;
	}

	// percent-encodes a value for use in a query string
	private static String urlEncode(String value) throws IOException {
		if (value == null) {
			return null;
		}
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int c = bytes[i] & 0xFF;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '-' || c == '_' || c == '.' || c == '~') {
				sb.append((char) c);
			} else {
				// OR-ing 0x100 forces three hex digits so substring(1) always leaves two: byte
				// 0x20 gives 120, so %20, and 0xC3 gives 1c3, so %C3.
				sb.append('%').append(Integer.toHexString(0x100 | c).substring(1).toUpperCase());
			}
		}
		return sb.toString();
	}

	/**
	 * Returns true on HTTP 200 and throws with the status code otherwise; the name is
	 * percent-encoded while the numeric fields are appended as decimal text.
	 */
	public boolean sendScore(PowV2ScoreItem item) throws Exception {
		boolean retVal = false;

		try {
			String url = POW_V2_URL + "index.php?a=insertScore"
					+ "&userDeviceId=" + userDeviceId
					+ "&userName=" + urlEncode(item.userName)
					+ "&gameId=" + item.powGameId
					+ "&distributorId=" + distributorId
					+ "&scoreValue=" + item.scoreValue
					+ "&facebookId=" + item.facebookId
					+ "&googleId=" + item.googleId				
					;

			waitForConnection(url);

			int responseCode = httpCon.getResponseCode();

			if (responseCode == HttpConnection.HTTP_OK) {
				retVal = true;
				// the server answers with the newly assigned device id
				if (userDeviceId == 0) {
					// If the body is not a plain integer, parseInt throws, so the call fails
					// although the server answered 200.
					userDeviceId = Integer.parseInt(readResponse());
				}
			} else {
				throw new Exception(HTTP_ERROR + responseCode);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			closeConnection();
		}

		return retVal;
	}

	// parses "pos|name|score|" records
	private Vector parseBestPlayers(String s) {
		Vector retVal = null;

		int idx;
		int scorePos;
		String str;
		String userName;
		int scoreValue;

		while (s.length() > 0) {
			idx = s.indexOf('|');
			if (idx == -1) {
				break;
			} else {
				scorePos = 0;
				try {
					str = s.substring(0, idx);
					scorePos = Integer.parseInt(str);
				} catch (Exception e) {
				}
			}
			s = s.substring(idx + 1);

			idx = s.indexOf('|');
			if (idx == -1) {
				break;
			} else {
				userName = s.substring(0, idx);
			}
			s = s.substring(idx + 1);

			idx = s.indexOf('|');
			if (idx == -1) {
				break;
			} else {
				scoreValue = 0;
				try {
					str = s.substring(0, idx);
					scoreValue = Integer.parseInt(str);
				} catch (Exception e) {
				}
			}
			s = s.substring(idx + 1);

			if (retVal == null) {
				retVal = new Vector();
			}

			PowV2ScoreItem scoreItem = new PowV2ScoreItem();
			scoreItem.scorePos = scorePos;
			scoreItem.userName = userName;
			scoreItem.scoreValue = scoreValue;

			retVal.addElement(scoreItem);
		}

		return retVal;
	}

	/**
	 * Asks for page 0 with count 20, filtered by scoreType, hoursLimit, game and distributor;
	 * returns null when the body holds no complete record.
	 */
	public Vector receiveBestPlayers(int powGameId, int hoursLimit)
			throws Exception {
		Vector retVal = null;

		try {
			String url = POW_V2_URL + "index.php?a=getBestPlayers"
					+ "&page=0"
					+ "&count=20"
					+ "&scoreType=" + scoreType
					+ "&hoursLimit=" + hoursLimit					
					+ "&gameId=" + powGameId					
					+ "&distributorId=" + distributorId
					;

			waitForConnection(url);

			int responseCode = httpCon.getResponseCode();

			if (responseCode == HttpConnection.HTTP_OK) {
				String s = readResponse();

				retVal = parseBestPlayers(s);
			} else {
				throw new Exception(HTTP_ERROR + responseCode);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			closeConnection();
		}

		return retVal;
	}

	/**
	 * Uses the same record format as the leaderboard and returns only the first parsed record, or
	 * null when none is complete.
	 */
	public PowV2ScoreItem receiveDeviceBestScore(int powGameId, int hoursLimit)
			throws Exception {
		Vector retVal = null;

		try {
			String url = POW_V2_URL + "index.php?a=getDeviceBestScore"
					+	"&scoreType=" + scoreType
					+	"&hoursLimit=" + hoursLimit					
					+	"&gameId=" + powGameId
					+	"&userDeviceId=" + userDeviceId
					+	"&distributorId=" + distributorId
					;

			waitForConnection(url);

			int responseCode = httpCon.getResponseCode();

			if (responseCode == HttpConnection.HTTP_OK) {
				String s = readResponse();

				retVal = parseBestPlayers(s);
			} else {
				throw new Exception(HTTP_ERROR + responseCode);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			closeConnection();
		}

		return retVal == null ? null : (PowV2ScoreItem) retVal.elementAt(0);
	}
}
