// Stands in for the missing J2ME bridge: MIDP's Connector, HTTP GET over java.net.HttpURLConnection.
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Every URL is opened as HTTP here, while MIDP's Connector picks the connection kind by the URL's
 * scheme.
 */
public class Connector {

    public static Connection open(String url) throws IOException {
        final HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        return new HttpConnection() {
            public void setRequestProperty(String key, String value) {
                http.setRequestProperty(key, value);
            }

            public int getResponseCode() throws IOException {
                return http.getResponseCode();
            }

            public InputStream openInputStream() throws IOException {
                return http.getInputStream();
            }

            public void close() {
                http.disconnect();
            }
        };
    }
}
