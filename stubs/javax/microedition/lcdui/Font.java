// Stands in for the missing J2ME bridge: the MIDP system font, as an Android Paint.
package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * The default font is fixed at 22 pixels here, while in MIDP its size depends on the device.
 */
public class Font {

    private static Font defaultFont;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Font() {
        paint.setTextSize(22);
    }

    public static Font getDefaultFont() {
        if (defaultFont == null) {
            defaultFont = new Font();
        }
        return defaultFont;
    }

    public int getHeight() {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    public int stringWidth(String s) {
        return (int) Math.ceil(paint.measureText(s));
    }

    Paint paint(Paint colour) {
        Paint p = new Paint(paint);
        p.setColor(colour.getColor());
        return p;
    }
}
