// Stands in for the missing J2ME bridge: a MIDP Sprite, frames cut row by row from one Image.
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    public static final int TRANS_ROT180 = 3;

    private final Image image;
    private final int frameW, frameH, columns, frames;
    private int frame, x, y, transform;

    public Sprite(Image img, int frameWidth, int frameHeight) {
        if (frameWidth < 1 || frameHeight < 1 || img.getWidth() % frameWidth != 0
                || img.getHeight() % frameHeight != 0) {
            throw new IllegalArgumentException("frame size does not divide the image");
        }
        image = img;
        frameW = frameWidth;
        frameH = frameHeight;
        columns = img.getWidth() / frameWidth;
        frames = columns * (img.getHeight() / frameHeight);
    }

    public void setFrame(int index) {
        if (index < 0 || index >= frames) {
            throw new IndexOutOfBoundsException("frame " + index);
        }
        frame = index;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Any value is stored unchecked and x, y stay put, unlike MIDP, which rejects invalid
     * transforms and moves the sprite so its reference pixel stays fixed.
     */
    public void setTransform(int t) {
        transform = t;
    }

    public final int getWidth() {
        return frameW;
    }

    public final int getHeight() {
        return frameH;
    }

    public void paint(Graphics g) {
        g.drawRegion(image, (frame % columns) * frameW, (frame / columns) * frameH, frameW, frameH, transform, x, y,
                Graphics.TOP | Graphics.LEFT);
    }
}
