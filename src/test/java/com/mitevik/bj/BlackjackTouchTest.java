/*
 * Plays one blackjack round end to end through taps at fixed screen coordinates: launch, menus,
 * both tutorials, a $25 bet, the deal and a stand. It then checks the payout and that REPEAT BET
 * stakes the same $25 again. The tap, await and mode helpers work on the static ScreenGameBJ.mode
 * and PlayerInfo fields that the game and the test share, so each step waits for the mode the next
 * tap needs.
 */
package com.mitevik.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.Start;
import com.mitevik.PlayerInfo;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A blackjack round played from the start by touch at 480x800, as a user plays it. */
@RunWith(MidpRunner.class)
public class BlackjackTouchTest {

    static void tap(int x, int y) throws Exception {
        Start.tap(x, y);
    }

    /**
     * Polls up to 200 times, calling Start.run(100) between checks, and fails if the condition is
     * still false after the last one.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Start.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean mode(int m) {
        return ScreenGameBJ.mode == m;
    }

    @Test
    public void aRoundIsBetDealtStoodPaidAndItsBetRepeated() throws Exception {
        Start.launch("en");
        tap(240, 100);
        await(() -> MainCanvas.activeScreen != null && MainCanvas.activeScreen.getClass().getSimpleName().equals("ScreenSplash"));
        tap(240, 100);
        Start.run(2500);
        tap(240, 370); // PLAY
        Start.run(2500);
        tap(240, 405); // BLACKJACK
        Start.run(2500);
        tap(240, 370); // NEW GAME
        await(() -> MainCanvas.activeScreen instanceof ScreenGameBJ && mode(ScreenGameBJ.MODE_CHIPS));
        tap(28, 772); // OK, tutorial 1
        tap(28, 772); // OK, tutorial 2
        assertFalse(PlayerInfo.bBJTutorial2);
        tap(34, 647); // $25
        // The balance counts hundredths of a dollar: 100000 less a $25 chip (2500) gives 97500.
        assertEquals(97500, PlayerInfo.iBalance);
        tap(400, 520); // DEAL
        // The deal can end the round at once, so either a settled player turn or ROUND_OVER ends
        // the wait; tutorial 3 and STAND are tapped only in the first case.
        await(() -> mode(ScreenGameBJ.MODE_PLAYER_MOVE) && !ScreenGameBJ.bSendNewCard || mode(ScreenGameBJ.MODE_ROUND_OVER));
        Start.run(1000);
        if (mode(ScreenGameBJ.MODE_PLAYER_MOVE)) {
            tap(28, 772); // OK, tutorial 3
            tap(400, 588); // STAND
        }
        await(() -> mode(ScreenGameBJ.MODE_ROUND_OVER));
        int b = PlayerInfo.iBalance;
        // The four outcomes from 97500: a loss keeps 97500, a push returns 2500 (100000), a win
        // returns 5000 (102500), and a 3:2 payout returns 6250 (103750).
        assertTrue(b == 97500 || b == 100000 || b == 102500 || b == 103750);
        // Up to five OK taps, because a level dialog can come before the chips screen.
        for (int i = 0; i < 5 && !mode(ScreenGameBJ.MODE_CHIPS); i++) {
            tap(28, 772); // OK, and again after a level dialog
            Start.run(2000);
        }
        assertEquals(ScreenGameBJ.MODE_CHIPS, ScreenGameBJ.mode);
        b = PlayerInfo.iBalance;
        tap(60, 332); // REPEAT BET
        assertEquals(ScreenGameBJ.MODE_NEW_ROUND, ScreenGameBJ.mode);
        assertEquals(b - 2500, PlayerInfo.iBalance);
        // Tapping the holder's bottom edge while dealing must change neither the mode nor the $25
        // bet.
        tap(34, 734); // the holder's bottom edge on the deal screen
        assertEquals(ScreenGameBJ.MODE_NEW_ROUND, ScreenGameBJ.mode);
        assertEquals(25, ScreenGameBJ.iPlayerBet);
    }
}
