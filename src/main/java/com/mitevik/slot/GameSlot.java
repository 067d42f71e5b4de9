/*
 * Runs a reel slot machine in three layouts: one payline on three reels, nine paylines on three
 * reels, and twenty-five paylines on five reels. One object holds the bets, reel positions, spin
 * animation, payout and drawing. After the constructor, setGameArea and reset must run before
 * update or paint, because they create the game rectangle and the reel strips. newSpin charges
 * PlayerInfo and starts reel 0; update, called each frame with the elapsed milliseconds, starts
 * the other reels in turn, scrolls them, makes them stop left to right and, when the last one
 * stops, has calculateWin credit PlayerInfo and fill displayWin. paint draws the reels from
 * reelCurrentIndex and reelDspY, then the winning line that updateWinLines cycles through and, for
 * a while after addLine, the newly selected payline.
 */
package com.mitevik.slot;

import com.mitevik.MainCanvas;
import com.mitevik.PlayerInfo;
import com.mitevik.RandomNum;
import com.mitevik.Rectangle;
import com.mitevik.Resources;
import com.mitevik.SoundManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The bet and line setters do nothing while isSpin is set, and isSpin stays set from newSpin until
 * just before calculateWin, so a spin is scored with the same currentBet and lines that newSpin
 * charged for.
 */
public class GameSlot {

	/**
	 * Milliseconds each winning payline stays highlighted before updateWinLines moves on to the
	 * next one.
	 */
	private static final int DISPLAYWINDELAY = 500;
	
	/**
	 * Layout codes passed to the constructor; each selects the reel count, payline count, bet
	 * limits, reel strips, pay table and symbol sprite.
	 */
	public static final int TYPE_1LINE = 0;
	public static final int TYPE_9LINE = 1;
	public static final int TYPE_25LINE = 2;
	
	/**
	 * Length of each reel strip, which every index wraps by; reset overwrites it with
	 * reel[0].length, 24 for one line and 33 for the other layouts. These four counts are static,
	 * so all GameSlot objects share them and see whatever the latest constructor or reset stored.
	 */
	private static int REELSYMBOLSCOUNT = 22;
	/**
	 * Number of distinct symbols, 6 for the one-line layout and 8 otherwise, returned by
	 * getReelSymbolsCount; the one-line strips hold values 0..5 and the others 0..7.
	 */
	private static int SYMBOLSCOUNT = 7;
	/**
	 * Serves as both the number of reels and the number of visible rows, since update and paint
	 * divide the game area's width and its height by it.
	 */
	private static int REELCOUNT = 3;
	private static int LINESCOUNT = 1;
	
	private int type;
	/**
	 * Bet per active payline; a spin costs currentBet*lines, and each winning line pays its
	 * multiplier times currentBet.
	 */
	private int currentBet;
	private int maxBet;
	private int minBet;
	/**
	 * Bet of the most recently started spin, which repeatBet restores.
	 */
	private int lastBet;
	private int lines;
	/**
	 * Set by newSpin and cleared in update when the last reel settles.
	 */
	private boolean isSpin;
	/**
	 * Milliseconds left to draw the selected payline; addLine sets it to 1000, and a negative
	 * value hides the line.
	 */
	private int lineShowDelay;
	/**
	 * Total payout of the last finished spin; it stays until clearWin or the next result.
	 */
	private int win;
	/**
	 * Number of paylines that won in the last spin, passed as the repeat count of the win music.
	 */
	private int winLines = 0;
	/**
	 * One packed entry per payline, nonzero when that line won. Nibble k (bits 4k..4k+3) describes
	 * reel k: its low three bits give the row, 1..5 counted from the top, and bit 3 is set when
	 * that reel's symbol did not match. A zero nibble leaves the reel unmarked.
	 */
	private int[] displayWin;
	/**
	 * Index of the payline being highlighted, or -1 for none; updateWinLines only advances it
	 * while it is at least 0.
	 */
	private int displayWinIndex;
	/**
	 * Milliseconds left before updateWinLines moves the highlight to the next winning line.
	 */
	private int displayWinDelay;
	
	/**
	 * One symbol strip per reel; each value is the sprite frame that draws that symbol.
	 */
	private int[][] reel;
	/**
	 * Step count at which each reel stops; at rest the middle row of reel j shows reel[j][(N -
	 * final) % N], with N the strip length.
	 */
	private int[] reelFinalIndex;
	/**
	 * Step count each reel has reached. Reel j is moving exactly while this differs from
	 * reelFinalIndex[j], and it can be negative during a spin after spinReel or update subtract a
	 * whole strip length.
	 */
	private int[] reelCurrentIndex;
	/**
	 * Pixel offset that slides each reel's sprites downward within the current row while the reel
	 * scrolls.
	 */
	private int[] reelDspY;
	private Rectangle rectGameArea;
	/**
	 * Milliseconds until update starts the next reel; it stays at or below 0 once the last reel
	 * has been started.
	 */
	private int spinDelay;
	
	/**
	 * Picks the counts, bet limits and array sizes from type. The reel rows allocated here take
	 * whatever length REELSYMBOLSCOUNT currently holds, but reset replaces every row, so reset
	 * must run before a spin. Any other type sets 8 symbols, keeps the 10..100 bet limits and
	 * leaves the other static counts unchanged.
	 */
	public GameSlot(int type){
		this.type = type;
		minBet = 10;
		maxBet = 100;
		lineShowDelay = -1;
		win = 0;
		SYMBOLSCOUNT = (type==TYPE_1LINE)?6:8;
		if (type == TYPE_1LINE){
			LINESCOUNT = 1;
			REELCOUNT = 3;
			minBet = 10;
			maxBet = 100;
		}else if (type == TYPE_9LINE){
			LINESCOUNT = 9;
			REELCOUNT = 3;
			minBet = 10;
			maxBet = 100;
		}else if (type == TYPE_25LINE){
			LINESCOUNT = 25;
			REELCOUNT = 5;
			minBet = 20;
			maxBet = 200;
		}
		displayWin = new int[LINESCOUNT];
		reel = new int[REELCOUNT][REELSYMBOLSCOUNT];
		reelFinalIndex = new int[REELCOUNT];
		reelCurrentIndex = new int[REELCOUNT];
		reelDspY = new int[REELCOUNT];
	}
	
	/**
	 * Sets the pixel rectangle the reels fill. update and paint dereference it, so it must be set
	 * before the first frame. Each reel column is width/REELCOUNT pixels wide and each row
	 * height/REELCOUNT pixels high.
	 */
	public void setGameArea(int x, int y, int w, int h){
		rectGameArea = new Rectangle(x, y, w, h);
	}
	
	/**
	 * Returns to the minimum bet and one payline, parks every reel at step 0 with no scroll
	 * offset, loads the strips for the layout and clears the win display. With every index at 0,
	 * each reel shows reel[j][0] on its middle row.
	 */
	public void reset(){
		lastBet = minBet;
		currentBet = minBet;
		lines = 1;
		isSpin = false;
		
		for (int j=0; j<REELCOUNT; j++){
			reelFinalIndex[j] = 0;
			reelCurrentIndex[j] = 0;
			reelDspY[j] = 0;
		}
		
		if (type == TYPE_1LINE){
			reel[0] = new int[]{0, 1, 4, 2, 5, 3,
					2, 5, 4, 3, 4, 4,
					3, 5, 4, 5, 5, 2,
					1, 5, 5, 4, 3, 5};
			reel[1] = new int[]{5, 2, 1, 5, 2, 1, 
					5, 4, 3, 4, 3, 4,
					4, 5, 3, 4, 3, 5,
					0, 4, 5, 5, 2, 5};
			reel[2] = new int[]{4, 3, 5, 2, 5, 2, 
					4, 3, 1, 5, 5, 4,
					4, 0, 5, 3, 4, 5,
					5, 3, 5, 1, 4, 2};
			// Takes the length from reel[0] only; all strips of a layout have the same length, 24
			// here and 33 in the other two layouts.
			REELSYMBOLSCOUNT = reel[0].length;
		}else if (type == TYPE_9LINE){
			reel[0] = new int[]{0, 5, 1, 2, 7, 2, 7, 5,
					6, 3, 7, 6, 6, 4,
					5, 5, 1, 3, 5, 7, 6,
					3, 4, 6, 4, 7, 7, 4, 3,
					6, 7, 7, 2};
			
			reel[1] = new int[]{3, 7, 1, 2, 2, 5, 4, 3, 3, 0, 
					7, 4, 3, 7,
					5, 5, 2, 6, 5, 6, 7, 6, 
					5, 6, 6, 7,
					4, 7, 1, 6, 4, 7, 7};
			reel[2] = new int[]{5, 1, 6, 2, 7, 2, 3, 7, 7, 3, 
					4, 5, 6, 4,
					5, 4, 7, 5, 0, 1, 6, 6,
					4, 6, 6, 7, 3, 7, 2, 3,
					7, 7, 5};
			REELSYMBOLSCOUNT = reel[0].length;
		}else if (type == TYPE_25LINE){
			reel[0] = new int[]{0, 5, 1, 2, 7, 2, 7, 5,
					6, 3, 7, 6, 6, 4,
					5, 5, 1, 3, 5, 7, 6,
					3, 4, 6, 4, 7, 7, 4, 3,
					6, 7, 7, 2};
			
			reel[1] = new int[]{3, 7, 1, 7, 2, 5, 4, 3, 3, 0, 
					7, 4, 3, 7,
					5, 5, 2, 6, 5, 6, 7, 7,
					5, 6, 6, 2, 4, 7, 1, 6,
					4, 6, 7};
			reel[2] = new int[]{5, 1, 6, 2, 7, 2, 3, 7, 7, 3, 
					4, 5, 6, 7,
					5, 4, 7, 5, 0, 1, 6, 6,
					4, 6, 6, 7, 3, 7, 2, 3,
					7, 4, 5};
			reel[3] = new int[]{3, 7, 2, 6, 7, 2, 3, 4, 3, 7, 
					6, 7, 5, 6,
					5, 4, 7, 5, 6, 1, 4, 6,
					4, 6, 0, 7, 5, 7, 2, 3,
					1, 7, 5};
			reel[4] = new int[]{5, 6, 7, 7, 2, 5, 4, 7, 3, 0, 
					1, 4, 3, 7,
					7, 3, 2, 6, 5, 6, 7, 6,
					5, 7, 6, 2, 4, 7, 1, 6,
					4, 5, 3};
			REELSYMBOLSCOUNT = reel[0].length;
		}
		
		// -1 hides the win highlight and keeps updateWinLines idle until a scorer sets an index.
		displayWinIndex = -1;
		displayWinDelay = DISPLAYWINDELAY;
		for (int i=0; i<LINESCOUNT; i++){
			displayWin[i] = 0;
		}
	}
	
	public int getType(){
		return type;
	}
	
	public int getLines(){
		return lines;
	}
	
	/**
	 * Restores the minimum bet; it is ignored during a spin, like the other bet and line setters.
	 */
	public void clearBet(){
		if (!isSpin){
			currentBet = minBet;
		}
	}
	
	public void repeatBet(){
		if (!isSpin){
			currentBet = lastBet;
		}
	}
	
	/**
	 * Adds value only while the sum stays within maxBet, and otherwise leaves the bet as it was
	 * rather than capping it. For example, 90 plus 20 with maxBet 100 stays at 90.
	 */
	public void raiseBet(int value){
		if (!isSpin){
			if (currentBet+value <= maxBet){
				currentBet += value;
			}
		}
	}
	
	public void maxBet(){
		if (!isSpin){
			currentBet = maxBet;
		}
	}

	public int getCurrentBet(){
		return currentBet;
	}
	
	/**
	 * Adds one payline up to LINESCOUNT, shows the new line for 1000 ms through paintLine9 or
	 * paintLine25, and hides any win highlight from the previous spin.
	 */
	public void addLine(){
		if (!isSpin){
			if (lines < LINESCOUNT){
				lines++;
				lineShowDelay = 1000;
				displayWinIndex = -1;
			}
		}
	}
	
	/**
	 * Removes a payline down to a minimum of 1; unlike addLine, it neither restarts the line
	 * display nor hides the win highlight.
	 */
	public void subLine(){
		if (!isSpin){
			if (lines > 1){
				lines--;
			}
		}
	}
	
	/**
	 * A call while any reel is still moving is ignored. Otherwise it records statistics and the
	 * bet for repeatBet, clears the previous spin's highlight, charges currentBet*lines and starts
	 * reel 0; update starts the remaining reels.
	 */
	public void newSpin(){
		for (int i=0; i<REELCOUNT; i++){
			if (reelCurrentIndex[i] != reelFinalIndex[i]){
				return;
			}
		}
		// Counts spins played at the maximum bet before the bet is stored in lastBet.
		if (currentBet == maxBet)
			PlayerInfo.iSlotTimesMaxed++;
		PlayerInfo.iSlotGamesPlayed++;
		lastBet = currentBet;
		displayWinIndex = -1;
		displayWinDelay = DISPLAYWINDELAY;
		// Clears every payline's display entry, so the updateWinLines cycle can only visit lines
		// that win in this spin.
		for (int i=0; i<LINESCOUNT; i++){
			displayWin[i] = 0;
		}
		// The overdraft test runs before the charge: if the balance after paying currentBet*lines
		// would fall below PlayerInfo.getMaxOverdraft for the player's level, overdraftPenalty is
		// called, and the charge is taken either way. A bet of 20 on 9 lines costs 180.
		if (PlayerInfo.iBalance - (currentBet*lines) < PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel()))
			PlayerInfo.overdraftPenalty();
		PlayerInfo.iBalance -= currentBet*lines;
		isSpin = true;
		// Only reel 0 starts here; its 200 ms spinDelay lets update start the next reel.
		spinReel(0);
	}
	
	/**
	 * Clears the reel's scroll offset and sets its stop at least half a strip past its current
	 * step, plus a random share from RandomNum. If the stop passes the strip end, both the current
	 * and the final step move back one strip length, which keeps the numbers small without
	 * changing the steps still to go. With 24 symbols, current 5 and an advance of 12 + 10 give
	 * final 27, so current becomes -19 and final 3, still 22 steps. Every reel except the last
	 * also schedules the next start 200 ms later and plays the spin sound.
	 */
	private void spinReel(int index){
		reelDspY[index] = 0;
		reelFinalIndex[index] = reelCurrentIndex[index] 
				+ (REELSYMBOLSCOUNT>>1)
				+ RandomNum.getRandomUInt(REELSYMBOLSCOUNT>>1);
		if (reelFinalIndex[index] >= REELSYMBOLSCOUNT){
			reelCurrentIndex[index] -= REELSYMBOLSCOUNT;
			reelFinalIndex[index] -= REELSYMBOLSCOUNT;
		}
		if (index < REELCOUNT-1){
			spinDelay = 200;
			SoundManager.playSfx("slotspin.mp3");
		}else{
			// isSpin is on from newSpin, so bet and line changes stay refused while earlier reels
			// start.
			isSpin = true;
		}
	}
	
	/**
	 * Runs once per frame: starts the next reel when spinDelay runs out, scrolls each moving reel,
	 * settles the stopped ones, advances the win highlight and counts down the selected-line
	 * display. Scrolling advances per frame rather than per millisecond, so reel speed follows the
	 * frame rate; only the start delays and display timers use lastRunLength.
	 */
	public void update(long lastRunLength){
		int i = 0; 
		
		// spinDelay is positive only between one reel's start and the next. When it runs out, the
		// next reel starts here, before the scroll loop, so the last reel is already moving by the
		// first frame in which the stop test below sees spinDelay at or below 0.
		if (spinDelay > 0){
			spinDelay -= lastRunLength;
			if (spinDelay <= 0){
				// Walks left from the last reel past every reel whose left neighbour has stopped,
				// and lands just right of the rightmost moving reel. With three reels and only
				// reel 0 moving, this picks 1, and on the next delay 2; if no reel moves it
				// reaches 0.
				i = REELCOUNT-1; 
				while (i > 0 && reelFinalIndex[i-1] == reelCurrentIndex[i-1]){
					i--;
				}
				spinReel(i);
			}
		}
		
		// Row height in pixels; a moving reel slides half of it per frame.
		int reelLineHeight = rectGameArea.height/REELCOUNT;
		
		for (i=0; i<REELCOUNT; i++){
			if (reelFinalIndex[i] != reelCurrentIndex[i]){
				reelDspY[i] += reelLineHeight>>1;
				
				// A step counts only when the offset passes a full row. With 40-pixel rows the
				// offset runs 20, 40, 60 (wraps to 20, one step), 40, 60 (wraps to 20, one step),
				// so the first step takes three frames and each later step two.
				if (reelDspY[i] > reelLineHeight){
					reelDspY[i] -= reelLineHeight;
					// Each step lowers the middle-row strip index by one, so the symbol that was
					// on the top row moves to the middle, in step with the downward slide of
					// reelDspY.
					reelCurrentIndex[i]++;
					// Keeps the reels stopping left to right: a reel that reaches its stop while
					// its left neighbour still turns goes back one strip length and turns once
					// more. With 33 symbols and final 3, current becomes -30. Because of this, the
					// last reel is the last to stop, and its stop ends the spin below.
					if (i > 0 && reelFinalIndex[i] == reelCurrentIndex[i] 
					        && reelFinalIndex[i-1] != reelCurrentIndex[i-1]){
						reelCurrentIndex[i] -= REELSYMBOLSCOUNT;
					}
				}
			}else{
				// Once every reel has started, a stopped reel plays its stop sound on every frame
				// while isSpin holds; the last reel clears isSpin, works out the win and plays the
				// loop once per winning line.
				if (isSpin && spinDelay <= 0){
					// Drops any leftover offset so a stopped reel is drawn exactly on its rows.
					reelDspY[i] = 0;
					if (i==REELCOUNT-1){
						SoundManager.playSfx("slotstop2.mp3");
						// Clearing isSpin before calculateWin means this branch and the scoring
						// run once per spin, since the branch requires isSpin.
						isSpin = false;
						System.out.println(">>");
						calculateWin();
						SoundManager.playSfxLoop("slotmusic2.mp3",winLines);
					}else{
						SoundManager.playSfx("slotstop2.mp3");
					}
				}
			}
		}
		
		// The win highlight advances on every frame, spinning or not, but only while
		// displayWinIndex is at least 0.
		updateWinLines(lastRunLength);
		// The countdown stops once the value goes negative, so the selected line stays hidden
		// until addLine sets it again.
		if (lineShowDelay>=0)
			lineShowDelay -= lastRunLength;
	}
	
	private void updateWinLines(long lastRunLength){
		if (displayWinIndex >= 0){
			displayWinDelay -= lastRunLength;
			if (displayWinDelay < 0){
				for (int i=0; i<LINESCOUNT; i++){
					displayWinIndex++;
					displayWinIndex %= LINESCOUNT;
					if (displayWin[displayWinIndex] != 0)
						break;
				}
				displayWinDelay = DISPLAYWINDELAY;
			}
		}
	}
	
	public int getWin(){
		return win;
	}
	
	/**
	 * Resets only the reported payout; calculateWin has already added it to the balance.
	 */
	public void clearWin (){
		win = 0;
	}
	
	/**
	 * Writes the text to standard output.
	 */
	public void tr(String line){
		System.out.println(line);
	}
	
	/**
	 * Calls the layout's scorer, which also fills displayWin, displayWinIndex and winLines, then
	 * credits PlayerInfo. A losing spin earns 1 point; a winning one earns 3 points, adds the
	 * payout to the balance and counts a win. With any other type the switch matches nothing, and
	 * win keeps its earlier value.
	 */
	private void calculateWin(){
		switch(type){
		case TYPE_1LINE:
			win = calculateWin1Line();
			break;
		case TYPE_9LINE:
			win = calculateWin9Line();
			break;
		case TYPE_25LINE:
			tr("calculateWin25Line();");
			win = calculateWin25Line();
			tr("calculateWin25Line()-->end;");
			break;
		}
		
		if (win == 0){
			PlayerInfo.iPoints += 1;
		}else{
			PlayerInfo.iPoints += 3;
			PlayerInfo.iBalance += win;
			PlayerInfo.iSlotWins++;
		}
	}
	
	/**
	 * Scores the single middle-row payline: all three middle symbols must match, and the payout is
	 * the symbol's multiplier times currentBet. Symbol 0 at a bet of 10 pays 3000. The display
	 * entry 0x222 marks row 2 of each reel.
	 */
	private int calculateWin1Line(){
		int win = 0;
		winLines = 0;
		// (N - final) % N is the middle-row index, the same one paint draws at rest. With 24
		// symbols, final 5 gives reel[0][19], and final 0 gives (24 - 0) % 24 = 0.
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT]){
			displayWin[0] = (2<<8)|(2<<4)|2;
			displayWinIndex = 0;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT],3)*currentBet;
		}
		System.out.print("win: ");
		System.out.println(win);
		return win;
	}
	
	/**
	 * Scores nine paylines across three rows, reading offsets 0, -1 and +1 from the middle index,
	 * where -1 is the top row and +1 the bottom row as paint draws them; the row digits 1, 2 and 3
	 * in each display entry follow the same mapping. A line pays when all three symbols match and
	 * the line is active, adding the reel 0 symbol's multiplier times currentBet. Lines are
	 * checked from 9 down to 1, so displayWinIndex ends on the lowest winning line.
	 */
	private int calculateWin9Line(){
		int win = 0;
		winLines = 0;
		
		//line 9
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT]
		   && lines>8){
			// Reel 0 on the bottom row (3), reel 1 in the middle (2), reel 2 on the top row (1),
			// packed from the low nibble up as 0x123.
			displayWin[8] = (1<<8)|(2<<4)|3;
			displayWinIndex = 8;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		//line 8
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT]
		   && lines>7){
			// The opposite diagonal, 0x321: reel 0 on the top row, falling to reel 2 on the bottom
			// row.
			displayWin[7] = (3<<8)|(2<<4)|1;
			displayWinIndex = 7;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		//line 7
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT]
		   && lines>6){
			// A V shape, 0x323: bottom, middle, bottom.
			displayWin[6] = (3<<8)|(2<<4)|3;
			displayWinIndex = 6;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		//line 6
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT]
		   && lines>5){
			// Flat ends on the middle row, with reel 1 raised to the top row, giving 0x212.
			displayWin[5] = (2<<8)|(1<<4)|2;
			displayWinIndex = 5;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		//line 5
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT]
		   && lines>4){
			displayWin[4] = (2<<8)|(3<<4)|2;
			displayWinIndex = 4;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT],3)*currentBet;
		}

		//line 4
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT]
		   && lines>3){
			// An inverted V, 0x121: top, middle, top.
			displayWin[3] = (1<<8)|(2<<4)|1;
			displayWinIndex = 3;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT],3)*currentBet;
		}

		//line 3
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT]
		   && lines>2){	
			displayWin[2] = (3<<8)|(3<<4)|3;
			displayWinIndex = 2;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT],3)*currentBet;
		}

		//line 2
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT]
		   && lines>1){
			displayWin[1] = (1<<8)|(1<<4)|1;
			displayWinIndex = 1;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		//line 1
		if (reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT]
		   == reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   && reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT]
		   == reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT]){
			displayWin[0] = (2<<8)|(2<<4)|2;
			displayWinIndex = 0;
			winLines++;
			win += getSymbolMultiplier(reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT],3)*currentBet;
		}
		
		System.out.print("win: ");
		System.out.println(win);
		return win;
	}
	
	/**
	 * For each active payline, sym takes the five symbols at the line's row offsets, where offsets
	 * -2..+2 are rows 1..5 and row = offset + 3 as in getPaylineRow. Reels 4, 3 and 2 are then
	 * tried in turn as the candidate, and count is how many of reels 0..i show sym[i], anywhere,
	 * not only side by side. The first candidate with at least three matches wins the line, pays
	 * getSymbolMultiplier(sym[i], count) times currentBet and stores its packed display. Lines run
	 * in ascending order, so displayWinIndex ends on the highest winning line.
	 */
	private int calculateWin25Line(){
		int win = 0;
		winLines = 0;
		
		//current symbols 
		int[] sym = new int[REELCOUNT];
		
		//checking each line for 3 or more matching symbols
		for (int line=1; line<=lines; line++){
			System.out.println(line);
			//set current symbols for each line
			switch (line){
			case 1: 
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3])%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			// Offsets of -2 add REELSYMBOLSCOUNT before the % because Java's % keeps the sign of a
			// negative left operand. With 33 symbols and final 32, 33 - 32 - 2 = -1, and adding 33
			// gives index 32.
			case 2:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				break;
			case 3:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+2)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+2)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+2)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+2)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			case 4:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-1)%REELSYMBOLSCOUNT];
				break;
			case 5:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT];
				sym[3] = reel[ 3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+1)%REELSYMBOLSCOUNT];
				break;
			case 6:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				break;
			case 7:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+2)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			case 8:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			case 9:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+2)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			case 10:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			case 11:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+2)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				break;
			case 12:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-1)%REELSYMBOLSCOUNT];
				break;
			case 13:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+2)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+2)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+2)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			case 14:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3])%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			case 15:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+1)%REELSYMBOLSCOUNT];
				break;
			case 16:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-1)%REELSYMBOLSCOUNT];
				break;
			case 17:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+2)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			case 18:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			case 19:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3])%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+1)%REELSYMBOLSCOUNT];
				break;
			case 20:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				break;
			case 21:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+2)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+2)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+2)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+1)%REELSYMBOLSCOUNT];
				break;
			case 22:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-1)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1])%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2])%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3])%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-1)%REELSYMBOLSCOUNT];
				break;
			case 23:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0])%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+1)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+1)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4])%REELSYMBOLSCOUNT];
				break;
			case 24:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]-1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]-2+REELSYMBOLSCOUNT)%REELSYMBOLSCOUNT];
				break;
			case 25:
				sym[0] = reel[0][(REELSYMBOLSCOUNT-reelFinalIndex[0]+2)%REELSYMBOLSCOUNT];
				sym[1] = reel[1][(REELSYMBOLSCOUNT-reelFinalIndex[1]+2)%REELSYMBOLSCOUNT];
				sym[2] = reel[2][(REELSYMBOLSCOUNT-reelFinalIndex[2]+1)%REELSYMBOLSCOUNT];
				sym[3] = reel[3][(REELSYMBOLSCOUNT-reelFinalIndex[3]+2)%REELSYMBOLSCOUNT];
				sym[4] = reel[4][(REELSYMBOLSCOUNT-reelFinalIndex[4]+2)%REELSYMBOLSCOUNT];
				break;
			}
			
			// Example: sym = [A, B, A, A, C]. For i = 4 only C matches itself; for i = 3, A
			// appears on reels 3, 2 and 0, so count is 3 and the line pays the three-A value even
			// though reel 1 breaks the run.
			for (int i=REELCOUNT-1; i > 1; i--){
				int count = 0;	//matching count
				int dw = 0;
				for (int j=i; j>=0; j--){
					if (sym[i] == sym[j]){
						count++;
						dw += getPaylineRow(line, j);
					}else{
						dw += getPaylineRow(line, j)+8;	//+8 marks a non-matching symbol
					}
					dw <<= 4;
				}
				dw >>= 4;
				if (count >= 3){
					winLines++;
					win += getSymbolMultiplier(sym[i], count)*currentBet;
					System.out.println(dw);
					displayWin[line-1] = dw;
					displayWinIndex = line-1;
					// Stopping at the first qualifying candidate pays each line at most once, with
					// that candidate's count.
					break;
				}
			}
		}
		System.out.print("win: ");
		System.out.println(win);
		return win;
	}
	
	/**
	 * Returns the row, 1..5 from the top, that payline line crosses on reel index; these are the
	 * rows calculateWin25Line reads, with row = offset + 3. Only the display entry uses it, and an
	 * unknown line returns 0, which paintWinLines treats as unmarked.
	 */
	private int getPaylineRow(int line, int index){
		switch(line){
		case 1:
			return 3;
		case 2:
			return 1;
		case 3:
			return 5;
		case 4:
			return 2;
		case 5:
			return 4;
		case 6:
			// Rows 1, 2, 3, 2, 1 from reel 0 to reel 4: a V that reaches the middle row on reel 2.
			return (index==0)?1:((index==1)?2:((index==2)?3:((index==3)?2:((index==4)?1:0))));
		case 7:
			return (index==0)?5:((index==1)?4:((index==2)?3:((index==3)?4:((index==4)?5:0))));
		case 8:
			return (index==0)?3:((index==1)?2:((index==2)?1:((index==3)?2:((index==4)?3:0))));
		case 9:
			return (index==0)?3:((index==1)?4:((index==2)?5:((index==3)?4:((index==4)?3:0))));
		case 10:
			return (index==0)?1:((index==1)?2:((index==2)?3:((index==3)?4:((index==4)?5:0))));
		case 11:
			return (index==0)?5:((index==1)?4:((index==2)?3:((index==3)?2:((index==4)?1:0))));
		case 12:
			// Row 1 on reel 0, then row 2 on every other reel.
			return (index==0)?1:2;
		case 13:
			return (index==0)?4:5;
		case 14:
			return (index==0)?2:3;
		case 15:
			return (index==0)?3:4;
		case 16:
			// Row 2 on both end reels and row 1 on the three middle reels.
			return (index==0)?2:(index==4?2:1);
		case 17:
			return (index==0)?5:(index==4?5:4);
		case 18:
			return (index==0)?3:(index==4?3:2);
		case 19:
			return (index==0)?4:(index==4?4:3);
		case 20:
			return (index==0)?1:(index==4?1:2);
		case 21:
			return (index==0)?4:(index==4?4:5);
		case 22:
			return (index==0)?2:(index==4?2:3);
		case 23:
			return (index==0)?3:(index==4?3:4);
		case 24:
			// The top row on every reel except reel 2, which dips to row 2.
			return (index==2)?2:1;
		case 25:
			return (index==2)?4:5;
		}
		return 0;
	}
	
	/**
	 * Returns the pay multiplier per unit of bet. In the one- and nine-line tables only the symbol
	 * matters, and lower symbol numbers pay more, with symbol 0 paying 300 and 1000. The 25-line
	 * table also needs a count of 3, 4 or 5: symbol 0 five times pays 10000, so at a bet of 20
	 * that line adds 200000. Other symbols or counts return 0.
	 */
	private int getSymbolMultiplier(int symbol, int count){
		switch(type){
		case TYPE_1LINE:
			if (symbol == 0)
				return 300;
			if (symbol == 1)
				return 150;
			if (symbol == 2)
				return 100;
			else if (symbol == 3)
				return 50;
			else if (symbol == 4)
				return 25;
			else if (symbol == 5)
				return 10;
			break;
		case TYPE_9LINE:
			if (symbol == 0)
				return 1000;
			if (symbol == 1)
				return 250;
			if (symbol == 2)
				return 100;
			else if (symbol == 3)
				return 50;
			else if (symbol == 4)
				return 20;
			else if (symbol == 5)
				return 10;
			else if (symbol == 6)
				return 5;
			else if (symbol == 7)
				return 2;
			break;
		case TYPE_25LINE:
			if (symbol == 0){
				if (count == 3)
					return 50;
				if (count == 4)
					return 500;
				if (count == 5)
					return 10000;
			}
			if (symbol == 1){
				if (count == 3)
					return 50;
				if (count == 4)
					return 250;
				if (count == 5)
					return 1000;
			}
			if (symbol == 2){
				if (count == 3)
					return 25;
				if (count == 4)
					return 200;
				if (count == 5)
					return 750;
			}
			if (symbol == 3){
				if (count == 3)
					return 25;
				if (count == 4)
					return 150;
				if (count == 5)
					return 500;
			}
			if (symbol == 4){
				if (count == 3)
					return 10;
				if (count == 4)
					return 125;
				if (count == 5)
					return 250;
			}
			if (symbol == 5){
				if (count == 3)
					return 10;
				if (count == 4)
					return 100;
				if (count == 5)
					return 200;
			}
			if (symbol == 6){
				if (count == 3)
					return 10;
				if (count == 4)
					return 75;
				if (count == 5)
					return 150;
			}
			if (symbol == 7){
				if (count == 3)
					return 5;
				if (count == 4)
					return 50;
				if (count == 5)
					return 100;
			}
			break;
		}
		return 0;
	}
	
	/**
	 * Returns the sprite whose frame k draws symbol k; any type other than the first two gets the
	 * third symbol set.
	 */
	public Sprite getReelSymbolsSprite(){
		return Resources.resSprs[
		         (type==TYPE_1LINE)?Resources.SPR_SLOT_SYMBOLS1:
		                            ((type==TYPE_9LINE)?Resources.SPR_SLOT_SYMBOLS2
		                            :Resources.SPR_SLOT_SYMBOLS3)];
	}
	
	public int getReelSymbolsCount(){
		return SYMBOLSCOUNT;
	}
	
	/**
	 * Draws the reels clipped to the game area, resets the clip to the full canvas and then
	 * overlays the highlighted winning line and, for the nine- and 25-line layouts, the selected
	 * payline. The one-line layout draws no selection line.
	 */
	public void paint(Graphics g){
		g.setClip(rectGameArea.x, rectGameArea.y, rectGameArea.width, rectGameArea.height);
		Sprite reelSymbols = getReelSymbolsSprite();
		int reelWidth = rectGameArea.width/REELCOUNT;
		int reelLineHeight = rectGameArea.height/REELCOUNT;
		int symbolWidth = reelSymbols.getWidth();
		// Centres the sprite in the first reel column; each later column adds reelWidth.
		int reelPosX = rectGameArea.x + (reelWidth>>1) 
							- (symbolWidth>>1);
		int reelPosY;
		int tmpReelCurrentIndex;
		
		for (int j=0; j<REELCOUNT; j++){
			
			// Starts two rows above the middle (three in the 25-line layout), so the middle-row
			// sprite is centred on the area's vertical centre; reelDspY then shifts the whole
			// column down while the reel scrolls.
			reelPosY = rectGameArea.getCenterY() 
						- (reelSymbols.getHeight()>>1) - ((type==TYPE_25LINE)?3:2)*reelLineHeight;
			// Maps the step count to the middle-row strip index, equal to (N - current) mod N.
			// With 24 symbols, current 5 and current -19 both give 19 and draw the same picture,
			// so the strip-length subtractions in spinReel and update never show. Current 24 gives
			// 24, which the wrap below folds to 0.
			tmpReelCurrentIndex = (Math.abs(reelCurrentIndex[j]))%REELSYMBOLSCOUNT;
			if (reelCurrentIndex[j] > 0){
				tmpReelCurrentIndex = REELSYMBOLSCOUNT - tmpReelCurrentIndex;
			}
			// Draws one sprite above the top visible row (4 sprites for 3 rows, 6 for 5), so the
			// row sliding in from above is filled while reelDspY grows.
			for (int i=tmpReelCurrentIndex - ((type==TYPE_25LINE)?3:2); 
					i < tmpReelCurrentIndex + ((type==TYPE_25LINE)?3:2); i++){
				reelSymbols.setPosition(reelPosX, reelPosY + reelDspY[j]);
				// Folds i back into the strip by one length in either direction, which covers the
				// indices from tmp-3 up to tmp+2 for tmp between 0 and N.
				reelSymbols.setFrame(reel[j][i<0?
			                     REELSYMBOLSCOUNT+i:(i>=REELSYMBOLSCOUNT?
			                    		 i-REELSYMBOLSCOUNT:i)]);
				reelSymbols.paint(g);
				
				reelPosY += reelLineHeight;
			}
			
			reelPosX += reelWidth;
		}
		
		// The overlays span the whole canvas, so the clip is widened before they are drawn.
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		
		//paint current display win lines
		paintWinLines(g);
		
		//paint the currently selected line
		if (type==TYPE_9LINE){
			paintLine9(g);
		}else if (type==TYPE_25LINE){
			paintLine25(g);
		}
	}
	
	private void paintLine9(Graphics g){
		if (lineShowDelay>=0){
			int reelWidth = rectGameArea.width/REELCOUNT;
			int reelWidthD2 = reelWidth>>1;
			int reelLineHeight = rectGameArea.height/REELCOUNT;
			int reelLineHeightD2 = reelLineHeight>>1;
			
			// Index lines-1 is the same index displayWin and displayWinIndex use, so a selected
			// line and its win highlight share a colour.
			g.setColor(getColorForLine(lines-1));
			
			if (lines==1){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY() , 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1);
			}else if (lines==2){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1);
			}else if (lines==3){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
			}else if (lines==4){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
			}else if (lines==5){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==6){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==7){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
			}else if (lines==8){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==9){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
			}
		}
	}
	
	/**
	 * Works like paintLine9 for five reels and five rows. Reel centres are x + reelWidth/2, one
	 * reelWidth further, centerX, and the mirrored pair on the right; row centres are y +
	 * rowHeight/2, centerY - rowHeight, centerY, centerY + rowHeight and bottom - rowHeight/2.
	 * Each shape matches getPaylineRow.
	 */
	private void paintLine25(Graphics g){
		if (lineShowDelay>=0){
			int reelWidth = rectGameArea.width/REELCOUNT;
			int reelWidthD2 = reelWidth>>1;
			int reelLineHeight = rectGameArea.height/REELCOUNT;
			int reelLineHeightD2 = reelLineHeight>>1;
			
			g.setColor(getColorForLine(lines-1));
			
			if (lines==1){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY() , 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1);
			}else if (lines==2){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==3){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==4){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1);
			}else if (lines==5){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
			}else if (lines==6){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
			}else if (lines==7){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getCenterX(), rectGameArea.getCenterY()+1);
			}else if (lines==8){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==9){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2+1);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==10){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==11){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==12){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1);
			}else if (lines==13){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==14){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1);
			}else if (lines==15){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
			}else if (lines==16){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==17){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight+1);
			}else if (lines==18){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight+1);
			}else if (lines==19){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+1);
			}else if (lines==20){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()-reelLineHeight+1);
			}else if (lines==21){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1);
			}else if (lines==22){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY(), 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()-reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+1);
			}else if (lines==23){
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY());
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.x+reelWidthD2, rectGameArea.getCenterY()+1);
				
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.x+reelWidthD2+reelWidth, rectGameArea.getCenterY()+reelLineHeight+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight+1);
				
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY(), 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight);
				g.drawLine(rectGameArea.getRight()-reelWidthD2, rectGameArea.getCenterY()+1, 
						rectGameArea.getRight()-reelWidthD2-reelWidth, rectGameArea.getCenterY()+reelLineHeight+1);
			}else if (lines==24){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+reelLineHeight, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+reelLineHeight+1, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+reelLineHeight, 
						rectGameArea.getCenterX()+reelWidth, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.y+reelLineHeightD2+reelLineHeight+1, 
						rectGameArea.getCenterX()+reelWidth, rectGameArea.y+reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX()+reelWidth, rectGameArea.y+reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX()+reelWidth, rectGameArea.y+reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.y+reelLineHeightD2+1);
			}else if (lines==25){
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.x+reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2-reelLineHeight, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2-reelLineHeight+1, 
						rectGameArea.getCenterX()-reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2-reelLineHeight, 
						rectGameArea.getCenterX()+reelWidth, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX(), rectGameArea.getBottom()-reelLineHeightD2-reelLineHeight+1, 
						rectGameArea.getCenterX()+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1);
				
				g.drawLine(rectGameArea.getCenterX()+reelWidth, rectGameArea.getBottom()-reelLineHeightD2, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2);
				g.drawLine(rectGameArea.getCenterX()+reelWidth, rectGameArea.getBottom()-reelLineHeightD2+1, 
						rectGameArea.getRight()-reelWidthD2, rectGameArea.getBottom()-reelLineHeightD2+1);
			}
		}
	}

	/**
	 * Decodes displayWin[displayWinIndex] one nibble per reel, starting at reel 0. A zero row
	 * skips the reel, a matching symbol gets a double rectangle around its cell, and a
	 * non-matching one (bit 3 set) gets a double horizontal stroke through the middle of its cell.
	 * With 0x33B3 in the 25-line layout, reels 0, 2 and 3 are boxed on row 3, reel 1 is struck
	 * through on row 3, and reel 4 is left alone.
	 */
	private void paintWinLines(Graphics g){
		if (displayWinIndex >= 0){
			int reelWidth = rectGameArea.width/REELCOUNT;
			int reelLineHeight = rectGameArea.height/REELCOUNT;
			int dw = displayWin[displayWinIndex];
			int y;		
			
			g.setColor(getColorForLine(displayWinIndex));
			
			for (int i=0; i<REELCOUNT; i++){
				if ((dw&7) != 0){
					// Masking with 7 drops the non-match bit, so 0xB still means row 3; row r maps
					// to the cell top y + (r-1)*rowHeight, which puts row 1 at the top.
					y = rectGameArea.y+(((dw&7)-1)*reelLineHeight);
					if ((dw&8)==8){
						//non-matching symbol: draw a line through it
						g.drawLine(rectGameArea.x+reelWidth*i,
								(reelLineHeight>>1)+y,
								rectGameArea.x+(i+1)*reelWidth,
								(reelLineHeight>>1)+y);
						g.drawLine(rectGameArea.x+reelWidth*i,
								(reelLineHeight>>1)+y+1,
								rectGameArea.x+(i+1)*reelWidth,
								(reelLineHeight>>1)+y+1);
					}else{
						g.drawRect(rectGameArea.x+reelWidth*i, 
								y, 
								reelWidth, reelLineHeight);
						g.drawRect(rectGameArea.x+reelWidth*i+1, 
								y+1, 
								reelWidth-2, 
								reelLineHeight-2);
					}	
				}
				// Moves the next reel's nibble into the low four bits.
				dw >>= 4;
			}
		}
	}
	
	private int getColorForLine (int line){
		switch(line%6)
		{
		case 0: return 0xFF0000;
		case 1: return 0x00FF00;
		case 2: return 0x0000FF;
		case 3: return 0xFFFF00;
		case 4: return 0x00FFFF;
		case 5: return 0xFF00FF;
		default: return 0; 
		}
	}
}
