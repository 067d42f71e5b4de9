// Stands in for the missing J2ME bridge: MIDP's Graphics drawn over android.graphics.Canvas.
// Anchors follow the code's own convention (TOP|LEFT when 0).
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import javax.microedition.lcdui.game.Sprite;

/**
 * The anchor bits have values of their own here, not MIDP's, where HCENTER is 1 and BASELINE is
 * 64. No anchor is rejected, whereas MIDP throws for VCENTER on text and for BASELINE on images.
 */
public class Graphics {

    public static final int BASELINE = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int VCENTER = 32;
    static final int HCENTER = 64;

    private final Canvas canvas;
    private final Paint fill = new Paint();
    private final Paint stroke = new Paint();
    private final int baseSave;
    private int clipX, clipY, clipW, clipH;
    private Font font = Font.getDefaultFont();

    Graphics(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(0);
        baseSave = canvas.save();
        setColor(0);
        setClip(0, 0, width, height);
    }

    public void setColor(int rgb) {
        fill.setColor(0xff000000 | rgb);
        stroke.setColor(0xff000000 | rgb);
    }

    public void setFont(Font f) {
        font = f;
    }

    public void setClip(int x, int y, int w, int h) {
        canvas.restoreToCount(baseSave);
        canvas.save();
        clipX = x;
        clipY = y;
        clipW = w;
        clipH = h;
        canvas.clipRect(x, y, x + Math.max(0, w), y + Math.max(0, h));
    }

    public int getClipX() {
        return clipX;
    }

    public int getClipY() {
        return clipY;
    }

    public int getClipWidth() {
        return clipW;
    }

    public int getClipHeight() {
        return clipH;
    }

    private static int alignX(int x, int w, int anchor) {
        if ((anchor & HCENTER) != 0) {
            return x - w / 2;
        }
        return (anchor & RIGHT) != 0 ? x - w : x;
    }

    private static int alignY(int y, int h, int anchor) {
        if ((anchor & VCENTER) != 0) {
            return y - h / 2;
        }
        return (anchor & BOTTOM) != 0 ? y - h : y;
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        canvas.drawBitmap(img.bitmap, alignX(x, img.getWidth(), anchor), alignY(y, img.getHeight(), anchor), null);
    }

    public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDst, int yDst, int anchor) {
        int x = alignX(xDst, w, anchor);
        int y = alignY(yDst, h, anchor);
        canvas.save();
        // Only TRANS_ROT180 turns the region here, and any other transform draws it unturned,
        // while MIDP applies all eight transforms.
        if (transform == Sprite.TRANS_ROT180) {
            // the turned region fills the same box
            canvas.rotate(180, x + w / 2f, y + h / 2f);
        }
        canvas.drawBitmap(src.bitmap, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new Rect(x, y, x + w, y + h), null);
        canvas.restore();
    }

    public void drawString(String s, int x, int y, int anchor) {
        Paint p = font.paint(fill);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        int left = alignX(x, (int) p.measureText(s), anchor);
        int baseline = (anchor & BASELINE) != 0 ? y : alignY(y, fm.descent - fm.ascent, anchor) - fm.ascent;
        canvas.drawText(s, left, baseline, p);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, stroke);
        canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, stroke);
    }

    public void drawRect(int x, int y, int w, int h) {
        canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, stroke);
    }

    public void fillRect(int x, int y, int w, int h) {
        canvas.drawRect(x, y, x + w, y + h, fill);
    }
}
