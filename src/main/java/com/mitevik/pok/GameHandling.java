/*
 * Keeps the table level and table count in static fields that every instance shares, and derives
 * each player's buy-in from the level. A new game starts at level 0; otherwise level and table
 * number come from statePok.loadTable.
 */
package com.mitevik.pok;

public class GameHandling {

	public static int iActualMoney;
	public static int[] iTableInputs = {1000, 1500, 2500, 4000, 6000, 8000, 9500, 11000};
	
	public static int[] iBigBlinds = {40, 80, 120, 200, 300, 500, 700, 900};
	public static int iMoneyPerPlayer = 0;
	public static int iTableNr, iLevel = 0;
	
	public GameHandling(int level, boolean newGame) {
		System.out.println("cerating game handler");
		
		if (newGame == false) {
			int[] iStats = statePok.loadTable();
			this.iLevel = iStats[0];
			this.iTableNr = iStats[1];
		}
		else {
			this.iLevel = 0;
			this.iTableNr = this.iLevel;
		}
		
		// Replaces the loaded or reset level, so only the table number is kept from a saved game;
		// the level must be 0 to 7 to index iTableInputs.
		this.iLevel = level;
		this.iMoneyPerPlayer = iTableInputs[this.iLevel];
	}
	public GameHandling(boolean newGame) {
		System.out.println("cerating game handler");
		
		if (newGame == false) {
			int[] iStats = statePok.loadTable();
			this.iLevel = iStats[0];
			this.iTableNr = iStats[1];
		}
		else {
			this.iLevel = 0;
			this.iTableNr = this.iLevel;
		}
		
		this.iMoneyPerPlayer = iTableInputs[this.iLevel];
	}
	
	public void newTable(){
		// The level stops at 7, the last index, while the table number keeps counting; from level
		// 2 the next buy-in is 4000.
		if (this.iLevel < 7) this.iLevel++;
		this.iMoneyPerPlayer = iTableInputs[this.iLevel];
		
		this.iTableNr++;
	}
}
