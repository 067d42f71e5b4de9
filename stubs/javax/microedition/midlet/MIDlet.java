// Stands in for the missing J2ME bridge: a MIDlet run by InlogicMidletActivity, with the
// vendor's DEFAULT_MIDLET and getActivity, and app properties read from the assets.
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import inlogic.android.app.InlogicMidletActivity;

public abstract class MIDlet {

    public static MIDlet DEFAULT_MIDLET;

    protected MIDlet() {
    }

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

    public Activity getActivity() {
        return InlogicMidletActivity.DEFAULT_ACTIVITY;
    }

    public final String getAppProperty(String key) {
        return InlogicMidletActivity.DEFAULT_ACTIVITY.getAppProperty(key);
    }

    public final boolean platformRequest(String url) {
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return false;
    }

    public final void notifyDestroyed() {
        getActivity().finish();
    }
}
