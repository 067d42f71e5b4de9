/*
 * Saves a set of player values to a record store, zeroes them and loads them back, with the
 * activity only created and not fully set up. It first checks that a store never written cannot be
 * loaded.
 */
package com.mitevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import inlogic.android.app.InlogicMidletActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(MidpRunner.class)
public class StateTest {

    @Test
    public void savedPlayerIsReadBackAndNeverSavedStoreCannotLoad() {
        Robolectric.buildActivity(InlogicMidletActivity.class).create();
        MainCanvas.soundManager = new SoundManager();
        assertFalse(State.canLoadGame(State.RS_LOADSAVE));

        PlayerInfo.iBalance = 12345;
        PlayerInfo.iPoints = 77;
        PlayerInfo.iBJWins = 3;
        PlayerInfo.iSlotTimesMaxed = 2;
        PlayerInfo.bPokerTutorial1 = true;
        MainCanvas.state.saveGame(State.RS_LOADSAVE);
        // The values are zeroed so the asserts after loadGame can only pass on values read from
        // the store.
        PlayerInfo.iBalance = 0;
        PlayerInfo.iPoints = 0;
        PlayerInfo.iBJWins = 0;
        PlayerInfo.iSlotTimesMaxed = 0;
        PlayerInfo.bPokerTutorial1 = false;

        assertTrue(State.canLoadGame(State.RS_LOADSAVE));
        MainCanvas.state.loadGame(State.RS_LOADSAVE);
        assertEquals(12345, PlayerInfo.iBalance);
        assertEquals(77, PlayerInfo.iPoints);
        assertEquals(3, PlayerInfo.iBJWins);
        assertEquals(2, PlayerInfo.iSlotTimesMaxed);
        assertTrue(PlayerInfo.bPokerTutorial1);
    }
}
