// Stands in for the missing J2ME bridge: the Android View that shows a Canvas and hands it
// touches in canvas pixels and key events with Android key codes.
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import inlogic.android.app.InlogicMidletActivity;

/**
 * Draws the canvas buffer scaled to fit and centred, then maps each touch back through that scale
 * and offset, so pointer events arrive in canvas pixels.
 */
class CanvasView extends View {

    private final Canvas canvas;
    private final Rect shown = new Rect();

    CanvasView(Context context, Canvas canvas) {
        super(context);
        this.canvas = canvas;
        setFocusable(true);
        setFocusableInTouchMode(true);
        int[] size = InlogicMidletActivity.fitResolution(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        if (canvas.buffer == null) {
            canvas.attach(size[0], size[1], this::postInvalidate);
        } else {
            canvas.onPainted = this::postInvalidate;
        }
        canvas.repaint(); // as MIDP does, a Canvas that is shown (again, after a pause) is painted
    }

    @Override
    protected void onDraw(android.graphics.Canvas c) {
        synchronized (Canvas.LOCK) {
            int w = canvas.buffer.getWidth(), h = canvas.buffer.getHeight();
            float scale = Math.min((float) getWidth() / w, (float) getHeight() / h);
            int left = (int) ((getWidth() - w * scale) / 2), top = (int) ((getHeight() - h * scale) / 2);
            shown.set(left, top, left + (int) (w * scale), top + (int) (h * scale));
            c.drawBitmap(canvas.buffer, null, shown, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        requestFocus();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int w = canvas.buffer.getWidth(), h = canvas.buffer.getHeight();
        float scale = Math.min((float) getWidth() / w, (float) getHeight() / h);
        int x = (int) ((e.getX() - (getWidth() - w * scale) / 2) / scale);
        int y = (int) ((e.getY() - (getHeight() - h * scale) / 2) / scale);
        synchronized (Canvas.LOCK) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    canvas.pointerPressed(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    canvas.pointerDragged(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    canvas.pointerReleased(x, y);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        synchronized (Canvas.LOCK) {
            // Keys reach the canvas as Android key codes, so a digit key does not carry MIDP's
            // KEY_NUM values of 48 to 57.
            canvas.keyPressed(keyCode);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        synchronized (Canvas.LOCK) {
            canvas.keyReleased(keyCode);
        }
        return true;
    }
}
