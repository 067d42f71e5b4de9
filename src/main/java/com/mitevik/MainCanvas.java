/*
 * Runs the game's main loop and routes painting, input and visibility events from the full-screen
 * canvas to whichever screen is held in activeScreen. A background thread repeatedly updates the
 * active screen and sleeps to hold a target update rate, while the platform calls paint on its own
 * schedule. The first paint measures the drawable area, sets up resources and installs the intro
 * screen; until then the loop only asks for repaints. Screens, sizes and the sound manager live in
 * static fields, so other classes reach them from here. When the handset is held in the other
 * orientation, a rotation notice is drawn and all key and pointer input is ignored.
 */
package com.mitevik;

import com.mitevik.bj.ScreenGameBJ;
import com.mitevik.pok.ScreenGamePok;
import com.mitevik.rul.ScreenGameRul;
import com.mitevik.slot.ScreenGameSlot;

import inlogic.android.app.InlogicMidletActivity;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import trck.connect2media.Tracker;

public class MainCanvas extends GameCanvas implements Runnable {

    public static ResourceBundle texts;
    /**
     * The screen that receives every update, paint and input event; assigning a new one switches
     * screens, and while it is null the loop and handlers only keep time.
     */
    public static IScreen activeScreen;
    public static ScreenSplash scrSplash;
    public static ScreenMenu scrMenu;
    public static ScreenGamePok scrGamePok;
    public static ScreenGameRul scrGameRul;
    public static ScreenGameSlot scrGameSlot;
    public static ScreenGameBJ scrGameBJ;
    public static int lastPointerPressedX = 0, lastPointerPressedY = 0;
    public static int WIDTH = 0;
    public static int HEIGHT = 0;
    /**
     * Configured size parsed in the static block; paint compares it with the measured WIDTH and
     * HEIGHT to tell whether the handset is held in the other orientation.
     */
    public static int WIDTH_FROM_DC = 0;
    public static int HEIGHT_FROM_DC = 0;
    /**
     * Set by the first normal paint; until then run only requests repaints.
     */
    private boolean bScreenSizeAdjusted;
    /**
     * Guards hideNotify and showNotify so each pause and resume reaches the active screen once per
     * interruption.
     */
    private boolean interruptionIn;
    public long lLastRun;
    private boolean paintIn;
    public boolean paintPaused;
    public static SoundManager soundManager;
    /**
     * The loop in run keeps going only while the running thread is the one stored here, so
     * assigning a new thread makes any earlier loop leave.
     */
    private static Thread mainThread;
    public static State state = new State();

    //initial canvas size, parsed from "WIDTHxHEIGHT"
    static {
        String fullCanvasSize = "480x800";
        try {
            // For "480x800" the text before 'x' gives 480 and the text after gives 800; a parse
            // failure leaves both pairs at 0.
            WIDTH = WIDTH_FROM_DC = Integer.valueOf(fullCanvasSize.substring(0, fullCanvasSize.indexOf("x")));
            HEIGHT = HEIGHT_FROM_DC = Integer.valueOf(fullCanvasSize.substring(fullCanvasSize.indexOf("x") + 1));
        } catch (Exception e) {
        }
    }

    public static void saveSettings() {
        MainCanvas.state.saveGame(State.RS_SETTINGS);
    }

    /**
     * Settings are loaded only when a saved record exists; otherwise music is switched on as the
     * default, which needs soundManager to exist already.
     */
    public static void loadSettings() {
        if (State.canLoadGame(State.RS_SETTINGS)) {
            MainCanvas.state.loadGame(State.RS_SETTINGS);
        } else {
            //init default values since this is first time game run
            //music on at start
            MainCanvas.soundManager.SetMusicOn(true);
        }

    }

    public void startGame() {
        // Replacing mainThread makes the loop started by initCanvas exit at its next check,
        // leaving only this new thread running.
        mainThread = new Thread(this);
        mainThread.start();
    }

    public void pausePaint() {
        paintPaused = true;
    }

    public MainCanvas() {
        // Passing false keeps key events flowing to keyPressed and keyReleased rather than having
        // GameCanvas suppress them.
        super(false);
        initCanvas();
        Keys.canvas = this;
        handsetTilted = false;

        MainCanvas.soundManager = new SoundManager();

        try {
            MainCanvas.soundManager.LoadPlayList(Sounds.GAME_MUSIC_FILES);
        } catch (Exception e) {
            System.out.println("wat: " + e);
        }

        //load settings
        loadSettings();

        // The start and end tracker messages are sent at most once, guarded by sentMessages, with
        // a 200 ms pause between them; the flag is set and settings are saved right after.
        if (Tracker.initId(InlogicMidletActivity.DEFAULT_ACTIVITY, false) && sentMessages == false) {


            final Tracker tr = new Tracker();

            tr.sendMessageStart();

            try {
                Thread.sleep(200);

            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            tr.sendMessageEnd();
            System.out.println("Meassage = TRUE");
            sentMessages = true;
            saveSettings();

        }

    }
    public static boolean sentMessages;
    /**
     * Update rate of the main loop, set to 10 by hideNotify and 25 by a touch; SKIP_TICKS is its
     * period in milliseconds, 100 or 40.
     */
    static int FRAMES_PER_SECOND = 10;
    static int SKIP_TICKS = 1000 / FRAMES_PER_SECOND;
    public static int UPS = 0;
    long sleep_time = 0;
    long start_time = 0;
    public static final int FPS = 40;
    long upsControlLen = 0;
    int upsCount = 0;
    long upsStartTime = 0;
    /**
     * Measured updates per second divided by 10 and smoothed; see run.
     */
    public static float delayRatio = 0;
    public static float lastDelayRatio = 0;
    long runLen = 0;
    long runStart = 0;
    String str1 = "false";
    String str2 = "false";
    public boolean isPointerPressed = false;

    private void initCanvas() {
        this.setFullScreenMode(true);

        // The loop thread starts before the flags below are assigned; they already hold their
        // default false and 0 values, so the loop sees the same state.
        mainThread = new Thread(this);
        mainThread.start();

        interruptionIn = false;
        paintIn = false;
        paintPaused = false;
        bScreenSizeAdjusted = false;
        lLastRun = 0;



    }

    private boolean handsetTilted;

    @Override
    public void hideNotify() {
        // Drops back to 10 updates per second while hidden; only a new touch raises it again.
        FRAMES_PER_SECOND = 10;
        SKIP_TICKS = 1000 / FRAMES_PER_SECOND;
        if (!interruptionIn) {
            interruptionIn = true;
            if (soundManager != null) {
                soundManager.Stop();
            }
            if (activeScreen != null) {
                activeScreen.beforeInterruption();
            }
        }
    }

    @Override
    public void showNotify() {
        // Nothing here restarts the sound stopped in hideNotify; only the active screen is
        // notified.
        if (interruptionIn) {
            interruptionIn = false;
            if (activeScreen != null) {
                activeScreen.afterInterruption();
            }
        }
    }

    public boolean isInterrupted() {
        return interruptionIn;
    }

    public void run() {

        while (Thread.currentThread() == mainThread) { //ejecutar mientras este hilo sea mainThread


            start_time = System.currentTimeMillis();
            runStart = start_time;


            upsStartTime = start_time;

            // Before the first paint has measured the screen, each pass just asks for a repaint
            // and starts over, without sleeping.
            if (!bScreenSizeAdjusted) {
                repaint();
                continue;
            }

            //ACTUALIZA LA PANTALLA ACTIVA
            if (activeScreen != null) {
                // runLen is the length of the previous pass in milliseconds, 0 on the first pass.
                activeScreen.update(runLen);
            }


            //DORMIR LO QUE SOBRE
            start_time += SKIP_TICKS;
            // Sleeps for what is left of the period: at 10 updates per second (100 ms), a pass
            // whose update took 30 ms sleeps about 70 ms; an overrun gives a negative value and no
            // sleep.
            sleep_time = start_time - System.currentTimeMillis();
            if (sleep_time >= 0) {
                try {
                    Thread.sleep(sleep_time);
                } catch (Exception e) {
                }

            }

            if (upsStartTime != 0) {
                // Each pass's full length, sleep included, is summed until one second has gone by;
                // the number of passes in that second becomes UPS.
                upsControlLen += System.currentTimeMillis() - upsStartTime;
                upsCount++;
                if (upsControlLen >= 1000) {
                    // Example: 25 passes in a second give a ratio of 2.5, which the filter blends
                    // as 0.9 × 2.5 + 0.1 × the previous ratio, so 2.25 when the previous ratio was
                    // 0.
                    UPS = upsCount;
                    upsCount = 0;

                    // ratio of measured updates per second to the base rate
                    delayRatio = ((float) UPS / (float) 10);

                    //do some lowpass filtering on delay
                    delayRatio = 0.9f * delayRatio + 0.1f * (lastDelayRatio);

                    // record old delaratio
                    lastDelayRatio = delayRatio;

                    upsControlLen = 0;
                }
            }

            runLen = System.currentTimeMillis() - runStart;
        }

    }

    //EL PAINT SE EJECUTA SOLO
    public void paint(Graphics g) {

        if (!paintPaused) {
            // A portrait configuration (480x800) with a wider measured size, or the reverse,
            // counts as tilted.
            if (((WIDTH_FROM_DC < HEIGHT_FROM_DC && WIDTH > HEIGHT) || (WIDTH_FROM_DC > HEIGHT_FROM_DC && WIDTH < HEIGHT))) {

                handsetTilted = true;
                paintResRotation(g);
                int temp = HEIGHT;
                HEIGHT = WIDTH;
                // Swapping the sizes makes them match the configured orientation again, so the
                // next paint takes the normal branch.
                WIDTH = temp;
            } else {
                handsetTilted = false;
                if (!bScreenSizeAdjusted) {

                    // The clip of the first normal paint gives the real drawable size, which
                    // replaces the configured one and drives resource and resolution setup.
                    HEIGHT = g.getClipHeight();
                    WIDTH = g.getClipWidth();
                    Resources.initGraphicsDirs(WIDTH, HEIGHT);
                    Resources.initSeason();
                    Resolution.Calculate(WIDTH, HEIGHT);

                    bScreenSizeAdjusted = true;


                    // paintPaused stays true while the intro screen is built, so a paint arriving
                    // meanwhile draws nothing.
                    paintPaused = true;
                    activeScreen = new ScreenIntro(this);
                    Keys.resetAllPressedKeysAndActions();
                    activeScreen.beforeShow();
                    paintPaused = false;
                }
                if (activeScreen != null) {
                    paintIn = true;
                    // The clip is reset to the full screen before each screen paint, so a clip
                    // left by the previous frame cannot cut it.
                    g.setClip(0, 0, WIDTH, HEIGHT);
                    activeScreen.paint(g);
                    paintIn = false;
                }
            }
        }
    }

    private void paintResRotation(Graphics g) {
        g.setClip(0, 0, WIDTH, HEIGHT);
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        // The rotation image is loaded on the first tilted paint and drawn from the next one on;
        // that first frame shows only black.
        if (Resources.resImgs[Resources.IMG_RES_ROTATION] == null) {
            Resources.loadImage(Resources.IMG_RES_ROTATION);
        } else {
            g.drawImage(Resources.resImgs[Resources.IMG_RES_ROTATION], WIDTH / 2, HEIGHT / 2, 96);
        }

    }

    public void keyPressed(int keyCode) {
        // Every key and pointer handler drops input while tilted.
        if (!handsetTilted) {
            Resources.tr("keyPressed " + keyCode);
            Keys.keyPressed(keyCode);
            if (activeScreen != null) {
                activeScreen.keyPressed(keyCode);
            }
        }
    }

    private void onKeyReleased(int keyCode) {
        if (activeScreen != null) {
            activeScreen.keyReleased(keyCode);
            Resources.tr("keyReleased " + keyCode);

        }

        // The active screen gets the release before the shared key state records it.
        Keys.keyReleased(keyCode);
    }

    public void keyReleased(int keyCode) {
        if (!handsetTilted) {
            onKeyReleased(keyCode);
        }
    }

    public void pointerPressed(int x, int y) {
        FRAMES_PER_SECOND = 25; //raise update rate on touch input
        SKIP_TICKS = 1000 / FRAMES_PER_SECOND;

        if (!handsetTilted) {
            MainCanvas.lastPointerPressedX = x;
            MainCanvas.lastPointerPressedY = y;
            // An exception from the screen's touch handling is caught and logged instead of
            // propagating out of the event callback.
            try {
                if (activeScreen != null) {
                    activeScreen.pointerPressed(x, y);
                }
            } catch (Exception e) {
                Resources.tr("pointerpr excp " + e);
            }
        }
    }

    public void pointerDragged(int x, int y) {
        if (!handsetTilted) {
            if (activeScreen != null) {
                activeScreen.pointerDragged(x, y);
            }
        }
    }

    public void pointerReleased(int x, int y) {
        if (!handsetTilted) {
            try {
                if (activeScreen != null) {
                    activeScreen.pointerReleased(x, y);
                }
            } catch (Exception e) {
                Resources.tr("pointerrel excp " + e);
            }
        }
    }
}
