// Stands in for the missing J2ME bridge: MIDP's RecordStoreException.
package javax.microedition.rms;

public class RecordStoreException extends Exception {

    public RecordStoreException(String message) {
        super(message);
    }
}
