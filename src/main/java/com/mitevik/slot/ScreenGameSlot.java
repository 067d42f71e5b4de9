/*
 * Runs the slot-machine screen around a shared GameSlot: it lays out buttons, a chip column,
 * status labels and a pay table from the height of the loaded board image, paints them over the
 * reels, and turns key and touch input into bet, line and spin calls on the game. A status field
 * selects among playing, pause menu, help, win dialog, luck dialog and profile, and update, paint,
 * keyReleased and the pointer handlers all branch on it. beforeShow must run before update or
 * paint, because it loads the images, calls setPort to fix the reel area and chip origin, and
 * builds rectItems in calculatePositions; afterHide frees those resources and drops the game.
 * Touch works through synthetic keys: pointerPressed records the touched item and presses a key in
 * Keys, pointerReleased replays that key through keyReleased, and pointerDragged cancels it when
 * the finger leaves the item.
 */
package com.mitevik.slot;

import com.mitevik.GFont;
import com.mitevik.IScreen;
import com.mitevik.Keys;
import com.mitevik.MainCanvas;
import com.mitevik.Particles;
import com.mitevik.PlayerInfo;
import com.mitevik.PreparedText;
import com.mitevik.Rectangle;
import com.mitevik.Rendering2D;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ScreenGameSlot implements IScreen 
{

	/**
	 * Reel area in screen pixels, written by setPort and handed to game.setGameArea in beforeShow.
	 * These are static, so the last screen built sets them for every instance, and a board height
	 * that setPort does not recognise leaves the previous values in place.
	 */
	public static int rectGameAreaX = 0;
	public static int rectGameAreaY = 0;
	public static int rectGameAreaW = 0;
	public static int rectGameAreaH = 0;
	/**
	 * Indexes into rectItems. The order matters. paintGame loops from COMP_ID_CHIPS1 to
	 * COMP_ID_CHIPS50 and uses i - COMP_ID_CHIPS1 as the sprite frame, so ids 7 to 11 must stay
	 * contiguous. pointerPressed scans in ascending id order and stops at the first hit, so a
	 * lower id wins where rectangles overlap.
	 */
	private static final int COMP_ID_LEFTFK = 0;
	private static final int COMP_ID_RIGHTFK = 1;
	private static final int COMP_ID_PAYTABLE_ARROW_LEFT = 2;
	private static final int COMP_ID_PAYTABLE_ARROW_RIGHT = 3;  
	private static final int COMP_ID_PAYTABLE = 4;  
	private static final int COMP_ID_CLEARBET = 5;
	private static final int COMP_ID_REPEATBET = 6;
	private static final int COMP_ID_CHIPS1 = 7;
	private static final int COMP_ID_CHIPS5 = 8;
	private static final int COMP_ID_CHIPS10 = 9;
	private static final int COMP_ID_CHIPS25 = 10;
	private static final int COMP_ID_CHIPS50 = 11;
	private static final int COMP_ID_SPIN = 12;
	private static final int COMP_ID_MAXBET = 13;
	private static final int COMP_ID_LINESADD = 14;
	private static final int COMP_ID_LINESSUB = 15;  
	private static final int COMP_ID_RESUME = 16;
	private static final int COMP_ID_HELP = 17;
	private static final int COMP_ID_SOUND = 18;
	private static final int COMP_ID_QUIT = 19;
	private static final int COMP_ID_ARROWUP = 20;
	private static final int COMP_ID_ARROWDOWN = 21;
	private static final int COMP_ID_LABEL_BALANCE = 22;
	private static final int COMP_ID_LABEL_BET = 23;
	private static final int COMP_ID_LABEL_LINES = 24;
	/**
	 * Length of rectItems; it must stay one more than the highest id (24), or the last item would
	 * fall outside the array.
	 */
	private static final int TOTAL_COMP_IDS = 25;
	
	/**
	 * Values of status. update, paint, keyReleased and the pointer handlers switch on it, and a
	 * value missing from a switch simply does nothing there.
	 */
	private static final int STATUS_PLAYING = 0;
	private static final int STATUS_PAUSED = 1;
	private static final int STATUS_HELP = 2;
	private static final int STATUS_WINDIALOG = 3;
	private static final int STATUS_LUCKDIALOG = 4; 
	private static final int STATUS_PROFILE = 5;
	
	GFont fontRed;
	GFont fontWhite;
	GFont font;
	GFont fontPurple;
	GFont fontBig; 
	/**
	 * Created in the constructor and set to null in afterHide. Because it is static, constructing
	 * a second screen replaces the game that every instance reads, and any update or paint after
	 * afterHide would find null.
	 */
	private static GameSlot game;
	private MainCanvas mainCanvas;
	private Rectangle rectScreen;
	private Rectangle rectHelpDialog;
	private Rectangle rectHelpText;
	
	/**
	 * BTN_PARTS is a button's width counted in button-sprite widths, and BTN_OFFSET is the
	 * vertical gap between stacked buttons. setPort overwrites them only for some board heights.
	 * They are static, so a value set once carries over to later screens.
	 */
	public static int BTN_PARTS = 6;
	public static int BTN_OFFSET = 4;
	Sprite btnSelected; 
	Sprite btnUnSelected;
	/**
	 * Id of the item hit by the last pointerPressed in playing state. pointerDragged and
	 * pointerReleased read it to know which synthetic key to release. Its start value 0 is
	 * COMP_ID_LEFTFK.
	 */
	private int selectedCompId = 0;
	/**
	 * Rewritten by paintGame on every frame: the chip id that holds the selector, or 999 when the
	 * selector is not on a chip.
	 */
	int selectorChipCompId;
	/**
	 * Keyboard focus while playing. paint draws the matching item with the selected sprite, and
	 * keyReleasedPlaying moves it and acts on it. pointerPressed also sets it so that a tap and a
	 * key act on the same item.
	 */
	private int selectorCompIdPlaying;
	private int selectorCompIdPause;
	/**
	 * One rectangle per COMP_ID, all built by calculatePositions. The COMP_ID_PAYTABLE entry is
	 * later widened and narrowed in place by switchPaytable.
	 */
	private Rectangle[] rectItems = new Rectangle[TOTAL_COMP_IDS];
	private int status;
	/**
	 * Localised captions filled by loadString from MainCanvas.texts and drawn by paintGame; they
	 * are null until beforeShow runs.
	 */
	public static String strBalance;
	public static String strBet;
	public static String strLines;
	/**
	 * Countdown in update calls before music starts. Setting it to 10 starts the music on the
	 * tenth update, provided sound is on at that moment.
	 */
	public static int startMusic = 0;
	/**
	 * Number of update calls so far. Taken modulo 5, it spaces particle bursts five frames apart.
	 */
	public static long runCounter = 0; 
	/**
	 * Help text shown from the pause menu. beforeShow builds it from the INST_SLOT and
	 * MAX_BETS_SLOT strings, joined by blank lines.
	 */
	private String tutorialStr = "";

	public static String strClearBet1;
	public static String strClearBet2;
	public static String strRepeatBet1;
	public static String strRepeatBet2;
	public static String strSpin;
	public static String strMaxBet1;
	public static String strMaxBet2;
	public static String strMoreLines1;
	public static String strMoreLines2;
	public static String strLessLines1;
	public static String strLessLines2;

	
	private PreparedText preparedText;
	/**
	 * True while the pay table is expanded to full width. That changes how keys act, which touch
	 * items are active and what paintPayTable draws.
	 */
	private boolean isPaytable;
	/**
	 * Symbol frame shown in the first of the three pay-table columns; it is kept between 0 and the
	 * symbol count minus 3.
	 */
	private int paytableIndex;
	/**
	 * Scratch values written and read only inside paintPayTable during one call.
	 */
	int topPos,posX,width;
	/**
	 * Set per board height by setPort. calculatePositions uses chipsTop as a moving cursor and
	 * leaves it at the top of the Spin button, so calling calculatePositions again without setPort
	 * would start the layout from that lower point.
	 */
	int chipsTop = 153;
	int chipsX = 7;
	
	private PreparedText preparedGameText;
	private Rectangle rectGameDialog;
	private Rectangle rectGameText;
	Sprite chipsSelected,chipsUnselected,sprPayTableArrows,symbols,sprStar;
	Sprite sprLabel,chips;
	
	/**
	 * Bursts of particles still to emit. update starts a counter at 8 and emits one burst every
	 * fifth frame, so a win or a luck rise gives 8 bursts over about 40 frames.
	 */
	public static int luckParticleCounter = 0; 
	public static int winParticleCounter = 0;	
	public static int winParticleY = 0;
	
	/**
	 * Only builds and resets the game here. No image or font is loaded until beforeShow, which
	 * paint depends on.
	 */
	public ScreenGameSlot( MainCanvas canvas ,int gameType )
	{
		this.mainCanvas = canvas;
		this.status = STATUS_PLAYING;
		Resources.tr( "creating game" );
		game = new GameSlot( gameType );
		game.reset();	
	}
	
	/**
	 * Plays the spin sound with argument 0. Any exception is caught and ignored, so a sound
	 * failure does not reach the caller.
	 */
	public void loadSounds()
	{
		try
		{
			MainCanvas.soundManager.playSfx( "slotSpin.mp3", 0 );
		}
		catch( Exception e )
		{};
	}
	
	/**
	 * The order of steps matters. Images and sprites load first, because setPort reads the heights
	 * of the top sheet and the board image. setPort then runs before setGameArea and
	 * calculatePositions, because both use the area and chip origin it sets.
	 */
	public void beforeShow() 
	{
		// IMG_DOTTED appears twice in this list; afterHide passes the same list to freeImages.
		Resources.loadImages( new int[]{Resources.IMG_SHEET_TOP,Resources.IMG_BOTTOM,Resources.IMG_ICO_OK,Resources.IMG_ICO_PAUSE,Resources.IMG_DOTTED,Resources.IMG_LUCK_AMULET,Resources.IMG_DOTTED, Resources.IMG_MNU_HAND});
		Resources.loadSprites( new int[]{Resources.SPR_CHIPS_UNSELECTED,Resources.SPR_CHIPS_SELECTED,Resources.SPR_BUTTON_UNSELECTED,Resources.SPR_BUTTON_SELECTED,Resources.SPR_MNU_DIALOG,Resources.SPR_MNU_ARROWUPDOWN,Resources.SPR_LABEL,Resources.SPR_PAYTABLE, Resources.SPR_PAYTABLE_SELECTED, Resources.SPR_PAYTABLE_ARROW,Resources.SPR_PAYTABLE_ARROWS, Resources.SPR_LUCK_STAR, Resources.SPR_STARS} );
		// Copies the soft-key icons and their sizes into shared Resources fields, where the shared
		// control painting and touch code read them.
		Resources.imgOK = Resources.resImgs[Resources.IMG_ICO_OK];
		Resources.iOKW = Resources.resImgs[Resources.IMG_ICO_OK].getWidth();
		Resources.iOKH = Resources.resImgs[Resources.IMG_ICO_OK].getHeight();
		Resources.imgPause = Resources.resImgs[Resources.IMG_ICO_PAUSE];
		Resources.iPauseW = Resources.resImgs[Resources.IMG_ICO_PAUSE].getWidth();
		Resources.iPauseH = Resources.resImgs[Resources.IMG_ICO_PAUSE].getHeight();
		Resources.imgBack = Resources.createImage( Resources.graphicsBaseDir + "iobck.png" );
		Resources.iBackW = Resources.imgBack.getWidth();
		Resources.iBackH = Resources.imgBack.getHeight();
		Resources.imgLowerSheet = Resources.resImgs[Resources.IMG_BOTTOM];
		Resources.iLowerW = Resources.resImgs[Resources.IMG_BOTTOM].getWidth();
		Resources.iLowerH = Resources.resImgs[Resources.IMG_BOTTOM].getHeight();
		Resources.setPort();
		Resources.loadGFont( Resources.GFONT_GAME_RED );
		Resources.loadGFont( Resources.GFONT_GAME_WHITE );
		Resources.loadGFont( Resources.GFONT_GAME_PURPLE );
		Resources.loadGFont( Resources.GFONT_GAME_BIG );
		
		// Only the board image and symbol sprite for this game type are loaded. setPort and
		// paintGame choose among the same three images by type.
		if( game.getType() == GameSlot.TYPE_1LINE )
		{
			Resources.loadImage( Resources.IMG_SLOT_BG1 );
			Resources.loadSprite( Resources.SPR_SLOT_SYMBOLS1 );
		}
		else if( game.getType() == GameSlot.TYPE_9LINE )
		{
			Resources.loadImage( Resources.IMG_SLOT_BG2 );
			Resources.loadSprite( Resources.SPR_SLOT_SYMBOLS2 );
		}
		else if( game.getType() == GameSlot.TYPE_25LINE )
		{
			Resources.loadImage( Resources.IMG_SLOT_BG3 );
			Resources.loadSprite( Resources.SPR_SLOT_SYMBOLS3 );
		}
		setPort();
		
		
		game.setGameArea(rectGameAreaX, rectGameAreaY, rectGameAreaW, rectGameAreaH);
		calculatePositions();
		this.selectorCompIdPlaying = COMP_ID_CHIPS1;
		this.selectorCompIdPause = COMP_ID_RESUME;
		
		// Help text = instructions, a blank line, the max-bet rules, and two trailing newlines.
		this.tutorialStr = MainCanvas.texts.getString( "INST_SLOT" );
		this.tutorialStr =  tutorialStr + "\n\n" + MainCanvas.texts.getString( "MAX_BETS_SLOT" )+"\n\n";
		// Shows the first tutorial dialog if it is pending, otherwise the second one. keyReleased
		// and the touch handlers advance or close these dialogs, and normal play input is ignored
		// until both flags are false.
		if( PlayerInfo.bSlotTutorial1 )
		{
			Resources.prepareDialog( MainCanvas.texts.getString( "SLOT_TUTORIAL_1" ) );
		}
		else if( PlayerInfo.bSlotTutorial2 )
		{
			Resources.prepareDialog( MainCanvas.texts.getString( "SLOT_TUTORIAL_2_TOUCH" ) );
		}
		loadString();	
		// Clears old particles and stops current sound. update then restarts the music through the
		// startMusic countdown.
		Particles.reset();
		MainCanvas.soundManager.Stop();
		startMusic = 10;
	}
	/**
	 * Re-reads every caption from the current text table; beforeShow calls it each time the screen
	 * is shown.
	 */
	public void loadString()
	{
		strBalance = MainCanvas.texts.getString( "BALANCE" );
		strLines = MainCanvas.texts.getString( "LINES" );
		strBet = MainCanvas.texts.getString( "BET" );
		strClearBet1 = MainCanvas.texts.getString( "CLEAR_BET_1" );
		strClearBet2 = MainCanvas.texts.getString( "CLEAR_BET_2" );
		strRepeatBet1 = MainCanvas.texts.getString( "REPEAT_BET_1" );
		strRepeatBet2 = MainCanvas.texts.getString( "REPEAT_BET_2" );
		strMaxBet1 = MainCanvas.texts.getString( "MAX_BET_1" );
		strMaxBet2 = MainCanvas.texts.getString( "MAX_BET_2" );
		strSpin = MainCanvas.texts.getString( "SPIN_WHEEL_1" );
		strMoreLines1 = MainCanvas.texts.getString( "MORE_LINES_1" );
		strMoreLines2 = MainCanvas.texts.getString( "MORE_LINES_2" );
		strLessLines1 = MainCanvas.texts.getString( "LESS_LINES_1" );
		strLessLines2 = MainCanvas.texts.getString( "LESS_LINES_2" );
	}
	// layout of the chips and the reel area depends on the height of the board image
	public void setPort()
	{
		// Identifies the device layout by the pixel height of the board image for the game type.
		// The index relies on IMG_SLOT_BG2 and IMG_SLOT_BG3 being IMG_SLOT_BG1 plus 10 and plus
		// 20; any type other than 1-line or 9-line reads the +20 image.
		int ind = Resources.IMG_SLOT_BG1;
		Resources.iUpperH = Resources.resImgs[Resources.IMG_SHEET_TOP].getHeight();
		// Example: a 242-pixel board gives chipsTop 153, or 150 on a 307-pixel-high screen, and a
		// reel area at (52,140), 123 by 117 for one or nine lines, or 125 by 115 for 25 lines.
		if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 242 )
		{
			chipsTop = 153;
			if( MainCanvas.HEIGHT == 307 )
			{
				chipsTop = 153 - 3;
			}
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 52;
				 rectGameAreaY = 140;
				 rectGameAreaW = 123;
				 rectGameAreaH = 117;
			}
			else
			if ( game.getType() == GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 52;
				 rectGameAreaY = 140;
				 rectGameAreaW = 125;
				 rectGameAreaH = 115;
			}

		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 322 )
		{
			chipsTop = 184;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 52;
				 rectGameAreaY = 172;
				 rectGameAreaW = 123;
				 rectGameAreaH = 117;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 52;
				 rectGameAreaY = 172;
				 rectGameAreaW = 125;
				 rectGameAreaH = 115;
			}
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 363 )
		{
			// Only this layout also shrinks the buttons to 5 parts and sets a 5-pixel gap.
			chipsTop = 230;
			chipsX = 10;
			BTN_PARTS = 5;
			BTN_OFFSET = 5;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 80;
				 rectGameAreaY = 213;
				 rectGameAreaW = 185;
				 rectGameAreaH = 165;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 80;
				 rectGameAreaY = 213;
				 rectGameAreaW = 185;
				 rectGameAreaH = 165;
			}
			
		}      
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 484 && MainCanvas.WIDTH == 360 )
		{
			chipsTop = 283;
			chipsX = 11;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 78;
				 rectGameAreaY = 260;
				 rectGameAreaW = 186;
				 rectGameAreaH = 180;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 78;
				 rectGameAreaY = 260;
				 rectGameAreaW = 185;
				 rectGameAreaH = 175;
			}

		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 484 )
		{
			chipsTop = 310;
			chipsX = 15;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 290;
				 rectGameAreaW = 244;
				 rectGameAreaH = 216;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 285;
				 rectGameAreaW = 245;
				 rectGameAreaH = 220;
			}
			
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 644 )
		{
			chipsTop = 350;
			chipsX = 15;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 330;
				 rectGameAreaW = 244;
				 rectGameAreaH = 216;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 325;
				 rectGameAreaW = 245;
				 rectGameAreaH = 220;
			}

		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 698 )
		{
			chipsTop = 405;
			chipsX = 15;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 380;
				 rectGameAreaW = 244;
				 rectGameAreaH = 216;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 105;
				 rectGameAreaY = 375;
				 rectGameAreaW = 245;
				 rectGameAreaH = 220;
			}
			
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 804 )
		{
			chipsTop = 465;
			chipsX = 18;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 120;
				 rectGameAreaY = 420;
				 rectGameAreaW = 275;
				 rectGameAreaH = 260;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 120;
				 rectGameAreaY = 420;
				 rectGameAreaW = 275;
				 rectGameAreaH = 260;
			}

		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 829 )
		{
			chipsTop = 465;
			chipsX = 18;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 130;
				 rectGameAreaY = 430;
				 rectGameAreaW = 309;
				 rectGameAreaH = 275;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 130;
				 rectGameAreaY = 430;
				 rectGameAreaW = 310;
				 rectGameAreaH = 275;
			}
			
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 8 )
		{
			chipsTop = 465;
			chipsX = 18;
			BTN_OFFSET = 10;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 130;
				 rectGameAreaY = 430;
				 rectGameAreaW = 309;
				 rectGameAreaH = 275;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 130;
				 rectGameAreaY = 430;
				 rectGameAreaW = 310;
				 rectGameAreaH = 275;
			}
			
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 1046 )
		{
			chipsTop = 610;
			chipsX = 21;
			BTN_OFFSET = 20;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 156;
				 rectGameAreaY = 570;
				 rectGameAreaW = 369;
				 rectGameAreaH = 339;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 156;
				 rectGameAreaY = 570;
				 rectGameAreaW = 370;
				 rectGameAreaH = 335;
			}
			
		}
		else if( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? ind : game.getType() == GameSlot.TYPE_9LINE ? ( ind + 10 ) : ( ind + 20 )].getHeight() == 1206 )
		{
			chipsTop = 630;
			chipsX = 35;
			BTN_OFFSET = 20;
			if (game.getType() == GameSlot.TYPE_1LINE || game.getType() == GameSlot.TYPE_9LINE   )
			{
				 rectGameAreaX = 200;
				 rectGameAreaY = 520;
				 rectGameAreaW = 450;
				 rectGameAreaH = 440;
			}
			else
			if ( game.getType() ==GameSlot.TYPE_25LINE )
			{
				 rectGameAreaX = 200;
				 rectGameAreaY = 520;
				 rectGameAreaW = 450;
				 rectGameAreaH = 440;
			}
			
		}		
	}
	
	
	/**
	 * Frees all three boards and symbol sets whatever the game type, then sets the static game to
	 * null. Nothing may call update or paint on this screen after this. keyReleasedPaused calls it
	 * just before it swaps in the menu screen.
	 */
	public void afterHide() 
	{
		Resources.tr( "slot after hide" );
		Resources.freeImages( new int[]{Resources.IMG_SHEET_TOP,Resources.IMG_BOTTOM,Resources.IMG_ICO_OK,Resources.IMG_ICO_PAUSE,Resources.IMG_DOTTED,Resources.IMG_LUCK_AMULET,Resources.IMG_DOTTED, Resources.IMG_MNU_HAND} );
		Resources.freeSprites( new int[]{Resources.SPR_CHIPS_UNSELECTED,Resources.SPR_CHIPS_SELECTED,Resources.SPR_BUTTON_UNSELECTED,Resources.SPR_BUTTON_SELECTED,Resources.SPR_MNU_DIALOG,Resources.SPR_MNU_ARROWUPDOWN,Resources.SPR_LABEL,Resources.SPR_PAYTABLE, Resources.SPR_PAYTABLE_SELECTED, Resources.SPR_PAYTABLE_ARROW, Resources.SPR_PAYTABLE_ARROWS, Resources.SPR_LUCK_STAR, Resources.SPR_STARS, Resources.SPR_INFO_BG} );
		Resources.freeGFont( Resources.GFONT_GAME_RED );
		Resources.freeGFont( Resources.GFONT_GAME_WHITE );
		Resources.freeGFont( Resources.GFONT_GAME_PURPLE );
		Resources.freeGFont( Resources.GFONT_GAME_BIG );
		Resources.freeImage( Resources.IMG_SLOT_BG1 );
		Resources.freeSprite( Resources.SPR_SLOT_SYMBOLS1 );
		Resources.freeImage( Resources.IMG_SLOT_BG2 );
		Resources.freeSprite( Resources.SPR_SLOT_SYMBOLS2 );
		Resources.freeImage( Resources.IMG_SLOT_BG3 );
		Resources.freeSprite( Resources.SPR_SLOT_SYMBOLS3 );
		game = null;
		System.gc();
	}
	
	public void beforeInterruption() 
	{
	}

	/**
	 * After an interruption the screen comes back in the pause menu, and the music countdown
	 * restarts only when sound is on.
	 */
	public void afterInterruption() 
	{
		if( MainCanvas.soundManager.IsSoundOn() )
			startMusic = 10;
		Resources.initGameMenu();
		this.status = STATUS_PAUSED;
		this.mainCanvas.repaint();
	}

	/**
	 * Builds every hit and paint rectangle from sprite sizes, the screen size and the values
	 * setPort left. It must run after setPort and after the button, chip, arrow and label sprites
	 * are loaded.
	 */
	private void calculatePositions()
	{
		Sprite sprButton;
		Image imgOK,imgPause;
		sprButton = Resources.resSprs[Resources.SPR_BUTTON_UNSELECTED];
		imgOK = Resources.resImgs[Resources.IMG_ICO_OK];
		imgPause = Resources.resImgs[Resources.IMG_ICO_PAUSE];
		// Soft-key areas sit in the bottom corners at the icon size plus 7 pixels of width.
		this.rectItems[COMP_ID_LEFTFK] = new Rectangle( 0 , MainCanvas.HEIGHT - imgOK.getHeight() ,imgOK.getWidth()+7  ,imgOK.getHeight() );
		this.rectItems[COMP_ID_RIGHTFK] = new Rectangle( MainCanvas.WIDTH - imgPause.getWidth() - 7  , MainCanvas.HEIGHT - imgPause.getHeight(),imgPause.getWidth()+7  , imgPause.getHeight() );
		// Clear Bet sits above the chips: its y is chipsTop minus 2.5 button heights minus 4 gaps.
		// Its x is minus one sprite width, so the first part is off-screen. Example: button height
		// 20, offset 4, chipsTop 153 gives 153-40-10-16 = 87, and Repeat Bet then sits at 87+20+4
		// = 111.
		this.rectItems[COMP_ID_CLEARBET] = new Rectangle( -sprButton.getWidth() , chipsTop - (sprButton.getHeight()<<1) - (sprButton.getHeight() >> 1) - BTN_OFFSET * 4 ,BTN_PARTS * sprButton.getWidth()  ,sprButton.getHeight() );
		this.rectItems[COMP_ID_REPEATBET] = new Rectangle( -sprButton.getWidth(), rectItems[COMP_ID_CLEARBET].y + rectItems[COMP_ID_CLEARBET].height + BTN_OFFSET ,BTN_PARTS *sprButton.getWidth() ,sprButton.getHeight() );
		
		Sprite sprChip = Resources.resSprs[Resources.SPR_CHIPS_UNSELECTED];
		// Chips stack down from chipsTop with 4-pixel gaps, and each assignment moves chipsTop
		// forward. Example: chipsTop 153 and chip height 30 give tops 153, 187, 221, 255 and 289.
		this.rectItems[COMP_ID_CHIPS1] = new Rectangle( this.chipsX,this.chipsTop,sprChip.getWidth(),sprChip.getHeight());
		this.rectItems[COMP_ID_CHIPS5] = new Rectangle( this.chipsX, this.chipsTop = this.chipsTop + (sprChip.getHeight() + 4),sprChip.getWidth(),sprChip.getHeight());
		this.rectItems[COMP_ID_CHIPS10] = new Rectangle( this.chipsX, this.chipsTop = this.chipsTop + (sprChip.getHeight() + 4),sprChip.getWidth(),sprChip.getHeight());
		this.rectItems[COMP_ID_CHIPS25] = new Rectangle( this.chipsX, this.chipsTop = this.chipsTop + (sprChip.getHeight() + 4),sprChip.getWidth(),sprChip.getHeight());
		this.rectItems[COMP_ID_CHIPS50] = new Rectangle( this.chipsX, this.chipsTop = this.chipsTop + (sprChip.getHeight() + 4),sprChip.getWidth(),sprChip.getHeight());
		// chipsTop now marks the bottom of the last chip, and the right column is built upward
		// from it so both columns end at the same line. Example: bottom 319, button 20, offset 4
		// gives LinesSub 299, LinesAdd 275, MaxBet 251 and Spin 227. The x leaves one sprite part
		// past the right edge.
		this.chipsTop = this.chipsTop + sprChip.getHeight();
		this.rectItems[COMP_ID_LINESSUB] = new Rectangle( MainCanvas.WIDTH - (BTN_PARTS - 1) * sprButton.getWidth() , this.chipsTop = this.chipsTop - (sprButton.getHeight() ),BTN_PARTS * sprButton.getWidth()  ,sprButton.getHeight() );
		this.rectItems[COMP_ID_LINESADD] = new Rectangle( MainCanvas.WIDTH - (BTN_PARTS - 1) * sprButton.getWidth() , this.chipsTop = this.chipsTop - (sprButton.getHeight() + BTN_OFFSET),BTN_PARTS *sprButton.getWidth() ,sprButton.getHeight() );
		this.rectItems[COMP_ID_MAXBET] = new Rectangle( MainCanvas.WIDTH - (BTN_PARTS - 1) * sprButton.getWidth() , this.chipsTop = this.chipsTop - (sprButton.getHeight() + BTN_OFFSET),BTN_PARTS *sprButton.getWidth() ,sprButton.getHeight() );
		this.rectItems[COMP_ID_SPIN] = new Rectangle( MainCanvas.WIDTH - (BTN_PARTS - 1) * sprButton.getWidth() , this.chipsTop = this.chipsTop - (sprButton.getHeight() + BTN_OFFSET)  ,BTN_PARTS * sprButton.getWidth() ,sprButton.getHeight() );
		this.rectScreen = new Rectangle( 0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT );
		int heightList;
		int widthList;
		int x;
		int y1;
		int spcBetweenContents;
		
		// Pause menu: four rows one button high with quarter-height gaps, 8 sprite widths wide,
		// centred. Example: a 20-pixel button gives a gap of 5 and a list height of 95; on a
		// 320-pixel screen the rows start at 112, 137, 162 and 187.
		spcBetweenContents = sprButton.getHeight()>>2;
		heightList = ((sprButton.getHeight()*4) + (spcBetweenContents*3));
		widthList = (sprButton.getWidth() << 3);
		x = (MainCanvas.WIDTH-widthList)>>1;
		y1 = (( MainCanvas.HEIGHT - heightList) >> 1);
		this.rectItems[COMP_ID_RESUME]= new Rectangle( x , y1 , widthList  , sprButton.getHeight() );
		this.rectItems[COMP_ID_HELP] = new Rectangle( x, y1 += (sprButton.getHeight() + spcBetweenContents), widthList  , sprButton.getHeight() );
			this.rectItems[COMP_ID_SOUND]= new Rectangle( x, y1 += (sprButton.getHeight() + spcBetweenContents), widthList  , sprButton.getHeight() );
		this.rectItems[COMP_ID_QUIT] = new Rectangle( x, y1 += (sprButton.getHeight() + spcBetweenContents), widthList  , sprButton.getHeight() );
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
		// Help dialog is inset by one arrow-sprite size from the top and sides, and from the
		// bottom by that plus the pause icon. The text area is inset further, and the scroll hit
		// areas are double-size squares in its top-right and bottom-right corners.
		this.rectHelpDialog = new Rectangle( sprArrows.getWidth(), sprArrows.getHeight(), MainCanvas.WIDTH - ( sprArrows.getWidth() * 2 ), MainCanvas.HEIGHT - imgPause.getHeight() - ( sprArrows.getHeight() * 2 ) );
		this.rectHelpText = new Rectangle( rectHelpDialog.x + ( sprArrows.getWidth() / 2 ), rectHelpDialog.y + (sprArrows.getHeight() / 2 ), rectHelpDialog.width - ( sprArrows.getWidth() * 2 ), rectHelpDialog.height - sprArrows.getHeight() );
		this.rectItems[COMP_ID_ARROWUP] = new Rectangle( this.rectHelpDialog.getRight() - sprArrows.getWidth() * 2 ,this.rectHelpDialog.y, sprArrows.getWidth() * 2, sprArrows.getHeight() * 2 );
		this.rectItems[COMP_ID_ARROWDOWN] = new Rectangle( this.rectHelpDialog.getRight() - sprArrows.getWidth() * 2 , this.rectHelpDialog.getBottom() - sprArrows.getHeight() * 2, sprArrows.getWidth() * 2 , sprArrows.getHeight() * 2 );
		Resources.loadGFont( Resources.GFONT_MAIN );
		GFont fontGame = Resources.resGFonts[Resources.GFONT_MAIN];
		// Wraps the long text at index 1 of the first text table to the help-text width;
		// paintScroll reads its height and offset.
		preparedText = new PreparedText( fontGame );//prepare long text
		String text = Resources.resTexts[0].getHashedString(1);
		preparedText.prepareText( text, this.rectHelpText.width );
		preparedText.setTextOffsetY( 0 );
		// Half a line of the main font sets the margins of the win and luck dialog. update later
		// sets its y and height to fit the message.
		int gap = Resources.resGFonts[Resources.GFONT_MAIN].getHeight() >> 1;
		this.rectGameDialog = new Rectangle( gap ,0 ,MainCanvas.WIDTH - gap*2, MainCanvas.HEIGHT);
		this.rectGameText = new Rectangle( this.rectGameDialog.x + gap ,0 ,this.rectGameDialog.width - gap*2, MainCanvas.HEIGHT);
		fontGame = Resources.resGFonts[Resources.GFONT_MAIN];
		this.preparedGameText = new PreparedText( fontGame );//prepare long text
		Sprite sprLabel = Resources.resSprs[Resources.SPR_LABEL];
		// Balance sits one label row above the bet and lines row, both ending above the bottom of
		// the top sheet. The bet label is 11 label widths and ends at the screen centre; the lines
		// label is 7 widths and starts 4 widths right of the centre.
		int upperBarY = ( Resources.iUpperH - ( ( sprLabel.getHeight() + Resources.STATUS_BAR_OFFSET ) << 1 )); 
		int lowerBarY = ( Resources.iUpperH - sprLabel.getHeight() - Resources.STATUS_BAR_OFFSET ); 
		rectItems[COMP_ID_LABEL_BALANCE] = new Rectangle( ( MainCanvas.WIDTH - sprLabel.getWidth() * 11 )>>1  , upperBarY,  11 * sprLabel.getWidth() , sprLabel.getHeight() );
		rectItems[COMP_ID_LABEL_BET] = new Rectangle( ( MainCanvas.WIDTH / 2 - ( sprLabel.getWidth()  * 11 )) , lowerBarY, sprLabel.getWidth() * 11 , sprLabel.getHeight() );
		rectItems[COMP_ID_LABEL_LINES] = new Rectangle( ( MainCanvas.WIDTH / 2 + sprLabel.getWidth()  * 4 ) , lowerBarY, sprLabel.getWidth() * 7 , sprLabel.getHeight() );
		
		//calculate position of paytable
		Sprite sprPayTable = Resources.resSprs[Resources.SPR_PAYTABLE];
		isPaytable = false;
		// Collapsed pay table: one sprite wide at the right edge, below the top sheet, 12 sprites
		// tall. The arrow hit areas split it into top and bottom halves, and switchPaytable does
		// not move them, so they stay over that right-edge strip.
		this.rectItems[COMP_ID_PAYTABLE] = new Rectangle( MainCanvas.WIDTH - sprPayTable.getWidth()  ,  Resources.resImgs[Resources.IMG_SHEET_TOP].getHeight() , sprPayTable.getWidth() , sprPayTable.getHeight() * 12 );
		this.rectItems[COMP_ID_PAYTABLE_ARROW_LEFT] = new Rectangle( rectItems[COMP_ID_PAYTABLE].x , rectItems[COMP_ID_PAYTABLE].y , sprPayTable.getWidth() , rectItems[COMP_ID_PAYTABLE].height >> 1 );
		this.rectItems[COMP_ID_PAYTABLE_ARROW_RIGHT] = new Rectangle( rectItems[COMP_ID_PAYTABLE].x , rectItems[COMP_ID_PAYTABLE_ARROW_LEFT].getBottom() , sprPayTable.getWidth() , rectItems[COMP_ID_PAYTABLE].height >> 1 );
	}

	public void handleDialogMove()
	{
		Resources.updateInstMove();
		
	}
	
	/**
	 * Runs once per frame and ends with a repaint. It advances music and particle timers, steps
	 * the game in playing and dialog states, turns a win into a dialog, and checks for a
	 * luck-level rise.
	 */
	public void update( long lastRunLength ) 
	{
		runCounter++;
		if ( startMusic > 0 )
		{
			startMusic--;
			if (startMusic == 0 )
			if( MainCanvas.soundManager.IsSoundOn() )
			{
				Resources.playMusic();
			}
		}
		// Luck bursts fire when runCounter % 5 == 0 and win bursts when (runCounter + 3) % 5 == 0,
		// so the two never fall on the same frame. The win bursts use Resources.winParticleY, not
		// this class's own field.
		if( luckParticleCounter > 0 && runCounter % 5 == 0 )
		{
			Resources.createLuckParticles();	
			luckParticleCounter--;
		}
		if( winParticleCounter > 0 && ( ( runCounter + 3 ) % 5 == 0 ) )
		{
			Resources.createWinParticles(Resources.winParticleY);
			winParticleCounter--;
		}
		// Level is read before the game step so that a rise caused by addPoints in this same frame
		// is caught at the check below.
		int lucklevel =PlayerInfo.getLevel();
		switch( this.status )
		{
			case STATUS_PLAYING:
			case STATUS_WINDIALOG:
			case STATUS_LUCKDIALOG:
				if( PlayerInfo.bSlotTutorial1 || PlayerInfo.bSlotTutorial2 )
				{
					handleDialogMove();
				}
				// The game keeps stepping in both dialog states, so reels finish animating behind
				// the dialog.
				game.update( lastRunLength );
				// A positive win is handled once: points are added, the message is measured, and
				// the dialog is centred. Its height is the text height plus twice the margin,
				// because rectGameDialog.x equals the margin. Example: margin 6 and text 40 give
				// height 52, or y 134 on a 320-pixel screen. clearWin then stops the win from
				// firing again next frame.
				if( game.getWin() > 0 )
				{
					PlayerInfo.addPoints( PlayerInfo.getWinPoints( game.getWin() ) );
					preparedGameText.prepareText( "You win "+intToMoney( game.getWin() ), this.rectGameText.width );
					rectGameDialog.height = preparedGameText.getTextHeight() + rectGameDialog.x*2;
					rectGameDialog.y = (MainCanvas.HEIGHT - rectGameDialog.height) / 2;
					rectGameText.y  = (MainCanvas.HEIGHT - preparedGameText.getTextHeight()) / 2;
					rectGameText.height  = preparedGameText.getTextHeight();
					Resources.prepareWin( game.getWin(), game.getCurrentBet()  * game.getLines() );
					status = STATUS_WINDIALOG;
					game.clearWin();
					winParticleCounter = 8;
				}
			break;	
			case STATUS_PAUSED:
			break;
			case STATUS_HELP:
				handleDialogMove();
			break;	
			case STATUS_PROFILE:
				handleDialogMove();
			break;	
		}
		// A level rise switches to the luck dialog even if a win dialog opened in the same frame,
		// because this assignment comes later. The amulet image is freed and loaded again so
		// paintGame draws the new level's image.
		if ( PlayerInfo.getLevel() > lucklevel )
		{
			Resources.freeImage( Resources.IMG_LUCK_AMULET );
			Resources.loadImage( Resources.IMG_LUCK_AMULET );
			String lcklvl = "New luck level";
			MainCanvas.soundManager.playSfx( "novy-level1.wav", 1 );
			preparedGameText.prepareText( lcklvl, this.rectGameText.width );
			rectGameDialog.height = preparedGameText.getTextHeight() + rectGameDialog.x*2;
			rectGameDialog.y = (MainCanvas.HEIGHT - rectGameDialog.height) / 2;
			rectGameText.y  = (MainCanvas.HEIGHT - preparedGameText.getTextHeight()) / 2;
			rectGameText.height  = preparedGameText.getTextHeight();
			status = STATUS_LUCKDIALOG;		
			luckParticleCounter = 8;
		}
		
		Particles.update();
		this.mainCanvas.repaint();
	}
	
	/**
	 * Layers, bottom to top: the game scene, the overlay for the current status, the tutorial
	 * dialog, the soft keys for win and luck dialogs, then particles. The win dialog is drawn by
	 * Resources.paintWin; the luck dialog uses preparedGameText.
	 */
	public void paint( Graphics graphics ) 
	{ 
		paintGame( graphics );
		switch( this.status )
		{
			case STATUS_PLAYING:
			break;
			case STATUS_PAUSED:
				paintPaused( graphics );
			break;
			case STATUS_HELP:
				paintHelp( graphics );
			break;
			case STATUS_WINDIALOG:
				Resources.paintWin( graphics );
			break;
	case STATUS_LUCKDIALOG:
			Rendering2D.paintImageFromSkin1HV( graphics, Resources.resImgs[Resources.IMG_DOTTED], this.rectGameDialog );
			this.preparedGameText.drawText( graphics, this.rectGameText, 80 );
		break;
			case STATUS_PROFILE:
			Resources.paintShadow( graphics );
				Resources.paintControls( graphics, 3 );
				Resources.paintProfile( graphics );
			break;
		}
		if( PlayerInfo.bSlotTutorial1 || PlayerInfo.bSlotTutorial2 )
		{
			Resources.paintDialog( graphics );
			Resources.paintControls( graphics, 1 );
		}
		if ( this.status == STATUS_WINDIALOG || this.status == STATUS_LUCKDIALOG )
			Resources.paintControls( graphics, 0 );	
		Particles.paint( graphics );
	}
	
	/**
	 * Fetches sprites and fonts from the Resources tables on every call rather than caching them,
	 * so paint works after resources are reloaded.
	 */
	private void paintGame(Graphics g) 
	{
		this.sprLabel = Resources.resSprs[Resources.SPR_LABEL];
		this.fontWhite = Resources.resGFonts[Resources.GFONT_GAME_WHITE];
		this.fontPurple = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
		this.fontBig = Resources.resGFonts[Resources.GFONT_GAME_BIG];
		// Tiles the top sheet by drawing it at every x from 0 to WIDTH-1, which is one drawImage
		// call per screen column.
		for( int i = 0; i < MainCanvas.WIDTH; i++ )
			g.drawImage( Resources.resImgs[Resources.IMG_SHEET_TOP], i, 0, Graphics.TOP | Graphics.LEFT ); 
		if( Resources.resSprs[Resources.SPR_LUCK_STAR] != null )
		{
			this.sprStar = Resources.resSprs[Resources.SPR_LUCK_STAR];
			sprStar.setPosition( MainCanvas.WIDTH - sprStar.getWidth(), 0 );
			sprStar.setFrame( 0 );		
			sprStar.paint( g );
		}
		
		// The amulet is anchored top-right at the screen edge and drawn after the star, so it
		// covers the star where they overlap.
		if( Resources.resImgs[Resources.IMG_LUCK_AMULET] != null )
		{
			g.drawImage( Resources.resImgs[Resources.IMG_LUCK_AMULET], MainCanvas.WIDTH , 0, Graphics.TOP | Graphics.RIGHT );
		}
		if( MainCanvas.WIDTH == 360 && MainCanvas.HEIGHT == 480 )
		{
			fontWhite.drawString( g,"SLOTS",  MainCanvas.WIDTH >> 1,3 , 80 );
		}
		else
		{
			this.fontBig.drawString( g,"SLOTS",  MainCanvas.WIDTH >> 1,3 , 80 );
		}
		Rendering2D.paintImageFromSkin3H( g,this.sprLabel,this.rectItems[COMP_ID_LABEL_BALANCE] ); 
		Rendering2D.paintImageFromSkin3H( g,this.sprLabel,this.rectItems[COMP_ID_LABEL_BET] );
		Rendering2D.paintImageFromSkin3H( g,this.sprLabel,this.rectItems[COMP_ID_LABEL_LINES] );
		// Anchor values use MIDP Graphics flags: 36 is LEFT|VCENTER, 96 is HCENTER|VCENTER, 40 is
		// RIGHT|VCENTER and 80 is TOP|HCENTER.
		this.fontWhite.drawString( g,strBalance , this.sprLabel.getWidth() , this.rectItems[COMP_ID_LABEL_BALANCE].getCenterY(), 36 );
		this.fontPurple.drawString( g,intToMoney( PlayerInfo.iBalance ) , this.rectItems[COMP_ID_LABEL_BALANCE].getCenterX() , this.rectItems[COMP_ID_LABEL_BALANCE].getCenterY(), 96 );
		this.fontWhite.drawString( g,strBet , this.sprLabel.getWidth() , this.rectItems[COMP_ID_LABEL_BET].getCenterY(), 36 );
		// Shows the total stake, the per-line bet times the number of lines, in cents. Example: 25
		// times 9 lines is 225, shown as "$2.25".
		this.fontPurple.drawString( g,intToMoney(  game.getCurrentBet() * game.getLines() ), this.rectItems[COMP_ID_LABEL_BET].getCenterX() ,this.rectItems[COMP_ID_LABEL_BET].getCenterY(), 96 );
		// The lines caption uses the bet label's centre y; both labels sit on lowerBarY, so the
		// row lines up.
		this.fontWhite.drawString( g,strLines , MainCanvas.WIDTH - this.sprLabel.getWidth() , this.rectItems[COMP_ID_LABEL_BET].getCenterY(), 40 );
		this.fontPurple.drawString( g,Integer.toString(  game.getLines() ), this.rectItems[COMP_ID_LABEL_LINES].getCenterX() , this.rectItems[COMP_ID_LABEL_LINES].getCenterY(), 96 );		
		// The board is drawn just below the top sheet, chosen by type in the same way as in
		// setPort. game.paint then draws the reels over it.
		g.drawImage( Resources.resImgs[ game.getType() == GameSlot.TYPE_1LINE ? Resources.IMG_SLOT_BG1 : game.getType() == GameSlot.TYPE_9LINE ? Resources.IMG_SLOT_BG2 : Resources.IMG_SLOT_BG3], 0, Resources.resImgs[Resources.IMG_SHEET_TOP].getHeight(), Graphics.TOP | Graphics.LEFT );	
		Resources.paintControls( g, 2 );
		game.paint( g );
		//buttons
		this.btnSelected = Resources.resSprs[Resources.SPR_BUTTON_SELECTED];
		this.btnUnSelected = Resources.resSprs[Resources.SPR_BUTTON_UNSELECTED];
		this.fontRed = Resources.resGFonts[Resources.GFONT_GAME_RED];
		// Splits a button's spare height into three equal gaps around its two text lines. Example:
		// height 40 and font 12 give (40-24)/3 = 5, so lines start at y+5 and y+22, and the
		// truncated remainder falls below.
		int textHeightOffset = ( ( this.rectItems[COMP_ID_CLEARBET].height - ( this.fontRed.getHeight() << 1 ) ) / 3 );
		Rendering2D.paintImageFromSkin3H( g,this.selectorCompIdPlaying == COMP_ID_CLEARBET ? this.btnSelected : this.btnUnSelected,this.rectItems[COMP_ID_CLEARBET] ); 
		// Left-column text starts at x 0 with a leading space, and right-column text is
		// right-anchored at WIDTH with a trailing space, because both button rectangles run past
		// the screen edge.
		this.fontRed.drawString( g," "+ strClearBet1,0,this.rectItems[COMP_ID_CLEARBET].y + textHeightOffset,Graphics.LEFT|Graphics.TOP );
		this.fontRed.drawString( g," "+ strClearBet2,0,this.rectItems[COMP_ID_CLEARBET].y + ( textHeightOffset << 1 ) + this.fontRed.getHeight(),Graphics.LEFT|Graphics.TOP );
		Rendering2D.paintImageFromSkin3H( g,this.selectorCompIdPlaying == COMP_ID_REPEATBET ? this.btnSelected : this.btnUnSelected,this.rectItems[COMP_ID_REPEATBET] ); 
		this.fontRed.drawString( g," "+ strRepeatBet1,0,this.rectItems[COMP_ID_REPEATBET].y + textHeightOffset,Graphics.LEFT|Graphics.TOP );
		this.fontRed.drawString( g," "+ strRepeatBet2,0,this.rectItems[COMP_ID_REPEATBET].y + ( textHeightOffset << 1 ) + this.fontRed.getHeight(),Graphics.LEFT|Graphics.TOP );
		Rendering2D.paintImageFromSkin3H( g,this.selectorCompIdPlaying == COMP_ID_SPIN ? this.btnSelected : this.btnUnSelected,this.rectItems[COMP_ID_SPIN] ); 
		this.fontRed.drawString( g,strSpin + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_SPIN].getCenterY(),40 );
		Rendering2D.paintImageFromSkin3H( g,this.selectorCompIdPlaying == COMP_ID_MAXBET ? this.btnSelected : this.btnUnSelected,this.rectItems[COMP_ID_MAXBET] ); 
		this.fontRed.drawString( g,strMaxBet1 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_MAXBET].y + textHeightOffset,Graphics.TOP|Graphics.RIGHT );
		this.fontRed.drawString( g,strMaxBet2 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_MAXBET].y + ( textHeightOffset << 1 ) + this.fontRed.getHeight(),Graphics.TOP|Graphics.RIGHT );
		// Line buttons are drawn only for multi-line games. keyReleasedPlaying also steps past
		// them for the 1-line game.
		if( game.getType() != GameSlot.TYPE_1LINE )
		{
			Sprite btn = Resources.resSprs[this.selectorCompIdPlaying == COMP_ID_LINESADD ? Resources.SPR_BUTTON_SELECTED : Resources.SPR_BUTTON_UNSELECTED];
			Rendering2D.paintImageFromSkin3H( g,btn,this.rectItems[COMP_ID_LINESADD] ); 
			this.fontRed.drawString( g, strMoreLines1 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_LINESADD].y + textHeightOffset,Graphics.TOP|Graphics.RIGHT );
			this.fontRed.drawString( g, strMoreLines2 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_LINESADD].y + ( textHeightOffset << 1 ) + this.fontRed.getHeight(),Graphics.TOP|Graphics.RIGHT );
			btn = Resources.resSprs[this.selectorCompIdPlaying == COMP_ID_LINESSUB ? Resources.SPR_BUTTON_SELECTED : Resources.SPR_BUTTON_UNSELECTED];
			Rendering2D.paintImageFromSkin3H( g,btn,this.rectItems[COMP_ID_LINESSUB] ); 
			this.fontRed.drawString( g,strLessLines1 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_LINESSUB].y + textHeightOffset,Graphics.TOP|Graphics.RIGHT );
			this.fontRed.drawString( g,strLessLines2 + " ",MainCanvas.WIDTH,this.rectItems[COMP_ID_LINESSUB].y + ( textHeightOffset << 1 ) + this.fontRed.getHeight(),Graphics.TOP|Graphics.RIGHT );
		}
		 this.chipsUnselected = Resources.resSprs[Resources.SPR_CHIPS_UNSELECTED];
		 this.chipsSelected = Resources.resSprs[Resources.SPR_CHIPS_SELECTED];
		selectorChipCompId = 999;
		// The chip that holds the keyboard selector is drawn with the selected sprite, the others
		// with the unselected one; the loop also records which chip holds the selector.
		for( int i = COMP_ID_CHIPS1 ; i <= COMP_ID_CHIPS50 ; i++ )
		{
			 chips = this.selectorCompIdPlaying == i ? this.chipsSelected : this.chipsUnselected;
			chips.setPosition( this.rectItems[i].getCenterX() -  ( chips.getWidth() >> 1 ), this.rectItems[i].getCenterY() -  ( chips.getHeight()  >> 1 ) );
			chips.setFrame( i - COMP_ID_CHIPS1);
			chips.paint(g);
			if ( this.selectorCompIdPlaying == i )
				selectorChipCompId = i;
		}
		paintPayTable( g );
	}
	
	/**
	 * Builds the panel from sprite frames: 0, 2 and 4 are the left column (top, middle, bottom),
	 * and 1, 3 and 5 are the fill drawn to the right only when expanded. Focus swaps in the
	 * highlighted sprite sheet.
	 */
	private void paintPayTable( Graphics g )
	{
		Sprite sprPayTable;
		if( selectorCompIdPlaying == COMP_ID_PAYTABLE )
		{
			sprPayTable = Resources.resSprs[Resources.SPR_PAYTABLE_SELECTED];
		}
		else
		{
			sprPayTable = Resources.resSprs[Resources.SPR_PAYTABLE];
		}
		Sprite sprPayTableArrow = Resources.resSprs[Resources.SPR_PAYTABLE_ARROW];
		int posY = rectItems[COMP_ID_PAYTABLE].y;
		//paint paytable
		sprPayTable.setPosition( rectItems[COMP_ID_PAYTABLE].x, posY );
		sprPayTable.setFrame( 0 );
		sprPayTable.paint( g );
		if( isPaytable )
		{
			sprPayTable.setFrame( 1 );
			for( int i = rectItems[COMP_ID_PAYTABLE].x + sprPayTable.getWidth(); i < rectItems[COMP_ID_PAYTABLE].getRight(); i += sprPayTable.getWidth() )
			{
				sprPayTable.setPosition( i, posY );
				sprPayTable.paint( g );
			}
		}
		posY += sprPayTable.getHeight();
		// Middle rows stop one sprite height above the bottom, and the bottom row is drawn pinned
		// at bottom minus the sprite height.
		for( ; posY < rectItems[COMP_ID_PAYTABLE].getBottom() - sprPayTable.getHeight(); posY += sprPayTable.getHeight() )
		{
			sprPayTable.setPosition( rectItems[COMP_ID_PAYTABLE].x, posY );
			sprPayTable.setFrame( 2 );
			sprPayTable.paint( g );
			if( isPaytable )
			{
				sprPayTable.setFrame( 3 );
				for( int i = rectItems[COMP_ID_PAYTABLE].x + sprPayTable.getWidth(); i < rectItems[COMP_ID_PAYTABLE].getRight(); i += sprPayTable.getWidth() )
				{
					sprPayTable.setPosition( i, posY );
					sprPayTable.paint( g );
				}
			}
		}
		sprPayTable.setPosition( rectItems[COMP_ID_PAYTABLE].x, rectItems[COMP_ID_PAYTABLE].getBottom() - sprPayTable.getHeight() );
		sprPayTable.setFrame( 4 );
		sprPayTable.paint( g );
		if( isPaytable )
		{
			sprPayTable.setFrame( 5 );
			for( int i = rectItems[COMP_ID_PAYTABLE].x + sprPayTable.getWidth(); i < rectItems[COMP_ID_PAYTABLE].getRight(); i += sprPayTable.getWidth() )
			{
				sprPayTable.setPosition( i, posY );
				sprPayTable.paint( g );
			}
		}
    	// The side arrow is turned 180 degrees while expanded, so its direction shows whether a
    	// tap will open or close the panel.
    	if( isPaytable )
    	{
    		sprPayTableArrow.setTransform( Sprite.TRANS_ROT180 );
    	}
    	else
    	{
    		sprPayTableArrow.setTransform( 0 );
    	}
    	sprPayTableArrow.setPosition( rectItems[COMP_ID_PAYTABLE].x + 3, rectItems[COMP_ID_PAYTABLE].getCenterY() - (sprPayTableArrow.getHeight() >> 1) );
    	sprPayTableArrow.setFrame( 0 );
    	sprPayTableArrow.paint( g );
    	
    	//paint payatble arrows
    	if( isPaytable )
    	{
    		sprPayTableArrows = Resources.resSprs[Resources.SPR_PAYTABLE_ARROWS];
    		sprPayTableArrows.setPosition( rectItems[COMP_ID_PAYTABLE_ARROW_LEFT].getCenterX() - ( sprPayTableArrows.getWidth() >> 1 ) ,
    										rectItems[COMP_ID_PAYTABLE_ARROW_LEFT].getCenterY() - ( sprPayTableArrows.getHeight() >> 1 ) );
    		sprPayTableArrows.setFrame( 1 );
    		sprPayTableArrows.paint( g );

    		sprPayTableArrows.setPosition( rectItems[COMP_ID_PAYTABLE_ARROW_RIGHT].getCenterX() - ( sprPayTableArrows.getWidth() >> 1 ) ,
										rectItems[COMP_ID_PAYTABLE_ARROW_RIGHT].getCenterY() - ( sprPayTableArrows.getHeight() >> 1 ) );
    		sprPayTableArrows.setFrame( 0 );
    		sprPayTableArrows.paint( g );
    		
    		//paint paytable symbols
    		symbols = game.getReelSymbolsSprite();
    		font = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
    		// Three columns share the space between the left border strip and the right arrow
    		// strip. Example: WIDTH 240, sprite 16 gives (224-16)/3 = 69 and a first centre at
    		// 16+34 = 50, so symbols are centred at 50, 119 and 188.
    		width = ( rectItems[COMP_ID_PAYTABLE_ARROW_LEFT].x - sprPayTable.getWidth() ) / 3;
    		topPos = rectItems[COMP_ID_PAYTABLE].getCenterY() - ( symbols.getHeight() >> 1 );
    		posX = sprPayTable.getWidth() + ( width >> 1);
    		// 25-line games list three payouts (five, four and three of a kind) left-anchored
    		// beside each symbol, one above, one on and one below the panel's centre line.
    		if( game.getType() == GameSlot.TYPE_25LINE )
    		{
    			posX = sprPayTable.getWidth() + ( width >> 3 ) + ( symbols.getWidth() >> 1 );
    			
    			for( int i = 0; i < 3; i++ )
    			{
    				font.drawString( g, getTextForPaytable( this.paytableIndex + i, 0 ), this.posX  + ( symbols.getWidth() >> 1 ) + ( width >> 3 ) + width * i, rectItems[COMP_ID_PAYTABLE].getCenterY() - font.getHeight()  ,36 );
    				font.drawString( g, getTextForPaytable( this.paytableIndex + i, 1 ), this.posX  + ( symbols.getWidth() >> 1 ) + ( width >> 3 ) + width * i, rectItems[COMP_ID_PAYTABLE].getCenterY() ,36 );
    				font.drawString( g, getTextForPaytable( this.paytableIndex + i, 2 ), this.posX  + ( symbols.getWidth() >> 1 ) + ( width >> 3 ) + width * i, rectItems[COMP_ID_PAYTABLE].getCenterY() + font.getHeight() ,36 );
    			}
    		}
    		else
    		{
    			// Other types show one caption under each symbol. Lifting topPos by half a font
    			// height centres the symbol and caption together.
    			topPos -= font.getHeight()>>1;
	    		font.drawString( g, getTextForPaytable( this.paytableIndex, 0 ), this.posX  , topPos + symbols.getHeight()  ,80 );
	    		font.drawString( g, getTextForPaytable( this.paytableIndex + 1, 0 ), this.posX + width  , topPos+ symbols.getHeight() ,80 );
	    		font.drawString( g, getTextForPaytable( this.paytableIndex + 2, 0 ), this.posX + (width<<1), topPos + symbols.getHeight() ,80 );
    		}
    		// Draws three consecutive symbol frames starting at paytableIndex, which
    		// keyReleasedPlaying keeps within the symbol count.
    		symbols.setPosition( this.posX - ( symbols.getWidth() >> 1 ) , topPos );
    		symbols.setFrame( this.paytableIndex );
    		symbols.paint( g );
    		posX += width;
    		symbols.setPosition( this.posX - ( symbols.getWidth() >> 1 ) , topPos );
    		symbols.setFrame( this.paytableIndex + 1 );
    		symbols.paint( g );
    		posX += width;
    		symbols.setPosition( this.posX - ( symbols.getWidth() >> 1 ) , topPos );
    		symbols.setFrame( this.paytableIndex + 2 );
    		symbols.paint( g );
    	}
	}
	
	private String getTextForPaytable( int index, int line )
	{
		switch( game.getType() )
		{
			case GameSlot.TYPE_1LINE:
				if( index == 0 )
				{
					return "3X300";			
				}			
				else if( index == 1 )
				{
					return "3X150";						
				}
				else if( index == 2 )
				{
					return "3X100";
				}			
				else if( index == 3 )
				{
					return "3X50";
				}
				else if( index == 4 )
				{
					return "3X25";			
				}			
				else if( index == 5 )
				{
					return "3X10";
				}
			break;
			case GameSlot.TYPE_9LINE:
				if( index == 0 )
				{
					return "3X1000";			
				}			
				else if( index == 1 )
				{
					return "3X250";						
				}
				else if( index == 2 )
				{
					return "3X100";
				}			
				else if( index == 3 )
				{
					return "3X50";
				}
				else if( index == 4 )
				{
					return "3X20";			
				}			
				else if( index == 5 )
				{
					return "3X10";
				}
				else if( index == 6 )
				{
					return "3X5";			
				}			
				else if( index == 7 )
				{
					return "3X2";
				}
			break;
			case GameSlot.TYPE_25LINE:
				if( index == 0 )
				{
					if( line == 0 )
					{
						return "5X10000";
					}
					else if( line == 1 )
					{
						return "4X500";
					}
					else if( line == 2 )
					{
						return "3X50";
					}
				}			
				else if( index == 1 )
				{
					if( line == 0 )
					{
						return "5X1000";
					}
					else if( line == 1 )
					{
						return "4X250";
					}
					else if( line == 2 )
					{
						return "3X50";
					}
				}
				else if( index == 2 )
				{
					if( line == 0 )
					{
						return "5X750";
					}
					else if( line == 1 )
					{
						return "4X200";
					}
					else if( line == 2 )
					{
						return "3X25";
					}
				}
				else if( index == 3 )
				{
					if( line == 0 )
					{
						return "5X500";
					}
					else if( line == 1 )
					{
						return "4X150";
					}
					else if( line == 2 )
					{
						return "3X25";
					}
				}			
				else if( index == 4 )
				{
					if( line == 0 )
					{
						return "5X250";
					}
					else if( line == 1 )
					{
						return "4X125";
					}
					else if( line == 2 )
					{
						return "3X10";
					}
				}			
				else if( index == 5 )
				{
					if( line == 0 )
					{
						return "5X200";
					}
					else if( line == 1 )
					{
						return "4X100";
					}
					else if( line == 2 )
					{
						return "3X10";
					}
				}
				else if( index == 6 )
				{
					if( line == 0 )
					{
						return "5X150";
					}
					else if( line == 1 )
					{
						return "4X75";
					}
					else if( line == 2 )
					{
						return "3X10";
					}
				}			
				else if( index == 7 )
				{
					if( line == 0 )
					{
						return "5X100";
					}
					else if( line == 1 )
					{
						return "4X50";
					}
					else if( line == 2 )
					{
						return "3X5";
					}
				}
			break;
		}
		return "";
	}
	
	private void paintPaused(Graphics g) 
	{
		Resources.paintShadow( g );
		Resources.paintControls( g, 3 );
		Resources.paintGameMenu( g );
	}
	
	/**
	 * Covers the screen with the dotted skin before drawing the help dialog that keyReleasedPaused
	 * prepared from tutorialStr.
	 */
	private void paintHelp( Graphics graphics ) 
	{	
		Rendering2D.paintImageFromSkin1HV( graphics, Resources.resImgs[Resources.IMG_DOTTED], this.rectScreen );
		Resources.paintDialog( graphics );
		Resources.paintControls( graphics, 3 );
	}
	
	/**
	 * Draws up and down arrows at the right of the help text and a two-pixel track between them,
	 * with a thumb half the track height. The thumb moves in proportion to the text offset.
	 * Example: track 100 gives a thumb of 48 and 48 pixels of travel, so an offset at half its
	 * maximum puts the thumb 24 pixels down. No thumb is drawn when the text fits.
	 */
	private void paintScroll( Graphics g) 
	{
		int spacing = 2;
		int x = this.rectHelpText.getRight();
		int y = this.rectHelpText.y;
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
		sprArrows.setFrame( 1 );
		sprArrows.setPosition( x, y );
		sprArrows.paint( g );
		
		sprArrows.setFrame( 0 );
		sprArrows.setPosition( x, this.rectHelpText.getBottom() - sprArrows.getHeight() );
		sprArrows.paint( g );
		y += sprArrows.getHeight() + spacing;
		int width = sprArrows.getWidth();
		int height = this.rectHelpText.height - ( sprArrows.getHeight() << 1 ) - 4;
		g.setColor( 7222688 );
		//border
		for( int i = 0; i < spacing ; i++ )
			g.drawRect( x + i, y + i, width - ( i << 1 ) - 1, height - ( i << 1 ) - 1 );
		int scrollHeight = ( height >> 1 ) - spacing;
		int maxOffsetY = this.preparedText.getTextHeight() - this.rectHelpText.height;
		if( maxOffsetY > 0 )
		{
			int fillOffsetY = ( height - scrollHeight - 4 ) * this.preparedText.getTextOffsetY() / maxOffsetY; 
			g.fillRect( x , y + spacing + fillOffsetY, width, scrollHeight );
		}
	}

	
	/**
	 * Formats a value in cents as dollars. Example: 1234 becomes "$12.34" and 5 becomes "$0.05".
	 * A negative value has its minus after the dollar sign: -1234 becomes "$-12.34" and -5, whose
	 * i/100 is 0, becomes "$-0.05".
	 */
	public static String intToMoney( int i )
	{
		String str = ( i < 0 && i > -100 ) ? "$-" : "$";
		str += Integer.toString( i/100 );
		str += ".";
		int cents = Math.abs(i%100);
		if( cents < 10 )
			str += "0";
		str += Integer.toString( cents );
		return str;
	}	
	
	/**
	 * Left empty; every keyboard action in this screen happens on release.
	 */
	public void keyPressed(int keyCode) 
	{
	}
	
	/**
	 * Soft keys that Resources marks inactive become KEY_NULL, so no branch below matches them.
	 */
	public void keyReleased(int keyCode) 
	{
		if( Keys.isFKLeftCode( keyCode ) && !Resources.leftFKactive ) 
			keyCode = Keys.KEY_NULL;
		if( Keys.isFKRightCode( keyCode ) && !Resources.rightFKactive )
			keyCode = Keys.KEY_NULL;

		switch( this.status )
		{
			case STATUS_PLAYING:
				// While a tutorial flag is set, Fire or the left soft key only moves from the
				// first tutorial to the second, or closes the second. Game controls start working
				// once both flags are false.
				if( PlayerInfo.bSlotTutorial1 )
				{
					if( Keys.isFKLeftCode( keyCode ) || Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode ) )
					{
						PlayerInfo.bSlotTutorial1 = false;
						Resources.prepareDialog( MainCanvas.texts.getString( "SLOT_TUTORIAL_2_TOUCH" ) );
					}
				}
				else if( PlayerInfo.bSlotTutorial2 )
				{
					if( Keys.isFKLeftCode( keyCode ) || Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode ) )
					{
						PlayerInfo.bSlotTutorial2 = false;
					}
				}
				else
				{
					keyReleasedPlaying( keyCode );
				}
			break;
			case STATUS_PAUSED:
				keyReleasedPaused( keyCode );
			break;
			case STATUS_HELP:
				keyReleasedHelp( keyCode );
			break;
		// Either soft key or Fire closes the win or luck dialog and returns to play.
		case STATUS_WINDIALOG:
			if( Keys.isFKLeftCode( keyCode ) || Keys.isFKRightCode( keyCode ) || Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode ) )
				this.status = STATUS_PLAYING;
			break;
		case STATUS_LUCKDIALOG:
			if( Keys.isFKLeftCode( keyCode ) || Keys.isFKRightCode( keyCode ) || Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode ) )
				this.status = STATUS_PLAYING;
			break;
		// Only the right soft key leaves the profile view. It returns to the pause menu and drops
		// the shared prepared text.
		case STATUS_PROFILE:
			if( Keys.isFKRightCode( keyCode ) )
			{
				this.status = STATUS_PAUSED;
				Resources.preparedText = null;		
			}
			break;
		}
	}
	
	/**
	 * Handles play input. Up and Down move focus around two rings, left then right: Clear, Repeat,
	 * chips 1 to 50, back to Clear; and Spin, Max Bet, More Lines, Less Lines, pay table, back to
	 * Spin, skipping the line buttons for 1-line games. Left and Right jump between the columns,
	 * or page symbols while the pay table is open. Fire or the left soft key triggers the focused
	 * item.
	 */
	private void keyReleasedPlaying( int keyCode )
	{
   	  if( Keys.isFKRightCode( keyCode ) )
      {
        {
          	Resources.initGameMenu();
			this.status = STATUS_PAUSED;
			this.mainCanvas.repaint();
        }
      }
      else if( Keys.isActionGeneratedByKey( Keys.ACTION_UP, keyCode ) )
      {
			// A focused pay table that is open matches none of these cases, so focus stays on it
			// until it is closed.
			if( this.selectorCompIdPlaying == COMP_ID_CLEARBET )
				this.selectorCompIdPlaying = COMP_ID_CHIPS50;		
			else if( this.selectorCompIdPlaying == COMP_ID_REPEATBET )
				this.selectorCompIdPlaying = COMP_ID_CLEARBET;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS1 )
				this.selectorCompIdPlaying = COMP_ID_REPEATBET;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS5 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS1;
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS10 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS5;		
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS25 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS10;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS50 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS25;	
			else if( this.selectorCompIdPlaying == COMP_ID_SPIN )
				this.selectorCompIdPlaying = COMP_ID_PAYTABLE;	
			else if( this.selectorCompIdPlaying == COMP_ID_MAXBET )
				this.selectorCompIdPlaying = COMP_ID_SPIN;	
			else if( this.selectorCompIdPlaying == COMP_ID_LINESADD )
				this.selectorCompIdPlaying = COMP_ID_MAXBET;	
			else if( this.selectorCompIdPlaying == COMP_ID_LINESSUB )
				this.selectorCompIdPlaying = COMP_ID_LINESADD;	
			else if( this.selectorCompIdPlaying == COMP_ID_PAYTABLE && !this.isPaytable )
				if( game.getType() == GameSlot.TYPE_1LINE )
				this.selectorCompIdPlaying = COMP_ID_MAXBET;
				else
				this.selectorCompIdPlaying = COMP_ID_LINESSUB;
      }
      else if( Keys.isActionGeneratedByKey( Keys.ACTION_DOWN, keyCode ) )
      {
			if( this.selectorCompIdPlaying == COMP_ID_CLEARBET )
				this.selectorCompIdPlaying = COMP_ID_REPEATBET;		
			else if( this.selectorCompIdPlaying == COMP_ID_REPEATBET )
				this.selectorCompIdPlaying = COMP_ID_CHIPS1;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS1 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS5;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS5 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS10;
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS10 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS25;		
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS25 )
				this.selectorCompIdPlaying = COMP_ID_CHIPS50;	
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS50 )
				this.selectorCompIdPlaying = COMP_ID_CLEARBET;	
			else if( this.selectorCompIdPlaying == COMP_ID_SPIN )
				this.selectorCompIdPlaying = COMP_ID_MAXBET;	
			else if( this.selectorCompIdPlaying == COMP_ID_MAXBET )
				if( game.getType() == GameSlot.TYPE_1LINE )
				this.selectorCompIdPlaying = COMP_ID_PAYTABLE;
				else
				this.selectorCompIdPlaying = COMP_ID_LINESADD;	
			else if( this.selectorCompIdPlaying == COMP_ID_LINESADD )
				this.selectorCompIdPlaying = COMP_ID_LINESSUB;	
			else if( this.selectorCompIdPlaying == COMP_ID_LINESSUB )
				this.selectorCompIdPlaying = COMP_ID_PAYTABLE;	
			else if( this.selectorCompIdPlaying == COMP_ID_PAYTABLE && !this.isPaytable )
				this.selectorCompIdPlaying = COMP_ID_SPIN;
      }
      else if( Keys.isActionGeneratedByKey( Keys.ACTION_RIGHT, keyCode ) )
      {
			if( this.isPaytable )
			{
				// Stops paging once the last three symbols are shown. Example: 8 symbols allow
				// indexes 0 to 5, which show frames up to 7.
				if( paytableIndex< game.getReelSymbolsCount() - 3 )
					paytableIndex++;
			}
			else
			{
				// Any left-column item jumps to Spin; a right-column item keeps its focus.
				if( this.selectorCompIdPlaying != COMP_ID_SPIN && this.selectorCompIdPlaying != COMP_ID_MAXBET && this.selectorCompIdPlaying != COMP_ID_LINESADD && this.selectorCompIdPlaying != COMP_ID_LINESSUB && this.selectorCompIdPlaying != COMP_ID_PAYTABLE )
					this.selectorCompIdPlaying = COMP_ID_SPIN;	
			}
      }
      else if( Keys.isActionGeneratedByKey( Keys.ACTION_LEFT, keyCode ) )
      {
			if( this.isPaytable )
			{
				if( paytableIndex> 0 )
					paytableIndex--;
			}
			else
			if( this.selectorCompIdPlaying == COMP_ID_SPIN || this.selectorCompIdPlaying == COMP_ID_MAXBET || this.selectorCompIdPlaying == COMP_ID_LINESADD || this.selectorCompIdPlaying == COMP_ID_LINESSUB || this.selectorCompIdPlaying == COMP_ID_PAYTABLE )
				this.selectorCompIdPlaying = COMP_ID_CHIPS1;
      }
      else if( Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode )|| Keys.isFKLeftCode( keyCode ))
      {
			// The chip buttons raise the bet by 1, 5, 10, 25 or 50, matching the chip frames 0 to
			// 4 drawn in paintGame.
			if( this.selectorCompIdPlaying == COMP_ID_CLEARBET )			
				game.clearBet();
			else if( this.selectorCompIdPlaying == COMP_ID_REPEATBET )
				game.repeatBet();
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS1 )			
				game.raiseBet( 1 );
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS5 )	
				game.raiseBet( 5 );
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS10 )
				game.raiseBet( 10 );			
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS25 )
				game.raiseBet( 25 );
			else if( this.selectorCompIdPlaying == COMP_ID_CHIPS50 )
				game.raiseBet( 50 );
			else if( this.selectorCompIdPlaying == COMP_ID_SPIN )
				game.newSpin();
			else if( this.selectorCompIdPlaying == COMP_ID_MAXBET )
				game.maxBet();
			else if( this.selectorCompIdPlaying == COMP_ID_LINESADD )
				game.addLine();
			else if( this.selectorCompIdPlaying == COMP_ID_LINESSUB )
				game.subLine();
			else if( this.selectorCompIdPlaying == COMP_ID_PAYTABLE )
				switchPaytable();
      }
	}
	/**
	 * Menu rows are, in order: 0 resume, 1 help, 2 profile, 3 sound toggle and 4 quit to the main
	 * menu.
	 */
	private void keyReleasedPaused( int keyCode ) 
	{
		if( Keys.isActionGeneratedByKey( Keys.ACTION_UP, keyCode ) )
		{
			Resources.moveMenuUp();
		}
		else if( Keys.isActionGeneratedByKey( Keys.ACTION_DOWN, keyCode ) ) 
		{
			Resources.moveMenuDown();
		}
		else if( Keys.isFKRightCode( keyCode ) ) 
		{
			this.status = STATUS_PLAYING;
		}
		else  if( Keys.isActionGeneratedByKey( Keys.ACTION_FIRE, keyCode ) || Keys.isFKLeftCode( keyCode ) )
		{
			if( Resources.iSelectedMenu == 0 )
			{
				this.status = STATUS_PLAYING;
			}
			else if( Resources.iSelectedMenu == 1 )
			{
				Resources.prepareDialog( this.tutorialStr );
				this.status = STATUS_HELP;
			}
			else if( Resources.iSelectedMenu == 2 )
			{
				Resources.prepareProfile();
				this.status = STATUS_PROFILE;
			}
			else if( Resources.iSelectedMenu == 3 )
			{
				Resources.changeSound();
			}
			else if( Resources.iSelectedMenu == 4 )
			{
				{
				// Quit saves the game with key "B", frees this screen's resources, and makes a
				// fresh main menu the active screen. paintPaused is raised during the swap. Keys
				// are reset so the current release does not reach the new screen. After afterHide
				// the game is null, and the rest of this method only asks the canvas to repaint.
				MainCanvas.state.saveGame( "B" );
				mainCanvas.paintPaused = true;
				afterHide();
				MainCanvas.activeScreen = new ScreenMenu( mainCanvas, ScreenMenu.MODE_MAINMENU, 0, 0, 0 );
				Keys.resetAllPressedKeysAndActions();
				MainCanvas.activeScreen.beforeShow();
				mainCanvas.paintPaused = false;				
					this.mainCanvas.repaint();
					this.mainCanvas.serviceRepaints();
				}
			}

		}	
		this.mainCanvas.repaint();
	}
	
	/**
	 * The help view closes only on the right soft key, back to the pause menu; other keys just
	 * repaint.
	 */
	private void keyReleasedHelp( int keyCode ) 
	{	
		if( Keys.isFKRightCode( keyCode ) ) 
		{
			this.status = STATUS_PAUSED;
		}
		this.mainCanvas.repaint();
	}	
	
	/**
	 * fnTouch is cleared first. In tutorial, help and profile states, shared function buttons get
	 * the touch first, then the dialog. Win and luck dialogs accept only those function buttons.
	 * The pause menu tries the function buttons, then its own rows. In play, the touch becomes a
	 * synthetic key press for the first active item hit.
	 */
	public void pointerPressed( int x, int y )
	{
    Resources.fnTouch = false;
    
    if( PlayerInfo.bSlotTutorial1 || PlayerInfo.bSlotTutorial2 )
    {
    	if( !Resources.gameFnTouch( x, y ) )
    		Resources.pointerPressedInstructions( x, y );
    }
    else
    {
		if( this.status == STATUS_WINDIALOG )
		{
	    	Resources.gameFnTouch( x, y );
		}
		else if( this.status == STATUS_LUCKDIALOG )
		{
	    	Resources.gameFnTouch( x, y );
		}		
		else if( this.status == STATUS_HELP )
		{
			if( !Resources.gameFnTouch( x, y ) )
				Resources.pointerPressedInstructions( x, y );
		}
		else if( this.status == STATUS_PROFILE )
		{
			if( !Resources.gameFnTouch( x, y ) )
				Resources.pointerPressedInstructions( x, y );
		}
		else if( this.status != STATUS_PAUSED )
		{
			// isComponentInStatus filters out items not active in the current status, and the null
			// check skips rectangles not yet built.
			for( int i = 0 ; i < this.rectItems.length ; i++ )
			{
				if( isComponentInStatus( i ) && this.rectItems[i] != null )
				{
					if( this.rectItems[i].contains( x, y ) )
					{
						selectedCompId = i;
						switch( selectedCompId )
						{
							case COMP_ID_LEFTFK:
								Keys.keyPressed( Keys.FK_LEFT_CODE );
								break;
							case COMP_ID_RIGHTFK:
								Keys.keyPressed( Keys.FK_RIGHT_CODE );
								break;
							case COMP_ID_PAYTABLE_ARROW_LEFT:
								Keys.keyPressed( Keys.KEY_NUM4_CODE );
							break;
							case COMP_ID_PAYTABLE_ARROW_RIGHT:
								Keys.keyPressed( Keys.KEY_NUM6_CODE );
							break;
							default:
								// Any other item first moves the keyboard selector onto itself,
								// then fakes KEY_NUM5_CODE. pointerReleased passes that key to
								// keyReleased, which then acts on the selected item.
								selectorCompIdPlaying = selectedCompId;
								Keys.keyPressed( Keys.KEY_NUM5_CODE );
								break;
						}
						break;
					}
				}
			}
		}
		else if( status == STATUS_PAUSED )
		{
			if( !Resources.gameFnTouch( x, y ) )
				Resources.gameMenuTouch( x, y );
			return;
		}
    }
	}
	
	/**
	 * Only STATUS_PLAYING has any touchable items, so every other status returns false. The left
	 * soft-key area is not in the list, and the pay-table arrows count only while the table is
	 * open.
	 */
	private boolean isComponentInStatus( int compId )
	{
		switch( this.status )
		{
			case STATUS_PLAYING:
				return compId == COMP_ID_CHIPS1 
								|| compId == COMP_ID_CHIPS5
								|| compId == COMP_ID_CHIPS10
								|| compId == COMP_ID_CHIPS25
								|| compId == COMP_ID_CHIPS50
								|| compId == COMP_ID_CLEARBET
								|| compId == COMP_ID_REPEATBET
								|| compId == COMP_ID_SPIN
								|| compId == COMP_ID_MAXBET
								|| compId == COMP_ID_LINESADD
								|| compId == COMP_ID_LINESSUB
								|| compId == COMP_ID_PAYTABLE
								|| ( isPaytable && ( compId == COMP_ID_PAYTABLE_ARROW_LEFT || compId == COMP_ID_PAYTABLE_ARROW_RIGHT ) )
								|| compId == COMP_ID_RIGHTFK;
		}
		return false;
	}
	
	/**
	 * If the finger leaves the pressed item, the synthetic key is released in Keys without calling
	 * keyReleased. pointerReleased then sees that key is no longer pressed and does nothing, so
	 * dragging off an item cancels it. In the tutorial this branch still runs after the
	 * instruction drag unless the status is help or profile.
	 */
	public void pointerDragged( int x, int y )
	{
		if( ( PlayerInfo.bSlotTutorial1 || PlayerInfo.bSlotTutorial2 ) )
		{
			Resources.pointerDraggedInstructions( x, y );
	    
		}
		if ( this.status == STATUS_PROFILE || this.status == STATUS_HELP)
		{
			Resources.pointerDraggedInstructions( x, y );	
		}
		else
		{
			if( !( this.rectItems[this.selectedCompId].contains( x, y ) ) )
			{
				switch( selectedCompId )
				{
					case COMP_ID_LEFTFK:
						Keys.keyReleased( Keys.FK_LEFT_CODE );
						break;
					case COMP_ID_RIGHTFK:
						Keys.keyReleased( Keys.FK_RIGHT_CODE );
						break;
					case COMP_ID_PAYTABLE_ARROW_LEFT:
						Keys.keyReleased( Keys.KEY_NUM4_CODE );
					break;
					case COMP_ID_PAYTABLE_ARROW_RIGHT:
						Keys.keyReleased( Keys.KEY_NUM6_CODE );
						break;
					default:
						Keys.keyReleased( Keys.KEY_NUM5_CODE );
						break;
					
				}
			}
		}
	}

	/**
	 * Performs the tap only if the synthetic key from pointerPressed is still down. keyReleased
	 * acts on it first, then Keys.keyReleased clears it, so a second release does not repeat the
	 * action.
	 */
	public void pointerReleased( int x, int y ) 
	{
		if( ( PlayerInfo.bSlotTutorial1 || PlayerInfo.bSlotTutorial2 ) )
		{
			Resources.pointerReleasedInstructions( x, y );
	    
		}
		if ( this.status == STATUS_PROFILE || this.status == STATUS_HELP)
		{
			Resources.pointerReleasedInstructions( x, y );	
		}
		else
		{
			switch( selectedCompId )
			{
				case COMP_ID_LEFTFK:
					if( Keys.isKeyPressed( Keys.FK_LEFT_CODE ) )
					{
						keyReleased( Keys.FK_LEFT_CODE );
						Keys.keyReleased( Keys.FK_LEFT_CODE );
					}
					break;
				case COMP_ID_RIGHTFK:
					if( Keys.isKeyPressed( Keys.FK_RIGHT_CODE ) )
					{
						keyReleased( Keys.FK_RIGHT_CODE );
						Keys.keyReleased( Keys.FK_RIGHT_CODE );
					}
					break;
				case COMP_ID_PAYTABLE_ARROW_LEFT:
					if( Keys.isKeyPressed( Keys.KEY_NUM4_CODE ) )
					{
						System.out.println( "left" );
						keyReleased( Keys.KEY_NUM4_CODE );
						Keys.keyReleased( Keys.KEY_NUM4_CODE );
					}
				break;
				case COMP_ID_PAYTABLE_ARROW_RIGHT:
						if( Keys.isKeyPressed( Keys.KEY_NUM6_CODE ) )
						{
							System.out.println( "right" );
							keyReleased( Keys.KEY_NUM6_CODE );
							Keys.keyReleased( Keys.KEY_NUM6_CODE );
						}
					break;
					default:
						if( Keys.isKeyPressed( Keys.KEY_NUM5_CODE ) )
						{
							keyReleased( Keys.KEY_NUM5_CODE );
							Keys.keyReleased( Keys.KEY_NUM5_CODE );
						}
						break;
			}
		}
	}
	/**
	 * Opening the pay table widens its rectangle to the full screen and restarts paging at the
	 * first symbol. Closing it restores the right-edge strip, with x set to WIDTH minus the sprite
	 * width. The arrow hit rectangles are left unchanged.
	 */
	private void switchPaytable()
	{
		isPaytable = !isPaytable;
		if( isPaytable )
		{
			paytableIndex = 0;
			rectItems[COMP_ID_PAYTABLE].x = 0;
			rectItems[COMP_ID_PAYTABLE].width  = MainCanvas.WIDTH;
		}
		else
		{
			Sprite sprPayTable = Resources.resSprs[Resources.SPR_PAYTABLE];
			rectItems[COMP_ID_PAYTABLE].x = MainCanvas.WIDTH - sprPayTable.getWidth();
			rectItems[COMP_ID_PAYTABLE].width  = sprPayTable.getWidth();
		}
	}
}
