/*
 * Checks the poker hand evaluator and the pot payout by setting Game's static table directly.
 * table seats four players with 1000 minus their bet, puts the bets in the pot and calls
 * checkPlayersHands. Tests then read iHandValue and cardValues, or call evaluation and compare
 * each seat's chips through chips(). Game's fields are static and shared by every test in the JVM,
 * so each test rebuilds all four seats before use.
 */
package com.mitevik.pok;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mitevik.MidpRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The showdown as ScreenGamePok runs it at game_mode 4: checkPlayersHands, then evaluation. */
@RunWith(MidpRunner.class)
public class PokGameTest {

    /** Cards as "Ah Td 2c": rank A23456789TJQK, suit h d c s (Card's 0..3). */
    private static Card[] cards(String s) {
        // Rank is the index of the first character in A23456789TJQK (A 0, T 9, K 12); suit is the
        // index of the second in hdcs.
        String[] a = s.split(" ");
        Card[] c = new Card[a.length];
        for (int i = 0; i < a.length; i++) {
            c[i] = new Card("A23456789TJQK".indexOf(a[i].charAt(0)), "hdcs".indexOf(a[i].charAt(1)));
        }
        return c;
    }

    /** Seats 0..3 with hole cards and bets; a null hand folds. */
    private static void table(String board, String[] hands, int[] bets) {
        for (int i = 0; i < 4; i++) {
            Game.players[i] = new PokerPlayer(i, 1000 - bets[i], 0);
        }
        Game.nextRound();
        Game.tableCards = cards(board);
        Game.game_mode = Game.GAME_END_ROUND;
        Game.iBetPerPlayer = 0;
        for (int i = 0; i < 4; i++) {
            // A folded seat still gets 2h 3h, so every seat holds two cards; fold keeps it out of
            // the showdown.
            Game.players[i].cards = cards(hands[i] == null ? "2h 3h" : hands[i]);
            Game.players[i].fold = hands[i] == null;
            Game.players[i].addBet(bets[i]);
            Game.addToPot(bets[i]);
            // iBetPerPlayer ends as the highest bet at the table.
            Game.iBetPerPlayer = Math.max(Game.iBetPerPlayer, bets[i]);
        }
        Game.checkPlayersHands();
    }

    private static int[] chips() {
        int[] c = new int[4];
        for (int i = 0; i < 4; i++) {
            c[i] = Game.players[i].iChips;
        }
        return c;
    }

    @Test
    public void handsRankFromHighCardToRoyalFlush() {
        String[][] hands = { { "Ah 9d", "Kc 7s 4h 3d 2c" }, { "Ah Ad", "Kc 7s 4h 3d 9c" }, { "Ah Ad", "Kc Ks 4h 3d 9c" },
                { "Ah Ad", "Ac 7s 4h 3d 9c" }, { "Ah 2d", "3c 4s 5h 9d Kc" }, { "Ah 9h", "Kh 7h 4h 3d 2c" },
                { "Ah Ad", "Ac Ks Kh 3d 9c" }, { "Ah Ad", "Ac As Kh 3d 9c" }, { "5h 6h", "7h 8h 9h Kd 2c" },
                { "Ah Kh", "Qh Jh Th 3d 2c" } };
        // Row v must rate v, from high card 0 to royal flush 9; row 4 is the ace-low straight
        // A-2-3-4-5.
        for (int v = 0; v < hands.length; v++) {
            String[] h = hands[v];
            table(h[1], new String[] { h[0], h[0], h[0], h[0] }, new int[4]);
            assertEquals(h[0] + " " + h[1], v, Game.players[0].iHandValue);
        }
    }

    /** Trips with two pairs; a flush with an offsuit straight; a straight flush below a higher straight. */
    @Test
    public void handsRankByTheirBestFiveCards() {
        // Each row gives hole cards, board, expected rank and the top value of the best five.
        // Sevens full of fives rates 6 with 7 on top. The ace-high flush beats both the wheel and
        // A-K-Q-J-T offsuit, rating 5 with 14. The 5-9 straight flush rates 8 with 9, although 6-T
        // is a higher straight.
        String[][] hands = { { "7h 7d", "7c 5s 5h 3d 3c", "6", "7" }, { "Ah 2h", "3c 4s 5h 9h Kh", "5", "14" },
                { "Ah Kh", "Qh Jd Th 3h 2c", "5", "14" }, { "5h 6h", "7h 8h 9h Td 2c", "8", "9" } };
        for (String[] h : hands) {
            table(h[1], new String[] { h[0], h[0], h[0], h[0] }, new int[4]);
            assertEquals(h[0] + " " + h[1], Integer.parseInt(h[2]), Game.players[0].iHandValue);
            Game.makePlayerCardValues(Game.players[0]);
            assertEquals(h[0] + " " + h[1], Integer.parseInt(h[3]), Game.players[0].cardValues[0]);
        }
    }

    /** An aggressive or a cautious computer with a full house on a flop that nobody has bet. */
    @Test
    public void aStrongComputerChecksOrBetsSomeBigBlindsWhenNobodyHasBet() {
        Game.iBlind = 40;
        // Forty runs alternate iPlayingStyle 2 and 3 to sample the computer's random choice; seat
        // 1 holds Ks 7d, kings full of sevens.
        for (int n = 0; n < 40; n++) {
            table("Kc Kd 7h 2s 3c", new String[] { "4h 5d", "Ks 7d", "9c Td", "Jh Qs" }, new int[] { 40, 40, 40, 40 });
            Game.game_mode = Game.GAME_FLOP;
            Game.nextGameMode();
            ScreenGamePok.step = 0;
            Game.players[1].iPlayingStyle = 2 + n % 2;
            Game.calculatePlayerMove(1);
            PokerPlayer p = Game.players[1];
            // Passes on action 3, or on a bet of at least 160: the 40 already in plus three blinds
            // of 40.
            assertTrue(p.iPlayerAction + " " + p.iActualBet, p.iPlayerAction == 3 || p.iActualBet >= 40 + 3 * 40);
        }
    }

    @Test
    public void fifthKickerDecidesThePot() {
        // A K Q 8 7 beats A K Q 8 6 on the fifth card. Seats 2 and 3 fold, so seat 0 takes the
        // whole pot of 260: 900 + 260 = 1160.
        table("As Kd Qh 8c 3s", new String[] { "7d 2h", "6d 2c", null, null }, new int[] { 100, 100, 40, 20 });
        Game.evaluation();
        assertArrayEquals(new int[] { 1160, 900, 960, 980 }, chips());
    }

    @Test
    public void oddPotSplitByTwoGivesTheOddChipsToTheSmallBlind() throws Exception {
        ScreenGamePok.iSBIndex = 2;
        table("As Kd Qh Jc 9s", new String[] { "2h 3d", "2c 3h", null, null }, new int[] { 45, 40, 20, 20 });
        // Evaluation runs on a daemon thread, so a call that never returns fails the test after 10
        // s instead of stalling the suite or keeping the JVM alive.
        Thread t = new Thread(Game::evaluation);
        t.setDaemon(true);
        t.start();
        t.join(10000);
        boolean hangs = t.isAlive();
        if (hangs) {
            t.stop(); // deaf to interrupts; the other tests share Game's statics
        }
        assertFalse("findWinner never ends", hangs);
        // Both hands play the board. The pot of 125 gives 60 to each winner and the odd 5 to seat
        // 2, set as small blind above.
        assertArrayEquals(new int[] { 955 + 60, 960 + 60, 980 + 5, 980 }, chips());
    }

    @Test
    public void shortAllInWinsOnlyTheMainPotAndTheNextBestTheSidePot() {
        // Seat 3 folds its 40. The main pot of 100 × 3 + 40 = 340 goes to seat 0's aces. The side
        // pot of 200 each from seats 1 and 2, 400 in all, goes to seat 1's kings over seat 2's
        // queen high.
        table("2s 7d 9h Jc 4s", new String[] { "Ah Ad", "Kh Kd", "Qh 3d", null }, new int[] { 100, 300, 300, 40 });
        Game.players[0].bAllIn = true;
        Game.evaluation();
        assertArrayEquals(new int[] { 900 + 340, 700 + 400, 700, 960 }, chips());
        // The reward is the net gain: 340 won minus the 100 staked.
        assertEquals(240, Game.players[0].iRoundReward);
    }

    @Test
    public void aFoldedBetAboveTheLowerAllInIsPaidOutOnce() {
        // The main pot of 4 × 100 = 400 goes to seat 0. Up to 300, seats 1, 2 and folded 3 add 200
        // each, 600 for seat 1. The 300 above that (200 from seat 2, 100 from seat 3) goes back to
        // seat 2 alone, giving 500 + 300 = 800.
        table("2s 7d 9h Jc 4s", new String[] { "Ah Ad", "Kh Kd", "Qh 3d", null }, new int[] { 100, 300, 500, 400 });
        Game.players[0].bAllIn = true;
        Game.players[1].bAllIn = true;
        Game.evaluation();
        assertArrayEquals(new int[] { 900 + 400, 700 + 600, 500 + 300, 600 }, chips());
    }
}
