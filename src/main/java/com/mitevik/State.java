/*
 * Saves and restores game progress and settings in MIDP record stores. Game progress covers
 * PlayerInfo statistics, tutorial flags and sound preferences; settings are one flag. Public
 * saveGame(String) deletes the named store, recreates it and serializes through the private writer
 * chosen by the store name, then adds the bytes as one record. loadGame(String) reads the first
 * record back through the matching private reader, so each writer and reader pair must agree on
 * field order and types. canLoadGame reports whether a store holds any record. All opens share the
 * static rsobj_loadsave handle.
 */
package com.mitevik;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class State 
{

	/**
	 * Store names; saveGame and loadGame pick the format by comparing the passed name with these
	 * exact String objects using ==, so callers must pass the constants themselves.
	 */
	public static final String RS_SETTINGS = "A";
	public static final String RS_LOADSAVE = "B";
	public static final String RS_TMPSAVE = "C";

	public static int INT_NULL = -9999;



	static RecordStore rsobj_settings = null;
	/**
	 * Shared static handle: saveGame, loadGame and canLoadGame each open their store into it and
	 * close it before returning.
	 */
	static RecordStore rsobj_loadsave = null;

	/**
	 * Writes the game record field by field: counters as 4-byte ints, time played as 8-byte longs,
	 * tutorial flags as 1-byte booleans, with music and sound flags last.
	 * loadGame(DataInputStream) must read the same types in exactly this order; adding, removing
	 * or reordering a field here without the same change there shifts every later value. Write
	 * errors are logged and swallowed, so the caller still stores whatever bytes were written
	 * before the failure.
	 */
	private void saveGame(DataOutputStream data) throws IOException{
		System.out.println("saveGame(data) - in");
		try{
			data.writeInt(PlayerInfo.iBalance);
			data.writeInt(PlayerInfo.iPoints);
			data.writeInt(PlayerInfo.iPokerGamesPlayed);
			data.writeInt(PlayerInfo.iPokerWins);
			data.writeInt(PlayerInfo.iPokerLost);
			data.writeInt(PlayerInfo.iPokerBiggestWin);
			data.writeInt(PlayerInfo.iPokerHighestWager);
			data.writeLong(PlayerInfo.iPokerTimePlayed);
			data.writeBoolean(PlayerInfo.bPokerTutorial1);
			data.writeBoolean(PlayerInfo.bPokerTutorial2);
			data.writeBoolean(PlayerInfo.bPokerTutorial3);
			
			data.writeInt(PlayerInfo.iBJGamesPlayed);
			data.writeInt(PlayerInfo.iBJWins);
			data.writeInt(PlayerInfo.iBJLost);
			data.writeInt(PlayerInfo.iBJSplit);
			data.writeInt(PlayerInfo.iBJBiggestWin);
			data.writeInt(PlayerInfo.iBJHighestWager);	
			data.writeLong(PlayerInfo.iBJTimePlayed);
			data.writeBoolean(PlayerInfo.bBJTutorial1);
			data.writeBoolean(PlayerInfo.bBJTutorial2);
			data.writeBoolean(PlayerInfo.bBJTutorial3);
			
			data.writeInt(PlayerInfo.iRouletteGamesPlayed);
			data.writeInt(PlayerInfo.iRouletteWins);
			data.writeInt(PlayerInfo.iRouletteBiggestWin);
			data.writeInt(PlayerInfo.iRouletteHighestWager);	
			data.writeLong(PlayerInfo.iRouletteTimePlayed);
			data.writeBoolean(PlayerInfo.bRouletteTutorial1);
			data.writeBoolean(PlayerInfo.bRouletteTutorial2);
			data.writeBoolean(PlayerInfo.bRouletteTutorial3);
			
			data.writeInt(PlayerInfo.iSlotGamesPlayed);
			data.writeInt(PlayerInfo.iSlotWins);
			data.writeInt(PlayerInfo.iSlotTimesMaxed);
			data.writeInt(PlayerInfo.iSlotBonusRounds);
			data.writeBoolean(PlayerInfo.bSlotTutorial1);
			data.writeBoolean(PlayerInfo.bSlotTutorial2);

			// Sound preferences travel with the game record, not with the settings record.
			data.writeBoolean(MainCanvas.soundManager.IsMusicOn());
			data.writeBoolean(MainCanvas.soundManager.IsSoundOn());
	
			
		}catch(Exception e){
			System.out.println("Error saveGame: " + e);
		}		
		System.out.println("saveGame(data) - out");
	}
	
	/**
	 * The settings record is a single one-byte boolean, read back by loadSettings.
	 */
	private void saveSettings(DataOutputStream data) throws IOException{
		System.out.println("saveGame(data) - in");
		try{
			data.writeBoolean(MainCanvas.sentMessages);
	
			
		}catch(Exception e){
			System.out.println("Error saveGame: " + e);
		}		
		System.out.println("saveGame(data) - out");
	}

	/**
	 * Saves the game information or the settings to the given record store
	 *@param rstoreName the name of the record store
	 */
	public void saveGame(String rstoreName){
		System.out.println("saveGame() - in");
		// Deleting first makes the reopened store start empty, so it ends up holding just the one
		// record added below.
		deleteSavedGame(rstoreName);
		try{
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, true);

			ByteArrayOutputStream array = new ByteArrayOutputStream();
			DataOutputStream data = new DataOutputStream(array);
			// Reference comparison: a name equal to RS_LOADSAVE but not the same object selects
			// neither writer, and an empty record is stored.
			if(rstoreName == RS_LOADSAVE)
				saveGame(data);
			else if(rstoreName == RS_SETTINGS)
				saveSettings(data);
			
			// The whole payload goes in as one record, which loadGame later finds as the first
			// record in the enumeration.
			rsobj_loadsave.addRecord(array.toByteArray(), 0, array.toByteArray().length);

			rsobj_loadsave.closeRecordStore();			
		}catch(Exception ex)
		{
			System.out.println(ex.toString());
			deleteSavedGame(rstoreName);		
		}finally {
			// After a successful save the store was already closed above; closing it again throws,
			// and that exception is ignored here.
			if (rsobj_loadsave != null){
				try {rsobj_loadsave.closeRecordStore();} catch (Exception e) {}
			}
		}
		System.out.println("saveGame() - out");
	}	

	/**
	 * Deletes the saved game
	 */
	public  void deleteSavedGame(String rstoreName) {
		System.out.println("deleteSavedGame(boolean) - in");
		try{
			RecordStore.deleteRecordStore(rstoreName);
		}
		catch(Exception ex)
		{
			System.out.println(ex.toString());
		}
		System.out.println("deleteSavedGame(boolean) - out");
	}

	/**
	 * Deletes the saved game
	 * 
	 */
	public  void deleteSavedGame() {
		System.out.println("deleteSavedGame(boolean) - in");
		try{
			RecordStore.deleteRecordStore(RS_LOADSAVE);
		}
		catch(Exception ex)
		{
			System.out.println(ex.toString());
		}
		System.out.println("deleteSavedGame(boolean) - out");
	}


	/**
	 * Reads the fields in the exact order and types saveGame(DataOutputStream) wrote them. If the
	 * record is shorter, the failing read is logged. Fields already read keep their new values and
	 * the rest keep their old ones.
	 */
	private void loadGame(DataInputStream data) throws IOException{
		System.out.println("loadGame(data) - in");
		try{
			
			PlayerInfo.iBalance = data.readInt();
			PlayerInfo.iPoints = data.readInt();
			PlayerInfo.iPokerGamesPlayed = data.readInt();
			PlayerInfo.iPokerWins = data.readInt();
			PlayerInfo.iPokerLost = data.readInt();
			PlayerInfo.iPokerBiggestWin = data.readInt();
			PlayerInfo.iPokerHighestWager = data.readInt();
			PlayerInfo.iPokerTimePlayed = data.readLong();
			PlayerInfo.bPokerTutorial1 = data.readBoolean();
			PlayerInfo.bPokerTutorial2 = data.readBoolean();
			PlayerInfo.bPokerTutorial3 = data.readBoolean();
			
			PlayerInfo.iBJGamesPlayed = data.readInt();
			PlayerInfo.iBJWins = data.readInt();
			PlayerInfo.iBJLost = data.readInt();
			PlayerInfo.iBJSplit = data.readInt();
			PlayerInfo.iBJBiggestWin = data.readInt();
			PlayerInfo.iBJHighestWager = data.readInt();	
			PlayerInfo.iBJTimePlayed = data.readLong();
			PlayerInfo.bBJTutorial1 = data.readBoolean();
			PlayerInfo.bBJTutorial2 = data.readBoolean();
			PlayerInfo.bBJTutorial3 = data.readBoolean();
			
			PlayerInfo.iRouletteGamesPlayed = data.readInt();
			PlayerInfo.iRouletteWins = data.readInt();
			PlayerInfo.iRouletteBiggestWin = data.readInt();
			PlayerInfo.iRouletteHighestWager = data.readInt();	
			PlayerInfo.iRouletteTimePlayed = data.readLong();
			PlayerInfo.bRouletteTutorial1 = data.readBoolean();
			PlayerInfo.bRouletteTutorial2 = data.readBoolean();
			PlayerInfo.bRouletteTutorial3 = data.readBoolean();
			
			PlayerInfo.iSlotGamesPlayed = data.readInt();
			PlayerInfo.iSlotWins = data.readInt();
			PlayerInfo.iSlotTimesMaxed = data.readInt();
			PlayerInfo.iSlotBonusRounds = data.readInt();

			PlayerInfo.bSlotTutorial1 = data.readBoolean();
			PlayerInfo.bSlotTutorial2 = data.readBoolean();
			
			// The stored music and sound preferences are applied straight to the sound manager.
			MainCanvas.soundManager.SetMusicOn(data.readBoolean());
			MainCanvas.soundManager.SetSoundOn(data.readBoolean());
			

		}catch(Exception e){
			System.out.println("error loadGame: " + e);
		}

		System.out.println("loadGame(data) - out");
	}
	
	private void loadSettings(DataInputStream data) throws IOException{
		System.out.println("loadGame(data) - in");
		try{
			
			MainCanvas.sentMessages = data.readBoolean();

		}catch(Exception e){
			System.out.println("error loadGame: " + e);
		}

		System.out.println("loadGame(data) - out");
	}
	/**
	 * Loads the saved game information
	 *@param rstoreName the name of the record store
	 */
	public  void loadGame(String rstoreName){
		System.out.println("loadGame() - in");
		try{
			// createIfNecessary is false, so a missing store throws and is only logged, leaving
			// PlayerInfo and the settings unchanged.
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, false);
			RecordEnumeration renum = rsobj_loadsave.enumerateRecords(null, null, false);
			// Only the first enumerated record is used; saveGame writes one record per store, so
			// no ordering is needed.
			int recordId = renum.nextRecordId();
			byte[] record = null;

			record = rsobj_loadsave.getRecord(recordId);

			DataInputStream data = new DataInputStream(new ByteArrayInputStream(record));
			
			// The same reference comparison as in saveGame decides which reader parses the bytes.
			if(rstoreName == RS_LOADSAVE)
				loadGame(data);
			else if(rstoreName == RS_SETTINGS)
				loadSettings(data);

			rsobj_loadsave.closeRecordStore();
		}catch(Exception ex){
			System.out.println(ex.toString());
		}finally {
			if (rsobj_loadsave != null){
				try {rsobj_loadsave.closeRecordStore();} catch (Exception e) {}
			}
		}

		System.out.println("loadGame() - out");
	}	

	/**
	 * Determine if a game could be loaded
	 * 
	 * @return <CODE>true</CODE> if a game could be loaded
	 */
	public static  boolean canLoadGame(String rstoreName) {
		System.out.println("canLoadGame() - in");
		boolean RetVal;
		try{
			rsobj_loadsave = RecordStore.openRecordStore(rstoreName, false);
			RetVal = rsobj_loadsave.enumerateRecords(null, null, false).numRecords() > 0 ? true : false;
			rsobj_loadsave.closeRecordStore();
			// Clearing the shared handle here makes the check below skip a second close after
			// success.
			rsobj_loadsave = null;
			System.gc();
		}
		catch(Exception e)
		{
			RetVal = false;
		}
		// Reached after an exception, when the store may still be open, so it is closed quietly
		// before the handle is dropped.
		if (rsobj_loadsave != null){
			try {rsobj_loadsave.closeRecordStore();} catch (Exception e) {}
		}
		rsobj_loadsave = null;
		System.gc();

		System.out.println("canLoadGame() - out");
		return RetVal;
	}


}
