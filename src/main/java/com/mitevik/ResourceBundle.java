/*
 * Looks up strings by key in a resource read through the MIDlet's class and caches the found
 * values in a Hashtable. The resource holds an int count followed by that many key/value pairs
 * written as UTF strings.
 */
package com.mitevik;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class ResourceBundle {

    private MIDlet midlet;
    private String filename;
    private Hashtable hashedStrings = null;

    public ResourceBundle(MIDlet midlet, String filename) {
        this.filename = filename;
        this.midlet = midlet;
        hashedStrings = new Hashtable();
    }

    /**
     * The int is turned into decimal text, so getHashedString(5) and getHashedString("5") share
     * one cache entry.
     */
    public String getHashedString(int str) {
        String skey = String.valueOf(str);
        String ret;

        if (hashedStrings.containsKey(skey)) {
            ret = (String) hashedStrings.get(skey);
        } else {
            ret = getString(skey);
            // Only hits are cached, so a missing key is searched for again on every call.
            if (ret != null) {
                hashedStrings.put(skey, ret);
            }
        }
        return ret;
    }

    public final String getHashedString(String str) {
        String ret;

        if (hashedStrings.containsKey(str)) {
            ret = (String) hashedStrings.get(str);
        } else {
            ret = getString(str);
            if (ret != null) {
                hashedStrings.put(str, ret);
            }
        }
        return ret;
    }

    /**
     * Rescans the resource from the start on each call. Returns the trimmed value of the first
     * matching key, or null on no match, early end of stream or any thrown error.
     */
    public String getString(String strId) {

        InputStream is = null;
        try {
            is = midlet.getClass().getResourceAsStream(filename);
            DataInputStream dis = new DataInputStream(is);

            int size = dis.readInt();
            while (size > 0) {
                String skey = dis.readUTF();
                String sval = dis.readUTF();

                if (skey.equals(strId)) {
                    return sval.trim();
                }

                size--;
            }
        } catch (Throwable t) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }

        return null;
    }
}
