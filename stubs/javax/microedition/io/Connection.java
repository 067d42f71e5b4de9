// Stands in for the missing J2ME bridge: MIDP's Generic Connection.
package javax.microedition.io;

import java.io.IOException;

public interface Connection {

    void close() throws IOException;
}
