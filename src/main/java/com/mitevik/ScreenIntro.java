/*
 * Shows a logo on a white screen for a fixed number of update calls, then picks the interface
 * language from the device locale, loads its text bundle and hands control to ScreenSplash. The
 * logo image is loaded in beforeShow and freed in afterHide. Touch input becomes presses and
 * releases of the number-5 key on the canvas.
 */
package com.mitevik;

import java.util.Locale;

import javax.microedition.lcdui.Graphics;

public class ScreenIntro implements IScreen
{
    private MainCanvas mainCanvas;

    private static final int MODE_TIME = 2000;
    private long modeDelay;

    public ScreenIntro(MainCanvas mainCanvas)
    {
        this.mainCanvas = mainCanvas;
    }

    public void beforeShow()
    {
        Resources.loadImage(Resources.IMG_365_LOGO);
        modeDelay = MODE_TIME;
    }

    public void afterHide()
    {
        Resources.freeImage(Resources.IMG_365_LOGO);
    }

    public void beforeInterruption()
    {
    }

    public void afterInterruption()
    {
    }

    /**
     * Keeps the first two characters of the default locale string and falls back to "en" unless
     * they are one of six supported codes; for example "fr_FR" gives "fr" and "nl_NL" gives "en".
     */
    private String getLangCode()
    {       
        String lang = Locale.getDefault().toString();
        String lng = lang.substring(0, 2);
        boolean supported = false;
        supported |= lng.startsWith("de");
        supported |= lng.startsWith("en");
        supported |= lng.startsWith("es");
        supported |= lng.startsWith("fr");
        supported |= lng.startsWith("it");
        supported |= lng.startsWith("pt");
        if (!supported)
        {
            lng = "en";
        }
        return lng;
    }

    /**
     * Counts update calls, and the screen switch happens once it reaches 50.
     */
    public int runCounter = 0;

    public void update(long lastRunLength)
    {
        runCounter++;
        if (runCounter >= 50)
        {
            Resources.initLangDirs(getLangCode());
            MainCanvas.texts = new ResourceBundle(X.singleton, "/assets/lang/" + getLangCode() + "/text.csr");
            // paintPaused stays true while the active screen is replaced and the new screen loads
            // its resources, and key state is reset in between so input aimed at this screen does
            // not carry over.
            mainCanvas.paintPaused = true;
            MainCanvas.activeScreen = new ScreenSplash(mainCanvas);
            Keys.resetAllPressedKeysAndActions();
            MainCanvas.activeScreen.beforeShow();
            mainCanvas.paintPaused = false;
        }
        mainCanvas.repaint();
    }

    public void paint(Graphics g)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);

        g.drawImage(Resources.resImgs[Resources.IMG_365_LOGO], MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT >> 1, 96);

    }

    public void keyPressed(int key)
    {
    }

    public void keyReleased(int key)
    {
    }

    public void pointerPressed(int x, int y)
    {
        mainCanvas.keyPressed(Keys.KEY_NUM5_CODE);
    }

    public void pointerDragged(int x, int y)
    {
    }

    public void pointerReleased(int x, int y)
    {
        // The release is forwarded only while the press from pointerPressed is still recorded,
        // keeping presses and releases paired.
        if (Keys.isKeyPressed(Keys.KEY_NUM5_CODE))
        {
            mainCanvas.keyReleased(Keys.KEY_NUM5_CODE);  
        }
    }
}
