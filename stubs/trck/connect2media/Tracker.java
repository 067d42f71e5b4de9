// A plain stand-in for the analytics tracker, which can't be had here: it sends nothing
// anywhere, and tracking is reported as off.
package trck.connect2media;

import android.content.Context;

public class Tracker {

    public static boolean initId(Context context, boolean flag) {
        return false;
    }

    public void sendMessageStart() {
    }

    public void sendMessageEnd() {
    }
}
