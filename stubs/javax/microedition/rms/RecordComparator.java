// Stands in for the missing J2ME bridge: MIDP's RecordComparator (the code passes only null).
package javax.microedition.rms;

public interface RecordComparator {
}
