/*
 * Tests roulette betting, refunds, payouts, levels and drawing, mostly by calling ScreenGameRul
 * directly instead of tapping through menus. open builds a fresh active screen with tutorials off
 * and a chosen balance and points. bet moves the static selector and sends key codes 12 (Fire), 13
 * (Right) and 9 (Up). spin fixes the result number and pays the bets itself, then lets update
 * reach tick 50. Balances count hundredths of a dollar, and ScreenGameRul's statics outlive each
 * test, so every test begins with open or toMenu.
 */
package com.mitevik.rul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.Start;
import com.mitevik.X;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import javax.microedition.lcdui.Image;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidpRunner.class)
public class ScreenGameRulTest {

    /**
     * Up to 300 polls, each calling Start.run(100), then fails if the condition still does not
     * hold.
     */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) Start.run(100);
        assertTrue(done.getAsBoolean());
    }

    /** Launches the app to the main menu: a tap speeds the intro, one skips the splash (both miss the menu). */
    static void toMenu() throws Exception {
        Start.launch("en");
        until(() -> MainCanvas.activeScreen != null);
        Start.tap(240, 250);
        until(() -> !(MainCanvas.activeScreen instanceof com.mitevik.ScreenIntro));
        Start.tap(240, 250);
        until(() -> MainCanvas.activeScreen instanceof ScreenMenu);
    }

    /** From the main menu, starts roulette as ScreenMenu's NEW GAME does, tutorials already seen. */
    static ScreenGameRul open(int balance, int points) throws Exception {
        toMenu();
        PlayerInfo.bRouletteTutorial1 = PlayerInfo.bRouletteTutorial2 = PlayerInfo.bRouletteTutorial3 = false;
        PlayerInfo.iBalance = balance;
        PlayerInfo.iPoints = points;
        // The screen is constructed here and made active after beforeShow, so no menu taps are
        // needed.
        ScreenGameRul s = MainCanvas.scrGameRul = new ScreenGameRul(X.mainCanvas, true);
        s.beforeShow();
        MainCanvas.activeScreen = s;
        return s;
    }

    /** Selector to (x, y), Fire (the pad's BET), a chip; unless ups < 0, Right opens the menu, ups Ups, Fire. */
    static void bet(ScreenGameRul s, int x, int y, int chip, int ups) {
        // Selector grid coordinates as the tests name them: (2, 10) is 17, (-4, 13) red, (-4, 9)
        // black and (-1, 9) the 13-18 line.
        ScreenGameRul.betSelectX = x;
        ScreenGameRul.betSelectY = y;
        s.keyReleased(12);
        // Chip indices: 0 is $1, 1 is $5, 2 is $10; ACTION_M1 and ACTION_M2 in chipSelect clear or
        // max the bet.
        ScreenGameRul.chipSelect = chip;
        s.keyReleased(12);
        if (ups < 0) return;
        // In the betting menu, 0 Ups is CONTINUE, 2 is CLEAR ALL BETS and 3 is CLEAR LAST BET.
        s.keyReleased(13);
        for (int i = 0; i < ups; i++) s.keyReleased(9);
        s.keyReleased(12);
    }

    /** SPIN WHEEL, then what update does on the 50th spin tick, with the number given. */
    static void spin(ScreenGameRul s, int n) throws Exception {
        ScreenGameRul.totalWin = 0;
        ScreenGameRul.randomNum = n;
        // Counts the number in numStat and pays the bets before it is shown; resetting
        // resultCounter lets update count from 0 to 50.
        ScreenGameRul.numStat[n]++;
        s.evaluateBets(n);
        ScreenGameRul.resultCounter = 0;
        ScreenGameRul.mode = ScreenGameRul.MODE_SHOW_NUM;
        until(() -> ScreenGameRul.resultCounter == 50);
    }

    @Test
    public void roundByTouchFromTheStart() throws Exception {
        toMenu();
        // a first launch's player (statics outlive a test in this JVM)
        PlayerInfo.bRouletteTutorial1 = PlayerInfo.bRouletteTutorial2 = PlayerInfo.bRouletteTutorial3 = true;
        PlayerInfo.iBalance = 100000;
        PlayerInfo.iPoints = 0;
        Start.run(2500);
        Start.tap(240, 370); // PLAY
        Start.run(2500);
        Start.tap(240, 475); // ROULETTE
        Start.run(2500);
        Start.tap(240, 370); // NEW GAME
        until(() -> MainCanvas.activeScreen instanceof ScreenGameRul);
        Start.run(1000);
        Start.tap(20, 780); // OK on both tutorials
        Start.tap(20, 780);
        Start.tap(405, 657); // the pad's up arrow
        assertEquals(10, ScreenGameRul.betSelectY);
        Start.tap(405, 707); // the pad's BET
        assertEquals(ScreenGameRul.MODE_CHIPS, ScreenGameRul.mode);
        Start.tap(20, 780); // OK on the chips tutorial
        Start.tap(34, 530); // $5 chip
        assertEquals(99500, PlayerInfo.iBalance);
        Start.tap(400, 588); // SPIN WHEEL
        until(() -> ScreenGameRul.mode == ScreenGameRul.MODE_SHOW_NUM && ScreenGameRul.resultCounter == 50);
        int n = ScreenGameRul.randomNum;
        assertEquals(1, ScreenGameRul.numStat[n]);
        // The $5 sits on 17, so only 17 wins, paying 36 × 5 = 180; otherwise totalWin is 0 and the
        // balance stays at 99500.
        assertEquals(n == 17 ? 180 : 0, ScreenGameRul.totalWin);
        assertEquals(99500 + ScreenGameRul.totalWin * 100, PlayerInfo.iBalance);
        Start.tap(20, 780); // OK: level dialog on a win, else the next round
        // A win can raise the level, and its dialog needs one more OK.
        if (ScreenGameRul.showNewLevel) Start.tap(20, 780);
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode);
        assertEquals(0, ScreenGameRul.getTotalBet());
    }

    @Test
    public void pauseMenuResumesAndQuitsToTheMainMenu() throws Exception {
        open(100000, 0);
        Start.run(1000);
        // (460, 780) is the pause button; RESUME sits at y 270 and QUIT at y 526.
        Start.tap(460, 780);
        assertEquals(ScreenGameRul.MODE_PAUSE, ScreenGameRul.mode);
        Start.tap(240, 270); // RESUME
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode);
        Start.tap(460, 780);
        Start.tap(240, 526); // QUIT
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
    }

    @Test
    public void statisticsTabSlidesOutAndAnyTapHidesIt() throws Exception {
        ScreenGameRul s = open(100000, 0);
        s.keyReleased(12);
        Start.run(1000);
        Start.tap(456, 260);
        assertTrue(s.showStats);
        // The tab slides in from the right edge until its left side reaches 480 - statW.
        until(() -> s.statX == 480 - s.statW);
        Start.tap(240, 150);
        assertFalse(s.showStats);
    }

    @Test
    public void chipOverTheStraightLimitIsRefused() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 2, -1); // $10 on 17, the level 0 limit
        ScreenGameRul.chipSelect = 0;
        s.keyReleased(12);
        // A $1 chip on top of $10 would pass the level 0 straight limit of $10, so it is refused:
        // the warning counter is set to 20, and neither the bet nor the balance change.
        assertEquals(20, ScreenGameRul.iShowMaxWarning);
        assertEquals(10, ScreenGameRul.actualBet);
        assertEquals(99000, PlayerInfo.iBalance);
    }

    @Test
    public void chipsMayTakeTheBalanceBelowZeroOnlyByTheLevelsOverdraft() throws Exception {
        ScreenGameRul s = open(300, 0);
        bet(s, -4, 13, 1, -1); // $5 on red with $3 at level 0
        // $5 is 500 units against a balance of 300, so level 0 refuses it and sets noMoneyCounter.
        assertEquals(20, ScreenGameRul.noMoneyCounter);
        assertEquals(300, PlayerInfo.iBalance);
        PlayerInfo.iPoints = 5; // level 1: $1000 overdraft
        // Fire again with the $5 chip still selected stakes it at level 1: 300 - 500 = -200.
        s.keyReleased(12);
        assertEquals(-200, PlayerInfo.iBalance);
    }

    @Test
    public void maxBetOnASixLineStakesTheSixLineLimit() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, -1, 9, ScreenGameRul.ACTION_M2, -1); // 13-18
        // MAX BET on the six line stakes its level 0 limit of $40 (4000 units) and opens the
        // betting menu.
        assertEquals(40, ScreenGameRul.actualBet);
        assertEquals(96000, PlayerInfo.iBalance);
        assertEquals(ScreenGameRul.MODE_BETTING_MENU, ScreenGameRul.mode);
    }

    @Test
    public void clearBetRefundsTheStake() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 1, -1);
        ScreenGameRul.chipSelect = ScreenGameRul.ACTION_M1;
        // ACTION_M1 clears the stake on 17 and refunds its 500.
        s.keyReleased(12);
        assertEquals(100000, PlayerInfo.iBalance);
        assertEquals(0, ScreenGameRul.getTotalBet());
    }

    @Test
    public void clearAllBetsRefundsEveryBet() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 1, 0); // CONTINUE
        bet(s, -4, 13, 2, 2); // CLEAR ALL BETS
        assertEquals(100000, PlayerInfo.iBalance);
        assertEquals(0, ScreenGameRul.getTotalBet());
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode);
    }

    @Test
    public void clearLastBetRefundsOnlyTheLast() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 1, 0);
        bet(s, -4, 13, 2, 3); // CLEAR LAST BET
        // Only the $10 on red comes back, leaving 99500 with $5 on 17.
        assertEquals(99500, PlayerInfo.iBalance);
        assertEquals(5, ScreenGameRul.getTotalBet());
    }

    @Test
    public void clearLastBetSkipsTheSlotOfAReplacedSpot() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 1, 0); // $5 on 17, CONTINUE
        // Betting the same spot again refunds the first chip and adds the new stake. CLEAR LAST
        // BET then removes that spot, and the earlier slot, now empty, leaves nothing on the
        // table.
        bet(s, 2, 10, 1, 3); // 17 again: the first $5 comes back, $5 goes on; CLEAR LAST BET
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode); // the first slot is empty too
        assertEquals(100000, PlayerInfo.iBalance);
        bet(s, 2, 10, 0, -1);
        spin(s, 17);
        // $1 on 17 wins 36 × $1 = 3600 units against the 100 staked.
        assertEquals(100000 - 100 + 3600, PlayerInfo.iBalance);
    }

    @Test
    public void clearLastBetGoesBackPastAReplacedSpotToTheBetBeforeIt() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, -4, 13, 0, 0); // $1 on red, CONTINUE
        bet(s, 2, 10, 0, 0); // $1 on 17, CONTINUE
        bet(s, 2, 10, 1, 3); // 17 again: the $1 comes back, $5 goes on; CLEAR LAST BET
        // The selector is still on red, so the $5 chip raises red from $1 to $6, and only red's
        // 600 units are staked.
        s.pointerPressed(34, 530); // the $5 chip goes onto red
        assertEquals(99400, PlayerInfo.iBalance);
        assertEquals(6, ScreenGameRul.getTotalBet());
        spin(s, 1);
        // 1 is red: $6 at even money returns $12, 1200 units.
        assertEquals(100000 - 600 + 1200, PlayerInfo.iBalance);
    }

    @Test
    public void tapOnTheChipHoldersBottomEdgeStakesTheLastChip() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, -4, 13, 0, -1);
        // The y lies a sixth of the holder width above the holder's bottom, which sits iLowerH
        // above the screen bottom; the chip there raises $1 on red to 51.
        s.pointerPressed(30, 800 - Resources.iLowerH - Resources.iHolderW / 6);
        assertEquals(51, ScreenGameRul.actualBet);
    }

    @Test
    public void betsAfterAReplacedSpotArePaid() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, 2, 10, 0, 0); // $1 on 17
        bet(s, -4, 9, 0, 0); // $1 on black
        bet(s, 2, 10, 1, 0); // 17 again: the $1 comes back, $5 goes on
        spin(s, 17);
        // 17 is black: $5 straight pays 180 and the $1 on black pays 2, 182 in all, against 600
        // units staked.
        assertEquals(36 * 5 + 2, ScreenGameRul.totalWin);
        assertEquals(100000 - 600 + 18200, PlayerInfo.iBalance);
    }

    @Test
    public void eachBetTypePaysItsOddsAndZeroLosesOutsideBets() throws Exception {
        ScreenGameRul s = open(100000, 0);
        // Twelve $1 spots stake 1200 units. On 17, eleven of them win with payouts from 36 down to
        // 2 per dollar, 111 in all, and the bets stay on for the next spin.
        int[][] spots = {{2, 10}, {2, 9}, {1, 10}, {-1, 10}, {1, 9}, {-1, 9}, {-2, 11}, {2, 24}, {-4, 9},
                {-4, 17}, {-4, 1}, {2, -2}};
        for (int[] p : spots) bet(s, p[0], p[1], 0, 0);
        spin(s, 17);
        assertEquals(36 + 18 + 18 + 12 + 9 + 6 + 3 + 3 + 2 + 2 + 2, ScreenGameRul.totalWin);
        // On 0 only the spot at (2, -2) pays, 36, while the outside bets lose.
        spin(s, 0);
        assertEquals(36, ScreenGameRul.totalWin);
        // Both spins are paid: 11100 for 17 and 3600 for 0.
        assertEquals(100000 - 1200 + 11100 + 3600, PlayerInfo.iBalance);
    }

    @Test
    public void winBoxThenLevelDialogThenNextRound() throws Exception {
        // Points 4 are one short of level 1, which is reached after this winning round.
        ScreenGameRul s = open(100000, 4);
        bet(s, 2, 10, 0, 0);
        spin(s, 17);
        assertTrue(Resources.sb.toString().contains("$36.00"));
        s.keyReleased(12);
        assertTrue(ScreenGameRul.showNewLevel);
        assertEquals(1, PlayerInfo.getLevel());
        s.keyReleased(12);
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode);
        assertEquals(0, ScreenGameRul.getTotalBet());
    }

    @Test
    public void lossDownToTheOverdraftFloorBringsThePenalty() throws Exception {
        // With $1 left, losing it on 0 takes the balance to 0. That brings MODE_OVERDRAFT and the
        // reset to 100000.
        ScreenGameRul s = open(100, 0);
        bet(s, 2, 10, 0, -1);
        spin(s, 0);
        assertTrue(Resources.sb.toString().contains("$1.00"));
        s.keyReleased(12);
        assertEquals(ScreenGameRul.MODE_OVERDRAFT, ScreenGameRul.mode);
        assertEquals(100000, PlayerInfo.iBalance);
        s.keyReleased(12);
        assertEquals(ScreenGameRul.MODE_PLACING_BET, ScreenGameRul.mode);
    }

    static Bitmap bitmap(Image img) throws Exception {
        // Reads Image's private bitmap field by reflection, so two images can be compared pixel
        // for pixel with sameAs.
        Field f = Image.class.getDeclaredField("bitmap");
        f.setAccessible(true);
        return (Bitmap) f.get(img);
    }

    @Test
    public void levelSixShowsTheLuckImageOfItsTalisman() throws Exception {
        // The points for level 6 select talisman 5, whose luck image must match il05.png.
        open(100000, PlayerInfo.getPointsForLevel(6));
        assertEquals(5, PlayerInfo.getTalismanID());
        assertTrue(bitmap(ScreenGameRul.imgLuck).sameAs(bitmap(Image.createImage("480x800/il05.png"))));
    }

    @Test
    public void theSelectedButtonOfTheBettingMenuIsDrawnLit() throws Exception {
        ScreenGameRul s = open(100000, 0);
        bet(s, -1, 9, ScreenGameRul.ACTION_M2, -1); // MAX BET: the menu opens on CONTINUE
        Start.run(1000);
        // Draws the app's whole window into an ARGB bitmap so the pixels can be read as shown.
        View v = Start.app.get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // Samples the middles of the ACTION_2 and ACTION_1 buttons at the same x; they must
        // differ, because the selected button is drawn lit.
        int x = 480 - 5 * Resources.iBtnW, dy = Resources.iBtnH / 2;
        assertNotEquals(b.getPixel(x, Resources.getBtnY(ScreenGameRul.ACTION_2) + dy),
                b.getPixel(x, Resources.getBtnY(ScreenGameRul.ACTION_1) + dy));
    }
}
