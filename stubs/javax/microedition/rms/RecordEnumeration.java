// Stands in for the missing J2ME bridge: MIDP's RecordEnumeration over a store's record ids.
package javax.microedition.rms;

import java.util.List;

public class RecordEnumeration {

    private final List<Integer> ids;
    private int next;

    RecordEnumeration(List<Integer> ids) {
        this.ids = ids;
    }

    public int numRecords() {
        return ids.size();
    }

    public int nextRecordId() throws RecordStoreException {
        // MIDP throws InvalidRecordIDException here.
        if (next >= ids.size()) {
            throw new RecordStoreException("no more records");
        }
        return ids.get(next++);
    }
}
