/*
 * Splits a string on a possibly multi-character delimiter, handing out tokens one at a time and
 * consuming the remaining text.
 */
package com.mitevik;

public class StringTokenizer {
    private String string;
    private String delim;

    public StringTokenizer(String string, String delim) {
        this.string = string;
        this.delim = delim;
    }

    public boolean hasMoreTokens() {
        return string != null;
    }

    /**
     * Call only while hasMoreTokens is true. For example, "a,,b" with "," gives "a", "", "b", and
     * "a," gives "a" then "".
     */
    public String nextToken() {
        String result;
        int index = string.indexOf(delim);
        if(index != -1) {
            result = string.substring(0, index);
            string = string.substring(index + delim.length());
        } else {
            result = string;
            string = null;
        }
        return result;
    }
}
