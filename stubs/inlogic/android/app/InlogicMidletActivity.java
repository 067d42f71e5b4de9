// Stands in for the missing vendor bridge: the Android activity that runs the J2ME MIDlet named
// by the app properties (assets/jad.properties, read as a JAD) and shows its Canvas.
package inlogic.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.microedition.midlet.MIDlet;

public class InlogicMidletActivity extends Activity {

    public static InlogicMidletActivity DEFAULT_ACTIVITY;
    public static boolean bDisableWakeLock;
    private static final List<int[]> resolutions = new ArrayList<>();
    private final Properties appProperties = new Properties();

    public static void addSupportedResolution(int w, int h) {
        resolutions.add(new int[] {w, h});
    }

    /** The largest supported resolution that fits the screen, or the screen itself if none does. */
    public static int[] fitResolution(int screenW, int screenH) {
        int[] best = {screenW, screenH};
        long bestArea = -1;
        for (int[] r : resolutions) {
            if (r[0] <= screenW && r[1] <= screenH && (long) r[0] * r[1] > bestArea) {
                best = r;
                bestArea = (long) r[0] * r[1];
            }
        }
        return best;
    }

    public String getAppProperty(String key) {
        return appProperties.getProperty(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DEFAULT_ACTIVITY = this;
        try (InputStream in = getAssets().open("jad.properties")) {
            appProperties.load(in);
            // MIDlet-1 is "name, icon, class"
            String[] midlet = appProperties.getProperty("MIDlet-1").split(",");
            MIDlet.DEFAULT_MIDLET = (MIDlet) Class.forName(midlet[2].trim()).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot start the MIDlet", e);
        }
        if (!bDisableWakeLock) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle("startApp");
    }

    @Override
    protected void onPause() {
        lifecycle("pauseApp");
        super.onPause();
    }

    /** Calls the MIDlet's protected startApp or pauseApp, as the MIDP runtime does. */
    private static void lifecycle(String method) {
        try {
            Method m = MIDlet.class.getDeclaredMethod(method);
            m.setAccessible(true);
            m.invoke(MIDlet.DEFAULT_MIDLET);
        } catch (Exception e) {
            throw new RuntimeException(method, e);
        }
    }
}
