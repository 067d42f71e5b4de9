/*
 * Drives the real app through its menus with touch and key events at the 480x800 layout, then
 * checks what the active screen shows. Each test begins with mainMenu, a fresh launch taken past
 * the intro. It then taps button centres through tap, which waits in settle so the next tap lands
 * on a page that has stopped moving. The screen's private fields (status, gameType, preparedText,
 * rectItems, fkVelocityX) are read by reflection through menu and get. The sound manager, the
 * profile text and the record stores are checked through the app's static fields.
 */
package com.mitevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import com.mitevik.bj.ScreenGameBJ;
import com.mitevik.pok.ScreenGamePok;
import com.mitevik.rul.ScreenGameRul;
import com.mitevik.slot.ScreenGameSlot;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The menu jobs, by touch from the start at 480x800 (jobs.md 2.1): button centres at x 240; main and
 * game menus y 371/440/509, game choice 339/408/477/546, slots menu 307/376/445/514/583; the left
 * corner icon at (34, 765), the right one at (445, 765).
 */
@RunWith(MidpRunner.class)
public class MenuTest {

    /**
     * These are the x of the left and right corner icons and the y they share. The right icon goes
     * back on inner pages and exits on the main menu, and the left one switches sound.
     */
    static final int LEFT = 34, RIGHT = 445, CORNER = 765;

    @Test
    public void playShowsTheGameChoice() throws Exception {
        mainMenu();
        tap(240, 371);
        assertEquals(ScreenMenu.MODE_CHOOSE_GAME, menu("status"));
    }

    @Test
    public void helpScrollsByDragAndGoesBack() throws Exception {
        mainMenu();
        tap(240, 440);
        assertEquals(ScreenMenu.MODE_HELP, menu("status"));
        // A 300 px upward drag in ten steps must leave the help text's offset above zero, which
        // shows it scrolled.
        Start.drag(240, 600, 240, 300);
        settle();
        assertTrue(offset() > 0);
        tap(RIGHT, CORNER);
        assertEquals(ScreenMenu.MODE_MAINMENU, menu("status"));
    }

    @Test
    public void downKeyScrollsTheHelp() throws Exception {
        mainMenu();
        tap(240, 440);
        // The down key is held for a second between press and release, and the help must scroll
        // while it stays down.
        Start.app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Start.run(1000);
        Start.app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(offset() > 0);
    }

    @Test
    public void aboutShowsTheAppPropertiesAndGoesBack() throws Exception {
        mainMenu();
        tap(240, 509);
        assertEquals(ScreenMenu.MODE_ABOUT, menu("status"));
        assertEquals("CASINO", menu("text1"));
        // Vector.toString joins every prepared line, so one contains check covers the whole about
        // text.
        String shown = lines().toString();
        assertTrue(shown, shown.contains("VERSION: 1.0") && shown.contains("EXAMPLE STUDIO"));
        tap(RIGHT, CORNER);
        assertEquals(ScreenMenu.MODE_MAINMENU, menu("status"));
    }

    @Test
    public void soundIconSwitchesOffAndOnAndTheNextLaunchKeepsIt() throws Exception {
        mainMenu();
        // The left icon turns sound off and drops the music player. The next mainMenu is a new
        // launch that must read the off state back, and a second tap creates the player again.
        tap(LEFT, CORNER);
        assertFalse(MainCanvas.soundManager.IsSoundOn());
        assertNull(get(MainCanvas.soundManager, "apPlayer"));
        mainMenu();
        assertFalse(MainCanvas.soundManager.IsSoundOn());
        tap(LEFT, CORNER);
        assertTrue(MainCanvas.soundManager.IsSoundOn());
        assertNotNull(get(MainCanvas.soundManager, "apPlayer"));
    }

    @Test
    public void exitIconSavesAndQuits() throws Exception {
        mainMenu();
        // Start.tap is used without settle because the activity is finishing. The store named "B"
        // must be loadable right after.
        Start.tap(RIGHT, CORNER);
        assertTrue(Start.app.get().isFinishing());
        assertTrue(State.canLoadGame("B"));
    }

    @Test
    public void eachGameMenuShowsItsInstructionsAndProfileAndGoesBack() throws Exception {
        String[] inst = {"INST_POK", "INST_BJ", "INST_RUL", "INST_SLOT"};
        mainMenu();
        tap(240, 371);
        for (int g = 0; g < 4; g++) {
            // This is game g's button on the choice page: 339, 408, 477 and 546 for g from 0 to 3.
            tap(240, 339 + 69 * g);
            assertEquals(ScreenMenu.MODE_GAMEMENU, menu("status"));
            assertEquals(g, menu("gameType"));
            // INSTRUCTIONS lies at 440 in the table games' menus and at 514 in the slots menu, and
            // PROFILE is the next button, 69 px lower.
            int y = g == 3 ? 514 : 440;
            tap(240, y);
            assertEquals(ScreenMenu.MODE_INSTRUCTIONS, menu("status"));
            // The first prepared line must be how the whole instruction text begins.
            assertTrue(MainCanvas.texts.getString(inst[g]).startsWith((String) lines().get(0)));
            tap(RIGHT, CORNER);
            tap(240, y + 69);
            assertEquals(ScreenMenu.MODE_PROFILE, menu("status"));
            assertTrue(Resources.sb1.toString().contains(MainCanvas.texts.getString("SLOT_MACHINES")));
            tap(RIGHT, CORNER);
            assertEquals(ScreenMenu.MODE_GAMEMENU, menu("status"));
            tap(RIGHT, CORNER);
            assertEquals(ScreenMenu.MODE_CHOOSE_GAME, menu("status"));
        }
        tap(RIGHT, CORNER);
        assertEquals(ScreenMenu.MODE_MAINMENU, menu("status"));
    }

    @Test
    public void newGameStartsEachGame() throws Exception {
        Class<?>[] screens = {ScreenGamePok.class, ScreenGameBJ.class, ScreenGameRul.class};
        for (int i = 0; i < 6; i++) {
            mainMenu();
            tap(240, 371);
            tap(240, 339 + 69 * Math.min(i, 3));
            // Table games start from NEW GAME at 371. The slots menu has one button per type from
            // 307, so i 4 taps 376 for type 1.
            Start.tap(240, i < 3 ? 371 : 307 + 69 * (i - 3));
            IScreen s = MainCanvas.activeScreen;
            assertEquals(i < 3 ? screens[i] : ScreenGameSlot.class, s.getClass());
            // The slot game's game object must carry the type that was tapped.
            if (i >= 3) assertEquals(i - 3, get(get(s, "game"), "type"));
        }
    }

    @Test
    public void backFromTheSlotsMenuLeavesTheKeySelectorOnSlots() throws Exception {
        mainMenu();
        tap(240, 371);
        tap(240, 546);
        tap(RIGHT, CORNER);
        // The centre key opens whatever the key selector rests on, so gameType 3 shows the
        // selector was left on slots after the back.
        Start.key(KeyEvent.KEYCODE_DPAD_CENTER);
        settle();
        assertEquals(3, menu("gameType"));
    }

    /** A fresh launch; a tap where no button lies speeds the intro up, a second one skips the splash. */
    private static void mainMenu() throws Exception {
        Start.launch("en");
        Start.tap(240, 700);
        // This waits at most 400 steps of 50 ms, 20 s, for the intro to give way before the second
        // tap.
        for (int i = 0; i < 400 && MainCanvas.activeScreen instanceof ScreenIntro; i++) Start.run(50);
        Start.tap(240, 700);
        settle();
        assertEquals(ScreenMenu.MODE_MAINMENU, menu("status"));
    }

    private static void tap(int x, int y) throws Exception {
        Start.tap(x, y);
        settle();
    }

    /** Waits until the menu shows and its page change is over (the corner icons stand in place). */
    private static void settle() throws Exception {
        for (int i = 0; i < 400; i++) {
            // Screens other than the menu give null here, so the loop keeps waiting. The menu
            // counts as still once its first item rectangle is back at x 0 and the horizontal
            // velocity is zero.
            Rectangle left = MainCanvas.activeScreen instanceof ScreenMenu ? ((Rectangle[]) menu("rectItems"))[0] : null;
            if (left != null && left.x == 0 && (int) menu("fkVelocityX") == 0) break;
            Start.run(50);
        }
        Start.run(300);
    }

    private static Object menu(String name) throws Exception {
        return get(MainCanvas.activeScreen, name);
    }

    private static Vector<?> lines() throws Exception {
        return (Vector<?>) get(menu("preparedText"), "textLines");
    }

    private static int offset() throws Exception {
        return ((PreparedText) menu("preparedText")).getTextOffsetY();
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so each name must be declared
        // there rather than inherited.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The boxes paint their corners and caps when no middle tile lies in the clip: a dialog sliding
     * out with only its first column on the screen, a clip over a dialog's top row, over a strip's cap.
     */
    @Test
    public void boxesPaintTheirCornersAndCapsWhereNoMiddleIsInTheClip() throws Exception {
        mainMenu();
        Bitmap b = Bitmap.createBitmap(MainCanvas.WIDTH, MainCanvas.HEIGHT, Bitmap.Config.ARGB_8888);
        Constructor<Graphics> c = Graphics.class.getDeclaredConstructor(android.graphics.Canvas.class, int.class, int.class);
        c.setAccessible(true);
        // The non-public (Canvas, width, height) constructor puts a Graphics over a screen-sized
        // bitmap, so each paint can be read back pixel by pixel.
        Graphics g = c.newInstance(new android.graphics.Canvas(b), MainCanvas.WIDTH, MainCanvas.HEIGHT);
        Sprite box = Resources.createSprite(Image.createImage(Resources.graphicsBaseDir + "MnuDialog.png"), 3, 3);
        Sprite bar = Resources.createSprite(Image.createImage(Resources.graphicsBaseDir + "MnuButton.png"), 3, 1);
        int w = box.getWidth(), h = box.getHeight();
        // The box is 6 tiles wide and starts one tile from the right edge, so only its top-left
        // corner tile is on the screen, and that tile must be painted.
        Rendering2D.paintImageFromSkin3HV(g, box, new Rectangle(MainCanvas.WIDTH - w, 0, 6 * w, 4 * h));
        assertNotEquals(0, b.getPixel(MainCanvas.WIDTH - w / 2, h / 2));
        // This clip is one tile high at y 200 and holds only the box's top row. The clip width
        // must be the full screen again after the paint.
        g.setClip(0, 200, MainCanvas.WIDTH, h);
        Rendering2D.paintImageFromSkin3HV(g, box, new Rectangle(0, 200, 6 * w, 4 * h));
        assertNotEquals(0, b.getPixel(w / 2, 200 + h / 2));
        assertEquals(MainCanvas.WIDTH, g.getClipWidth());
        // The clip covers only the left cap of a horizontal strip 6 caps long, and that cap must
        // still be painted.
        g.setClip(0, 400, bar.getWidth(), bar.getHeight());
        Rendering2D.paintImageFromSkin3H(g, bar, new Rectangle(0, 400, 6 * bar.getWidth(), bar.getHeight()));
        assertNotEquals(0, b.getPixel(bar.getWidth() / 2, 400 + bar.getHeight() / 2));
        g.setClip(240, 400, bar.getWidth(), bar.getHeight());
        Rendering2D.paintImageFromSkin3V(g, bar, new Rectangle(240, 400, bar.getWidth(), 6 * bar.getHeight()));
        assertNotEquals(0, b.getPixel(240 + bar.getWidth() / 2, 400 + bar.getHeight() / 2));
    }

    @Test
    public void aDragIntoTheProfileFromOutsideScrollsOnlyByItsPartInside() throws Exception {
        mainMenu();
        tap(240, 371);
        tap(240, 339);
        tap(240, 509); // poker's PROFILE
        assertEquals(ScreenMenu.MODE_PROFILE, menu("status"));
        Rectangle r = Resources.rectText;
        Start.drag(240, r.getBottom() - 10, 240, r.y + 10);
        settle();
        int scrolled = Resources.preparedText.getTextOffsetY();
        assertTrue(scrolled > 20);
        Start.drag(240, r.y - 20, 240, r.y + 20); // from above the text: 20 px of it inside
        settle();
        // That drag moves 40 px, but only the 20 px inside the text may count, so the offset may
        // drop by at most 20.
        assertTrue(Resources.preparedText.getTextOffsetY() >= scrolled - 20);
    }
}
