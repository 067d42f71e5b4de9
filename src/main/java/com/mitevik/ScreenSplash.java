/*
 * Shows a splash image for a fixed number of update calls and then opens the main menu through
 * ScreenMenu. beforeShow loads the font, the splash image, the saved game and text set 0, caches
 * the yes and no labels, and starts in MODE_SPLASH. A second mode asks whether to enable music,
 * answered with the left and right soft keys or taps on the bottom corners. nextMode moves from
 * that question to the splash and from the splash to the menu.
 */
package com.mitevik;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen
{

    private int mode;
    private static final int MODE_ENABLE_MUSIC_QUESTION = 0;
    private static final int MODE_SPLASH = 1;
        
    private static final int MODE_TIME = 2000;
    private long modeDelay;

    private MainCanvas mainCanvas;

    public ScreenSplash(MainCanvas mainCanvas)
    {   
        this.mainCanvas = mainCanvas;
    }

    public void beforeShow()
    {
        // The bitmap font is loaded only when the system font is not in use.
        if (!Resources.sysFont)
        {
            Resources.loadGFont(Resources.GFONT_MAIN);
            // GFont init
        }
        Resources.loadImage(Resources.IMG_SPLASH);
        // splash

        MainCanvas.state.loadGame(State.RS_LOADSAVE);
        // In splash mode modeDelay counts update calls, starting from zero here.
        modeDelay = 0;

        mode = MODE_SPLASH;

        Resources.loadText(0); // splash screen
        // yesLabel and noLabel are cached for the soft-key labels of the music question screen.
        yesLabel = Resources.resTexts[0].getHashedString(Resources.TEXT_MAIN_YES);
        noLabel = Resources.resTexts[0].getHashedString(Resources.TEXT_MAIN_NO);
        
        Resources.tr("2");
    }

    public void afterHide()
    {
    }

    public void beforeInterruption()
    {
    }

    public void afterInterruption()
    {
    }

    public void update(long lastRunLength)
    {
        switch (mode)
        {
            case MODE_ENABLE_MUSIC_QUESTION:
                break;
            case MODE_SPLASH:
                // Starting from 0, calls 1 to 50 raise the count to 50 without a repaint, so the
                // first painted image stays shown; call 51 finds it not below 50 and moves on.
                if (modeDelay < 50)
                {
                    modeDelay++;
                    // no repaint while the splash is waiting
                    return;
                }
                else
                {
                    nextMode();
                }
                break;
        }

        mainCanvas.repaint();
    }

    private void nextMode()
    {
        switch (mode)
        {
            case MODE_ENABLE_MUSIC_QUESTION:
                Resources.loadImage(Resources.IMG_SPLASH);
                // splash
                modeDelay = MODE_TIME;
                mode = MODE_SPLASH;
                mainCanvas.repaint();
                mainCanvas.serviceRepaints();
                break;
            case MODE_SPLASH:
                // The splash image is freed before the menu is built, and painting is paused
                // across the swap and the menu's beforeShow.
                Resources.freeImage(Resources.IMG_SPLASH);
                mainCanvas.paintPaused = true;
                MainCanvas.activeScreen = new ScreenMenu(mainCanvas, ScreenMenu.MODE_MAINMENU, 0, 0,0);
                Keys.resetAllPressedKeysAndActions();
                MainCanvas.activeScreen.beforeShow();
                mainCanvas.paintPaused = false;
                mainCanvas.repaint();
                mainCanvas.serviceRepaints();
                ScreenMenu.runsToSoundStartAfterInterruption = 10;
                break;                
           default:
                break;
        }
    }

    private String yesLabel, noLabel;

    public void paint(Graphics g)
    {
        switch (mode)
        {
            case MODE_ENABLE_MUSIC_QUESTION:
                g.setColor(0x000000);
                g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
                g.setColor(0xffffff);
                g.setFont(Font.getDefaultFont());
                g.drawString(Resources.resTexts[0].getHashedString(Resources.TEXT_MAIN_ENABLE_MUSIC), MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT >> 1, 80);
                
                // The yes label sits at the bottom-left and the no label at the bottom-right,
                // matching the left and right soft keys handled below.
                g.drawString(yesLabel, 0, MainCanvas.HEIGHT, 6);
                g.drawString(noLabel, MainCanvas.WIDTH, MainCanvas.HEIGHT, 10);
                break;
            case MODE_SPLASH:
                g.drawImage(Resources.resImgs[Resources.IMG_SPLASH], MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT, 66);
                break;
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
        switch (mode)
        {
            case MODE_ENABLE_MUSIC_QUESTION:
                // Left soft key means yes and right means no; each stores the answer in
                // Settings.musicOn, turns sound and music on or off together in the sound manager,
                // and moves to the splash.
                if (Keys.isFKLeftCode(keyCode))
                {
                    Settings.musicOn = true;
                    MainCanvas.soundManager.SetSoundOn(true);
                    MainCanvas.soundManager.SetMusicOn(true);
                    nextMode();
                }
                else if (Keys.isFKRightCode(keyCode))
                {
                    Settings.musicOn = false;
                    MainCanvas.soundManager.SetSoundOn(false);
                    MainCanvas.soundManager.SetMusicOn(false);
                    nextMode();
                }
                break;
            case MODE_SPLASH:
                if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
                {
                    nextMode();
                }
                break;
        }
    }

    public void pointerPressed(int x, int y)
    {
        switch (mode)
        {
            case MODE_ENABLE_MUSIC_QUESTION:
                // Only taps in a bottom strip two default-font lines high count; within it the
                // left quarter answers yes and the right quarter no, so on a 240-pixel-wide screen
                // x below 60 is yes, x above 180 is no and the middle does nothing.
                if (y > MainCanvas.HEIGHT - Font.getDefaultFont().getHeight() * 2)
                {
                    if (x < MainCanvas.WIDTH / 4)
                    {
                        keyReleasedHandler(Keys.FK_LEFT_CODE);
                    }
                    else if (x > (MainCanvas.WIDTH / 4) * 3)
                    {
                        keyReleasedHandler(Keys.FK_RIGHT_CODE);
                    }
                }
                break;
            case MODE_SPLASH:
                // A tap in splash mode only records the number-5 key as pressed, and the action
                // waits for the release.
                Keys.keyPressed(Keys.KEY_NUM5_CODE);
                break;
        }
    }

    public void pointerDragged(int x, int y)
    {
    }

    public void pointerReleased(int x, int y)
    {
        switch (mode)
        {
            case MODE_SPLASH:
                if (Keys.isKeyPressed(Keys.KEY_NUM5_CODE))
                {
                    // The handler runs before Keys marks the key released, and only if the press
                    // is still recorded, so a release with no matching press does nothing.
                    keyReleasedHandler(Keys.KEY_NUM5_CODE);
                    Keys.keyReleased(Keys.KEY_NUM5_CODE);
                }
                break;
        }
    }
}
