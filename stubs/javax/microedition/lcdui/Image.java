// Stands in for the missing J2ME bridge: an immutable MIDP Image over an android Bitmap read
// from the APK's assets, never scaled.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import inlogic.android.app.InlogicMidletActivity;
import java.io.IOException;
import java.io.InputStream;

public class Image {

    private static Bitmap.Config config = Bitmap.Config.ARGB_8888;
    final Bitmap bitmap;

    private Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The vendor's extension: the Bitmap config that every later createImage decodes with. */
    public static void setImageConfig(Bitmap.Config c) {
        config = c;
    }

    public static Image createImage(String name) throws IOException {
        String path = name.startsWith("/") ? name.substring(1) : name;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inScaled = false;
        Bitmap bitmap;
        try (InputStream in = InlogicMidletActivity.DEFAULT_ACTIVITY.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + name);
        }
        return new Image(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
