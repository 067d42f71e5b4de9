// Stands in for the missing J2ME bridge: a MIDP Canvas painted into an off-screen Bitmap.
// Paint and input are delivered one at a time under one lock; repaint asks a paint thread,
// serviceRepaints paints on the caller's thread before it returns.
package javax.microedition.lcdui;

import android.graphics.Bitmap;

public abstract class Canvas extends Displayable {

    static final Object LOCK = new Object();

    Bitmap buffer;
    Runnable onPainted;
    private boolean repaintPending;

    protected Canvas() {
    }

    protected abstract void paint(Graphics g);

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void showNotify() {
    }

    protected void hideNotify() {
    }

    public void setFullScreenMode(boolean mode) {
        // the canvas always covers the whole screen
    }

    /** Android's D-pad codes are the game actions; other keys have none. */
    public int getGameAction(int keyCode) {
        // MIDP returns its own action constants, such as UP and FIRE, rather than the key code.
        return keyCode >= 19 && keyCode <= 23 ? keyCode : 0;
    }

    public final void repaint() {
        synchronized (this) {
            repaintPending = true;
            notifyAll();
        }
    }

    public final void serviceRepaints() {
        synchronized (LOCK) {
            paintIfPending();
        }
    }

    private void paintIfPending() {
        synchronized (this) {
            if (!repaintPending || buffer == null) {
                return;
            }
            repaintPending = false;
        }
        paint(new Graphics(new android.graphics.Canvas(buffer), buffer.getWidth(), buffer.getHeight()));
        onPainted.run();
    }

    /** Gives the canvas its size and starts delivering the paints that repaint asks for. */
    void attach(int width, int height, Runnable painted) {
        synchronized (LOCK) {
            buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            onPainted = painted;
        }
        Thread painter = new Thread(() -> {
            while (true) {
                synchronized (this) {
                    while (!repaintPending) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                try {
                    serviceRepaints();
                } catch (RuntimeException e) {
                    // as a MIDP runtime does, a failed paint is reported and the next one still comes
                    e.printStackTrace();
                }
            }
        }, "paint");
        painter.setDaemon(true);
        painter.start();
    }
}
