// Stands in for the missing J2ME bridge: MIDP's RecordStore, each store one file under the
// app's files dir ("rms/<name>"), written through on every change so it outlives the app.
package javax.microedition.rms;

import inlogic.android.app.InlogicMidletActivity;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordStore {

    private final File file;
    private final Map<Integer, byte[]> records = new LinkedHashMap<>();
    private int nextId = 1;
    private boolean open = true;

    private RecordStore(File file) {
        this.file = file;
    }

    private static File fileOf(String name) {
        File dir = new File(InlogicMidletActivity.DEFAULT_ACTIVITY.getFilesDir(), "rms");
        dir.mkdirs();
        return new File(dir, name);
    }

    public static RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
        // Each call builds a new instance read from the file, unlike MIDP, which returns the store
        // already open and needs one close per open.
        RecordStore store = new RecordStore(fileOf(name));
        if (!store.file.exists()) {
            if (!create) {
                // This stub throws a plain RecordStoreException here, where MIDP throws its
                // subclass RecordStoreNotFoundException.
                throw new RecordStoreException("no record store " + name);
            }
            store.write();
            return store;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(store.file))) {
            store.nextId = in.readInt();
            for (int n = in.readInt(); n > 0; n--) {
                int id = in.readInt();
                byte[] data = new byte[in.readInt()];
                in.readFully(data);
                store.records.put(id, data);
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
        return store;
    }

    public static void deleteRecordStore(String name) throws RecordStoreException {
        if (!fileOf(name).delete()) {
            throw new RecordStoreException("no record store " + name);
        }
    }

    private void write() throws RecordStoreException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(nextId);
            out.writeInt(records.size());
            for (Map.Entry<Integer, byte[]> r : records.entrySet()) {
                out.writeInt(r.getKey());
                out.writeInt(r.getValue().length);
                out.write(r.getValue());
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
    }

    private void checkOpen() throws RecordStoreException {
        if (!open) {
            throw new RecordStoreException("record store not open");
        }
    }

    public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        checkOpen();
        byte[] copy = new byte[numBytes];
        System.arraycopy(data, offset, copy, 0, numBytes);
        records.put(nextId, copy);
        nextId++;
        write();
        return nextId - 1;
    }

    public byte[] getRecord(int recordId) throws RecordStoreException {
        checkOpen();
        byte[] data = records.get(recordId);
        if (data == null) {
            throw new RecordStoreException("no record " + recordId);
        }
        return data.clone();
    }

    /**
     * The filter, comparator and keepUpdated arguments are ignored, so every id comes back in
     * insertion order, whereas MIDP applies them.
     */
    public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
            throws RecordStoreException {
        checkOpen();
        return new RecordEnumeration(new ArrayList<>(records.keySet()));
    }

    public void closeRecordStore() throws RecordStoreException {
        checkOpen();
        open = false;
    }
}
