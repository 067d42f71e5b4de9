package com.mitevik.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mitevik.MainCanvas;
import com.mitevik.MidpRunner;
import com.mitevik.PlayerInfo;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.Start;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The slot machines played from the start by touch on a 480x800 screen. */
@RunWith(MidpRunner.class)
public class ScreenGameSlotTest {

    /**
     * This runs up to 400 steps of 100 ms, 40 s in all, and fails if the condition still does not
     * hold.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Start.run(100);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Pass null as the object to read a static field.
     */
    static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** From the launch: PLAY, SLOTS, then the machine in the given row (0 = 1 LINE), tutorials closed. */
    static void machine(int row) throws Exception {
        Start.launch("en");
        Start.tap(240, 260); // speeds the intro up, above the menu's buttons
        // The tap may already have carried the intro past the splash, so either screen ends the
        // wait.
        await(() -> MainCanvas.activeScreen instanceof ScreenMenu || MainCanvas.activeScreen != null
                && MainCanvas.activeScreen.getClass().getSimpleName().equals("ScreenSplash"));
        Start.tap(240, 260); // skips the splash
        Start.run(3000);
        Start.tap(240, 370); // PLAY
        Start.run(2500);
        Start.tap(240, 545); // SLOTS
        Start.run(2500);
        // Rows sit 69 px apart from y 308, so 9 LINES is at 377 and 25 LINES at 446.
        Start.tap(240, 308 + 69 * row);
        await(() -> MainCanvas.activeScreen instanceof ScreenGameSlot);
        Start.tap(30, 770); // OK, tutorial 1
        Start.tap(30, 770); // OK, tutorial 2
        // The player is reset only once the machine is shown, so each test starts from the same
        // balance.
        PlayerInfo.iBalance = 100000;
        PlayerInfo.iPoints = 0;
        PlayerInfo.iSlotGamesPlayed = 0;
        PlayerInfo.iSlotWins = 0;
    }

    @Test
    public void nineLinesBetAndSpunThenQuitFromThePauseMenu() throws Exception {
        machine(1);
        Start.tap(38, 477); // $0.10 chip: $0.20 a line
        Start.tap(415, 523); // MORE LINES
        Start.tap(415, 523);
        // Three more lines and one less leave 2 lines.
        Start.tap(415, 580); // LESS LINES: 2 lines
        Start.tap(415, 408); // SPIN
        // 2 lines at 20 each are taken as soon as SPIN is tapped.
        assertEquals(100000 - 40, PlayerInfo.iBalance);
        await(() -> PlayerInfo.iPoints > 0); // scored when the last reel stopped
        assertEquals(1, PlayerInfo.iSlotGamesPlayed);
        Start.tap(30, 770); // OK closes a win box, if any
        Start.tap(440, 770); // pause
        Start.tap(240, 528); // QUIT
        await(() -> MainCanvas.activeScreen instanceof ScreenMenu);
    }

    @Test
    public void theLevelUpBoxShowsAndClosesWithOk() throws Exception {
        machine(0);
        PlayerInfo.iPoints = 4; // a spin brings level 1
        Start.tap(415, 408); // SPIN
        await(() -> PlayerInfo.getLevel() == 1);
        Resources.preparedWin = null; // as when no win box was prepared since the start
        Start.run(1000);
        Start.tap(30, 770); // OK, drawn with the level box
        Start.tap(415, 408); // SPIN again
        assertEquals(2, PlayerInfo.iSlotGamesPlayed);
    }

    @Test
    public void aWinOnTwentyFiveLinesIsPaidWithTheLuckBonus() throws Exception {
        machine(2);
        PlayerInfo.iPoints = 5; // level 1: a bonus of 10 per mille
        // This reads the screen's static game, then its reel strips, and changes them in place.
        for (int[] strip : (int[][]) field(GameSlot.class, field(ScreenGameSlot.class, null, "game"), "reel")) {
            Arrays.fill(strip, 5); // every reel shows symbol 5 only
        }
        Start.tap(415, 408); // SPIN, $0.20 on 1 line: five of symbol 5 pay 200 times
        await(() -> PlayerInfo.iBalance != 100000 - 20);
        Start.run(500);
        // 200 times the 20 line bet is 4000, and the bonus of 10 per mille adds 40.
        assertEquals(100000 - 20 + 4000 + 40, PlayerInfo.iBalance);
        assertEquals(5 + 3 + 1, PlayerInfo.iPoints);
    }

    @Test
    public void thePaytableColumnOpensPagesAndCloses() throws Exception {
        machine(0);
        Object screen = MainCanvas.activeScreen;
        Start.tap(465, 300); // the column opens
        // The index stops at 3, six symbols less the three shown at once, so the fourth tap
        // changes nothing.
        for (int i = 0; i < 4; i++) {
            Start.tap(465, 300); // its lower half pages right, up to the last three of six symbols
        }
        assertEquals(3, field(ScreenGameSlot.class, screen, "paytableIndex"));
        Start.tap(465, 150); // the upper half pages left
        assertEquals(2, field(ScreenGameSlot.class, screen, "paytableIndex"));
        Start.tap(240, 200); // a tap elsewhere on it closes it
        assertEquals(false, field(ScreenGameSlot.class, screen, "isPaytable"));
    }

    @Test
    public void aBalanceBetweenMinusOneCentAndMinusADollarKeepsItsSign() {
        // -45 / 100 is 0 in integer arithmetic, so the sign cannot come from the dollars part.
        assertEquals("$-0.45", ScreenGameSlot.intToMoney(-45));
        assertEquals("$-12.34", ScreenGameSlot.intToMoney(-1234));
    }
}
