/*
 * Holds one poker seat's state: two hole cards, chips, current and previous bet totals, and flags
 * for active, folded, all-in and winning. It also holds a playing style and last action taken from
 * the constants below. Hand evaluation results land in fields such as iHandValue, which getScore
 * and getComb turn into points.
 */
package com.mitevik.pok;

import com.mitevik.Resources;

public class PokerPlayer {

	/**
	 * poker hrac
	 */
	
	public Card[] cards;
	
	/**
	 * Combination rank read by getScore and getComb; values 1 to 9 earn points, and any other
	 * value earns none.
	 */
	public int iHandValue;
	public int iHighestCard;
	public String sHand;
	
	public int sameColorIndx;
	
	public int sameCards1;
	public int sameCards2;
	public int[] cardValues;
	
	public int nameIndx;
	
	// player playing style
	public static final int STYLE_LOOSER = 0;
	public static final int STYLE_SAKAL = 1;
	public static final int STYLE_AGRESIVNY = 2;
	public static final int STYLE_OPATRNY = 3;
	public static final int STYLE_BOJKO = 4;
	
	public int iPlayingStyle;
	/**
	 * Holds one of the ACTION_ constants.
	 */
	public int iPlayerAction;
	
	public static final int ACTION_SETTING = 0;
	public static final int ACTION_BETTING = 1;
	public static final int ACTION_RAISING = 2;
	public static final int ACTION_CHECKING = 3;
	public static final int ACTION_CALLING = 4;
	public static final int ACTION_FOLDING = 5;
	public static final int ACTION_ALL_IN = 6;
	public static final int ACTION_SMALL_BLIND = 7;
	public static final int ACTION_BIG_BLIND = 8;
	
	public int iRaiseTimes;
	public boolean bCardsFolded;
	
	public boolean active, playing, fold, bAllIn, bWin;
	
	public int iChips, iActualBet, iLastBet, iRaise, iRoundReward; 
	
	/**
	 * Builds a player with no name index (-1), the STYLE_LOOSER style and the ACTION_SETTING
	 * action.
	 */
	public PokerPlayer(int startMoney) {
		
		this.cardValues = new int[5];
		this.iPlayerAction = ACTION_SETTING;
		this.iPlayingStyle = STYLE_LOOSER;
		this.nameIndx = -1;
		this.cards = new Card[2];
		this.active = this.fold = this.bWin = false;
		this.bAllIn = false;
		this.iActualBet = this.iLastBet = 0;
		this.iChips = startMoney;
		this.playing = true;
		
		this.iPlayingStyle = STYLE_LOOSER;
	}
	
	/**
	 * Leaves iPlayerAction at Java's default 0, which equals ACTION_SETTING. Style 5 has no named
	 * constant but is still accepted and logged.
	 */
	public PokerPlayer(int indx, int startMoney, int style){
			
		cards = new Card[2];
		this.cardValues = new int[5];
		this.bCardsFolded = false;
		
		this.nameIndx = indx;	
		this.active = this.bWin = false;
		this.playing = true;
		
		this.iActualBet = this.iLastBet = 0;
		this.iChips = startMoney;
		
		this.fold = false;
		this.bAllIn = false;

		this.iPlayingStyle = style;

		if (style == STYLE_LOOSER) System.out.println("player style: looser");
		if (style == STYLE_SAKAL ) System.out.println("player style: sakal");
		if (style == STYLE_AGRESIVNY) System.out.println("player style: agresivny");
		if (style == STYLE_OPATRNY ) System.out.println("player style: opatrny");
		if (style == STYLE_BOJKO ) System.out.println("player style: bojko");
		if (style == 5 ) System.out.println("player style: kombinacia");
	}
	
	/**
	 * There is no floor at zero, so removing more than iChips leaves a negative count.
	 */
	public void removeChips(int ch) {
		this.iChips -= ch;
	}
	public void addChips(int ch) {
		this.iChips += ch;
	}
	/**
	 * Keeps the total from before this bet in iLastBet; betting 50 on a total of 100 gives
	 * iLastBet 100 and iActualBet 150.
	 */
	public void addBet(int b){
		this.iLastBet = this.iActualBet;
		this.iActualBet += b;
	}
	public String getChipsString() {
		
		// Clears the shared Resources buffer first so it holds no text from an earlier caller; 250
		// chips gives "$ 250".
		Resources.sb.setLength(0);
		Resources.sb.append("$ ").append(this.iChips);
	
		return Resources.sb.toString();
	}
	public char[] getChipsChar() {
		
		Resources.sb.setLength(0);
		Resources.sb.append("$ ").append(this.iChips);
	
		return Resources.sb.toString().toCharArray();
	}
	
	public void changeStatus(){
		this.active = !this.active;
	}
	
	public boolean isPlaying(){

		return this.playing;
	}
	
	public void setCards(Card card1, Card card2){
		this.cards[0] = card1;
		this.cards[1] = card2;
		
		// New cards mean a new hand, so the folded-cards flag is cleared.
		this.bCardsFolded = false;
	}
	public Card[] getCards(){
		return this.cards;
	}
	
	public int getScore(){
		
		int score = 0;
		
		// Only a winner scores: 4 for the win plus the combination's points. A winning hand value
		// of 3 gives 4 + 8 = 12, and a player who did not win gets 0.
		if (this.bWin == true) {
			score+=4;
		
			switch (this.iHandValue) {
			case 1: {score+=(4); break;}
			case 2: {score+=(6); break;}
			case 3: {score+=(8); break;}
			case 4: {score+=(10); break;}
			case 5: {score+=(12); break;}
			case 6: {score+=(15); break;}
			case 7: {score+=(25); break;}
			case 8: {score+=(50); break;}
			case 9: {score+=(100); break;}
			default: score+=0;
			}
		}
		
		return score;
	}
		
	/**
	 * Uses the same point table as getScore but skips the win check and the 4-point bonus, so hand
	 * value 9 gives 100 whether or not the player won.
	 */
	public int getComb(){
			
			int score = 0;
			
			switch (this.iHandValue) {
			case 1: {score+=(4); break;}
			case 2: {score+=(6); break;}
			case 3: {score+=(8); break;}
			case 4: {score+=(10); break;}
			case 5: {score+=(12); break;}
			case 6: {score+=(15); break;}
			case 7: {score+=(25); break;}
			case 8: {score+=(50); break;}
			case 9: {score+=(100); break;}
			default: score+=0;
			}
			
			return score;
		}
}
