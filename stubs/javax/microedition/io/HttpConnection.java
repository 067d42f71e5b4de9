// Stands in for the missing J2ME bridge: MIDP's HttpConnection.
package javax.microedition.io;

import java.io.IOException;
import java.io.InputStream;

public interface HttpConnection extends Connection {

    int HTTP_OK = 200;

    void setRequestProperty(String key, String value) throws IOException;

    int getResponseCode() throws IOException;

    InputStream openInputStream() throws IOException;
}
