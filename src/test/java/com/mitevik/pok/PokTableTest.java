/*
 * Drives poker tables by touch with PokHandTest's helpers. The first test covers FOLD, the
 * level-up chip gift, an ALL IN with a rigged royal flush and its luck bonus, WIN TABLE and GAME
 * OVER. The second covers the computers' styles by level and when a BET or RAISE goes all in.
 * Cards are rigged by writing value and suit into the dealt Card objects after the deal and before
 * the user acts.
 */
package com.mitevik.pok;

import static com.mitevik.pok.PokHandTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidpRunner.class)
public class PokTableTest {

    /**
     * Overwrites a dealt card in place, so the game's own card arrays see the change.
     */
    private static void set(Card c, int value, int suit) {
        c.value = value;
        c.iColorNR = suit;
    }

    /** FOLD, level-up, ALL IN with a royal flush and its luck bonus, then WIN TABLE and GAME OVER. */
    @Test
    public void foldLevelUpAllInWinTableAndGameOver() throws Exception {
        newGame();
        // Clearing tutorial 3 keeps it from blocking the first player move.
        PlayerInfo.bPokerTutorial3 = false;
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_PLAYER_MOVE, 60000);
        run(1000);
        int chips = Game.players[0].iChips;
        // ROW2 is FOLD here; the folded user's chips must be unchanged at round end.
        tap(BTN_X, ROW2);
        assertTrue(Game.players[0].fold);
        until(ScreenGamePok.MODE_ROUND_OVER, 120000);
        assertEquals(chips, Game.players[0].iChips);
        tap(240, 400);
        assertEquals(0, PlayerInfo.iPokerWins);
        PlayerInfo.iPoints = 4; // one short of level 1; every hand adds a point
        tap(240, 400);
        run(1000);
        save("level-up");
        assertEquals(1, PlayerInfo.getLevel());
        // Reaching level 1 adds 1000 chips to the user's stack.
        assertEquals(chips + 1000, Game.players[0].iChips);
        tap(240, 400);
        until(ScreenGamePok.MODE_STATISTICS, 5000);
        tap(OK_X, BAR_Y);

        until(ScreenGamePok.MODE_PLAYER_MOVE, 60000);
        run(1000);
        set(Game.players[0].cards[0], 1, 0);
        set(Game.players[0].cards[1], 13, 0);
        // The user holds values 1 and 13 in suit 0, and the board adds 12, 11 and 10 in suit 0
        // plus 2 and 3 in suits 1 and 2, asserted below as hand value 9. The computers hold suit-3
        // pairs (4, 5), (6, 7) and (8, 9).
        int[] table = { 12, 11, 10, 2, 3 };
        for (int i = 0; i < 5; i++) {
            set(Game.tableCards[i], table[i], i < 3 ? 0 : i - 2);
        }
        for (int i = 1; i < 4; i++) {
            set(Game.players[i].cards[0], 2 + 2 * i, 3);
            set(Game.players[i].cards[1], 3 + 2 * i, 3);
        }
        // RAISE opens the bet screen, then ROW4 puts the whole stack in, leaving 0 chips.
        tap(BTN_X, ROW3);
        run(1500);
        tap(BTN_X, ROW4);
        assertEquals(0, Game.players[0].iChips);
        until(ScreenGamePok.MODE_ROUND_OVER, 120000);
        assertEquals(9, Game.players[0].iHandValue);
        // The table holds 5000: four stacks of 1000 plus the 1000 from the level-up.
        assertEquals(5000, Game.players[0].iChips + Game.players[1].iChips + Game.players[2].iChips + Game.players[3].iChips);
        int balance = PlayerInfo.iBalance, won = Game.players[0].iChips;
        tap(240, 400);
        run(1000);
        save("win");
        assertEquals(1, PlayerInfo.iPokerWins);
        // The luck bonus is computed from the pot in balance units (pot × 100). It lands once in
        // the balance and as bonus / 100 chips on the stack.
        int bonus = PlayerInfo.getLuckBonus(Game.iPot * 100);
        assertEquals(balance + bonus, PlayerInfo.iBalance);
        assertEquals(won + bonus / 100, Game.players[0].iChips); // QUIT and WIN TABLE keep the chips
        tap(240, 400);
        until(ScreenGamePok.MODE_STATISTICS, 5000);

        // the computers are broke: WIN TABLE converts the chips to the balance
        chips = Game.players[0].iChips;
        // With the computers' stacks at zero, the next OK opens WIN TABLE.
        for (int i = 1; i < 4; i++) {
            Game.players[i].iChips = 0;
        }
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_WIN_TABLE, 10000);
        save("win-table");
        tap(OK_X, BAR_Y);
        // WIN TABLE converts chips at 100 units each, less 100000 for level 1; the new table then
        // keeps the user's chips.
        assertEquals(chips * 100 - 100000, PlayerInfo.iBalance);
        until(ScreenGamePok.MODE_WELCOME, 10000);
        assertEquals(chips, Game.players[0].iChips);

        // the user is broke: GAME OVER, then the overdraft penalty and a new table
        Game.players[0].iChips = 0;
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_GAME_OVER, 10000);
        save("game-over");
        tap(OK_X, BAR_Y);
        // The overdraft penalty resets the balance to 100000 and the level to 0, and the new table
        // starts the user with 1000 chips.
        assertEquals(100000, PlayerInfo.iBalance);
        assertEquals(0, PlayerInfo.getLevel());
        until(ScreenGamePok.MODE_WELCOME, 10000);
        assertEquals(1000, Game.players[0].iChips);
    }

    /**
     * New tables draw the computers' styles by level. By touch, a BET and a RAISE that leave as much again are no
     * all in; the next ones, 10 short of the stack, go all in.
     */
    @Test
    public void stylesByLevelAndBetOrRaiseOfHalfTheStackOrMore() throws Exception {
        newGame();
        ScreenGamePok screen = (ScreenGamePok) MainCanvas.activeScreen;
        boolean bojko = false;
        // Thirty calls of createPlayers sample the random draw. Each computer must be LOOSER or
        // BOJKO with at most one BOJKO per table, and BOJKO must appear at least once at level 0.
        for (int n = 0; n < 30; n++) {
            screen.createPlayers();
            int bojkos = 0;
            for (int i = 1; i < 4; i++) {
                int style = Game.players[i].iPlayingStyle;
                assertTrue(style == ScreenGamePok.LOOSER || style == ScreenGamePok.BOJKO);
                bojkos += style == ScreenGamePok.BOJKO ? 1 : 0;
            }
            assertTrue(bojkos <= 1);
            bojko |= bojkos == 1;
        }
        assertTrue("level 0 draws BOJKO too", bojko);

        PlayerInfo.bPokerTutorial3 = false;
        tap(OK_X, BAR_Y);
        int bets = 0, raises = 0;
        // Plays hands for up to 500 s of wall-clock time, tapping past results and dialogs, until
        // two BETs and two RAISEs have been tried.
        for (long end = System.currentTimeMillis() + 500000; (bets < 2 || raises < 2) && System.currentTimeMillis() < end; ) {
            run(300);
            int m = ScreenGamePok.mode;
            if (m == ScreenGamePok.MODE_ROUND_OVER) {
                tap(240, 400);
            } else if (m == ScreenGamePok.MODE_STATISTICS || m == ScreenGamePok.MODE_GAME_OVER || m == ScreenGamePok.MODE_WIN_TABLE
                    || m == ScreenGamePok.MODE_WELCOME) {
                tap(OK_X, BAR_Y);
            } else if (m == ScreenGamePok.MODE_PLAYER_MOVE && Game.players[0].iPlayerAction == 0) {
                // call is what the user owes: 0 makes the stake a BET and anything else a RAISE.
                // Once two of that kind have been tried, the user just taps ROW4.
                int call = Game.iBetPerPlayer - Game.players[0].iActualBet;
                if ((call == 0 ? bets : raises) >= 2) {
                    tap(BTN_X, ROW4);
                    continue;
                }
                run(1000);
                tap(BTN_X, ROW3);
                run(1500);
                int stake = ScreenGamePok.iPlayerBet;
                // The action after ROW3 decides which count grows: 1 counts as a BET and any other
                // as a RAISE. The first of each kind is the half case.
                boolean half = (Game.players[0].iPlayerAction == 1 ? bets++ : raises++) == 0;
                // With call 40 and stake 100, the half case sets 240 chips, pays 140 and keeps
                // 100, so there is no all in. The other case sets 130, 10 short of call plus
                // stake, which must go all in and leave 0.
                Game.players[0].iChips = call + (half ? 2 * stake : stake - 10);
                tap(BTN_X, ROW2);
                assertEquals(!half, Game.players[0].bAllIn);
                assertEquals(half ? stake : 0, Game.players[0].iChips);
            }
        }
        assertTrue(bets >= 2 && raises >= 2);
    }
}
