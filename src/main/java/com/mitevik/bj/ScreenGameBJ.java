/*
 * Runs one blackjack table as a mode-driven state machine: `update` advances the current `mode`
 * each frame, `paint` draws it, and the key and pointer handlers change `mode` or the highlighted
 * action. Nearly all state is static and shared with `Game` (bet, player and dealer hands, option
 * flags) and `Resources` (buttons, dialogs, layout sizes). A round moves from chip selection
 * (`MODE_CHIPS`, `MODE_NEW_ROUND`) through dealing in `MODE_DISTRIBUTION`, the player's turn, the
 * dealer's turn and `MODE_ROUND_OVER`, with `MODE_SHOWING_BTNS` and `MODE_HIDING_BTNS` between
 * them. In those steps `old_mode` records where a transition came from, so the next mode can be
 * chosen. Card animations run inside paint methods, which also put the landed card into a hand and
 * switch modes when a slide ends, so painting must keep running for the game to advance. Bets are
 * held in `iPlayerBet` as whole chip units, and the calls that move balance money take them
 * multiplied by 100.
 */
package com.mitevik.bj;

import com.mitevik.GFont;
import com.mitevik.IScreen;
import com.mitevik.Keys;
import com.mitevik.MainCanvas;
import com.mitevik.Particles;
import com.mitevik.PlayerInfo;
import com.mitevik.RandomNum;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.SinCos;
import com.mitevik.SoundManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements `IScreen`: the canvas calls `update` and `paint` each frame, forwards key and pointer
 * events, and calls `beforeShow`, `afterHide` and the interruption hooks around the screen's life.
 * Because the fields are static, a second instance would share and reset the same table state.
 */
public class ScreenGameBJ implements IScreen {

    /**
     * Canvas given to the constructor; `update` and the pause menu use it for `repaint` and
     * `serviceRepaints`, which force a paint to finish before the next step.
     */
    private static MainCanvas canvas;

    /**
     * Help text built in `loadStrings`; `PauseKeyPr` shows it when the help item of the pause menu
     * is chosen.
     */
    public static String strTutorial = "";

    /**
     * Frame counter, incremented once at the start of each `update`; particle bursts are paced by
     * `runCounter` modulo 5 and the luck star blinks on `runCounter` / 2 modulo 2.
     */
    public static long runCounter = 0;

    /**
     * Bursts still to emit; each emission decrements the counter, so setting 8 gives eight bursts.
     * Luck bursts fire when `runCounter` % 5 == 0 and win bursts when (`runCounter` + 3) % 5 == 0,
     * so the two never share a frame.
     */
    public static int luckParticleCounter = 0;
    public static int winParticleCounter = 0;
    /**
     * Frames left for the luck star to blink, set to 30 on a level-up and counted down in
     * `paintUpperSheet`.
     */
    public static int iBlinkLuck;

    /**
     * The card currently flying from the shoe. `paintCardDistribution` draws a new one whenever
     * the flight coordinates are back at their start point, and hands it to the player or the
     * dealer on landing.
     */
    public static Card actualCard;

    /**
     * Current state of the screen; `update`, `paint`, `keyPressed` and `pointerPressed` each
     * switch on it.
     */
    public static int mode;
    public static int LAST_MODE;
    /**
     * Mode ids are distinct small ints, so they can be used directly as switch cases; they carry
     * no ordering meaning.
     */
    static final int MODE_LOADING_RES = 0;
    static final int MODE_NEW_ROUND = 1;
    static final int MODE_DISTRIBUTION = 2;
    static final int MODE_PLAYER_MOVE = 3;
    static final int MODE_DEALER_MOVE = 4;
    static final int MODE_ROUND_OVER = 5;
    static final int MODE_PAUSE = 6;
    static final int MODE_STATISTICS = 7;
    static final int MODE_GAME_OVER = 8;
    static final int MODE_SPLITTING = 9;
    static final int MODE_RESTART = 10;
    static final int MODE_SHOWING_BTNS = 11;
    static final int MODE_HIDING_BTNS = 12;
    static final int MODE_PUTTING_CHIP = 13;
    static final int MODE_SEND_CARDS_AWAY = 14;
    static final int MODE_CHANGING_HANDS = 15;
    static final int MODE_1ST_HAND_RETURN = 16;
    static final int MODE_TUTORIAL = 17;
    static final int MODE_MENU_TUTORIAL = 18;
    static final int MODE_PROFILE = 19;
    static final int MODE_CHIPS = 20;

    static final int ITEM_CONTINUE = 0;
    static final int ITEM_HELP = 1;
    static final int ITEM_PROFILE = 2;

    /**
     * Right-hand button ids 0..5. `Resources.isBtnShown` and the touch code index them as id + 2,
     * which leaves slots 0 and 1 for the left buttons -2 and -1.
     */
    static final int ACTION_0 = 0;
    static final int ACTION_1 = 1;
    static final int ACTION_2 = 2;
    static final int ACTION_3 = 3;
    static final int ACTION_4 = 4;
    static final int ACTION_5 = 5;


    /**
     * Named aliases of the button ids: 0 even money, 1 double down, 2 stand, 3 hit (also Deal and
     * OK), 4 split, 5 insurance. -1 is the repeat-bet button and -2 the clear-bet button on the
     * left.
     */
    static final int ACTION_DOUBLE_DOWN = 1;
    static final int ACTION_SPLIT = 4;
    static final int ACTION_INSURANCE = 5;
    static final int ACTION_EVEN_MONEY = 0;
    static final int ACTION_HIT = 3;
    static final int ACTION_STAND = 2;
    static final int ACTION_M1 = -1;
    static final int ACTION_M2 = -2;
    /**
     * Chip actions. `prepareChipMove` treats `ACTION_CH1` - i as chip i, so -3..-7 are chips 0..4
     * (values 1, 5, 10, 25, 50). The flying-chip sprite frame is -3 - action, which gives 0 for -3
     * and 4 for -7.
     */
    static final int ACTION_CH1 = -3;
    static final int ACTION_CH5 = -4;
    static final int ACTION_CH10 = -5;


    static final int ACTION_CH25 = -6;
    static final int ACTION_CH50 = -7;


    /**
     * Value that `continuePlaying` copies into `iWaitTime`.
     */
    public static int DEFAULT_WAIT_TIME = 2;

    public static int iWaitTime;
    /**
     * Bet of the last round that was dealt, in chip units; the repeat-bet choice in `chipsKeyPr`
     * takes this amount again.
     */
    private static int iLastBet;
    /**
     * Request flag for one card animation. Setting it makes the paint loop fly a card, and
     * `paintCardDistribution` clears it when the card lands. The double-down wait loop and the
     * dealer's drawing both depend on that clear.
     */
    public static boolean bSendNewCard;
    /**
     * Highlighted button id. It is -10 during the split animation, which makes `updateMenuMove`
     * ignore up and down moves because it only acts on ids of -2 or more.
     */
    private static int iSelectedAction;
    /**
     * Bet being built or played, in chip units. Balance operations multiply it by 100, e.g. a 25
     * bet moves 2500 through `PlayerInfo`.
     */
    public static int iPlayerBet;
    private static int iSelectedSubMenuItem = -1;

    /**
     * Stake of the finished round (chip units) and money won, filled by `setLostValue` and
     * `addWin`. The win dialogs read them once and then zero them, so a dialog is prepared only on
     * the first frame it shows.
     */
    public static int lostValue = 0;
    public static int winValue = 0;
    public static boolean compareHands = true;

    /**
     * Top-left position of the chip flying to the bet area, with its direction from `SinCos` in
     * `angle`; used only by `MODE_PUTTING_CHIP`.
     */
    public static int iXChip;
    public static int iYChip;
    public static int angle;
    /**
     * Cursor in chip selection: 0..4 select a chip in the holder (value `chipValue[i]`), -1 is the
     * clear-bet button and -2 the repeat-bet button.
     */
    private static int iChipSelected = 0;

    /**
     * Hold-to-repeat state for changing the bet in `MODE_NEW_ROUND`. `iKeyPressedDelay` counts
     * frames while a flag is held, and `keyReleased` and `pointerReleased` reset all three.
     */
    public static int iKeyPressedDelay;
    public static boolean bPlusPressed;
    public static boolean bMinusPressed;

    /**
     * Mode a transition came from or will return to. `MODE_SHOWING_BTNS`, `MODE_HIDING_BTNS`,
     * `paintBtns` and the pause menu choose their next step by it.
     */
    public static int old_mode;

    /**
     * Position of the card in flight. Split, hand change and first-hand return reuse
     * `iDistributionX` as the x of the sliding hand.
     */
    private static int iDistributionX = 0;
    private static int iDistributionY = 0;


    /**
     * Horizontal offsets handed to `Resources.paintBtn` for the left and right button columns.
     * Hiding transitions set them to `iBtnW` * 6 and showing transitions to 0. `offsetRight2` is
     * the offset set when only the insurance button goes away.
     */
    public static int offsetLeft;
    public static int offsetRight;
    public static int offsetRight2;
    public static int offsetNone;
    
    
    private static String[] menuStrings = new String[3];
    private static String[] actionStrings = new String[8];
    private static String[] gameModeStrings = new String[4];

    private static String sRestart;
    private static String sEnd;
    private static String sWins = "WINS";
    private static String sPlayer = "";
    private static String sYour;
    private static String sPot;
    private static String sRound;
    private static String sGameMenu;
    private static String sBet;
    private static String sStats;
    private static String sSetBet;

    private static String sLeft;
    private static String sRight;
    private static String sBoth;
    private static String sInsur = "INSURANCE";
    /**
     * Width, in background parts, of the insurance banner and of the win table. Each paint grows
     * them by one until `Resources.BJ_WIN_INFO_XPARTS`, so the banner opens over several frames;
     * resetting to 1 replays the growth.
     */
    private static int iInsTableParts;
    private static int iWinTableParts;
    private static int iWinFrame;
    private static String sSplit;

    /**
     * Loads the images, sprites and red font this screen draws, plus the luck image for the
     * current level. `afterHide` frees the same lists, so an item added here must also be freed
     * there. `Particles.reset` drops particles left from an earlier screen.
     */
    private void loadgraphics() {

        Resources.loadImages(new int[]{
            Resources.IMG_DOTTED,
            Resources.IMG_MNU_HAND,
        });

        Resources.loadSprites(new int[]{
            Resources.SPR_BUTTON_SELECTED,
            Resources.SPR_BUTTON_UNSELECTED,
            Resources.SPR_LUCK_STAR,
            Resources.SPR_STARS,});

        Resources.loadGFont(Resources.GFONT_GAME_RED);
        loadLuckImage(PlayerInfo.getLevel());

        Particles.reset();
    }
    /**
     * Localized labels filled by `loadStrings` and drawn in the header and on buttons; the repeat
     * and clear labels have two lines each.
     */
    String strBlackjack;
    String strBalance;
    String strBet;
    String strDeal;
    String strHit;
    String strStand;
    String strSplit;
    String strRepeatBet1,  strRepeatBet2;
    String strClearBet1,  strClearBet2;
    /**
     * Reused by `paintUpperSheet` to build the bet text every frame without allocating a new
     * buffer.
     */
    StringBuffer sb = new StringBuffer();

    /**
     * Reads every label from `MainCanvas.texts` once, so painting does no key lookups. The keys
     * must exist in the text table for the labels to be set.
     */
    private void loadStrings() {
        strBlackjack = MainCanvas.texts.getString("BLACKJACK");
        strBalance = MainCanvas.texts.getString("BALANCE");
        strBet = MainCanvas.texts.getString("BET");
        strDeal = MainCanvas.texts.getString("DEAL");
        strHit = MainCanvas.texts.getString("HIT");
        strStand = MainCanvas.texts.getString("STAND");
        strSplit = MainCanvas.texts.getString("SPLIT");
        strRepeatBet1 = MainCanvas.texts.getString("REPEAT_BET_1");
        strRepeatBet2 = MainCanvas.texts.getString("REPEAT_BET_2");

        strClearBet1 = MainCanvas.texts.getString("CLEAR_BET_1");
        strClearBet2 = MainCanvas.texts.getString("CLEAR_BET_2");

        // The help text joins the basic instructions, double down and insurance sections with
        // newlines; the dialog code splits lines on them.
        strTutorial = MainCanvas.texts.getString("INST_BJ") + "\n"
                + MainCanvas.texts.getString("DOUBLE_DOWN_1") + " "
                + MainCanvas.texts.getString("DOUBLE_DOWN_2") + "\n"
                + MainCanvas.texts.getString("DOUBLE_DOWN_INST") + "\n"
                + MainCanvas.texts.getString("INSURANCE") + "\n"
                + MainCanvas.texts.getString("INSURANCE_INST");

        strTutorial += "\n\n" + MainCanvas.texts.getString("MAX_BETS_BJ") + "\n\n";
    }

    /**
     * Resets the table for a fresh or resumed game. With `newGame` the screen starts in
     * `MODE_LOADING_RES`, so the first `update` loads the blackjack resources. Otherwise
     * `loadGame` loads them at once and keeps whatever value `mode` already holds. Both paths end
     * by loading this screen's graphics and the game menu.
     */
    public ScreenGameBJ(MainCanvas canvas, boolean newGame) {
        System.out.println("> ScreenGame.ScreenGame()");
        System.out.println("screengameBJ");
        this.canvas = canvas;

        Resources.setPort();

        // Both button columns start shifted out of place (five or six button widths), so the first
        // showing transition slides them in.
        offsetLeft = Resources.iBtnW * 6;
        offsetRight = Resources.iBtnW * 5;
        offsetRight2 = 0;
        offsetNone = Resources.iBtnW * 5;

        loadStrings();

        bSendNewCard = false;

        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;

        // Clears the round values and creates a new player and dealer, so no hand survives from an
        // earlier screen.
        Game.iBet = 0;
        Game.iInsurance = 0;
        Game.bEvenMoney = false;
        Game.player = new BJPlayer();
        Game.dealer = new Dealer();
        // While `firstGame` is true there is no last bet to repeat, so the repeat-bet button is
        // neither painted nor reachable by the chip cursor.
        Game.firstGame = true;

        iPlayerBet = 0;
        iLastBet = 0;

        // Hit/Deal is the default highlight.
        iSelectedAction = ACTION_3;

        Game.deleteCards();

        System.out.println(newGame);

        if (newGame) {
            mode = MODE_LOADING_RES;
        } else {
            loadGame();
        }

        loadgraphics();
        Resources.initGameMenu();
    }
    
    /**
     * Keeps the stake of the round just finished for the result dialog. Callers zero `iPlayerBet`
     * right after, so a later call in the same round finds 0 and leaves `lostValue` unchanged.
     */
    public static void setLostValue(){
        if(iPlayerBet > 0){
            lostValue = iPlayerBet;
        }
    }

    /**
     * Prepares a resumed game: loads resources and resets offsets like a new game does. It then
     * fills the first nine slots of the player's hand, second hand and dealer's hand with
     * placeholder cards, so those arrays must hold at least nine entries. The highlight follows
     * the restored mode: Hit in the player's turn, `ACTION_0` after the round.
     */
    public void loadGame() {
        Resources.loadGameBJResources();
        offsetLeft = Resources.iBtnW * 6;
        offsetRight = Resources.iBtnW * 5;
        offsetRight2 = 0;
        offsetNone = Resources.iBtnW * 5;
        
        Game.resetOptions();
        
        for (int i = 0; i < 9; i++) {
            Game.player.cards[i] = new Card(0, 0);
            Game.dealer.cards[i] = new Card(0, 0);
            Game.player.hand2Cards[i] = new Card(0, 0);
        }
        
        System.out.println("mod hry po nacitani " + mode);
        if (mode == MODE_PLAYER_MOVE) {
            iSelectedAction = ACTION_3;
        }
        
        if (mode == MODE_ROUND_OVER) {
            iSelectedAction = ACTION_0;
        }
    }

    /**
     * The flight start point is the right screen edge at the top of the table, where the shoe is
     * drawn. `paintCardDistribution` draws a new card exactly when both coordinates equal this
     * point, so every landing must call this.
     */
    private void resetDistributionCoordinates() {

        iDistributionX = canvas.WIDTH;
        iDistributionY = Resources.iUpperH;
    }

    /**
     * Fixed name, independent of the mode.
     */
    public String getActualModeName() {
        return "Screen game";
    }

    /**
     * Opens the pause menu with Resume selected. `old_mode` is saved only from game modes, so
     * Resume returns to play rather than to the help or profile overlay. When coming back from
     * those overlays, the tutorial dialog text is prepared again because they replaced it.
     */
    public void invokeGameMenu() {
        Resources.iSelectedMenu = Resources.MENU_ITEM_RESUME;

        if (mode != MODE_PAUSE && mode != MODE_PROFILE && mode != MODE_MENU_TUTORIAL ) {
            old_mode = mode;
        } else if (mode != MODE_PAUSE) {
            // back from PROFILE or HELP: the tutorial box gets tutorial 3's text again
            Resources.prepareDialog(MainCanvas.texts.getString("BJ_TUTORIAL_3_TOUCH"));
        }
        
        mode = MODE_PAUSE;
    }

    /**
     * Applies a pending up or down move to the highlighted action button. Action ids run from -2
     * to 5 and Resources.isBtnShown is indexed by id + 2, so (id + i + 3) % 8 is the slot after
     * the current one, counted cyclically. With only one visible button, or while no button is
     * selected (-10, during the split), nothing moves.
     */
    public static void updateMenuMove() {
        int i;
        // Example: highlight 2 (stand) with ids 1, 2, 3 shown. Slot (2 + 0 + 3) % 8 = 5 is id 3
        // and is shown, so the highlight moves to 3.
        if (menuMoveUp) {
            if (Resources.getBtnsShown() > 1 && iSelectedAction >= -2) {
                for (i = 0; i < 8; i++) {
                    if (Resources.isBtnShown[(iSelectedAction + i + 3) % 8]) {
                        iSelectedAction = (iSelectedAction + i + 3) % 8 - 2;
                        // Setting `i` to 8 ends the loop at the first shown slot found.
                        i = 8;
                    }
                }
            }
            menuMoveUp = false;
        }
    
        // Scans the seven slots after the current one in cyclic order and keeps the last shown
        // one, which is the nearest shown slot before the current one. Example: highlight 3 (slot
        // 5) with slots 3, 4, 5 shown: i = 5 finds slot 3 and i = 6 finds slot 4, so the result is
        // id 2.
        if (menuMoveDown) {
            // `INT_NULL` marks "nothing found", which leaves the highlight unchanged.
            int newId = Resources.INT_NULL;
            if (Resources.getBtnsShown() > 1 && iSelectedAction >= -2) {
                for (i = 0; i < 7; i++) {
                    if (Resources.isBtnShown[(iSelectedAction + i + 3) % 8]) {
                        newId = (iSelectedAction + i + 3) % 8 - 2;
                    }
                }
                if (newId != Resources.INT_NULL) {
                    iSelectedAction = newId;
                }
            }
            menuMoveDown = false;
        }
    }

    /**
     * Milliseconds of play not yet counted into `PlayerInfo.iBJTimePlayed`; pause time is not
     * added.
     */
    long timeBuffer = 0;

    /**
     * Runs one frame: counts play time, starts delayed music, emits particles, applies menu moves,
     * then advances the state machine for the current mode. It ends with a particle update and a
     * forced repaint.
     */
    public void update(long lastRunLength) {

        runCounter++;

        if (mode != MODE_PAUSE) {
            timeBuffer += lastRunLength;
        }

        // Adds at most one second per frame and keeps the remainder, e.g. 1250 ms becomes one
        // second plus 250 ms carried over.
        if (timeBuffer > 1000) {
            PlayerInfo.iBJTimePlayed++;
            timeBuffer = timeBuffer % 1000;
        }

        // Countdown in frames set by `beforeShow` and `afterInterruption`. The music starts only
        // on the frame it reaches 0, and only if sound is on.
        if (startMusic > 0) {
            startMusic--;

            if (startMusic == 0 && MainCanvas.soundManager.IsSoundOn()) {
                Resources.playMusic();
            }
        }


        if ( luckParticleCounter > 0 && runCounter % 5 == 0) {
            Resources.createLuckParticles();
            luckParticleCounter--;
        }

        if ( winParticleCounter > 0 && (runCounter+3) % 5 == 0) {
            Resources.createWinParticles(Resources.winParticleY);
            winParticleCounter--;
        }

        // Up and down keys only set flags, and this applies them once per frame.
        updateMenuMove();

        switch (mode) {
            // First frame of a new game: loads resources, opens tutorial dialog 1 and puts the
            // button columns out of place. It then enters `MODE_SHOWING_BTNS`, which with no bet
            // moves on to chip selection.
            case MODE_LOADING_RES:
                Resources.loadGameBJResources();

                Resources.prepareDialog(MainCanvas.texts.getString("BJ_TUTORIAL_1"));

                offsetLeft = Resources.iBtnW * 6;
                offsetRight = Resources.iBtnW * 5;
                offsetRight2 = 0;
                offsetNone = Resources.iBtnW * 5;

                mode = MODE_SHOWING_BTNS;
                resetDistributionCoordinates();
                canvas.repaint();
                canvas.serviceRepaints();
                break;
            case MODE_NEW_ROUND:

                // Holding plus raises the bet on every fifth frame: by 1000 after more than 50
                // held frames, otherwise by 100. A step is only taken while the result stays below
                // the balance. Example: frame 55 with bet 300 and balance 2000 adds 1000; with
                // balance 1200 the 1000 step fails and the 100 step adds 100.
                if (bPlusPressed) {
                    iKeyPressedDelay++;

                    if (iPlayerBet + 1000 < PlayerInfo.getIntBalance()
                            && iKeyPressedDelay > 50
                            && (iKeyPressedDelay % 5) == 0) {
                        iPlayerBet += 1000;
                    } else {
                        if (iPlayerBet + 100 < PlayerInfo.getIntBalance()
                                && (iKeyPressedDelay % 5) == 0) {
                            iPlayerBet += 100;
                        }
                    }
                }

                // Lowering works the same way, but a step is taken only if the bet stays above 20.
                // E.g. 130 drops to 30, while 120 stays because 20 is not above 20.
                if (bMinusPressed) {
                    iKeyPressedDelay++;

                    if (iPlayerBet - 1000 > 20
                            && iKeyPressedDelay > 50
                            && (iKeyPressedDelay % 5) == 0) {
                        iPlayerBet -= 1000;
                    } else {
                        if (iPlayerBet - 100 > 20
                                && (iKeyPressedDelay % 5) == 0) {
                            iPlayerBet -= 100;
                        }
                    }
                }

                canvas.repaint();
                canvas.serviceRepaints();

                // `Game.iBet` becomes non-zero only when `newRoundKeyPr` confirms the deal.
                // Per-round flags for split, double down, insurance and even money are then
                // cleared before dealing starts.
                if (Game.iBet != 0) {
                    System.out.println(""
                            + "-----------------------------------"
                            + "\nCHIPS:    " + PlayerInfo.getIntBalance()
                            + "\nBET:      " + iPlayerBet);
                    iSelectedAction = ACTION_M1;
                    Game.player.b2Hands = false;
                    Game.player.bDD = false;
                    Game.player.b2HandDD = false;
                    Game.iInsurance = 0;
                    Game.bEvenMoney = false;
                    mode = MODE_DISTRIBUTION;
                    Game.resetOptions();
                }
                break;
            case MODE_DISTRIBUTION:

                // Four cards on the table (two each) end the deal. The buttons are then shown as
                // coming from distribution, which leads to the player's turn with options from
                // `setOptions`.
                if (Game.dealer.iCardsCount + Game.player.iCardsCount >= 4) {
                    Game.iInsurance = 0;
                    Game.bEvenMoney = false;
                    mode = MODE_SHOWING_BTNS;
                    iSelectedAction = ACTION_3;
                    old_mode = MODE_DISTRIBUTION;
                    setOptions();
                    // Restarts the insurance banner growth for this round.
                    iInsTableParts = 1;
                }
                break;
            case MODE_PLAYER_MOVE:

                // While tutorial 3 is open, instruction scrolling is updated each frame.
                if (PlayerInfo.bBJTutorial3) {
                    keyPrTutorial();
                }

                // A single hand ends its turn when either total the player keeps reaches 21 or
                // more. Only a total above 21 in `iCardsValue2` skips the dealer and ends the
                // round at once.
                if (!Game.player.b2Hands) {
                    if (Game.player.iCardsValue2 >= 21
                            || Game.player.iCardsValue1 == 21) {
                        mode = MODE_DEALER_MOVE;

                        if (Game.player.iCardsValue2 > 21) {
                            mode = MODE_ROUND_OVER;
                            // `winCounter` of 30 delays the result dialog by 30 painted frames;
                            // `compareCards` settles the round first, and `setLostValue` then
                            // saves the stake.
                            winCounter = 30;
                            iWinTableParts = 1;
                            Game.compareCards();
                            setLostValue();
                            iPlayerBet = 0;
                        }

                        // A blackjack against a dealer ace keeps the turn open with the
                        // distribution button set. `setOptions` leaves only Stand, so the player
                        // must confirm.
                        if (Game.player.haveBJ()
                                && Game.dealer.cards[0].getValueAceModif() == 14) {
                            old_mode = MODE_DISTRIBUTION;
                            mode = MODE_PLAYER_MOVE;
                        } else {
                            iSelectedAction = ACTION_0;
                        }
                    }
                } else {
                    tr("2hand true");

                    // Second hand of a split: it ends when it has at least two cards and 21 or
                    // more, or when it shows 21. The buttons are then hidden from the player's
                    // turn, and `MODE_HIDING_BTNS` sends play to the dealer.
                    if ((Game.player.i2HandCardsCount > 1
                            && Game.player.i2HandCardsValue2 >= 21)
                            || Game.player.i2HandCardsValue1 == 21) {
                        tr("if(Game.player.i2HandCardsCount > 1 && Game.player.i2HandCardsValue2 >= 21 || Game.player.i2HandCardsValue1 == 21){");
                        old_mode = MODE_PLAYER_MOVE;
                        mode = MODE_HIDING_BTNS;

                        // Both split hands bust: the round is settled without the dealer drawing.
                        if (Game.player.iCardsValue2 > 21
                                && Game.player.i2HandCardsValue2 > 21) {
                            mode = MODE_ROUND_OVER;
                            winCounter = 30;
                            iWinTableParts = 1;
                            Game.compareCards();
                            setLostValue();
                            iPlayerBet = 0;
                        }
                        iSelectedAction = ACTION_0;
                    } else {
                        // First hand finished: after a half-second pause the screen slides to the
                        // second hand from the right edge. `paintCardsChanging` ends the slide and
                        // deals the second hand's next card.
                        if ((Game.player.iCardsValue2 >= 21
                                || Game.player.iCardsValue1 == 21)) {
                            tr("if(Game.player.iCardsValue2 >= 21 || Game.player.iCardsValue1 == 21){");
                            if (Game.bPlayingLeftHand) {
                                Game.bPlayingLeftHand = false;
                                bSendNewCard = true;
                                iSelectedAction = ACTION_3;
                                waiter();
                                mode = MODE_CHANGING_HANDS;
                                iDistributionX = MainCanvas.WIDTH;
                                bSendNewCard = true;
                                iSelectedAction = ACTION_3;
                            }
                            Game.bPlayingLeftHand = false;
                        }
                        tr("koniec druheho elsu");
                    }
                }
                canvas.repaint();
                canvas.serviceRepaints();

                break;
            // Dealer rule: stand when both totals are above 16, or when `iCardsValue1` is 18..21;
            // otherwise set `bSendNewCard`, and the dealer-move paint flies one card to the
            // dealer. Example: totals 7/17 draw (7 is not above 16 and not in 18..21), totals
            // 17/17 stand.
            case MODE_DEALER_MOVE:
                if (Game.dealer.iCardsValue1 > 16 && Game.dealer.iCardsValue2 > 16) {
                    Game.compareCards();
                    setLostValue();
                    iPlayerBet = 0;
                    winCounter = 30;
                    mode = MODE_ROUND_OVER;
                    // With two hands and a second-hand count below zero, the first hand is slid
                    // back in from x 0 before the result is shown.
                    if (Game.player.b2Hands
                            && Game.player.i2HandCardsCount < 0) {
                        mode = MODE_1ST_HAND_RETURN;
                        iDistributionX = 0;
                    }
                    iWinTableParts = 1;
                    iSelectedAction = ACTION_0;
                } else {
                    if (Game.dealer.iCardsValue1 > 17 && Game.dealer.iCardsValue1 <= 21) {
                        Game.compareCards();
                        setLostValue();
                        iPlayerBet = 0;
                        winCounter = 30;
                        mode = MODE_ROUND_OVER;
                        if (Game.player.b2Hands
                                && Game.player.i2HandCardsCount < 0) {
                            mode = MODE_1ST_HAND_RETURN;
                            iDistributionX = 0;
                        }
                        iWinTableParts = 1;
                        iSelectedAction = ACTION_0;
                    } else {
                        bSendNewCard = true;
                    }
                }
                canvas.repaint();
                canvas.serviceRepaints();

                break;
            // Moves the flying chip one `CHIP_MOVE_STEP` along `angle`. The x coordinate takes the
            // Y component from `SinCos` and y takes the X component. Chips 1, 5 and 10 move with
            // growing y and the others with shrinking y, so the stop test below differs by chip.
            case MODE_PUTTING_CHIP:

                int dx = 0;
                int dy = 0;
                dx = SinCos.GetRXPosMove(angle, Resources.CHIP_MOVE_STEP);
                dy = SinCos.GetRYPosMove(angle, Resources.CHIP_MOVE_STEP);

                iXChip += dy;

                if (iSelectedAction == ACTION_CH1
                        || iSelectedAction == ACTION_CH5
                        || iSelectedAction == ACTION_CH10) {

                    iYChip += dx;
                } else {
                    iYChip -= dx;
                }

                // Target is the top-left corner that centres the chip in the bet area: area centre
                // minus half the chip size.
                int targetX = Resources.BET_AREA_LEFT + (Resources.BET_AREA_WIDTH / 2) - Resources.iChipsW / 2;
                int targetY = Resources.BET_AREA_TOP + (Resources.BET_AREA_HEIGHT / 2) - Resources.iChipsH / 2;

                System.out.println("-----");
                System.out.println("targetX = " + targetX + ", targetY = " + targetY);
                System.out.println(iXChip + ", " + iYChip);

                // The chip stops once it reaches the centre of the bet area (targetX, targetY) on
                // both axes. The bet is added only at that point, and the mode that started the
                // move is restored.
                if (iSelectedAction == ACTION_CH1
                        || iSelectedAction == ACTION_CH5
                        || iSelectedAction == ACTION_CH10) {
                    if (iXChip >= targetX) {
                        iXChip = targetX;

                        if (iYChip >= targetY) {
                            iYChip = targetY;

                            mode = old_mode;

                            addBet();
                        }
                    }
                } else {
                    if (iXChip >= targetX) {
                        iXChip = targetX;

                        if (iYChip <= targetY) {
                            iYChip = targetY;

                            mode = old_mode;

                            addBet();
                        }
                    }
                }
                break;
            case MODE_ROUND_OVER:

                canvas.repaint();
                canvas.serviceRepaints();

                break;
            case MODE_PAUSE:
                iSelectedAction = ACTION_0;
                canvas.repaint();
                canvas.serviceRepaints();

                break;
            case MODE_STATISTICS:
                canvas.repaint();
                canvas.serviceRepaints();

                break;
            case MODE_GAME_OVER:
                canvas.repaint();
                canvas.serviceRepaints();
                break;
            case MODE_SPLITTING:
                old_mode = MODE_SPLITTING;
                canvas.repaint();
                canvas.serviceRepaints();
                break;
            case MODE_RESTART:
                break;
            // No bet placed: a bet of 20 or less drops to chip selection with the bet cleared and
            // the chip cursor at 0. A larger bet goes to `MODE_NEW_ROUND` with the left column in
            // place. With a bet, `old_mode` selects the button set to show.
            case MODE_SHOWING_BTNS:
                if (Game.iBet == 0) {
                    offsetRight = 0;

                    if (Game.iBet == 0) {
                        if (iPlayerBet <= 20) {
                            mode = MODE_CHIPS;
                            iChipSelected = 0;
                            iSelectedAction = ACTION_3;
                            iPlayerBet = 0;

                        }
                    } else {
                        mode = MODE_PLAYER_MOVE;
                    }
                    if (iPlayerBet > 20) {
                        offsetLeft = 0;

                        mode = MODE_NEW_ROUND;
                    }
                } else {
                    if (old_mode == MODE_DISTRIBUTION) {
                        showPlayingBtns();
                    }

                    // Back from round over: the OK button (slot 3) is shown and highlighted.
                    if (old_mode == MODE_ROUND_OVER) {
                        offsetRight = 0;

                        mode = old_mode;
                        iSelectedAction = ACTION_3;
                    }

                    // After a split or hand change the turn resumes with Stand highlighted at 17
                    // or more and Hit otherwise.
                    if (old_mode == MODE_SPLITTING || old_mode == MODE_CHANGING_HANDS) {
                        offsetRight = 0;
                        mode = MODE_PLAYER_MOVE;
                        if (Game.player.iCardsValue2 < 17) {
                            iSelectedAction = ACTION_3;
                        } else {
                            iSelectedAction = ACTION_2;
                        }
                    }
                }

                canvas.repaint();
                canvas.serviceRepaints();
                break;
            // Finishes a hide transition. With no bet it returns to `old_mode`. After the deal is
            // confirmed (`old_mode` `MODE_NEW_ROUND`) it returns to `MODE_NEW_ROUND`, whose
            // `update` then sees `Game.iBet` and starts dealing. From the player's turn it applies
            // the chosen action, and after the round it clears the table.
            case MODE_HIDING_BTNS:

                if (Game.iBet == 0) {
                    tr("updating MODE_HIDING_BTNS if(Game.iBet == 0){");
                    offsetLeft = Resources.iBtnW * 6;
                    continuePlaying();
                    mode = old_mode;
                } else {
                    tr("updating MODE_HIDING_BTNS if(Game.iBet != 0){");
                    if (old_mode == MODE_NEW_ROUND) {
                        offsetRight = Resources.iBtnW * 6;
                        offsetLeft = Resources.iBtnW * 6;
                        mode = old_mode;
                    } else {
                        // After the second hand is finished, the dealer plays; a double down first
                        // takes its card in afterPlayerMove.
                        if (old_mode == MODE_PLAYER_MOVE
                                && Game.player.b2Hands
                                && Game.player.i2HandCardsCount > 1
                                && iSelectedAction != ACTION_DOUBLE_DOWN) {
                            offsetRight = Resources.iBtnW * 6;

                            mode = MODE_DEALER_MOVE;

                        } else {
                            // Insurance moves only the insurance button (`offsetRight2`), so the
                            // other playing buttons stay in place. Every other action moves the
                            // whole right column before `afterPlayerMove` applies it.
                            if (old_mode == MODE_PLAYER_MOVE) {
                                if (old_mode == MODE_PLAYER_MOVE
                                        && iSelectedAction == ACTION_INSURANCE) {
                                    offsetRight2 = Resources.iBtnW * 6;
                                    afterPlayerMove();

                                } else {
                                    offsetRight = Resources.iBtnW * 6;
                                    afterPlayerMove();
                                }
                            } else {
                                // End of round: bet and insurance values are cleared. The cards
                                // then fly off, starting from the positions that
                                // `prepareCardsCoordinates` computes.
                                if (old_mode == MODE_ROUND_OVER) {
                                    offsetRight = Resources.iBtnW * 6;
                                    offsetLeft = Resources.iBtnW * 6;
                                    iPlayerBet = 0;
                                    Game.player.iActualBet = 0;
                                    Game.iBet = 0;
                                    Game.iInsurance = 0;
                                    Game.bEvenMoney = false;
                                    mode = MODE_SEND_CARDS_AWAY;
                                    SoundManager.playSfx("cardflip2.wav", 1.0f);
                                    prepareCardsCoordinates();
                                }
                            }
                        }
                    }
                }
                break;
            // Waits until every dealer and player card has left the table: its away position has x
            // <= 0 or y <= `iUpperH`. Then it deletes the cards and shows the buttons, which with
            // no bet goes back to chip selection.
            case MODE_SEND_CARDS_AWAY:
                boolean nextMode = true;
                tr("dealer 1");
                for (int i = 0; i < Game.dealer.iCardsCount; i++) {
                    if (Game.dealer.cards[i].iXPos_away > 0
                            && Game.dealer.cards[i].iYPos_away > Resources.iUpperH) {
                        nextMode = false;
                    }
                }
                tr("dealer 2: " + (nextMode == true ? "TRUE" : "FALSE"));

                tr("player 1: " + (nextMode == true ? "TRUE" : "FALSE"));
                for (int i = 0; i < Game.player.iCardsCount; i++) {
                    if (Game.player.cards[i].iXPos_away > 0
                            && Game.player.cards[i].iYPos_away > Resources.iUpperH) {
                        nextMode = false;
                    }
                }

                // With split hands the wait is skipped and `b2Hands` is cleared here, so the next
                // round starts with one hand.
                if (Game.player.b2Hands) {
                    Game.player.b2Hands = false;
                    nextMode = true;
                }

                tr("player 2: " + (nextMode == true ? "TRUE" : "FALSE"));

                tr("wat 1");

                if (nextMode) {
                    tr("wat 2");
                    mode = MODE_SHOWING_BTNS;
                    Game.deleteCards();
                }

                break;
            case MODE_CHANGING_HANDS:

                canvas.repaint();
                canvas.serviceRepaints();

                break;
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
                keyPrTutorial();
                break;
            case MODE_CHIPS:
                if (PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2) {
                    keyPrTutorial();
                }
                break;
        }

        Particles.update();
        canvas.repaint();
        canvas.serviceRepaints();
    }

    /**
     * Sets each card's away start to its table position and the direction toward the top-left
     * corner of the table (0, `iUpperH`); `paintCardsAway` then steps every card along that
     * direction. Example: card at (100, 150) with `iUpperH` 50 gives dx 100, dy 100, dist 141, and
     * the angle comes from `GetSinAngle`(100, 141).
     */
    public void prepareCardsCoordinates() {
        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.dealer.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        int y = Resources.iUpperH + Resources.iCardW / 3;
        int awayX = 0;
        int awayY = Resources.iUpperH;
        int dist;
        int dx;
        int dy;

        System.out.println("dealer: ");
        for (int i = 0; i < Game.dealer.iCardsCount; i++) {

            // Cards are spaced half a card width apart, starting from the left edge of a row
            // `cardsW` wide centred on the screen.
            Game.dealer.cards[i].iXPos_away = (MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i;
            Game.dealer.cards[i].iYPos_away = y;

            dx = Math.abs(Game.dealer.cards[i].iXPos_away - awayX);

            dy = Math.abs(Game.dealer.cards[i].iYPos_away - awayY);
            dist = (int) Math.sqrt(dx * dx + dy * dy);

            Game.dealer.cards[i].iAngle_away = SinCos.GetSinAngle(dy, dist);

            System.out.println(Game.dealer.cards[i].iXPos_away + ", " + Game.dealer.cards[i].iYPos_away + ", " + Game.dealer.cards[i].iAngle_away);
        }

        System.out.println("player: ");
        y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

        for (int i = 0; i < Game.player.iCardsCount; i++) {

            Game.player.cards[i].iXPos_away = (MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i;
            Game.player.cards[i].iYPos_away = y;

            dx = Math.abs(Game.player.cards[i].iXPos_away - awayX);

            dy = Math.abs(Game.player.cards[i].iYPos_away - awayY);
            dist = (int) Math.sqrt(dx * dx + dy * dy);

            Game.player.cards[i].iAngle_away = SinCos.GetSinAngle(dy, dist);

            System.out.println(Game.player.cards[i].iXPos_away + ", " + Game.player.cards[i].iYPos_away + ", " + Game.player.cards[i].iAngle_away);
        }

        if (Game.player.b2Hands) {
            System.out.println("player 2h : ");
            y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

            for (int i = 0; i < Game.player.i2HandCardsCount; i++) {

                Game.player.hand2Cards[i].iXPos_away = (MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i;
                Game.player.hand2Cards[i].iYPos_away = y;

                dx = Math.abs(Game.player.hand2Cards[i].iXPos_away - awayX);

                dy = Math.abs(Game.player.hand2Cards[i].iYPos_away - awayY);
                dist = (int) Math.sqrt(dx * dx + dy * dy);

                Game.player.hand2Cards[i].iAngle_away = SinCos.GetSinAngle(dy, dist);

                System.out.println(Game.player.hand2Cards[i].iXPos_away + ", " + Game.player.hand2Cards[i].iYPos_away + ", " + Game.player.hand2Cards[i].iAngle_away);
            }
        }
    }

    /**
     * Applies the action chosen in the player's turn once the buttons are hidden, and sets the
     * next mode. Double down deals one card, then moves on to the dealer or the second hand. Stand
     * moves on the same way. Split starts the split slide, and insurance returns to the mode saved
     * in `old_mode`.
     */
    public void afterPlayerMove() {
        tr("afterPlayerMove() " + iSelectedAction);
        switch (iSelectedAction) {

            // Double down takes one card. `mode` must be `MODE_PLAYER_MOVE` during the wait so
            // `paintCardDistribution` sends the card to the player, and the loop below returns
            // only after that card lands.
            case ACTION_1:

                bSendNewCard = true;
                Game.player.DoubleDown();

                mode = MODE_PLAYER_MOVE;
                // the card is dealt by the paint loop
                while (bSendNewCard) {
                    canvas.repaint();
                    canvas.serviceRepaints();
                }
                // After the double: a single hand goes to the dealer. On the second hand (more
                // than one card) the buttons are hidden and the dealer plays next. On the first
                // hand play slides over to the second hand.
                if (!Game.player.b2Hands) {
                    mode = MODE_DEALER_MOVE;
                } else {
                    if (Game.player.i2HandCardsCount > 1) {
                        tr("if(Game.player.i2HandCardsCount > 1)");

                        old_mode = MODE_PLAYER_MOVE;
                        mode = MODE_HIDING_BTNS;
                    } else {
                        tr("if(Game.player.i2HandCardsCount > 1)\n else");
                        Game.bPlayingLeftHand = false;
                        bSendNewCard = true;
                        iSelectedAction = ACTION_3;
                        waiter();
                        mode = MODE_CHANGING_HANDS;
                        iDistributionX = MainCanvas.WIDTH;
                    }
                }
                break;
            // Stand: the same hand-routing as double down, without a card.
            case ACTION_2:

                if (!Game.player.b2Hands) {
                    mode = MODE_DEALER_MOVE;
                } else {
                    if (Game.player.i2HandCardsCount > 1) {

                        mode = MODE_DEALER_MOVE;
                        old_mode = MODE_PLAYER_MOVE;

                    } else {
                        Game.bPlayingLeftHand = false;
                        bSendNewCard = true;
                        iSelectedAction = ACTION_3;
                        waiter();
                        mode = MODE_CHANGING_HANDS;
                    }
                }
                break;

            // Split: the second hand gets its card from `Game.player.split`. Split and insurance
            // are switched off for the rest of the round, and highlight -10 blocks menu moves
            // during the slide.
            case ACTION_4:

                Game.player.split();

                Game.OPTION_SPLIT = false;
                Game.OPTION_INSURANCE = false;
                iSelectedAction = -10;

                mode = MODE_SPLITTING;

                int cardsOffset = Resources.iCardW / 4;
                int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;

                // The second hand's card starts at its table position. Example: width 240, card
                // width 40, one card: `cardsW` 40, so x = 100 + 20 = 120.
                iDistributionX = (MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2;
                old_mode = MODE_PLAYER_MOVE;
                break;

            // Insurance is bought once: the option is removed and play returns to `old_mode` with
            // Hit highlighted.
            case ACTION_5:

                Game.player.insurance();
                iSelectedAction = ACTION_3;
                mode = old_mode;
                Game.OPTION_INSURANCE = false;

                break;
        }
    }

/**
 * Brings the right column in place and returns to the player's turn.
 */
public void showPlayingBtns() {
        offsetRight = 0;
        mode = MODE_PLAYER_MOVE;

    }

    /**
     * Face values of the five chips in chip units, indexed by `iChipSelected` 0..4.
     */
    public static int chipValue[] = {1, 5, 10, 25, 50};

    /**
     * Frames left to show the no-money and maximum-bet warnings; `paint` draws and decrements
     * them, so 20 means 20 frames.
     */
    public static int noMoneyCounter = 0;
    public static int maxBetCounter = 0;

    /**
     * Adds the selected chip if the new total is within the level's maximum and the balance covers
     * chip value * 100. Otherwise it starts the matching 20-frame warning. Example: level 3, bet
     * 20, chip 10: `isMaxBet`(30) is true, so the maximum-bet warning shows and nothing is taken.
     */
    public void addBet() {
        if (!isMaxBet(iPlayerBet + chipValue[iChipSelected])) {
            if (PlayerInfo.takeMoney(chipValue[iChipSelected] * 100)) {
                iPlayerBet += chipValue[iChipSelected];
            } else {
                noMoneyCounter = 20;
            }
        } else {
            maxBetCounter = 20;
        }
    }

    /**
     * Level tiers: below 5 the cap is 25, below 10 it is 50, below 15 it is 100, below 20 it is
     * 250 and below 25 it is 500. From level 25 there is no cap. Checks run from the lowest tier
     * up, e.g. level 7 with 60 fails the first test (7 is not below 5) and matches the second.
     */
    public boolean isMaxBet(int value) {

        int level = PlayerInfo.getLevel();

        if (level < 5 && value > 25) {
            return true;
        }

        if (level < 10 && value > 50) {
            return true;
        }

        if (level < 15 && value > 100) {
            return true;
        }

        if (level < 20 && value > 250) {
            return true;
        }

        if (level < 25 && value > 500) {
            return true;
        }

        return false;
    }

    /**
     * Same tiers as `isMaxBet`, for the warning text; it returns 0 from level 25 up, where
     * `isMaxBet` sets no cap.
     */
    public int getMaxBet() {
        int level = PlayerInfo.getLevel();

        if (level < 5) {
            return 25;
        } else {
            if (level < 10) {
                return 50;
            } else {
                if (level < 15) {
                    return 100;
                } else {
                    if (level < 20) {
                        return 250;
                    } else {
                        if (level < 25) {
                            return 500;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Recomputes which playing buttons apply to the active hand and picks the default highlight.
     * Everything except even money starts enabled and is then switched off by the rules below. For
     * the second split hand only double down is checked, and split, insurance and even money are
     * off.
     */
    public void setOptions() {
        Game.OPTION_EVEN_MONEY = false;
        Game.OPTION_DOUBLE_DOWN = true;
        Game.OPTION_STAND = true;
        Game.OPTION_HIT = true;
        Game.OPTION_SPLIT = true;
        Game.OPTION_INSURANCE = true;

        if (Game.player.b2Hands && !Game.bPlayingLeftHand) {

            // Double down needs a balance of at least the bet, no more than two cards, and one
            // total in 9..11. Example: totals 10/10 on two cards allow it, 12/12 do not.
            if (PlayerInfo.getIntBalance() < Game.iBet
                    || Game.player.i2HandCardsCount > 2
                    || ((Game.player.i2HandCardsValue1 < 9
                    || Game.player.i2HandCardsValue1 > 11)
                    && (Game.player.i2HandCardsValue2 < 9
                    || Game.player.i2HandCardsValue2 > 11))) {
                Game.OPTION_DOUBLE_DOWN = false;
            }

            Game.OPTION_SPLIT = false;
            Game.OPTION_INSURANCE = false;
            Game.OPTION_EVEN_MONEY = false;
        } else {

            if (PlayerInfo.getIntBalance() < Game.iBet
                    || Game.player.iCardsCount > 2
                    || ((Game.player.iCardsValue1 < 9
                    || Game.player.iCardsValue1 > 11)
                    && (Game.player.iCardsValue2 < 9
                    || Game.player.iCardsValue2 > 11))) {
                Game.OPTION_DOUBLE_DOWN = false;
            }

            // Split needs a single hand, a balance covering the bet, no more than two cards, and
            // two cards of equal blackjack value.
            if (Game.player.b2Hands
                    || PlayerInfo.getIntBalance() < Game.iBet
                    || Game.player.b2Hands
                    || Game.player.iCardsCount > 2
                    || Game.player.cards[0].getValueBJModif() != Game.player.cards[1].getValueBJModif()) {
                Game.OPTION_SPLIT = false;
            }
            // Insurance needs a single hand of exactly two cards, a dealer first card whose
            // ace-modified value is 14, a balance of at least half the bet, no insurance bought
            // yet, and a bet other than 10.
            if (Game.player.b2Hands
                    || Game.player.iCardsCount != 2
                    || Game.dealer.cards[0].getValueAceModif() != 14
                    || PlayerInfo.getIntBalance() < (Game.iBet / 2) || Game.iInsurance != 0
                    || Game.iBet == 10) {
                Game.OPTION_INSURANCE = false;
            }

            // Player blackjack against a dealer ace leaves only Stand, selected, and returns
            // before the default highlight below.
            if (Game.player.haveBJ()
                    && Game.dealer.cards[0].getValueAceModif() == 14) {
                Game.OPTION_DOUBLE_DOWN = false;
                Game.OPTION_SPLIT = false;
                Game.OPTION_INSURANCE = false;
                Game.OPTION_HIT = false;
                iSelectedAction = ACTION_2;
                return;
            }
        }

        // Default highlight: Stand when `iCardsValue1` is 17 or more, Hit otherwise.
        if (Game.player.iCardsValue1 >= 17) {
            iSelectedAction = ACTION_2;
        } else {
            iSelectedAction = ACTION_3;
        }
    }

    /**
     * True only for a balance of exactly 0.
     */
    public boolean isEndOfGame() {
        if (PlayerInfo.getIntBalance() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Blocks the calling thread for half a second, so no frame runs meanwhile; an interruption is
     * printed and the wait ends early.
     */
    public static void waiter() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a random card (bounds 13 for value and 4 for suit) and draws again while `isOnTable`
     * finds the same card. This keeps duplicates out of the player's and dealer's hands.
     */
    private Card generateCard() {
        Card tmpCard = new Card(RandomNum.getRandomUInt(13), RandomNum.getRandomUInt(4));


        //zisti, ci karta uz nie je na stole
        while (isOnTable(tmpCard)) {
            tmpCard = new Card(RandomNum.getRandomUInt(13), RandomNum.getRandomUInt(4));
        }

        return tmpCard;
    }

    /**
     * Two cards match when their `getCardString` values are equal; only the first `iCardsCount`
     * entries of the player's cards and the dealer's cards are compared.
     */
    private boolean isOnTable(Card p_cCardToCheck) {
        for (int i = 0; i < Game.player.iCardsCount; i++) {
            if (p_cCardToCheck.getCardString().equals(Game.player.cards[i].getCardString())) {
                return true;
            }
        }

        for (int i = 0; i < Game.dealer.iCardsCount; i++) {
            if (p_cCardToCheck.getCardString().equals(Game.dealer.cards[i].getCardString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Draws the frame for the current mode, then the warning overlays and particles, which always
     * go on top.
     */
    public void paint(Graphics g) {
        switch (mode) {
            case MODE_LOADING_RES:
                paintGameLoading(g);
                break;
            case MODE_NEW_ROUND:
                paintGame(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_DISTRIBUTION:
                paintGame(g);
                paintCardDistribution(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_PLAYER_MOVE:

                paintGame(g);
                if (mode != MODE_SEND_CARDS_AWAY) {
                    paintCardsSum(g);
                }

                // While a card is requested it is animated here; once it lands in this paint, the
                // options are recomputed for the new hand. If the right column is out of place,
                // `MODE_SHOWING_BTNS` runs first to bring it back.
                if (bSendNewCard) {
                    paintCardDistribution(g);
                    if (offsetRight != 0 && !bSendNewCard && mode != MODE_DEALER_MOVE) {
                        mode = MODE_SHOWING_BTNS;
                        setOptions();
                    }

                    if (offsetRight == 0 && !bSendNewCard && mode != MODE_DEALER_MOVE) {
                        setOptions();
                    }
                }

                if (PlayerInfo.bBJTutorial3) {
                    Resources.paintControls(g, Resources.CTRL_OK);
                    Resources.paintDialog(g);
                } else {
                    Resources.paintControls(g, Resources.CTRL_PAUSE);
                }

                break;
            case MODE_DEALER_MOVE:
            case MODE_SEND_CARDS_AWAY:
                paintGame(g);
                if (mode != MODE_SEND_CARDS_AWAY) {
                    paintCardsSum(g);
                }

                // In the dealer's turn each card requested by `update` flies here; `update` checks
                // the totals again only after `bSendNewCard` goes back to false.
                if (bSendNewCard) {
                    paintCardDistribution(g);
                    if (offsetRight != 0 && !bSendNewCard && mode != MODE_DEALER_MOVE) {
                        mode = MODE_SHOWING_BTNS;
                        setOptions();
                    }

                    if (offsetRight == 0 && !bSendNewCard && mode != MODE_DEALER_MOVE) {
                        setOptions();
                    }
                }
                Resources.paintControls(g, Resources.CTRL_PAUSE);

                break;
            case MODE_ROUND_OVER:
                paintGame(g);
                paintCardsSum(g);

                // After a level-up the level dialog replaces the result until the next key press
                // clears `showNewLevel`.
                if (!showNewLevel) {
                    paintWin(g);
                } else {
                    Resources.paintLevelDialog(g);
                }

                Resources.paintControls(g, Resources.CTRL_BOTH);
                break;
            case MODE_PAUSE:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintGameMenu(g);
                Resources.paintControls(g, Resources.CTRL_BACK);
                break;
            case MODE_STATISTICS:
                paintStats(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_GAME_OVER:
                paintGame(g);
                Resources.paintGameOver(g);
                Resources.paintControls(g, Resources.CTRL_BOTH);

                break;
            case MODE_SPLITTING:
                paintGame(g);
                paintCardsSum(g);
                paintSplitting(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_RESTART:
                paintRestart(g);
                break;
            case MODE_SHOWING_BTNS:
            case MODE_HIDING_BTNS:
                paintGame(g);

                // Card totals stay visible while the buttons move during the player's turn and the
                // split; after the round the result dialog also stays.
                if (old_mode == MODE_PLAYER_MOVE || old_mode == MODE_SPLITTING) {
                    paintCardsSum(g);
                }

                Resources.paintControls(g, Resources.CTRL_PAUSE);

                if (old_mode == MODE_ROUND_OVER && Game.player.iCardsCount > 0) {
                    paintCardsSum(g);
                    paintWin(g);
                }

                break;
            case MODE_PUTTING_CHIP:
                paintGame(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                // Frame 0..4 from the chip action, e.g. `ACTION_CH25` (-6) shows frame 3.
                Resources.sprChips.setFrame(-3 - iSelectedAction);
                Resources.sprChips.setPosition(iXChip, iYChip);

                Resources.sprChips.paint(g);

                break;
            case MODE_1ST_HAND_RETURN:
                paintGame(g);
                paint1STHandReturn(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_CHANGING_HANDS:
                paintGame(g);
                paintCardsSum(g);
                paintCardsChanging(g);
                Resources.paintControls(g, Resources.CTRL_PAUSE);
                break;
            case MODE_TUTORIAL:
                paintGame(g);
                Resources.paintDialog(g);
                Resources.paintControls(g, Resources.CTRL_BOTH);
                break;
            case MODE_MENU_TUTORIAL:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintDialog(g);
                Resources.paintControls(g, Resources.CTRL_BACK);
                break;
            case MODE_PROFILE:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintProfile(g);
                Resources.paintControls(g, Resources.CTRL_BACK);
                break;
            case MODE_CHIPS:
                paintGame(g);
                if (PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2) {
                    Resources.paintControls(g, Resources.CTRL_OK);
                    Resources.paintDialog(g);
                } else {
                    Resources.paintControls(g, Resources.CTRL_PAUSE);
                }
                break;
            default:
                break;
        }

        // Each warning is drawn for as many frames as its counter holds.
        if (noMoneyCounter > 0) {
            Resources.paintNoMoney(g);
            noMoneyCounter--;
        }

        if (maxBetCounter > 0) {
            paintMaxWarning(g);
            maxBetCounter--;
        }

        Particles.paint(g);
    }

    /**
     * Draws the maximum-bet box centred on screen: margin m is a quarter of the font height and
     * the box is one font height plus two margins tall. Its left edge sits at 1/6 of the width and
     * it spans 2/3. Example: font height 16 gives m 4 and h 24.
     */
    public void paintMaxWarning(Graphics g) {

        if (maxBetCounter > 0) {

            GFont gfont = Resources.resGFonts[Resources.GFONT_MAIN];
            int m = gfont.getHeight() >> 2;
            int h = gfont.getHeight() + (m << 1);
            int x = MainCanvas.WIDTH / 6;
            int w = (MainCanvas.WIDTH / 3) * 2;
            int y = ((MainCanvas.HEIGHT - h) >> 1);
            int my = y + m;

            Resources.paintTableBG(x, y, w, h,
                    Resources.sprInfoBG, 12418541, g);

            gfont.drawString(g, MainCanvas.texts.getString("MAXIMUM_BET") + getMaxBet(), MainCanvas.WIDTH >> 1, my, 80);
        }
    }

    public void paintRestart(Graphics g) {
        paintGame(g);
    }

    /**
     * Draws the "HAND 1" bar (10 parts wide, 3 high) below the player's cards. During the split it
     * enters from the right, reaching x = width / 2 when `iDistributionX` reaches the width.
     * During the hand change it slides left from width / 2 to 0 as `iDistributionX` falls from the
     * width to width / 2.
     */
    public void paintHand1Sign(Graphics g) {
        GFont font = Resources.resGFonts[Resources.GFONT_GAME_RED];
        String sWinMessage = "HAND 1";
        int iPosX = (MainCanvas.WIDTH - 10 * Resources.iInfoBGW) / 2;

        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;
        int iPosY = Resources.iCardH + y + Resources.iCardH + font.getHeight();
        if (mode == MODE_SPLITTING) {
            iPosX = MainCanvas.WIDTH / 2 + MainCanvas.WIDTH - iDistributionX;
            System.out.println(iPosX);
        }

        if (mode == MODE_CHANGING_HANDS) {
            iPosX = MainCanvas.WIDTH / 2 - MainCanvas.WIDTH + iDistributionX;
        }

        Resources.paintTableBG(10, 3, iPosX, iPosY, g, Resources.sprHandBar);
        font.drawString(g, sWinMessage,
                iPosX + (10 * Resources.iHandBarW - font.stringWidth(sWinMessage)) / 2,
                iPosY + (3 * Resources.iHandBarH - font.getHeight()) / 2,
                20);
    }

    /**
     * "HAND 2" sits at the default x, and during the hand change follows `iDistributionX` exactly,
     * moving with the second hand's card.
     */
    public void paintHand2Sign(Graphics g) {
        GFont font = Resources.resGFonts[Resources.GFONT_GAME_RED];
        String sWinMessage = "HAND 2";
        int iPosX = (MainCanvas.WIDTH - 10 * Resources.iInfoBGW) / 2;

        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;
        int iPosY = Resources.iCardH + y + Resources.iCardH + font.getHeight();
        if (mode == MODE_CHANGING_HANDS) {
            iPosX = iDistributionX;
            System.out.println(iPosX);
        }

        Resources.paintTableBG(10, 3, iPosX, iPosY, g, Resources.sprHandBar);
        font.drawString(g, sWinMessage,
                iPosX + (10 * Resources.iHandBarW - font.stringWidth(sWinMessage)) / 2,
                iPosY + (3 * Resources.iHandBarH - font.getHeight()) / 2,
                20);
    }

    /**
     * Slides the first card of the player's hand to the right by one card width per paint, from an
     * offset of `iDistributionX` - width. It stops when `iDistributionX` reaches width / 2, then
     * resets the flight point, highlights Hit and sets `old_mode` to `MODE_1ST_HAND_RETURN`.
     */
    public void paint1STHandReturn(Graphics g) {
        int deltaX = Resources.iCardW;
        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;


        for (int i = 0; i < Game.player.cards.length-1; i++) {

            // Suit `getColNr` 0, 1, 2, 3 maps to sprite rows 2, 3, 1, 0 of 13 frames each, so the
            // frame is value - 1 + row * 13. An ace (value 1) of `getColNr` 0 is frame 26.
            switch (Game.player.cards[0].getColNr()) {
                case 0:
                    colorPlus = 2;
                    break;
                case 1:
                    colorPlus = 3;
                    break;
                case 2:
                    colorPlus = 1;
                    break;
                case 3:
                    colorPlus = 0;
                    break;
            }

            sprTmpCards.setFrame(Game.player.cards[0].getValue() - 1 + colorPlus * 13);
            sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 - MainCanvas.WIDTH + iDistributionX, y);
            System.out.println(i + ". " + ((MainCanvas.WIDTH - cardsW) / 2 - MainCanvas.WIDTH + iDistributionX));

            sprTmpCards.paint(g);
        }

        System.out.println("idistr: " + iDistributionX);
        if (iDistributionX < MainCanvas.WIDTH / 2) {
            iDistributionX += deltaX;
        }

        if (iDistributionX >= MainCanvas.WIDTH / 2) {
            iDistributionX = MainCanvas.WIDTH / 2;
            iSelectedAction = ACTION_3;

            resetDistributionCoordinates();

            old_mode = MODE_1ST_HAND_RETURN;
        }
    }

    /**
     * Hand change: the second hand's first card slides left one card width per paint until
     * `iDistributionX` is width / 2. Play then resumes on the second hand: a card is requested,
     * the mode returns to the player's turn and the options are recomputed. The dealer's first
     * total not above 21 is stored in `Game.dealCards1H`: `iCardsValue1`, else `iCardsValue2`,
     * else 0.
     */
    public void paintCardsChanging(Graphics g) {
        int deltaX = Resources.iCardW;
        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;


        for (int i = 0; i < Game.player.cards.length-1; i++) {

            switch (Game.player.cards[0].getColNr()) {
                case 0:
                    colorPlus = 2;
                    break;
                case 1:
                    colorPlus = 3;
                    break;
                case 2:
                    colorPlus = 1;
                    break;
                case 3:
                    colorPlus = 0;
                    break;
            }

            sprTmpCards.setFrame(Game.player.cards[0].getValue() - 1 + colorPlus * 13);
            sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 - MainCanvas.WIDTH + iDistributionX, y);
            System.out.println(i + ". " + ((MainCanvas.WIDTH - cardsW) / 2 - MainCanvas.WIDTH + iDistributionX));

            sprTmpCards.paint(g);
        }

        switch (Game.player.hand2Cards[0].getColNr()) {
            case 0:
                colorPlus = 2;
                break;
            case 1:
                colorPlus = 3;
                break;
            case 2:
                colorPlus = 1;
                break;
            case 3:
                colorPlus = 0;
                break;
        }

        sprTmpCards.setFrame(Game.player.hand2Cards[0].getValue() - 1 + colorPlus * 13);
        sprTmpCards.setPosition(iDistributionX, y);

        sprTmpCards.paint(g);

        if (iDistributionX > MainCanvas.WIDTH / 2) {
            iDistributionX -= deltaX;
        }

        if (iDistributionX <= MainCanvas.WIDTH / 2) {
            iDistributionX = MainCanvas.WIDTH / 2;
            iSelectedAction = ACTION_3;

            bSendNewCard = true;
            resetDistributionCoordinates();
            mode = MODE_PLAYER_MOVE;

            if (Game.dealer.iCardsValue1 < 22) {
                Game.dealCards1H = Game.dealer.iCardsValue1;
            } else {
                if (Game.dealer.iCardsValue2 < 22) {
                    Game.dealCards1H = Game.dealer.iCardsValue2;
                } else {
                    Game.dealCards1H = 0;
                }
            }
            old_mode = MODE_CHANGING_HANDS;
            setOptions();
        }
    }

    /**
     * Split slide: the first hand's card stays at the left of the centred row while the second
     * hand's card moves right one card width per paint until it reaches the screen width. The
     * first hand then gets its second card through `bSendNewCard`, and play returns to the
     * player's turn.
     */
    public void paintSplitting(Graphics g) {
        int deltaX = Resources.iCardW;
        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

        switch (Game.player.cards[0].getColNr()) {
            case 0:
                colorPlus = 2;
                break;
            case 1:
                colorPlus = 3;
                break;
            case 2:
                colorPlus = 1;
                break;
            case 3:
                colorPlus = 0;
                break;
        }

        sprTmpCards.setFrame(Game.player.cards[0].getValue() - 1 + colorPlus * 13);
        sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2, y);

        sprTmpCards.paint(g);


        switch (Game.player.hand2Cards[0].getColNr()) {
            case 0:
                colorPlus = 2;
                break;
            case 1:
                colorPlus = 3;
                break;
            case 2:
                colorPlus = 1;
                break;
            case 3:
                colorPlus = 0;
                break;
        }

        sprTmpCards.setFrame(Game.player.hand2Cards[0].getValue() - 1 + colorPlus * 13);
        sprTmpCards.setPosition(iDistributionX, y);

        sprTmpCards.paint(g);


        if (iDistributionX < MainCanvas.WIDTH) {
            iDistributionX += deltaX;
        }

        if (iDistributionX >= MainCanvas.WIDTH) {
            iDistributionX = MainCanvas.WIDTH;
            iSelectedAction = ACTION_3;

            bSendNewCard = true;
            resetDistributionCoordinates();
            mode = MODE_PLAYER_MOVE;

            setOptions();
        }
    }

    /**
     * Draws the total badges left of the dealer's row and the player's row. When a hand's two
     * totals differ, the second is drawn on a badge 1.5 badge heights lower, unless that hand has
     * blackjack. Blackjack shows "BJ", and a bust (`iCardsValue2` above 21) shows that total
     * instead.
     */
    public void paintCardsSum(Graphics g) {
        GFont font = Resources.resGFonts[Resources.GFONT_GAME_RED];

        String message = "";
        String message2 = "";

        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.dealer.iCardsCount - 1) * cardsOffset + Resources.iCardW;

        // Badge x = left edge of the centred card row minus one badge width and one eighth of it.
        // Example: width 240, card width 40, two cards: `cardsW` 50, edge 95, badge 32 wide gives
        // x 59.
        int xDeal = (MainCanvas.WIDTH - cardsW) / 2 - Resources.iSumW - Resources.iSumW / 8;
        int yDeal = Resources.iUpperH + Resources.iCardW / 3;

        g.drawImage(Resources.imgSum, xDeal, yDeal, 0);

        // player's sum
        cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        // During the split slide the row is treated one card offset wider, so the badge sits
        // further left.
        if (mode == MODE_SPLITTING) {
            cardsW = Game.player.iCardsCount * cardsOffset + Resources.iCardW;
        }
        int xPlay = (MainCanvas.WIDTH - cardsW) / 2 - Resources.iSumW - Resources.iSumW / 8;
        int yPlay = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 * 2;

        g.drawImage(Resources.imgSum, xPlay, yPlay, 0);


        if (!Game.player.b2Hands) {

            if (Game.player.iCardsValue1 == Game.player.iCardsValue2) {
                message += (Game.player.iCardsValue1);
            } else {

                message += (Game.player.iCardsValue1);
                message2 += (Game.player.iCardsValue2);

                if (!Game.player.haveBJ()) {
                    g.drawImage(Resources.imgSum, xPlay, Resources.iSumH + yPlay + Resources.iSumH / 2, 0);
                    int xPos = xPlay + (Resources.iSumW - font.stringWidth(message2)) / 2;
                    int yPos = Resources.iSumH + yPlay + Resources.iSumH / 2;

                    font.drawString(g, message2,
                            xPos,
                            (Resources.iSumH - font.getHeight()) / 2 + yPos,
                            20);
                }
            }

            if (Game.player.haveBJ()) {
                message = "BJ";
            }
            if (Game.player.iCardsValue2 > 21) {
                message = "" + Game.player.iCardsValue2;
            }

            font.drawString(g, message,
                    xPlay + (Resources.iSumW - font.stringWidth(message)) / 2,
                    yPlay + (Resources.iSumH - font.getHeight()) / 2,
                    20);
        } else // obe ruky
        {
            if (Game.bPlayingLeftHand) {
                if (Game.player.iCardsValue1 == Game.player.iCardsValue2) {
                    message += (Game.player.iCardsValue1);
                } else {

                    message += (Game.player.iCardsValue1);
                    message2 += (Game.player.iCardsValue2);

                    if (!Game.player.haveBJ()) {
                        g.drawImage(Resources.imgSum, xPlay, Resources.iSumH + yPlay + Resources.iSumH / 2, 0);
                        int xPos = xPlay + (Resources.iSumW - font.stringWidth(message2)) / 2;
                        int yPos = Resources.iSumH + yPlay + Resources.iSumH / 2;

                        font.drawString(g, message2,
                                xPos,
                                (Resources.iSumH - font.getHeight()) / 2 + yPos,
                                20);
                    }
                }

                if (Game.player.haveBJ()) {
                    message = "BJ";
                }
                if (Game.player.iCardsValue2 > 21) {
                    message = "" + Game.player.iCardsValue2;
                }

                font.drawString(g, message,
                        xPlay + (Resources.iSumW - font.stringWidth(message)) / 2,
                        yPlay + (Resources.iSumH - font.getHeight()) / 2,
                        20);
            } else { // druha ruka
                message = "";
                if (Game.player.i2HandCardsValue1 == Game.player.i2HandCardsValue2) {
                    message += (Game.player.i2HandCardsValue1);
                } else {

                    message += (Game.player.i2HandCardsValue1);
                    message2 += (Game.player.i2HandCardsValue2);

                    if (!Game.player.haveBJ2Hand()) {
                        g.drawImage(Resources.imgSum, xPlay, Resources.iSumH + yPlay + Resources.iSumH / 2, 0);
                        font.drawString(g, message2,
                                xPlay + (Resources.iSumW - font.stringWidth(message2)) / 2,
                                Resources.iSumH + yPlay + Resources.iSumH / 2 + (Resources.iSumH - font.getHeight()) / 2,
                                20);
                    }
                }

                if (Game.player.haveBJ2Hand()) {
                    message = "BJ";
                }
                if (Game.player.i2HandCardsValue2 > 21) {
                    message = "" + Game.player.i2HandCardsValue2;
                }

                font.drawString(g, message,
                        xPlay + (Resources.iSumW - font.stringWidth(message)) / 2,
                        yPlay + (Resources.iSumH - font.getHeight()) / 2,
                        20);
            }
        }


        message = "";
        message2 = "";

        // dealer's sum, only the first card while the player moves
        if (mode == MODE_PLAYER_MOVE || mode == MODE_SPLITTING) {

            if (Game.dealer.cards[0].getValueAceModif() != 14) {
                message += (Game.dealer.cards[0].getValueBJModif());
            } else {
                message = "11";
                message2 = "1";

                if (!Game.player.haveBJ()) {
                    g.drawImage(Resources.imgSum, xDeal, Resources.iSumH + yDeal + Resources.iSumH / 2, 0);
                    font.drawString(g, message2,
                            xDeal + (Resources.iSumW - font.stringWidth(message2)) / 2,
                            Resources.iSumH + yDeal + Resources.iSumH / 2 + (Resources.iSumH - font.getHeight()) / 2,
                            20);
                }
            }

        } else {
            if (Game.dealer.iCardsValue1 == Game.dealer.iCardsValue2) {
                message += (Game.dealer.iCardsValue1);
            } else {

                message += (Game.dealer.iCardsValue1);
                message2 += (Game.dealer.iCardsValue2);

                if (!Game.dealer.haveBJ()) {
                    g.drawImage(Resources.imgSum, xDeal, Resources.iSumH + yDeal + Resources.iSumH / 2, 0);
                    font.drawString(g, message2,
                            xDeal + (Resources.iSumW - font.stringWidth(message2)) / 2,
                            Resources.iSumH + yDeal + Resources.iSumH / 2 + (Resources.iSumH - font.getHeight()) / 2,
                            20);
                }
            }

            if (Game.dealer.haveBJ()) {
                message = "BJ";
            }
            if (Game.dealer.iCardsValue2 > 21) {
                message = "" + Game.dealer.iCardsValue2;
            }
        }

        font.drawString(g, message,
                xDeal + (Resources.iSumW - font.stringWidth(message)) / 2,
                yDeal + (Resources.iSumH - font.getHeight()) / 2,
                20);
    }

    /**
     * Background only; `paintRaster` draws nothing.
     */
    public void paintGameOver(Graphics g) {
        Resources.paintBJBackground(g);
        paintRaster(g);
    }

    public void paintRaster(Graphics g) {
    }

    /**
     * Waits `winCounter` paints (30 after each round) before the result dialog appears; from then
     * on the win table grows one part per paint up to `BJ_WIN_INFO_XPARTS`.
     */
    public void paintWin(Graphics g) {
        if (winCounter == 0) {
            if (!Game.player.b2Hands) {
                paint1HandWin(g);
            } else {
                paint2HandWin(g);
            }

            if (iWinTableParts < Resources.BJ_WIN_INFO_XPARTS) {
                iWinTableParts++;
            }
        } else {
            winCounter--;
        }
    }
    public int winCounter = 0;

    /**
     * Half the bet, minus 5 when the half is not a multiple of 10: 30 gives 15 then 10, 40 gives
     * 20, 25 gives 12 then 7. `RoundOverKeyPr` adds it to twice the bet for a blackjack win.
     */
    public static int getHalf(int iActualBet) {
        int x = iActualBet / 2;
        if (x % 10 != 0) {
            x -= 5;
        }

        return x;
    }

    /**
     * Builds one message with a section per split hand from each hand's win flags: both flags set,
     * player only, or dealer only. The message is prepared once while `winValue` or `lostValue` is
     * positive; later paints only redraw the prepared dialog. Both sections print the same
     * `lostValue` and `winValue`, and win particles start only when both hands won.
     */
    public void paint2HandWin(Graphics g) {

        if (winValue > 0 || lostValue > 0) {
            String message = "1." + MainCanvas.texts.getString("HAND") + "\n";
            if (Game.player.bWin && Game.dealer.bWin) {
                message += MainCanvas.texts.getString("SPLIT_BJ") + "\n";
            } else if (Game.player.bWin && !Game.dealer.bWin) {
                message += MainCanvas.texts.getString("CONGRATULATIONS") + "\n";
                message += MainCanvas.texts.getString("YOU_BET") + PlayerInfo.getCashString(lostValue * 100) + "\n";
                message += MainCanvas.texts.getString("AND_WON") + PlayerInfo.getCashString(winValue) + "\n";
            } else if (!Game.player.bWin && Game.dealer.bWin) {
                message += Resources.replace(MainCanvas.texts.getString("LOST_TEXT"), "X", PlayerInfo.getCashString(lostValue * 100)) + "\n";
            }

            message += "\n2." + MainCanvas.texts.getString("HAND") + "\n";

            if (Game.player.bWin2Hand && Game.dealer.bWin2Hand) {
                message += MainCanvas.texts.getString("SPLIT_BJ") + "\n";

            } else if (Game.player.bWin2Hand && !Game.dealer.bWin2Hand) {
                message += MainCanvas.texts.getString("CONGRATULATIONS") + "\n";
                message += MainCanvas.texts.getString("YOU_BET") + PlayerInfo.getCashString(lostValue * 100) + "\n";
                message += MainCanvas.texts.getString("AND_WON") + PlayerInfo.getCashString(winValue) + "\n";

            } else if (!Game.player.bWin2Hand && Game.dealer.bWin2Hand) {
                message += Resources.replace(MainCanvas.texts.getString("LOST_TEXT"), "X", PlayerInfo.getCashString(lostValue * 100)) + "\n";
            }

            if (Game.player.bWin && Game.player.bWin2Hand) {
                winParticleCounter = 8;
            }

            Resources.prepareDialog(message);
            // cleared, as in paint1HandWin, so the dialog and particles are prepared only once
            winValue = 0;
            lostValue = 0;
        }

        Resources.paintDialog(g, 80);
    }

    /**
     * Level points for the round: `newRoundKeyPr` sets 1 when dealing, `addWin` adds win points,
     * and `RoundOverKeyPr` grants them. `addStatsAfterRound` lets `RoundOverKeyPr` update the
     * statistics once and is then cleared.
     */
    public static int pointsToAdd = 0;
    public static boolean addStatsAfterRound = false;

    public static boolean showNewLevel = false;

    /**
     * Shows the single-hand result. Both win flags set shows the prepared dialog. A player win
     * plays the win sound, prepares the win text and starts eight particle bursts once (guarded by
     * `winValue`). A dealer win prepares the loss text once (guarded by `lostValue`). Neither flag
     * draws a draw dialog.
     */
    public void paint1HandWin(Graphics g) {

        if (Game.player.bWin && Game.dealer.bWin) {
            Resources.paintDialog(g);

            winValue = 0;
            lostValue = 0;

        } else if (Game.player.bWin) {

            if (winValue > 0) {
                SoundManager.playSfx("win.wav", 1.0f);
                Resources.prepareWin(winValue, lostValue * 100);

                winParticleCounter = 8;

                winValue = 0;
                lostValue = 0;
            }
            if (Game.player.haveBJ() && !Game.bEvenMoney) {
                Resources.paintWin(g);
            } else {
                Resources.paintWin(g);
            }
        } else if (Game.dealer.bWin) {
            if (lostValue > 0) {
                SoundManager.playSfx("over.mp3", 1.0f);
                Resources.prepareLost(lostValue * 100);

                lostValue = 0;
            }
            Resources.paintLost(g);

        } else {
            Resources.paintWinDialog(0, Resources.TYPE_DRAW, g);
        }
    }

    public void paintStats(Graphics g) {
    }

    public void paintPause(Graphics g) {
        paintGame(g);
        paintRaster(g);
    }

    public void paintGameLoading(Graphics g) {
    }

    /**
     * Draw order sets the layering: background, table with chips and cards, flying cards, header,
     * hand labels, then buttons on top. The labels are skipped while the first hand returns and
     * after the round. Buttons are not painted in the round-over, game-over, showing and hiding
     * modes.
     */
    public void paintGame(Graphics g) {
        Resources.paintBJBackground(g);
        paintTable(g);
        if (mode == MODE_SEND_CARDS_AWAY) {
            paintCardsAway(g);
        }
        paintUpperSheet(g);
        if (mode != MODE_1ST_HAND_RETURN && mode != MODE_ROUND_OVER) {
            // Both labels appear during the hand change so the slide shows both hands.
            if (Game.player.b2Hands && Game.bPlayingLeftHand || mode == MODE_CHANGING_HANDS) {
                paintHand1Sign(g);
            }

            if (Game.player.b2Hands && !Game.bPlayingLeftHand || mode == MODE_CHANGING_HANDS) {
                paintHand2Sign(g);
            }
        }

        if (
                mode != MODE_ROUND_OVER &&
                mode != MODE_GAME_OVER &&
                mode != MODE_HIDING_BTNS &&
                mode != MODE_SHOWING_BTNS)
         {
            paintBtns(g);
        }

    }

    /**
     * Paints the buttons that apply to the current mode and `old_mode` after resetting
     * `Resources`' button state for this frame. Ids follow the `ACTION_*` values.
     */
    public void paintBtns(Graphics g) {
        boolean highlight = true;
        Resources.resetBtns();

        // In chip selection the left column shows repeat bet (id -1) after the first round and
        // clear bet (id -2) once something is bet. Their highlight is tested against cursor values
        // -2 and -1 respectively, which `chipsTouch` and `chipsKeyPr` use for the same buttons.
        if(mode == MODE_CHIPS){
            if(!Game.firstGame){
                Resources.paintBtn(-1, 0, strRepeatBet1, strRepeatBet2 , iChipSelected == -2, g);
            }
            
            if(iPlayerBet > 0){
                Resources.paintBtn(-2, 0, strClearBet1, strClearBet2 , iChipSelected == -1, g);
            }
        }

        // Before the deal only Deal (slot 3) is shown; it is never highlighted during chip
        // selection, where the chip cursor has focus.
        if (Game.iBet == 0) {

            if (iPlayerBet > 0) {
                if (mode == MODE_CHIPS) {
                    Resources.paintBtn(3, offsetRight, strDeal, false, g);
                } else {
                    Resources.paintBtn(3, offsetRight, strDeal, iSelectedAction == ACTION_3 ? highlight : false, g);
                }
            }

        } else if (old_mode == MODE_NEW_ROUND) {

            if (!Game.firstGame) {
               Resources.paintBtn(-1, offsetLeft, strRepeatBet1, strRepeatBet2, iSelectedAction == -1 ? highlight : false, g);
            }
        } else if (Game.iBet != 0 && (old_mode == MODE_DISTRIBUTION || old_mode == MODE_SPLITTING || old_mode == MODE_CHANGING_HANDS)) {
            if (Game.OPTION_EVEN_MONEY) {
                Resources.paintBtn(0, offsetRight, "EVEN MONEY", iSelectedAction == ACTION_0 ? highlight : false, g);
            }
            if (Game.OPTION_DOUBLE_DOWN) {
                Resources.paintBtn(1, offsetRight, "DOUBLE", "DOWN", iSelectedAction == ACTION_DOUBLE_DOWN ? highlight : false, g);
            }
            Resources.paintBtn(2, offsetRight, strStand, iSelectedAction == ACTION_2 ? highlight : false, g);
            if (Game.OPTION_HIT) {
                Resources.paintBtn(3, offsetRight, strHit, iSelectedAction == ACTION_3 ? highlight : false, g);
            }
            if (Game.OPTION_SPLIT) {
                Resources.paintBtn(4, offsetRight, strSplit, iSelectedAction == ACTION_4 ? highlight : false, g);
            }
            if (Game.OPTION_INSURANCE) {
                Resources.paintBtn(5, offsetRight, "INSURANCE", iSelectedAction == ACTION_INSURANCE ? highlight : false, g);
            }
        } else if (old_mode == MODE_ROUND_OVER) {
            Resources.paintBtn(3, offsetRight, "OK", iSelectedAction != ACTION_3 ? false : highlight, g);
        } else {
            if (Game.iBet != 0 && old_mode == MODE_PLAYER_MOVE && mode != MODE_HIDING_BTNS) {
                if (Game.OPTION_EVEN_MONEY) {
                    Resources.paintBtn(0, offsetRight, "EVEN MONEY", iSelectedAction == ACTION_0 ? highlight : false, g);
                }
                if (Game.OPTION_DOUBLE_DOWN) {
                    Resources.paintBtn(1, offsetRight, "DOUBLE", "DOWN", iSelectedAction == ACTION_DOUBLE_DOWN ? highlight : false, g);
                }

                Resources.paintBtn(2, offsetRight, strStand, iSelectedAction == ACTION_STAND ? highlight : false, g);
                Resources.paintBtn(3, offsetRight, strHit, iSelectedAction == ACTION_HIT ? highlight : false, g);
                if (Game.OPTION_SPLIT) {
                    Resources.paintBtn(4, offsetRight, strSplit, iSelectedAction == ACTION_SPLIT ? highlight : false, g);
                }
                if (Game.OPTION_INSURANCE) {
                    Resources.paintBtn(5, offsetRight, "INSURANCE", iSelectedAction == ACTION_INSURANCE ? highlight : false, g);
                }

            } else if (mode == MODE_HIDING_BTNS) {
                if (old_mode == MODE_PLAYER_MOVE && iSelectedAction == ACTION_INSURANCE) {

                    if (Game.OPTION_EVEN_MONEY) {
                        Resources.paintBtn(0, offsetRight, "EVEN MONEY", iSelectedAction == ACTION_0 ? highlight : false, g);
                    }
                    if (Game.OPTION_DOUBLE_DOWN) {
                        Resources.paintBtn(1, offsetRight, "DOUBLE", "DOWN", iSelectedAction == ACTION_DOUBLE_DOWN ? highlight : false, g);
                    }
                    Resources.paintBtn(2, offsetRight, strStand, iSelectedAction == ACTION_STAND ? highlight : false, g);
                    if (Game.OPTION_SPLIT) {
                        Resources.paintBtn(4, offsetRight, strSplit, iSelectedAction == ACTION_SPLIT ? highlight : false, g);
                    }
                }
            }
        }
    }

    /**
     * Draws each dealt card at its away position and moves it one `CHIP_MOVE_STEP` along its angle
     * per paint. Cards that reached x <= 0 and y <= `iUpperH` are no longer drawn; `update` polls
     * the same test to end `MODE_SEND_CARDS_AWAY`.
     */
    public void paintCardsAway(Graphics g) {

        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        for (int i = 0; i < Game.dealer.iCardsCount; i++) {

            if (Game.dealer.cards[i].isDistributed()) {
                if ((i == 0 && (mode == MODE_DISTRIBUTION || mode == MODE_PLAYER_MOVE)) || mode != MODE_DISTRIBUTION || mode != MODE_PLAYER_MOVE) {
                    switch (Game.dealer.cards[i].getColNr()) {
                        case 0:
                            colorPlus = 2;
                            break;
                        case 1:
                            colorPlus = 3;
                            break;
                        case 2:
                            colorPlus = 1;
                            break;
                        case 3:
                            colorPlus = 0;
                            break;
                    }

                    sprTmpCards.setFrame(Game.dealer.cards[i].getValue() - 1 + colorPlus * 13);
                }

                // `paintGame` calls this only in `MODE_SEND_CARDS_AWAY`, so none of these modes
                // match and every dealer card flies face up.
                if (i != 0
                    && (mode == MODE_DISTRIBUTION
                    || mode == MODE_PLAYER_MOVE
                    || mode == MODE_SPLITTING
                    || (mode == MODE_SHOWING_BTNS && old_mode != MODE_ROUND_OVER)
                    || (mode == MODE_HIDING_BTNS && old_mode != MODE_ROUND_OVER))) {
                    sprTmpCards = Resources.sprCardRub;
                    sprTmpCards.setFrame(0);
                }
                

                if (Game.dealer.cards[i].iXPos_away > 0 || Game.dealer.cards[i].iYPos_away > Resources.iUpperH) {
                    sprTmpCards.setPosition(Game.dealer.cards[i].iXPos_away, Game.dealer.cards[i].iYPos_away);

                    sprTmpCards.paint(g);

                    int tmpX = SinCos.GetRXPosMove(Game.dealer.cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);
                    int tmpY = SinCos.GetRYPosMove(Game.dealer.cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);

                    Game.dealer.cards[i].iXPos_away -= tmpX;
                    Game.dealer.cards[i].iYPos_away -= tmpY;
                }
            }
        }

        // With split hands only the second hand's cards fly away; otherwise the player's cards do.
        if (!Game.player.b2Hands) {
            colorPlus = 0;
            for (int i = 0; i < Game.player.iCardsCount; i++) {
                if (Game.player.cards[i].isDistributed()) {

                    switch (Game.player.cards[i].getColNr()) {
                        case 0:
                            colorPlus = 2;
                            break;
                        case 1:
                            colorPlus = 3;
                            break;
                        case 2:
                            colorPlus = 1;
                            break;
                        case 3:
                            colorPlus = 0;
                            break;
                    }


                    if (Game.player.cards[i].isDistributed()) {

                        sprTmpCards.setFrame(Game.player.cards[i].getValue() - 1 + colorPlus * 13);

                        if (Game.player.cards[i].iXPos_away > 0 || Game.player.cards[i].iYPos_away > Resources.iUpperH) {
                            sprTmpCards.setPosition(Game.player.cards[i].iXPos_away, Game.player.cards[i].iYPos_away);
                            sprTmpCards.paint(g);

                            int tmpX = SinCos.GetRXPosMove(Game.player.cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);
                            int tmpY = SinCos.GetRYPosMove(Game.player.cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);

                            Game.player.cards[i].iXPos_away -= tmpX;
                            Game.player.cards[i].iYPos_away -= tmpY;
                        }
                    }

                }
            }
        } else // 2 ruky
        {
            colorPlus = 0;
            for (int i = 0; i < Game.player.i2HandCardsCount; i++) {
                if (Game.player.hand2Cards[i].isDistributed()) {

                    switch (Game.player.hand2Cards[i].getColNr()) {
                        case 0:
                            colorPlus = 2;
                            break;
                        case 1:
                            colorPlus = 3;
                            break;
                        case 2:
                            colorPlus = 1;
                            break;
                        case 3:
                            colorPlus = 0;
                            break;
                    }


                    if (Game.player.hand2Cards[i].isDistributed()) {
                        sprTmpCards.setFrame(Game.player.hand2Cards[i].getValue() - 1 + colorPlus * 13);

                        if (Game.player.hand2Cards[i].iXPos_away > 0 || Game.player.hand2Cards[i].iYPos_away > Resources.iUpperH) {
                            sprTmpCards.setPosition(Game.player.hand2Cards[i].iXPos_away, Game.player.hand2Cards[i].iYPos_away);
                            sprTmpCards.paint(g);

                            int tmpX = SinCos.GetRXPosMove(Game.player.hand2Cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);
                            int tmpY = SinCos.GetRYPosMove(Game.player.hand2Cards[i].iAngle_away, Resources.CHIP_MOVE_STEP);

                            Game.player.hand2Cards[i].iXPos_away -= tmpX;
                            Game.player.hand2Cards[i].iYPos_away -= tmpY;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the chip holder, deck, shoe, the five chips and the dealt cards, plus the insurance or
     * even-money banner.
     */
    public void paintTable(Graphics g) {
        // chip holder
        int iHolderX = 2;
        // Holder sits above the lower bar: height - `iLowerH` - `iHolderH` - `iHolderW` / 6.
        // Example: height 320, bar 40, holder 150 high and 48 wide gives y 122. `prepareChipMove`,
        // `getChipsTouch` and `isChipsTouch` repeat this formula and must stay in step.
        int iHolderY = (MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - Resources.iHolderW / 6);

        g.drawImage(Resources.imgHolder, iHolderX, iHolderY, 0);

        // deck of cards and dealer's card shoe
        g.drawImage(Resources.imgDeck, 0, Resources.iUpperH, 0);

        g.drawImage(Resources.imgShoe, MainCanvas.WIDTH - Resources.iShoeW, Resources.iUpperH, 0);
        int x, y;

        // chips
        for (int i = 0; i < 5; i++) {
            // Chip i is drawn `CHIPS_1ST_OFFSET` below the holder top plus i * (chip height +
            // `CHIPS_OFFSET`). The selectable sprite set is used while chips can be picked.
            x = iHolderX + (Resources.iHolderW - Resources.iChipsW) / 2;
            y = iHolderY + Resources.CHIPS_1ST_OFFSET;
            if (mode == MODE_CHIPS || mode == MODE_NEW_ROUND) {
                Resources.sprChipsSelected.setFrame(i);
                Resources.sprChipsSelected.setPosition(x, (Resources.iChipsH + Resources.CHIPS_OFFSET) * i + y);
                Resources.sprChipsSelected.paint(g);
            } else {
                Resources.sprChips.setFrame(i);
                Resources.sprChips.setPosition(x, (Resources.iChipsH + Resources.CHIPS_OFFSET) * i + y);
                Resources.sprChips.paint(g);
            }
        }

        // cards
        if (mode != MODE_SEND_CARDS_AWAY) {
            Sprite sprTmpCards = Resources.sprCards;
            int colorPlus = 0;

            int cardsOffset = Resources.iCardW / 4;
            int cardsW = (Game.dealer.iCardsCount - 1) * cardsOffset + Resources.iCardW;

            y = Resources.iUpperH + Resources.iCardW / 3;

            for (int i = 0; i < Game.dealer.iCardsCount; i++) {
                if (Game.dealer.cards[i].isDistributed()) {

                    sprTmpCards = Resources.sprCards;

                    // Since `mode` cannot equal both constants, this test passes in every mode and
                    // the face frame is always chosen first; the hole-card test below then
                    // replaces it when needed.
                    if ((i == 0 && (mode == MODE_DISTRIBUTION || mode == MODE_PLAYER_MOVE))
                        || mode != MODE_DISTRIBUTION || mode != MODE_PLAYER_MOVE) {
                        switch (Game.dealer.cards[i].getColNr()) {
                            case 0:
                                colorPlus = 2;
                                break;
                            case 1:
                                colorPlus = 3;
                                break;
                            case 2:
                                colorPlus = 1;
                                break;
                            case 3:
                                colorPlus = 0;
                                break;
                        }

                        sprTmpCards.setFrame(Game.dealer.cards[i].getValue() - 1 + colorPlus * 13);
                    }

                    // dealer's hole card stays face down
                    if (i != 0
                            && (mode == MODE_DISTRIBUTION
                            || mode == MODE_PLAYER_MOVE
                            || mode == MODE_SPLITTING
                            || (mode == MODE_SHOWING_BTNS && old_mode != MODE_ROUND_OVER)
                            || (mode == MODE_HIDING_BTNS && old_mode != MODE_ROUND_OVER))) {
                        sprTmpCards = Resources.sprCardRub;
                        sprTmpCards.setFrame(0);
                    }

                    // Same row layout as the other card painters: centred row, half a card width
                    // between cards.
                    sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i, y);

                    sprTmpCards.paint(g);
                }

            }
            // During the split and hand change the player's cards are drawn by the slide methods
            // instead.
            if (mode == MODE_SPLITTING || mode == MODE_CHANGING_HANDS) {
            } else {
                if (!Game.player.b2Hands) {
                    paintOneHand(g);
                } else {
                    paintTwoHands(g);
                }

                GFont font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

                // Banner grows one part per paint from `iInsTableParts`, and its text is drawn
                // only at full width. The even-money banner sits lower by half a card plus one
                // part height.
                if (Game.iInsurance > 0 || Game.bEvenMoney) {
                    int iPosX = (MainCanvas.WIDTH - iInsTableParts * Resources.iInfoBGW) / 2;

                    int iPosY = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW;
                    iPosY = iPosY + Resources.iCardH / 2;

                    String sWinMessage = sInsur + ": $" + Game.iInsurance;
                    if (Game.bEvenMoney) {
                        sWinMessage = "EVEN MONEY";
                        iPosY += Resources.iCardH / 2 + Resources.iInfoBGH;
                    }

                    // Height in parts is two font heights divided by the part height, rounded
                    // down, e.g. font 14 with 8-pixel parts gives 3.
                    Resources.paintTableBG(Resources.BJ_WIN_INFO_XPARTS, font.getHeight() * 2 / Resources.iInfoBGH, iPosX, iPosY, g, Resources.sprInfoBG);
                    if (iInsTableParts < Resources.BJ_WIN_INFO_XPARTS) {
                        iInsTableParts++;
                    } else {
                        font.drawString(g, sWinMessage,
                                (MainCanvas.WIDTH - font.stringWidth(sWinMessage)) / 2,
                                iPosY + (font.getHeight() * 2 / Resources.iInfoBGH * Resources.iInfoBGH - font.getHeight()) / 2,
                                20);
                    }
                }
            }
        }
    }

    /**
     * Draws only the hand being played: the player's main cards while the left hand is active,
     * otherwise the second hand's cards, each in its own centred row.
     */
    public void paintTwoHands(Graphics g) {
        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        if (Game.bPlayingLeftHand) {
            int cardsOffset = Resources.iCardW / 4;
            int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
            int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

            for (int i = 0; i < Game.player.iCardsCount; i++) {
                if (Game.player.cards[i].isDistributed()) {

                    switch (Game.player.cards[i].getColNr()) {
                        case 0:
                            colorPlus = 2;
                            break;
                        case 1:
                            colorPlus = 3;
                            break;
                        case 2:
                            colorPlus = 1;
                            break;
                        case 3:
                            colorPlus = 0;
                            break;
                    }

                    if (Game.player.cards[i].isDistributed()) {
                        sprTmpCards.setFrame(Game.player.cards[i].getValue() - 1 + colorPlus * 13);
                        sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i, y);

                        sprTmpCards.paint(g);
                    }
                }

            }
        } else {
            int cardsOffset = Resources.iCardW / 4;
            int cardsW = (Game.player.i2HandCardsCount - 1) * cardsOffset + Resources.iCardW;
            int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

            for (int i = 0; i < Game.player.i2HandCardsCount; i++) {
                if (Game.player.hand2Cards[i].isDistributed()) {

                    switch (Game.player.hand2Cards[i].getColNr()) {
                        case 0:
                            colorPlus = 2;
                            break;
                        case 1:
                            colorPlus = 3;
                            break;
                        case 2:
                            colorPlus = 1;
                            break;
                        case 3:
                            colorPlus = 0;
                            break;
                    }

                    if (Game.player.hand2Cards[i].isDistributed()) {
                        sprTmpCards.setFrame(Game.player.hand2Cards[i].getValue() - 1 + colorPlus * 13);
                        sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i, y);

                        sprTmpCards.paint(g);
                    }
                }

            }
        }
    }

    /**
     * Draws the single hand's dealt cards in a centred row on the player's line.
     */
    public void paintOneHand(Graphics g) {

        // player's cards
        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        int cardsOffset = Resources.iCardW / 4;
        int cardsW = (Game.player.iCardsCount - 1) * cardsOffset + Resources.iCardW;
        int y = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 + Resources.iCardW / 3;

        for (int i = 0; i < Game.player.iCardsCount; i++) {
            if (Game.player.cards[i].isDistributed()) {

                switch (Game.player.cards[i].getColNr()) {
                    case 0:
                        colorPlus = 2;
                        break;
                    case 1:
                        colorPlus = 3;
                        break;
                    case 2:
                        colorPlus = 1;
                        break;
                    case 3:
                        colorPlus = 0;
                        break;
                }

                if (Game.player.cards[i].isDistributed()) {
                    sprTmpCards.setFrame(Game.player.cards[i].getValue() - 1 + colorPlus * 13);
                    sprTmpCards.setPosition((MainCanvas.WIDTH - cardsW) / 2 + Resources.iCardW / 2 * i, y);

                    sprTmpCards.paint(g);
                }
            }

        }
    }

    /**
     * Moves the flying card one step toward its target and hands it over on landing. During the
     * deal, counts 0 and 2 go to the player and 1 and 3 to the dealer, which alternates the cards.
     * In the player's turn cards go to the player and in the dealer's turn to the dealer. The
     * coordinates advance once before drawing and once after, so each paint moves the card two
     * steps.
     */
    public void paintCardDistribution(Graphics g) {
        int iDefinedPositionX = 0;
        int iDefinedPositionY = 0;
        int deltaX = 0;
        int deltaY = 0;
        
        if (iDistributionX == MainCanvas.WIDTH && iDistributionY == Resources.iUpperH) {
            actualCard = generateCard();
        }

        int cardsCount = Game.dealer.iCardsCount + Game.player.iCardsCount;

        //karta patri hracovi
        if ((mode == MODE_DISTRIBUTION && (cardsCount == 0
                || cardsCount == 2) || mode == MODE_PLAYER_MOVE)) {

            if (!Game.player.b2Hands) {

                iDefinedPositionX = (MainCanvas.WIDTH - Resources.iCardW) / 2;
                iDefinedPositionY = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 * 2;

                deltaX = Resources.iCardW / 2;
                deltaY = Resources.iCardH / 8;

                // Screens of 310..330 by 230..250 pixels use a smaller vertical step so the card
                // lands on the shorter table.
                if (MainCanvas.WIDTH <= 330 && MainCanvas.WIDTH >= 310 && MainCanvas.HEIGHT <= 250 && MainCanvas.HEIGHT >= 230) {
                    deltaX = Resources.iCardW / 2;
                    deltaY = Resources.iCardH / 16;
                }
            } else if (Game.bPlayingLeftHand) {
                iDefinedPositionX = (MainCanvas.WIDTH - Resources.iCardW) / 2;
                iDefinedPositionY = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 * 2;

                deltaX = Resources.iCardW / 4;
                deltaY = Resources.iCardW / 8;

                if (MainCanvas.WIDTH <= 330 && MainCanvas.WIDTH >= 310 && MainCanvas.HEIGHT <= 250 && MainCanvas.HEIGHT >= 230) {
                    deltaX = Resources.iCardW / 4;
                    deltaY = Resources.iCardW / 16;
                }
            } else {
                iDefinedPositionX = (MainCanvas.WIDTH - Resources.iCardW) / 2;
                iDefinedPositionY = Resources.iUpperH + Resources.iCardH + Resources.iCardW / 3 * 2;

                deltaX = Resources.iCardH / 2;
                deltaY = Resources.iCardH / 8;

                if (MainCanvas.WIDTH <= 330 && MainCanvas.WIDTH >= 310 && MainCanvas.HEIGHT <= 250 && MainCanvas.HEIGHT >= 230) {
                    deltaX = Resources.iCardW / 2;
                    deltaY = Resources.iCardW / 12;
                }
            }
        }
        if ((mode == MODE_DISTRIBUTION && (cardsCount == 1
                || cardsCount == 3) || mode == MODE_DEALER_MOVE)) {
            // dealera
            iDefinedPositionX = (MainCanvas.WIDTH - Resources.iCardW) / 2;
            iDefinedPositionY = Resources.iUpperH + Resources.iCardW / 3;

            deltaX = Resources.iCardW / 2;
            deltaY = Resources.iCardW / 2;

            if (MainCanvas.WIDTH <= 330 && MainCanvas.WIDTH >= 310 && MainCanvas.HEIGHT <= 250 && MainCanvas.HEIGHT >= 230) {
                deltaX = Resources.iCardW / 2;
                deltaY = Resources.iCardW / 3;
            }
        }
        iDistributionX -= deltaX;
        iDistributionY += deltaY;

        Sprite sprTmpCards = Resources.sprCards;
        int colorPlus = 0;

        switch (actualCard.getColNr()) {
            case 0:
                colorPlus = 2;
                break;
            case 1:
                colorPlus = 3;
                break;
            case 2:
                colorPlus = 1;
                break;
            case 3:
                colorPlus = 0;
                break;
        }

        sprTmpCards.setFrame(actualCard.getValue() - 1 + colorPlus * 13);
        // The fourth card of the deal, the dealer's second, flies face down as the hole card.
        if (mode == MODE_DISTRIBUTION && cardsCount == 3) {
            sprTmpCards = Resources.sprCardRub;
            sprTmpCards.setFrame(0);
        }

        sprTmpCards.setPosition(iDistributionX, iDistributionY);

        sprTmpCards.paint(g);


        boolean bReachedX = false;
        boolean bReachedY = false;

        if (iDistributionX > iDefinedPositionX) {
            iDistributionX -= deltaX;
        }

        if (iDistributionX <= iDefinedPositionX) {
            bReachedX = true;
            iDistributionX = iDefinedPositionX;
        }

        if (iDistributionY < iDefinedPositionY) {
            iDistributionY += deltaY;
        }

        if (iDistributionY >= iDefinedPositionY) {
            bReachedY = true;
            iDistributionY = iDefinedPositionY;
        }

        // Landing: plays the card sound, adds the card to the right hand and resets the flight
        // point, so the next request draws a new card. Clearing `bSendNewCard` releases the
        // double-down wait and lets the dealer's turn check totals again.
        if (bReachedX && bReachedY) {
            SoundManager.playSfx("cardflip2.wav", 1.0f);

            if ((mode == MODE_DISTRIBUTION && (cardsCount == 0
                    || cardsCount == 2) || mode == MODE_PLAYER_MOVE)) {
                Game.player.receiveCard(actualCard);
            }

            if ((mode == MODE_DISTRIBUTION && (cardsCount == 1
                    || cardsCount == 3) || mode == MODE_DEALER_MOVE)) {
                Game.dealer.receiveCard(actualCard);
            }

            resetDistributionCoordinates();
            bSendNewCard = false;
        }
    }

    /**
     * Empty body.
     */
    public static void nextPlayer() {
    }

    /**
     * Handles a key: inactive soft keys are ignored, and any key dismisses the maximum-bet
     * warning. Up and down become flags for `updateMenuMove`, except in overlays and tutorial 3.
     * The left soft key is sent again as the 5 key, and the right soft key opens the pause menu
     * unless a tutorial dialog is up. Other keys go to the current mode's handler.
     */
    public void keyPressed(int k) {
        if (Keys.isFKLeftCode(k) && !Resources.leftFKactive) {
            k = Keys.KEY_NULL;
        }

        if (Keys.isFKRightCode(k) && !Resources.rightFKactive) {
            k = Keys.KEY_NULL;
        }

        maxBetCounter = 0;

        if (mode != MODE_TUTORIAL && mode != MODE_PAUSE && mode != MODE_MENU_TUTORIAL
            && mode != MODE_PROFILE && !(mode == MODE_PLAYER_MOVE && PlayerInfo.bBJTutorial3)) {
            if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, k)) {
                menuMoveUp = true;
            } else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, k)) {
                menuMoveDown = true;
            }
        }

        if (Keys.isFKLeftCode(k)) {
            // The left soft key acts as the 5 key, which the handlers treat as select.
            keyPressed(Keys.KEY_NUM5_CODE);
        } else {
            if (Keys.isFKRightCode(k) && mode != MODE_PAUSE) {
                if (!((mode == MODE_CHIPS && (PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2))
                    || (mode == MODE_PLAYER_MOVE && PlayerInfo.bBJTutorial3))) {

                    invokeGameMenu();
                }
            } else {

                switch (mode) {
                    case MODE_NEW_ROUND:
                        newRoundKeyPr(k);
                        break;
                    case MODE_PLAYER_MOVE:

                        if (PlayerInfo.bBJTutorial3) {
                            if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k) || Keys.isFKLeftCode(k)) {
                                PlayerInfo.bBJTutorial3 = false;
                            }
                        } else {
                            playerMoveKeyPr(k);
                        }
                        break;
                    case MODE_ROUND_OVER:
                        RoundOverKeyPr(k);
                        break;
                    case MODE_PAUSE:
                        PauseKeyPr(k);
                        break;
                    case MODE_GAME_OVER:
                        keyPrGameOver(k);
                        break;
                    case MODE_RESTART:
                        restartKeyPr(k);
                        break;
                    case MODE_TUTORIAL:
                        tutorialKeyPr(k);
                        break;
                    case MODE_MENU_TUTORIAL:
                        tutorialMenuKeyPr(k);
                        break;
                    case MODE_PROFILE:
                        keyPressedProfile(k);
                        break;
                    case MODE_CHIPS:
                        // The chip tutorials chain: confirming tutorial 1 shows tutorial 2,
                        // confirming 2 shows tutorial 3. Chips can be picked only once both are
                        // done.
                        if (PlayerInfo.bBJTutorial1) {
                            if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k) || Keys.isFKLeftCode(k)) {
                                PlayerInfo.bBJTutorial1 = false;
                                Resources.prepareDialog(MainCanvas.texts.getString("BJ_TUTORIAL_2_TOUCH"));
                            }
                        } else if (PlayerInfo.bBJTutorial2) {
                            if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k) || Keys.isFKLeftCode(k)) {
                                PlayerInfo.bBJTutorial2 = false;
                                Resources.prepareDialog(MainCanvas.texts.getString("BJ_TUTORIAL_3_TOUCH"));
                            }
                        } else {
                            chipsKeyPr(k);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Only the right soft key acts here: it returns to the pause menu and drops the prepared
     * profile text.
     */
    public void keyPressedProfile(int k) {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k) || Keys.isFKLeftCode(k)) {
        } else if (Keys.isFKRightCode(k)) {
            mode = MODE_PAUSE;
            Resources.preparedText = null;
        }
    }

    public void restartKeyPr(int k) {
    }

    /**
     * Any key leaves game over: points and bet are cleared, then the hide step from round over
     * clears the table and sends the cards away.
     */
    public void keyPrGameOver(int k) {
        pointsToAdd = 0;
        iPlayerBet = 0;
        old_mode = MODE_ROUND_OVER;
        mode = MODE_HIDING_BTNS;
    }

    /**
     * Handles the key after a round. A first press that crosses a level shows the level dialog,
     * and the next press hides it and starts a new round. A balance at or below the level's
     * overdraft limit / 100 instead ends in game over with the overdraft penalty.
     */
    public void RoundOverKeyPr(int k) {
        int win;

        if (Game.player.bWin) {
            if (Game.player.haveBJ()) {
                // Win used for the biggest-win statistic: blackjack pays twice the bet plus
                // `getHalf`, a normal win twice the bet, a loss 0, and a push the bet back.
                // Example: bet 20 with blackjack gives 40 + 10 = 50.
                win = Game.player.iActualBet * 2 + getHalf(Game.player.iActualBet);
            } else {
                win = Game.player.iActualBet * 2;
            }
        } else if (Game.dealer.bWin) {
            win = 0;
        } else {
            win = Game.player.iActualBet;
        }

        // Statistics are updated once per round; rounds with a win flag on both sides change
        // neither count.
        if (addStatsAfterRound) {
            if ((Game.player.bWin || Game.player.bWin2Hand) && (!Game.dealer.bWin && !Game.dealer.bWin2Hand)) {
                PlayerInfo.iBJWins++;
            } else if ((!Game.player.bWin && !Game.player.bWin2Hand) && (Game.dealer.bWin || Game.dealer.bWin2Hand)) {
                PlayerInfo.iBJLost++;
            } else if ((Game.player.bWin || Game.player.bWin2Hand) && (Game.dealer.bWin || Game.dealer.bWin2Hand)) {
            }

            addStatsAfterRound = false;

            if (win > PlayerInfo.iBJBiggestWin) {
                PlayerInfo.iBJBiggestWin = win;
            }
        }

        if (PlayerInfo.addPoints(pointsToAdd)) {
            SoundManager.playSfx("novy-level1.wav", 1.0f);
            tr("SHOW NEW LEVEL");
            // A level that brings a new talisman also starts luck particles and loads its image
            // for the header.
            if (Resources.isNewTalisman(PlayerInfo.getLevel())) {
                ScreenGameBJ.luckParticleCounter = 8;
                loadLuckImage(PlayerInfo.getLevel());
            }

            showNewLevel = true;
            pointsToAdd = 0;
            iBlinkLuck = 30;
        } else {
            if (showNewLevel) {
                showNewLevel = false;
                iPlayerBet = 0;
                old_mode = mode;
                mode = MODE_HIDING_BTNS;

            } else {
                if (PlayerInfo.getIntBalance() <= PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel())/100) {
                    tr("GAME OVER");
                    pointsToAdd = 0;

                    PlayerInfo.overdraftPenalty();

                    mode = MODE_GAME_OVER;
                } else {
                    tr("START NEW ROUND");
                    pointsToAdd = 0;
                    iPlayerBet = 0;
                    old_mode = mode;
                    mode = MODE_HIDING_BTNS;
                }
            }
        }
    }

    /**
     * Pause menu actions. Quit saves the game under "B", frees this screen's resources and
     * switches to the main menu screen; `paintPaused` stays set while the screens are swapped.
     */
    public void PauseKeyPr(int k) {

        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k)) {
            if (Resources.iSelectedMenu == Resources.MENU_ITEM_RESUME) {
                mode = old_mode;
            } else if (Resources.iSelectedMenu == Resources.MENU_ITEM_HELP) {
                Resources.prepareDialog(strTutorial);
                mode = MODE_MENU_TUTORIAL;
            } else if (Resources.iSelectedMenu == Resources.MENU_ITEM_PROFILE) {
                Resources.prepareProfile();
                mode = MODE_PROFILE;
            } else if (Resources.iSelectedMenu == Resources.MENU_ITEM_SOUND) {
                Resources.changeSound();
            } else if (Resources.iSelectedMenu == Resources.MENU_ITEM_QUIT) {

                MainCanvas.state.saveGame("B");

                canvas.paintPaused = true;
                afterHide();
                MainCanvas.activeScreen = new ScreenMenu(canvas, ScreenMenu.MODE_MAINMENU, 0,
                        0, 0);

                Keys.resetAllPressedKeysAndActions();

                MainCanvas.activeScreen.beforeShow();

                canvas.paintPaused = false;

                canvas.repaint();
                canvas.serviceRepaints();

            }
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, k)) {
            Resources.moveMenuUp();
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, k)) {
            Resources.moveMenuDown();
        }
    }

    /**
     * Fire confirms the highlight. Hit only requests a card and keeps the buttons; any other
     * action hides them first, and `afterPlayerMove` applies it when the hide ends. A split is
     * counted here for the statistics.
     */
    public void playerMoveKeyPr(int k) {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k) || Keys.isActionGeneratedByKey(12, k)) {
            if (iSelectedAction == ACTION_4) {
                PlayerInfo.iBJSplit++;
            }

            if (iSelectedAction == ACTION_3) {
                bSendNewCard = true;
            } else {
                old_mode = MODE_PLAYER_MOVE;
                mode = MODE_HIDING_BTNS;
            }
        }
    }

    /**
     * Forwards to the instruction scroller in `Resources`.
     */
    public void keyPrTutorial() {
        Resources.updateInstMove();
    }

    /**
     * Fire closes the tutorial and shows the buttons.
     */
    public void tutorialKeyPr(int k) {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k)) {
            mode = MODE_SHOWING_BTNS;
        }
    }

    /**
     * Only the right soft key leaves help, back to the pause menu.
     */
    public void tutorialMenuKeyPr(int k) {
        if (Keys.isFKRightCode(k)) {
            mode = MODE_PAUSE;
        }
    }

    /**
     * Chip selection keys. Fire on clear refunds the whole bet. Fire on repeat refunds it and
     * takes the last bet again, or shows the no-money warning if that fails. Fire on a chip adds
     * it through `addBet`, and Right moves to Deal once something is bet.
     */
    public void chipsKeyPr(int k) {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k)) {

            if (iChipSelected == -1) {
                PlayerInfo.addMoney(iPlayerBet * 100);
                iPlayerBet = 0;
                iChipSelected = 0;

            } else if (iChipSelected == -2) {
                PlayerInfo.addMoney(iPlayerBet * 100);
                if (PlayerInfo.takeMoney(iLastBet * 100)) {
                    iPlayerBet = iLastBet;
                    mode = MODE_NEW_ROUND;
                } else {
                    iPlayerBet = 0;
                    noMoneyCounter = 20;
                }
            } else {
                addBet();
            }
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, k)) {
            if (iPlayerBet > 0) {
                mode = MODE_NEW_ROUND;
                iSelectedAction = ACTION_3;
            }
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, k)) {
            // Up cycles 4..0, then clear (-1, only with a bet), then repeat (-2, only after the
            // first round), then back to 4. Example with a bet after the first round: 0 goes to
            // -1, -1 to -2, -2 to 4.
            if(iChipSelected > 0){
                iChipSelected--;
            }else{
                if(iChipSelected == 0 && iPlayerBet > 0){
                    iChipSelected = -1;
                }else{
                    if(Game.firstGame){
                        iChipSelected = 4;
                    }else{
                        if(iChipSelected == -2){
                            iChipSelected = 4;
                        }else{
                            iChipSelected = -2;
                        }
                    }
                }
            }
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, k)) {
            // Down goes the other way: 4 goes to -2 after the first round (or to -1 / 0 in the
            // first), -2 goes to -1, or to 0 with no bet, and -1 goes to 0.
            if(iChipSelected < 4){
                if(iChipSelected == -2 && iPlayerBet == 0){
                    iChipSelected = 0;
                }else{
                    iChipSelected++;
                }
            }else{
                if(Game.firstGame){
                    if(iPlayerBet > 0){
                        iChipSelected = -1;
                    }else{
                        iChipSelected = 0;
                    }
                }else{
                    iChipSelected = -2;
                }
            }
        }
    }

    /**
     * Fire on Deal fixes the bet: `Game.iBet` and the player's bet are set, and the buttons are
     * hidden from `MODE_NEW_ROUND`. It also records the last bet, gives one point and updates
     * games played and the highest wager.
     */
    public void newRoundKeyPr(int k) {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, k)) {
            if (iSelectedAction == ACTION_3) {

                compareHands = true;
                winValue = 0;

                Game.iBet = iPlayerBet;
                Game.player.addBet(iPlayerBet);
                old_mode = MODE_NEW_ROUND;
                mode = MODE_HIDING_BTNS;
                Game.firstGame = false;
                iLastBet = iPlayerBet;
                pointsToAdd = 1;
                PlayerInfo.iBJGamesPlayed++;
                if (iPlayerBet > PlayerInfo.iBJHighestWager) {
                    PlayerInfo.iBJHighestWager = iPlayerBet;
                }
            }

            // Chip actions are -7..-3, so this range covers all five chips.
            if (iSelectedAction >= ACTION_CH50 && iSelectedAction <= ACTION_CH1) {
                prepareChipMove();
            }

            if (iSelectedAction == ACTION_M2) {
                // Resets the bet to 20 and refunds the rest, e.g. a bet of 75 returns 55 * 100 to
                // the balance.
                PlayerInfo.addMoney((iPlayerBet - 20) * 100);
                iPlayerBet = 20;
                mode = MODE_HIDING_BTNS;
                iSelectedAction = ACTION_3;
            }
        } else if (Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, k)) {
            tr("idem na chip");
            mode = MODE_CHIPS;
            iChipSelected = 0;
        }
    }

    /**
     * Places the chip at its holder slot and aims it at the centre of the bet area. It sets
     * `MODE_PUTTING_CHIP` and then restores `old_mode` before `addBet`, so the chip's value is
     * added in this call. A bet of exactly 20 stores `MODE_SHOWING_BTNS` as the mode to return to.
     */
    public void prepareChipMove() {
        int iHolderX = 2;
        int iHolderY = (MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - Resources.iHolderW / 6);

        for (int i = 0; i < 5; i++) {
            int x = iHolderX + (Resources.iHolderW - Resources.iChipsW) / 2;
            int y = iHolderY + Resources.CHIPS_1ST_OFFSET;

            if (iSelectedAction == ACTION_CH1 - i) {
                iXChip = x;
                iYChip = (Resources.iChipsH + Resources.CHIPS_OFFSET) * i + y;
            }
        }
        old_mode = mode;

        mode = MODE_PUTTING_CHIP;

        if (iPlayerBet == 20) {
            old_mode = MODE_SHOWING_BTNS;
        }

        int dx = Math.abs(iXChip - (Resources.BET_AREA_LEFT + (Resources.BET_AREA_WIDTH / 2) - Resources.iChipsW / 2));
        int dy = Math.abs(iYChip - (Resources.BET_AREA_TOP + (Resources.BET_AREA_HEIGHT / 2) - Resources.iChipsH / 2));

        int dist = (int) Math.sqrt(dx * dx + dy * dy);

        angle = SinCos.GetSinAngle(dx, dist);

        mode = old_mode;

        addBet();
    }

    /**
     * Records a win: `value` goes straight to `PlayerInfo.addMoney` (already in balance units, not
     * multiplied by 100 like bets) and also adds to `winValue` and the level points.
     */
    public static void addWin(int value) {
        winValue += value;
        pointsToAdd += PlayerInfo.getWinPoints(value);
        PlayerInfo.addMoney(value);
    }

    /**
     * Resets `iWaitTime` to the default.
     */
    public void continuePlaying() {
        iWaitTime = DEFAULT_WAIT_TIME;
    }

    /**
     * Any release stops the hold-to-repeat bet change.
     */
    public void keyReleased(int keyCode) {
        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;
    }

    /**
     * While any blackjack tutorial is open, drags scroll its text; help and profile scroll the
     * same way.
     */
    public void pointerDragged(int x, int y) {

        if(PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2 || PlayerInfo.bBJTutorial3){
            Resources.pointerDraggedInstructions(x, y);
        }

        switch (mode) {
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
                Resources.pointerDraggedInstructions(x, y);
                break;
        }
    }

    /**
     * Routes a touch by mode after clearing `Resources.fnTouch`. While a tutorial is open, a touch
     * outside the function areas goes to the instruction text.
     */
    public void pointerPressed(int x, int y) {
        Resources.fnTouch = false;
        if((PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2 || PlayerInfo.bBJTutorial3) && !Resources.gameFnTouch(x, y)){
            Resources.pointerPressedInstructions(x, y);
        }
        
        switch (mode) {
            case MODE_NEW_ROUND:
                newRoundTouch(x, y);
                break;
            case MODE_PLAYER_MOVE:

                playerMoveTouch(x, y);
                break;
            case MODE_ROUND_OVER:
            case MODE_GAME_OVER:
                Resources.gameFnTouch(x, y);
                break;
            case MODE_PAUSE:
                if(!Resources.gameFnTouch(x, y)){
                    Resources.gameMenuTouch(x, y);
                }
                break;
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
                if(!Resources.gameFnTouch(x, y)){
                    Resources.pointerPressedInstructions(x, y);
                }
                break;
            case MODE_CHIPS:
                chipsTouch(x, y);
                break;
        }
    }

    /**
     * A touch on a shown right-column button selects it and is handled as a 5 key press, so touch
     * and keys share one path; the + 2 turns the id into a slot index.
     */
    public void playerMoveTouch(int x, int y) {
        if(!Resources.gameFnTouch(x, y)){
        int btn = Resources.getBtnTouch(x, y);
        if (btn != Resources.INT_NULL) {
            if (btn > -1 && Resources.isBtnShown[btn + 2]) {
                iSelectedAction = btn;
                keyPressed(Keys.KEY_NUM5_CODE);
            }
        }
        }
    }
    
    /**
     * Touching a left button sets the chip cursor (button -1 is repeat, cursor -2; button -2 is
     * clear, cursor -1). Touching a right button switches to `MODE_NEW_ROUND`, and touching the
     * holder picks the chip there. Each touch is then confirmed as a 5 key press.
     */
    public void chipsTouch(int x, int y) {
                if(!Resources.gameFnTouch(x, y)){
        int btn = Resources.getBtnTouch(x, y);
        if(btn != Resources.INT_NULL){
            if (btn < 0 && Resources.isBtnLeftShown[btn + 2]) {
                if (btn == -1) {
                    iChipSelected = -2;
                } else {
                    iChipSelected = -1;
                }
                keyPressed(Keys.KEY_NUM5_CODE);
            } else {
                if (btn > -1 && Resources.isBtnShown[btn + 2]) {
                    mode = MODE_NEW_ROUND;
                    iSelectedAction = btn;
                    keyPressed(Keys.KEY_NUM5_CODE);
                }
            }
        }else{
                if (isChipsTouch(x, y)){
                    if (getChipsTouch(x, y) >= 0 && getChipsTouch(x, y) < 5) {
                        iChipSelected = getChipsTouch(x, y);
                        keyPressed(Keys.KEY_NUM5_CODE);
                    }
                }
        }
                }
    }

    /**
     * Like `chipsTouch`, but left buttons and holder touches switch back to chip selection first,
     * because this mode handles only Deal and bet keys.
     */
    public void newRoundTouch(int x, int y) {
            if(!Resources.gameFnTouch(x, y)){
        int btn = Resources.getBtnTouch(x, y);
        if(btn != Resources.INT_NULL){
            if (btn < 0 && Resources.isBtnLeftShown[btn + 2]) {
                mode = MODE_CHIPS;
                if (btn == -1) {
                    iChipSelected = -2;
                } else {
                    iChipSelected = -1;
                }
                keyPressed(Keys.KEY_NUM5_CODE);
            } else {
                if (btn > -1 && Resources.isBtnShown[btn + 2]) {
                    iSelectedAction = btn;
                    keyPressed(Keys.KEY_NUM5_CODE);
                }
            }
        }else{
        if (isChipsTouch(x, y) && getChipsTouch(x, y) < 5) {
                mode = MODE_CHIPS;
                iChipSelected = getChipsTouch(x, y);
                keyPressed(Keys.KEY_NUM5_CODE);
            }
        }
            }
    }

    /**
     * Holder height is split in five equal bands, one per chip, e.g. holder 150 gives bands of 30,
     * so y 65 below the top is band 2 (chip value 10). Points above the holder give negative
     * bands, so callers check `isChipsTouch` first.
     */
    public int getChipsTouch(int x, int y) {

        int iHolderPart = Resources.iHolderH / 5;
        int iHolderY = (MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - Resources.iHolderW / 6);

        Resources.tr("chip touch" + (y - iHolderY) / iHolderPart);
        return (y - iHolderY) / iHolderPart;
    }

    /**
     * Bounds are inclusive on all four sides.
     */
    public boolean isChipsTouch(int x, int y) {
        int iHolderX = 2;
        int iHolderY = (MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - Resources.iHolderW / 6);

        return x >= iHolderX && x <= iHolderX + Resources.iHolderW && y >= iHolderY && y <= iHolderY + Resources.iHolderH;
    }
    
    /**
     * Ends tutorial drags and stops hold-to-repeat on every release.
     */
    public void pointerReleased(int x, int y) {
        if(PlayerInfo.bBJTutorial1 || PlayerInfo.bBJTutorial2 || PlayerInfo.bBJTutorial3){
            Resources.pointerReleasedInstructions(x, y);
        }

        switch (mode) {
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
                Resources.pointerReleasedInstructions(x, y);
                break;
        }

        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;

    }

    public int getActualMode() {
        return mode;
    }

    /**
     * Frees what `loadgraphics` loaded, the luck image and the shared game resources, then asks
     * for garbage collection.
     */
    public void afterHide() {
        Resources.freeImages(new int[]{
            Resources.IMG_DOTTED,
            Resources.IMG_MNU_HAND,
        });

        Resources.freeSprites(new int[]{
            Resources.SPR_BUTTON_SELECTED,
            Resources.SPR_BUTTON_UNSELECTED,
            Resources.SPR_LUCK_STAR,
            Resources.SPR_STARS,});

        Resources.freeGFont(Resources.GFONT_GAME_RED);

        imgLuck = null;

        Resources.freeAllGamesResources();
        Resources.freeGameBJResources();

        System.gc();
    }
    public static int startMusic = 0;

    /**
     * Stops any playing sound; the game music starts after 10 updates.
     */
    public void beforeShow() {
        canvas.soundManager.Stop();

        startMusic = 10;
    }

    public void beforeInterruption() {
    }

    /**
     * After an interruption music is scheduled again if sound is on, and the game stops in the
     * pause menu.
     */
    public void afterInterruption() {

        if (canvas.soundManager.IsSoundOn()) {
            startMusic = 10;
        }

        invokeGameMenu();
    }

    /**
     * Has an empty body, so trace messages passed to it have no effect.
     */
    public static void tr(String s) {
    }
    public static Image imgLuck;

    /**
     * The old image is dropped and collected before the new one is created, so both are never held
     * together. If loading throws, `imgLuck` stays null and `paintUpperSheet` skips drawing it.
     */
    public static void loadLuckImage(int PlayerLevel) {
        try {
            imgLuck = null;

            System.gc();
            imgLuck = Image.createImage(Resources.getGraphicsDir() + Resources.getLuckImage(PlayerLevel));

            tr("Loading luck image " + Resources.getGraphicsDir() + Resources.getLuckImage(PlayerLevel));
        } catch (Exception e) {
            tr("Error loading luck image " + Resources.getGraphicsDir() + Resources.getLuckImage(PlayerLevel));
        }
    }

    /**
     * Draws the header: tiled background, luck star and talisman, two text rows, the title, and
     * the balance and bet values. The tile count (width / tile width + 1) covers a final partial
     * tile.
     */
    public void paintUpperSheet(Graphics g) {
        // `+` binds tighter than `<<`, so the upper row sits 2 * (text area height + offset) above
        // the table and the lower row one such step. Example: `iUpperH` 80, area 20, offset 2:
        // rows at 36 and 58.
        int item1Y = Resources.iUpperH - (Resources.iUSTextAreaH + Resources.STATUS_BAR_OFFSET << 1);
        int item2Y = Resources.iUpperH - Resources.iUSTextAreaH - Resources.STATUS_BAR_OFFSET;
        // Centres the text vertically in the area: (area height - font height) / 2, since
        // subtraction is applied before the shift.
        int itemFontOff = Resources.iUSTextAreaH - Resources.resGFonts[Resources.GFONT_GAME_WHITE].getHeight() >> 1;

        int i = 0;

        for (i = 0; i < canvas.WIDTH / Resources.iUpperW + 1; i++) {
            g.drawImage(Resources.imgUpperSheet, Resources.iUpperW * i, 0, 0);
        }
    
        if(Resources.resSprs[Resources.SPR_LUCK_STAR] != null){
            if (ScreenGameBJ.iBlinkLuck > 0) {
                // The star alternates frames every two updates while `iBlinkLuck` lasts.
                Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame((int) (ScreenGameBJ.runCounter / 2 % 2));
                ScreenGameBJ.iBlinkLuck--;
            } else {
                Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame(0);
            }

            Resources.resSprs[Resources.SPR_LUCK_STAR].setPosition(MainCanvas.WIDTH - Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth(), 0);
            Resources.resSprs[Resources.SPR_LUCK_STAR].paint(g);
        }

        if (PlayerInfo.getLevel() > 0 && ScreenGameBJ.imgLuck != null) {
            g.drawImage(ScreenGameBJ.imgLuck, MainCanvas.WIDTH - (Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth() >> 1), (Resources.resSprs[Resources.SPR_LUCK_STAR].getHeight() >> 1), 96);
        }

        for (i = 0; i < Resources.GAME_TEXT_AREA_PARTS; i++) {
            if (i == 0) {
                Resources.sprUSTextArea.setFrame(0);
            } else {
                if (i == Resources.GAME_TEXT_AREA_PARTS - 1) {
                    Resources.sprUSTextArea.setFrame(2);
                } else {
                    Resources.sprUSTextArea.setFrame(1);
                }
            }

            Resources.sprUSTextArea.setPosition(((MainCanvas.WIDTH - (Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS)) >> 1) + (Resources.iUSTextAreaW * i), item1Y);
            Resources.sprUSTextArea.paint(g);

            Resources.sprUSTextArea.setPosition(((MainCanvas.WIDTH - (Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS)) >> 1) + (Resources.iUSTextAreaW * i), item2Y);
            Resources.sprUSTextArea.paint(g);
        }

        GFont font = Resources.resGFonts[Resources.GFONT_GAME_BIG];
        
        // At 360 by 480 the title uses the white font instead of the big one.
        if(MainCanvas.WIDTH == 360 && MainCanvas.HEIGHT ==480){
            Resources.resGFonts[Resources.GFONT_GAME_WHITE].drawString(g, strBlackjack, (MainCanvas.WIDTH - font.stringWidth(strBlackjack)) >> 1, Resources.GAME_CAPTION_TOP, 20);
        }else{
            Resources.resGFonts[Resources.GFONT_GAME_BIG].drawString(g, strBlackjack, (MainCanvas.WIDTH - font.stringWidth(strBlackjack)) >> 1, Resources.GAME_CAPTION_TOP, 20);
        }

        GFont font1 = Resources.resGFonts[Resources.GFONT_GAME_WHITE];
        int first = item1Y + itemFontOff;
        int second = item2Y + itemFontOff;
        font1.drawString(g, strBalance, Resources.GAME_CAPTION_OFFSET, first, 20);
        font1.drawString(g, strBet, Resources.GAME_CAPTION_OFFSET, second, 20);

        font1 = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
        font1.drawString(g, PlayerInfo.getBalance(), (MainCanvas.WIDTH - font1.stringWidth(PlayerInfo.getBalance())) >> 1, first, 20);

        sb.setLength(0);
        sb.append("$ ");
        sb.append(iPlayerBet);
        font1.drawString(g, sb.toString(), (MainCanvas.WIDTH - font1.stringWidth(sb.toString())) >> 1, second, 20);
    }

    /**
     * Set by `keyPressed`, applied and cleared by `updateMenuMove` in the next `update`, so each
     * press moves the highlight at most once.
     */
    public static boolean menuMoveUp = false;
    public static boolean menuMoveDown = false;
    
}
