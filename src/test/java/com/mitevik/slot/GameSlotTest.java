package com.mitevik.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import com.mitevik.SoundManager;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The machines' bets, lines, spins and pay tables, through GameSlot as ScreenGameSlot uses it. */
@RunWith(MidpRunner.class)
public class GameSlotTest {

    /**
     * Player state is static and shared by every test, so each one starts from the same $1000.00
     * balance and zero counters.
     */
    @Before
    public void freshPlayer() {
        SoundManager.bMusicOn = false;
        PlayerInfo.iBalance = 100000;
        PlayerInfo.iPoints = 0;
        PlayerInfo.iSlotGamesPlayed = 0;
        PlayerInfo.iSlotWins = 0;
    }

    /** A machine as the screen makes it: constructed, reset, given its game area by beforeShow. */
    static GameSlot machine(int type) {
        GameSlot g = new GameSlot(type);
        g.reset();
        g.setGameArea(105, 330, 244, 216);
        return g;
    }

    /**
     * This returns the machine's own array, so writing into it moves its reels.
     */
    static int[] reels(GameSlot g, String name) throws Exception {
        Field f = GameSlot.class.getDeclaredField(name);
        f.setAccessible(true);
        return (int[]) f.get(g);
    }

    /** SPIN; once every reel has started, each is stopped at the given strip index and the last one reports. */
    static void spin(GameSlot g, int... stops) throws Exception {
        g.newSpin();
        // There is one 400 ms step per reel after the first, twice the 200 ms gap, so every reel
        // has started before the stops are written.
        for (int i = 1; i < stops.length; i++) {
            g.update(400); // the next reel starts 200 ms after the one before
        }
        // The stops are written only after every reel has started, since starting a reel sets its
        // target and would overwrite them.
        System.arraycopy(stops, 0, reels(g, "reelFinalIndex"), 0, stops.length);
        System.arraycopy(stops, 0, reels(g, "reelCurrentIndex"), 0, stops.length);
        // Every reel already stands at its target, so this short step stops the last one and
        // scores the spin.
        g.update(40);
    }

    @Test
    public void chipsClearMaxAndRepeatSetTheBetPerLine() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_1LINE);
        // The bet starts at 10, and the 50 chip makes it 60.
        g.raiseBet(50);
        assertEquals(60, g.getCurrentBet());
        g.raiseBet(50); // past the $1.00 maximum the chip is refused
        assertEquals(60, g.getCurrentBet());
        // This is $1.00 a line on the one line, which is what the spin takes.
        g.maxBet();
        spin(g, 0, 0, 0);
        assertEquals(100000 - 100, PlayerInfo.iBalance);
        // The bet goes back to the 10 minimum, not to the last spin's bet.
        g.clearBet();
        assertEquals(10, g.getCurrentBet());
        g.repeatBet(); // the bet of the last spin
        assertEquals(100, g.getCurrentBet());
    }

    @Test
    public void betAndLinesStayAsStakedWhileTheReelsStart() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_9LINE);
        g.newSpin(); // $0.10 on 1 line
        g.maxBet(); // before the second reel starts: refused
        // Adding lines is refused too while the reels turn, so the spin stays on 1 line.
        for (int i = 1; i < 9; i++) {
            g.addLine();
        }
        // Two 400 ms steps start reels 2 and 3.
        g.update(400);
        g.update(400);
        System.arraycopy(new int[] {1, 24, 14}, 0, reels(g, "reelFinalIndex"), 0, 3);
        System.arraycopy(new int[] {1, 24, 14}, 0, reels(g, "reelCurrentIndex"), 0, 3);
        g.update(40); // symbol 0 on line 9 alone, which was not staked
        assertEquals(10, g.getCurrentBet());
        assertEquals(1, g.getLines());
        assertEquals(0, g.getWin());
        assertEquals(100000 - 10, PlayerInfo.iBalance);
    }

    @Test
    public void linesRunFromOneToTheMachinesCount() {
        GameSlot g = machine(GameSlot.TYPE_9LINE);
        // Going below 1 line is refused.
        g.subLine();
        assertEquals(1, g.getLines());
        for (int i = 0; i < 10; i++) {
            g.addLine();
        }
        assertEquals(9, g.getLines());
    }

    @Test
    public void spinTakesTheStakeOnceAndTheReelsStopFromLeftToRight() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_25LINE);
        // The spin is on 2 lines at this machine's default of 20 a line.
        g.addLine();
        g.newSpin();
        g.newSpin(); // ignored while the reels turn
        assertEquals(100000 - 2 * 20, PlayerInfo.iBalance);
        assertEquals(1, PlayerInfo.iSlotGamesPlayed);
        int[] stop = reels(g, "reelFinalIndex"), at = reels(g, "reelCurrentIndex");
        // This runs for at most 200 s in 40 ms steps and ends as soon as the spin is scored.
        for (int t = 0; t < 5000 && PlayerInfo.iPoints == 0; t++) {
            g.update(40);
            for (int i = 1; i < 5; i++) {
                // a started reel (target set, never 0 on a first spin) stands only once the one on its left does
                assertTrue(stop[i] == 0 || at[i] != stop[i] || at[i - 1] == stop[i - 1]);
            }
        }
        assertTrue(PlayerInfo.iPoints > 0); // the spin was scored when the last reel stopped
    }

    @Test
    public void oneLinePaysThreeEqualSymbolsOnTheMiddleRow() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_1LINE);
        // The bet is 10 plus the 10 chip, so 20 a line.
        g.raiseBet(10);
        spin(g, 0, 6, 11); // symbol 0 on each reel's payline
        // Three of symbol 0 pay 300 times the line bet.
        assertEquals(300 * 20, g.getWin());
        assertEquals(100000 - 20 + 300 * 20, PlayerInfo.iBalance);
        // A winning spin gives 3 points, and a losing one gives 1.
        assertEquals(3, PlayerInfo.iPoints);
        assertEquals(1, PlayerInfo.iSlotWins);
    }

    @Test
    public void nineLinesPayALineOnlyWhenItIsPlayed() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_9LINE);
        // Seven additions play 8 of the 9 lines.
        for (int i = 1; i < 8; i++) {
            g.addLine();
        }
        spin(g, 1, 24, 14); // symbol 0 bottom left, middle, top right: line 9 alone
        assertEquals(0, g.getWin());
        assertEquals(1, PlayerInfo.iPoints);
        g.addLine();
        spin(g, 1, 24, 14);
        assertEquals(1000 * 10, g.getWin());
        assertEquals(100000 - 8 * 10 - 9 * 10 + 1000 * 10, PlayerInfo.iBalance);
    }

    @Test
    public void twentyFiveLinesPayByHowManyReelsMatch() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_25LINE);
        spin(g, 0, 24, 15, 9, 0); // symbol 0 on the middle row of reels 1-4, symbol 5 on reel 5
        // Four matching reels pay 500 times the 20 line bet, and symbol 5 on reel 5 adds nothing.
        assertEquals(500 * 20, g.getWin());
    }

    @Test
    public void aSpinPastTheOverdraftFirstAppliesThePenalty() throws Exception {
        GameSlot g = machine(GameSlot.TYPE_1LINE);
        PlayerInfo.iBalance = 5; // level 0 allows no overdraft
        PlayerInfo.iPoints = 4;
        spin(g, 0, 0, 0); // no win
        // The penalty sets the balance back to 100000, and then the spin's 10 is taken.
        assertEquals(100000 - 10, PlayerInfo.iBalance);
        assertEquals(1, PlayerInfo.iPoints); // points back to 0, then 1 for the spin
    }
}
