/*
 * Lets the player choose one of six interface languages from flag images laid out in two columns
 * and three rows. beforeShow loads the images, computes each flag's rectangle and selects entry 0.
 * The direction keys move selectedCompId through the grid, and fire or a tap on a flag loads that
 * language's directories and text bundle and then switches to ScreenSplash. imgsForCompId,
 * langCodes and rectItems are parallel arrays indexed by the same entry number.
 */
package com.mitevik;

import java.util.Locale;

import javax.microedition.lcdui.Graphics;

public class ScreenLanguage implements IScreen
{
    private MainCanvas mainCanvas;

    /**
     * Sized from the static image table, which is initialized when the class loads, before any
     * instance field.
     */
    private Rectangle rectItems[] = new Rectangle[imgsForCompId.length];

    private static int imgsForCompId[] = { Resources.IMG_LANG_EN, Resources.IMG_LANG_DE, Resources.IMG_LANG_FR, Resources.IMG_LANG_IT, Resources.IMG_LANG_ES, Resources.IMG_LANG_PT };

    private static String[] langCodes =
    { "en", "de", "fr", "it", "es", "pt" };

    private int selectedCompId;

    public ScreenLanguage(MainCanvas mainCanvas)
    {
        this.mainCanvas = mainCanvas;
    }

    public void beforeShow()
    {
        Resources.loadImages(new int[]
        { Resources.IMG_LANG_EN, Resources.IMG_LANG_DE, Resources.IMG_LANG_FR, Resources.IMG_LANG_IT, Resources.IMG_LANG_ES, Resources.IMG_LANG_PT, Resources.IMG_MNU_HAND });
        calculatePositions();
        selectedCompId = 0;
    }

    public void afterHide()
    {
        Resources.freeImages(new int[]
        { Resources.IMG_LANG_EN, Resources.IMG_LANG_DE, Resources.IMG_LANG_FR, Resources.IMG_LANG_IT, Resources.IMG_LANG_ES, Resources.IMG_LANG_PT, Resources.IMG_MNU_HAND });
    }

    public void beforeInterruption()
    {
    }

    public void afterInterruption()
    {
    }

    /**
     * Maps the first two characters of the default locale string to one of six codes, or to "en"
     * when they match none.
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

    private void calculatePositions()
    {
        int Width = Resources.resImgs[Resources.IMG_LANG_EN].getWidth();
        int H = Resources.resImgs[Resources.IMG_LANG_EN].getHeight();
        // The spare width is split into three equal gaps and the spare height into four; for
        // example a 240-pixel-wide screen with 80-pixel flags gives hDist 26 and columns at x 26
        // and 132, and a 320-pixel-high screen with 60-pixel flags gives vDist 35 and rows at y
        // 35, 130 and 225.
        int hDist = (MainCanvas.WIDTH - 2 * Width) / 3;
        int vDist = (MainCanvas.HEIGHT - 3 * H) / 4;
        for (int i = 0; i < imgsForCompId.length; i++)
        {
            // i % 2 picks the column and i / 2 the row, so entries 0 and 1 form the top row, 2 and
            // 3 the middle and 4 and 5 the bottom.
            rectItems[i] = new Rectangle(i % 2 * (Width + hDist) + hDist, i / 2 * (H + vDist) + vDist, Width, H);
        }
    }

    public void update(long lastRunLength)
    {
    }

    public void paint(Graphics g)
    {
        paintFlags(g);
    }

    private void paintFlags(Graphics g)
    {
        // paint flags
        g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        g.setColor(0xf4dd92);
        g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        for (int i = 0; i < imgsForCompId.length; i++)
        {

            // Anchor 20 is top-left, so each flag's corner lands on its rectangle's x and y.
            g.drawImage(Resources.resImgs[imgsForCompId[i]], rectItems[i].x, rectItems[i].y, 20);
        }
    }

    public void keyPressed(int keyCode)
    {
    }

    public void keyReleased(int keyCode)
    {
        keyReleasedHandler(keyCode);
    }

    private void keyReleasedHandler(int keyCode)
    {
        // Left and right stay within a row (even entries are in the left column, odd in the
        // right), and up and down move by two while the row stays in 0 to 2; from entry 3, left
        // gives 2 and down gives 5, while right is ignored.
        if (Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, keyCode))
        {
            if ((selectedCompId % 2) == 1)
            {
                selectedCompId--;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, keyCode))
        {
            if ((selectedCompId % 2) == 0)
            {
                selectedCompId++;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
        {
            if ((selectedCompId / 2) > 0)
            {
                selectedCompId -= 2;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
        {
            if ((selectedCompId / 2) < 2)
            {
                selectedCompId += 2;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
        {
            // The selected entry indexes langCodes for both the directories and the text path, so
            // entry 2 loads /assets/lang/fr/text.csr.
            Resources.initLangDirs(langCodes[selectedCompId]);
            MainCanvas.texts = new ResourceBundle(X.singleton, "/assets/lang/" + langCodes[selectedCompId] + "/text.csr");
            mainCanvas.paintPaused = true;
            MainCanvas.activeScreen = new ScreenSplash(mainCanvas);
            Keys.resetAllPressedKeysAndActions();
            MainCanvas.activeScreen.beforeShow();
            mainCanvas.paintPaused = false;
        }
        mainCanvas.repaint();
    }

    public void pointerPressed(int x, int y)
    {
        // Every rectangle is tested, and a hit selects and applies that language at once, without
        // the fire key.
        for (int i = 0; i < rectItems.length; i++)
        {
            if (rectItems[i].contains(x, y))
            {
                selectedCompId = i;
                Resources.initLangDirs(langCodes[selectedCompId]);
                Resources.tr("/assets/lang/" + langCodes[selectedCompId] + "/text.csr");
                MainCanvas.texts = new ResourceBundle(X.singleton, "/assets/lang/" + langCodes[selectedCompId] + "/text.csr");
                mainCanvas.paintPaused = true;
                MainCanvas.activeScreen = new ScreenSplash(mainCanvas);
                Keys.resetAllPressedKeysAndActions();
                MainCanvas.activeScreen.beforeShow();
                mainCanvas.paintPaused = false;
            }
        }
        mainCanvas.repaint();
    }

    public void pointerDragged(int x, int y)
    {
        // When a drag leaves the selected flag's rectangle, the number-5 key is released in Keys.
        if (!rectItems[selectedCompId].contains(x, y))
        {
            Keys.keyReleased(Keys.KEY_NUM5_CODE);
        }
    }

    public void pointerReleased(int x, int y)
    {
    }
}
