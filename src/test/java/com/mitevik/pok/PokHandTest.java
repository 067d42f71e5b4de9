/*
 * Plays a full poker hand by touch on the 480x800 layout. It checks the blinds, the pause menu
 * items, the bet chips, chip conservation, statistics, and the balance after QUIT. The static
 * helpers and coordinates are shared with PokTableTest; they wrap Start and poll
 * ScreenGamePok.mode, a static read between taps. newGame must run first in each test so the
 * welcome screen is reached with tutorials 1 and 2 dismissed.
 */
package com.mitevik.pok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.Start;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidpRunner.class)
public class PokHandTest {

    // Drives the app by touch with the start's helpers; PokTableTest uses them too.
    static final int OK_X = 35, PAUSE_X = 445, BAR_Y = 770, BTN_X = 420, ROW2 = 588, ROW3 = 520, ROW4 = 452;

    static void run(int ms) throws Exception {
        Start.run(ms);
    }

    static void tap(int x, int y) throws Exception {
        Start.tap(x, y);
    }

    static void save(String name) throws Exception {
        Start.save(name);
    }

    /** Waits (generously: the machine is shared) until the poker screen is in mode m. */
    static void until(int m, int ms) throws Exception {
        // Polls in run(100) steps until the mode matches or ms milliseconds of wall-clock time
        // pass, then asserts the mode.
        for (long end = System.currentTimeMillis() + ms; ScreenGamePok.mode != m && System.currentTimeMillis() < end; ) {
            run(100);
        }
        assertEquals(m, ScreenGamePok.mode);
    }

    /** Launches the app, passes intro and splash, taps PLAY, POKER, NEW GAME and OK on tutorials 1 and 2. */
    static void newGame() throws Exception {
        Start.launch("en");
        tap(240, 400);
        // Up to 300 polls wait for the main menu; each menu tap after that is followed by
        // run(3000) for the transition.
        for (int i = 0; i < 300 && !(MainCanvas.activeScreen instanceof ScreenMenu); i++) {
            run(100); // the tap runs intro and splash at 25 updates/s, 50 updates each
        }
        run(3000);
        tap(240, 370);
        run(3000);
        tap(240, 340);
        run(3000);
        tap(240, 372);
        until(ScreenGamePok.MODE_WELCOME, 20000);
        run(1000);
        tap(OK_X, BAR_Y);
        run(1500);
        tap(OK_X, BAR_Y);
        run(1500);
    }

    /** A hand from the start by touch: tutorials, blinds, pause menu, a raise, calls, showdown, result, QUIT. */
    @Test
    public void handIsPlayedByTouchToItsResultAndQuitKeepsTheChips() throws Exception {
        newGame();
        assertFalse(PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2);
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_PLAYER_MOVE, 60000);
        save("deal");
        assertEquals(20, Game.players[ScreenGamePok.iSBIndex].iActualBet);
        assertEquals(40, Game.players[ScreenGamePok.iBBIndex].iActualBet);

        // HELP and PROFILE from the pause menu and back, with tutorial 3 still pending, then RAISE
        int tutorial3 = Resources.preparedText.getTextHeight();
        tap(PAUSE_X, BAR_Y);
        // Two passes: y 336 opens HELP (the tutorial screen) and y 400 opens PROFILE; the pause
        // button returns to the pause menu each time.
        for (int item = 336; item <= 400; item += 64) {
            until(ScreenGamePok.MODE_PAUSE, 5000);
            tap(240, item);
            until(item == 336 ? ScreenGamePok.MODE_MENU_TUTORIAL : ScreenGamePok.MODE_PROFILE, 5000);
            tap(PAUSE_X, BAR_Y);
            assertEquals(tutorial3, Resources.preparedText.getTextHeight());
        }
        until(ScreenGamePok.MODE_PAUSE, 5000);
        // y 272 resumes the hand.
        tap(240, 272);
        until(ScreenGamePok.MODE_PLAYER_MOVE, 5000);
        run(1000);
        tap(BTN_X, ROW3);
        run(1500);
        // runCounter must grow across a further 1.5 s, which shows the update loop still runs
        // after tutorial 3 is drawn.
        long updates = ScreenGamePok.runCounter;
        run(1500);
        assertTrue("the game loop died in paint", ScreenGamePok.runCounter > updates);
        save("tutorial3");
        tap(OK_X, BAR_Y);
        assertFalse(PlayerInfo.bPokerTutorial3);

        // chips, CLEAR BET, chips, OK
        int chips = Game.players[0].iChips, bet = Game.players[0].iActualBet, min = ScreenGamePok.iPlayerBet;
        tap(33, 585);
        run(1000);
        // The chip at y 585 adds 10 to the minimum, and the button at (60, 330) clears back to the
        // minimum.
        assertEquals(min + 10, ScreenGamePok.iPlayerBet);
        save("chip");
        tap(60, 330);
        run(2000);
        assertEquals(min, ScreenGamePok.iPlayerBet);
        tap(33, 642);
        run(1000);
        save("bet");
        tap(BTN_X, ROW2);
        int paid = Game.players[0].iActualBet - bet;
        // The chip at y 642 adds at least 25. OK at ROW2 moves exactly the paid amount from the
        // chips into the bet and into iPokerHighestWager.
        assertTrue(paid >= min + 25);
        assertEquals(chips - paid, Game.players[0].iChips);
        assertEquals(paid, PlayerInfo.iPokerHighestWager);

        // CALL or CHECK until the showdown
        for (long end = System.currentTimeMillis() + 180000; ScreenGamePok.mode != ScreenGamePok.MODE_ROUND_OVER
                && System.currentTimeMillis() < end; ) {
            run(300);
            // Taps CALL or CHECK at ROW4 only while seat 0's iPlayerAction is 0, so the loop waits
            // out the computers' turns.
            if (ScreenGamePok.mode == ScreenGamePok.MODE_PLAYER_MOVE && Game.players[0].iPlayerAction == 0) {
                tap(BTN_X, ROW4);
            }
        }
        until(ScreenGamePok.MODE_ROUND_OVER, 1000);
        save("showdown");
        int sum = 0;
        for (PokerPlayer p : Game.players) {
            sum += p.iChips;
        }
        // Four seats start with 1000 each, so the chips must still total 4000 after the showdown.
        assertEquals(4000, sum);

        tap(240, 400);
        run(1500);
        save("result");
        assertEquals(1, PlayerInfo.iPokerGamesPlayed);
        // Up to three more taps pass the result and any level dialog before statistics.
        for (int i = 0; i < 3 && ScreenGamePok.mode != ScreenGamePok.MODE_STATISTICS; i++) {
            tap(240, 400);
            run(1500);
        }
        until(ScreenGamePok.MODE_STATISTICS, 1000);
        save("statistics");
        assertTrue(PlayerInfo.iPoints >= 1);

        // pause menu: PROFILE and back, SOUND, QUIT
        tap(PAUSE_X, BAR_Y);
        until(ScreenGamePok.MODE_PAUSE, 5000);
        tap(240, 400);
        until(ScreenGamePok.MODE_PROFILE, 5000);
        save("profile");
        tap(PAUSE_X, BAR_Y);
        until(ScreenGamePok.MODE_PAUSE, 5000);
        boolean sound = MainCanvas.soundManager.IsSoundOn();
        // y 464 toggles sound; y 528 is QUIT.
        tap(240, 464);
        assertNotEquals(sound, MainCanvas.soundManager.IsSoundOn());
        tap(240, 528);
        run(3000);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
        // QUIT converts chips at 100 balance units each, less 100000 per level: 1200 chips at
        // level 0 give 120000.
        assertEquals(Game.players[0].iChips * 100 - PlayerInfo.getLevel() * 100000, PlayerInfo.iBalance);
        tap(240, 370);
        run(3000);
        tap(240, 340);
        run(3000);
        // After PLAY and POKER, y 510 on the main menu opens the profile.
        tap(240, 510);
        run(2000);
        save("menu-profile");
    }
}
