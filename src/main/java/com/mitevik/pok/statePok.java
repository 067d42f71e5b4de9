/*
 * Declares save and table RecordStore names and fields, but no method touches them. The load
 * checks report false, and the load methods return zeros.
 */
package com.mitevik.pok;

import javax.microedition.rms.RecordStore;

public class statePok {

	private static final String SAVE_GAME = "savePok";
	private static RecordStore rsobj_save;
	
	private static final String PLAYER_TABLE = "PokTable";
	private static RecordStore rsobj_table;
	
	public static boolean canLoad(){
		return false;
    }	

	public static boolean canLoadTable(){
		return false;
    }
	
	public static void saveTable(ScreenGamePok sg){
	}
	
	public static void deleteGame(){
	}
	
	public static void deleteTable(){
	}
	
	public static int loadGame(ScreenGamePok sg){
		return 0;
    }
	
	public static int[] loadTable( ){
		
		// Every entry keeps Java's default 0; GameHandling reads index 0 as the level and index 1
		// as the table number.
		int[] iReturnedTable = new int[3];
		
		return iReturnedTable;
    }
}
