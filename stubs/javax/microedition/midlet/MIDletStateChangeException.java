// Stands in for the missing J2ME bridge: MIDP's MIDletStateChangeException.
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {

    public MIDletStateChangeException() {
    }
}
