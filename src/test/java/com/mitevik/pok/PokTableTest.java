package com.mitevik.pok;

import static com.mitevik.pok.PokHandTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MidpRunner.class)
public class PokTableTest {

    private static void set(Card c, int value, int suit) {
        c.value = value;
        c.iColorNR = suit;
    }

    /** FOLD, level-up, ALL IN with a royal flush and its luck bonus, then WIN TABLE and GAME OVER. */
    @Test
    public void foldLevelUpAllInWinTableAndGameOver() throws Exception {
        newGame();
        PlayerInfo.bPokerTutorial3 = false;
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_PLAYER_MOVE, 60000);
        run(1000);
        int chips = Game.players[0].iChips;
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
        assertEquals(chips + 1000, Game.players[0].iChips);
        tap(240, 400);
        until(ScreenGamePok.MODE_STATISTICS, 5000);
        tap(OK_X, BAR_Y);

        until(ScreenGamePok.MODE_PLAYER_MOVE, 60000);
        run(1000);
        set(Game.players[0].cards[0], 1, 0);
        set(Game.players[0].cards[1], 13, 0);
        int[] table = { 12, 11, 10, 2, 3 };
        for (int i = 0; i < 5; i++) {
            set(Game.tableCards[i], table[i], i < 3 ? 0 : i - 2);
        }
        for (int i = 1; i < 4; i++) {
            set(Game.players[i].cards[0], 2 + 2 * i, 3);
            set(Game.players[i].cards[1], 3 + 2 * i, 3);
        }
        tap(BTN_X, ROW3);
        run(1500);
        tap(BTN_X, ROW4);
        assertEquals(0, Game.players[0].iChips);
        until(ScreenGamePok.MODE_ROUND_OVER, 120000);
        assertEquals(9, Game.players[0].iHandValue);
        assertEquals(5000, Game.players[0].iChips + Game.players[1].iChips + Game.players[2].iChips + Game.players[3].iChips);
        int balance = PlayerInfo.iBalance, won = Game.players[0].iChips;
        tap(240, 400);
        run(1000);
        save("win");
        assertEquals(1, PlayerInfo.iPokerWins);
        int bonus = PlayerInfo.getLuckBonus(Game.iPot * 100);
        assertEquals(balance + bonus, PlayerInfo.iBalance);
        assertEquals(won + bonus / 100, Game.players[0].iChips); // QUIT and WIN TABLE keep the chips
        tap(240, 400);
        until(ScreenGamePok.MODE_STATISTICS, 5000);

        // the computers are broke: WIN TABLE converts the chips to the balance
        chips = Game.players[0].iChips;
        for (int i = 1; i < 4; i++) {
            Game.players[i].iChips = 0;
        }
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_WIN_TABLE, 10000);
        save("win-table");
        tap(OK_X, BAR_Y);
        assertEquals(chips * 100 - 100000, PlayerInfo.iBalance);
        until(ScreenGamePok.MODE_WELCOME, 10000);
        assertEquals(chips, Game.players[0].iChips);

        // the user is broke: GAME OVER, then the overdraft penalty and a new table
        Game.players[0].iChips = 0;
        tap(OK_X, BAR_Y);
        until(ScreenGamePok.MODE_GAME_OVER, 10000);
        save("game-over");
        tap(OK_X, BAR_Y);
        assertEquals(100000, PlayerInfo.iBalance);
        assertEquals(0, PlayerInfo.getLevel());
        until(ScreenGamePok.MODE_WELCOME, 10000);
        assertEquals(1000, Game.players[0].iChips);
    }
}
