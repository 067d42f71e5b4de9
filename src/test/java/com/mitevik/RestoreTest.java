/*
 * Checks what survives from one launch to the next and what a pause does, driving the app with
 * Start's taps. The first test plays one slots spin, switches sound off and exits. It then
 * relaunches with the player statics cleared, so balance, sound and profile can only come from the
 * saved stores. Two tests record every MediaPlayer shadow that is created, to check the players'
 * states around a pause. The others check the sign of small negative cash amounts and a score
 * request on a PowV2Http shared by two threads.
 */
package com.mitevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import javax.microedition.io.HttpConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(MidpRunner.class)
public class RestoreTest {

    /** Speeds the intro up with a tap where the main menu has no button, then waits for the menu. */
    static void toMenu() throws Exception {
        Start.tap(240, 250);
        // This waits at most 60 steps of 500 ms, 30 s, then 2 s more for the menu to settle.
        for (int i = 0; i < 60 && !(MainCanvas.activeScreen instanceof ScreenMenu); i++) {
            Start.run(500);
        }
        Start.run(2000);
    }

    /** Taps each x, y pair in turn, giving the screen time to change after each. */
    static void taps(int... xy) throws Exception {
        for (int i = 0; i < xy.length; i += 2) {
            Start.tap(xy[i], xy[i + 1]);
            Start.run(1500);
        }
    }

    static int pixel(int x, int y) {
        // The decor view is drawn into a new bitmap, so the pixel read is what the window shows.
        View v = Start.app.get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void aSecondLaunchRestoresTheProfileAndSoundOff() throws Exception {
        Start.launch("en");
        toMenu();
        // These are read before the spin so its effect on the balance and on the game count can be
        // checked.
        int balance = PlayerInfo.iBalance, played = PlayerInfo.iSlotGamesPlayed;
        taps(240, 370, 240, 545, 240, 305); // PLAY, SLOTS, 1 LINE
        taps(40, 770, 40, 770, 420, 408); // two tutorials, SPIN
        Start.run(4000);
        taps(40, 770, 440, 770, 240, 400); // closes a win box if any, pause menu, PROFILE
        String profile = Resources.sb2.toString();
        taps(440, 770, 240, 463, 240, 527); // back, SOUND off, QUIT
        assertEquals(played + 1, PlayerInfo.iSlotGamesPlayed);
        assertNotEquals(balance, PlayerInfo.iBalance);
        balance = PlayerInfo.iBalance;
        // The exit icon finishes the activity, which is then taken through pause, stop and destroy
        // as on a phone.
        Start.tap(440, 763); // exit
        assertTrue(Start.app.get().isFinishing());
        Start.app.pause().stop().destroy();

        // Statics are cleared and music is set back on. After the relaunch, the asserted balance,
        // sound state and profile can only come from what was saved.
        PlayerInfo.iBalance = PlayerInfo.iPoints = PlayerInfo.iSlotGamesPlayed = 0;
        SoundManager.bMusicOn = true;
        Start.launch("en");
        toMenu();
        assertFalse(MainCanvas.soundManager.IsSoundOn());
        assertEquals(balance, PlayerInfo.iBalance);
        taps(240, 370, 240, 545, 240, 580); // PLAY, SLOTS, PROFILE
        assertEquals(profile, Resources.sb2.toString());
    }

    @Test
    public void aPauseInsideRouletteStopsTheMusicAndShowsThePauseMenu() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player the app creates is recorded, so the last one in the list is the newest
        // track.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Start.launch("en");
        toMenu();
        taps(240, 370, 240, 477, 240, 370); // PLAY, ROULETTE, NEW GAME
        Start.run(2000);
        ShadowMediaPlayer music = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        Start.app.pause();
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        Start.app.resume();
        Start.run(2000);
        assertEquals(0xffcfd8dc, pixel(150, 260)); // the face of the pause menu's RESUME button
    }

    @Test
    public void aBalanceBetweenMinusOneDollarAndZeroKeepsItsSign() {
        // iBalance is static, so it is saved and set back here. -45 cents lies between -$1 and $0,
        // and both formats must keep the minus sign.
        int balance = PlayerInfo.iBalance;
        PlayerInfo.iBalance = -45;
        assertEquals("$ -0.45", PlayerInfo.getBalance());
        PlayerInfo.iBalance = balance;
        assertEquals(" $-0.05", PlayerInfo.getCashString(-5));
    }

    @Test
    public void aTrackChangeOrAPauseReleasesTheOldPlayer() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Start.launch("en");
        toMenu();
        ShadowMediaPlayer menuMusic = players.get(players.size() - 1);
        Resources.playMusic(); // the track starts again, as each time the menu shows
        Start.app.pause(); // before the new player is prepared
        Start.run(1000);
        assertEquals(ShadowMediaPlayer.State.END, menuMusic.getState());
        // No player, old or new, may still be playing after the pause.
        for (ShadowMediaPlayer p : players) {
            assertNotEquals(ShadowMediaPlayer.State.STARTED, p.getState());
        }
    }

    @Test
    public void aScoreRequestThatTimesOutLeavesTheOtherThreadsConnectionOpen() throws Exception {
        PowV2Http http = new PowV2Http(PowV2Http.SCORE_TYPE_DESC);
        String url = "http://www.scores.example/powV2/1.0/index.php?a=getBestPlayers";
        // Another thread takes a connection from the same http object, and get waits for that call
        // to return.
        FutureTask<HttpConnection> other = new FutureTask<>(() -> http.getHttpConnection(url));
        new Thread(other).start();
        assertNotNull(other.get());
        // sendScore fails here, and afterwards the same object hands out no connection for the
        // URL.
        assertThrows(Exception.class, () -> http.sendScore(new PowV2ScoreItem()));
        assertNull(http.getHttpConnection(url));
    }
}
