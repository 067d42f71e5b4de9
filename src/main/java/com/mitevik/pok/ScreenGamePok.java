/*
 * Runs a four-seat hold'em table on a MIDP canvas, with seat 0 the human and seats 1 to 3 computer
 * players. A mode state machine kept in static fields drives it: update advances the current mode
 * once per tick, paint draws the mode and also advances the card deal and the card sweep, and
 * keyReleased and the pointer handlers route input by mode. A normal round runs LOADING_RES,
 * WELCOME, NEW_ROUND, DISTRIBUTION and PUT_BLINDS. Betting then alternates PLAYING with
 * SHOWING_BTNS, PLAYER_MOVE and HIDING_BTNS for the human, and the round closes through
 * ROUND_OVER, SEND_CARDS_AWAY and STATISTICS back to NEW_ROUND. Transient modes keep their return
 * target in old_mode, while the turn counter step and the current seat actualPlayer are shared by
 * dealing, blind posting and betting.
 */
package com.mitevik.pok;

import com.mitevik.GFont;
import com.mitevik.IScreen;
import com.mitevik.Keys;
import com.mitevik.MainCanvas;
import com.mitevik.Particles;
import com.mitevik.PlayerInfo;
import com.mitevik.RandomNum;
import com.mitevik.Resources;
import com.mitevik.ScreenMenu;
import com.mitevik.SinCos;
import com.mitevik.SoundManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements the IScreen callbacks. Nearly all game state lives in static fields, so the static
 * turn helpers (playingRound, nextPlayer, nextGameMode, waiter) and the instance paint and input
 * methods share one copy of it.
 */
public class ScreenGamePok implements IScreen
{

	/**
	 * Static so that the static turn helpers can force repaint and serviceRepaints in the middle
	 * of a turn; both constructors set it.
	 */
	public static MainCanvas canvas;
	/**
	 * Milliseconds that waiter sleeps between computer actions; iWaitTime is reset to this value
	 * at every new round.
	 */
	public static int DEFAULT_WAIT_TIME = 500;
	/**
	 * Chip actions run from ACTION_CH1 (-3) down to ACTION_CH50 (-7). paintTable draws chip i as
	 * ACTION_CH1 - i, so holder rows 0 to 4 hold the 1, 5, 10, 25 and 50 chips whose values addBet
	 * adds.
	 */
	static final int ACTION_CH25 = -6;
	static final int ACTION_CH50 = -7;

	public static int iBlinkTime = 500;

	/**
	 * Seat whose turn it is, from 0 to 3 with 0 the human; nextPlayer wraps from 3 back to 0.
	 */
	public static int actualPlayer = 0;
	/**
	 * Counts the nextPlayer calls since the current street, deal round or blind posting began,
	 * skipped seats included, so 4 means one full lap of the table. While table cards are being
	 * dealt it holds the index of the card in flight instead.
	 */
	public static int step = 0;
	private static String actTable;



	static final int ITEM_CONTINUE = 0;
	static final int ITEM_HELP = 1;
	static final int ITEM_PROFILE = 2;
	private static int iSelectedSubMenuItem = -1;

	/**
	 * Current MODE_ value, read by update, paint and the input dispatch.
	 */
	public static int mode;
	/**
	 * Mode to return to when a transient mode (PAUSE, SHOWING_BTNS, PUTTING_CHIP, SEND_CARDS_AWAY)
	 * ends.
	 */
	public static int old_mode;
	/**
	 * Screen modes. The ordinary order is LOADING_RES, WELCOME, NEW_ROUND, DISTRIBUTION,
	 * PUT_BLINDS, PLAYING, ROUND_OVER, STATISTICS and back to NEW_ROUND, with the remaining modes
	 * entered around these.
	 */
	static final int MODE_LOADING_RES = 0;
	static final int MODE_NEW_ROUND = 1;
	static final int MODE_DISTRIBUTION = 2;
	static final int MODE_PLAYING = 3;
	static final int MODE_PLAYER_MOVE = 4;
	static final int MODE_ROUND_OVER = 5;
	static final int MODE_PAUSE = 6;
	static final int MODE_STATISTICS = 7;
	static final int MODE_GAME_OVER = 8;
	static final int MODE_PUT_BLINDS = 9;
	static final int MODE_SHOWING_BTNS = 10;
	static final int MODE_HIDING_BTNS = 11;
	static final int MODE_WELCOME = 12;
	static final int MODE_PUTTING_CHIP = 13;
	static final int MODE_SEND_CARDS_AWAY = 14;

	static final int MODE_TUTORIAL = 15;
	static final int MODE_MENU_TUTORIAL = 16;
	static final int MODE_PROFILE = 17;
	static final int MODE_WIN_TABLE = 18;

	/**
	 * Top rows of the enemy cards, the enemy name labels, the table cards and the human's cards,
	 * computed by calculatePositions.
	 */
	public static int enemyCardsY = 0;
	public static int enemyLabelY = 0;
	public static int tableCardsY = 0;
	public static int playerCardsY = 0;

	/**
	 * In round 0 each seat gets its first hole card, in round 1 its second, and round 2 deals the
	 * five table cards. Above 2 the deal is done and update moves on to PUT_BLINDS.
	 */
	public static int iDistributionRound = 0;
	/**
	 * Top-left corner of the card flying in the deal animation. It is reset to the screen origin
	 * for every card, so each card starts from the top-left corner.
	 */
	private static int iDistributionX = 0;
	private static int iDistributionY = 0;

	public static String systemStr = "";

	/**
	 * Playing style codes that createStyle hands to the PokerPlayer constructor.
	 */
	public static int LOOSER = 0;
	public static int BOJKO = 4;
	public static int SAKAL = 1;

	/**
	 * Bet the human is composing in the bet panel. On every tick update raises it to Game.iBlind
	 * while nobody has raised, and to Game.iRaise otherwise.
	 */
	public static int iPlayerBet;
	/**
	 * While either flag is set during PLAYER_MOVE, update steps the bet by 100 on every fifth
	 * tick; every key or pointer release clears both flags and the delay.
	 */
	public static boolean bPlusPressed;
	public static boolean bMinusPressed;
	public static int iKeyPressedDelay;
	/**
	 * When true, blind posting and the first pause of a computer turn skip waiter.
	 */
	public static boolean bSkipOn;

	/**
	 * Tick count from update; it paces the particle bursts and the luck star blink.
	 */
	public static long runCounter = 0;
	/**
	 * Remaining luck and win particle bursts; update spends one of each kind every fifth tick.
	 */
	public static int luckParticleCounter = 0;
	public static int winParticleCounter = 0;
	/**
	 * Level points earned in the last round. They are set when the round ends and spent by the
	 * second fire press in ROUND_OVER.
	 */
	public static int pointsToAdd = 0;

	/**
	 * Seat indices of the dealer, small blind and big blind, used for turn order and by
	 * paintBlinds for the three markers.
	 */
	public static int iDealerIndex;
	public static int iSBIndex;
	public static int iBBIndex;

	/**
	 * Ticks left to show the no-money overlay; addBet sets it to 20 when a chip would overdraw the
	 * stack.
	 */
	public static int noMoneyCounter = 0;
	/**
	 * One-shot flag: nextGameMode sets it when a new street opens, and paintUpperSheet draws the
	 * street banner once and clears it.
	 */
	public static boolean bNextGameMode = false;
	/**
	 * Set after a level-up in ROUND_OVER, so paint shows the level dialog instead of the round
	 * result.
	 */
	public static boolean showNewLevel = false;
	/**
	 * Ticks left before music starts; beforeShow and afterInterruption set it to 10.
	 */
	public static int startMusic = 0;
	/**
	 * Current pause used by waiter; every new round resets it to DEFAULT_WAIT_TIME.
	 */
	public static int iWaitTime;

	/**
	 * Blinds posted this round: 0 before the small blind, 1 before the big blind, 2 once both are
	 * in.
	 */
	public static int iPutBlinds;
	/**
	 * Frames the luck star still blinks; a level-up sets it to 30.
	 */
	public static int iBlinkLuck;
	/**
	 * Start point of the chip animation. putBlinds derives angle from the distance between this
	 * point and the centre of the bet area.
	 */
	public static int iXChip;
	public static int iYChip;
	public static int angle;

	/**
	 * Replaced on every restart. The code here reads game state through the static members of Game
	 * and GameHandling.
	 */
	public static GameHandling gameHandling;
	public static Game game;

	/**
	 * Cards drawn for one deal. generateCards fills it, checkCards searches it, and it is dropped
	 * once the cards are handed out.
	 */
	private Card[] cardArray;

	GFont font;
	/**
	 * Button indices: 2, 3 and 4 form the right column and -1 is the left Clear bet button. In the
	 * action panel the right column is Fold, Bet or Raise, Check or Call; in the bet panel it is
	 * OK, Back, All in. playerMoveTouch looks buttons up at index btn + 2.
	 */
	static final int ACTION_0 = 0;
	static final int ACTION_3 = 3;
	static final int ACTION_4 = 4;
	static final int ACTION_1 = 1;
	static final int ACTION_2 = 2;
	static final int ACTION_5 = 5;
	static final int ACTION_M1 = -1;

	static final int ACTION_M2 = -2;
	static final int ACTION_CH1 = -3;
	static final int ACTION_CH5 = -4;
	static final int ACTION_CH10 = -5;
	/**
	 * Highlighted button or chip. A negative value means the chip column or Clear bet has focus,
	 * which switches keyPrPlayerMove to its chip branch.
	 */
	private static int iSelectedAction;

	/**
	 * Stays 0 until the first fire press in ROUND_OVER. While it is nonzero, paintTable hides the
	 * table cards and the bet area, update may emit win particles, and paintWin counts it up to
	 * one and a half times BJ_WIN_INFO_XPARTS.
	 */
	private static int iWinTableParts;
	private static int iWinFrame;

	/**
	 * Set by paintPlayers every frame: the inset that centres a name label over a seat's card
	 * pair, and the row the labels sit on.
	 */
	int labelOffset;
	int labelY;
	/**
	 * Milliseconds played outside the pause menu that are not yet counted as whole seconds.
	 */
	long timeBuffer = 0L;
	/**
	 * Computer seat names, indexed by PokerPlayer.nameIndx; createPlayers draws indices from 16
	 * values, one for each entry.
	 */
	private char[][] playerNames =
	{ "NICK".toCharArray(), "JOE".toCharArray(), "PAUL".toCharArray(), "JOHN".toCharArray(),
			"FRED".toCharArray(), "CARL".toCharArray(), "ADAM".toCharArray(),
			"WILL".toCharArray(), "VILMA".toCharArray(), "LUCY".toCharArray(),
			"EMMA".toCharArray(), "EVA".toCharArray(), "STACY".toCharArray(), "JILL".toCharArray(),
			"JANE".toCharArray(), "PENNY".toCharArray() };

	/**
	 * Name drawn for a seat whose nameIndx is -1. paintStats recognises the human's row by
	 * comparing playName with this array by reference.
	 */
	private static char[] sPlayer = "PLAYER".toCharArray();
	private static String sRound;
	private static String sPot;
	private static String sScore;
	private static String sStats;
	private static String sCash;
	private static String sTotScore;
	private static String sGameMenu;
	private static char[] sWelcome;
	private static String sReallyQuit;
	private static String sWins = "WINS";

	private static String sSplit = "SPLIT";
	private static String[] sRewards = new String[6];
	private static String[] quitMessage = new String[6];
	private static String[] buyMore = new String[3];
	private static String[] playOnNext = new String[3];

	private static String sCongrat;

	private static String sLose;
	private static String sBack;
	private static String[] menuStrings = new String[3];
	private static String[] actionStrings = new String[6];
	private static String[] gameModeStrings = new String[9];

	char[] strPoker;
	public static String strTutorial = "";

	char[] strBalance;
	char[] strPot;
	String strFold;
	String strBet;
	String strCheck;
	String strRaise;
	String strCall;
	String strClearBet1;
	String strClearBet2;
	String strOk;
	String strBack;
	String strAllIn1;
	String strAllIn2;

	/**
	 * Position and sprite of the enemy card being drawn; paintPlayers rewrites them every frame.
	 */
	int iEnemyCardX;
	int iEnemyCardY;
	Sprite sprEnemyCard;

	/**
	 * Number of table cards drawn face up, derived from Game.game_mode in paintTable.
	 */
	int iShownCardsCount;
	int cardsW;

	/**
	 * Starts a fresh game at the current level when newGame is true and restores a saved game
	 * otherwise. GameHandling is created before Game because the Game constructor receives the big
	 * blind for GameHandling.iLevel. A fresh game waits in LOADING_RES with NEW_ROUND remembered,
	 * while a restore loads its resources at once in loadGame and ends in WELCOME. Both paths then
	 * seat new players and hide the button columns.
	 */
	public ScreenGamePok(MainCanvas c, boolean newGame)
	{
		canvas = c;
		resetDistributionCoordinates();

		Resources.setPort();
		this.loadStrings();
		this.loadgraphics();
		Resources.initGameMenu();
		// Prepared here so the first tutorial dialog is ready when WELCOME paints it.
		Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_1"));

		iWaitTime = DEFAULT_WAIT_TIME;
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;

		gameHandling = new GameHandling(newGame);
		if ( newGame )
		{
			System.out.println("new game 1");
			game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
		}
		else
		{
			System.out.println("new game 2");
			game = new Game();
		}
		if ( newGame )
		{

			mode = MODE_LOADING_RES;
			old_mode = MODE_NEW_ROUND;

		}
		else
		{
			loadGame();
		}

		// Also runs after loadGame on a restore, so seats 0 to 3 are always rebuilt: the human
		// from the stored balance, the computer seats as new opponents.
		this.createPlayers();

		// Both button columns start hidden, the right one 5 button widths off and the left one 6.
		// SHOWING_BTNS slides them to 0 and HIDING_BTNS slides them back.
		offsetRight = Resources.iBtnW * 5;
		offsetLeft = Resources.iBtnW * 6;
		offsetRight2 = Resources.iBtnW * 5;
		offsetLeft2 = Resources.iBtnW * 5;
		offsetNone = Resources.iBtnW * 5;

		iSelectedAction = ACTION_2;
		calculatePositions();
	}

	/**
	 * Starts a fresh game at the given level with the same setup as a new game, except that
	 * GameHandling is built for iLevel and WELCOME follows LOADING_RES. No tutorial dialog is
	 * prepared here.
	 */
	ScreenGamePok(MainCanvas c, int iLevel)
	{
		canvas = c;
		Resources.setPort();
		resetDistributionCoordinates();
		this.loadStrings();
		this.loadgraphics();

		Resources.initGameMenu();
		iWaitTime = DEFAULT_WAIT_TIME;
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;

		gameHandling = new GameHandling(iLevel, false);
		game = new Game(GameHandling.iBigBlinds[GameHandling.iLevel]);
		this.createPlayers();
		offsetRight = Resources.iBtnW * 5;
		offsetLeft = Resources.iBtnW * 6;
		offsetRight2 = Resources.iBtnW * 5;
		offsetLeft2 = Resources.iBtnW * 5;
		offsetNone = Resources.iBtnW * 5;
		mode = ScreenGamePok.MODE_LOADING_RES;
		old_mode = ScreenGamePok.MODE_WELCOME;
		iSelectedAction = ACTION_2;
		calculatePositions();
	}

	/**
	 * Loads the images, sprites and font that afterHide frees again, so the two id lists must stay
	 * in step.
	 */
	private void loadgraphics()
	{
		Resources.loadImages(new int[]
		{ Resources.IMG_DOTTED, Resources.IMG_MNU_HAND, });
		Resources.loadSprites(new int[]
		{ Resources.SPR_BUTTON_SELECTED, Resources.SPR_BUTTON_UNSELECTED, Resources.SPR_LUCK_STAR, Resources.SPR_STARS });
		Resources.loadGFont(Resources.GFONT_GAME_RED);
		loadLuckImage(PlayerInfo.getLevel());
		Particles.reset();
	}

	/**
	 * Caches the localised labels once; the button and header painting read these fields every
	 * frame.
	 */
	private void loadStrings()
	{
		sWelcome = "WELCOME".toCharArray();

		strPoker = MainCanvas.texts.getString("POKER").toCharArray();
		strBalance = MainCanvas.texts.getString("BALANCE").toCharArray();
		strPot = MainCanvas.texts.getString("POT").toCharArray();
		strFold = MainCanvas.texts.getString("FOLD");
		strBet = MainCanvas.texts.getString("BET");
		strCheck = MainCanvas.texts.getString("CHECK");
		strRaise = MainCanvas.texts.getString("RAISE");
		strCall = MainCanvas.texts.getString("CALL");
		strClearBet1 = MainCanvas.texts.getString("CLEAR_BET_1");
		strClearBet2 = MainCanvas.texts.getString("CLEAR_BET_2");
		strOk = "OK";
		strBack = MainCanvas.texts.getString("BACK");
		strAllIn1 = MainCanvas.texts.getString("ALL_IN_1");
		strAllIn2 = MainCanvas.texts.getString("ALL_IN_2");

		strTutorial = MainCanvas.texts.getString("INST_POK");

	}

	/**
	 * Splits the height between the upper sheet and the lower bar into enemy cards, a
	 * quarter-label gap, the enemy labels, the table cards and the human's cards, separated by
	 * four equal gaps. Example: HEIGHT 480, iUpperH 80, iLowerH 40, iCardH 80 and iPlLabelH 40
	 * give an area of 360 and an offset of (360 - 240 - 10 - 40) / 4 = 17. The rows then fall at
	 * 97, 187, 244 and 341, and the 2 pixels lost to integer division stay at the bottom.
	 */
	public void calculatePositions()
	{
		Resources.tr("uperh :" + Resources.iUpperH);
		Resources.tr("lowerh :" + Resources.iLowerH);
		int tableArea = MainCanvas.HEIGHT - Resources.iUpperH - Resources.iLowerH;
		int offset = (tableArea - (3 * Resources.iCardH)
				- (Resources.iPlLabelH >> 2) - Resources.iPlLabelH) / 4;

		enemyCardsY = Resources.iUpperH + offset;
		enemyLabelY = enemyCardsY + Resources.iCardH + (Resources.iPlLabelH >> 2);
		tableCardsY = enemyLabelY + Resources.iPlLabelH + offset;
		playerCardsY = tableCardsY + Resources.iCardH + offset;
	}

	/**
	 * Restore path. It loads the table resources directly, because LOADING_RES is skipped. It also
	 * fills every hole and table card with a placeholder already marked as dealt, since the paint
	 * methods treat a missing hole card as game over. Five seats are indexed, so Game.players must
	 * hold at least five entries.
	 */
	public void loadGame()
	{
		Resources.tr("public void loadGame(){");
		Resources.loadGamePokResources();

		Resources.BET_AREA_HEIGHT = Resources.iPokBetPlaceH;
		Resources.BET_AREA_WIDTH = Resources.iPokBetPlaceW;
		Resources.BET_AREA_LEFT = Resources.iHolderW + 6;
		Resources.BET_AREA_TOP = MainCanvas.HEIGHT - Resources.iPokBetPlaceH - Resources.iLowerH * 2;

		offsetRight = Resources.iBtnW * 5;
		offsetLeft = Resources.iBtnW * 6;
		offsetRight2 = Resources.iBtnW * 5;
		offsetLeft2 = Resources.iBtnW * 5;
		offsetNone = Resources.iBtnW * 5;

		for ( int i = 0; i < 5; i++ )
		{
			Game.players[i].cards[0] = new Card(0, 0);
			Game.players[i].cards[0].setDistrib(true);
			Game.players[i].cards[1] = new Card(0, 0);
			Game.players[i].cards[1].setDistrib(true);
			Game.tableCards[i] = new Card(0, 0);
			Game.tableCards[i].setDistrib(true);
		}

		// A deal in progress is not resumed; the restored round continues at blind posting.
		if ( mode == MODE_DISTRIBUTION )
		{
			mode = MODE_PUT_BLINDS;
		}

		// The restored mode is kept in old_mode, with WELCOME replaced by NEW_ROUND, while the
		// screen itself shows WELCOME.
		old_mode = mode;

		if ( old_mode == MODE_WELCOME )
		{
			old_mode = MODE_NEW_ROUND;
		}
		mode = ScreenGamePok.MODE_WELCOME;
		iSelectedAction = ACTION_0;
	}

	private void resetDistributionCoordinates()
	{
		iDistributionX = 0;
		iDistributionY = 0;
	}

	/**
	 * Returns true if any seat from 0 up to ix - 1 already has the BOJKO style.
	 */
	public boolean bojkoAlreadyIs(int ix)
	{
		boolean value = false;
		for ( int i = 0; i < ix; i++ )
			if ( Game.players[i].iPlayingStyle == BOJKO )
			{
				value = true;
			}

		return value;
	}

	/**
	 * Maps a random draw to a style using thresholds that differ per level; a GameHandling.iLevel
	 * above 7 falls to the default branch. At level 1, values below 3 give LOOSER, 3 and 4 give
	 * BOJKO and the rest give SAKAL. At level 2 a draw of 7 passes the thresholds 3 and 6 and
	 * lands on BOJKO.
	 */
	public int createStyle(int i)
	{
		int value = LOOSER;
		int random = RandomNum.getRandomUInt(10);
		switch ( GameHandling.iLevel )
		{

		case 0:
			// Forcing the draw to 4 makes the next test pick LOOSER, so at level 0 at most one of
			// the computer seats gets BOJKO.
			if ( this.bojkoAlreadyIs(i) )
			{
				random = 4;
			}

			if ( random < 5 )
			{
				value = LOOSER;
			}
			else
			{
				value = BOJKO;
			}
			break;

		case 1:
			if ( random < 3 )
			{
				value = LOOSER;
			}
			else if ( random < 5 )
			{
				value = BOJKO;
			}
			else
			{
				value = SAKAL;
			}
			break;
		case 2:
			if ( random < 3 )
			{
				value = LOOSER;
			}
			else if ( random < 6 )
			{
				value = SAKAL;
			}
			else if ( random < 8 )
			{
				value = BOJKO;
			}
			else
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			break;

		case 3:
			if ( random < 2 )
			{
				value = LOOSER;
			}
			else if ( random < 4 )
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			else if ( random < 6 )
			{
				value = BOJKO;
			}
			else if ( random < 8 )
			{
				value = SAKAL;
			}
			else
			{
				value = PokerPlayer.STYLE_AGRESIVNY;
			}
			break;

		case 4:
			if ( random < 2 )
			{
				value = BOJKO;
			}
			else if ( random < 4 )
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			else if ( random < 6 )
			{
				value = PokerPlayer.STYLE_AGRESIVNY;
			}
			else if ( random < 8 )
			{
				value = SAKAL;
			}
			else
			{
				value = 5;
			}
			break;

		case 5:
			if ( random < 5 )
			{
				value = 5;
			}
			else if ( random < 7 )
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			else if ( random < 8 )
			{
				value = PokerPlayer.STYLE_AGRESIVNY;
			}
			else if ( random < 9 )
			{
				value = SAKAL;
			}
			else
			{
				value = BOJKO;
			}
			break;

		case 6:
			if ( random < 5 )
			{
				value = 5;
			}
			else if ( random < 7 )
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			else if ( random < 8 )
			{
				value = PokerPlayer.STYLE_AGRESIVNY;
			}
			else
			{
				value = BOJKO;
			}
			break;

		case 7:
			if ( random < 4 )
			{
				value = 5;
			}
			else if ( random < 7 )
			{
				value = PokerPlayer.STYLE_OPATRNY;
			}
			else
			{
				value = PokerPlayer.STYLE_AGRESIVNY;
			}
			break;

		default:
			if ( random < 4 )
				value = 5;

			else if ( random < 7 )

				value = 3;
			else
				value = 2;
			break;

		}

		return value;
	}

	/**
	 * Puts the human in seat 0 and three computer players in seats 1 to 3, then gives the dealer
	 * button to seat 0, so the first deal starts at seat 1.
	 */
	public void createPlayers()
	{
		// Adding getMaxOverdraft / -100 subtracts the overdraft in chip units: an int balance of
		// 500 with an overdraft of 20000 gives a stack of 500 - 200 = 300. paintUpperSheet and
		// paintStats add the same 200 back for display, and saving stores chips * 100 plus the
		// overdraft.
		Game.players[0] = new PokerPlayer(PlayerInfo.getIntBalance()
				+ PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel()) / -100);
		int style;
		int tmpPlayerNameIndex;
		for ( int i = 1; i < 4; i++ )
		{
			style = this.createStyle(i);
			tmpPlayerNameIndex = RandomNum.getRandomUInt(16);
			// Redraws until the index differs from those of seats 1 to i - 1. With 16 names and at
			// most two taken, a free index always exists.
			while ( i > 0 && this.checkNames(i, tmpPlayerNameIndex) )
			{

				tmpPlayerNameIndex = RandomNum.getRandomUInt(16);
			}
			if ( i != 0 )
			{
				Game.players[i] = new PokerPlayer(tmpPlayerNameIndex, GameHandling.iMoneyPerPlayer,
						style);
			}
		}
		iDealerIndex = 0;
	}

	/**
	 * Returns true if value is already the nameIndx of a seat from 1 to count - 1.
	 */
	private boolean checkNames(int count, int value)
	{
		boolean result;

		for ( int i = 1; i < count; i++ )
		{
			if ( value == Game.players[i].nameIndx )
			{
				result = true;
				return result;
			}
		}
		result = false;
		return result;
	}

	public int getActualMode()
	{
		return mode;
	}

	public String getActualModeName()
	{
		return "Screen game";
	}

	/**
	 * Opens the pause menu with its first item highlighted, but only from MENU_TUTORIAL,
	 * PLAYER_MOVE, STATISTICS, TUTORIAL or PUTTING_CHIP.
	 */
	public void invokeGameMenu()
	{
		if ( mode == MODE_MENU_TUTORIAL || mode == MODE_PLAYER_MOVE || mode == MODE_STATISTICS
				|| mode == MODE_TUTORIAL || mode == MODE_PUTTING_CHIP )
		{

			Resources.iSelectedMenu = 0;
			// Inside this branch only MENU_TUTORIAL fails the test, so opening the menu from the
			// menu's own tutorial keeps old_mode on the game mode that Continue returns to.
			if ( mode != MODE_PAUSE && mode != MODE_PROFILE && mode != MODE_MENU_TUTORIAL )
			{
				old_mode = mode;
			}
			mode = MODE_PAUSE;
		}
	}

	/**
	 * Advances the game by one tick: first the bookkeeping counters, then the bet floor, then one
	 * step of the current mode, and finally the particles. PLAYING and PUT_BLINDS can block inside
	 * this call, because waiter sleeps the calling thread and the turn helpers repaint
	 * synchronously.
	 */
	public void update(long lastRunLength)
	{
		runCounter++;

		// The last tick of the countdown repaints, so the overlay disappears even in modes that do
		// not repaint on their own.
		if ( noMoneyCounter > 0 )
		{
			noMoneyCounter--;
			if ( noMoneyCounter == 0 )
			{
				canvas.repaint();
			}
		}
		// Play time stops counting while the pause menu is open.
		if ( mode != ScreenGamePok.MODE_PAUSE )
		{
			timeBuffer += lastRunLength;
		}

		// A tick longer than a second still counts one second and keeps only the remainder modulo
		// 1000: 1700 ms adds one second and leaves 700.
		if ( timeBuffer > 1000 )
		{
			PlayerInfo.iPokerTimePlayed++;
			timeBuffer %= 1000;
		}

		if ( startMusic > 0 )
		{
			startMusic--;
			if ( startMusic == 0 && MainCanvas.soundManager.IsSoundOn() )
			{
				Resources.playMusic();
			}
		}

		// Luck bursts fire on ticks divisible by 5 and win bursts on ticks where runCounter + 3 is
		// divisible by 5, two ticks later in the same cycle, so the two kinds never start on the
		// same tick.
		if ( luckParticleCounter > 0 && runCounter % 5 == 0 )
		{
			Resources.createLuckParticles();
			luckParticleCounter--;
		}

		if ( winParticleCounter > 0 && iWinTableParts > 0 && (runCounter + 3) % 5 == 0 )
		{
			// Win particles spawn only during ROUND_OVER, but the counter drains in any mode once
			// the result panel has started.
			if ( mode == MODE_ROUND_OVER )
			{
				Resources.createWinParticles(Resources.winParticleY);
			}
			winParticleCounter--;
		}

		// Keeps the composed bet at least at the current floor: the blind when nobody has raised,
		// otherwise the raise.
		if ( Game.iRaise == 0 )
		{
			if ( iPlayerBet < Game.iBlind )
			{
				iPlayerBet = Game.iBlind;
			}
		}
		else
		{
			if ( iPlayerBet < Game.iRaise )
			{
				iPlayerBet = Game.iRaise;
			}
		}

		switch ( mode )
		{

			// On the first tick after construction or a restart, loads the poker resources, lays
			// out the rows and the bet area, and then shows WELCOME.
			case MODE_LOADING_RES:
				Resources.loadGamePokResources();
				this.calculatePositions();

				Resources.BET_AREA_HEIGHT = Resources.iPokBetPlaceH;
				Resources.BET_AREA_WIDTH = Resources.iPokBetPlaceW;
				Resources.BET_AREA_LEFT = Resources.iHolderW + 6;
				Resources.BET_AREA_TOP = MainCanvas.HEIGHT - Resources.iPokBetPlaceH
						- Resources.iLowerH * 2;

				offsetRight = Resources.iBtnW * 5;
				offsetLeft = Resources.iBtnW * 6;
				offsetRight2 = Resources.iBtnW * 5;
				offsetLeft2 = Resources.iBtnW * 5;
				offsetNone = Resources.iBtnW * 5;

				mode = MODE_WELCOME;
				iSelectedAction = ACTION_2;
				canvas.repaint();
				canvas.serviceRepaints();

				break;

			// Starts a round unless the human or all three computer seats are broke. It draws the
			// cards, picks the blind seats, and starts the deal at the first playing seat after
			// the dealer, wrapping from seat 3 to seat 0.
			case MODE_NEW_ROUND:
				if ( isEndOfGame() == false )
				{
					Resources.tr("!isEndOfGame()){");
					iWaitTime = DEFAULT_WAIT_TIME;
					iWinTableParts = 0;
					Game.nextRound();
					Resources.tr("!isEndOfGame()){1");
					this.generateCards();
					iPutBlinds = 0;
					// setBlinds moves actualPlayer and step through nextPlayer; both are reset
					// further down, before the deal starts.
					setBlinds();
					Resources.tr("!isEndOfGame()){2");
					iShownCardsCount = 0;
					canvas.repaint();
					canvas.serviceRepaints();
					Resources.tr("!isEndOfGame()){3");
					if ( iDealerIndex < 3 )
					{

						actualPlayer = iDealerIndex + 1;
					}
					else
					{
						actualPlayer = 0;
					}

					while ( Game.players[actualPlayer].playing == false )
					{
						if ( actualPlayer < 3 )
						{

							actualPlayer++;
						}
						else
						{

							actualPlayer = 0;
						}
					}
					iDistributionRound = 0;

					step = 0;
					mode = MODE_DISTRIBUTION;

					Resources.tr("!isEndOfGame()){4");
				}
				else
				{
					// When the game is over, a broke human goes to GAME_OVER and anyone else goes
					// to the win table.
					modeGameOver();
					iSelectedAction = ACTION_1;
					if ( Game.players[0].iChips != 0 )
					{
						iSelectedAction = ACTION_1;
					}

				}

				break;

			case ScreenGamePok.MODE_PLAYING:
				// playingRound can reach GAME_END_ROUND during this call, so the second test is
				// checked in the same tick.
				if ( Game.game_mode < Game.GAME_END_ROUND )
				{
					playingRound();
				}
				if ( Game.game_mode == Game.GAME_END_ROUND )
				{

					// Evaluates the hands, turns every seat still in the hand back to showing its
					// cards, and routes through SHOWING_BTNS, which settles the buttons and then
					// switches to ROUND_OVER.
					Game.checkPlayersHands();
					Game.evaluation();
					old_mode = ScreenGamePok.MODE_ROUND_OVER;
					mode = ScreenGamePok.MODE_SHOWING_BTNS;
					for ( int i = 0; i < Game.players.length; i++ )
					{
						if ( Game.players[i].fold == false && Game.players[i].playing == true )
						{
							Game.players[i].bCardsFolded = false;
						}
					}

					// One point for every round, 3 more when the human is the only winner, plus
					// getWinPoints of the human's round reward scaled by 100.
					pointsToAdd = 1;
					if ( Game.players[0].bWin && !Game.players[1].bWin && !Game.players[2].bWin
							&& !Game.players[3].bWin && !Game.players[3].bWin )
					{
						pointsToAdd += 3;
					}

					pointsToAdd += PlayerInfo.getWinPoints(Game.players[0].iRoundReward * 100);
					canvas.repaint();
					canvas.serviceRepaints();

				}

				canvas.repaint();
				canvas.serviceRepaints();

				break;

			// Posts the small blind on one tick and the big blind on the next. On the third tick
			// play starts, with the human's action panel if seat 0 acts first.
			case ScreenGamePok.MODE_PUT_BLINDS:
				if ( iPutBlinds < 2 )
				{

					putBlinds();

				}
				else
				{
					step = 0;
					mode = MODE_PLAYING;
					if ( actualPlayer == 0 )
					{
						mode = MODE_SHOWING_BTNS;
						iSelectedAction = ACTION_1;
					}

				}
				canvas.repaint();
				canvas.serviceRepaints();
				break;

			// Slides the buttons in over two ticks: the first tick snaps the column offset to 0
			// and the next one switches the mode. At round end the target is old_mode
			// (ROUND_OVER). Otherwise it is PLAYER_MOVE, with Check or Call selected in the action
			// panel.
			case MODE_SHOWING_BTNS:
				for ( int i = 0; i < 4; i++ )
				{
					Game.players[i].active = false;
				}

				if ( Game.game_mode == Game.GAME_END_ROUND )
				{
					if ( offsetRight != 0 )
					{
						offsetRight = 0;
					}
					else
					{
						mode = old_mode;
						iSelectedAction = 0;
					}

				}
				else
				{

					// A folded human has no panel to show; returning here also skips
					// Particles.update for this tick.
					if ( Game.players[0].fold )
					{
						mode = MODE_PLAYING;
						return;
					}
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING )
					{

						if ( offsetRight != 0 )
						{
							offsetRight = 0;
						}
						else
						{
							mode = MODE_PLAYER_MOVE;
							Game.players[0].active = true;
							iSelectedAction = ACTION_4;
						}
					}
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING
							|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
					{
						if ( offsetLeft != 0 )
						{
							offsetLeft = 0;
						}
						else
						{
							mode = MODE_PLAYER_MOVE;
							Game.players[0].active = true;
						}
					}

				}
				canvas.repaint();
				canvas.serviceRepaints();

				break;

			// Lasts one tick. It returns to the mode stored by prepareChipMove and adds the
			// selected chip to the bet, except when the chip came from the human posting a blind.
			case MODE_PUTTING_CHIP:
				mode = old_mode;

				if ( mode != MODE_PUT_BLINDS )
				{
					addBet();
				}

				canvas.repaint();
				canvas.serviceRepaints();

				break;
			// Slides the columns out over two or more ticks; closedL and closedR mean a column was
			// already hidden when the tick began. Once both are closed, the human's turn ends
			// through continuePlaying. When only the left column closes (Back or Clear bet in the
			// bet panel keep the right column up), the screen returns to PLAYER_MOVE. Back drops
			// to the action panel, while Clear bet keeps the bet panel with Back selected.
			case MODE_HIDING_BTNS:
				for ( int i = 0; i < 4; i++ )
				{
					Game.players[i].active = false;
				}

				boolean closedL = false;
				boolean closedR = false;

				if ( offsetLeft != Resources.iBtnW * 6 )
				{

					offsetLeft = Resources.iBtnW * 6;
				}
				else
				{

					closedL = true;
				}

				if ( Game.players[0].iPlayerAction != PokerPlayer.ACTION_BETTING
						&& Game.players[0].iPlayerAction != PokerPlayer.ACTION_RAISING )
				{

					if ( offsetRight != Resources.iBtnW * 5 )
					{
						offsetRight = Resources.iBtnW * 5;
					}
					else
					{
						closedR = true;
					}
				}
				else
				{
					if ( iSelectedAction != ACTION_3
							&& iSelectedAction != ACTION_M1 )
					{
						if ( offsetRight != Resources.iBtnW * 5 )
						{
							offsetRight = Resources.iBtnW * 5;

							// Stops the turn from ending, and the left-only branch from running,
							// on the tick the right column is still moving.
							closedL = false;
						}
						else
						{
							closedR = true;
						}
					}
				}

				if ( closedL && closedR )
				{

					continuePlaying();
				}

				if ( closedL && !closedR && Game.game_mode != Game.GAME_END_ROUND )
				{
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING
							|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
					{
						mode = MODE_PLAYER_MOVE;
						if ( iSelectedAction != ACTION_M1 )
						{
							Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
						}
						else
						{
							iSelectedAction = ACTION_3;
						}
					}
				}
				canvas.repaint();
				canvas.serviceRepaints();

				break;
			// While the first two tutorial steps are pending, each tick advances the tutorial
			// dialog's animation.
			case MODE_WELCOME:
				if ( PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2 )
				{
					keyPrTutorial();

				}
				canvas.repaint();
				canvas.serviceRepaints();

				break;

			// The bet panel's tutorial dialog also animates here while tutorial step 3 is pending.
			case MODE_PLAYER_MOVE:

				if ( PlayerInfo.bPokerTutorial3 && (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING) )
				{
					keyPrTutorial();

				}

				// A computer seat is current, so control goes back to PLAYING; this return also
				// skips Particles.update.
				if ( actualPlayer != 0 )
				{

					mode = MODE_PLAYING;
					return;

				}
				else
				{
					// Holding plus or minus changes the bet by 100 whenever the delay reaches 5.
					// Plus needs the new bet to stay below the stack: with 500 chips a bet of 300
					// becomes 400, but a bet of 400 stays. Raising also counts the amount still
					// owed to match iBetPerPlayer. Minus must stay above the blind or raise: with
					// a blind of 20, a bet of 150 drops to 50 but a bet of 120 stays.
					if ( bPlusPressed )
					{
						iKeyPressedDelay++;
						if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING
								&& iPlayerBet + 100 < Game.players[0].iChips && iKeyPressedDelay == 5 )
						{
							iPlayerBet += 100;
							iKeyPressedDelay = 0;
						}
						if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING
								&& iPlayerBet + Game.iBetPerPlayer - Game.players[0].iActualBet + 100 < Game.players[0].iChips
								&& iKeyPressedDelay == 5 )
						{
							iPlayerBet += 100;
							iKeyPressedDelay = 0;
						}
					}

					if ( bMinusPressed )
					{
						iKeyPressedDelay++;
						if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING
								&& iPlayerBet - 100 > Game.iBlind && iKeyPressedDelay == 5 )
						{
							iPlayerBet -= 100;
							iKeyPressedDelay = 0;
						}
						if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING
								&& iPlayerBet - 100 > Game.iRaise && iKeyPressedDelay == 5 )
						{
							iPlayerBet -= 100;
							iKeyPressedDelay = 0;
						}
					}
					canvas.repaint();
					canvas.serviceRepaints();

				}
				// falls through to the plain repaint below

			case ScreenGamePok.MODE_ROUND_OVER:
			case ScreenGamePok.MODE_STATISTICS:
			case ScreenGamePok.MODE_GAME_OVER:
			case MODE_SEND_CARDS_AWAY:
			case ScreenGamePok.MODE_WIN_TABLE:
				canvas.repaint();
				canvas.serviceRepaints();
				break;

			case ScreenGamePok.MODE_DISTRIBUTION:
				// paint deals the cards; after the table cards the blinds follow (falls through to the repaint)
				if ( iDistributionRound > 2 )
					mode = MODE_PUT_BLINDS;
			case ScreenGamePok.MODE_PAUSE:

				canvas.repaint();
				canvas.serviceRepaints();

				break;

			// The menu tutorial and the profile view animate their dialog on every tick.
			case MODE_MENU_TUTORIAL:

				keyPrTutorial();

				canvas.repaint();
				canvas.serviceRepaints();

				break;

			case MODE_PROFILE:

				keyPrTutorial();

				canvas.repaint();
				canvas.serviceRepaints();

				break;
			default:
				break;

		}
		
		// Runs after every mode except the two early returns above.
		Particles.update();
	}

	/**
	 * Adds the selected chip's value to iPlayerBet only if the stack can still cover the bet plus
	 * one big blind of the current level. With 100 chips, a bet of 60 and a big blind of 20, a 10
	 * chip is accepted (100 - 60 - 10 - 20 = 10). A 25 chip is refused (-5) and shows the no-money
	 * overlay for 20 ticks.
	 */
	public void addBet()
	{
		int addBetVal = 0;
		switch ( iSelectedAction )
		{

		case ACTION_CH50:
			addBetVal = 50;
			break;
		case ACTION_CH25:
			addBetVal = 25;
			break;
		case ACTION_CH10:
			addBetVal = 10;
			break;

		case ACTION_CH5:
			addBetVal = 5;
			break;

		case ACTION_CH1:
			addBetVal = 1;
			break;

		default:
			break;
		}

		if ( Game.players[0].iChips - iPlayerBet - addBetVal
				- GameHandling.iBigBlinds[GameHandling.iLevel] >= 0 )
		{
			switch ( iSelectedAction )
			{

			case ACTION_CH50:
				iPlayerBet += 50;
				break;
			case ACTION_CH25:
				iPlayerBet += 25;
				break;
			case ACTION_CH10:
				iPlayerBet += 10;
				break;

			case ACTION_CH5:
				iPlayerBet += 5;
				break;

			case ACTION_CH1:
				iPlayerBet += 1;
				break;

			default:
				break;
			}

		}
		else
		{
			noMoneyCounter = 20;
		}

	}

	/**
	 * The game ends when the human has exactly zero chips or when all three computer seats do.
	 */
	public boolean isEndOfGame()
	{
		boolean result = false;
		int iPlayingCPUPlayers = 3;

		for ( int i = 3; i > 0; i-- )
		{
			if ( Game.players[i].iChips == 0 )
				iPlayingCPUPlayers--;

		}

		if ( Game.players[0].iChips == 0 || (iPlayingCPUPlayers == 0) )
		{
			result = true;

		}

		return result;
	}

	/**
	 * Walks two seats past the dealer with nextPlayer, which outside GAME_END_ROUND skips folded,
	 * all-in and absent seats. It records the small and big blind seats and leaves actualPlayer on
	 * the big blind.
	 */
	public static void setBlinds()
	{

		actualPlayer = iDealerIndex;
		nextPlayer();
		iSBIndex = actualPlayer;
		nextPlayer();
		iBBIndex = actualPlayer;

	}

	/**
	 * Posts one blind per call, chosen by iPutBlinds: half of Game.iBlind for the small blind and
	 * the full blind for the big blind. A stack at or below the amount goes all in with everything
	 * it has, so with a blind of 20 a seat holding 8 chips posts 8 as its small blind. The
	 * small-blind step leaves actualPlayer on the next seat, which the big-blind step then
	 * charges.
	 */
	public void putBlinds()
	{
		Game.players[actualPlayer].active = false;
		if ( iPutBlinds == 0 )
		{

			actualPlayer = iDealerIndex;
			nextPlayer();
			int thisPlayer = actualPlayer;
			Game.players[actualPlayer].active = true;
			iSBIndex = actualPlayer;

			if ( Game.players[actualPlayer].iChips <= Game.iBlind / 2 )
			{
				Game.addToPot(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].addBet(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].iChips = 0;
				Game.players[actualPlayer].bAllIn = true;
			}
			else
			{
				Game.players[actualPlayer].removeChips(Game.iBlind / 2);
				Game.addToPot(Game.iBlind / 2);
				Game.players[actualPlayer].addBet(Game.iBlind / 2);
			}
			canvas.repaint();
			canvas.serviceRepaints();

			// When the human posts, prepareChipMove switches to PUTTING_CHIP with old_mode
			// PUT_BLINDS, so update plays the chip move without adding a chip. a and b are the
			// horizontal and vertical distances from the chip to the chip spot centred in the bet
			// area, c is their hypotenuse, and angle comes from SinCos.GetSinAngle(a, c).
			if ( thisPlayer == 0 )
			{
				nextPlayer();

				iSelectedAction = ACTION_CH5;

				prepareChipMove();
				int a = Math.abs(iXChip
						- (Resources.BET_AREA_LEFT + (Resources.BET_AREA_WIDTH / 2) - (Resources.iChipsW / 2)));

				int b = Math
						.abs(iYChip
								- (Resources.BET_AREA_TOP + (Resources.BET_AREA_HEIGHT / 2) - (Resources.iChipsH / 2)));

				int c = (int) Math.sqrt(a * a + b * b);
				angle = SinCos.GetSinAngle(a, c);

			}
			else
			{
				nextPlayer();

				// A computer's blind pauses the update thread for iWaitTime while the SMALL B. or
				// BIG B. label is on screen; bSkipOn drops the pause.
				if ( bSkipOn == false )
				{
					waiter();
				}

			}
			Game.players[thisPlayer].active = false;

		}

		if ( iPutBlinds == 1 )
		{
			Game.players[actualPlayer].active = true;
			iBBIndex = actualPlayer;

			if ( Game.players[actualPlayer].iChips <= Game.iBlind )
			{
				Game.addToPot(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].addBet(Game.players[actualPlayer].iChips);
				Game.players[actualPlayer].iChips = 0;
				Game.players[actualPlayer].bAllIn = true;
			}
			else
			{
				Game.players[actualPlayer].removeChips(Game.iBlind);
				Game.addToPot(Game.iBlind);
				Game.players[actualPlayer].addBet(Game.iBlind);
			}
			canvas.repaint();
			canvas.serviceRepaints();

			// The human's big blind plays the same chip move as its small blind. In either case
			// nextPlayer then leaves actualPlayer on the first seat to act, which update checks to
			// decide whether the human's panel opens.
			if ( actualPlayer == 0 )
			{
				nextPlayer();

				iSelectedAction = ACTION_CH5;

				prepareChipMove();
				int a = Math.abs(iXChip
						- (Resources.BET_AREA_LEFT + (Resources.BET_AREA_WIDTH / 2) - (Resources.iChipsW / 2)));

				int b = Math
						.abs(iYChip
								- (Resources.BET_AREA_TOP + (Resources.BET_AREA_HEIGHT / 2) - (Resources.iChipsH / 2)));

				int c = (int) Math.sqrt(a * a + b * b);
				angle = SinCos.GetSinAngle(a, c);

			}
			else
			{
				nextPlayer();

				if ( bSkipOn == false )
				{

					waiter();
				}
			}

		}
		// Only one of the two branches above runs per call, because the counter moves only here.
		iPutBlinds++;
	}

	/**
	 * Blocks the calling thread for iWaitTime milliseconds; an interruption ends the wait early
	 * and prints the stack trace.
	 */
	public static void waiter()
	{
		try
		{
			Thread.sleep(iWaitTime);
		}
		catch ( InterruptedException e )
		{

			e.printStackTrace();
		}
	}

	/**
	 * Plays one computer action per call from PLAYING. The street ends when all bets match and at
	 * least four turns have passed since it began. On the human's turn it opens the action panel,
	 * resets the bet to the blind or raise, and returns. Otherwise it highlights the seat, waits,
	 * lets Game.calculatePlayerMove act, waits again and moves on. If bets now match after five or
	 * more turns, it opens the next street.
	 */
	public static void playingRound()
	{

		if ( Game.compareBets() && step >= 4 )
		{
			nextGameMode();
			return;
		}
		int i;
		for ( i = 1; i < Game.players.length; i++ )
		{
			if ( actualPlayer != i )
			{
				Game.players[i].active = false;
			}
			else
			{
				Game.players[i].active = true;
			}
		}

		Game.players[0].active = false;
		if ( actualPlayer != 0 )
		{
			if ( mode != MODE_PLAYING )
			{
				mode = MODE_PLAYING;
			}

		}

		// The table and hands are evaluated at the start of each street, before anyone acts.
		if ( step == 0 )
		{
			Game.checkTable();
			Game.checkPlayersHands();
		}

		if ( actualPlayer == 0 && !Game.players[0].fold )
		{
			mode = MODE_SHOWING_BTNS;
			iSelectedAction = ACTION_1;
			Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
			if ( Game.iRaise == 0 )
			{
				iPlayerBet = Game.iBlind;
			}
			else
			{
				iPlayerBet = Game.iRaise;
			}
			return;
		}
		else
		{
			canvas.repaint();
			canvas.serviceRepaints();
			// bSkipOn affects only this first pause; the wait after the computer's move always
			// runs.
			if ( bSkipOn == false )
				waiter();
		}

		if ( actualPlayer != 0 )
		{
			Game.calculatePlayerMove(actualPlayer);

			canvas.repaint();
			canvas.serviceRepaints();
			waiter();

			nextPlayer();

			for ( i = 1; i < Game.players.length; i++ )
			{
				if ( actualPlayer != i )
				{
					Game.players[i].active = false;

				}
				else
				{
					Game.players[i].active = true;
				}
			}

			if ( Game.compareBets() && step >= 5 )
			{

				nextGameMode();
			}
			return;

		}
		else
		{
			// Reached when seat 0 is current but has folded; the method then calls itself again.
			playingRound();
		}

	}

	/**
	 * Advances the round by one phase. Before GAME_END_ROUND it opens the next street: it shows
	 * the street banner for iWaitTime and hands the turn to the first seat after the dealer. At
	 * round end the next phase depends on mode. Play goes to the result through SHOWING_BTNS and
	 * ROUND_OVER, ROUND_OVER goes to STATISTICS, and any other mode starts a new round with the
	 * next dealer. step is reset in every case before Game.nextGameMode is called.
	 */
	public static void nextGameMode()
	{
		if ( Game.game_mode < Game.GAME_END_ROUND )
		{
			Game.game_mode++;
			actualPlayer = iDealerIndex;

			bNextGameMode = true;
			canvas.repaint();
			canvas.serviceRepaints();
			waiter();

			nextPlayer();

		}
		else
		{
			if ( mode == MODE_PLAYING || mode == MODE_PLAYER_MOVE )
			{
				old_mode = ScreenGamePok.MODE_ROUND_OVER;
				mode = ScreenGamePok.MODE_SHOWING_BTNS;
				for ( int i = 0; i < Game.players.length; i++ )
				{
					if ( Game.players[i].fold == false && Game.players[i].playing == true )
					{
						Game.players[i].bCardsFolded = false;
					}
				}
				for ( int i = 0; i < Game.players.length; i++ )
				{
					Game.players[i].active = false;
				}
			}
			else if ( mode == MODE_ROUND_OVER )
			{
				mode = MODE_STATISTICS;
			}
			else
			{
				mode = MODE_NEW_ROUND;
				nextDealer();
				setBlinds();
			}
		}
		step = 0;

		Game.nextGameMode();
	}

	/**
	 * Moves the dealer button one seat, wrapping from 3 to 0, and recurses past seats that are not
	 * playing; at least one seat must be playing for the recursion to stop.
	 */
	public static void nextDealer()
	{
		if ( iDealerIndex < 3 )
		{
			iDealerIndex++;

		}
		else
		{
			iDealerIndex = 0;
		}

		if ( Game.players[iDealerIndex].playing == false )
		{
			nextDealer();
		}
	}

	/**
	 * Deals a fixed set of cards instead of random ones. cardIndx advances by two for each of five
	 * seats, playing or not, so the table cards always come from entries 10 to 14.
	 */
	private void TESTgenerateCards()
	{
		cardArray = new Card[15];
		cardArray[0] = new Card(0, 1);
		cardArray[1] = new Card(0, 2);

		cardArray[2] = new Card(3, 1);
		cardArray[3] = new Card(2, 2);

		cardArray[4] = new Card(3, 3);
		cardArray[5] = new Card(2, 2);

		cardArray[6] = new Card(3, 0);
		cardArray[7] = new Card(2, 1);
		cardArray[8] = new Card(3, 2);
		cardArray[9] = new Card(2, 1);

		cardArray[10] = new Card(0, 3);
		cardArray[11] = new Card(0, 4);
		cardArray[12] = new Card(4, 1);
		cardArray[13] = new Card(10, 2);
		cardArray[14] = new Card(7, 2);

		int i;
		int cardIndx = 0;
		for ( i = 0; i < 5; i++ )
		{
			if ( Game.players[i].isPlaying() )
			{
				Game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx + 1]);
			}
			cardIndx += 2;
		}

		for ( i = 0; i < 5; i++ )
		{
			Game.tableCards[i] = cardArray[cardIndx + i];
			System.out.print(cardArray[cardIndx + i].getCardString() + ",  ");
		}

		cardArray = null;
		System.gc();
	}

	/**
	 * Draws cardCount distinct random cards by rejection, and hands them to the playing seats in
	 * seat order and then to the table. The count starts at 7, so two more cards are drawn than
	 * are dealt. With three playing seats it draws 13 cards, gives entries 0 to 5 to the seats and
	 * puts entries 6 to 10 on the table.
	 */
	private void generateCards()
	{
		int cardCount = 7;
		int i;
		for ( i = 0; i < 4; i++ )
		{
			if ( Game.players[i].isPlaying() )
			{
				cardCount += 2;
			}
		}

		cardArray = new Card[cardCount];
		Card tmpCard;

		for ( i = 0; i < cardCount; i++ )
		{
			tmpCard = new Card(RandomNum.getRandomUInt(13), RandomNum.getRandomUInt(4));
			// Each new card is redrawn until its string differs from every earlier one. At most 15
			// of the 13 × 4 combinations are ever taken, so a free card always exists.
			while ( i > 0 && this.checkCards(i, tmpCard) )
			{

				tmpCard = new Card(RandomNum.getRandomUInt(13), RandomNum.getRandomUInt(4));
			}
			cardArray[i] = tmpCard;
		}

		int cardIndx = 0;
		for ( i = 0; i < 4; i++ )
		{

			if ( Game.players[i].isPlaying() )
			{

				Game.players[i].setCards(cardArray[cardIndx], cardArray[cardIndx + 1]);
				cardIndx += 2;
			}
		}

		for ( i = 0; i < 5; i++ )
		{
			Game.tableCards[i] = cardArray[cardIndx + i];
			System.out.print(cardArray[cardIndx + i].getCardString() + ",  ");
		}

		cardArray = null;
		System.gc();

	}

	/**
	 * Returns true if card matches any of the first count drawn cards, compared by getCardString.
	 */
	private boolean checkCards(int count, Card card)
	{
		boolean result;

		for ( int i = 0; i < count; i++ )
		{
			if ( card.getCardString().equals(cardArray[i].getCardString()) )
			{
				result = true;
				return result;
			}
		}
		result = false;
		return result;
	}

	/**
	 * Draws the current mode and then puts the no-money overlay and the particles on top. In
	 * DISTRIBUTION the painting also drives the deal, and in SEND_CARDS_AWAY it moves the swept
	 * cards, so both animations advance at the repaint rate.
	 */
	public void paint(Graphics g)
	{
		switch ( mode )
		{

			case ScreenGamePok.MODE_LOADING_RES:
				paintGameLoading(g);
				break;

			case ScreenGamePok.MODE_PLAYING:

			case ScreenGamePok.MODE_SHOWING_BTNS:
			case ScreenGamePok.MODE_HIDING_BTNS:
			case ScreenGamePok.MODE_PUT_BLINDS:

				paintGame(g);
				break;

			case ScreenGamePok.MODE_DISTRIBUTION:
				paintGame(g);
				// Forcing GAME_START on every frame keeps the table cards face down while they are
				// being dealt.
				Game.game_mode = Game.GAME_START;
				if ( iDistributionRound < 3 )
					paintCardDistribution(g);
				break;

			case ScreenGamePok.MODE_PLAYER_MOVE:
				paintGame(g);

				if ( PlayerInfo.bPokerTutorial3
						&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING) )
				{
					Resources.paintDialog(g);
					Resources.paintControls(g, 1);
				}
				else
				{
					Resources.paintControls(g, 2);
				}

				break;

			case ScreenGamePok.MODE_ROUND_OVER:

				paintGame(g);

				if ( showNewLevel == false )
				{

					if ( iWinTableParts > 0 )
					{
						paintWin(g);
					}
				}
				else
				{

					Resources.paintLevelDialog(g);

				}

				break;

			case ScreenGamePok.MODE_STATISTICS:
				Resources.paintBackground(g);
				paintTable(g);
				paintPlayers(g);
				paintUpperSheet(g);

				Resources.paintControls(g, 0);
				paintStats(g);
				paintBtns(g);

				break;

			case ScreenGamePok.MODE_GAME_OVER:
				paintGame(g);
				paintGameOver(g);
				Resources.paintControls(g, 1);

				break;

			case ScreenGamePok.MODE_PAUSE:
				paintGame(g);
				Resources.paintShadow(g);
				Resources.paintGameMenu(g);

				break;

			case ScreenGamePok.MODE_WIN_TABLE:

				paintGame(g);
				paintWinTable(g);
				Resources.paintControls(g, 1);
				break;

			case ScreenGamePok.MODE_WELCOME:

				paintGame(g);
				paintRaster(g);
				paintWelcomeScreen(g);

				Resources.paintControls(g, 1);

				if ( PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2 )
				{
					Resources.paintDialog(g);

				}

				break;

			case ScreenGamePok.MODE_PUTTING_CHIP:

				paintGame(g);

				Resources.paintControls(g, 2);

				break;

			case MODE_SEND_CARDS_AWAY:
				Resources.tr("sending cards away");
				paintGame(g);
				paintCardsAway(g);
				break;

			case MODE_MENU_TUTORIAL:
				paintGame(g);
				Resources.paintShadow(g);
				Resources.paintDialog(g);
				Resources.paintControls(g, 3);

				break;

			case MODE_TUTORIAL:

				Resources.paintBackground(g);
				Resources.paintDialog(g);
				Resources.paintControls(g, 1);
				break;

			case MODE_PROFILE:

				Resources.paintShadow(g);
				Resources.paintProfile(g);
				Resources.paintControls(g, 3);
				break;

			default:
				break;

		}

		if ( noMoneyCounter > 0 )
		{
			Resources.paintNoMoney(g);
		}
		
		Particles.paint(g);
		
		
	}

	/**
	 * Sets the sweep start point and angle for each seat whose cards are still shown and must
	 * leave: folded seats, or every seat at round end. Start x comes from the seat positions
	 * (PLAYER1_X to PLAYER3_X, or the centred pair for seat 0). Every card heads for (0, iUpperH),
	 * the left edge just under the upper sheet. The angle comes from the vertical distance b over
	 * the straight-line distance c.
	 */
	public static void prepareCardsCoordinates()
	{

		int cardsOffset = (Resources.iCardW / 4);
		int i = (cardsOffset * 2) + Resources.iCardW;
		int y = Resources.iUpperH + (Resources.iCardW / 3);
		int finalX = 0;
		int finalY = Resources.iUpperH;

		for ( int playerIdx = 0; playerIdx < Game.players.length; playerIdx++ )
		{
			if ( (Game.players[playerIdx].playing && !Game.players[playerIdx].bCardsFolded && Game.players[playerIdx].fold)
					|| (Game.game_mode == Game.GAME_END_ROUND && !Game.players[playerIdx].bCardsFolded) )
			{
				for ( int j = 0; j < 2; j++ )
				{

					int playerCardsW = Resources.iCardW + (Resources.iCardW >> 1);
					if ( playerIdx == 0 && j == 0 )
						Game.players[playerIdx].cards[j].iXPos_away = (MainCanvas.WIDTH - playerCardsW) / 2;

					if ( playerIdx == 0 && j == 1 )
						Game.players[playerIdx].cards[j].iXPos_away = (MainCanvas.WIDTH - playerCardsW)
								/ 2 + (Resources.iCardW >> 1);

					if ( playerIdx == 1 && j == 0 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER1_X;

					if ( playerIdx == 1 && j == 1 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER1_X
								+ (Resources.iCardW / 3);

					if ( playerIdx == 2 && j == 0 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER2_X;

					if ( playerIdx == 2 && j == 1 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER2_X
								+ (Resources.iCardW / 3);

					if ( playerIdx == 3 && j == 0 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER3_X;

					if ( playerIdx == 3 && j == 1 )
						Game.players[playerIdx].cards[j].iXPos_away = Resources.PLAYER3_X
								+ (Resources.iCardW / 3);

				}
				if ( playerIdx != 0 )
				{
					Game.players[playerIdx].cards[0].iYPos_away = y;
					Game.players[playerIdx].cards[1].iYPos_away = y;

				}
				else
				{
					Game.players[playerIdx].cards[0].iYPos_away = MainCanvas.HEIGHT
							- Resources.iLowerH
							- Resources.iCardH
							- (Resources.iCardH / 3);

					Game.players[playerIdx].cards[1].iYPos_away = MainCanvas.HEIGHT
							- Resources.iLowerH
							- Resources.iCardH
							- (Resources.iCardH / 3);
				}

				for ( int j = 0; j < 2; j++ )
				{

					int a = Math.abs(Game.players[playerIdx].cards[j].iXPos_away - finalX);
					int b = Math.abs(Game.players[playerIdx].cards[j].iYPos_away - finalY);

					int c = (int) Math.sqrt(a * a + b * b);
					Game.players[playerIdx].cards[j].iAngle_away = SinCos.GetSinAngle(b, c);

				}

			}

		}

	}

	/**
	 * Moves the swept cards one frame. Each card is drawn face down and then moved CHIP_MOVE_STEP
	 * along its angle toward the top-left. A card counts as away once its x is at or below 0 or
	 * its y is at or below iUpperH. A seat is marked bCardsFolded once its cards processed so far
	 * are away, and it drops out from the next frame. When nothing is still moving, the mode
	 * returns to old_mode, which is what ends the repaint loop in keyPrRoundOver.
	 */
	public void paintCardsAway(Graphics g)
	{
		Sprite sprCards = Resources.sprCards;

		boolean allCardsAway = true;

		for ( int i = 0; i < Game.players.length; i++ )
		{
			boolean bplayerCardsAway = true;
			if ( (Game.players[i].playing && !Game.players[i].bCardsFolded && Game.players[i].fold)
					|| (Game.game_mode == Game.GAME_END_ROUND && !Game.players[i].bCardsFolded) )
			{

				for ( int j = 0; j <= 1; j++ )
				{

					if ( Game.players[i].playing && Game.players[i].cards[j].isDistributed() )
					{

						if ( !Game.players[i].fold )
						{

							Resources.sprCardRub.setFrame(0);
						}
						else
						{

							Resources.sprCardRub.setFrame(0);
						}

						Resources.sprCardRub.setPosition(Game.players[i].cards[j].iXPos_away,
								Game.players[i].cards[j].iYPos_away);
						Resources.sprCardRub.paint(g);
					}

					int stepX = SinCos.GetRXPosMove(Game.players[i].cards[j].iAngle_away,
							Resources.CHIP_MOVE_STEP);
					int stepY = SinCos.GetRYPosMove(Game.players[i].cards[j].iAngle_away,
							Resources.CHIP_MOVE_STEP);
					Game.players[i].cards[j].iXPos_away -= stepX;
					Game.players[i].cards[j].iYPos_away -= stepY;

					if ( Game.players[i].cards[j].iXPos_away > 0 )
					{

						if ( Game.players[i].cards[j].iYPos_away > Resources.iUpperH )
						{
							allCardsAway = false;
							bplayerCardsAway = false;
						}
					}
					else
					{
						SoundManager.playSfx("cardflip2.wav", 1.0f);
					}

					if ( bplayerCardsAway )
					{
						Game.players[i].bCardsFolded = true;
					}
				}

			}

		}

		if ( allCardsAway )
		{
			mode = old_mode;
		}

	}

	public void paintWelcomeScreen(Graphics g)
	{
		// Centred horizontally at two thirds of the height, because HEIGHT / 3 << 1 divides before
		// it shifts: a height of 480 gives 320.
		Resources.resGFonts[Resources.GFONT_MAIN].drawString(g, sWelcome, (MainCanvas.WIDTH >> 1), (MainCanvas.HEIGHT
				/ 3 << 1), 80);
	}

	public void paintGameOver(Graphics g)
	{
		Resources.paintGameOver(g);
	}

	public void paintWinTable(Graphics g)
	{
		Resources.paintWinTable(g);
	}

	/**
	 * Picks the round result. A lone human winner gets the win panel and a lone computer winner
	 * the loss panel. A split shows the split dialog prepared in keyPrRoundOver if the human
	 * shares the pot, and the loss panel otherwise. Each frame also counts iWinTableParts up to
	 * its cap.
	 */
	public void paintWin(Graphics g)
	{
		int[] iWinnerID = new int[4];
		int iWinnersCount = 0;

		for ( int i = 0; i < 4; i++ )
		{
			if ( Game.players[i].bWin )
			{
				iWinnerID[iWinnersCount] = i;
				iWinnersCount++;
			}
		}
		if ( iWinnersCount == 1 )
		{
			if ( iWinnerID[0] > 0 )
			{
				Resources.paintLost(g);
			}
			else
			{
				Resources.paintWin(g);
			}

		}
		else
		{
			if ( iWinnersCount > 1 )
			{

				boolean isPlayerWinner = false;
				for ( int i = 0; i < iWinnersCount; i++ )
				{
					if ( iWinnerID[i] == 0 )
					{
						isPlayerWinner = true;

					}
				}

				if ( isPlayerWinner )
				{
					Resources.paintDialog(g);

				}
				else
				{
					Resources.paintLost(g);
				}

			}

		}

		if ( iWinTableParts < Resources.BJ_WIN_INFO_XPARTS + (Resources.BJ_WIN_INFO_XPARTS >> 1) )
		{

			iWinTableParts++;
		}

	}

	/**
	 * Name array last drawn by paintStats or paintPlayers; paintStats compares it by reference
	 * with sPlayer.
	 */
	char[] playName;

	/**
	 * Draws the end-of-round table: the seats ranked by chips, each row showing name, round result
	 * and total. The ranking is an insertion sort over all four seats that moves a seat up only
	 * past strictly smaller stacks, so ties keep seat order. Chips of 300, 500, 100 and 500 rank
	 * as seats 1, 3, 0, 2. Rows sit at fifths of the panel's inner height.
	 */
	public void paintStats(Graphics g)
	{
		GFont font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];
		int iPosX = (MainCanvas.WIDTH - Resources.iInfoBGW * 30) / 2;
		int iPosY = (MainCanvas.HEIGHT - Resources.iInfoBGH * 30) / 2;
		int iWidth = Resources.iInfoBGW * 24;
		int iHeight = Resources.iInfoBGH * 24;
		Resources.paintTableBG(30, 30, iPosX, iPosY, g, Resources.sprInfoBG);

		int[] SortedPlayersByChips = new int[4];
		SortedPlayersByChips[1] = 1;
		SortedPlayersByChips[2] = 2;
		SortedPlayersByChips[3] = 3;

		int switchIndex, j;
		for ( int i = 1; i < 4; i++ )
		{
			switchIndex = SortedPlayersByChips[i];
			for ( j = i; j > 0 && Game.players[SortedPlayersByChips[j - 1]].iChips < Game.players[switchIndex].iChips; j-- )
				SortedPlayersByChips[j] = SortedPlayersByChips[j - 1];
			SortedPlayersByChips[j] = switchIndex;
		}

		for ( int i = 0; i < 4; i++ )
		{
			if ( Game.players[SortedPlayersByChips[i]].nameIndx == -1 )
			{
				playName = sPlayer;

			}
			else
			{
				playName = playerNames[Game.players[SortedPlayersByChips[i]].nameIndx];
			}
			font.drawString(g, playName, iPosX + 15, iPosY + ((i + 1) * iHeight / 5) + 15,
					20);
			int iChipsInRound = Game.players[SortedPlayersByChips[i]].iRoundReward;
			String sChipsInRound;
			// Negative results already carry their minus sign, while zero and gains get a plus, so
			// a round with no change reads +0$.
			if ( iChipsInRound < 0 )
			{
				sChipsInRound = "" + iChipsInRound + "$";
			}
			else
			{
				sChipsInRound = "+" + iChipsInRound + "$";
			}
			font.drawString(g, sChipsInRound, iPosX + 15 + iWidth / 5 * 2,
					iPosY + ((i + 1) * iHeight / 5) + 15, 20);

			// The human's total adds the overdraft back, matching the balance in paintUpperSheet.
			if ( playName == sPlayer )
			{
				font.drawString(
						g,
						"" + (Game.players[SortedPlayersByChips[i]].iChips + PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel()) / 100) + "$",
						iPosX + 15 + iWidth / 5 * 4, iPosY + ((i + 1) * iHeight / 5) + 15,
						20);
			}
			else
			{
				font.drawString(
						g,
						"" + (Game.players[SortedPlayersByChips[i]].iChips) + "$",
						iPosX + 15 + iWidth / 5 * 4, iPosY + ((i + 1) * iHeight / 5) + 15,
						20);
			}

		}

	}

	public void paintRaster(Graphics g)
	{

	}

	public void paintPause(Graphics g)
	{

	}

	public void paintGameLoading(Graphics g)
	{

	}

	/**
	 * Paints the table from back to front: background, chips and table cards, computer seats, the
	 * human's cards, header, controls, dealer and blind markers, and finally the buttons.
	 */
	public void paintGame(Graphics g)
	{

		Resources.paintBackground(g);
		paintTable(g);
		paintPlayers(g);
		paintPlayerPanel(g);
		paintUpperSheet(g);
		Resources.paintControls(g, 2);
		paintBlinds(g);
		paintBtns(g);

		g.setColor(0);

		g.fillRect(0, MainCanvas.HEIGHT, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Slide offsets of the button columns: 0 means fully shown, and the constructor values (5
	 * button widths on the right, 6 on the left) mean hidden.
	 */
	public static int offsetRight;
	public static int offsetLeft;
	public static int offsetRight2;
	public static int offsetLeft2;
	public static int offsetNone;

	/**
	 * Chooses the human's button set. The action panel (Fold, Bet or Raise, Check or Call) is
	 * drawn only in PLAYER_MOVE with the SETTING, CALLING or CHECKING action, and nothing is drawn
	 * while it slides in or out. The bet panel (Clear bet, OK, Back, All in) is drawn for BETTING
	 * or RAISING in the sliding and move modes and during PUTTING_CHIP. Resources.resetBtns runs
	 * first on every call.
	 */
	public void paintBtns(Graphics g)
	{

		Resources.resetBtns();

		if ( mode == MODE_WELCOME || mode == MODE_SEND_CARDS_AWAY || mode == MODE_DISTRIBUTION
				|| mode == MODE_NEW_ROUND || mode == MODE_PLAYING || mode == MODE_PUT_BLINDS )
			return;
		else if ( mode == MODE_SHOWING_BTNS && Game.game_mode != Game.GAME_END_ROUND && (Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING
				|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_CALLING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_CHECKING)
				|| mode == MODE_HIDING_BTNS && (Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING
				|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_CALLING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_CHECKING)
				|| mode == MODE_PLAYER_MOVE && (Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING
				|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_CALLING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_CHECKING) )
		{
			if ( mode == MODE_SHOWING_BTNS || mode == MODE_HIDING_BTNS )
				return;
			Resources.paintBtn(ACTION_2, offsetRight, strFold, iSelectedAction == ACTION_2, g);
			// Matching bets offer Bet and Check. Otherwise the panel offers Raise and Call, with
			// the amount still owed: a bet per player of 40 against 20 already put in shows $20.
			if ( Game.compareBets() )
			{
				System.out.println("1a");
				Resources.paintBtn(ACTION_3, offsetRight, strBet, iSelectedAction == ACTION_3, g);
				System.out.println("2a");
				Resources
						.paintBtn(ACTION_4, offsetRight, strCheck, iSelectedAction == ACTION_4, g);
				System.out.println("3a");
			}
			else
			{
				System.out.println("1b");
				Resources.paintBtn(ACTION_3, offsetRight, strRaise, iSelectedAction == ACTION_3, g);
				System.out.println("2b");
				Resources.paintBtn(ACTION_4, offsetRight, strCall, "$"
						+ (Game.iBetPerPlayer - Game.players[0].iActualBet),
						iSelectedAction == ACTION_4, g);
				System.out.println("3b");
			}
		}
		else if ( mode == MODE_SHOWING_BTNS
				&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
				|| mode == MODE_HIDING_BTNS
				&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
				|| mode == MODE_PLAYER_MOVE
				&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
				|| mode == MODE_PUTTING_CHIP )
		{

			System.out.println("1c");

			Resources.paintBtn(ACTION_M1, offsetLeft, strClearBet1, strClearBet2, iSelectedAction == ACTION_M1, g);
			System.out.println("2c");
			Resources.paintBtn(ACTION_2, offsetRight, strOk, iSelectedAction == ACTION_2, g);
			System.out.println("3c");
			Resources.paintBtn(ACTION_3, offsetRight, strBack, iSelectedAction == ACTION_3, g);
			System.out.println("4c");
			Resources.paintBtn(ACTION_4, offsetRight, strAllIn1, strAllIn2, iSelectedAction == ACTION_4, g);
			System.out.println("5c");

		}
	}

	/**
	 * From NEW_ROUND this runs once isEndOfGame holds, so a human who still has chips means every
	 * computer seat is broke and the win table opens. paintPlayerPanel and paintPlayers also call
	 * it when a hole card is missing.
	 */
	public static void modeGameOver()
	{
		Resources.tr("GAME OVER CHIPS " + Game.players[0].iChips + " " + Game.players[1].iChips + " "
				+ Game.players[2].iChips + " " + Game.players[3].iChips);

		if ( Game.players[0].iChips == 0 )
		{
			mode = MODE_GAME_OVER;
		}
		else
		{
			Resources.prepareDialog(MainCanvas.texts.getString("WIN_TABLE"));
			mode = ScreenGamePok.MODE_WIN_TABLE;
		}
	}

	/**
	 * Draws the human's two hole cards, centred and overlapping by half a card. With WIDTH 360 and
	 * iCardW 60 the pair is 90 wide and the cards sit at x 135 and 165. A missing hole card in any
	 * seat is treated as the end of the game.
	 */
	public void paintPlayerPanel(Graphics g)
	{

		if ( mode == MODE_WELCOME )
			return;


		if ( Game.players[0].cards[0] == null || Game.players[1].cards[0] == null
				|| Game.players[2].cards[0] == null || Game.players[3].cards[0] == null )
		{
			if ( mode != MODE_GAME_OVER )
				modeGameOver();
			return;
		}

		Sprite sprTmpCards = Resources.sprCards;
		int iTmpPosX = 0;
		int colorPlus = 0;

		for ( int i = 0; i < 2; i++ )
		{
			// getColNr is remapped to a sprite-sheet row: colours 0, 1, 2 and 3 use rows 2, 3, 1
			// and 0. The frame is value - 1 + row * 13, so value 1 of colour 0 is frame 26.
			switch ( Game.players[0].cards[i].getColNr() )
			{
				case 0:
					colorPlus = 2;
					break;
				case 1:
					colorPlus = 3;
					break;
				case 2:
					colorPlus = 1;
					break;
				case 3:
					colorPlus = 0;
					break;
				default:
					break;
			}

			int playerCardsW = Resources.iCardW + (Resources.iCardW >> 1);
			if ( i == 0 )
				iTmpPosX = (MainCanvas.WIDTH - playerCardsW) / 2;
			if ( i == 1 )
				iTmpPosX = (MainCanvas.WIDTH - playerCardsW) / 2 + (Resources.iCardW >> 1);

			if ( !Game.players[0].fold )
			{
				if ( Game.players[0].cards[i].isDistributed() )
				{

					sprTmpCards.setFrame(Game.players[0].cards[i].getValue() - 1 + colorPlus * 13);
					sprTmpCards.setPosition(iTmpPosX, playerCardsY);
					// At round end the cards stay on screen only until the sweep marks them
					// folded.
					if ( Game.game_mode != Game.GAME_END_ROUND || !Game.players[0].bCardsFolded && Game.game_mode == Game.GAME_END_ROUND )
					{
						sprTmpCards.paint(g);
					}

				}

				// In ROUND_OVER, cards that are not part of the winning hand get a shade, unless
				// the pot was won by folds.
				if ( mode == MODE_ROUND_OVER && Game.players[0].cards[i].bWinCard == false
						&& !Game.bWinByFold
						&& (Game.game_mode != Game.GAME_END_ROUND || !Game.players[0].bCardsFolded && Game.game_mode == Game.GAME_END_ROUND) )
				{
					g.drawImage(Resources.imgCardShade, iTmpPosX, playerCardsY, 0);
				}

			}

		}

	}

	/**
	 * Draws the chip holder, the bet area with the composed amount while the human bets or raises,
	 * and the five table cards. The table part is skipped in the tutorial, on the welcome screen,
	 * during the end-of-round sweep and once the result panel has started.
	 */
	public void paintTable(Graphics g)
	{
		int iHolderX = 2;
		int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH
				- (Resources.iHolderW / 6);
		if ( Resources.imgHolder != null )
		{
			g.drawImage(Resources.imgHolder, iHolderX, iHolderY, 0);
		}

		int selectedChip = 999;
		int x = iHolderX + ((Resources.iHolderW - Resources.iChipsW) / 2);
		int y = iHolderY + Resources.CHIPS_1ST_OFFSET;

		int i;
		for ( i = 0; i < 5; i++ )
		{
			// Chip i corresponds to action ACTION_CH1 - i; the selected chip uses the highlighted
			// sprite and gets the hand pointer beside it.
			if ( (ACTION_CH1 - i) == iSelectedAction )
			{
				selectedChip = i;
				Resources.sprChipsSelected.setFrame(i);
				Resources.sprChipsSelected.setPosition(x, i
						* (Resources.iChipsH + Resources.CHIPS_OFFSET) + y);
				Resources.sprChipsSelected.paint(g);
			}
			else
			{
				Resources.sprChips.setFrame(i);
				Resources.sprChips.setPosition(x, i
						* (Resources.iChipsH + Resources.CHIPS_OFFSET) + y);
				Resources.sprChips.paint(g);
			}
		}

		if ( selectedChip != 999 )
		{
			g.drawImage(Resources.resImgs[Resources.IMG_MNU_HAND], iHolderX
					+ ((Resources.iHolderW - Resources.iChipsW) / 2)
					+ Resources.SELECTOR_X_OFFSET, iHolderY + Resources.CHIPS_1ST_OFFSET
					+ selectedChip * (Resources.iChipsH + Resources.CHIPS_OFFSET)
					+ Resources.SELECTOR_Y_OFFSET, 0);
		}

		if ( mode != MODE_TUTORIAL && mode != MODE_WELCOME
				&& !(mode == MODE_SEND_CARDS_AWAY && Game.game_mode == Game.GAME_END_ROUND)
				&& iWinTableParts == 0 )
		{

			if ( (mode == MODE_HIDING_BTNS || mode == MODE_SHOWING_BTNS)
					&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING)
					|| (mode == MODE_PLAYER_MOVE && (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING))
					|| (mode == MODE_PUTTING_CHIP) )
			{
				// The clip shows only the lower half of the bet-place image.
				g.setClip(0,
						(MainCanvas.HEIGHT - Resources.iPokBetPlaceH - Resources.iLowerH * 2 + (Resources.iPokBetPlaceH >> 1)),
						MainCanvas.WIDTH, (Resources.iPokBetPlaceH >> 1));
				g.drawImage(Resources.imgPokBetPlace, Resources.iHolderW + 6, MainCanvas.HEIGHT
						- Resources.iPokBetPlaceH - Resources.iLowerH * 2, 0);
				g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);

				GFont font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

				// While the panel hides with the chip column or Clear bet focused, twice the blind
				// or raise is shown. Otherwise the composed bet is added to it, so a blind of 20
				// with iPlayerBet 30 shows $ 50.
				if ( mode == MODE_HIDING_BTNS && iSelectedAction < 0 )
				{
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
					{
						String s = "$ " + Game.iRaise * 2;
						int betAreaX = Resources.iHolderW + 6;
						font.drawString(g, s, (Resources.iPokBetPlaceW - font.stringWidth("$ "
								+ Game.iRaise * 2))
								/ 2 + betAreaX, MainCanvas.HEIGHT - font.getHeight()
								- (font.getHeight() / 3) - Resources.iLowerH * 2,
								20);
					}
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
					{
						String s = "$ " + Game.iBlind * 2;
						int betAreaX = Resources.iHolderW + 6;
						font.drawString(g, s, (Resources.iPokBetPlaceW - font.stringWidth("$ "
								+ Game.iBlind * 2))
								/ 2 + betAreaX, MainCanvas.HEIGHT - font.getHeight()
								- (font.getHeight() / 3) - Resources.iLowerH * 2,
								20);
					}
				}
				else
				{
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
					{
						String s = "$ " + (iPlayerBet + Game.iRaise);
						int betAreaX = Resources.iHolderW + 6;
						font.drawString(g, s, (Resources.iPokBetPlaceW - font.stringWidth("$ "
								+ (iPlayerBet + Game.iRaise)))
								/ 2 + betAreaX, MainCanvas.HEIGHT - font.getHeight()
								- (font.getHeight() / 3) - Resources.iLowerH * 2,
								20);
					}

					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
					{
						String s = "$ " + (iPlayerBet + Game.iBlind);
						int betAreaX = Resources.iHolderW + 6;
						font.drawString(g, s, (Resources.iPokBetPlaceW - font.stringWidth("$ "
								+ (iPlayerBet + Game.iBlind)))
								/ 2 + betAreaX, MainCanvas.HEIGHT - font.getHeight()
								- (font.getHeight() / 3) - Resources.iLowerH * 2,
								20);
					}
				}

			}

			// Face-up cards per street: 0 at the start, 3 on the flop, 4 on the turn, and 5 on the
			// river and at a showdown. A round won by folds keeps the count of the last painted
			// street, since the field keeps its value.
			if ( Game.game_mode == Game.GAME_START )
			{

				iShownCardsCount = 0;
			}

			if ( Game.game_mode == Game.GAME_FLOP )
			{

				iShownCardsCount = 3;
			}

			if ( Game.game_mode == Game.GAME_TURN )
			{

				iShownCardsCount = 4;
			}

			if ( Game.game_mode == Game.GAME_RIVER )
			{

				iShownCardsCount = 5;
			}

			if ( Game.game_mode == Game.GAME_END_ROUND && !Game.bWinByFold )
			{

				iShownCardsCount = 5;
			}

			// Table cards overlap by two thirds of a card, so five cards take 4/3 + 1 card widths.
			// With WIDTH 360 and iCardW 60 the row is 140 wide and starts at x 110.
			int cardsOffset = (Resources.iCardW / 3);

			int xFirstCard = (MainCanvas.WIDTH - ((cardsOffset * 4) + Resources.iCardW)) / 2;

			for ( i = 0; i <= 4; i++ )
			{
				int iTmpX = xFirstCard + i * cardsOffset;
				int onTableCardsOffset = tableCardsY;

				if ( iShownCardsCount <= i )
				{

					if ( Game.tableCards[i].isDistributed() )
					{
						Resources.sprCardRub.setFrame(0);
						Resources.sprCardRub.setPosition(iTmpX, onTableCardsOffset);
						Resources.sprCardRub.paint(g);
					}
				}
				else
				{
					int colorPlus = 0;
					switch ( Game.tableCards[i].getColNr() )
					{
						case 0:
							colorPlus = 2;
							break;
						case 1:
							colorPlus = 3;
							break;
						case 2:
							colorPlus = 1;
							break;
						case 3:
							colorPlus = 0;
							break;
						default:
							break;
					}
					Resources.sprCards.setFrame(Game.tableCards[i].getValue() - 1 + colorPlus * 13);
					Resources.sprCards.setPosition(iTmpX, onTableCardsOffset);
					Resources.sprCards.paint(g);

					if ( mode == MODE_ROUND_OVER && Game.tableCards[i].bWinCard == false
							&& !Game.bWinByFold )
					{

						g.drawImage(Resources.imgCardShade, iTmpX, onTableCardsOffset, 0);
					}

				}

			}

		}

	}

	/**
	 * Drops the old image before loading the level's luck image. A failed load leaves imgLuck
	 * null, which paintUpperSheet checks before drawing.
	 */
	public static void loadLuckImage(int iLevel)
	{
		try
		{
			imgLuck = null;
			System.gc();
			imgLuck = Image.createImage(Resources.getGraphicsDir()
					+ Resources.getLuckImage(iLevel));
		}
		catch ( Exception e )
		{

		}
	}

	public static Image imgLuck;

	/**
	 * Draws the header in order: the tiled sheet, the luck star and luck image, the three text
	 * boxes, the title, the balance, the human's bet and the pot. It then adds the current
	 * computer seat's action bubble, the blind labels and the one-frame street banner.
	 */
	public void paintUpperSheet(Graphics g)
	{
		int item1Y = Resources.iUpperH - ((Resources.iUSTextAreaH + Resources.STATUS_BAR_OFFSET) << 1);

		int item2Y = Resources.iUpperH - Resources.iUSTextAreaH - Resources.STATUS_BAR_OFFSET;

		int itemFontOff = (Resources.iUSTextAreaH - Resources.resGFonts[Resources.GFONT_GAME_WHITE].getHeight()) >> 1;

		int i;
		int x;
		int y;

		// One extra tile covers the remainder when the width is not a multiple of the tile width.
		for ( i = 0; i < MainCanvas.WIDTH / Resources.iUpperW + 1; i++ )
		{
			g.drawImage(Resources.imgUpperSheet, i * Resources.iUpperW, 0, 0);
		}

		if ( Resources.resSprs[Resources.SPR_LUCK_STAR] != null )
		{
			if ( iBlinkLuck > 0 )
			{

				// While blinking, the star switches between frames 0 and 1 every two ticks.
				Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame((int) (runCounter / 2 % 2));
				iBlinkLuck--;

			}
			else
			{
				Resources.resSprs[Resources.SPR_LUCK_STAR].setFrame(0);

			}

			Resources.resSprs[Resources.SPR_LUCK_STAR].setPosition(MainCanvas.WIDTH - Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth(), 0);
			Resources.resSprs[Resources.SPR_LUCK_STAR].paint(g);

		}

		// The luck image is centred on the star and shown only from level 1 up.
		if ( PlayerInfo.getLevel() > 0 && imgLuck != null )
		{

			g.drawImage(imgLuck, MainCanvas.WIDTH - (Resources.resSprs[Resources.SPR_LUCK_STAR].getWidth() >> 1),
					Resources.resSprs[Resources.SPR_LUCK_STAR].getHeight() >> 1, 96);
		}

		for ( i = 0; i < Resources.GAME_TEXT_AREA_PARTS; i++ )
		{
			// Each text box is built from parts: frame 0 for the left cap, frame 2 for the right
			// cap and frame 1 in between.
			if ( i == 0 )
			{
				Resources.sprUSTextArea.setFrame(0);
			}
			else if ( i == Resources.GAME_TEXT_AREA_PARTS - 1 )
			{
				Resources.sprUSTextArea.setFrame(2);
			}
			else
			{
				Resources.sprUSTextArea.setFrame(1);
			}

			Resources.sprUSTextArea.setPosition((MainCanvas.WIDTH - Resources.iUSTextAreaW
					* Resources.GAME_TEXT_AREA_PARTS)
					/ 2 + (Resources.iUSTextAreaW * i), item1Y);
			Resources.sprUSTextArea.paint(g);
			x = (((MainCanvas.WIDTH >> 1) - Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) / 2)
					+ (Resources.iUSTextAreaW * i);
			int koef = 1;
			Resources.sprUSTextArea.setPosition(Resources.resGFonts[Resources.GFONT_GAME_WHITE].stringWidth(strBet)
					+ (Resources.iUSTextAreaW * koef) + (Resources.iUSTextAreaW * i), item2Y);
			Resources.sprUSTextArea.paint(g);
			Resources.sprUSTextArea.setPosition(MainCanvas.WIDTH / 2 - (Resources.iUSTextAreaW * koef) + x, item2Y);
			Resources.sprUSTextArea.paint(g);

		}
		GFont font = Resources.resGFonts[Resources.GFONT_GAME_BIG];
		
		// At 360 by 480 the title uses the white font but is still centred by the big font's
		// width.
		if ( MainCanvas.WIDTH == 360 && MainCanvas.HEIGHT == 480 )
		{

			Resources.resGFonts[Resources.GFONT_GAME_WHITE]
					.drawString(g, strPoker, (MainCanvas.WIDTH - font.stringWidth(strPoker)) / 2,
							Resources.GAME_CAPTION_TOP, 20);
		}
		else
		{
			Resources.resGFonts[Resources.GFONT_GAME_BIG]
					.drawString(g, strPoker, (MainCanvas.WIDTH - font.stringWidth(strPoker)) / 2,
							Resources.GAME_CAPTION_TOP, 20);
		}
		GFont font1 = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

		y = item1Y + itemFontOff;
		int y2 = item2Y + itemFontOff;

		font1.drawString(g, strBalance, Resources.GAME_CAPTION_OFFSET, y, 20);

		font1.drawString(g, strBet, Resources.GAME_CAPTION_OFFSET, y2, 20);

		font1.drawString(g, strPot, MainCanvas.WIDTH - Resources.GAME_CAPTION_OFFSET
				- font1.stringWidth(strPot), y2, 20);


		sb.setLength(0);
		sb.append("$ ");

		// The balance is shown with the overdraft added back, which reverses the conversion in
		// createPlayers.
		sb.append((Game.players[0].iChips + PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel()) / 100));

		font1 = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
		font1.drawString(g, sb.toString(), (MainCanvas.WIDTH - font1.stringWidth(sb.toString())) / 2,
				y, 20);

		sb.setLength(0);
		sb.append("$ ");

		sb.append((Game.players[0].iActualBet));

		x = Resources.resGFonts[Resources.GFONT_GAME_WHITE].stringWidth(strBet)
				+ Resources.iUSTextAreaW
				+ (((Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) - font1.stringWidth(sb.toString())) >> 1);
		font1.drawString(g, sb.toString(), x, y2, 20);

		sb.setLength(0);
		sb.append("$ ");

		sb.append(Game.iPot);

		x = (MainCanvas.WIDTH / 2 - Resources.iUSTextAreaW * 2)
				+ (((MainCanvas.WIDTH / 2 - Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) / 2)
						+ Resources.iUSTextAreaW + (((Resources.iUSTextAreaW * Resources.GAME_TEXT_AREA_PARTS) - font1.stringWidth(sb.toString())) / 2));
		font1.drawString(g, sb.toString(), x, y2, 20);
		message.setLength(0);
		message2.setLength(0);
		int color = 0;

		// BET and CALL show the difference between the bet per player and the seat's last bet.
		// Colours 0, 1 and 2 pick bubble frames 2, 1 and 0 in paintPlayerActionMessage.
		if ( actualPlayer != 0 )
		{
			switch ( Game.players[actualPlayer].iPlayerAction )
			{
				case PokerPlayer.ACTION_BETTING:
					message2.append("BET ");
					message2.append((Game.iBetPerPlayer - Game.players[actualPlayer].iLastBet));
					message2.append(" $");
					color = 0;
					break;
				case PokerPlayer.ACTION_RAISING:
					message2.append("RAISE ");
					message2.append(Game.players[actualPlayer].iRaise);
					message2.append(" $");
					color = 0;
					break;
				case PokerPlayer.ACTION_CHECKING:
					message2.append("CHECK");
					color = 1;
					break;
				case PokerPlayer.ACTION_ALL_IN:
					message2.append("ALL IN");
					color = 0;
					break;
				case PokerPlayer.ACTION_FOLDING:
					message2.append("FOLD");
					color = 2;
					break;
				case PokerPlayer.ACTION_CALLING:
					message2.append("CALL ");
					message2.append((Game.iBetPerPlayer - Game.players[actualPlayer].iLastBet));
					message2.append(" $");
					color = 1;
					break;
				default:

			}

		}

		// Action bubbles show during computer play, and also while cards are swept out of PLAYING,
		// except on the banner frame and for seats whose action is still SETTING.
		if ( (mode == MODE_PLAYING || (mode == MODE_SEND_CARDS_AWAY && old_mode == MODE_PLAYING))
				&& !bNextGameMode && Game.players[actualPlayer].iPlayerAction != PokerPlayer.ACTION_SETTING )
		{
			paintPlayerActionMessage(actualPlayer, message2.toString(), g, color);
		}

		if ( mode == MODE_PUT_BLINDS )
		{
			if ( iPutBlinds == 0 )
			{

				paintPlayerActionMessage(actualPlayer, "SMALL B.", g, 1);
			}
			if ( iPutBlinds == 1 )
			{

				paintPlayerActionMessage(actualPlayer, "BIG B.", g, 1);
			}
		}

		// The banner frame clears all highlights and draws FLOP, TURN or RIVER over a black band
		// one and a half font heights tall, centred vertically; GAME_START draws no text.
		if ( bNextGameMode )
		{
			for ( i = 0; i < Game.players.length; i++ )
			{
				Game.players[i].active = false;
			}
			switch ( Game.game_mode )
			{
				case Game.GAME_FLOP:
					message.append("FLOP");
					break;
				case Game.GAME_START:
					break;
				case Game.GAME_TURN:
					message.append("TURN");
					break;
				case Game.GAME_RIVER:
					message.append("RIVER");
					break;

				default:
					break;
			}

			if ( message.length() != 0 )
			{
				font1 = Resources.resGFonts[Resources.GFONT_MAIN];
				g.setColor(0);
				g.fillRect(0, (MainCanvas.HEIGHT - (font1.getHeight() + font1.getHeight() / 2)) / 2, MainCanvas.WIDTH, font1.getHeight() + font1.getHeight() / 2);

				font1.drawString(g, message.toString(),
						(MainCanvas.WIDTH - font1.stringWidth(message.toString())) / 2,
						(MainCanvas.HEIGHT - font1.getHeight()) / 2, 20);

			}

			// Cleared here, so the banner appears for exactly one painted frame.
			bNextGameMode = false;
			return;
		}
	}

	/**
	 * Reused every frame to build the header and label text without allocating new buffers.
	 */
	StringBuffer sb = new StringBuffer();
	StringBuffer message = new StringBuffer();
	StringBuffer message2 = new StringBuffer();

	/**
	 * Draws a computer seat's action bubble centred over its card pair. The pair is one and a
	 * third card widths wide, and the bubble is shifted left by half the difference in width. Seat
	 * 0 draws nothing. The parameters shadow the fields of the same names.
	 */
	public void paintPlayerActionMessage(int actualPlayer, String message2, Graphics g, int color)
	{

		if ( actualPlayer != 0 )
		{
			int iTmpX = 0, iTmpY = Resources.iUpperH + (Resources.iCardW / 3)
					+ ((Resources.iCardH - Resources.iPlActionH) / 2);
			switch ( actualPlayer )
			{
				case 1:
					iTmpX = Resources.PLAYER1_X;

					break;
				case 2:
					iTmpX = Resources.PLAYER2_X;
					break;
				case 3:
					iTmpX = Resources.PLAYER3_X;
					break;

				default:
					break;
			}

			int iWidth = Resources.iPlActionW;
			int iHeight = Resources.iPlActionH;

			if ( color == 0 )
			{
				Resources.sprPlAction.setFrame(2);
			}
			if ( color == 1 )
			{
				Resources.sprPlAction.setFrame(1);
			}
			if ( color == 2 )
			{
				Resources.sprPlAction.setFrame(0);
			}

			int cardsW = (Resources.iCardW / 3) + Resources.iCardW;
			iTmpX -= ((Resources.iPlActionW - cardsW) / 2);

			Resources.sprPlAction.setPosition(iTmpX, iTmpY);
			Resources.sprPlAction.paint(g);

			GFont font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];
			font.drawString(g, message2, iTmpX + (iWidth - font.stringWidth(message2)) / 2, iTmpY
					+ (iHeight - font.getHeight()) / 2, 20);

		}

	}

	/**
	 * Draws the dealer, small blind and big blind markers (frames 0, 1 and 2) at their seats. The
	 * human's markers are centred and sit inside the bottom edge of its cards. A computer seat's
	 * markers are centred under its card pair and half overlap the cards' bottom edge.
	 */
	public void paintBlinds(Graphics g)
	{

		if ( mode == MODE_WELCOME || mode == MODE_DISTRIBUTION )
			return;

		int iPosXD = 0, iPosYD = 0;
		int iPosXS = 0, iPosYS = 0;
		int iPosXB = 0, iPosYB = 0;

		int cardsW = (Resources.iCardW / 3) + Resources.iCardW;
		int blindOffset = (cardsW - Resources.iBlindW) / 2;
		int y = enemyCardsY + Resources.iCardH - (Resources.iBlindH >> 1);
		int yPlayer = playerCardsY + Resources.iCardH - Resources.iBlindH;

		switch ( iDealerIndex )
		{
			case 0:
				iPosXD = (MainCanvas.WIDTH - Resources.iBlindW) / 2;
				iPosYD = yPlayer;
				break;
			case 1:
				iPosXD = Resources.PLAYER1_X + blindOffset;
				iPosYD = y;
				break;
			case 2:
				iPosXD = Resources.PLAYER2_X + blindOffset;
				iPosYD = y;
				break;
			case 3:
				iPosXD = Resources.PLAYER3_X + blindOffset;
				iPosYD = y;
				break;

			default:
				break;
		}

		switch ( iSBIndex )
		{
			case 0:
				iPosXS = (MainCanvas.WIDTH - Resources.iBlindW) / 2;
				iPosYS = yPlayer;
				break;
			case 1:
				iPosXS = Resources.PLAYER1_X + blindOffset;
				iPosYS = y;
				break;
			case 2:
				iPosXS = Resources.PLAYER2_X + blindOffset;
				iPosYS = y;
				break;
			case 3:
				iPosXS = Resources.PLAYER3_X + blindOffset;
				iPosYS = y;
				break;

			default:
				break;
		}

		switch ( iBBIndex )
		{
			case 0:
				iPosXB = (MainCanvas.WIDTH - Resources.iBlindW) / 2;
				iPosYB = yPlayer;
				break;
			case 1:
				iPosXB = Resources.PLAYER1_X + blindOffset;
				iPosYB = y;
				break;
			case 2:
				iPosXB = Resources.PLAYER2_X + blindOffset;
				iPosYB = y;
				break;
			case 3:
				iPosXB = Resources.PLAYER3_X + blindOffset;
				iPosYB = y;
				break;

			default:
				break;
		}
		Resources.sprBlinds.setFrame(0);
		Resources.sprBlinds.setPosition(iPosXD, iPosYD);
		Resources.sprBlinds.paint(g);
		Resources.sprBlinds.setFrame(1);
		Resources.sprBlinds.setPosition(iPosXS, iPosYS);
		Resources.sprBlinds.paint(g);
		Resources.sprBlinds.setFrame(2);
		Resources.sprBlinds.setPosition(iPosXB, iPosYB);
		Resources.sprBlinds.paint(g);

	}

	/**
	 * Lays out and draws the three computer seats. The seat x positions are computed here and
	 * written to Resources.PLAYER1_X to PLAYER3_X, which the deal, the sweep, the action bubbles
	 * and the blind markers read, so in paintGame this runs ahead of those. With WIDTH 360 and
	 * iCardW 60 a pair is 80 wide and the gap is 30, so the seats start at 37, 147 and 257.
	 */
	public void paintPlayers(Graphics g)
	{
		if ( bNextGameMode || mode == MODE_ROUND_OVER )
		{
			for ( int i = 0; i < Game.players.length; i++ )
			{
				Game.players[i].active = false;
			}
		}

		cardsW = (Resources.iCardW / 3) + Resources.iCardW;

		int playerOffset = (MainCanvas.WIDTH - (cardsW * 3)) / 4;
		Resources.PLAYER1_X = (playerOffset >> 2) + playerOffset;
		Resources.PLAYER2_X = (Resources.PLAYER1_X + playerOffset + cardsW);
		Resources.PLAYER3_X = (Resources.PLAYER2_X + playerOffset + cardsW);

		labelOffset = (cardsW - Resources.iPlLabelW) / 2;
		this.labelY = enemyLabelY;

		Resources.sprPlLabel.setFrame(1);
		this.font = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
		// A seat's label shows its name in the upper half and its bet in the lower half; frame 0
		// marks the active seat, except during the card sweep.
		if ( Game.players[1].playing )
		{
			if ( Game.players[1].active && mode != MODE_SEND_CARDS_AWAY )
			{
				Resources.sprPlLabel.setFrame(0);
			}
			else
			{
				Resources.sprPlLabel.setFrame(1);
			}
			Resources.sprPlLabel.setPosition(Resources.PLAYER1_X + labelOffset, labelY);
			Resources.sprPlLabel.paint(g);

			playName = playerNames[Game.players[1].nameIndx];

			font.drawString(g, playName, Resources.PLAYER1_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(playName)) / 2, labelY
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);

			font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

			sb.setLength(0);
			sb.append("$");
			sb.append(Game.players[1].iActualBet);

			font.drawString(g, sb.toString(), Resources.PLAYER1_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(sb.toString())) / 2, labelY
					+ (Resources.iPlLabelH >> 1)
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);

		}

		if ( Game.players[2].playing )
		{
			if ( Game.players[2].active && mode != MODE_SEND_CARDS_AWAY )
			{
				Resources.sprPlLabel.setFrame(0);
			}
			else
			{
				Resources.sprPlLabel.setFrame(1);
			}

			Resources.sprPlLabel.setPosition(Resources.PLAYER2_X + labelOffset, labelY);
			Resources.sprPlLabel.paint(g);

			font = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
			playName = playerNames[Game.players[2].nameIndx];

			font.drawString(g, playName, Resources.PLAYER2_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(playName)) / 2, labelY
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);

			font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

			sb.setLength(0);
			sb.append("$");
			sb.append(Game.players[2].iActualBet);

			font.drawString(g, sb.toString(), Resources.PLAYER2_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(sb.toString())) / 2, labelY
					+ (Resources.iPlLabelH >> 1)
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);
		}

		if ( Game.players[3].playing )
		{
			if ( Game.players[3].active && mode != MODE_SEND_CARDS_AWAY )
			{
				Resources.sprPlLabel.setFrame(0);
			}
			else
			{
				Resources.sprPlLabel.setFrame(1);
			}

			Resources.sprPlLabel.setPosition(Resources.PLAYER3_X + labelOffset, labelY);
			Resources.sprPlLabel.paint(g);

			font = Resources.resGFonts[Resources.GFONT_GAME_PURPLE];
			playName = playerNames[Game.players[3].nameIndx];

			font.drawString(g, playName, Resources.PLAYER3_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(playName)) / 2, labelY
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);

			font = Resources.resGFonts[Resources.GFONT_GAME_WHITE];

			sb.setLength(0);
			sb.append("$");
			sb.append(Game.players[3].iActualBet);

			font.drawString(g, sb.toString(), Resources.PLAYER3_X + labelOffset
					+ (Resources.iPlLabelW - font.stringWidth(sb.toString())) / 2, labelY
					+ (Resources.iPlLabelH >> 1)
					+ ((Resources.iPlLabelH / 2 - font.getHeight()) / 2), 20);
		}


		if ( mode == MODE_WELCOME )
			return;

		// The same missing-card check as in paintPlayerPanel, so either method can end the game.
		if ( Game.players[0].cards[0] == null || Game.players[1].cards[0] == null
				|| Game.players[2].cards[0] == null || Game.players[3].cards[0] == null )
		{
			if ( mode != MODE_GAME_OVER )
				modeGameOver();
			return;
		}

		iEnemyCardX = 0;
		iEnemyCardY = enemyCardsY;

		sprEnemyCard = Resources.sprCards;

		for ( int i = 1; i <= 3; i++ )
		{
			// Reset for every seat, because a pot won by folds switches the shared sprite to the
			// card back.
			sprEnemyCard = Resources.sprCards;
			for ( int j = 0; j <= 1; j++ )
			{

				if ( i == 1 && j == 0 )
					iEnemyCardX = Resources.PLAYER1_X;
				if ( i == 1 && j == 1 )
					iEnemyCardX = Resources.PLAYER1_X + (Resources.iCardW / 3);

				if ( i == 2 && j == 0 )
					iEnemyCardX = Resources.PLAYER2_X;
				if ( i == 2 && j == 1 )
					iEnemyCardX = Resources.PLAYER2_X + (Resources.iCardW / 3);

				if ( i == 3 && j == 0 )
					iEnemyCardX = Resources.PLAYER3_X;
				if ( i == 3 && j == 1 )
					iEnemyCardX = Resources.PLAYER3_X + (Resources.iCardW / 3);

				// Before round end, computer cards are drawn face down and hidden for folded
				// seats. At round end the cards of seats still in the hand are face up, or face
				// down if the pot was won by folds, until the sweep marks them folded.
				if ( Game.game_mode != Game.GAME_END_ROUND )
				{
					if ( Game.players[i].playing )
					{
						if ( Game.players[i].cards[j].isDistributed() )
						{
							Resources.sprCardRub.setFrame(0);
							Resources.sprCardRub.setPosition(iEnemyCardX, iEnemyCardY);
							if ( !Game.players[i].fold )
								Resources.sprCardRub.paint(g);
						}
					}
				}
				else
				{
					if ( Game.players[i].playing )
					{
						int colorPlus = 0;

						if ( !Game.players[i].fold && !Game.bWinByFold )
						{
							switch ( Game.players[i].cards[j].getColNr() )
							{
								case 0:
									colorPlus = 2;
									break;
								case 1:
									colorPlus = 3;
									break;
								case 2:
									colorPlus = 1;
									break;
								case 3:
									colorPlus = 0;
									break;
								default:
									break;
							}
							sprEnemyCard.setFrame(Game.players[i].cards[j].getValue() - 1
									+ colorPlus * 13);

						}

						if ( !Game.players[i].fold && Game.bWinByFold )
						{

							sprEnemyCard = Resources.sprCardRub;
							sprEnemyCard.setFrame(0);
						}

						sprEnemyCard.setPosition(iEnemyCardX, iEnemyCardY);
						if ( !Game.players[i].fold && !Game.players[i].bCardsFolded
								&& Game.game_mode == Game.GAME_END_ROUND )
						{

							sprEnemyCard.paint(g);
						}

						if ( mode == MODE_ROUND_OVER && Game.players[i].cards[j].bWinCard == false
								&& !Game.players[i].fold && Game.players[i].playing
								&& !Game.bWinByFold && !Game.players[i].fold && !Game.players[i].bCardsFolded && Game.game_mode == Game.GAME_END_ROUND)
						{
							g.drawImage(Resources.imgCardShade, iEnemyCardX, iEnemyCardY, 0);
						}

					}

				}

			}
		}

	}

	/**
	 * Advances the deal by one frame. In rounds 0 and 1 a card flies from the top-left to the
	 * current seat's slot at a per-seat speed, is marked dealt on arrival, and the turn moves on.
	 * After four nextPlayer calls (a full lap, skipped seats included) the next round starts at
	 * the seat after the dealer. In round 2 the target is the first undealt table card, sent to
	 * its slot in a row at the vertical centre.
	 */
	public void paintCardDistribution(Graphics g)
	{
		int targetX = 0;
		int targetY = 0;
		int deltaX = 0;
		int deltaY = 0;

		if ( iDistributionRound >= 2 )
		{

			// Also advances the round when all table cards are already dealt on entry, so a fully
			// dealt table ends the deal.
			for ( int i = 0; i < Game.tableCards.length; i++ )
			{
				if ( Game.tableCards[i].isDistributed() )
				{

					if ( i == Game.tableCards.length - 1 )
					{
						iDistributionRound++;
					}

				}
				else
				{
					step = i;
					break;
				}
			}

			targetY = (MainCanvas.HEIGHT - Resources.iCardH) / 2;

			int cardsOffset = (Resources.iCardW / 3);

			int xFirstCard = (MainCanvas.WIDTH - ((cardsOffset * 4) + Resources.iCardW)) / 2;

			// Later table cards use larger x steps, because their targets lie further to the
			// right.
			switch ( step )
			{
				case 0:
					targetX = xFirstCard + step * cardsOffset;
					deltaX = 30;
					deltaY = 30;
					break;
				case 1:
					targetX = xFirstCard + step * cardsOffset;
					deltaX = 30;
					deltaY = 30;
					break;
				case 2:
					targetX = xFirstCard + step * cardsOffset;
					deltaX = 35;
					deltaY = 30;
					break;
				case 3:
					targetX = xFirstCard + step * cardsOffset;
					deltaX = 40;
					deltaY = 30;
					break;
				case 4:
					targetX = xFirstCard + step * cardsOffset;
					deltaX = 45;
					deltaY = 30;
					break;

				default:
					break;

			}

		}
		else
		{
			switch ( actualPlayer )
			{

				case 0:
					int playerCardsW = Resources.iCardW + (Resources.iCardW >> 1);

					if ( iDistributionRound == 0 )
						targetX = (MainCanvas.WIDTH - playerCardsW) / 2;
					if ( iDistributionRound == 1 )
						targetX = (MainCanvas.WIDTH - playerCardsW) / 2 + (Resources.iCardW >> 1);

					targetY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iCardH
							- (Resources.iCardW / 3);

					deltaX = Resources.iCardH / 3;
					deltaY = Resources.iCardH;
					break;

				case 1:
					if ( iDistributionRound == 0 )
						targetX = Resources.PLAYER1_X;
					if ( iDistributionRound == 1 )
						targetX = Resources.PLAYER1_X + (Resources.iCardW / 3);

					targetY = Resources.iUpperH + (Resources.iCardW / 3);
					deltaX = Resources.iCardW;
					deltaY = Resources.iCardH;
					break;
				case 2:
					if ( iDistributionRound == 0 )
						targetX = Resources.PLAYER2_X;
					if ( iDistributionRound == 1 )
						targetX = Resources.PLAYER2_X + (Resources.iCardW / 3);

					targetY = Resources.iUpperH + (Resources.iCardW / 3);
					deltaX = Resources.iCardH;
					deltaY = Resources.iCardH;
					break;
				case 3:
					if ( iDistributionRound == 0 )
						targetX = Resources.PLAYER3_X;
					if ( iDistributionRound == 1 )
						targetX = Resources.PLAYER3_X + (Resources.iCardW / 3);

					targetY = Resources.iUpperH + (Resources.iCardW / 3);
					deltaX = Resources.iCardH;
					deltaY = Resources.iCardW / 2;
					break;

				default:
					break;
			}

		}

		boolean bReachedX = false;
		boolean bReachedY = false;

		Resources.sprCardRub.setFrame(0);
		Resources.sprCardRub.setPosition(iDistributionX, iDistributionY);
		Resources.sprCardRub.paint(g);

		// Each axis steps toward its target and is clamped there: a target of 110 with steps of 30
		// goes 0, 30, 60, 90 and then 120, which is clamped to 110.
		if ( iDistributionX < targetX )
		{
			iDistributionX += deltaX;
		}

		if ( iDistributionX >= targetX )
		{
			bReachedX = true;
			iDistributionX = targetX;
		}

		if ( iDistributionY < targetY )
		{
			iDistributionY += deltaY;
		}

		if ( iDistributionY >= targetY )
		{
			bReachedY = true;
			iDistributionY = targetY;
		}

		if ( bReachedX && bReachedY )
		{
			SoundManager.playSfx("cardflip2.wav", 1.0f);
			// Rounds 0 and 1 mark the current seat's first or second card; nextPlayer then
			// advances step, which counts the seats passed.
			if ( iDistributionRound != 2 && step < 4 )
			{
				if ( iDistributionRound == 0 )
				{
					Game.players[actualPlayer].cards[0].setDistrib(true);
					nextPlayer();
				}
				if ( iDistributionRound == 1 )
				{
					Game.players[actualPlayer].cards[1].setDistrib(true);
					nextPlayer();
				}
				resetDistributionCoordinates();

			}

			if ( iDistributionRound == 2 && step < 5 )
			{
				Game.tableCards[step].setDistrib(true);
				step++;
				resetDistributionCoordinates();

			}

		}

		// A hole-card round ends after four seat steps, and the table round after five cards.
		int maxStep = 4;
		if ( iDistributionRound > 1 )
		{
			maxStep = 5;
		}

		if ( step >= maxStep )
		{
			step = 0;
			iDistributionRound++;
			if ( iDealerIndex < 3 )
			{
				actualPlayer = iDealerIndex + 1;
			}
			else
			{
				actualPlayer = 0;
			}

			// Skips seats that are not playing, wrapping from 3 to 0, so the next round starts at
			// a playing seat.
			while ( Game.players[actualPlayer].playing == false )
			{
				actualPlayer++;

				if ( actualPlayer == 4 )
				{
					actualPlayer = 0;
				}
			}

			step = 0;
			resetDistributionCoordinates();
			return;

		}

	}


	/**
	 * Moves the turn to the next seat (3 wraps to 0), resets that seat's action to SETTING and
	 * counts the step. It recurses past seats that are folded, all in or not playing, while at
	 * GAME_END_ROUND any seat is accepted; some seat must qualify for the recursion to end. When
	 * the human becomes current during PLAYING, all highlights are cleared.
	 */
	public static void nextPlayer()
	{
		if ( actualPlayer < 3 )
		{

			actualPlayer++;
		}
		else
		{
			actualPlayer = 0;
		}
		Game.players[actualPlayer].iPlayerAction = PokerPlayer.ACTION_SETTING;
		step++;
		if ( (!Game.players[actualPlayer].fold && !Game.players[actualPlayer].bAllIn && Game.players[actualPlayer].playing)
				|| (Game.game_mode == Game.GAME_END_ROUND) )
		{

			if ( actualPlayer == 0 && mode == ScreenGamePok.MODE_PLAYING )
			{
				for ( int i = 0; i < 4; i++ )
				{
					Game.players[i].active = false;
				}
			}
		}
		else
		{
			nextPlayer();
		}

	}

	/**
	 * Key presses are ignored; all key input is handled on release in keyReleased.
	 */
	@Override
	public void keyPressed(int keyCode)
	{

	}

	/**
	 * In the profile view only the right soft key acts: it returns to the pause menu and prepares
	 * the POK_TUTORIAL_3_TOUCH dialog text.
	 */
	public void keyPressedProfile(int keyCode)
	{
		if ( !Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) && !Keys.isFKLeftCode(keyCode) )
		{
			if ( Keys.isFKRightCode(keyCode) )
			{
				mode = MODE_PAUSE;
				Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_3_TOUCH"));
			}
		}
	}

	/**
	 * Fire or the left soft key after a loss applies the overdraft penalty and restarts at the
	 * level 0 blinds; createPlayers reads the balance after the penalty.
	 */
	public void keyPrGameOver(int keyCode)
	{

		if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
		{

			PlayerInfo.overdraftPenalty();
			gameHandling = new GameHandling(true);
			game = new Game(GameHandling.iBigBlinds[0]);
			this.createPlayers();
			Resources.prepareDialog(strTutorial);
			mode = ScreenGamePok.MODE_LOADING_RES;
			old_mode = ScreenGamePok.MODE_WELCOME;

		}

	}

	/**
	 * Fire or the left soft key stores the stack as chips * 100 plus the overdraft, so 300 chips
	 * with an overdraft of 20000 store 50000. It then restarts like keyPrGameOver, but without a
	 * penalty.
	 */
	public void keyPrWinTable(int keyCode)
	{

		if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
		{
			PlayerInfo.iBalance = Game.players[0].iChips * 100
					+ PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel());
			gameHandling = new GameHandling(true);
			game = new Game(GameHandling.iBigBlinds[0]);
			this.createPlayers();
			Resources.prepareDialog(strTutorial);
			mode = ScreenGamePok.MODE_LOADING_RES;
			old_mode = ScreenGamePok.MODE_WELCOME;
		}

	}

	/**
	 * Fire in ROUND_OVER works in two stages. The first press sweeps the shown cards away,
	 * blocking in a repaint loop until paintCardsAway restores the mode. It then opens the result
	 * panel: it counts the win or loss, plays a sound and prepares the win, loss or split display.
	 * A later press spends pointsToAdd, and without a level-up the round moves on to STATISTICS. A
	 * level-up grants 1000 chips, may load a new luck image and shows the level dialog, which the
	 * next press dismisses the same way.
	 */
	public void keyPrRoundOver(int keyCode)
	{

		if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) )
		{
			// old_mode keeps ROUND_OVER, so the sweep returns here.
			old_mode = mode;
			mode = ScreenGamePok.MODE_SEND_CARDS_AWAY;
			prepareCardsCoordinates();
			while ( mode == ScreenGamePok.MODE_SEND_CARDS_AWAY )
			{
				canvas.repaint();
				canvas.serviceRepaints();
			}
			if ( iWinTableParts == 0 )
			{
				iWinTableParts = 1;
				int[] iWinnerID = new int[4];
				int iWinnersCount = 0;

				for ( int i = 0; i < 4; i++ )
				{
					if ( Game.players[i].bWin == true )
					{
						iWinnerID[iWinnersCount] = i;
						iWinnersCount++;
					}
				}
				if ( iWinnersCount == 1 && iWinnerID[0] == 0 )
				{
					winParticleCounter = 8;
					PlayerInfo.iPokerWins++;
				}
				else if ( iWinnersCount == 1 && iWinnerID[0] != 0 )
				{
					PlayerInfo.iPokerLost++;

				}

				if ( iWinnersCount == 1 && iWinnerID[0] > 0 )
				{

					SoundManager.playSfx("over.mp3", 1.0f);

					// Losses are reported in balance units, as the human's bet scaled by 100.
					Resources.prepareLost(Game.players[0].iActualBet * 100);

				}
				if ( iWinnersCount == 1 && iWinnerID[0] == 0 )
				{

					SoundManager.playSfx("win.wav", 1.0f);

					// the luck bonus that prepareWin adds to the balance goes onto the chips too
					int iBalance = PlayerInfo.iBalance;
					Resources.prepareWin(Game.iPot * 100, Game.players[0].iActualBet * 100);
					Game.players[0].addChips((PlayerInfo.iBalance - iBalance) / 100);

				}

				if ( iWinnersCount > 1 )
				{

					boolean isPlayerWinner = false;
					for ( int i = 0; i < iWinnersCount; i++ )
					{
						if ( iWinnerID[i] == 0 )
						{
							isPlayerWinner = true;

						}
					}

					if ( isPlayerWinner )
					{
						Resources.prepareDialog(MainCanvas.texts.getString("SPLIT_POKER"));

					}
					else
					{
						SoundManager.playSfx("over.mp3", 1.0f);
						Resources.prepareLost(Game.players[0].iActualBet * 100);

					}

				}

				// Only the first press counts a played round.
				PlayerInfo.iPokerGamesPlayed++;

			}
			else
			{

				if ( PlayerInfo.addPoints(pointsToAdd) == false )
				{
					showNewLevel = false;
					pointsToAdd = 0;
					nextGameMode();
				}
				else
				{
					SoundManager.playSfx("novy-level1.wav", 1.0f);
					Game.players[0].iChips += 1000;
					if ( Resources.isNewTalisman(PlayerInfo.getLevel()) )
					{
						luckParticleCounter = 8;
						loadLuckImage(PlayerInfo.getLevel());
					}
					showNewLevel = true;
					pointsToAdd = 0;
					iBlinkLuck = 30;
				}

			}

		}


	}

	/**
	 * Fire on the welcome screen starts a round.
	 */
	public void keyPrWelcome(int keyCode)
	{
		System.out.println("setting new ROUND --------------------->");
		if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) )
		{
			mode = ScreenGamePok.MODE_NEW_ROUND;
		}

	}

	/**
	 * Pause menu: item 0 resumes old_mode, 1 opens the tutorial, 2 the profile, 3 toggles sound,
	 * and 4 saves and leaves for the main menu. Up and down move the highlight.
	 */
	public void keyPrPause(int keyCode)
	{

		if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) )
		{
			if ( Resources.iSelectedMenu == 0 )
			{

				mode = old_mode;

			}
			else if ( Resources.iSelectedMenu == 1 )
			{

				Resources.prepareDialog(strTutorial);
				mode = MODE_MENU_TUTORIAL;

			}
			else if ( Resources.iSelectedMenu == 2 )
			{

				Resources.prepareProfile();
				mode = MODE_PROFILE;

			}
			else if ( Resources.iSelectedMenu == 3 )
			{

				Resources.changeSound();

			}

			else if ( Resources.iSelectedMenu == 4 )
			{
				// The balance is written before saveGame so the save holds the current stack.
				// paintPaused stays set while the screen is swapped, and afterHide frees this
				// screen's resources before the menu screen is built.
				PlayerInfo.iBalance = Game.players[0].iChips * 100
						+ PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel());
				MainCanvas.state.saveGame("B");
				canvas.paintPaused = true;
				afterHide();
				MainCanvas.activeScreen = new ScreenMenu(canvas, 10, 0, 0, 0);
				Keys.resetAllPressedKeysAndActions();
				MainCanvas.activeScreen.beforeShow();
				canvas.paintPaused = false;
				canvas.repaint();
				canvas.serviceRepaints();

			}

		}
		else if ( Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode) )
		{

			Resources.moveMenuUp();

		}
		else if ( Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode) )
		{
			Resources.moveMenuDown();
		}
	}

	/**
	 * Called on every tick from update in the tutorial-driven modes, not from key handling.
	 */
	public void keyPrTutorial()
	{

		Resources.updateInstMove();

	}

	/**
	 * Handles a key during the human's move. With a negative selection it moves through the chip
	 * column and Clear bet, and acts on fire. Otherwise it cycles the right column between 2 and 4
	 * and applies the focused action of the action panel (SETTING) or the bet panel (BETTING or
	 * RAISING). Action codes 9, 15 and 12 are accepted alongside up, down and fire.
	 */
	public void keyPrPlayerMove(int keyCode)
	{


		if ( iSelectedAction < 0 )
		{

			// Up moves toward the small chips and Clear bet: CH1 (-3) goes through -2 to Clear
			// bet, and past Clear bet it wraps to CH50. Clear bet is skipped while the bet still
			// equals the blind or raise.
			if ( Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode) || Keys.isActionGeneratedByKey(9, keyCode) )
			{

				iSelectedAction++;

				// When the stack cannot cover the amount owed, each press takes one extra step.
				if ( Game.players[0].iChips <= Game.iBetPerPlayer - Game.players[0].iActualBet )
				{
					iSelectedAction++;
				}

				if ( iSelectedAction == ACTION_M2 )
				{

					iSelectedAction = ACTION_M1;
				}

				if ( (Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING && iPlayerBet == Game.iRaise)
						|| (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING && iPlayerBet == Game.iBlind) )
				{
					if ( iSelectedAction == ACTION_M1 )
					{
						iSelectedAction = ACTION_CH50;
					}

				}

				if ( iSelectedAction > ACTION_M1 )
				{
					iSelectedAction = ACTION_CH50;
				}

			}

			// Down moves toward the larger chips: below CH50 it wraps to Clear bet, and Clear bet
			// steps through -2 to CH1.
			if ( Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode) || Keys.isActionGeneratedByKey(15, keyCode) )
			{
				iSelectedAction--;

				if ( Game.players[0].iChips <= Game.iBetPerPlayer - Game.players[0].iActualBet )
				{
					iSelectedAction--;

				}

				if ( iSelectedAction < ACTION_CH50 )
				{
					iSelectedAction = ACTION_M1;
				}
				if ( iSelectedAction == ACTION_M2 )
				{
					iSelectedAction = ACTION_CH1;
				}
				if ( (Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING && iPlayerBet == Game.iRaise)
						|| (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING && iPlayerBet == Game.iBlind) )
				{
					if ( iSelectedAction == ACTION_M1 )
					{
						iSelectedAction = ACTION_CH1;
					}

				}
			}

			// Left or right jumps across to Back in the right column.
			if ( Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, keyCode) || Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, keyCode) )
			{
				iSelectedAction = ACTION_3;

			}
			// Fire on a chip starts its move into the bet area (PUTTING_CHIP); fire on Clear bet
			// resets the bet to the blind or raise and slides the left column out.
			if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isActionGeneratedByKey(12, keyCode) )
			{
				if ( iSelectedAction >= ACTION_CH50 && iSelectedAction <= ACTION_CH1 )
				{
					prepareChipMove();

				}

				if ( iSelectedAction == ACTION_M1 )
				{

					if ( PlayerInfo.bPokerTutorial3 )
					{

						Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_3_TOUCH"));

					}

					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
					{
						iPlayerBet = Game.iRaise;
					}
					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
					{
						iPlayerBet = Game.iBlind;

					}
					mode = MODE_HIDING_BTNS;

				}
			}

		}
		else
		{

			// With a short stack the extra step skips the middle button, so up and down go
			// straight between Fold and Call or Check.
			if ( Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode) || Keys.isActionGeneratedByKey(9, keyCode) )
			{

				iSelectedAction++;

				if ( Game.players[0].iChips <= Game.iBetPerPlayer - Game.players[0].iActualBet )
				{
					iSelectedAction++;
				}

				if ( iSelectedAction > ACTION_4 )
				{

					iSelectedAction = ACTION_2;
				}
			}

			if ( Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode) || Keys.isActionGeneratedByKey(15, keyCode) )
			{
				iSelectedAction--;

				if ( Game.players[0].iChips <= Game.iBetPerPlayer - Game.players[0].iActualBet )
				{
					iSelectedAction--;
				}

				if ( iSelectedAction < ACTION_2 )
				{
					iSelectedAction = ACTION_4;
				}
			}

			if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING )
			{
				if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isActionGeneratedByKey(12, keyCode) )
				{


					// Fold ends the turn. Bet or Raise opens the bet panel with the floor bet and
					// OK focused. Check needs no Game call when the bets match, while Call goes
					// through Game.checkOrCall.
					switch ( iSelectedAction )
					{

						case ACTION_2:
							Game.fold(0);
							mode = MODE_HIDING_BTNS;
							break;

						case ACTION_3:
							if ( Game.compareBets() )
							{
								iPlayerBet = Game.iBlind;
								Game.players[0].iPlayerAction = PokerPlayer.ACTION_BETTING;
								iSelectedAction = ACTION_2;

							}
							else
							{

								iPlayerBet = Game.iRaise;
								Game.players[0].iPlayerAction = PokerPlayer.ACTION_RAISING;
								iSelectedAction = ACTION_2;

							}

							break;

						case ACTION_4:
							if ( Game.compareBets() )
							{

								mode = MODE_HIDING_BTNS;

							}
							else
							{

								Game.checkOrCall(0);

								mode = MODE_HIDING_BTNS;
							}

							break;

						default:

							break;

					}
				}

			}
			else
			{

				// In the bet panel, left or right jumps to the CH1 chip.
				if ( (Keys.isActionGeneratedByKey(Keys.ACTION_LEFT, keyCode) || Keys.isActionGeneratedByKey(Keys.ACTION_RIGHT, keyCode)) )
				{
					iSelectedAction = ACTION_CH1;
				}
				else
				{

					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
					{

						if ( (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isActionGeneratedByKey(12, keyCode)) )
						{

							// A bet the stack can't cover goes all in.
							if ( iSelectedAction == ACTION_2 && iPlayerBet > Game.players[0].iChips )
							{
								iSelectedAction = ACTION_4;
							}

							// OK in BETTING moves the whole composed bet from the stack to the pot
							// and raises the bet per player by it. It also records a new highest
							// wager and makes the bet the current raise; an emptied stack is
							// marked all in.
							if ( iSelectedAction == ACTION_2 )
							{

								Game.players[0].removeChips(iPlayerBet);
								Game.addToPot(iPlayerBet);
								Game.bRaise = true;
								Game.iBetPerPlayer += iPlayerBet;
								Game.players[0].addBet(iPlayerBet);
								if ( iPlayerBet > PlayerInfo.iPokerHighestWager )
								{
									PlayerInfo.iPokerHighestWager = iPlayerBet;
								}
								Game.iRaise = iPlayerBet;

								if ( Game.players[0].iChips == 0 )
								{
									Game.players[0].bAllIn = true;
								}
								mode = MODE_HIDING_BTNS;
							}
							if ( iSelectedAction == ACTION_4 )
							{
								Game.AllIn(0);

								mode = MODE_HIDING_BTNS;
							}
							// Back with a bet above the blind slides the left column out, and
							// HIDING_BTNS then returns to the action panel; at the blind it
							// switches back at once.
							if ( iSelectedAction == ACTION_3 )
							{

								if ( iPlayerBet > Game.iBlind )
								{
									mode = MODE_HIDING_BTNS;
								}
								else
								{
									Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;

								}

							}

						}

					}

					if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
						if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isActionGeneratedByKey(12, keyCode) )
						{

							// A raise the stack can't cover goes all in.
							if ( iSelectedAction == ACTION_2
									&& iPlayerBet + (Game.iBetPerPlayer - Game.players[0].iActualBet) > Game.players[0].iChips )
							{
								iSelectedAction = ACTION_4;
							}

							// OK in RAISING pays the raise plus the amount still owed. With a bet
							// per player of 40, 20 already in and a raise of 40, the human pays
							// 60, the bet per player becomes 80 and Game.iRaise grows by 40.
							if ( iSelectedAction == ACTION_2 )
							{

								Game.players[0].removeChips(iPlayerBet
										+ (Game.iBetPerPlayer - Game.players[0].iActualBet));
								Game.addToPot(iPlayerBet
										+ (Game.iBetPerPlayer - Game.players[0].iActualBet));

								Game.bRaise = true;
								Game.players[0].addBet(iPlayerBet
										+ (Game.iBetPerPlayer - Game.players[0].iActualBet));
								if ( (Game.players[0].iActualBet - Game.players[0].iLastBet) > PlayerInfo.iPokerHighestWager )
								{
									PlayerInfo.iPokerHighestWager = (Game.players[0].iActualBet - Game.players[0].iLastBet);
								}

								Game.iBetPerPlayer += iPlayerBet;
								Game.iRaise += iPlayerBet;

								if ( Game.players[0].iChips == 0 )
								{
									Game.players[0].bAllIn = true;
								}

								mode = MODE_HIDING_BTNS;
							}

							if ( iSelectedAction == ACTION_4 )
							{

								Game.AllIn(0);
								mode = MODE_HIDING_BTNS;

							}

							if ( iSelectedAction == ACTION_3 )
							{
								if ( iPlayerBet > Game.iRaise )
								{
									mode = MODE_HIDING_BTNS;
								}
								else
								{
									Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;

								}

							}

						}

				}

			}

		}

	}

	/**
	 * Enters PUTTING_CHIP for one tick and normally returns to the current mode. While the bet
	 * still sits at its floor, the return target becomes SHOWING_BTNS instead, so the left column
	 * with Clear bet slides in once the first chip lands.
	 */
	public void prepareChipMove()
	{
		old_mode = mode;
		mode = MODE_PUTTING_CHIP;
		if ( iPlayerBet == Game.iRaise && Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING )
		{
			old_mode = MODE_SHOWING_BTNS;
		}
		if ( iPlayerBet == Game.iBlind && Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
		{
			old_mode = MODE_SHOWING_BTNS;
		}
	}

	/**
	 * Passes the turn on after the human's action. It resets the human to SETTING, evaluates hands
	 * at the start of a street, and then opens the next street if bets match after five or more
	 * turns or else moves to the next seat. Finally it highlights the current seat.
	 */
	public void continuePlaying()
	{
		Game.players[0].iPlayerAction = PokerPlayer.ACTION_SETTING;
		mode = MODE_PLAYING;
		Game.players[0].active = false;
		canvas.repaint();
		canvas.serviceRepaints();

		if ( step == 0 )
		{

			Game.checkPlayersHands();
		}

		if ( Game.compareBets() && step >= 5 )
		{

			nextGameMode();

		}
		else
		{

			nextPlayer();
		}

		for ( int i = 0; i < Game.players.length; i++ )
		{

			if ( actualPlayer != i )
			{
				Game.players[i].active = false;
			}
			else
			{
				Game.players[i].active = true;

			}

		}

		mode = MODE_PLAYING;

	}

	/**
	 * Marks every hole and table card as dealt and jumps straight to blind posting; like loadGame,
	 * it indexes five seats.
	 */
	public void skipCardDistribution()
	{
		for ( int i = 0; i < 5; i++ )
		{
			Game.players[i].cards[0].setDistrib(true);
			Game.players[i].cards[1].setDistrib(true);
			Game.tableCards[i].setDistrib(true);
		}
		iWaitTime = 0;

		iPutBlinds = 0;
		mode = MODE_PUT_BLINDS;
		step = 0;
		iWaitTime = DEFAULT_WAIT_TIME;
		canvas.repaint();
		canvas.serviceRepaints();
	}

	/**
	 * Routes a key release. Inactive soft keys become KEY_NULL, the left soft key is replayed as
	 * KEY_NUM5_CODE, and the touch handlers call this method with that code to act on a selection.
	 * The right soft key opens the pause menu outside the menu and tutorial modes. Pending
	 * tutorial steps take the key before the mode dispatch: step 1 moves on to the step 2 dialog,
	 * step 2 to step 3, and step 3 is dismissed in the bet panel. The held-key flags are cleared
	 * afterwards.
	 */
	@Override
	public void keyReleased(int keyCode)
	{

		if ( Keys.isFKLeftCode(keyCode) )
		{
			if ( !Resources.leftFKactive )
				keyCode = Keys.KEY_NULL;
		}
		if ( Keys.isFKRightCode(keyCode) )
		{
			if ( !Resources.rightFKactive )
				keyCode = Keys.KEY_NULL;
		}

		if ( Keys.isFKLeftCode(keyCode) )
		{

			keyReleased(Keys.KEY_NUM5_CODE);

		}
		else
		{
			if ( Keys.isFKRightCode(keyCode) && mode != MODE_PAUSE && mode != MODE_MENU_TUTORIAL
					&& mode != MODE_TUTORIAL && mode != MODE_PROFILE )
			{

				invokeGameMenu();

			}
			else if ( mode == MODE_PLAYER_MOVE && PlayerInfo.bPokerTutorial3
					&& (Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING || Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING) )
			{

				if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
				{
					PlayerInfo.bPokerTutorial3 = false;

				}
			}
			else if ( mode == MODE_WELCOME && (PlayerInfo.bPokerTutorial1) )
			{

				if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
				{
					PlayerInfo.bPokerTutorial1 = false;
					Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_2_TOUCH"));

				}

			}
			else if ( mode == MODE_WELCOME && (PlayerInfo.bPokerTutorial2) )
			{

				if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
				{
					PlayerInfo.bPokerTutorial2 = false;
					Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_3_TOUCH"));

				}
			}
			else
			{

				switch ( mode )
				{

					case MODE_LOADING_RES:

						break;

					case MODE_WELCOME:
						keyPrWelcome(keyCode);
						break;

					case ScreenGamePok.MODE_PLAYING:
						break;

					case ScreenGamePok.MODE_SHOWING_BTNS:
						break;

					case ScreenGamePok.MODE_PAUSE:

						keyPrPause(keyCode);

						break;

					// Any key on the statistics screen starts the next round.
					case ScreenGamePok.MODE_STATISTICS:

						nextGameMode();

						break;

					case ScreenGamePok.MODE_GAME_OVER:
						keyPrGameOver(keyCode);
						break;

					case ScreenGamePok.MODE_PLAYER_MOVE:
						keyPrPlayerMove(keyCode);
						break;

					case ScreenGamePok.MODE_ROUND_OVER:

						keyPrRoundOver(keyCode);

						break;

					case ScreenGamePok.MODE_WIN_TABLE:
						keyPrWinTable(keyCode);
						break;

					case ScreenGamePok.MODE_TUTORIAL:

						if ( Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode) || Keys.isFKLeftCode(keyCode) )
						{
							mode = MODE_WELCOME;
						}

						break;

					case ScreenGamePok.MODE_MENU_TUTORIAL:

						if ( Keys.isFKRightCode(keyCode) )
						{
							mode = MODE_PAUSE;
							Resources.prepareDialog(MainCanvas.texts.getString("POK_TUTORIAL_3_TOUCH"));
						}
						break;

					case ScreenGamePok.MODE_PROFILE:

						keyPressedProfile(keyCode);

						break;

					default:
						break;

				}
			}

			bPlusPressed = false;
			bMinusPressed = false;
			iKeyPressedDelay = 0;
		}
	}

	/**
	 * Drags scroll the instruction text while a tutorial step is pending or a tutorial or profile
	 * view is open.
	 */
	public void pointerDragged(int x, int y)
	{

		if ( PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2 || PlayerInfo.bPokerTutorial3 )
		{
			Resources.pointerDraggedInstructions(x, y);
		}

		switch ( mode )
		{
			case MODE_MENU_TUTORIAL:

			case ScreenGamePok.MODE_TUTORIAL:

			case ScreenGamePok.MODE_PROFILE:
				Resources.pointerDraggedInstructions(x, y);
				break;

		}
	}

	/**
	 * Routes taps by mode. A mode acts on a tap only when Resources.gameFnTouch returns false for
	 * that point. In statistics, game over and the win table, that call is the whole handling. A
	 * tap in ROUND_OVER acts like the fire key. While a tutorial step is pending, a tap outside
	 * those areas also goes to the instruction dialog.
	 */
	public void pointerPressed(int x, int y)
	{
		Resources.fnTouch = false;

		if ( (PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2 || PlayerInfo.bPokerTutorial3)
				&& Resources.gameFnTouch(x, y) == false )
		{
			Resources.pointerPressedInstructions(x, y);
		}

		switch ( mode )
		{

			case ScreenGamePok.MODE_PLAYER_MOVE:

				playerMoveTouch(x, y);

				break;

			case ScreenGamePok.MODE_ROUND_OVER:

				if ( Resources.gameFnTouch(x, y) == false )
				{
					keyReleased(Keys.KEY_NUM5_CODE);
				}
				break;

			case ScreenGamePok.MODE_PAUSE:

				if ( Resources.gameFnTouch(x, y) == false )
				{
					Resources.gameMenuTouch(x, y);
				}
				break;

			case ScreenGamePok.MODE_STATISTICS:

				Resources.gameFnTouch(x, y);
				break;

			case ScreenGamePok.MODE_GAME_OVER:

				Resources.gameFnTouch(x, y);
				break;

			case ScreenGamePok.MODE_WIN_TABLE:

				Resources.gameFnTouch(x, y);
				break;

			case MODE_MENU_TUTORIAL:

			case ScreenGamePok.MODE_TUTORIAL:

			case ScreenGamePok.MODE_PROFILE:

				if ( Resources.gameFnTouch(x, y) == false )
				{
					Resources.pointerPressedInstructions(x, y);
				}


				break;

			case ScreenGamePok.MODE_WELCOME:
				if ( !PlayerInfo.bPokerTutorial1 && !PlayerInfo.bPokerTutorial2
						&& !PlayerInfo.bPokerTutorial3 )
				{
					Resources.gameFnTouch(x, y);
				}

				break;

			default:
				break;

		}

	}

	/**
	 * Maps a tap during the human's move to a selection and fires it through keyReleased;
	 * getBtnTouch returns -9999 when no button is hit. A right-column button counts only if
	 * Resources.isBtnShown[btn + 2] is set. In the bet panel, Clear bet is checked in
	 * isBtnLeftShown. A tap on the chip holder picks row r as action -r - 3, so row 0 is CH1 and
	 * row 4 is CH50.
	 */
	public void playerMoveTouch(int x, int y)
	{
		if ( Resources.gameFnTouch(x, y) == false )
		{
			int btn = Resources.getBtnTouch(x, y);
			if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_SETTING )
			{

				if ( btn != -9999 )
				{

					if ( btn > -1 )
					{
						if ( Resources.isBtnShown[btn + 2] )
						{
							iSelectedAction = btn;
							keyReleased(Keys.KEY_NUM5_CODE);
						}
					}
				}

			}
			else if ( Game.players[0].iPlayerAction == PokerPlayer.ACTION_RAISING
					|| Game.players[0].iPlayerAction == PokerPlayer.ACTION_BETTING )
			{
				if ( btn != -9999 )
				{

					if ( btn > -1 )
					{
						if ( Resources.isBtnShown[btn + 2] )
						{
							iSelectedAction = btn;
							keyReleased(Keys.KEY_NUM5_CODE);
						}
					}
					else if ( btn < 0 )
					{
						if ( Resources.isBtnLeftShown[btn + 2] )
						{
							iSelectedAction = btn;
							keyReleased(Keys.KEY_NUM5_CODE);
						}
					}
				}
				else
				{
					if ( isChipsTouch(x, y) )
					{

						iSelectedAction = -(getChipsTouch(x, y)) - 3;
						keyReleased(Keys.KEY_NUM5_CODE);
					}
				}
			}
		}

	}

	/**
	 * Splits the holder's height into five equal rows. With iHolderH 200 each row is 40 pixels,
	 * and a tap 130 pixels below the holder's top falls in row 3, the 25 chip.
	 */
	public int getChipsTouch(int x, int y)
	{
		int iHolderPart = Resources.iHolderH / 5;
		int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH
				- (Resources.iHolderW / 6);

		return (y - iHolderY) / iHolderPart;

	}

	/**
	 * Hit test for the chip holder with inclusive edges; its position (x 2, just above the lower
	 * bar) must match the one used in paintTable.
	 */
	public boolean isChipsTouch(int x, int y)
	{
		boolean result = false;
		int iHolderX = 2;
		int iHolderY = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH
				- (Resources.iHolderW / 6);

		if ( x >= iHolderX && x <= iHolderX + Resources.iHolderW )
			if ( y >= iHolderY && y <= iHolderY + Resources.iHolderH )
			{
				result = true;
			}
		return result;
	}

	/**
	 * Releasing the pointer also stops any held plus or minus repeat.
	 */
	@Override
	public void pointerReleased(int x, int y)
	{

		if ( PlayerInfo.bPokerTutorial1 || PlayerInfo.bPokerTutorial2 || PlayerInfo.bPokerTutorial3 )
		{
			Resources.pointerReleasedInstructions(x, y);
		}

		switch ( mode )
		{

			case MODE_MENU_TUTORIAL:
			case ScreenGamePok.MODE_TUTORIAL:
			case ScreenGamePok.MODE_PROFILE:
				Resources.pointerReleasedInstructions(x, y);
				break;
		}
		bPlusPressed = false;
		bMinusPressed = false;
		iKeyPressedDelay = 0;

	}

	/**
	 * Frees the assets loaded in loadgraphics plus the poker and shared game resources; keyPrPause
	 * calls it before switching to the menu.
	 */
	public void afterHide()
	{
		Resources.freeImages(new int[]
		{ Resources.IMG_DOTTED, Resources.IMG_MNU_HAND, });
		Resources.freeSprites(new int[]
		{ Resources.SPR_BUTTON_SELECTED, Resources.SPR_BUTTON_UNSELECTED, Resources.SPR_LUCK_STAR, Resources.SPR_STARS });
		Resources.freeGFont(Resources.GFONT_GAME_RED);
		imgLuck = null;

		Resources.freeGamePokResources();
		Resources.freeAllGamesResources();
		System.gc();

	}

	/**
	 * Music restarts ten update ticks after the screen appears.
	 */
	public void beforeShow()
	{
		MainCanvas.soundManager.Stop();
		startMusic = 10;
	}

	public void beforeInterruption()
	{

	}

	/**
	 * After an interruption the music countdown restarts if sound is on, and the pause menu opens
	 * when the current mode allows it.
	 */
	public void afterInterruption()
	{
		if ( MainCanvas.soundManager.IsSoundOn() )
		{
			startMusic = 10;
		}

		invokeGameMenu();

	}
}
