// Stands in for the missing J2ME bridge: shows the current Canvas in the Android activity.
package javax.microedition.lcdui;

import android.app.Activity;
import inlogic.android.app.InlogicMidletActivity;
import javax.microedition.midlet.MIDlet;

public class Display {

    private static final Display display = new Display();

    public static Display getDisplay(MIDlet m) {
        return display;
    }

    public void setCurrent(Displayable d) {
        Activity activity = InlogicMidletActivity.DEFAULT_ACTIVITY;
        // Only a Canvas can be shown here, unlike MIDP, which takes any Displayable.
        activity.runOnUiThread(() -> activity.setContentView(new CanvasView(activity, (Canvas) d)));
    }
}
