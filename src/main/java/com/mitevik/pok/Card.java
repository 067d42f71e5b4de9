/*
 * Holds one playing card: a rank stored one above the index passed in, a suit number with a
 * one-letter code, and flags for being dealt and for belonging to a winning hand.
 */
package com.mitevik.pok;

public class Card {

	public int value, iColorNR;
	private String color;
	public boolean bWinCard;
	private boolean distributed;
	public int iAngle_away, iXPos_away, iYPos_away;
	
	public Card(int val, int col) {
		// An index of 0 gives rank 1, the ace, and 12 gives 13, the king.
		value = val + 1;
		distributed = false;
		iColorNR = col;
		bWinCard = false;
		
		// A suit number outside 0 to 3 leaves the letter null.
		switch (col) {
		case 0: color = "h"; break;
		case 1: color = "d"; break;
		case 2: color = "c"; break;
		case 3: color = "s"; break;
		}
	}
	
	public int getValue(){
		return this.value;
	}
	
	/**
	 * Ranks the ace above the king, so an ace returns 14 and a king stays 13.
	 */
	public int getValueAceModif(){
		if (this.value==1) return 14;
		else return this.value;
	}

	public int getColNr() {
		return this.iColorNR;
	}
	
	public void setDistrib(boolean bool){
		distributed = bool;
	}
	
	public boolean isDistributed(){
		return distributed; 
	}
	
	public String getColor() {
		return this.color;
	}
	
	public String getCardString() {
		String tmp = "";
		
		// A rank outside 1 to 13 matches no case and returns an empty string.
		switch (this.value) {
		case 1:
			tmp = "A" + this.color;
			break;
		case 2:
			tmp = "2" + this.color;
			break;
		case 3:
			tmp = "3" + this.color;
			break;
		case 4:
			tmp = "4" + this.color;
			break;
		case 5:
			tmp = "5" + this.color;
			break;
		case 6:
			tmp = "6" + this.color;
			break;
		case 7:
			tmp = "7" + this.color;
			break;
		case 8:
			tmp = "8" + this.color;
			break;
		case 9:
			tmp = "9" + this.color;
			break;
		case 10:
			tmp = "10" + this.color;
			break;
		case 11:
			tmp = "J" + this.color;
			break;
		case 12:
			tmp = "Q" + this.color;
			break;
		case 13:
			tmp = "K" + this.color;
			break;
		}
			
		return tmp;
	}
}
