/*
 * Plays scripted blackjack rounds from the test thread and checks chips, payouts, splits, pause
 * and level rules. open launches the app, stops its loop thread and builds a fresh ScreenGameBJ
 * with 100000 cents ($1000) and no tutorials. From then on frame stands in for the loop, and it
 * swaps each card the shoe starts for the next deck value. deal bets $25 (2500 cents) and sets the
 * deck in dealing order. button, chip, ok and pauseItem turn screen positions into taps, and play
 * and until advance frames to the state an assert needs.
 */
package com.mitevik.bj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.Start;
import com.mitevik.X;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Blackjack rounds played on ScreenGameBJ from the test thread: the app is launched, its loop thread
 * stopped, and each frame is one update with its paints. Taps go to the screen at the 480x800
 * layout; each card the shoe starts is swapped for the next one of a fixed deck (values 1-13).
 */
@RunWith(MidpRunner.class)
public class BlackjackRulesTest {

    private ScreenGameBJ s;
    /**
     * deck holds values 1 to 13 in dealing order, and next indexes the one to use. last is the
     * card frame saw most recently, so each new card is swapped only once.
     */
    private int[] deck = {};
    private int next;
    private Card last;

    @Before
    public void open() throws Exception {
        Start.launch("en");
        while (!(MainCanvas.activeScreen instanceof ScreenMenu)) {
            Start.tap(240, 100);
        }
        // mainThread is cleared and then joined. Once join returns, that thread has ended and only
        // frame updates the screen.
        Field loop = MainCanvas.class.getDeclaredField("mainThread");
        loop.setAccessible(true);
        Thread t = (Thread) loop.get(null);
        loop.set(null, null);
        t.join();
        PlayerInfo.iBalance = 100000;
        PlayerInfo.iPoints = 0;
        PlayerInfo.bBJTutorial1 = PlayerInfo.bBJTutorial2 = PlayerInfo.bBJTutorial3 = false;
        s = new ScreenGameBJ(X.mainCanvas, true);
        s.beforeShow();
        MainCanvas.activeScreen = s;
        // The card already showing counts as seen, so only cards started after open are swapped.
        last = ScreenGameBJ.actualCard;
        until(ScreenGameBJ.MODE_CHIPS);
    }

    /** One update with its paints; a card the shoe has just started becomes the deck's next. */
    private void frame() {
        s.update(40);
        Card c = ScreenGameBJ.actualCard;
        // A new card not yet distributed becomes deck[next] - 1, turning 1-13 into 0-12, with suit
        // next % 4. Once the deck runs out, the shoe's own cards are used.
        if (c != last && !c.isDistributed() && next < deck.length) {
            last = ScreenGameBJ.actualCard = new Card(deck[next] - 1, next++ % 4);
        }
    }

    private void until(int mode) {
        for (int i = 0; i < 300 && ScreenGameBJ.mode != mode; i++) {
            frame();
        }
        assertEquals(mode, ScreenGameBJ.mode);
    }

    /** Frames until the player may act (player move, no card on its way) or the round is over. */
    private void play() {
        // This stops at round over, or at player move once bSendNewCard is false, after at most
        // 300 frames.
        for (int i = 0; i < 300 && ScreenGameBJ.mode != ScreenGameBJ.MODE_ROUND_OVER
                && (ScreenGameBJ.mode != ScreenGameBJ.MODE_PLAYER_MOVE || ScreenGameBJ.bSendNewCard); i++) {
            frame();
        }
    }

    private void tap(int x, int y) {
        s.pointerPressed(x, y);
        s.pointerReleased(x, y);
        frame();
    }

    /** Taps a right-hand button by its row, which is its action number. */
    private void button(int row) {
        tap(420, Resources.getBtnY(row) + 10);
        play();
    }

    private void chip(int i) {
        // Chips sit in rows iHolderH / 5 apart, starting iHolderW / 6 above the holder's top edge.
        tap(20, MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - Resources.iHolderW / 6 + Resources.iHolderH / 5 * i + 10);
    }

    /** Taps item i of the pause menu, from 0 (RESUME) to 4 (QUIT). */
    private void pauseItem(int i) {
        int fs = Resources.resSprs[150].getHeight();
        // Five items fs high with gaps of fs / 3 are centred on the screen. If fs were 60, the
        // block would be 380 high with its top at 210, so item 0 would be at 240 and item 4 at
        // 560.
        tap(240, (MainCanvas.HEIGHT - 5 * fs - 4 * (fs / 3)) / 2 + fs / 2 + i * (fs + fs / 3));
    }

    private void ok() {
        tap(10, MainCanvas.HEIGHT - 10);
    }

    /** Bets $25 and deals the deck: player, dealer, player, dealer, then each card drawn. */
    private void deal(int... cards) {
        deck = cards;
        next = 0;
        chip(3);
        button(ScreenGameBJ.ACTION_HIT); // DEAL, on the same row
    }

    @Test
    public void chipsAreTakenAtOnceUpToTheLevelCapAndTheOverdraftAndClearBetReturnsThem() {
        // The first chip takes 2500 at once. The next one is over the level cap, so maxBetCounter
        // is raised and the bet stays 25. With a zero balance any chip is refused, and
        // noMoneyCounter is raised.
        chip(3);
        chip(0);
        assertEquals(25, ScreenGameBJ.iPlayerBet);
        assertEquals(97500, PlayerInfo.iBalance);
        assertTrue(ScreenGameBJ.maxBetCounter > 0);
        tap(60, Resources.getBtnY(ScreenGameBJ.ACTION_M2) + 10); // CLEAR BET
        assertEquals(0, ScreenGameBJ.iPlayerBet);
        assertEquals(100000, PlayerInfo.iBalance);
        PlayerInfo.iBalance = 0;
        chip(0);
        assertEquals(0, ScreenGameBJ.iPlayerBet);
        assertTrue(ScreenGameBJ.noMoneyCounter > 0);
    }

    @Test
    public void aRepeatBetTheBalanceCannotCoverLeavesNoRefundedChipsOnTheTable() {
        // Player 10+7 loses to dealer 10+10, which leaves a $25 bet for REPEAT BET to repeat.
        deal(10, 10, 7, 10);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        ok();
        until(ScreenGameBJ.MODE_CHIPS);
        // With $10 left, REPEAT BET's $25 is refused, and after CLEAR BET the balance must be
        // exactly 1000 again.
        PlayerInfo.iBalance = 1000;
        chip(1);
        tap(60, Resources.getBtnY(ScreenGameBJ.ACTION_M1) + 10); // REPEAT BET: $25 is refused
        assertTrue(ScreenGameBJ.noMoneyCounter > 0);
        tap(60, Resources.getBtnY(ScreenGameBJ.ACTION_M2) + 10); // CLEAR BET, if shown
        assertEquals(1000, PlayerInfo.iBalance);
    }

    @Test
    public void hitThenStandWinsTwiceTheBetAfterTheDealerHitsSoft17() {
        // Player 10+2 hits 8 for 20. Dealer ace+6 is a soft 17, so the dealer hits and draws 2 for
        // 19. The bet leaves 97500, and the win pays 5000: 102500.
        deal(10, 1, 2, 6, 8, 2);
        button(ScreenGameBJ.ACTION_HIT);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.dealer.iCardsCount);
        assertEquals(102500, PlayerInfo.iBalance);
    }

    @Test
    public void blackjackPaysTwoAndAHalfTimesTheBet() {
        // Player ace+10 against dealer 10+7: 97500 + 2.5 * 2500 = 103750.
        deal(1, 10, 10, 7);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(103750, PlayerInfo.iBalance);
    }

    @Test
    public void insuranceCostsHalfTheBetAndPaysTwiceAgainstADealerBlackjack() {
        // Player 10+9, dealer ace+10. Insurance is half of $25 in whole dollars, $12, so 97500 -
        // 1200 = 96300. The dealer's blackjack takes the bet, and insurance returns twice its
        // 1200: 98700.
        deal(10, 1, 9, 10);
        button(ScreenGameBJ.ACTION_INSURANCE);
        assertEquals(96300, PlayerInfo.iBalance);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(98700, PlayerInfo.iBalance);
    }

    @Test
    public void doubleDownDoublesTheStakeForOneCard() {
        // Player 5+6 doubles and draws 10 for 21 on three cards. The second stake leaves 95000,
        // and the win on 5000 pays 10000: 105000.
        deal(5, 10, 6, 6, 10);
        button(ScreenGameBJ.ACTION_DOUBLE_DOWN);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.player.iCardsCount);
        assertEquals(105000, PlayerInfo.iBalance);
    }

    @Test
    public void aTwentyOneByHitWaitsForTheDealerAndPushesWhenItReaches21() {
        // Player 10+5 hits 6 for 21, and dealer 10+6 draws 5 for 21 too. The push returns the bet:
        // 100000.
        deal(10, 10, 5, 6, 6, 5);
        button(ScreenGameBJ.ACTION_HIT);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.dealer.iCardsCount);
        assertEquals(100000, PlayerInfo.iBalance);
    }

    @Test
    public void splitHandsAreBothJudgedAgainstTheDealersFinalTotal() {
        // Hand 1 gets 10 for 18 and stands. Hand 2 gets 3, then hits 10 for 21, and the dealer's
        // 16 draws 4 for 20. Two stakes leave 95000, hand 1 loses and hand 2 pays 5000: 100000.
        deal(8, 10, 8, 6, 10, 3, 10, 4);
        button(ScreenGameBJ.ACTION_SPLIT);
        assertEquals(18, Game.player.iCardsValue1);
        button(ScreenGameBJ.ACTION_STAND);
        button(ScreenGameBJ.ACTION_HIT);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(21, Game.player.i2HandCardsValue1);
        assertEquals(20, Game.dealer.iCardsValue1);
        assertEquals(100000, PlayerInfo.iBalance);
    }

    @Test
    public void aBustedSplitHandLosesWhenTheDealerBustsLater() {
        // Hand 1 gets 5, then hits 10 for 23. Hand 2 gets 10 for 18, and the dealer's 16 draws 10
        // for 26. The busted hand still loses its stake while hand 2 pays 5000: 100000.
        deal(8, 10, 8, 6, 5, 10, 10, 10);
        button(ScreenGameBJ.ACTION_SPLIT);
        button(ScreenGameBJ.ACTION_HIT); // hand 1: 23, and play goes over to hand 2
        until(ScreenGameBJ.MODE_CHANGING_HANDS);
        play();
        button(ScreenGameBJ.ACTION_STAND); // hand 2: 18
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(26, Game.dealer.iCardsValue1);
        assertEquals(100000, PlayerInfo.iBalance);
        ok();
        until(ScreenGameBJ.MODE_CHIPS);
        // Here hand 1 stands on 8+10 and wins, while hand 2 gets 5 and hits 10 for 23, so the
        // balance is again 100000.
        deal(8, 10, 8, 6, 10, 5, 10, 10); // and with hand 2 busted
        button(ScreenGameBJ.ACTION_SPLIT);
        button(ScreenGameBJ.ACTION_STAND); // hand 1: 18
        button(ScreenGameBJ.ACTION_HIT); // hand 2: 23
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(100000, PlayerInfo.iBalance);
    }

    @Test
    public void upDuringTheSplitSlideMovesNoButton() {
        deal(8, 10, 8, 6, 10, 3);
        // The tap is not followed by play, so the up key (KEYCODE_DPAD_UP, 19) arrives while the
        // split is still sliding.
        tap(420, Resources.getBtnY(ScreenGameBJ.ACTION_SPLIT) + 10);
        until(ScreenGameBJ.MODE_SPLITTING);
        s.keyPressed(19);
        frame();
        play();
        assertEquals(ScreenGameBJ.MODE_PLAYER_MOVE, ScreenGameBJ.mode);
        assertEquals(18, Game.player.iCardsValue1);
    }

    @Test
    public void doubleDownOnTheFirstSplitHandIsPaidOnTheDoubledStake() {
        // Hand 1, 5+5, doubles onto a 10 for 20, and hand 2 stands on 5+10. Three stakes leave
        // 92500, the doubled win pays 10000 and hand 2 pays 5000: 107500.
        deal(5, 10, 5, 6, 5, 10, 10);
        button(ScreenGameBJ.ACTION_SPLIT);
        button(ScreenGameBJ.ACTION_DOUBLE_DOWN);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(107500, PlayerInfo.iBalance);
    }

    @Test
    public void doubleDownOnTheSecondSplitHandDrawsAndCharges() {
        // Hand 1 stands on 5+10, and hand 2, 5+5, doubles onto a 10, so it holds three cards. The
        // stakes and payouts match the test above.
        deal(5, 10, 5, 6, 10, 5, 10);
        button(ScreenGameBJ.ACTION_SPLIT);
        button(ScreenGameBJ.ACTION_STAND);
        button(ScreenGameBJ.ACTION_DOUBLE_DOWN);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        assertEquals(3, Game.player.i2HandCardsCount);
        assertEquals(107500, PlayerInfo.iBalance);
    }

    @Test
    public void aWinAtLevel1GetsTheLuckBonusAndItsPointsRaiseTheLevel() {
        // With 95 points, player 10+10 beats dealer 10+7 for 102500. Within 40 more frames a
        // 50-cent bonus arrives, and the next OK must show level 2.
        PlayerInfo.iPoints = 95;
        deal(10, 10, 10, 7);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        for (int i = 0; i < 40; i++) {
            frame();
        }
        assertEquals(102550, PlayerInfo.iBalance);
        ok();
        assertEquals(2, PlayerInfo.getLevel());
        assertTrue(ScreenGameBJ.showNewLevel);
        ok();
        until(ScreenGameBJ.MODE_CHIPS);
    }

    @Test
    public void losingTheLastDollarAtLevel0IsGameOverWithTheBalanceBackTo1000() {
        // The last $25 is lost on 17 against 20. A zero balance at this level ends the game and
        // sets the balance back to 100000.
        PlayerInfo.iBalance = 2500;
        deal(10, 10, 7, 10);
        button(ScreenGameBJ.ACTION_STAND);
        until(ScreenGameBJ.MODE_ROUND_OVER);
        ok();
        assertEquals(ScreenGameBJ.MODE_GAME_OVER, ScreenGameBJ.mode);
        assertEquals(100000, PlayerInfo.iBalance);
        ok();
        until(ScreenGameBJ.MODE_CHIPS);
    }

    @Test
    public void tutorial3KeepsItsTextAfterHelpAndProfile() {
        PlayerInfo.bBJTutorial2 = PlayerInfo.bBJTutorial3 = true;
        frame(); // shows tutorial 2's OK
        ok(); // tutorial 2's OK prepares tutorial 3
        // The height of tutorial 3's text must be the same again after HELP and after PROFILE are
        // opened and closed from the pause menu.
        int height = Resources.preparedText.getTextHeight();
        tap(MainCanvas.WIDTH - 10, MainCanvas.HEIGHT - 10);
        for (int item = 1; item <= 2; item++) { // HELP, PROFILE
            pauseItem(item);
            tap(MainCanvas.WIDTH - 10, MainCanvas.HEIGHT - 10); // back
            assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
            assertEquals(height, Resources.preparedText.getTextHeight());
        }
    }

    @Test
    public void pauseMenuResumesAndQuitsToTheMainMenu() {
        // The bottom-right corner opens the pause menu. RESUME returns to chips, and QUIT returns
        // to the main menu.
        tap(MainCanvas.WIDTH - 10, MainCanvas.HEIGHT - 10);
        assertEquals(ScreenGameBJ.MODE_PAUSE, ScreenGameBJ.mode);
        pauseItem(0);
        assertEquals(ScreenGameBJ.MODE_CHIPS, ScreenGameBJ.mode);
        tap(MainCanvas.WIDTH - 10, MainCanvas.HEIGHT - 10);
        pauseItem(4);
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
    }
}
