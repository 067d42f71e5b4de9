/*
 * Runs the roulette screen as a state machine keyed on the static mode field. update advances
 * per-tick counters (spin, result display, camera scroll, particles, warnings), paint draws layers
 * chosen by mode, and keyReleased and the pointer handlers send input to the keyPressed* method
 * for the current mode. Bets live in four parallel static arrays indexed by slot, with actualBetID
 * as the slot being edited; placing, chip stacking, refunds, evaluation and painting all read
 * those arrays. Money moves through PlayerInfo at 100 times the bet units used here. beforeShow
 * must run before update and paint, because it loads the resources, allocates numStat and the bet
 * arrays, and computes the layout.
 */
package com.mitevik.rul;

import com.mitevik.GFont;
import com.mitevik.IScreen;
import com.mitevik.Keys;
import com.mitevik.MainCanvas;
import com.mitevik.Particles;
import com.mitevik.PlayerInfo;
import com.mitevik.RandomNum;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.SoundManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Almost all game state is static, so a new instance built with newGame false keeps the current
 * mode, bets and counters. Only the layout, statistics geometry and cached texts live on the
 * instance.
 */
public class ScreenGameRul implements IScreen
{
    // game modes
    final static int MODE_LOADING_RES = 0;
    /**
     * Reached only from MODE_LOADING_RES in update. update does nothing in this mode, and paint
     * draws the table with passive controls.
     */
    final static int MODE_NEW_ROUND = 1;
    /**
     * Set by invokeGameMenu, which saves the mode to return to in lastMode. update does not add
     * frame time to timeBuffer while this mode is active, so the played-time counter stops.
     */
    final static int MODE_PAUSE = 6;
    /**
     * paint draws only the statistics panel and passive controls in this mode, and update does
     * nothing for it.
     */
    final static int MODE_STATISTICS = 7;
    final static int MODE_RESTART = 10;

    /**
     * Colour ids double as sprite frame indices for the statistics cells in paintStatItem, so
     * their values must match the frame order of resSprs[Resources.SPR_STAT_ITEM].
     */
    public final static int RED = 2;
    public final static int BLACK = 1;
    public final static int GREEN = 0;

    /**
     * Bet type ids index iMaxBet. getBetType maps a slot's grid position to one of these ids, and
     * the chip and max-bet handlers use that id to look up the stake cap.
     */
    public static final int BET_STRAIGHT = 0;
    public static final int BET_SPLIT = 1;
    public static final int BET_STREET = 2;
    public static final int BET_CORNER = 3;
    public static final int BET_SIX_NUMBER = 4;
    public static final int BET_COLUMN = 5;
    public static final int BET_DOZEN = 6;
    /**
     * Covers the even-money outside bets, and is also the fallback that getBetType returns for any
     * position it does not recognise.
     */
    public static final int BET_OTHER = 7;
    // ---------------------------------------------------------------------------------------
    public static int           iPlayerBet;
    /**
     * Eight caps indexed by the BET_ constants. setMaxBets replaces the array on every call, so
     * the caps always follow the player's current level.
     */
    public static int[]         iMaxBet;
    
    /**
     * Frames left to show the maximum-bet panel. It is set to 20 when a chip would push a stake
     * over its cap, counted down in update, and triggers a repaint when it reaches zero so the
     * panel disappears.
     */
    public static int           iShowMaxWarning = 0;
    
    /**
     * Highlighted betting-menu action, from ACTION_1 to ACTION_5. ACTION_5 has no fire handler,
     * but while it is selected updateStats slides the statistics panel fully open.
     */
    private static int          iSelectedAction;
    
    /**
     * Read by the dispatch switches in update, paint, keyReleased and the pointer handlers, so
     * changing it in a handler takes effect on the next tick.
     */
    public static int           mode;
    public static int           LAST_MODE;
    /**
     * Number of whole seconds that waiter blocks for. continuePlaying resets it to
     * DEFAULT_WAIT_TIME.
     */
    public  static int          iWaitTime;
    public static int           DEFAULT_WAIT_TIME = 2;
    /**
     * Counts ticks from 0 up to 50 in MODE_SHOW_NUM. At 49 the win particles start. At 50 the win
     * or loss dialog is drawn and keyPressedShowNum accepts the confirming key.
     */
    public static int           resultCounter = 0;
    
    /**
     * Values 0 to 4 index chipValue. ACTION_M1 selects the clear-bet button and ACTION_M2 the
     * max-bet button on the left-hand side.
     */
    public static int           chipSelect = 0;
    /**
     * The cursor uses half-cell coordinates on the number grid. Even x 0, 2, 4 and even y 0 to 22
     * are number cells; odd values lie on the lines between them. x -1 is the street and line
     * lane, x -2 the dozens, x -4 the outside bets, y -2 the zero, and y 24 the column bets.
     */
    public static int           betSelectX = 0;
    /**
     * Example: the start position (2,11) has even x and odd y, so it is the split between
     * getNumFromGrid(2,11) = 5*3+1+1 = 17 and 20.
     */
    public static int           betSelectY = 0;
    /**
     * Payout of the last spin in bet units, stake included. It is reset when the wheel is spun,
     * accumulated by evaluateBets, and credited as totalWin*100 in addPointsAndCheckLevel.
     */
    public static int           totalWin = 0;
    /**
     * Kept so update can request a canvas repaint, and so quitting can pause painting while the
     * screen is swapped.
     */
    private static MainCanvas   canvas;
    
    /**
     * The ITEM_ values are compared with Resources.iSelectedMenu. The ACTION_ values double as
     * button ids: the negative ones are the left-hand clear and max buttons, and bettingTouch adds
     * 2 to a button id to index the shown-button arrays, so -2 maps to 0.
     */
    final static int            ITEM_CONTINUE = 0, ITEM_HELP = 1, ITEM_PROFILE = 2,
                                MODE_TUTORIAL = 18, MODE_MENU_TUTORIAL = 19, 	MODE_OVERDRAFT = 20, MODE_PROFILE = 21,
                                ACTION_0 = 0, ACTION_1 = 1, ACTION_2 = 2, ACTION_3 = 3, ACTION_4 = 4, ACTION_5 = 5, ACTION_M1 = -1, ACTION_M2 = -2,
                                MODE_SHOW_NUM = 17, MODE_PLACING_BET = 14, MODE_SPIN = 16, MODE_CHIPS = 13,
                                MODE_BETTING_MENU = 15;
    /**
     * Number of bet slots. INT_NULL marks a cleared slot or a missing match, and paintTableBG also
     * uses it to mean "no fill colour".
     */
    public final static int     MAX_BETS = 100, INT_NULL = -9999;
    
    /**
     * All three offsets are set to four button widths whenever the game resources are loaded.
     */
    public static int           offsetLeft;
    public static int           offsetRight;
    public static int           offsetNone;
    
    /**
     * Chip denominations in bet units. The index is also the chip sprite frame and the value
     * stored in betSkin; placing a chip takes value*100 from PlayerInfo.
     */
    public static int[]         chipValue = {1, 5, 10, 25, 50};
    
    /**
     * Saved when continuing to the next bet and reset to INT_NULL on spin.
     */
    public static int           previousBet = INT_NULL;
    /**
     * Chip frame of the slot that was left when Continue moved on to the next slot. Spinning
     * resets it to INT_NULL.
     */
    public static int           previousBetFrame = 0;
    
    /**
     * Stake on the slot being edited, in bet units, shown in the upper bar. It is zeroed whenever
     * a new slot starts, a bet is cleared, or the round ends.
     */
    public static int           actualBet = 0;
    /**
     * Advanced by the Continue action up to MAX_BETS - 1, stepped back by clearLastBet, and reset
     * to 0 by resetBets and clearAllBets.
     */
    public static int           actualBetID = 0;
    
    /**
     * Parallel arrays for each slot: grid position, chip frame and stake. A slot that was never
     * used holds zeros, so it reads as position (0,0) with stake 0; evaluateBets and getTotalBet
     * then add nothing for it. A cleared slot holds INT_NULL in all four arrays.
     */
    public static int[]         betX, betY, betSkin, betValue;
    public static boolean       bSendNewCard;
    
    /**
     * Ticks spent in MODE_SPIN. The number is drawn when this reaches 50, and the counter is then
     * reset.
     */
    public static int           spinCounter = 0;
    /**
     * Result of the last spin. It indexes numStat and is drawn by paintResultNum.
     */
    public static int           randomNum = 0;
    /**
     * lastMode is the mode that the pause menu returns to.
     */
    private static int          lastMode = 0, iSelectedSubMenuItem = -1;
    /**
     * Tick count since the screen was created. It paces particle bursts and picks the animation
     * frames of the wheel and the luck star.
     */
    public static long          runCounter = 0;
    
    /**
     * Luck particle bursts still to emit. update creates one on every fifth tick, so a value of 8
     * spreads over 40 ticks.
     */
    public static int           luckParticleCounter = 0;
    
    /**
     * Talisman image for the current level, drawn over the luck star. It stays null if loading
     * fails and is released in afterHide.
     */
    public static Image         imgLuck;
    
    /**
     * Hit count for each result 0 to 36. It is reallocated to zeros in beforeShow and incremented
     * once per spin.
     */
    public static int[]         numStat;
    /**
     * Count of paints during which the luck star alternates frames. paintUpperSheet decrements it,
     * so it counts paints rather than ticks.
     */
    public static int           iBlinkLuck = 0;
    
    /**
     * Win particle bursts still to emit. update creates them on ticks where (runCounter+3)%5 is 0,
     * which is a different phase from the luck bursts.
     */
    public static int           winParticleCounter = 0;
    /**
     * Set by paintWinDialog to the vertical centre of the win sprite.
     */
    public static int           winParticleY = 0;
    
    /**
     * Ticks to keep the "no money" notice on screen. It is set to 20 when a charge fails, and its
     * expiry triggers a repaint.
     */
    public static int           noMoneyCounter = 0;
    
    /**
     * True after a confirm that raised the level. paintResultNum then draws the level dialog
     * instead of the win or loss dialog.
     */
    public static boolean       showNewLevel = false;
    /**
     * Points earned by the last spin, computed at evaluation. They are applied only when the
     * player confirms the result in keyPressedShowNum.
     */
    public static int           pointsToAdd = 0;
    /**
     * Tick countdown before music starts. beforeShow and afterInterruption set it to 10, and
     * update starts the music at zero when sound is on.
     */
    public static int           startMusic = 0;

    /**
     * Text of the dialog shown when the balance falls to the overdraft limit.
     */
    public String               strOverdraft = "GAME OVER SCREEN";

    /**
     * Statistics panel geometry, filled by calculateValues from the SPR_STAT_ sprites. statX slides
     * between the collapsed and expanded positions.
     */
    int                         sprStatBgW,
                                sprStatBgH,
                                sprStatItemW,
                                sprStatItemH,
                                sprStatColorW,
                                sprStatColorH,
                                statW,
                                statX = 0, statY, red = 0, black = 0, itemsX, itemsY, itemsYOff, id, valueOffset;
    /**
     * Set by a touch on the stats tab. While true, updateStats keeps the panel expanded and the
     * next touch in bettingTouch hides it.
     */
    boolean                     showStats = false;

    // -----------------------------------------------------
    public String               tutorialStr = "";
    /**
     * Milliseconds of play collected toward the next whole second of iRouletteTimePlayed.
     */
    long                        timeBuffer = 0;
    /**
     * Dirty flag. update calls canvas.repaint only when this is set, then clears it.
     */
    public boolean              repaint = true;
    /**
     * Filled on the first paintUpperSheet call from Resources.resGFonts and reused afterwards.
     */
    GFont                       upperSheetFont = null, upperSheetFontPurple = null;
    /**
     * Reused for number strings in the paint methods so that painting does not build new buffers
     * each frame.
     */
    StringBuffer                sb = new StringBuffer();
    /**
     * Wheel, table and background geometry computed in beforeShow. cameraMove is a vertical scroll
     * offset added to the background, the wheel, the table, the bets and the cursor.
     */
    public int                  rulX = 0, rulY = 0, rulW = 0, rulH = 0, numW = 0, numH = 0, numX = 0, numY = 0,
                                tableH = 0, cameraMove = 0, bgW = 0, bgH = 0;
    /**
     * Scroll animations run by update on each tick until moveToNums or moveToRul clears its own
     * flag.
     */
    public boolean              moveToNums = false, moveToRul = false;
    // texts
    String                      strRoulette = null, strBalance = null, strBet = null, strSum = null, strClearBet1 = null, strClearBet2 = null,
                                strMaxBet1 = null, strMaxBet2 = null, strContinue = null, strSpinWheel1 = null, strSpinWheel2 = null,
                                strClearAllBets1 = null, strClearAllBets2 = null, strClearLastBet1 = null, strClearLastBet2 = null;
                                
    /**
     * These three are cleared on every key release and pointer release.
     */
    static public boolean       bMinusPressed;
    static public boolean       bPlusPressed;
    static public int           iKeyPressedDelay;
    
    // ---------------------------------------------------------------------------------------
    public ScreenGameRul(MainCanvas mainCanvas, boolean newGame)
    {
        System.out.println("> ScreenGame.ScreenGame()");
        System.out.println("screengameRul");
        // Stored in a static field so the static parts of the screen share the canvas.
        canvas = mainCanvas;
        
        // Set from the current button width here, and set again after resources load, both in
        // loadGame and in the MODE_LOADING_RES step.
        offsetLeft = (Resources.iBtnW * 4);
        offsetRight = (Resources.iBtnW * 4);
        offsetNone = (Resources.iBtnW * 4);
        
        // A new game defers resource loading to the first update tick through MODE_LOADING_RES.
        // Otherwise the resources load now and mode keeps its static value.
        if(newGame) mode = MODE_LOADING_RES;
        else
        {
            loadGame();
        }
    }
    /**
     * Called from the constructor and from beforeShow. The offsets are recomputed after loading,
     * from the button width then held in Resources.
     */
    public void loadGame()
    {
        Resources.loadGameRulResources();
        
        offsetLeft = (Resources.iBtnW * 4);
        offsetRight = (Resources.iBtnW * 4);
        offsetNone = (Resources.iBtnW * 4);
    }
    
    public String getActualModeName()
    {
        return "Screen game";
    }
    /**
     * lastMode is not overwritten when the current mode is already a menu overlay (pause, profile
     * or menu tutorial). This way, leaving the pause menu returns to the game mode and never to an
     * overlay.
     */
    public void invokeGameMenu()
    {
        // Each opening starts with the first menu item selected.
        Resources.iSelectedMenu = 0;
        if (mode != MODE_PAUSE && mode != MODE_PROFILE && mode != MODE_MENU_TUTORIAL) lastMode = mode;
        mode = MODE_PAUSE;
    }
    // ----------------------------------------------------------------------------------------
    public static void setMaxBets()
    {
        int level = PlayerInfo.getLevel();
        iMaxBet = new int[8];
        if (level < 5)
        {
            iMaxBet[BET_STRAIGHT] = 10;
            iMaxBet[BET_SPLIT] = 20;
            iMaxBet[BET_STREET] = 25;
            iMaxBet[BET_CORNER] = 30;
            iMaxBet[BET_SIX_NUMBER] = 40;
            iMaxBet[BET_COLUMN] = 80;
            iMaxBet[BET_DOZEN] = 80;
            iMaxBet[BET_OTHER] = 150;
        }
        else if (level < 10)
        {
            iMaxBet[BET_STRAIGHT] = 15;
            iMaxBet[BET_SPLIT] = 25;
            iMaxBet[BET_STREET] = 30;
            iMaxBet[BET_CORNER] = 35;
            iMaxBet[BET_SIX_NUMBER] = 45;
            iMaxBet[BET_COLUMN] = 90;
            iMaxBet[BET_DOZEN] = 90;
            iMaxBet[BET_OTHER] = 175;
        }
        else if (level < 15)
        {
            iMaxBet[BET_STRAIGHT] = 20;
            iMaxBet[BET_SPLIT] = 30;
            iMaxBet[BET_STREET] = 35;
            iMaxBet[BET_CORNER] = 40;
            iMaxBet[BET_SIX_NUMBER] = 50;
            iMaxBet[BET_COLUMN] = 100;
            iMaxBet[BET_DOZEN] = 100;
            iMaxBet[BET_OTHER] = 200;
        }
        else if (level < 20)
        {
            iMaxBet[BET_STRAIGHT] = 25;
            iMaxBet[BET_SPLIT] = 35;
            iMaxBet[BET_STREET] = 40;
            iMaxBet[BET_CORNER] = 45;
            iMaxBet[BET_SIX_NUMBER] = 55;
            iMaxBet[BET_COLUMN] = 110;
            iMaxBet[BET_DOZEN] = 110;
            iMaxBet[BET_OTHER] = 215;
        }
        else if (level < 25)
        {
            iMaxBet[BET_STRAIGHT] = 30;
            iMaxBet[BET_SPLIT] = 40;
            iMaxBet[BET_STREET] = 45;
            iMaxBet[BET_CORNER] = 50;
            iMaxBet[BET_SIX_NUMBER] = 60;
            iMaxBet[BET_COLUMN] = 120;
            iMaxBet[BET_DOZEN] = 120;
            iMaxBet[BET_OTHER] = 250;
        }
        else
        {
            iMaxBet[BET_STRAIGHT] = 100;
            iMaxBet[BET_SPLIT] = 200;
            iMaxBet[BET_STREET] = 210;
            iMaxBet[BET_CORNER] = 220;
            iMaxBet[BET_SIX_NUMBER] = 250;
            iMaxBet[BET_COLUMN] = 300;
            iMaxBet[BET_DOZEN] = 300;
            iMaxBet[BET_OTHER] = 500;
        }
    }
    // ----------------------------------------------------------------------------------------
    public static void loadLuckImage(int level)
    {
        try
        {
            imgLuck = null;
            System.gc();
            
            imgLuck = Image.createImage(Resources.getGraphicsDir()+Resources.getLuckImage(level));
            Resources.tr("Loading luck image " + Resources.getGraphicsDir() + Resources.getLuckImage(level));
        }
        catch (Exception e)
        {
            Resources.tr("Error loading luck image " + Resources.getGraphicsDir() + Resources.getLuckImage(level));
        }
    }
    // ----------------------------------------------------------------------------------------
    public static int getMaxBet(int betType)
    {
        setMaxBets();
        return iMaxBet[betType];
    }
    // ----------------------------------------------------------------------------------------
    public void updateTableMove()
    {
        if (!moveToNums && !moveToRul)
        {
            if (numY + cameraMove < Resources.iUpperH && betSelectY <= 7)
            {
                cameraMove++;
                repaint();
            }
            if ((numY + numH + cameraMove) > (MainCanvas.HEIGHT - Resources.iLowerH) && betSelectY >= 14)
            {
                cameraMove--;
                repaint();
            }
        }
    }
    // ----------------------------------------------------------------------------------------
    public void handleDialogMove()
    {
        if (Resources.updateInstMove()) repaint();
    }
    // ----------------------------------------------------------------------------------------
    public void update(long lastRunLength)
    {
        runCounter++;
        
        if(mode != MODE_PAUSE) timeBuffer += lastRunLength;
		
		// Example: a buffer of 1040 adds one second and keeps 40 ms. At most one second is counted
		// per tick.
		if(timeBuffer > 1000)
		{
            PlayerInfo.iRouletteTimePlayed++;
			timeBuffer %= 1000;
		}
        
        // The countdown gives the screen a few ticks to settle before music begins. If sound is
        // off, the counter simply runs out.
        if(startMusic > 0)
        {
            startMusic--;
            if(startMusic == 0 && MainCanvas.soundManager.IsSoundOn()) Resources.playMusic();
        }
        
        // One luck burst every fifth tick while bursts remain, so they appear in a stream rather
        // than all at once.
        if(luckParticleCounter > 0 && (runCounter % 5) == 0)
        {
            Resources.createLuckParticles();
            luckParticleCounter--;
        }
        // Win bursts need a positive win and are drawn only in the result mode. The counter still
        // runs down in other modes.
        if(winParticleCounter > 0 && totalWin > 0 && ((runCounter + 3) % 5) == 0)
        {
            if (mode == MODE_SHOW_NUM) Resources.createWinParticles(Resources.winParticleY);
            winParticleCounter--;
        }
        
        // The scroll animations run regardless of mode. A spin therefore scrolls the camera to the
        // wheel while the spin counter is already counting.
        if (moveToNums)
        {
            moveToNums();
            this.repaint();
        }
        else if (moveToRul)
        {
            moveToRul();
            this.repaint();
        }
        
        switch (mode)
        {
            // LOADING RESOURCES ----------------------------------------------------------------------------------------------------
            case MODE_LOADING_RES:
                // Loads the game resources that a new game skipped in the constructor, sets the
                // offsets from the loaded button width, and then moves to MODE_NEW_ROUND.
                Resources.loadGameRulResources();
                offsetLeft = (Resources.iBtnW * 4);
                offsetRight = (Resources.iBtnW * 4);
                offsetNone = (Resources.iBtnW * 4);
                mode = MODE_NEW_ROUND;
                break;
            // NEW ROUND ------------------------------------------------------------------------------------------------------------
            case MODE_NEW_ROUND:
                break;
            // STATISTICS -----------------------------------------------------------------------------------------------------------
             
            case MODE_STATISTICS:
                break;
                
            // PLACING BET --------------------------------------------------
            case MODE_PLACING_BET:
                // The dialog scrolls only while the first two tutorial steps are open; the table
                // still follows the cursor.
                if(PlayerInfo.bRouletteTutorial1 || PlayerInfo.bRouletteTutorial2) handleDialogMove();
                updateTableMove();
                break;
                
            // WAITING FOR NEW NUM --------------------------------------------------------------------
            case MODE_SPIN:
                spinCounter++;
                if(spinCounter == 50)
                {
                    // The drawn number is used directly as an index into numStat's 37 entries and
                    // into evaluateBets.
                    randomNum = RandomNum.getRandomUInt(37);
                    numStat[randomNum]++;
                    // The result box images and font are loaded only when needed. IMG_RESULT_NUM is
                    // released again after the result is confirmed.
                    Resources.loadImage(Resources.IMG_RESULT_NUM);
                    Resources.loadImage(Resources.IMG_RESULT_BALL);
                    Resources.loadGFont(Resources.GFONT_NUM);
                    Resources.tr("random num = "+randomNum);
                    // Evaluation runs before the result is displayed: totalWin, the money credit
                    // and pointsToAdd are all set before MODE_SHOW_NUM begins.
                    evaluateBets(randomNum);
                    resultCounter = 0;
                    mode = MODE_SHOW_NUM;
                    spinCounter = 0;
                }
                repaint();
                break;
            // SHOWING RANDOM NUM  --------------------------------------------------------------------------
            case MODE_SHOW_NUM:
                // Capped at 50, so the checks below each fire only once per result.
                if(resultCounter < 50) resultCounter++;
                if(resultCounter == 49)
                {
                    // Win particles start one tick before the dialog appears.
                    winParticleCounter = 8;
                }
                // One repaint at 50 brings up the win or loss dialog.
                if(resultCounter == 50) repaint();
                break;

            // CHIPS -----------------------------------------------------------------------------------
            case MODE_CHIPS:
                // Both chip modes slide the statistics panel toward its target position on each
                // tick.
                if(PlayerInfo.bRouletteTutorial3) handleDialogMove();
                updateStats();
                break;

            case MODE_BETTING_MENU:
                if(PlayerInfo.bRouletteTutorial3) handleDialogMove();
                updateStats();
                break;

            // ------------------------------------------------------------------------------------------------------------------------
            // TUTORIAL ---------------------------------------------------------------------------------------------------------------------
            // ------------------------------------------------------------------------------------------------------------------------
            case MODE_TUTORIAL:
                // The tutorial, menu-tutorial and profile modes only scroll their dialog text.
                handleDialogMove();
                break;
            case MODE_MENU_TUTORIAL:
                handleDialogMove();
                break;
            case MODE_PROFILE:
                handleDialogMove();
                break;
        }
        // A repaint is requested whenever any particle is still alive, so particle animation keeps
        // the screen refreshing.
        checkActiveParticles();
        Particles.update();
        
        // A repaint is requested when a notice expires, so it is removed from the screen.
        if(noMoneyCounter > 0)
        {
            noMoneyCounter--;
            if(noMoneyCounter == 0) repaint();
        }
        if(iShowMaxWarning > 0)
        {
            iShowMaxWarning--;
            if(iShowMaxWarning == 0) repaint();
        }
        // Nothing is redrawn on ticks where nothing changed.
        if (repaint) canvas.repaint();
        repaint = false;
    }
    // ----------------------------------------------------------------------------------------
    public void checkActiveParticles()
    {
        if (Particles.checkActive()) repaint = true;
    }
    // ----------------------------------------------------------------------------------------
    public void repaint()
    {
        repaint = true;
    }
    // ----------------------------------------------------------------------------------------
    public boolean isEndOfGame()
    {
        return false;
    }
    // ----------------------------------------------------------------------------------------
    public static void waiter()
    {
        int startSecond = (int) System.currentTimeMillis() / 1000;
        int nowSecond = (int) System.currentTimeMillis() / 1000;
        while(nowSecond - startSecond < iWaitTime)
        {
            nowSecond = (int) System.currentTimeMillis() / 1000;
        }
    }
    
    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    // PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT PAINT
    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    public void paint(Graphics g)
    {
        // paint main content of game
        switch (mode)
        {
            // MODE LOADING RESOURCES ---------------------------------------------------------------------------------------------
            case MODE_LOADING_RES:
                paintGameLoading(g);
                break;
            // MODE NEW ROUND ---------------------------------------------------------------------------------------------
            case MODE_NEW_ROUND:
                paintGame(g);
                Resources.paintControls(g, 0);
                break;

            // PAUSE ------------------------------------------------------------------------------------------------------
            case MODE_PAUSE:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintControls(g, 3);
                Resources.paintGameMenu(g);
                break;

            // STATISTICS ------------------------------------------------------------------------------------------------------
            case MODE_STATISTICS:
                paintStats(g);
                Resources.paintControls(g, 0);
                break;

            // CHIPS ------------------------------------------------------------------------------------------------------
            case MODE_CHIPS:
                // The statistics panel and the max-bet warning are drawn over the table, and the
                // tutorial dialog over both.
                paintGame(g);
                paintStats(g);
                paintMaxWarning(g);
                if(PlayerInfo.bRouletteTutorial3)
                {
                    Resources.paintDialog(g);
                    Resources.paintControls(g, 1);
                }
                else Resources.paintControls(g, 2);
                break;

            // PLACING BET ------------------------------------------------------------------------------------------------------
            case MODE_PLACING_BET:
                paintGame(g);
                // Only the bet-placing mode draws the cursor hand and the virtual pad.
                paintNumGrid(g);
                if(PlayerInfo.bRouletteTutorial1 || PlayerInfo.bRouletteTutorial2)
                {
                    Resources.paintDialog(g);
                    Resources.paintControls(g, 1);
                }
                else Resources.paintControls(g, 2);
                break;

            // BETTING MENU ------------------------------------------------------------------------------------------------------
            case MODE_BETTING_MENU:
                paintGame(g);
                Resources.paintControls(g, 2);
                paintStats(g);
                break;

            // WAITING FOR NEW NUM --------------------------------------------------------------------
            case MODE_SPIN:
                paintGame(g);
                Resources.paintControls(g, 0);
                break;
            // SHOWING RANDOM NUM  --------------------------------------------------------------------------
            case MODE_SHOW_NUM:
                paintGame(g);
                Resources.paintControls(g, 0);
                // The result box is drawn after the controls so it covers them.
                paintResultNum(g);
                break;

            // ------------------------------------------------------------------------------------------------------------------------
            // TUTORIAL ---------------------------------------------------------------------------------------------------------------------
            // ------------------------------------------------------------------------------------------------------------------------
            case MODE_TUTORIAL:
                paintGame(g);
                Resources.paintControls(g, 1);
                Resources.paintDialog(g);
                break;
            case MODE_MENU_TUTORIAL:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintControls(g, 3);
                Resources.paintDialog(g);
                break;
            case MODE_OVERDRAFT:
                paintGame(g);
                Resources.paintControls(g, 0);
                Resources.paintDialog(g);
                break;
            case MODE_PROFILE:
                paintGame(g);
                Resources.paintShadow(g);
                Resources.paintControls(g, 3);
                Resources.paintProfile(g);
                break;
        }
        
        if(noMoneyCounter > 0)
        {
            Resources.paintNoMoney(g);
        }
        Particles.paint(g);
    }
    // ----------------------------------------------------------------------------------------
    public void paintTableBG(int x, int y, int w, int h, Sprite spr, int bgColor, Graphics g)
    {
        g.setClip(spr.getWidth() + x, 0, (w - (spr.getWidth() << 1)), MainCanvas.HEIGHT);
        int i;
        for (i = 0; i < (w / spr.getWidth()); i++)
        {
            spr.setFrame(1);
            spr.setPosition(spr.getWidth() * i + x, y);
            spr.paint(g);
            spr.setFrame(7);
            spr.setPosition(spr.getWidth() * i + x, y + h - spr.getHeight());
            spr.paint(g);
        }
        // The side edges use a clip that spans the full width but excludes the top and bottom
        // corner rows.
        g.setClip(0, spr.getHeight() + y, MainCanvas.WIDTH, (h - (spr.getHeight() << 1)));
        for (i = 0; i < (h / spr.getHeight()); i++)
        {
            spr.setFrame(3);
            spr.setPosition(x, spr.getHeight() * i + y);
            spr.paint(g);
            spr.setFrame(5);
            spr.setPosition(x + w - spr.getWidth(), spr.getHeight() * i + y);
            spr.paint(g);
        }

        // The clip is restored to the whole screen before the corners are drawn, and it stays that
        // way for later drawing.
        g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
        spr.setFrame(0);
        spr.setPosition(x, y);
        spr.paint(g);
        spr.setFrame(2);
        spr.setPosition(x + w - spr.getWidth(), y);
        spr.paint(g);
        spr.setFrame(6);
        spr.setPosition(x, y + h - spr.getHeight());
        spr.paint(g);
        spr.setFrame(8);
        spr.setPosition(x + w - spr.getWidth(), y + h - spr.getHeight());
        spr.paint(g);
        // paint background
        if (bgColor != INT_NULL)
        {
            g.setColor(bgColor);
            g.fillRect(spr.getWidth() + x, spr.getHeight() + y, w - (spr.getWidth() << 1), h - (spr.getHeight() << 1));
        }
    }
    // ----------------------------------------------------------------------------------------
    public void calculateValues()
    {
        sprStatBgW = Resources.resSprs[Resources.SPR_STAT_BG].getWidth();
        sprStatItemW = Resources.resSprs[Resources.SPR_STAT_ITEM].getWidth();
        sprStatColorW = Resources.resSprs[Resources.SPR_STAT_COLOR].getWidth();
        sprStatBgH = Resources.resSprs[Resources.SPR_STAT_BG].getHeight();
        sprStatItemH = Resources.resSprs[Resources.SPR_STAT_ITEM].getHeight();
        sprStatColorH = Resources.resSprs[Resources.SPR_STAT_COLOR].getHeight();
        statW = sprStatBgW + (sprStatItemW * 13) + sprStatColorW;
    }
    // ----------------------------------------------------------------------------------------
    public void updateStats()
    {
        if(iSelectedAction != ACTION_5 && !showStats)
		{
			if(statX < (MainCanvas.WIDTH - sprStatBgW))
			{
				statX += sprStatBgW;

				if(statX > (MainCanvas.WIDTH - sprStatBgW))
				{
					statX = (MainCanvas.WIDTH - sprStatBgW);
				}
				repaint();
			}
			else statX = (MainCanvas.WIDTH - sprStatBgW);
		}
		else
		{
			if(statX > (MainCanvas.WIDTH - statW))
			{
				statX -= sprStatBgW;

				if(statX < (MainCanvas.WIDTH - statW))
				{
					statX = (MainCanvas.WIDTH - statW);
				}
				repaint();
			}
			else statX = (MainCanvas.WIDTH - statW);
		}
	}
    // ----------------------------------------------------------------------------------------
    public void paintStats(Graphics g)
	{
		red = 0;
		black = 0;
        statY = getTopBarH() + (((Resources.getBtnY(4) - getTopBarH()) - sprStatBgH) >> 1);
		itemsYOff = (sprStatBgH - sprStatItemH * 3) / 10;
		itemsY = statY + ((sprStatBgH - (sprStatItemH * 3 + itemsYOff * 2)) >> 1);
		itemsX = statX + sprStatBgW + sprStatItemW;

		Resources.resSprs[Resources.SPR_STAT_BG].setFrame(0);
		Resources.resSprs[Resources.SPR_STAT_BG].setPosition(statX, statY);
		Resources.resSprs[Resources.SPR_STAT_BG].paint(g);

		// The body is drawn only once the panel has slid past its collapsed position; a collapsed
		// panel shows only the tab.
		if(statX < (MainCanvas.WIDTH - sprStatBgW))
		{
			Resources.resSprs[Resources.SPR_STAT_BG].setFrame(1);
			for(int i = 0; i < statW / sprStatBgW; i++)
			{
				Resources.resSprs[Resources.SPR_STAT_BG].setPosition(statX + (i + 1) * sprStatBgW, statY);
				Resources.resSprs[Resources.SPR_STAT_BG].paint(g);
			}
			// Zero is drawn in the middle row, in the column just before the twelve numbered
			// columns.
			paintStatItem(0, itemsX - sprStatItemW, itemsY + sprStatItemH + itemsYOff, 0, numStat[0], g);

			for(int i = 0; i < 12; i++)
			{
				// Column i holds 3i+1 on the top row, 3i+2 in the middle and 3i+3 at the bottom.
				// Example: i = 0 gives 1, 2, 3 and i = 11 gives 34, 35, 36.
				id = i * 3 + 1;
				if(isRed(id)) red = red + numStat[id];
				else black = black + numStat[id];
				paintStatItem((isRed(id) ? RED : BLACK), itemsX + sprStatItemW * i, itemsY, id, numStat[id], g);
				id = i * 3 + 2;
				if(isRed(id)) red = red + numStat[id];
				else black = black + numStat[id];
				paintStatItem((isRed(id) ? RED : BLACK), itemsX + sprStatItemW * i, itemsY + sprStatItemH + itemsYOff, id, numStat[id], g);
				id = i * 3 + 3;
				if(isRed(id)) red = red + numStat[id];
				else black = black + numStat[id];
				paintStatItem((isRed(id) ? RED : BLACK), itemsX + sprStatItemW * i, itemsY + (sprStatItemH + itemsYOff) * 2, id, numStat[id], g);
			}
			// The total is drawn five sixths of the way down its colour box. The red box is
			// aligned with the top row, and the black box with the bottom of the last row.
			valueOffset = sprStatColorH - sprStatColorH / 6;
			Resources.resSprs[Resources.SPR_STAT_COLOR].setFrame(0);
			Resources.resSprs[Resources.SPR_STAT_COLOR].setPosition(itemsX + sprStatItemW * 12, itemsY);
			Resources.resSprs[Resources.SPR_STAT_COLOR].paint(g);
			Resources.resGFonts[Resources.GFONT_NUM_WHITE].drawString(g, red + "", itemsX + sprStatItemW * 12 + (sprStatColorW >> 1), itemsY + valueOffset, 96);

			Resources.resSprs[Resources.SPR_STAT_COLOR].setFrame(1);
			Resources.resSprs[Resources.SPR_STAT_COLOR].setPosition(itemsX + sprStatItemW * 12, itemsY + (sprStatItemH * 3 + itemsYOff * 2) - sprStatColorH);
			Resources.resSprs[Resources.SPR_STAT_COLOR].paint(g);
			Resources.resGFonts[Resources.GFONT_NUM_WHITE].drawString(g, black + "", itemsX + sprStatItemW * 12 + (sprStatColorW >> 1), itemsY + (sprStatItemH * 3 + itemsYOff * 2) - sprStatColorH + valueOffset, 96);
		}
	}
    // ----------------------------------------------------------------------------------------
    public void paintStatItem(int color, int x, int y, int num, int hits, Graphics g)
	{
		// Stays at font 0 if color matches none of the three colour ids.
		int font = 0;
		Resources.resSprs[Resources.SPR_STAT_ITEM].setFrame(color);
		Resources.resSprs[Resources.SPR_STAT_ITEM].setPosition(x, y);
		Resources.resSprs[Resources.SPR_STAT_ITEM].paint(g);
		if(color == RED) font = Resources.GFONT_NUM_RED;
		else if(color == BLACK) font = Resources.GFONT_NUM_BLACK;
		else if(color == GREEN) font = Resources.GFONT_NUM_GREEN;

		sb.setLength(0);
		sb.append(num);
		Resources.resGFonts[font].drawString(g, sb.toString(), x + (sprStatItemW >> 1),
									y + (sprStatItemH >> 2), 96);

		sb.setLength(0);
		sb.append(hits);
		Resources.resGFonts[Resources.GFONT_NUM_WHITE].drawString(g, sb.toString(), x + (sprStatItemW >> 1),
									(y + sprStatItemH) - (sprStatItemH >> 2), 96);

	}
    public void paintGameLoading(Graphics g)
    {
    }
    //-----------------------------------------------------------------------------------------------------------
    public void paintBackground(Graphics g)
    {
        for(int i=0; i<(MainCanvas.WIDTH / bgW) + 1; i++)
        {
            for(int j=0; j<(tableH / bgH) + 1; j++)
            {
                g.drawImage(Resources.resImgs[Resources.IMG_RLT_BG], bgW * i, (bgH * j) + cameraMove, Graphics.TOP|Graphics.LEFT);
            }
        }
        // ----------------------------------------------------------------------------------------------------------------
        if (mode == MODE_SPIN && !moveToRul)
        {
            int frame = ((int)runCounter) % 3;
            Resources.resSprs[Resources.SPR_ROULETTE].setFrame(frame);
        }
        else Resources.resSprs[Resources.SPR_ROULETTE].setFrame(0);
        Resources.resSprs[Resources.SPR_ROULETTE].setPosition(rulX, rulY + cameraMove);
        Resources.resSprs[Resources.SPR_ROULETTE].paint(g);
        // ----------------------------------------------------------------------------------------------------------------
        g.drawImage(Resources.resImgs[Resources.IMG_RLT_TABLE], numX, numY + cameraMove, Graphics.TOP|Graphics.LEFT);
    }
    //-----------------------------------------------------------------------------------------------------------
    public int getNumFromGrid(int gridX, int gridY)
    {
        return (gridY / 2) * 3 + (gridX / 2) + 1;
    }
    //-----------------------------------------------------------------------------------------------------------
    public void paintNumGrid(Graphics g)
    {
        g.setColor(0xff0000);
        int x = numX + Resources.RUL_GRID_X;
        int y = numY + Resources.RUL_GRID_Y;
        int chipXoff = (Resources.RUL_RECT_W - Resources.resSprs[Resources.SPR_SMALL_CHIP].getWidth()) >> 1;
        int chipYoff = (Resources.RUL_RECT_H - Resources.resSprs[Resources.SPR_SMALL_CHIP].getHeight()) >> 1;
        // -------------------------------------------------------------------------------------------------------------------
        Resources.tr("selector " + betSelectX + "," + betSelectY);
        // Example: betSelectY 11 gives row 5 plus half a cell, which places the hand on the line
        // between the fifth and sixth rows.
        int hndY = ((betSelectY / 2) * Resources.RUL_RECT_H) + y + ((betSelectY % 2) * (Resources.RUL_RECT_H >> 1)) + Resources.SELECTOR_Y_OFFSET + cameraMove;
        g.drawImage(Resources.resImgs[Resources.IMG_MNU_HAND], (betSelectX * (Resources.RUL_RECT_W >> 1)) + x + Resources.SELECTOR_X_OFFSET, hndY, Graphics.TOP|Graphics.LEFT);
        // -------------------------------------------------------------------------------------------------------------------
        g.drawImage(Resources.resImgs[Resources.IMG_VPAD], MainCanvas.WIDTH, MainCanvas.HEIGHT - Resources.iLowerH - (Resources.resImgs[Resources.IMG_VPAD].getHeight() >> 2), Graphics.VCENTER|Graphics.RIGHT);
    }
    // -----------------------------------------------------------------------------
    public void paintBets(Graphics g)
    {
        int x = numX + Resources.RUL_GRID_X;
        int y = numY + Resources.RUL_GRID_Y;
        int chipXoff = (Resources.RUL_RECT_W - Resources.resSprs[Resources.SPR_SMALL_CHIP].getWidth()) >> 1;
        int chipYoff = (Resources.RUL_RECT_H - Resources.resSprs[Resources.SPR_SMALL_CHIP].getHeight()) >> 1;
        for (int i = 0; i < MAX_BETS; i++)
        {
            if(betValue[i] > 0)
            {
                // Same position rule as the cursor: whole rows for betY/2, plus half a row when
                // betY is odd.
                int chipY = ((betY[i] >> 1) * Resources.RUL_RECT_H) + y + ((betY[i] % 2) * (Resources.RUL_RECT_H >> 1)) + chipYoff + cameraMove;
                Resources.resSprs[Resources.SPR_SMALL_CHIP].setFrame(betSkin[i]);
                Resources.resSprs[Resources.SPR_SMALL_CHIP].setPosition(betX[i]*(Resources.RUL_RECT_W >> 1) + x + chipXoff, chipY);
                Resources.resSprs[Resources.SPR_SMALL_CHIP].paint(g);
            }
        }
    }
    // -----------------------------------------------------------------------------
    public void paintResultNum(Graphics g)
    {
        g.drawImage(Resources.resImgs[Resources.IMG_RESULT_NUM], MainCanvas.WIDTH >> 1, getTopBarH() + ((MainCanvas.HEIGHT - getTopBarH() - getBottomBarH()) >> 1), 96);
        GFont font = Resources.resGFonts[Resources.GFONT_NUM];
        char[] randomNumCharArray = ("" + randomNum).toCharArray();
        int x = MainCanvas.WIDTH >> 1;
        int y = getTopBarH() + ((MainCanvas.HEIGHT - getTopBarH() - getBottomBarH() - Resources.resImgs[Resources.IMG_RESULT_NUM].getHeight()) >> 1);
        font.drawString(g, randomNumCharArray, x, y + (Resources.resImgs[Resources.IMG_RESULT_NUM].getHeight() >> 2), 96);
        
        g.drawImage(Resources.resImgs[Resources.IMG_RESULT_BALL], MainCanvas.WIDTH >> 1, getTopBarH() + ((MainCanvas.HEIGHT - getTopBarH() - getBottomBarH()) >> 1) + (Resources.resImgs[Resources.IMG_RESULT_NUM].getHeight() >> 2), 96);
        
        if(!showNewLevel)
        {
            if(resultCounter == 50)
            {
                if(totalWin > 0) Resources.paintWin(g);
                else Resources.paintLost(g);
            }
        }
        else Resources.paintLevelDialog(g);
    }
    // -----------------------------------------------------------------------------
    public void paintWinDialog(int winValue, Graphics g)
    {
        GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
        int fontQuarterH = font.getHeight() >> 2;
        int fontH = font.getHeight();
        int x = MainCanvas.WIDTH/6;
        int width = MainCanvas.WIDTH/3*2;
        int height = Resources.sprWin.getHeight() + fontH * 4;
        int y = MainCanvas.HEIGHT/3*2 - (height >> 1);

        if(winValue == 0)
        {
            paintTableBG(x,y, width, height, Resources.sprInfoBG, 0xbd7ded, g);

            Resources.sprWin.setFrame(0);
            Resources.sprWin.setPosition(MainCanvas.WIDTH - Resources.sprWin.getWidth() >> 1, y + fontH);
            Resources.sprWin.paint(g);

            font.drawString(g, "WIN "+winValue, MainCanvas.WIDTH >> 1, y + height - (fontH<<1), 80);
        }
        else
        {
            height = Resources.sprWin.getHeight() + (font.getHeight()*5) + fontQuarterH * 7;
            y = (MainCanvas.HEIGHT - height) >> 1;
            // Vertical centre of the win sprite, where win particles would be centred.
            winParticleY = y + fontH + (Resources.sprWin.getHeight() >> 1);
            int textY = y + (fontQuarterH << 1) + Resources.sprWin.getHeight();

            paintTableBG(x,y, width, height, Resources.sprInfoBG, 0xbd7ded, g);

            Resources.sprWin.setFrame(0);
            Resources.sprWin.setPosition(MainCanvas.WIDTH - Resources.sprWin.getWidth() >> 1, y + fontQuarterH);
            Resources.sprWin.paint(g);

            font.drawString(g, "CONGRATZ", MainCanvas.WIDTH >> 1, textY, 80);
            // Each row advances by one font height plus a quarter of it.
            textY += fontH + fontQuarterH;

            font.drawString(g, " WIN", x, textY, 20);
            font.drawString(g, winValue + " ", x + width, textY, 24);
            textY += fontH + fontQuarterH;

            font.drawString(g, " BONUS", x, textY, 20);
            font.drawString(g, winValue + " ", x + width, textY, 24);
            textY += fontH + fontQuarterH;

            font.drawString(g, "LUCK LEVEL "+(PlayerInfo.getLevel()), MainCanvas.WIDTH >> 1, textY, 80);
            textY += fontH + fontQuarterH;

            font.drawString(g, " POINTS", x, textY, 20);
            // Below level 25 the row shows the points and the target for the next level, separated
            // by a slash; at level 25 and above only the points are shown.
            font.drawString(g, PlayerInfo.getPoints() + (PlayerInfo.getLevel() < 25 ? "/" + PlayerInfo.getPointsForLevel(PlayerInfo.getLevel() + 1) : "") + " ", x + width, textY, 24);
            textY += fontH + fontQuarterH;
        }
    }
    // -----------------------------------------------------------------------------
    public void paintMaxWarning(Graphics g)
    {
        if(iShowMaxWarning > 0)
        {
            GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
            int fontQuarterH = font.getHeight() >> 2;
            int fontH = font.getHeight();
            int x = MainCanvas.WIDTH/6;
            int width = MainCanvas.WIDTH/3*2;
            int height = fontH + (fontQuarterH << 1);
            int y = (MainCanvas.HEIGHT - height) >> 1;
            int textY = y + fontQuarterH;

            paintTableBG(x,y, width, height, Resources.sprInfoBG, 0xbd7ded, g);
            
            font.drawString(g, MainCanvas.texts.getString("MAXIMUM_BET")+getMaxBet(getBetType(actualBetID)), MainCanvas.WIDTH >> 1, textY, 80);
        }
    }
    // -----------------------------------------------------------------------------
    public void paintGame(Graphics g)
    {
        paintBackground(g);
        paintTable(g);
        paintUpperSheet(g);
        paintBets(g);
        paintBtns(g);
    }
    // -----------------------------------------------------------------------------
    public void paintBtns(Graphics g)
    {
        Resources.resetBtns();
        switch(mode)
        {
            case MODE_CHIPS:
                if (betValue [actualBetID] > 0) Resources.paintBtn(ACTION_M1, 0, strClearBet1, strClearBet2, chipSelect == ACTION_M1, g);
                Resources.paintBtn(ACTION_M2, 0, strMaxBet1, strMaxBet2, chipSelect == ACTION_M2, g);
                if(betValue[actualBetID] > 0)
                {
                    Resources.paintBtn(ACTION_1, 0, strContinue, null, false, g);
                    Resources.paintBtn(ACTION_2, 0, strSpinWheel1, strSpinWheel2, false, g);
                    Resources.paintBtn(ACTION_3, 0, strClearAllBets1, strClearAllBets2, false, g);
                    Resources.paintBtn(ACTION_4, 0, strClearLastBet1, strClearLastBet2, false, g);
                }
                break;
                
            case MODE_BETTING_MENU:
                if (betValue[actualBetID] > 0) Resources.paintBtn(ACTION_M1, 0, strClearBet1, strClearBet2, false, g);
                Resources.paintBtn(ACTION_M2, 0, strMaxBet1, strMaxBet2, false, g);
                Resources.paintBtn(ACTION_1, 0, strContinue, null, iSelectedAction == ACTION_1, g);
                Resources.paintBtn(ACTION_2, 0, strSpinWheel1, strSpinWheel2, iSelectedAction == ACTION_2, g);
                Resources.paintBtn(ACTION_3, 0, strClearAllBets1, strClearAllBets2, iSelectedAction == ACTION_3, g);
                Resources.paintBtn(ACTION_4, 0, strClearLastBet1, strClearLastBet2, iSelectedAction == ACTION_4, g);
                break;
        }
    }
    // -----------------------------------------------------------------------------
    public void paintTable(Graphics g)
    {
        int iHolderX = 2;
        int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW/6);

        g.drawImage(Resources.imgHolder, iHolderX, iHolderY, 0);

        int x = iHolderX + (Resources.iHolderW - Resources.iChipsW) / 2;
        int y = iHolderY + Resources.CHIPS_1ST_OFFSET;

        for(int i = 0; i < 5; i++)
        {
            if (mode != MODE_CHIPS && mode != MODE_BETTING_MENU)
            {
                Resources.sprChips.setFrame(i);
                Resources.sprChips.setPosition(x, ((Resources.iChipsH + Resources.CHIPS_OFFSET) * i) + y);
                Resources.sprChips.paint(g);
            }
            else
            {
                Resources.sprChipsSelected.setFrame(i);
                Resources.sprChipsSelected.setPosition(x, ((Resources.iChipsH + Resources.CHIPS_OFFSET) * i) + y);
                Resources.sprChipsSelected.paint(g);
            }
        }
    }
    // --------------------------------------------------------------------------
    public int getTopBarH()
    {
        return Resources.iUpperH;
    }
    // --------------------------------------------------------------------------
    public int getBottomBarH()
    {
        return Resources.iLowerH;
    }
    // ----------------------------------------------------------------------------------------
    public void paintUpperSheet(Graphics g)
    {
        int item1Y, item2Y;
        // PAINT UPPER ARROWS
        int i;
        // One tile more than fits, to cover the remainder of the width.
        for (i = 0; i < (MainCanvas.WIDTH / Resources.iUpperW + 1); i++)
        {
            g.drawImage(Resources.imgUpperSheet, Resources.iUpperW * i, 0, 0);
        }
        if(Resources.resSprs[Resources.SPR_LUCK_STAR] != null)
        {
            if(iBlinkLuck > 0)
            {
                // Alternates between two frames every two paints while blinking.
                Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame((int)((runCounter >> 1) % 2));
                iBlinkLuck--;
            }
            else  Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame(0);
            Resources.resSprs[Resources.SPR_LUCK_STAR].setPosition(MainCanvas.WIDTH - Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth(), 0);
            Resources.resSprs[Resources.SPR_LUCK_STAR].paint(g);
        }

        // Centred on the luck indicator and drawn only from level 1 up. This reads SPR_LUCK_STAR's
        // size without the null check used above.
        if(PlayerInfo.getLevel() > 0 && imgLuck != null) g.drawImage(imgLuck, MainCanvas.WIDTH - (Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth() >> 1), (Resources.resSprs[Resources.SPR_LUCK_STAR].getHeight() >> 1), 96);
        
        // PAINT BALANCE AND CASH RELATED INFO
        // item1Y is the row of the balance
        // item2Y is the row of the current bet and total bet
        item1Y = Resources.iUpperH - ((Resources.iUSTextAreaH + Resources.STATUS_BAR_OFFSET) << 1);
        item2Y = Resources.iUpperH - Resources.iUSTextAreaH - Resources.STATUS_BAR_OFFSET;
        // Vertical offset that centres the white font inside a text box.
        int itemFontOff = (Resources.iUSTextAreaH - Resources.resGFonts[Resources.GFONT_GAME_WHITE].getHeight()) >> 1;
        
        int koef = 1;
        
        // The first part uses the left end frame, the last part the right end frame, and every
        // part between uses the middle frame.
        for (i = 0; i < Resources.GAME_TEXT_AREA_PARTS; i++)
        {
            // set correct frame by part index
            if (i == 0)
            {
                Resources.sprUSTextArea.setFrame(0);
            }
            else if (i == Resources.GAME_TEXT_AREA_PARTS - 1)
            {
                Resources.sprUSTextArea.setFrame(2);
            }
            else
            {
                Resources.sprUSTextArea.setFrame(1);
            }
            // set its position for this part
            Resources.sprUSTextArea.setPosition(((MainCanvas.WIDTH - Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) >> 1) + Resources.iUSTextAreaW * i, item1Y);
            Resources.sprUSTextArea.paint(g);
            
            int x = (((MainCanvas.WIDTH >> 1) - Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) >> 1) + Resources.iUSTextAreaW * i;
            Resources.sprUSTextArea.setPosition(Resources.resGFonts[Resources.GFONT_GAME_WHITE].stringWidth(strBet) + (Resources.iUSTextAreaW * koef) + Resources.iUSTextAreaW * i, item2Y);
            Resources.sprUSTextArea.paint(g);
            Resources.sprUSTextArea.setPosition((MainCanvas.WIDTH >> 1) - (Resources.iUSTextAreaW * koef) + x, item2Y);
            Resources.sprUSTextArea.paint(g);
        }
        // PRINT HEADING
        if(MainCanvas.WIDTH == 360 && MainCanvas.HEIGHT == 480) Resources.resGFonts[Resources.GFONT_GAME_WHITE].drawString(g, strRoulette, MainCanvas.WIDTH >> 1, Resources.iUpperH / 6, 96);
        else Resources.resGFonts[Resources.GFONT_GAME_BIG].drawString(g, strRoulette, MainCanvas.WIDTH >> 1, Resources.iUpperH / 6, 96);
        
        // Both fonts are cached on first use.
        if(upperSheetFont == null) upperSheetFont = Resources.resGFonts[Resources.GFONT_GAME_WHITE];
        item1Y = item1Y + itemFontOff;
        item2Y = item2Y + itemFontOff;

        // PRINT BAR ITEM CAPTIONS
        upperSheetFont.drawString(g, strBalance, Resources.GAME_CAPTION_OFFSET, item1Y, 20);
        upperSheetFont.drawString(g, strBet, Resources.GAME_CAPTION_OFFSET, item2Y, 20);
        upperSheetFont.drawString(g, strSum, MainCanvas.WIDTH - Resources.GAME_CAPTION_OFFSET, item2Y, 24);
        
        if(upperSheetFontPurple == null) upperSheetFontPurple = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
        // PRINT BAR ITEM VALUES
        // -------------------------------------------------------------------------------------------
        upperSheetFontPurple.drawString(g, PlayerInfo.getBalance(), (MainCanvas.WIDTH - upperSheetFontPurple.stringWidth(PlayerInfo.getBalance())) / 2, item1Y, 20);
        sb.setLength(0);
        sb.append("$ ");
        sb.append(actualBet);
        // Centres the current stake inside the bet-row box that starts one text-box width after
        // the caption.
        int textX = Resources.resGFonts[Resources.GFONT_GAME_WHITE].stringWidth(strBet) + Resources.iUSTextAreaW +  (((Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) - upperSheetFontPurple.stringWidth(sb.toString())) >> 1);
        upperSheetFontPurple.drawString(g, sb.toString(), textX, item2Y, 20);

        sb.setLength(0);
        sb.append("$ ");
        sb.append(getTotalBet());
        textX = (MainCanvas.WIDTH / 2) - (Resources.iUSTextAreaW * 2) + (((MainCanvas.WIDTH / 2) - (Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS)) / 2) + Resources.iUSTextAreaW + ((Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) - upperSheetFontPurple.stringWidth(sb.toString())) / 2;
        upperSheetFontPurple.drawString(g, sb.toString(), textX, item2Y, 20);
    }
    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    // KEY PRESSED KEY PRESSED KEY PRESSED KEY PRESSED KEY PRESSED KEY PRESSED KEY PRESSED
    // ----------------------------------------------------------------------------------------
    // ----------------------------------------------------------------------------------------
    public void keyPressed(int keyCode)
    {
    }
    public void continuePlaying()
    {
        iWaitTime = DEFAULT_WAIT_TIME;
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedChips(int keyCode)
    {
        // PLACE BET --------------------------------
        if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
        {
            // From the first chip, up always goes to the max-bet button, so the next branch
            // on ACTION_0 is never reached.
            if (chipSelect == ACTION_0)
            {
                chipSelect = ACTION_M2;
            }
            else if (chipSelect == ACTION_0 && actualBet > 0)
            {
                chipSelect = ACTION_M1;
            }
            else if (chipSelect == ACTION_M2 && actualBet > 0)
            {
                // From max-bet, up goes to clear-bet only when there is a stake. Otherwise it
                // falls through to the last chip.
                chipSelect = ACTION_M1;
            }
            else if (chipSelect != ACTION_M2 && chipSelect != ACTION_M1)
            {
                if (chipSelect > 0)
                {
                    chipSelect--;
                }
                else chipSelect = chipValue.length - 1;
            }
            else
            {
                chipSelect = chipValue.length - 1;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
        {
            // Down order: max-bet, chip 0 up to chip 4, then clear-bet if the slot has a stake
            // (else max-bet), and clear-bet goes to max-bet.
            if (chipSelect == ACTION_M2)
            {
                chipSelect = ACTION_0;
            }
            else if (chipSelect == ACTION_M1)
            {
                chipSelect = ACTION_M2;
            }
            else if (chipSelect < chipValue.length - 1)
            {
                chipSelect++;
            }
            else
            {
                if (betValue[actualBetID] > 0)
                {
                    chipSelect = ACTION_M1;
                }
                else
                {
                    chipSelect = ACTION_M2;
                }
            }
        }

        else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
        {
            if (chipSelect == ACTION_M1)
            {
                // The slot keeps its position with stake 0, so a later chip still lands on the
                // same spot.
                PlayerInfo.addMoney(betValue[actualBetID] * 100);
                betValue[actualBetID] = 0;
                actualBet = 0;
                chipSelect = 0;
            }
            else if (chipSelect == ACTION_M2)
            {
                setMaxBets();

				// Chooses the highest chip whose value fits the cap as the chip drawn for the
				// slot. Example: cap 15 fits 1, 5 and 10, giving frame 2.
				for (int i = 0; i < 5; i++)
                {
                    if (chipValue[i] <= iMaxBet[getBetType(actualBetID)]) betSkin[actualBetID] = i;
                }

				// The existing stake is refunded first so only the difference is charged. Example:
				// a stake of 10 with cap 15 adds 1000 and takes 1500, a net 500.
				int oldStake = betValue[actualBetID] * 100;
                PlayerInfo.addMoney(oldStake);

                if (PlayerInfo.takeMoney(iMaxBet[getBetType(actualBetID)] * 100))
                {
                    betValue[actualBetID] = iMaxBet[getBetType(actualBetID)];
                    actualBet = iMaxBet[getBetType(actualBetID)];
                    // After a successful max bet the betting menu opens with Continue highlighted.
                    mode = MODE_BETTING_MENU;
                    iSelectedAction = ACTION_1;
                    return;
                }
                else
                {
                    noMoneyCounter = 20;
                    MainCanvas.soundManager.playSfx("menu-odepreni1.wav", 1f);
                    // The refund is taken back when the full cap cannot be afforded, so the
                    // balance ends where it started.
                    PlayerInfo.takeMoney(oldStake);
                }
            }
            else
            {
                setMaxBets();
                // The cap is checked before any money moves. Example: cap 10, stake 8 and a chip
                // of 5 gives 13 > 10, so only the warning shows.
                if ((betValue[actualBetID] + chipValue[chipSelect]) > iMaxBet[getBetType(actualBetID)])
                {
                    iShowMaxWarning = 20;
                    MainCanvas.soundManager.playSfx("menu-odepreni1.wav", 1f);
                }
                else if (PlayerInfo.takeMoney(chipValue[chipSelect] * 100))
                {

					betValue[actualBetID] += chipValue[chipSelect];
                    // The drawn chip follows the last denomination added.
                    betSkin[actualBetID] = chipSelect;
                    actualBet += chipValue[chipSelect];
                }
                else
                {
                    noMoneyCounter = 20;
                    MainCanvas.soundManager.playSfx("menu-odepreni1.wav", 1f);
                }

				Resources.tr("actualBet = "+actualBet);
				Resources.tr("betValue["+actualBetID+"] = "+betValue[actualBetID]);
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, keyCode))
        {
            if(actualBet > 0)
            {
                // Moving on to the menu also puts the cursor back at its start position.
                betSelectX = 2;
                betSelectY = 11;
                mode = MODE_BETTING_MENU;
            }
        }
        else if(Keys.isFKRightCode(keyCode))
        {
            invokeGameMenu();
        }
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedTutorial(int keyCode)
    {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode))
        {
            mode = MODE_PLACING_BET;
            betSelectX = 2;
            betSelectY = 11;
        }
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedMenuTutorial(int keyCode)
    {
        // The right soft key returns to the pause menu that opened this help.
        if (Keys.isFKRightCode(keyCode)) mode = MODE_PAUSE;
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedProfile(int keyCode)
    {
        // Fire is accepted without effect; only the right soft key leaves, back to the pause menu.
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode));
        else if (Keys.isFKRightCode(keyCode)) mode = MODE_PAUSE;
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedOverdraft(int keyCode)
    {
        // Fire returns to bet placement. The right soft key opens the pause menu with this mode
        // saved as lastMode.
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode)) mode = MODE_PLACING_BET;
        else if ((Keys.isFKRightCode(keyCode))) invokeGameMenu();
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedPause(int keyCode)
    {
        if (Keys.isFKRightCode(keyCode))
        {
            // set next mode as before- continue game
            mode = lastMode;
        }
        // ---------------------------------------------------------------------------------------------------------------------
        // MENU NAVIGATION
        // ---------------------------------------------------------------------------------------------------------------------
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
            Resources.moveMenuUp();
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
            Resources.moveMenuDown();

        else if(Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
        {
            // ---------------------------------------------------------------------------------------------------------------------
            // CONTINUE GAME
            // ---------------------------------------------------------------------------------------------------------------------
            if (Resources.iSelectedMenu == ITEM_CONTINUE)
            {
                // set next mode as before- continue game
                mode = lastMode;
            }
            // ---------------------------------------------------------------------------------------------------------------------
            // SHOW TUTORIAL
            // ---------------------------------------------------------------------------------------------------------------------
            else if (Resources.iSelectedMenu == ITEM_HELP)
            {
                // Help reuses the dialog with the text built in beforeShow.
                Resources.prepareDialog(tutorialStr);
                mode = MODE_MENU_TUTORIAL;
            }
            // ---------------------------------------------------------------------------------------------------------------------
            // SHOW PROFILE
            // ---------------------------------------------------------------------------------------------------------------------
            else if (Resources.iSelectedMenu == ITEM_PROFILE)
            {
                Resources.prepareProfile();
                mode = MODE_PROFILE;
            }
            else if (Resources.iSelectedMenu == Resources.MENU_ITEM_SOUND)
            {
                Resources.changeSound();
            }
            // ---------------------------------------------------------------------------------------------------------------------
            // GO TO MAIN MENU
            // ---------------------------------------------------------------------------------------------------------------------
            else if (Resources.iSelectedMenu == Resources.MENU_ITEM_QUIT)
            {
                // Quitting saves, stops painting while the screen is swapped, and frees this
                // screen's resources before the menu screen is created. Keys are reset so a held
                // key does not leak into the menu, and painting resumes with an immediate repaint.
                MainCanvas.state.saveGame("B");
                canvas.paintPaused = true;
                afterHide();
                    
                MainCanvas.activeScreen = new ScreenMenu(canvas, ScreenMenu.MODE_MAINMENU, 0, 0, 0);
                Keys.resetAllPressedKeysAndActions();
                MainCanvas.activeScreen.beforeShow();
                canvas.paintPaused = false;
                canvas.repaint();
                canvas.serviceRepaints();
            }
        }
    }

    /**
     * Accepted only once the result animation has finished. A confirm that raises the level shows
     * the level dialog and stays in this mode; pointsToAdd is cleared, so the next confirm adds no
     * further points and closes the round.
     */
    public void keyPressedShowNum(int keyCode)
    {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode))
        {
            if (resultCounter == 50)
            {
                if (PlayerInfo.addPoints(pointsToAdd))
                {
                    MainCanvas.soundManager.playSfx("novy-level1.wav", 1f);
                    showNewLevel = true;
                    iBlinkLuck = 30;
                    // A new talisman also starts luck particles and loads the image for the new
                    // level.
                    if(Resources.isNewTalisman(PlayerInfo.getLevel()))
                    {
                        luckParticleCounter = 8;
                        loadLuckImage(PlayerInfo.getLevel());
                    }
                    pointsToAdd = 0;
                }
                else
                {
                    pointsToAdd = 0;
                    showNewLevel = false;
                    // At or below the overdraft limit for the level, the round ends with the
                    // penalty and the overdraft dialog instead of returning directly to bet
                    // placement.
                    if(PlayerInfo.iBalance <= PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel()))
                    {
                        resetBets();
                        // Both branches clear the bets and scroll the camera back to the number
                        // table for the next round.
                        moveToNums = true;
                        actualBet = 0;
                        chipSelect = 0;
                        PlayerInfo.overdraftPenalty();
                        Resources.prepareDialog(strOverdraft);
                        mode = MODE_OVERDRAFT;
                    }
                    else
                    {
                        resetBets();
                        moveToNums = true;
                        mode = MODE_PLACING_BET;
                        actualBet = 0;
                        chipSelect = 0;
                    }
                    // The result box image is released once the round closes, and loaded again at
                    // the next spin.
                    Resources.freeImage(Resources.IMG_RESULT_NUM);
                }
            }
        }
        else if(Keys.isFKRightCode(keyCode))
        {
            invokeGameMenu();
        }
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedBettingMenu(int keyCode)
    {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
        {
            if (iSelectedAction < ACTION_5) iSelectedAction++;
            else iSelectedAction = ACTION_1;
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
        {
            if (iSelectedAction > ACTION_1) iSelectedAction--;
            else iSelectedAction = ACTION_5;
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
        {
            if (iSelectedAction == ACTION_1)
            {
                // Another bet is allowed only while a slot is left and the balance stays above the
                // overdraft floor. The floor is stored as a scaled negative value, so it is negated
                // and divided by 100 before being added.
                if (actualBetID == MAX_BETS - 1) MainCanvas.soundManager.playSfx("menu-odepreni1.wav", 1f);
                else if (PlayerInfo.getIntBalance() + (-PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel())/100) > 0)
                {
                    // Example: an integer balance of 20 with an overdraft value of -5000 gives 20
                    // + 50 = 70 > 0, so a new slot opens.
                    mode = MODE_PLACING_BET;
                    // The slot being left is recorded before actualBetID moves on.
                    previousBetFrame = betSkin[actualBetID];
                    previousBet = betValue[actualBetID];
                    // The next bet uses the next slot.
                    actualBetID++;
                    actualBet = 0;
                    chipSelect = 0;
                }
                else
                {
                    noMoneyCounter = 20;
                    MainCanvas.soundManager.playSfx("menu-odepreni1.wav", 1f);
                }
            }
            else if (iSelectedAction == ACTION_2)
            {
                // Spinning scrolls the camera back to the wheel, clears the previous win and
                // records the game count and the highest wager. The stakes were already charged
                // when the chips were placed.
                moveToRul = true;
                totalWin = 0;
                mode = MODE_SPIN;
                previousBet = INT_NULL;
                previousBetFrame = INT_NULL;
                PlayerInfo.iRouletteGamesPlayed++;

                if(getTotalBet() > PlayerInfo.iRouletteHighestWager) PlayerInfo.iRouletteHighestWager = getTotalBet();
            }
            else if (iSelectedAction == ACTION_3)
            {
                clearAllBets();
            }
            else if (iSelectedAction == ACTION_4)
            {
                clearLastBet();
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, keyCode))
        {
            mode = MODE_CHIPS;
        }
        else if(Keys.isFKRightCode(keyCode))
        {
            invokeGameMenu();
        }
    }
    // ---------------------------------------------------------------------------------------
    public static int isBet(int x, int y)
    {
        for (int i = 0; i < MAX_BETS; i++)
        {
            if(betX[i] == x && betY[i] == y)
            {
                return i;
            }
        }
        return INT_NULL;
    }
    // ---------------------------------------------------------------------------------------
    public void takeMoneyFromAllbets()
    {
        for (int i = 0; i < MAX_BETS; i++)
        {
            if(betValue[i] > 0) PlayerInfo.takeMoney(betValue[i]);
        }
    }
    // ----------------------------------------------------------------------------------------
    public void keyPressedPlacingBet(int keyCode)
    {
        if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
        {
            // In the dozen lane up steps by 8 through y 3, 11 and 19 and wraps to 19. In the
            // outside lane it steps by 4 through 1 to 21 and wraps to 21.
            if (betSelectX == -2)
            {
                if (betSelectY > 3) betSelectY = betSelectY - 8;
                else betSelectY = 19;
            }
            else if (betSelectX == -4)
            {
                if (betSelectY > 1) betSelectY = betSelectY - 4;
                else betSelectY = 21;
            }
            else if (betSelectY == 24) betSelectY = 22;
            else
            {
                // From the top row the cursor goes up to the zero at (2,-2), and from the zero up
                // to the column row at y 24.
                if (betSelectY > 0) betSelectY--;
                else if (betSelectY == 0)
                {
                    betSelectY = -2;
                    betSelectX = 2;
                }
                else if(betSelectY == -2)
                {
                    betSelectX = 2;
                    betSelectY = 24;
                }
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
        {
            // Down mirrors up in both lanes. From the last row it reaches the column row with x
            // snapped to an even column (1 and -1 to 0, 3 to 2, 5 to 4), and from the column row
            // it goes to the zero.
            if (betSelectX == -2)
            {
                if (betSelectY < 19) betSelectY = betSelectY + 8;
                else betSelectY = 3;
            }
            else if (betSelectX == -4)
            {
                if (betSelectY < 21) betSelectY = betSelectY + 4;
                else betSelectY = 1;
            }
            else if (betSelectY == -2) betSelectY = 0;
            else if (betSelectY < 22) betSelectY++;
            else if (betSelectY == 22)
            {
                if (betSelectX == 1 || betSelectX == -1) betSelectX = 0;
                else if (betSelectX == 3) betSelectX = 2;
                else if (betSelectX == 5) betSelectX = 4;
                betSelectY = 24;
            }
            else if (betSelectY == 24)
            {
                betSelectX = 2;
                betSelectY = -2;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, keyCode))
        {
            // From the street lane, left goes to the dozen covering that row band: below 8 is 3,
            // below 16 is 11, otherwise 19. From the dozens it goes to the first outside bet of
            // that group.
            if (betSelectX == -1) 
            {
                betSelectX = -2;
                if (betSelectY < 8) betSelectY = 3;
                else if (betSelectY < 16) betSelectY = 11;
                else betSelectY = 19;
            }
            else if (betSelectX == -2)
            {
                betSelectX = -4;
                if (betSelectY == 3) betSelectY = 1;
                else if (betSelectY == 11) betSelectY = 9;
                else betSelectY = 17;
            }
            else if (betSelectX > -1 && betSelectY >= 0)
            {
                // On the column row x moves two at a time. Left from the first column jumps to the
                // third dozen at (-2,19). The zero row has no left or right moves.
                if (betSelectY == 24)
                {
                    if (betSelectX == 0) betSelectY = 19;
                    betSelectX = betSelectX - 2;
                }
                else betSelectX--;
            }
        }
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, keyCode))
        {
            // Right from the outside lane pairs 1 and 5 with dozen 3, 9 and 13 with 11, and the
            // rest with 19. From the dozens it keeps the odd row and moves to x 0.
            if (betSelectX == -4)
            {
                betSelectX = -2;
                if (betSelectY == 1 || betSelectY == 5) betSelectY = 3;
                else if (betSelectY == 9 || betSelectY == 13) betSelectY = 11;
                else betSelectY = 19;
            }
            else if (betSelectX == -2) betSelectX = 0;
            else if (betSelectX < 4 && betSelectY >= 0)
            {
                if (betSelectY == 24)
                {
                    betSelectX = betSelectX + 2;
                }
                else betSelectX++;
            }
        }
        //
        // PLACING BET
        //
        else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
        {
            // if a bet already lies on this spot, refund it and clear it
            if(isBet(betSelectX, betSelectY) != INT_NULL)
            {
                int id = isBet(betSelectX, betSelectY);
                PlayerInfo.addMoney(betValue[id]*100);

                betX[id] = INT_NULL;
                betY[id] = INT_NULL;
                betValue[id] = INT_NULL;
                betSkin[id] = INT_NULL;
            }
            // The current slot takes the cursor position with stake 0. The statistics panel starts
            // collapsed and Continue is highlighted for the later menu.
            addBet();
            statX = MainCanvas.WIDTH - Resources.resSprs[Resources.SPR_STAT_BG].getWidth();
            if(PlayerInfo.bRouletteTutorial3) Resources.prepareDialog(MainCanvas.texts.getString("RUL_TUTORIAL_3_TOUCH"));
            mode = MODE_CHIPS;
            iSelectedAction = ACTION_1;
        }

        else if(Keys.isFKRightCode(keyCode))
        {
            invokeGameMenu();
        }
    }
    // ----------------------------------------------------------------------------------------
    public void keyReleased(int keyCode)
    {
        // do not release fn btn that isn't active
        if (Keys.isFKLeftCode(keyCode) && !Resources.leftFKactive) keyCode = Keys.KEY_NULL;
        if (Keys.isFKRightCode(keyCode) && !Resources.rightFKactive) keyCode = Keys.KEY_NULL;
        // convert fn left btn to event for mode (fire event)
        if(Keys.isFKLeftCode(keyCode)) keyReleased(Keys.KEY_NUM5_CODE);
        else
        {
            // choose proper key method for current mode
            switch (mode)
            {
                case MODE_PAUSE:
                    keyPressedPause(keyCode);
                    break;
                case MODE_CHIPS:
                    // While a tutorial step is showing, fire only dismisses that step and every
                    // other key is ignored. Dismissing the first bet tutorial opens the second.
                    if(PlayerInfo.bRouletteTutorial3)
                    {
                        // listen to fire fn key, otherwise do nothing
                        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode))
                        {
                            PlayerInfo.bRouletteTutorial3 = false;
                        }
                    }
                    else keyPressedChips(keyCode);
                    break;
                case MODE_PLACING_BET:
                    if(PlayerInfo.bRouletteTutorial1)
                    {
                        // listen to fire fn key, otherwise do nothing
                        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode))
                        {
                            PlayerInfo.bRouletteTutorial1 = false;
                            Resources.prepareDialog(MainCanvas.texts.getString("RUL_TUTORIAL_2_TOUCH"));
                        }
                    }
                    else if(PlayerInfo.bRouletteTutorial2)
                    {
                        // listen to fire fn key, otherwise do nothing
                        if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode))
                        {
                            PlayerInfo.bRouletteTutorial2 = false;
                        }
                    }
                    else keyPressedPlacingBet(keyCode);
                    break;
                case MODE_BETTING_MENU:
                    keyPressedBettingMenu(keyCode);
                    break;
                // -----------------------------------------------------------------
                case MODE_SHOW_NUM:
                    keyPressedShowNum(keyCode);
                    break;
                case MODE_TUTORIAL:
                    keyPressedTutorial(keyCode);
                    break;
                case MODE_MENU_TUTORIAL:
                    keyPressedMenuTutorial(keyCode);
                    break;
                case MODE_OVERDRAFT:
                    keyPressedOverdraft(keyCode);
                    break;
                case MODE_PROFILE:
                    keyPressedProfile(keyCode);
                    break;
            }
        }
        // reset pressed
        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;
        repaint();
    }
    
    /**
     * Dragging scrolls dialog text only where a dialog is showing.
     */
    public void pointerDragged(int x, int y)
    {
        // choose proper key method for current mode
        switch (mode)
        {
            case MODE_PLACING_BET:
                if(PlayerInfo.bRouletteTutorial1 || PlayerInfo.bRouletteTutorial2) Resources.pointerDraggedInstructions(x, y);
                break;
            case MODE_CHIPS:
                if(PlayerInfo.bRouletteTutorial3) Resources.pointerDraggedInstructions(x, y);
                break;
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
            case MODE_TUTORIAL:
                Resources.pointerDraggedInstructions(x,y);
        }
    }
    // ----------------------------------------------------------------------------------------
    public void pointerPressed(int x, int y)
    {
        Resources.fnTouch = false;
        
        Resources.tr("btn pressed :" + Resources.getBtnTouch(x, y));
        
        switch(mode)
        {
            // ----------------------------------------------------------------------------------------------
            // PLACING BET MODE FOR TOUCH
            // ----------------------------------------------------------------------------------------------
            case MODE_PLACING_BET:
                // show hideable instructions
                if(PlayerInfo.bRouletteTutorial1 || PlayerInfo.bRouletteTutorial2)
                {
                    if (!Resources.gameFnTouch(x, y))
                    {
                        Resources.pointerPressedInstructions(x, y);
                    }
                }
                else placingBetTouch(x, y);
                break;

            // With no break, a touch in chip mode also goes through bettingTouch, whether or not
            // the tutorial dialog is showing.
            case MODE_CHIPS: // CHIPS
                if(PlayerInfo.bRouletteTutorial3)
                {
                    // if fire not pressed show hideable instructions
                    if(!Resources.gameFnTouch(x, y))
                    {
                        Resources.pointerPressedInstructions(x, y);
                    }
                }
            case MODE_BETTING_MENU:
                bettingTouch(x, y);
                break;
                
            case MODE_PROFILE:
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
                if(!Resources.gameFnTouch(x, y)) Resources.pointerPressedInstructions(x,y);
                break;
            case MODE_PAUSE:
                if(!Resources.gameFnTouch(x, y)) Resources.gameMenuTouch(x, y);
                break;

            case MODE_SPIN:
            case MODE_SHOW_NUM:
            case MODE_OVERDRAFT:
                Resources.gameFnTouch(x, y);
        }
    }
    // ---------------------------------------------------------------------
    public void pointerReleased(int x, int y)
    {
        switch(mode)
        {
            case MODE_TUTORIAL:
            case MODE_MENU_TUTORIAL:
            case MODE_PROFILE:
                Resources.pointerReleasedInstructions(x,y);
                break;
            case MODE_CHIPS:
                if(PlayerInfo.bRouletteTutorial3)
                {
                    Resources.pointerReleasedInstructions(x, y);
                }
                break;
            case MODE_PLACING_BET:
                if(PlayerInfo.bRouletteTutorial1 || PlayerInfo.bRouletteTutorial2)
                {
                    Resources.pointerReleasedInstructions(x, y);
                }
        }
        bPlusPressed = false;
        bMinusPressed = false;
        iKeyPressedDelay = 0;
    }
    // ----------------------------------------------------------------------------------------
    //
    public void placingBetTouch (int x, int y)
    {
        // fire fn pressed
        if (!Resources.gameFnTouch(x, y))
            // no fire
            vpadTouch(x, y);
    }
    // ----------------------------------------------------------------------------------------
    //
    public void bettingTouch (int x, int y)
    {
        // fire fn pressed
        if (!Resources.gameFnTouch(x, y))
        {
            // if statistics are hidden, handle buttons and chips
            // else hide stats
            if (!showStats)
            {
                // check for button fired
                int btn = Resources.getBtnTouch(x, y);
                // button not fired, check for stat fired
                if (btn == INT_NULL)
                    statTouch(x, y);
                // button fired
                if(btn != INT_NULL)
                {
                    // The button id plus 2 indexes the shown-button arrays, which also covers the
                    // negative left-hand ids.
                    if (Resources.isBtnShown[btn + 2])
                    {
                        if (mode == MODE_CHIPS && btn > -1)
                        {
                            // From chips mode, a right-hand button first opens the betting menu
                            // with key 6, then fires the chosen action.
                            keyReleased(Keys.KEY_NUM6_CODE);
                            iSelectedAction = btn;
                            keyReleased(Keys.KEY_NUM5_CODE);
                        }
                        else if (mode == MODE_BETTING_MENU && btn > -1)
                        {
                            iSelectedAction = btn;
                            keyReleased(Keys.KEY_NUM5_CODE);
                        }
                    }
                    
                    if (mode == MODE_BETTING_MENU && btn < 0)
                    {
                        if (Resources.isBtnLeftShown[btn + 2])
                        {
                            // From the menu, a left-hand button first returns to chips mode with
                            // key 4, then fires the chosen clear or max action.
                            keyReleased(Keys.KEY_NUM4_CODE);
                            chipSelect = btn;
                            keyReleased(Keys.KEY_NUM5_CODE);
                        }
                    }
                    else if (mode == MODE_CHIPS && btn < 0)
                    {
                        if (Resources.isBtnLeftShown[btn + 2])
                        {
                            chipSelect = btn;
                            keyReleased(Keys.KEY_NUM5_CODE);
                        }
                    }
                }
                // button not fired, check for chips fired
                else if (isChipsTouch(x, y))
                {
                    // From the menu a chip touch first goes back to chip mode with key 4, so the
                    // fire that follows adds the chip.
                    if (mode == MODE_BETTING_MENU) keyReleased(Keys.KEY_NUM4_CODE);
                    chipSelect = getChipsTouch(x, y);
                    keyReleased(Keys.KEY_NUM5_CODE);
                }
            }
            else showStats = false;
        }
    }
    // ----------------------------------------------------------------------------------------
    //
    public void statTouch(int x, int y)
    {
        statY = getTopBarH() + (((Resources.getBtnY(4) - getTopBarH()) - sprStatBgH) >> 1);
		if(!showStats)
        {
            // if the touch hits the stats tab
            if (x >= MainCanvas.WIDTH - sprStatBgW && y >= statY && y <= statY + sprStatBgH)
            {
                // display stats
                showStats = true;
            }
        }
		else
        {
            // hide stats
            showStats = false;
        }
    }
    // ----------------------------------------------------------------------------------------
    // returns index of the touched chip in the holder
    public int getChipsTouch(int x, int y)
    {
        // Divides the holder into five equal bands. A touch at the very bottom edge, which
        // isChipsTouch includes, counts as the last chip.
        int iHolderPart = Resources.iHolderH / 5;
        int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW/6);

        // Example: a holder 100 pixels high gives bands of 20; a touch 100 pixels below its top
        // gives 5, which is capped to 4.
        return Math.min((y - iHolderY)/iHolderPart, chipValue.length - 1);
    }
    // -------------------------------------------------------------------------------------------------------------------
    // checks whether the chip holder was touched
    public boolean isChipsTouch(int x, int y)
    {
        int iHolderX = 2;
        int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW/6);

        return x >= iHolderX && x <= Resources.iHolderW + iHolderX && y >= iHolderY && y <= Resources.iHolderH + iHolderY;
    }
    // ----------------------------------------------------------------------------------------
    // user has touched the virtual pad, choose correct button
    static int vpadCellSize = 0;
    /**
     * Hit-tests the 3x3 virtual pad, whose cells are a third of its width. The centre replays fire
     * (key 5), left and right replay keys 4/6, and up and down keys 2/8. Corner cells do nothing.
     */
    public void vpadTouch(int x, int y)
    {
        // The pad origin matches paintNumGrid: right-aligned, and centred vertically at HEIGHT -
        // iLowerH - a quarter of the pad height. Both axes use a third of the pad width as the
        // cell size.
        vpadCellSize = Resources.resImgs[Resources.IMG_VPAD].getWidth() / 3;
        int padX = x - (MainCanvas.WIDTH - Resources.resImgs[Resources.IMG_VPAD].getWidth());
        int padY = y - (MainCanvas.HEIGHT - (Resources.resImgs[Resources.IMG_VPAD].getHeight() >> 1) - Resources.iLowerH -(Resources.resImgs[Resources.IMG_VPAD].getHeight() >> 2));
        
        if(padX <= Resources.resImgs[Resources.IMG_VPAD].getWidth() && padX >= 0 && padY <= Resources.resImgs[Resources.IMG_VPAD].getHeight() && padY >= 0)
        {
            int cellX = padX / vpadCellSize;
            // Example: a 90-pixel pad gives 30-pixel cells, so a touch at (45,45) inside it is
            // cell (1,1) and replays fire. A touch exactly on the right or bottom edge gives cell
            // 3, which matches no case.
            int cellY = padY / vpadCellSize;
            
            if(cellX == 0 && cellY == 1) keyReleased(Keys.KEY_NUM4_CODE);
            else if(cellX == 2 && cellY == 1) keyReleased(Keys.KEY_NUM6_CODE);
            
            else if(cellX == 1 && cellY == 0) keyReleased(Keys.KEY_NUM2_CODE);
            else if(cellX == 1 && cellY == 2) keyReleased(Keys.KEY_NUM8_CODE);
            
            else if(cellX == 1 && cellY == 1) keyReleased(Keys.KEY_NUM5_CODE);
        }
    }

    // ---------------------------------------------------------------------------------------
    // returns actual mode
    public int getActualMode()
    {
        return mode;
    }
    // ----------------------------------------------------------------------------------------
    public void afterHide()
    {
        Resources.tr("after hide");
        int[] imageIds = {Resources.IMG_RLT_BG, Resources.IMG_RLT_TABLE, Resources.IMG_DOTTED, Resources.IMG_VPAD};
        Resources.freeImages(imageIds);
        
        int[] spriteIds = {Resources.SPR_ROULETTE, Resources.SPR_SMALL_CHIP, Resources.SPR_STAT_BG, Resources.SPR_STAT_ITEM, Resources.SPR_STAT_COLOR, Resources.SPR_BUTTON_SELECTED, Resources.SPR_BUTTON_UNSELECTED, Resources.SPR_LUCK_STAR, Resources.SPR_STARS};
        Resources.freeSprites(spriteIds);
        
        imgLuck = null;
        
        Resources.freeGFont(Resources.GFONT_NUM_BLACK);
        Resources.freeGFont(Resources.GFONT_NUM_RED);
        Resources.freeGFont(Resources.GFONT_NUM_WHITE);
        Resources.freeGFont(Resources.GFONT_NUM_GREEN);
        
        Resources.freeGameRulResources();
        System.gc();
    }
    // ---------------------------------------------------------------------------------------
    // scrolls the camera towards the number grid
    public void moveToNums()
    {
        int numCenterY = (numY + (numH >> 1)) - (rulY + (rulH >> 1));
        if (cameraMove > -numCenterY)
        {
            cameraMove = cameraMove - ((((cameraMove + numCenterY) >> 1) + ((cameraMove + numCenterY) % 2)));
        }
        else moveToNums = false;
    }
    // ---------------------------------------------------------------------------------------
    // scrolls the camera back to the wheel
    public void moveToRul()
    {
        if (cameraMove < 0)
        {
            cameraMove = cameraMove - ((cameraMove >> 1) + (cameraMove % 2));
        }
        else
        {
            SoundManager.playSfx("rouletteroll.mp3");
            moveToRul = false;
        }
    }
    // ---------------------------------------------------------------------------------------
    public static int getTotalBet()
    {
        int total = 0;
        for (int i = 0; i < MAX_BETS; i++)
        {
            if (betValue[i] != INT_NULL) total += betValue[i];
        }
        return total;
    }
    // ----------------------------------------------------------------------------------------
    public void resetBets()
    {
        if(betX != null)
        {
            for (int i = 0; i < MAX_BETS; i++)
            {
                betX[i] = INT_NULL;
                betY[i] = INT_NULL;
                betValue[i] = INT_NULL;
                betSkin[i] = INT_NULL;
            }
        }
        
        betX = new int[MAX_BETS];
        betY = new int[MAX_BETS];
        betValue = new int[MAX_BETS];
        betSkin = new int[MAX_BETS];
        actualBetID = 0;
        if (mode == MODE_BETTING_MENU) mode = MODE_PLACING_BET;
    }
    // ----------------------------------------------------------------------------------------
    public void clearAllBets()
    {
        for (int i = 0; i < MAX_BETS; i++)
        {
            if (betX[i] != INT_NULL)
            {
                PlayerInfo.addMoney(betValue[i]*100);

                betX[i] = INT_NULL;
                betY[i] = INT_NULL;
                betValue[i] = INT_NULL;
                betSkin[i] = INT_NULL;
            }
        }
        betX = new int[MAX_BETS];
        betY = new int[MAX_BETS];
        betValue = new int[MAX_BETS];
        betSkin = new int[MAX_BETS];
        actualBetID = 0;

        actualBet = 0;
        if (mode == MODE_BETTING_MENU) mode = MODE_PLACING_BET;
    }
    // ----------------------------------------------------------------------------------------
    public void clearLastBet()
    {
        if (betX[actualBetID] != INT_NULL) PlayerInfo.addMoney(betValue[actualBetID]*100);
        betX[actualBetID] = INT_NULL;
        betY[actualBetID] = INT_NULL;
        betValue[actualBetID] = INT_NULL;
        betSkin[actualBetID] = INT_NULL;
        if (actualBetID == 0) mode = MODE_PLACING_BET;
        else actualBetID--;
        actualBet = 0;
        // a slot emptied when its spot was bet again is cleared past as well
        if (mode == MODE_BETTING_MENU && betX[actualBetID] == INT_NULL) clearLastBet();
    }
    // ----------------------------------------------------------------------------------------
    public void evaluateBets(int number)
    {
        for (int i = 0; i < MAX_BETS; i++)
        {
            // is this bet set?
            if(betX[i] != INT_NULL)
            {
                // straight bet, split bet, corner bet
                if(betX[i] >= 0 && betY[i] >= 0 && betX[i] <= 4 && betY[i] <= 22)
                {
                    // one number bet
                    if (betX[i]%2 == 0 && betY[i]%2 == 0)
                    {
                        if(getNumFromGrid(betX[i], betY[i]) == number)
                        {
                            totalWin += 36 * betValue[i];
                            Resources.tr("WIN ONE NUM BET " + number);
                        }
                    }
                    else if (betX[i]%2 == 0)
                    {
                        if(getNumFromGrid(betX[i], betY[i]) == number || getNumFromGrid(betX[i], betY[i]) + 3 == number)
                        {
                            totalWin += 18 * betValue[i];
                            Resources.tr("WIN TWO NUM VERTICAL BET " + number);
                        }
                    }
                    else if (betY[i]%2 == 0)
                    {
                        if(getNumFromGrid(betX[i], betY[i]) == number || getNumFromGrid(betX[i], betY[i]) + 1 == number)
                        {
                            totalWin += 18 * betValue[i];
                            Resources.tr("WIN TWO NUM HORIZONTAL BET " + number);
                        }
                    }
                    else
                    {
                        if(getNumFromGrid(betX[i], betY[i]) == number || getNumFromGrid(betX[i], betY[i]) + 1 == number || getNumFromGrid(betX[i], betY[i]) + 3 == number || getNumFromGrid(betX[i], betY[i]) + 4 == number)
                        {
                            totalWin += 9 * betValue[i];
                            Resources.tr("WIN FOUR NUM CORNER BET " + number);
                        }
                    }
                }
                // other bets
                else
                {
                    // 0 bet
                    if (betX[i] == 2 && betY[i] == -2)
                    {
                        if (number == 0)
                        {
                            totalWin += 36 * betValue[i];
                            Resources.tr("WIN ZERO BET " + number);
                        }
                    }
                    // 1-12
                    else if (betX[i] == -2 && betY[i] == 3)
                    {
                        if (number >= 1 && number <= 12)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 1st12 " + number);
                        }
                    }
                    // 13-24
                    else if (betX[i] == -2 && betY[i] == 11)
                    {
                        if (number >= 13 && number <= 24)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 2nd12 " + number);
                        }
                    }
                    // 25-36
                    else if (betX[i] == -2 && betY[i] == 19)
                    {
                        if (number >= 25 && number <= 36)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 3rd12 " + number);
                        }
                    }
                    // 1-18
                    else if (betX[i] == -4 && betY[i] == 1)
                    {
                        if (number >= 1 && number <= 18)
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN 1-18 " + number);
                        }
                    }
                    // 19-36
                    else if (betX[i] == -4 && betY[i] == 21)
                    {
                        if (number >= 19 && number <= 36)
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN 19-36 " + number);
                        }
                    }
                    // even
                    else if (betX[i] == -4 && betY[i] == 5)
                    {
                        if (number > 0 && number%2 == 0)
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN EVEN " + number);
                        }
                    }
                    // odd
                    else if (betX[i] == -4 && betY[i] == 17)
                    {
                        if (number > 0 && number%2 == 1)
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN ODD " + number);
                        }
                    }
                    // red
                    else if (betX[i] == -4 && betY[i] == 13)
                    {
                        if (number > 0 && isRed(number))
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN RED " + number);
                        }
                    }
                    // black
                    else if (betX[i] == -4 && betY[i] == 9)
                    {
                        Resources.tr("BLACK CHECK");
                        if (number > 0 && !isRed(number))
                        {
                            totalWin += 2 * betValue[i];
                            Resources.tr("WIN BLACK " + number);
                        }
                    }
                    // column bets
                    // 1, 4, 7, 10, 13, 16, 19, 22, 25, 28, 31, 34
                    else if (betX[i] == 0 && betY[i] == 24)
                    {
                        if (number > 0 && number%3 == 1)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 1st COL " + number);
                        }
                    }
                    // 2, 5, 8, 11, 14, 17, 20, 23, 26, 29, 32, 35
                    else if (betX[i] == 2 && betY[i] == 24)
                    {
                        if (number > 0 && number%3 == 2)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 2st COL " + number);
                        }
                    }
                    // 3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36
                    else if (betX[i] == 4 && betY[i] == 24)
                    {
                        if (number > 0 && number%3 == 0)
                        {
                            totalWin += 3 * betValue[i];
                            Resources.tr("WIN 3st COL " + number);
                        }
                    }
                    // Checked after the chain above and not as part of it. Example: (-1,4) is the
                    // street of 7, 8 and 9; (-1,5) is the line of 7 to 12.
                    if (betX[i] == -1)
                    {
                        // street bet
                        if(betY[i]%2 == 0)
                        {
                            if(number == getNumFromGrid(betX[i], betY[i]) || number == getNumFromGrid(betX[i], betY[i]) + 1 || number == getNumFromGrid(betX[i], betY[i]) + 2)
                            {
                                totalWin += 12 * betValue[i];
                                Resources.tr("STREET BET " + number);
                            }
                        }
                        // line bet
                        else if(betY[i]%2 == 1)
                        {
                            if(number == getNumFromGrid(betX[i], betY[i]) || number == getNumFromGrid(betX[i], betY[i]) + 1 || number == getNumFromGrid(betX[i], betY[i]) + 2 || number == getNumFromGrid(betX[i], betY[i]) + 3 || number == getNumFromGrid(betX[i], betY[i]) + 4 || number == getNumFromGrid(betX[i], betY[i]) + 5)
                            {
                                totalWin += 6 * betValue[i];
                                Resources.tr("LINE BET " + number);
                            }
                        }
                    }
                }
            }
        }
        // Win statistics and the win or loss dialog are prepared with amounts scaled by 100, the
        // same scale as the money in PlayerInfo.
        if(totalWin > 0)
        {
            PlayerInfo.iRouletteWins++;
            if (totalWin > PlayerInfo.iRouletteBiggestWin) PlayerInfo.iRouletteBiggestWin = totalWin;
            Resources.prepareWin(totalWin*100, getTotalBet()*100);
            MainCanvas.soundManager.playSfx("win.wav", 1f);
        }
		else
		{
			MainCanvas.soundManager.playSfx("over.mp3", 1f);
            Resources.prepareLost(getTotalBet()*100);
		}
        // Money is credited and points computed here, at the moment the number is drawn, before
        // the player sees the result.
        addPointsAndCheckLevel();
    }
    // ----------------------------------------------------------------------------------------
    public void addPointsAndCheckLevel()
    {
        int points = 0;
        if(totalWin > 0)
        {
            points = 3;
        }
        points++;
        
        pointsToAdd = points + PlayerInfo.getWinPoints(totalWin*100);
        
        PlayerInfo.addMoney(totalWin*100);
    }
    // ----------------------------------------------------------------------------------------
    public static boolean isRed(int num)
    {
        return (num ==  1 || num ==  3 || num ==  5 || num ==  7 || num ==  9 ||
                num == 12 || num == 14 || num == 16 || num == 18 || num == 19 ||
                num == 21 || num == 23 || num == 25 || num == 27 || num == 30 ||
                num == 32 || num == 34 || num == 36);
    }
    // ----------------------------------------------------------------------------------------
    public static int getBetType(int ID)
    {
        // straight, split, street, corner, six number, column, dozen, other
        if (betX[ID] >= 0 && betY[ID] >= 0 && betX[ID] <= 4 && betY[ID] <= 22)
        {
            if (betX[ID]%2 == 0 && betY[ID]%2 == 0) return BET_STRAIGHT;
            else if (betX[ID]%2 != 0 && betY[ID]%2 != 0) return BET_CORNER;
            else return BET_SPLIT;
        }
        // 0 bet
        else if (betX[ID] == 2 && betY[ID] == -2) return BET_STRAIGHT;
        // dozens
        else if (betX[ID] == -2 && betY[ID] == 3) return BET_DOZEN;
        else if (betX[ID] == -2 && betY[ID] == 11) return BET_DOZEN;
        else if (betX[ID] == -2 && betY[ID] == 19) return BET_DOZEN;
        // other bets
        else if (betX[ID] == -4 && betY[ID] == 1) return BET_OTHER;
        else if (betX[ID] == -4 && betY[ID] == 21) return BET_OTHER;
        // even
        else if (betX[ID] == -4 && betY[ID] == 5) return BET_OTHER;
        else if (betX[ID] == -4 && betY[ID] == 5) return BET_OTHER;
        // red
        else if (betX[ID] == -4 && betY[ID] == 13) return BET_OTHER;
        // black
        else if (betX[ID] == -4 && betY[ID] == 9) return BET_OTHER;
        // column bets
        else if (betX[ID] == 0 && betY[ID] == 24) return BET_COLUMN;
        else if (betX[ID] == 2 && betY[ID] == 24) return BET_COLUMN;
        else if (betX[ID] == 4 && betY[ID] == 24) return BET_COLUMN;
        // street bet
        else if (betX[ID] == -1 && betY[ID]%2 == 0) return BET_STREET;
        // line bet
        else if (betX[ID] == -1 && betY[ID]%2 == 1) return BET_SIX_NUMBER;
        else return BET_OTHER;
    }
    // ----------------------------------------------------------------------------------------
    public void addBet()
    {
        betX[actualBetID] = betSelectX;
        betY[actualBetID] = betSelectY;
        betValue[actualBetID] = 0;
    }
    /**
     * Called from beforeShow so the bar and button texts follow the current language.
     */
    public void loadStrings()
    {
        strRoulette = MainCanvas.texts.getString("ROULETTE");
        strBalance = MainCanvas.texts.getString("BALANCE");
        strBet = MainCanvas.texts.getString("BET");
        strSum = MainCanvas.texts.getString("SUM");
        strClearBet1 = MainCanvas.texts.getString("CLEAR_BET_1");
        strClearBet2 = MainCanvas.texts.getString("CLEAR_BET_2");
        strMaxBet1 = MainCanvas.texts.getString("MAX_BET_1");
        strMaxBet2 = MainCanvas.texts.getString("MAX_BET_2");
        strContinue = MainCanvas.texts.getString("CONTINUE");
        strSpinWheel1 = MainCanvas.texts.getString("SPIN_WHEEL_1");
        strSpinWheel2 = MainCanvas.texts.getString("SPIN_WHEEL_2");
        strClearAllBets1 = MainCanvas.texts.getString("CLEAR_ALL_BETS_1");
        strClearAllBets2 = MainCanvas.texts.getString("CLEAR_ALL_BETS_2");
        strClearLastBet1 = MainCanvas.texts.getString("CLEAR_LAST_BET_1");
        strClearLastBet2 = MainCanvas.texts.getString("CLEAR_LAST_BET_2");
    }
    // -----------------------------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------------------------
    // -----------------------------------------------------------------------------------------------------------------------------------
    public void beforeShow()
    {
        Resources.initGameMenu();
        Resources.setPort();
        loadGame();
        loadStrings();
        int[] imageIds = {Resources.IMG_RLT_BG, Resources.IMG_RLT_TABLE, Resources.IMG_DOTTED, Resources.IMG_MNU_HAND};
        Resources.loadImages(imageIds);
        
        int[] spriteIds = {Resources.SPR_ROULETTE, Resources.SPR_SMALL_CHIP, Resources.SPR_STAT_BG, Resources.SPR_STAT_ITEM, Resources.SPR_STAT_COLOR, Resources.SPR_BUTTON_SELECTED, Resources.SPR_BUTTON_UNSELECTED, Resources.SPR_LUCK_STAR, Resources.SPR_STARS};
        Resources.loadSprites(spriteIds);
        
        loadLuckImage(PlayerInfo.getLevel());
        
        Resources.loadGFont(Resources.GFONT_NUM_BLACK);
        Resources.loadGFont(Resources.GFONT_NUM_RED);
        Resources.loadGFont(Resources.GFONT_NUM_WHITE);
        Resources.loadGFont(Resources.GFONT_NUM_GREEN);
        
        Resources.loadImage(Resources.IMG_VPAD);
        
        rulW = Resources.resSprs[Resources.SPR_ROULETTE].getWidth();
        rulH = Resources.resSprs[Resources.SPR_ROULETTE].getHeight();
        rulX = (MainCanvas.WIDTH - rulW) >> 1;
        rulY = getTopBarH() + ((MainCanvas.HEIGHT - getTopBarH() - getBottomBarH() - rulH) >> 1);
        
        numW = Resources.resImgs[Resources.IMG_RLT_TABLE].getWidth();
        numH = Resources.resImgs[Resources.IMG_RLT_TABLE].getHeight();
        numX = (MainCanvas.WIDTH - numW) >> 1;
        // The table sits a quarter of a wheel height below the wheel.
        numY = rulY + rulH + (rulH >> 2);
        
        bgW = Resources.resImgs[Resources.IMG_RLT_BG].getWidth();
        bgH = Resources.resImgs[Resources.IMG_RLT_BG].getHeight();
        
        // The background tiles down to the table's bottom plus two wheel heights, so scrolling
        // never shows an uncovered area.
        tableH = numY + numH + (rulH << 1);
        // Starts the camera with the table centre where the wheel centre would be. Example: rulY
        // 100 and rulH 200 put the wheel centre at 200; numY 350 and numH 300 put the table centre
        // at 500, so cameraMove is -300.
        cameraMove = -((numY + (numH >> 1)) - (rulY + (rulH >> 1)));
        
        // Statistics restart at zero each time the screen is shown.
        numStat = new int[37];
        for (int i = 0; i < 37; i++)
        {
            numStat[i] = 0;
        }
        
        tutorialStr = MainCanvas.texts.getString("INST_RUL");
        tutorialStr += "\n\n" + MainCanvas.texts.getString("MAX_BETS_ROULETTE") + "\n\n";
        //-------------------------------------------------
        if(PlayerInfo.bRouletteTutorial1) Resources.prepareDialog(MainCanvas.texts.getString("RUL_TUTORIAL_1"));
        mode = MODE_PLACING_BET;
        betSelectX = 2;
        betSelectY = 11;
        
        Particles.reset();
        // resetBets runs after the mode is set to bet placement, so its mode check changes nothing
        // here.
        resetBets();
        
        calculateValues();
        
        betSelectX = 2;
        betSelectY = 11;
        
        // Any running music stops now, and startMusic starts the game music ten ticks later.
        MainCanvas.soundManager.Stop();
        startMusic = 10;
    }
    // ----------------------------------------------------------------------------------------
    public void beforeInterruption()
    {
    }
    /**
     * After an interruption the game resumes in the pause menu, with music restarted if sound is
     * on.
     */
    public void afterInterruption()
    {
        if(MainCanvas.soundManager.IsSoundOn()) startMusic = 10;
        invokeGameMenu();
    }
}
