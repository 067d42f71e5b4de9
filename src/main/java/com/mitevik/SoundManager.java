/*
 * Plays background music and sound effects from the app's assets, reached through the MIDlet's
 * activity. Music uses one MediaPlayer per instance: LoadPlayList stores file names, then
 * Play(index) drops any current player, opens the named asset and starts it once asynchronous
 * preparation finishes. Effects are static and shared: a SoundPool holds the decoded samples, and
 * a map from file name to sample ID caches loads so each file is loaded once. One static flag
 * gates both Play callers' effects and all effect playback.
 */
package com.mitevik;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

import javax.microedition.midlet.MIDlet;

public class SoundManager
{

    // Public static Data
    public static boolean bMusicOn = true;
    // Shared static Data
    static HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();
    /**
     * At most 10 effect streams play at once on the music stream.
     */
    static SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    private MediaPlayer apPlayer = null;
    private boolean[] abPaused = null;
    private String[] soundFiles = null;

    public SoundManager() {
    }

    public void SetSoundOn(boolean aOn){
        bMusicOn = aOn;
        // Turning sound off also ends current music, while SetMusicOn only changes the flag.
        if(!aOn)Stop();
    }
    public boolean IsSoundOn(){
        return bMusicOn;
    }

    public void LoadPlayList( String[] asSoundFiles) {
        // Must be called before Play, whose index reads this array.
        soundFiles = asSoundFiles.clone();
    }

    public void Stop(){
        releasePlayer();
    }

    /**
     * After this the instance holds no player, so a later Play always builds a fresh one.
     */
    public void releasePlayer(){
        if( apPlayer != null ) {
            try {
                // stop throws IllegalStateException when the player was never prepared, for
                // example while prepareAsync is still pending; catching it lets release still run.
                apPlayer.stop();
            }catch (IllegalStateException e ){ e.printStackTrace();}

            apPlayer.release();
            apPlayer = null;
        }
    }

    public boolean IsMusicOn() {
        return bMusicOn;
    }

    public void SetMusicOn( boolean musicOn ) {
        bMusicOn = musicOn;
    }

    public void Play( int iSoundID, int iLoops) {
        try {
            // Stop leaves apPlayer null, so the null check below always creates a new MediaPlayer.
            Stop();
            String sAudioFile = soundFiles[iSoundID];

            if (apPlayer==null)
                apPlayer= new MediaPlayer();

            // Asset paths are relative to the assets root, so "/menu.mp3" becomes "menu.mp3".
            if (sAudioFile.startsWith("/")) {
                sAudioFile = sAudioFile.substring(1);
            }

            AssetFileDescriptor afd = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(sAudioFile);
            apPlayer.reset();
            apPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            apPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    mp.seekTo(0);
                    mp.start();
                }
            });
            // Returns at once; playback begins in the listener above, which loops the track from
            // its start.
            apPlayer.prepareAsync();
        }catch( Exception e) {
            // Any failure, such as an index outside the playlist or a missing asset, leaves no
            // current player.
            apPlayer=null;
            e.printStackTrace();
        }
    }

    // SFX functions
    public static void LoadSfxList( String[] asSoundFiles ) {
        // A failed load is logged and skipped, leaving that name out of the map so a later playSfx
        // retries it.
        mapSfxPlayers.clear();
        for(int i=0; i<asSoundFiles.length; ++i ) {
            try {
                AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(asSoundFiles[i]);
                Integer pID = pSoundPool.load(pAFD, 1);
                mapSfxPlayers.put(asSoundFiles[i], pID);
            }
            catch(Exception e) {e.printStackTrace();}
        }
    }

    public static void playSfx(final String strFileName) {
        playSfx(strFileName, 1.0f, 1.0f);
    }
    public static void playSfx(final String strFileName, final float fVolume) {
        playSfx(strFileName, 1.0f, fVolume);
    }

    public static void preloadSfx( String strFileName ) {
        if( ! mapSfxPlayers.containsKey(strFileName) ) {
            try {
                AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                Integer pID = pSoundPool.load(pAFD, 1);
                mapSfxPlayers.put(strFileName, pID);
            }
            catch(Exception e) {e.printStackTrace();}
        }
    }

    /**
     * Uses the cached sample ID, or loads and caches the file on first use, then plays it once
     * with the same volume on both channels at priority 1.
     */
    public static void playSfx(final String strFileName, final float fRate, final float fVolume) {
        if( bMusicOn ) {
            Integer pID = null;
            if( mapSfxPlayers.containsKey(strFileName)) {
                pID = mapSfxPlayers.get(strFileName);
            }
            else {
                try {
                    AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                    pID = pSoundPool.load(pAFD, 1);
                    mapSfxPlayers.put(strFileName, pID);
                }
                catch(Exception e) {e.printStackTrace();}
            }
            if( pID != null ) {
                pSoundPool.play(pID,fVolume,fVolume,1,0,fRate);
            }
        }
    }
    public static void playSfxLoop(final String strFileName, final int loop ) {
        if( bMusicOn ) {
            Integer pID = null;
            if( mapSfxPlayers.containsKey(strFileName)) {
                pID = mapSfxPlayers.get(strFileName);
            }
            else {
                try {
                    AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                    pID = pSoundPool.load(pAFD, 1);
                    mapSfxPlayers.put(strFileName, pID);
                }
                catch(Exception e) {e.printStackTrace();}
            }
            if( pID != null ) {
                // SoundPool repeats the sample loop extra times, and -1 repeats it until stopped.
                pSoundPool.play(pID, 1.0f, 1.0f, 1, loop, 1.0f);
            }
        }
    }
}
