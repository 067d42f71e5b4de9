// Stands in for the missing J2ME bridge: MIDP's GameCanvas, used only as a base class.
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas {

    /**
     * Ignores suppressKeyEvents, unlike MIDP.
     */
    protected GameCanvas(boolean suppressKeyEvents) {
    }
}
