/*
 * Holds the player's identity and a flat list of score items for all games, kept in ranked order
 * per game by insertScoreItem. load and save use the same field sequence, and setDefault writes
 * that sequence with the values setAllToDefaults sets, so load can read either stream back.
 */
package com.mitevik;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

public class PowV2LocalScores {
	
	public static final String DEFAULT_USER_NAME = "365"; 
	
	public int userDeviceId;
	public String userName;
	public int facebookId;
	public int googleId;

	/**
	 * Items of different games are interleaved; within one game, list order is rank order and
	 * scorePos counts from 1.
	 */
	private Vector scores = null;

	public PowV2LocalScores() {
		setAllToDefaults();
	}

	public void setAllToDefaults() {
		userDeviceId = 0;
		userName = DEFAULT_USER_NAME;
		facebookId = 0;
		googleId = 0;
		scores = new Vector();
	}

	/**
	 * Returns null rather than an empty Vector when the game has no scores; the items are the
	 * stored objects, not copies.
	 */
	public Vector getScoresForGame(int powGameId) {
		Vector retVal = null;
		int scoresCount = scores.size();

		for (int i = 0; i < scoresCount; i++) {
			if (((PowV2ScoreItem) scores.elementAt(i)).powGameId == powGameId) {
				if (retVal == null) {
					retVal = new Vector();
				}
				retVal.addElement(scores.elementAt(i));
			}
		}

		return retVal;
	}

	/**
	 * The new item goes before the first same-game item it strictly beats, so ties rank behind
	 * older scores, then that game's positions are renumbered. Descending, scores 500 and 300 plus
	 * a new 400 give 500, 400, 300 at positions 1, 2, 3.
	 */
	public void insertScoreItem(PowV2ScoreItem scoreItem, boolean isDescending) {
		int i;

		int count = scores.size();

		boolean noScoreForGame = true;
		for (i = 0; i < count; i++) {
			PowV2ScoreItem siTmp = (PowV2ScoreItem) (scores.elementAt(i));
			if (scoreItem.powGameId == siTmp.powGameId) {
				noScoreForGame = false;
				break;
			}
		}

		if (noScoreForGame) {
			scoreItem.scorePos = 1;
			scores.addElement(scoreItem);
			return;
		}

		boolean isInserted = false;
		for (i = 0; i < count; i++) {
			PowV2ScoreItem siTmp = (PowV2ScoreItem) (scores.elementAt(i));
			if (siTmp.powGameId != scoreItem.powGameId) {
				continue;
			}

			if (isDescending) {
				if (siTmp.scoreValue < scoreItem.scoreValue) {
					scores.insertElementAt(scoreItem, i);
					isInserted = true;
					break;
				}
			} else {
				if (siTmp.scoreValue > scoreItem.scoreValue) {
					scores.insertElementAt(scoreItem, i);
					isInserted = true;
					break;
				}
			}
		}

		if (!isInserted) {
			scores.addElement(scoreItem);
		}

		int pos = 1;

		// count was taken before the insertion, so one is added to cover the new element.
		for (i = 0; i < (count + 1); i++) {
			PowV2ScoreItem siTmp = (PowV2ScoreItem) (scores.elementAt(i));
			if (siTmp.powGameId != scoreItem.powGameId) {
				continue;
			}
			siTmp.scorePos = pos++;
		}
	}

	/**
	 * Clears the list before reading, so loaded scores replace the current ones; each item's
	 * facebookId and googleId are not stored and stay 0.
	 */
	public void load(DataInputStream dis, String resourceName) throws IOException {
		userDeviceId = dis.readInt();
		userName = dis.readUTF();
		facebookId = dis.readInt();
		googleId = dis.readInt();
		
		scores.removeAllElements();

		int localScoresCount = dis.readInt();
		for (int i = 0; i < localScoresCount; i++) {
			PowV2ScoreItem item = new PowV2ScoreItem();
			item.powGameId = dis.readInt();
			item.userName = dis.readUTF();
			item.scorePos = dis.readInt();
			item.scoreValue = dis.readInt();
			scores.addElement(item);
		}
	}

	public void save(DataOutputStream dos, String resourceName) throws IOException {
		dos.writeInt(userDeviceId);
		dos.writeUTF(userName);
		dos.writeInt(facebookId);
		dos.writeInt(googleId);

		int localScoresCount = scores.size();

		dos.writeInt(localScoresCount);
		for (int i = 0; i < localScoresCount; i++) {
			PowV2ScoreItem item = (PowV2ScoreItem) scores.elementAt(i);
			dos.writeInt(item.powGameId);
			dos.writeUTF(item.userName);
			dos.writeInt(item.scorePos);
			dos.writeInt(item.scoreValue);
		}
	}

	public void setDefault(DataOutputStream dos, String resourceName) throws IOException {
		dos.writeInt(0);	//userDeviceId
		dos.writeUTF(DEFAULT_USER_NAME);	//userName
		dos.writeInt(0);	//facebookId
		dos.writeInt(0);	//googleId
		dos.writeInt(0);	//localScoresCount
	}	
	
}
