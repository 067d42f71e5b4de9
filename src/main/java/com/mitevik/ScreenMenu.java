/*
 * Runs the menu screen as a state machine over the MODE_ constants. setStatus builds the buttons,
 * dialog or text for one mode, update animates them every tick, paint draws the current mode, and
 * the key and pointer handlers move a selector or change mode. A mode change happens in two
 * phases: a handler calls setNextStatus, which slides the soft-key icons out, and updateIcons
 * calls setStatus with the stored next mode once they are off screen, which slides them back in.
 * All geometry lives in the shared rectItems array, indexed by COMP_ID_ constants and sized from
 * sprite frames and the screen size. Touches become simulated key presses, so touch and keys share
 * one path. Starting a game releases the menu resources and hands control to a new game screen
 * through MainCanvas's static fields.
 */
package com.mitevik;

import com.mitevik.bj.ScreenGameBJ;
import com.mitevik.pok.ScreenGamePok;
import com.mitevik.rul.ScreenGameRul;
import com.mitevik.slot.ScreenGameSlot;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Implements the IScreen lifecycle, update, paint and input methods. One instance serves every
 * menu mode. gameType and gameMode are static, so they outlive an instance when a game screen
 * replaces it.
 */
public class ScreenMenu implements IScreen
{
	/**
	 * Values of status and statusNext. setStatus, update, paint, keyReleasedHandler and
	 * isComponentInStatus each switch on them, so a new mode needs a case in each.
	 */
	public static final int MODE_CHOOSE_GAME		= 0;	
	public static final int MODE_REALLYQUIT			= 1;	
	public static final int MODE_CHOOSE_GAMEMODE	= 2;
	public static final int MODE_GAMEMENU			= 3;	
	public static final int MODE_REALLYDELETE		= 4;
	public static final int MODE_HELP				= 5;
	public static final int MODE_SCORE				= 6;	
	public static final int MODE_ABOUT				= 7;
	public static final int MODE_GAMERESULT			= 8;	
	public static final int MODE_OUTRO				= 9;
	public static final int MODE_MAINMENU			= 10;	
	public static final int MODE_INSTRUCTIONS		= 11;
	public static final int MODE_OPTIONS			= 12;	
	public static final int MODE_PROMPT			     = 13;	
	public static final int MODE_PROFILE			= 14;	

	/**
	 * Mode the options screen returns to on the right soft key. It is assigned only here, so it is
	 * always MODE_MAINMENU.
	 */
	private static int		optionsBackStatus	= MODE_MAINMENU;

	/**
	 * Game mode values; keyReleasedGameMode stores the matching literals 0 and 1 into gameMode.
	 */
	public static final int GAMEMODE1					= 0;	
	public static final int GAMEMODE2					= 1;
	private MainCanvas mainCanvas;
	
	/**
	 * Horizontal speed of the sliding buttons or dialog, in pixels per tick. 0 means idle and the
	 * sign gives the direction. Key handlers set it to -1 or 1 to start a slide, updateButtons and
	 * updateDialog speed it up, and setStatus zeroes it.
	 */
	private int				menuVelocityX;
	/**
	 * Speed of the two soft-key icons. A positive value slides them onto the screen. A negative
	 * value slides them off, and reaching the parked position makes updateIcons call
	 * setStatus(statusNext).
	 */
	private int				fkVelocityX;	
	private int				status;
	/**
	 * Mode that setStatus applies once the soft-key icons finish sliding out; only setNextStatus
	 * writes it.
	 */
	private int				statusNext;	
	/**
	 * Countdown before the outro quits, reduced by lastRunLength each tick.
	 */
	private long			statusDelay;

	/**
	 * While true, paint shows only the pause dialog, update does nothing, and keyReleased handles
	 * only the left soft key, which clears the flag.
	 */
	private boolean			appPaused;

	/**
	 * Indexes into rectItems. The ids are not declared in numeric order, and TOTAL_COMP_IDS must
	 * stay one above the largest id, 22, so that every id fits the array.
	 */
	private static final int COMP_ID_LEFTFK					= 0;
	private static final int COMP_ID_RIGHTFK					= 1;
	private static final int COMP_ID_PLAY						= 2;
	private static final int COMP_ID_HELP						= 3;
	private static final int COMP_ID_ABOUT						= 4;
	private static final int COMP_ID_MOREGAMES					= 5;
	private static final int COMP_ID_GAMETYPE1					= 6;
	private static final int COMP_ID_GAMETYPE2					= 7;
	private static final int COMP_ID_GAMETYPE3					= 8;
	private static final int COMP_ID_GAMETYPE4					= 9;
	private static final int COMP_ID_GAMEMODE1					= 10;
	private static final int COMP_ID_GAMEMODE2					= 11;
	private static final int COMP_ID_CONTINUE					= 12;
	private static final int COMP_ID_NEWGAME					= 13;
	private static final int COMP_ID_SCORE						= 14;
	private static final int COMP_ID_INSTRUCTIONS							= 15;
	private static final int COMP_ID_MUSIC						= 16;
	private static final int COMP_ID_SOUND						= 17;
	private static final int COMP_ID_LOGO						= 18;
	private static final int COMP_ID_25LINE                     = 21;
	private static final int COMP_ID_PROFILE                     = 22;

	private static final int COMP_ID_1LINE                     = 19;
	private static final int COMP_ID_9LINE                     = 20;
	private static final int TOTAL_COMP_IDS						= 23;
	/**
	 * Component the keyboard selector is on. The key handlers route on it, and pointerPressed
	 * moves it to the touched button.
	 */
	private int selectorCompId;
	/**
	 * Component last hit by pointerPressed. pointerDragged and pointerReleased use it to cancel or
	 * fire the simulated key. It starts at 0, the left soft key.
	 */
	private int selectedCompId;

	/**
	 * Dialog frame for question, text and result modes. calculateDialogSize builds it and
	 * updateDialog widens and slides it.
	 */
	private Rectangle rectDialog;
	/**
	 * Text box inside the dialog for help, instructions, scores and about. It has its final width
	 * from the start, and drawing is clipped to the dialog while the dialog is still growing.
	 */
	private Rectangle rectText;

	/**
	 * Set to -1 by the constructor and decremented in update only while it is above zero.
	 */
	public static int     runsToSoundStartAfterInterruption;
	
	/**
	 * Blink timer in the units of lastRunLength. It counts from BLINKDURATION down through zero to
	 * -BLINKDURATION, then wraps back up; see updateBlink.
	 */
	private int synchro;
	/**
	 * Gates the blink in updateBlink; calculatePositionsGameResult clears it.
	 */
	private boolean isRecord;

	/**
	 * Overlap of rectText and rectDialog, recomputed by paintDialogHelp on every paint.
	 */
	Rectangle intersect;
														
	/**
	 * Pending scroll amount from pointer drags in the text modes, positive scrolling down.
	 * updateText applies it and decays it, and pointerPressed clears it.
	 */
	private int textDsp;

	/**
	 * Final button width in sprite frames. beforeShow raises it to 10 on some screen widths, and
	 * because it is static it never drops back to 6 for later menus.
	 */
	private static int buttonFramesCount	= 6;
	/**
	 * Pixel width that the current buttons or dialog grow toward. Each layout method sets it for
	 * its own mode.
	 */
	private static int widthFinal;
	/**
	 * Vertical centre for button stacks and dialogs, lying between the title image and the bottom
	 * soft-key row; calculatePositions sets it.
	 */
	private static int centerPosY;
	/**
	 * Border thickness of the scroll bar: 2 px at a 240 px wide screen, scaled with the width and
	 * never below 1.
	 */
	private static int lineWidth;
	/**
	 * Gap between stacked buttons: 2 px per 320 px of screen height.
	 */
	private static int buttonsGap;
	/**
	 * Inner padding of dialog text: 8 px per 240 px of screen width.
	 */
	private static int textMargin;
	/**
	 * Wrapped text of the text modes. It uses the system font or the main bitmap font, depending
	 * on Resources.sysFont.
	 */
	private PreparedText preparedText;

	/**
	 * Values of gameType. startGame, the game menu layout and the instructions text choose by
	 * them.
	 */
	public static final int GAMETYPE1		= 0;
	public static final int GAMETYPE2		= 1;
	public static final int GAMETYPE3		= 2;
	public static final int GAMETYPE4		= 3;

	/**
	 * Length of each blink phase in updateBlink.
	 */
	private static final int BLINKDURATION				= 300;

	private int scoreValue;
	private String[]	scores				= new String[10];
	private String[]	names				= new String[10];
	
	/**
	 * Cleared by the first update call.
	 */
	private boolean bFirst = true;

	
	/**
	 * Chosen game and mode. They are static so they survive when a game screen replaces this menu
	 * and a new menu is built later.
	 */
	private static int gameType;
	private static int gameMode;
	
	/**
	 * Arguments of 0 leave gameType and gameMode unchanged, so passing GAMETYPE1 (0) keeps the
	 * previous game type. The selector starts on continue for the game menu and on play for the
	 * main menu; for any other start mode it stays at its default 0. The start mode is laid out
	 * only later, when beforeShow calls setStatus.
	 */
	public ScreenMenu(MainCanvas mainCanvas, int startStatus, int typeOfGame, int gameModeIn, int score)
	{
		mainCanvas.paintPaused = true;
		System.out.println(mainCanvas.paintPaused);
		runsToSoundStartAfterInterruption = -1;
		appPaused = false;
		this.mainCanvas = mainCanvas;
		if (typeOfGame != 0)
		{
			gameType = typeOfGame;
		}
		if (gameModeIn != 0)
		{
			gameMode = gameModeIn;
		}
		status = startStatus;
		scoreValue = score;
		textDsp = 0;
		if( startStatus == MODE_GAMEMENU )	selectorCompId = COMP_ID_CONTINUE;
		else
		if( startStatus == MODE_MAINMENU )	selectorCompId = COMP_ID_PLAY;
	}

	/**
	 * Must run before the screen is used. It loads the menu images and sprites, computes the base
	 * positions, and then lays out the start mode. calculatePositions has to come before
	 * setStatus, because setStatus reads rectItems[COMP_ID_LEFTFK] and the layout methods read
	 * centerPosY, buttonsGap and preparedText.
	 */
	public void beforeShow()
	{
		// On these screen widths the buttons grow to 10 frames instead of 6.
		if (MainCanvas.WIDTH == 720 || MainCanvas.WIDTH == 800 || MainCanvas.WIDTH == 600 || MainCanvas.WIDTH == 640 || MainCanvas.WIDTH == 900)
		{
			buttonFramesCount = 10; 
		}
		mainCanvas.isInterrupted();
		Resources.loadImages(new int[] { Resources.IMG_MNU_BG, Resources.IMG_MNU_BGTITLE, Resources.IMG_MNU_HAND, Resources.IMG_365_LOGOMINI, Resources.IMG_365_LOGO });
		Resources.loadSprites(new int[] { Resources.SPR_MNU_DIALOG, Resources.SPR_MNU_BUTTON, Resources.SPR_MNU_ICONS, Resources.SPR_MNU_ARROWUPDOWN } );
		// The bitmap font is needed only when the system font is not used.
		if(!Resources.sysFont) Resources.loadGFont(Resources.GFONT_MAIN);
		calculatePositions();
		menuVelocityX = 0;
		Resources.prepareGameover();
		Resources.prepareNoMoney();
		setStatus(status);
		// Saved state is restored only after the layout is ready, and only when the record store
		// can load it.
		if(State.canLoadGame(State.RS_LOADSAVE))
			MainCanvas.state.loadGame(State.RS_LOADSAVE);
		// After an interruption the music is left as it is. On a normal show all playback is
		// stopped and the music restarts only if the music setting is on.
		if (!mainCanvas.isInterrupted())
		{
            MainCanvas.soundManager.Stop();
			if (MainCanvas.soundManager.IsMusicOn())
			{
				Resources.playMusic();
			}
		}
	}
	
	
	private void pauseApp(){}
	
	/**
	 * Frees every loaded resource, so beforeShow must run again before this screen can be shown
	 * next.
	 */
	public void afterHide()
	{
		Resources.freeAllResources();
		MainCanvas.soundManager.Stop();
	}

	
	public void beforeInterruption()
	{
	}

	
	/**
	 * Restarts the music after an interruption when the sound setting, not the music setting, is
	 * on.
	 */
	public void afterInterruption()
	{
		if (MainCanvas.soundManager.IsSoundOn())
		{
			MainCanvas.soundManager.Stop();
			Resources.playMusic();
		}
	}

	/**
	 * Returns -1 for every input. calculatePositionsGameMenu therefore always takes its -1 branch,
	 * and the continue button never gets a rectangle.
	 */
	public static int getRMSConnectId(int gameType, int gameMode)
	{	

		return -1;
	}

	/**
	 * Starts the exit slide: the icons move out by a quarter of the left icon's width per tick,
	 * and updateIcons calls setStatus(newStatus) once they are off screen. Callers set
	 * menuVelocityX themselves so the content slides away at the same time. For example, an icon
	 * width of 32 gives -8 px per tick.
	 */
	private void setNextStatus(int newStatus)
	{
		fkVelocityX = -(rectItems[COMP_ID_LEFTFK].width >> 2);
		statusNext = newStatus;
	}

	/**
	 * Switches mode at once: it starts the icons sliding back in, stops any content slide, and
	 * builds the layout and labels of the new mode. MODE_PROFILE has no case here, so entering it
	 * through this method would keep the previous layout.
	 */
	private void setStatus(int newStatus)
	{
		status = newStatus;
		// A quarter of the icon width per tick; the positive sign makes updateIcons slide the
		// icons in.
		fkVelocityX = rectItems[COMP_ID_LEFTFK].width >> 2;
		menuVelocityX = 0;
		switch (status)
		{
		case MODE_CHOOSE_GAME:
			calculatePositionsGameType();
			break;
		case MODE_REALLYQUIT:
			// A 176 px wide screen gets a 5 by 2 frame quit dialog; every other width gets 8 by 3.
			if (MainCanvas.WIDTH == 176)
			{
				calculateDialogSize(5, 2);
			}
			else
			{
				calculateDialogSize(8, 3);
			}
			text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_REALY_QUIT);
			// An empty text2 makes paintDialogQuestion draw text1 alone and centred when the
			// bitmap font is used.
			text2 = "";
			break;
		case MODE_CHOOSE_GAMEMODE:
			calculatePositionsGameMode();
			break;
		case MODE_GAMEMENU:
			calculatePositionsGameMenu();
			break;
		case MODE_REALLYDELETE:
			calculateDialogSize(Resolution.DialogDeleteCols, Resolution.DialogDeleteRows);
			text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_REALY_DELETE);
			text2 = "";
			break;
		case MODE_HELP:
			calculatePositionsHelp();
			break;
		case MODE_SCORE:
			calculatePositionsScores();
			break;
		case MODE_ABOUT:
			calculatePositionsAbout();
			break;
		case MODE_GAMERESULT:
			calculatePositionsGameResult();
			break;
		case MODE_OUTRO:
			calculatePositionsOutro();
			break;
		case MODE_MAINMENU:
			calculatePositionsMainMenu();
			break;
		case MODE_INSTRUCTIONS:
			calculatePositionsInstructions();
			break;
		case MODE_OPTIONS:
			calculatePositionsOptions();
			break;
		case MODE_PROMPT:
			// The prompt text is split at its first and last newline. text1 is the part before the
			// first newline, text2 runs from the first newline to the last, and text3 from the
			// last newline to the end. For example, "A\nB\nC" gives "A", "\nB" and "\nC", so text2
			// and text3 keep a leading newline. The text needs at least one newline, since
			// substring fails on an index of -1.
			calculateDialogSize(Resolution.DialogDeleteCols, 4);
			String tempStr = Resources.resTexts[0].getHashedString(Resources.TEXT_PROMPT);
			text1 = tempStr.substring(0,tempStr.indexOf('\n'));
			text2 = tempStr.substring(tempStr.indexOf('\n'),tempStr.lastIndexOf('\n'));
			text3 = tempStr.substring(tempStr.lastIndexOf('\n'));			
			break;
		}
		System.gc();
	}


	/**
	 * Bounds of every component, indexed by COMP_ID_. A null entry means the component is absent
	 * from the current layout. Rectangles from earlier modes stay in the array, which is why
	 * isComponentInStatus filters them by mode.
	 */
	private Rectangle[]	rectItems			= new Rectangle[TOTAL_COMP_IDS];
	/**
	 * Labels of the current mode's buttons or dialog, reassigned by each layout method. Their
	 * meaning depends on status: text1 is the first button label, the dialog question, or the
	 * application name on the about screen.
	 */
	private String		text1;
	private String		text2;
	private String		text3;
	private String		text4;
	private String		text5;

	/**
	 * Computes the size-dependent spacing, the vertical centre and the parked off-screen positions
	 * of both soft-key icons, and creates preparedText. For a 240x320 screen this gives buttonsGap
	 * 2, lineWidth 2 and textMargin 8. With an icon sprite 30 px tall and a 60 px title,
	 * iconsHeight is 32 and centerPosY = (320-32-60)/2 + 60 + 2 = 176. Resources.tr calls mark
	 * progress between the steps.
	 */
	private void calculatePositions()//this metod is calles in the begining
	{
		Resources.tr("calc 1");
		buttonsGap = MainCanvas.HEIGHT * 2 / 320;
		lineWidth = MainCanvas.WIDTH * 2 / 240;
		textMargin = (MainCanvas.WIDTH * 8 / 240);
		Resources.tr("calc 2");
		// The width scaling gives 0 below 120 px, so the border is kept at least 1 px thick.
		if (lineWidth < 1)
		{
			lineWidth = 1;
		}
		int iconsWidth = Resources.resSprs[Resources.SPR_MNU_ICONS].getWidth() + buttonsGap;
		Resources.tr("calc 2.5");
		int iconsHeight = Resources.resSprs[Resources.SPR_MNU_ICONS].getHeight() + buttonsGap;
		Resources.tr("calc 2.6");
		int titleHeight = Resources.resImgs[Resources.IMG_MNU_BGTITLE].getHeight();
		Resources.tr("calc 2.7");
		// Centres content in the band between the title and the soft-key row, then shifts it down
		// by one gap.
		centerPosY = (MainCanvas.HEIGHT - iconsHeight - titleHeight) / 2 + titleHeight + buttonsGap;
		Resources.tr("calc 3");
		//prepare icons
		rectItems[COMP_ID_LEFTFK] = new Rectangle(iconsWidth * -3 / 2, MainCanvas.HEIGHT - iconsHeight, iconsWidth, iconsHeight);
		rectItems[COMP_ID_RIGHTFK] = new Rectangle(MainCanvas.WIDTH + (iconsWidth >> 1), MainCanvas.HEIGHT - iconsHeight, iconsWidth, iconsHeight);
		// With sysFont the text uses the default system font in a fixed colour; otherwise the main
		// bitmap font is loaded and used.
		if(Resources.sysFont){
			preparedText = new PreparedText(Font.getDefaultFont());
			preparedText.setFontColor(16777215);
		} else {
			Resources.loadGFont(Resources.GFONT_MAIN);
			preparedText = new PreparedText(Resources.resGFonts[Resources.GFONT_MAIN]);
		} 
		Resources.tr("calc 4");
	}

	/**
	 * Lays out three or four buttons centred on centerPosY. Each starts 1.5 frames wide so that
	 * updateButtons can widen it to widthFinal. The more-games button is added only when the
	 * buy-setup property lists "menu" and the URL property exists. A property read that throws
	 * counts as missing.
	 */
	private void calculatePositionsMainMenu()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();//buton size
		int itemCurrentWidth = Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth() * 3 / 2;
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();
		int posX = (MainCanvas.WIDTH - itemCurrentWidth) >> 1;
		
		// RUNTIME CHECK
		String link = null, buysetup=null;
		try{ link = X.singleton.getAppProperty("C2M-URL"); } catch(Exception e){}
		try{ buysetup = X.singleton.getAppProperty("C2M-BuySetup"); } catch(Exception e){}
		
		if(containParam(buysetup, "menu") && link != null){
			// BUTTONS WITH MOREGAMES
			int buttonTopPos = centerPosY - ((itemHeight * 2) + (3 * buttonsGap >> 1));
			rectItems[COMP_ID_PLAY] = new Rectangle(posX,buttonTopPos, itemCurrentWidth, itemHeight);
			buttonTopPos += (itemHeight + buttonsGap);
			rectItems[COMP_ID_HELP] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
			buttonTopPos += (itemHeight + buttonsGap);
			rectItems[COMP_ID_ABOUT] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
			buttonTopPos += (itemHeight + buttonsGap);
			rectItems[COMP_ID_MOREGAMES] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
		}else{
			// STANDARD BUTTONS			
			int buttonTopPos = centerPosY - (3 * itemHeight >> 1 ) - buttonsGap;
			rectItems[COMP_ID_PLAY] = new Rectangle(posX,buttonTopPos, itemCurrentWidth, itemHeight);
			buttonTopPos += (itemHeight + buttonsGap);
			rectItems[COMP_ID_HELP] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
			buttonTopPos += (itemHeight + buttonsGap);
			rectItems[COMP_ID_ABOUT] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
			// Cleared so that painting, navigation and hit tests skip the more-games button.
			rectItems[COMP_ID_MOREGAMES] = null;
		}
		text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_PLAY);
		text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_HELP);
		text3 = Resources.resTexts[0].getHashedString(Resources.TEXT_ABOUT);
		text4 = Resources.resTexts[0].getHashedString(Resources.TEXT_MOREGAMES);
	}
	
	/**
	 * Reports whether any comma-separated entry of str, after trimming, starts with item; a null
	 * str gives false. For example, " exit, menu" with item "menu" fails on "exit, menu", is cut
	 * after the comma to " menu", trims to "menu" and returns true. The prefix test also accepts
	 * "menus" for "menu".
	 */
	private boolean containParam(String str, String item){
		boolean ret =  false;
		if(str != null)
		{
			do
			{
				str = str.trim();
				if(str.startsWith(item)) return true;
				int pos =  str.indexOf(",");
				if(pos < 0 )
					str = "";
				else
					str = str.substring(pos+1, str.length()); 
			}while(str != "" );
		}
		return ret;
	}

	/**
	 * Stacks the four game buttons downward from centerPosY - 2h - g, one h+g step apart, with
	 * labels text1 to text4 in the same order.
	 */
	private void calculatePositionsGameType()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();
		int itemCurrentWidth = Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth() * 3 / 2;
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();
		int posX = (MainCanvas.WIDTH - itemCurrentWidth) >> 1;
				int buttonTopPos = centerPosY - (4 * itemHeight >> 1 ) - buttonsGap;
				rectItems[COMP_ID_GAMETYPE1] = new Rectangle(posX,buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_GAMETYPE2] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_GAMETYPE3] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_GAMETYPE4] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);

		text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_TYPE1);
		text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_TYPE2);
		text3 = Resources.resTexts[0].getHashedString(Resources.TEXT_TYPE3);
		text4 = Resources.resTexts[0].getHashedString(Resources.TEXT_TYPE4);
	}

	/**
	 * Two mode buttons. Placing the top at centerPosY - h - g/2 puts the middle of the gap on
	 * centerPosY.
	 */
	private void calculatePositionsGameMode()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();
		int itemCurrentWidth = Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth() * 3 / 2;
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();
		int posX = (MainCanvas.WIDTH - itemCurrentWidth) >> 1;
		int buttonTopPos = centerPosY - itemHeight - (buttonsGap >> 1);
		rectItems[COMP_ID_GAMEMODE1] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
		buttonTopPos += (itemHeight + buttonsGap);
		rectItems[COMP_ID_GAMEMODE2] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);

		text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_MODE1NAME);
		text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_MODE2NAME);
	}

	/**
	 * For GAMETYPE4 it lays out five buttons (COMP_ID_1LINE, COMP_ID_9LINE, COMP_ID_25LINE,
	 * instructions, profile) and forces the selector onto COMP_ID_1LINE. For the other types it
	 * lays out new game, instructions and profile, and moves a selector left on continue down to
	 * new game, because continue has no rectangle.
	 */
	private void calculatePositionsGameMenu()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();
		int itemCurrentWidth = Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth() * 3 / 2;
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();
		int posX = (MainCanvas.WIDTH - itemCurrentWidth) >> 1;
		int connectId = getRMSConnectId(gameType, gameMode);
		if (connectId == -1)
		{
			// Top of a three-button stack, using the same formula as the standard main menu.
			int buttonTopPos = centerPosY - (3 * itemHeight >> 1 ) - buttonsGap;
			rectItems[COMP_ID_CONTINUE] = null;
			if( selectorCompId == COMP_ID_CONTINUE ) selectorCompId = COMP_ID_NEWGAME;
			if(gameType == GAMETYPE4){
				selectorCompId = COMP_ID_1LINE;
				// Five buttons, so the stack starts 2.5h + g above the centre.
				buttonTopPos = centerPosY - (5 * itemHeight >> 1 ) - buttonsGap;
				rectItems[COMP_ID_1LINE] = new Rectangle(posX,buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_9LINE] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_25LINE] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_INSTRUCTIONS] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_PROFILE] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_1LINE);
				text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_9LINE);
				text3 = Resources.resTexts[0].getHashedString(Resources.TEXT_25LINE);
				text4 = Resources.resTexts[0].getHashedString(Resources.TEXT_INSTRUCTIONS);
				text5 = MainCanvas.texts.getString("PROFILE");
			}else{
				rectItems[COMP_ID_NEWGAME] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_INSTRUCTIONS] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
				buttonTopPos += (itemHeight + buttonsGap);
				rectItems[COMP_ID_PROFILE] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);

				text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_CONTINUE);
				text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_NEWGAME);
				text4 = Resources.resTexts[0].getHashedString(Resources.TEXT_INSTRUCTIONS);
				text5 = MainCanvas.texts.getString("PROFILE");
			}
		}
	}

	/**
	 * Builds one help text covering all four games from localized keys, with sections separated by
	 * blank lines. It wraps the text to rectText's width and scrolls to the top. rectText is based
	 * on the final dialog width, not the current one. For example, with widthFinal 192, margin 8
	 * and a 12 px arrow sprite, x = dialog centre - 96 + 8 and width = 192 - 24 - 12 = 156.
	 */
	private void calculatePositionsHelp()
	{
		calculateDialogSize(Resolution.DialogMainCols, Resolution.DialogMainRows);
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];//initialize scroll images
		rectText = new Rectangle(rectDialog.getCenterX() - (widthFinal >> 1) + (textMargin), rectDialog.y + textMargin,
				widthFinal - (textMargin * 3) - sprArrows.getWidth(), rectDialog.height - (textMargin << 1));
		String text = "";
			text = MainCanvas.texts.getString("1");//appends first key
			text += "\n\n"+MainCanvas.texts.getString("GENERIC_TOUCH_CONTROLS")+"\n\n";
			text += MainCanvas.texts.getString("OVERDRAFT")+":\n\n";
			text += MainCanvas.texts.getString("OVERDRAFT_INST")+"\n\n";
			text += MainCanvas.texts.getString("LUCK")+"\n\n";
			text += MainCanvas.texts.getString("LUCK_INST")+"\n\n";
			text += MainCanvas.texts.getString("LUCK_CHARM_LIST")+"\n\n";
			text += MainCanvas.texts.getString("CHARMS_INST")+"\n\n";
			text += MainCanvas.texts.getString("MAX_BETS_INST")+"\n\n";
			text += MainCanvas.texts.getString("7")+"\n\n";//appends next key
			text += MainCanvas.texts.getString("INST_POK");//appends some text
			text += "\n\n"+MainCanvas.texts.getString("8")+"\n\n";
			text += MainCanvas.texts.getString("INST_BJ");
			text += "\n"+MainCanvas.texts.getString("DOUBLE_DOWN_1")+" "+MainCanvas.texts.getString("DOUBLE_DOWN_2");
			text += "\n"+MainCanvas.texts.getString("DOUBLE_DOWN_INST");
			text += "\n"+MainCanvas.texts.getString("INSURANCE");
			text += "\n"+MainCanvas.texts.getString("INSURANCE_INST")+"\n\n";
			text += MainCanvas.texts.getString("9");
			text += "\n\n"+MainCanvas.texts.getString("INST_RUL");
			text += "\n\n"+MainCanvas.texts.getString("51");
			text += "\n\n"+MainCanvas.texts.getString("INST_SLOT");
		preparedText.prepareText(text, rectText.width);
		preparedText.setTextOffsetY(0);
	}


	/**
	 * Uses the same text box as help, filled with the text for the current gameType only.
	 * GAMETYPE2 also appends its double-down and insurance paragraphs, and any other gameType
	 * leaves the text empty.
	 */
	private void calculatePositionsInstructions()
	{
		calculateDialogSize(Resolution.DialogMainCols, Resolution.DialogMainRows);
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];//initialize scroll images
		rectText = new Rectangle(rectDialog.getCenterX() - (widthFinal >> 1) + (textMargin), rectDialog.y + textMargin,
				widthFinal - (textMargin * 3) - sprArrows.getWidth(), rectDialog.height - (textMargin << 1));
		String text = "";
		switch (gameType) {
		case GAMETYPE1:
			text = MainCanvas.texts.getString("INST_POK");
			break;
		case GAMETYPE2:
			text = MainCanvas.texts.getString("INST_BJ");
			text += "\n"+MainCanvas.texts.getString("DOUBLE_DOWN_1")+" "+MainCanvas.texts.getString("DOUBLE_DOWN_2");
			text += "\n"+MainCanvas.texts.getString("DOUBLE_DOWN_INST");
			text += "\n"+MainCanvas.texts.getString("INSURANCE");
			text += "\n"+MainCanvas.texts.getString("INSURANCE_INST");
			break;
		case GAMETYPE3:
			text = MainCanvas.texts.getString("INST_RUL");
			break;
		case GAMETYPE4:
			text = MainCanvas.texts.getString("INST_SLOT");
			break;
		}
		preparedText.prepareText(text, rectText.width);
		preparedText.setTextOffsetY(0);
	}
	

	/**
	 * Sets up the same dialog and text box as help, then calls prepareScoreList and scrolls to the
	 * top.
	 */
	private void calculatePositionsScores()
	{
		calculateDialogSize(Resolution.DialogMainCols, Resolution.DialogMainRows);
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
		rectText = new Rectangle(rectDialog.getCenterX() - (widthFinal >> 1) + (textMargin), rectDialog.y + textMargin,
				widthFinal - (textMargin * 3) - sprArrows.getWidth(), rectDialog.height - (textMargin << 1));

		prepareScoreList();
		preparedText.setTextOffsetY(0);
	}

	/**
	 * Reserves the top of the dialog for the small logo, with the application name beside it. The
	 * text below is narrower than widthFinal by two margins instead of three, and shorter by two
	 * font lines. The body is built from the MIDlet version and vendor properties plus fixed
	 * contact lines, and it is upper-cased before wrapping.
	 */
	private void calculatePositionsAbout()
	{
		calculateDialogSize(Resolution.DialogMainCols, Resolution.DialogMainRows);
		Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
		Image logo = Resources.resImgs[Resources.IMG_365_LOGOMINI];
												
		rectText = new Rectangle(rectDialog.getCenterX() - (widthFinal >> 1) + (textMargin), rectDialog.y + textMargin
				+ logo.getHeight(), widthFinal - (textMargin << 1) - sprArrows.getWidth(), rectDialog.height
				- (textMargin << 1) - (preparedText.getFontHeight() << 1));
		// Logo box at the text's left edge. paintDialogAbout re-syncs its x with rectText.x on
		// every paint, because updateDialog moves rectText.
		rectItems[COMP_ID_LOGO] = new Rectangle(rectText.x, rectDialog.y + textMargin, logo.getWidth(), logo.getHeight());

		text1 = X.singleton.getAppProperty("MIDlet-Name").toUpperCase();
		String text = "Version: " + X.singleton.getAppProperty("MIDlet-Version");
		text += "\nDeveloped By: \n" + X.singleton.getAppProperty("MIDlet-Vendor");
		text += "\nVisit us at:\ngames.example";
		text += "\n\nSupport contact:\nsupport@games.example\n\u00a9 Example Studio, 2013.";
				
		preparedText.prepareText(text.toUpperCase(), rectText.width);
		preparedText.setTextOffsetY(0);
	}

	/**
	 * Sizes the result dialog, resets the blink to the start of its first phase and calls
	 * addScoreToTable.
	 */
	private void calculatePositionsGameResult()
	{
		calculateDialogSize(Resolution.DialogResultCols, Resolution.DialogResultRows);
		isRecord = false;
		synchro = BLINKDURATION;
		addScoreToTable();
	}

	/**
	 * Adds a full-width more-games button along the bottom edge only when the buy-setup property
	 * lists "exit" and the URL property exists. The quit delay is 2000 without that button and
	 * 5000 with it, counted down in update before the application quits.
	 */
	private void calculatePositionsOutro()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();//buton width
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();

		rectItems[COMP_ID_MOREGAMES] = null;

		String link = null, buysetup=null;
		try{ link = X.singleton.getAppProperty("C2M-URL"); } catch(Exception e){}
		try{ buysetup = X.singleton.getAppProperty("C2M-BuySetup"); } catch(Exception e){}
		
		// CHECK IF BUTTON OK->MORE GAMES NEEDS TO BE DISPLAYED
		if(containParam(buysetup, "exit") && link != null)	
			rectItems[COMP_ID_MOREGAMES] = new Rectangle(0, MainCanvas.HEIGHT - itemHeight, widthFinal, itemHeight);
		
		text4 = Resources.resTexts[0].getHashedString(Resources.TEXT_MOREGAMES);

		// SHORTER DELAY IF BUTTON MORE GAMES IS NOT ACTIVE
		if(rectItems[COMP_ID_MOREGAMES] == null)
			statusDelay = 2000;
		else
			statusDelay = 5000;
	}

	/**
	 * Two toggle buttons, centred like the game mode pair. Each label is its name, a space, and
	 * the on or off word for the sound manager's current setting.
	 */
	private void calculatePositionsOptions()
	{
		widthFinal = buttonFramesCount * Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();
		int itemCurrentWidth = Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth() * 3 / 2;
		int itemHeight = Resources.resSprs[Resources.SPR_MNU_BUTTON].getHeight();
		int posX = (MainCanvas.WIDTH - itemCurrentWidth) >> 1;
		int buttonTopPos = centerPosY - itemHeight - (buttonsGap >> 1);
		rectItems[COMP_ID_MUSIC] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
		buttonTopPos += (itemHeight + buttonsGap);
		rectItems[COMP_ID_SOUND] = new Rectangle(posX, buttonTopPos, itemCurrentWidth, itemHeight);
		text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_MUSIC);
		if (MainCanvas.soundManager.IsMusicOn())
		{
			text1 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_ON);
		}
		else
		{
			text1 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_OFF);
		}
		text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_SOUNDS);
		if (MainCanvas.soundManager.IsSoundOn())
		{
			text2 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_ON);
		}
		else
		{
			text2 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_OFF);
		}
	}

	/**
	 * Sets widthFinal to cols dialog frames, while the dialog itself starts two frames wide,
	 * centred horizontally, rows frames tall and centred on centerPosY. updateDialog then widens
	 * it by one frame per tick. For example, 24x24 frames with cols 8 and rows 3 give widthFinal
	 * 192, a start width of 48, a height of 72 and y = centerPosY - 36.
	 */
	private void calculateDialogSize(int cols, int rows)
	{
		widthFinal = cols * Resources.resSprs[Resources.SPR_MNU_DIALOG].getWidth();
		int dialogWidth = Resources.resSprs[Resources.SPR_MNU_DIALOG].getWidth() << 1;
		int dialogHeight = rows * Resources.resSprs[Resources.SPR_MNU_DIALOG].getHeight();
		rectDialog = new Rectangle((MainCanvas.WIDTH - dialogWidth) >> 1,
				centerPosY - (dialogHeight >> 1), dialogWidth, dialogHeight);
	}

	private void createDefaultScoreList()
	{
	}

	private void prepareScoreList()
	{
	}

	private void addScoreToTable()
	{
	}

	private int getTopScore()
	{
		return 0;
	}
	
	/**
	 * Called on every tick while the profile overlay is shown; delegates to
	 * Resources.updateInstMove.
	 */
	public void keyPrProfile(){
		Resources.updateInstMove();
	}

	/**
	 * One tick. It does nothing while paused. Otherwise it animates the parts of the current mode,
	 * always advances the soft-key icons (which may switch mode through setStatus), and requests a
	 * repaint on every tick. The text modes also run updateDialog so the text box follows the
	 * sliding dialog.
	 */
	public void update(long lastRunLength)
	{
		if (!appPaused)
		{
			if (runsToSoundStartAfterInterruption > 0)
			{
				runsToSoundStartAfterInterruption--;
			}

			boolean needRepaint = false;
			switch (status)
			{
				case MODE_CHOOSE_GAME:
				case MODE_CHOOSE_GAMEMODE:
				case MODE_GAMEMENU:
				case MODE_MAINMENU:
					needRepaint |= updateButtons();
					break;
				// DIALOG_QUESTION
				case MODE_REALLYQUIT:
				case MODE_REALLYDELETE:
				case MODE_PROMPT:
					needRepaint |= updateDialog();
					break;
				// DIALOG_TEXT
				case MODE_HELP:
				case MODE_SCORE:
				case MODE_ABOUT:
				case MODE_INSTRUCTIONS:
					needRepaint |= updateDialog();
					needRepaint |= updateText();
					break;
				// STATUS_GAMERESULT
				case MODE_GAMERESULT:
					needRepaint |= updateDialog();
					needRepaint |= updateBlink(lastRunLength);
					break;					
				// STATUS_OUTRO
				case MODE_OUTRO:
					// Counts statusDelay down by the elapsed time and quits on the first tick
					// where it is at or below zero.
					if( statusDelay > 0 ) statusDelay -= lastRunLength;
					else X.quitApp();
				break;
				case MODE_OPTIONS:
					needRepaint |= updateButtons();
					break;
				case MODE_PROFILE:
					keyPrProfile();
					break;
			}
			// Runs after the mode step, so when it calls setStatus the new layout is in place for
			// the next tick.
			needRepaint |= updateIcons();
			if(bFirst)
			{
				bFirst = false;
			}
			
			mainCanvas.repaint();
		}
	}

	/**
	 * Walks every component that belongs to this mode, except the soft keys and the logo. A button
	 * narrower than widthFinal grows by one frame per tick about its centre; with 20 px frames and
	 * 6 frames it goes 30, 50, 70, 90, 110 and is then clamped to 120. During a slide the speed
	 * increases after every button, not once per tick, so buttons handled later in the loop move
	 * further.
	 */
	private boolean updateButtons()
	{
		boolean needRepaint = false;
		for (int i = rectItems.length - 1; i >= 0; i--)
		{
			if (i == COMP_ID_LEFTFK || i == COMP_ID_RIGHTFK || i == COMP_ID_LOGO ||  !isComponentInStatus(i))
			{
				continue;
			}
			if( rectItems[i] != null )
			{
				if (rectItems[i].width < widthFinal)
				{
					int centerX = rectItems[i].getCenterX();
					rectItems[i].width += Resources.resSprs[Resources.SPR_MNU_BUTTON].getWidth();
					if (rectItems[i].width > widthFinal)
					{
						rectItems[i].width = widthFinal;
					}
					rectItems[i].x = centerX - (rectItems[i].width >> 1);
					needRepaint = true;
				}
				if (menuVelocityX != 0)
				{
					rectItems[i].x += menuVelocityX;
					// Unary minus binds before the shift, and shifting a negative number rounds
					// toward minus infinity. A width of 120 therefore adds -8 per button when
					// moving left, but +7 when moving right.
					menuVelocityX += (menuVelocityX < 0) ? -rectItems[i].width >> 4 : rectItems[i].width >> 4;
					if (rectItems[i].x >= MainCanvas.WIDTH || rectItems[i].getRight() <= 0)
					{
					}
					else
					{
						needRepaint = true;
					}
				}
			}
		}
		// Nothing grew and no button is still on screen, so the slide is over.
		if (!needRepaint)
		{
			menuVelocityX = 0;
		}
		return needRepaint;
	}

	/**
	 * Grows the dialog by one dialog frame per tick about its centre until it reaches widthFinal.
	 * It then handles a slide like updateButtons, stopping once the dialog is fully past either
	 * edge. On each sliding tick rectText is re-centred on the dialog, counting the scroll arrow
	 * width, so the text and scroll bar move with it.
	 */
	private boolean updateDialog()
	{
		boolean needRepaint = false;
		if (rectDialog.width < widthFinal)
		{
			int centerX = rectDialog.getCenterX();
			rectDialog.width += Resources.resSprs[Resources.SPR_MNU_DIALOG].getWidth();
			if (rectDialog.width > widthFinal)
			{
				rectDialog.width = widthFinal;
			}
			rectDialog.x = centerX - (rectDialog.width >> 1);
			needRepaint = true;
		}
		if (menuVelocityX != 0)
		{
			rectDialog.x += menuVelocityX;
			menuVelocityX += (menuVelocityX < 0) ? -rectDialog.width >> 4 : rectDialog.width >> 4;
			if (rectDialog.x >= MainCanvas.WIDTH || rectDialog.getRight() <= 0)
			{
				menuVelocityX = 0;
			}
			else
			{
				needRepaint = true;
			}
			if (rectText != null)
			{
				Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
				rectText.x = rectDialog.getCenterX() - ((rectText.width + sprArrows.getWidth()) >> 1);
			}
		}
		return needRepaint;
	}

	/**
	 * Applies drag momentum or key scrolling to preparedText. A pending textDsp is added to the
	 * offset and then shrinks by a quarter per tick, using integer division toward zero, snapping
	 * to 0 once within 4. For example, -20 applies offsets of -20, -15, -12, -9, -7, -6, -5 and
	 * -4, 78 px in all. Keys scroll half a font line per tick and are read only when no downward
	 * momentum is pending.
	 */
	private boolean updateText()
	{
		boolean needRepaint = false;
		if (textDsp < 0)
		{
			preparedText.setTextOffsetY(preparedText.getTextOffsetY() + textDsp);
			textDsp -= (textDsp / 4);
			if (textDsp > -4)
			{
				textDsp = 0;
			}
			needRepaint = true;
		}
		if (textDsp > 0)
		{
			int textOffsetY = preparedText.getTextOffsetY() + textDsp;
			// The farthest the text can scroll. Text shorter than the box gives 0, so it cannot
			// scroll.
			int maxOffsetY = preparedText.getTextHeight() - rectText.height;
			if (maxOffsetY < 0)
			{
				maxOffsetY = 0;
			}
			if (textOffsetY > maxOffsetY)
			{
				textOffsetY = maxOffsetY;
			}
			preparedText.setTextOffsetY(textOffsetY);
			textDsp -= textDsp / 4;
			if (textDsp < 4)
			{
				textDsp = 0;
			}
			needRepaint = true;
		}
		else if (Keys.isActionPressed(Keys.ACTION_UP))
		{
			// Upward key scrolling is applied without the upper clamp used for downward moves.
			preparedText.setTextOffsetY(preparedText.getTextOffsetY() - (preparedText.getFontHeight() >> 1));
			needRepaint = true;
		}
		else if (Keys.isActionPressed(Keys.ACTION_DOWN))
		{
			int textOffsetY = preparedText.getTextOffsetY() + (preparedText.getFontHeight() >> 1);
			int maxOffsetY = preparedText.getTextHeight() - rectText.height;
			if (maxOffsetY < 0)
			{
				maxOffsetY = 0;
			}
			if (textOffsetY > maxOffsetY)
			{
				textOffsetY = maxOffsetY;
			}
			preparedText.setTextOffsetY(textOffsetY);
			needRepaint = true;
		}
		return needRepaint;
	}

	/**
	 * While isRecord is set, it alternates two phases of BLINKDURATION each and returns true only
	 * at a phase change. For example, with 50 per tick, synchro goes 300, 250 … 0, then -50
	 * (repaint), down to -300, then -350 becomes 250 (repaint).
	 */
	private boolean updateBlink(long lastRunLength)
	{
		boolean needRepaint = false;
		if (isRecord)
		{
			if (synchro >= 0)
			{
				synchro -= lastRunLength;
				if (synchro < 0)
				{
					needRepaint = true;
				}
			}
			else
			{
				synchro -= lastRunLength;
				if (synchro < -BLINKDURATION)
				{
					synchro += BLINKDURATION * 2;
					needRepaint = true;
				}
			}
		}
		return needRepaint;
	}

	/**
	 * When fkVelocityX is positive it moves the left icon right and the right icon left, clamping
	 * both flush to the screen edges once the left one passes x=0. With width 32 this takes seven
	 * ticks: -40 … 0, then 8 clamped to 0. When fkVelocityX is negative it moves them apart until
	 * the left one passes its parked x of -1.5 widths, then parks both and calls
	 * setStatus(statusNext). That makes fkVelocityX positive, so the icons slide straight back in.
	 */
	private boolean updateIcons()
	{
		boolean needRepaint = false;
		if (fkVelocityX > 0)
		{
			rectItems[COMP_ID_LEFTFK].x += fkVelocityX;
			rectItems[COMP_ID_RIGHTFK].x -= fkVelocityX;
			if (rectItems[COMP_ID_LEFTFK].x > 0)
			{
				rectItems[COMP_ID_LEFTFK].x = 0;
				rectItems[COMP_ID_RIGHTFK].x = MainCanvas.WIDTH - rectItems[COMP_ID_RIGHTFK].width;
				fkVelocityX = 0;
			}
			needRepaint = true;
		}
		else if (fkVelocityX < 0)
		{
			rectItems[COMP_ID_LEFTFK].x += fkVelocityX;
			rectItems[COMP_ID_RIGHTFK].x -= fkVelocityX;
			if (rectItems[COMP_ID_LEFTFK].x < rectItems[COMP_ID_LEFTFK].width * -3 / 2)
			{
				rectItems[COMP_ID_LEFTFK].x = rectItems[COMP_ID_LEFTFK].width * -3 / 2;
				rectItems[COMP_ID_RIGHTFK].x = MainCanvas.WIDTH + (rectItems[COMP_ID_RIGHTFK].width >> 1);
				fkVelocityX = 0;
				// The mode switch happens here, only after the icons have fully left the screen.
				setStatus(statusNext);
			}
			needRepaint = true;
		}
		return needRepaint;
	}

	/**
	 * Draws the background and the title, which is centred horizontally, pinned to x=0 when wider
	 * than the screen, and placed at half its own height from the top. It then draws either the
	 * pause dialog or the current mode's content and soft-key icons. The profile mode draws a
	 * shadow and the profile overlay from Resources instead.
	 */
	public void paint(Graphics g)
	{
		g.drawImage(Resources.resImgs[Resources.IMG_MNU_BG], 0, 0, 20);
		int titleLeft = (MainCanvas.WIDTH - Resources.resImgs[Resources.IMG_MNU_BGTITLE].getWidth()) >> 1;
		g.drawImage(Resources.resImgs[Resources.IMG_MNU_BGTITLE], (
						titleLeft < 0 ? 0 : titleLeft),
						((Resources.resImgs[Resources.IMG_MNU_BGTITLE].getHeight()) >> 1), 20);
		if (appPaused)
		{
			paintAppPause(g);
		}
		else
		{
			switch (status)
			{
			case MODE_CHOOSE_GAME:
				paintIconsGameType(g);
				paintItemsGameType(g);
				break;
			case MODE_REALLYQUIT:
			case MODE_REALLYDELETE:
			case MODE_PROMPT:
				paintDialogQuestion(g);
				paintIconsQuestion(g);
				break;
			case MODE_CHOOSE_GAMEMODE:
				paintIconsGameMode(g);
				paintItemsGameMode(g);
				break;
			case MODE_GAMEMENU:
				paintIconsGameMode(g);
				paintItemsGameMenu(g);
				break;
			case MODE_HELP:
				paintDialogHelp(g);
				paintIconsInstructions(g);
				break;
			case MODE_SCORE:
				paintDialogScore(g);
				paintIconsInstructions(g);
				break;
			case MODE_ABOUT:
				paintDialogAbout(g);
				paintIconsInstructions(g);
				break;
			case MODE_GAMERESULT:
				paintIconsGameResult(g);
				break;
			case MODE_OUTRO:
				paintOutro(g);
				break;
			case MODE_MAINMENU:
				paintIconsMainMenu(g);
				paintItemsMainMenu(g);
				break;
			case MODE_INSTRUCTIONS:
				paintDialogInstructions(g);
				paintIconsInstructions(g);
				break;
			case MODE_OPTIONS:
				paintItemsOptions(g);
				paintIconsInstructions(g);
				break;
			case MODE_PROFILE:
				Resources.paintShadow(g);
				Resources.paintProfile(g);
				paintIconsProfile(g);
				break;
			}
		}
	}

	/**
	 * Draws the continue question in rectDialog, and the left icon as if the left soft key sat
	 * fully on screen at x=0, whatever its current slide position.
	 */
	private void paintAppPause(Graphics g) {
		Rendering2D.paintImageFromSkin3HV(g, Resources.resSprs[Resources.SPR_MNU_DIALOG], rectDialog);
		g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		font.drawString(g, Resources.resTexts[0].getHashedString(Resources.TEXT_CONTINUE)+"?", rectDialog.getCenterX(), rectDialog.getCenterY(), 96);
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(4);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].width - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Draws the button skins unclipped, then clips the labels to the play button's horizontal
	 * span. The other buttons share that span except during a slide, when they move by different
	 * amounts.
	 */
	private void paintItemsMainMenu(Graphics g)
	{
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_PLAY]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_HELP]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_ABOUT]);
		if(rectItems[COMP_ID_MOREGAMES] != null) Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_MOREGAMES]);
		g.setClip(rectItems[COMP_ID_PLAY].x, 0, rectItems[COMP_ID_PLAY].width, MainCanvas.HEIGHT);
		// System-font labels move up by half the font height from the centre; bitmap-font labels
		// pass the centre directly with a different anchor value.
		if(Resources.sysFont)
		{
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectItems[COMP_ID_PLAY].getCenterX(), rectItems[COMP_ID_PLAY].getCenterY() - (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY,
					80);
			g.drawString(text2, rectItems[COMP_ID_HELP].getCenterX(), rectItems[COMP_ID_HELP].getCenterY() - (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY,
					80);
			g.drawString(text3, rectItems[COMP_ID_ABOUT].getCenterX(), rectItems[COMP_ID_ABOUT].getCenterY() - (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY,
					80);
			if(rectItems[COMP_ID_MOREGAMES] != null) g.drawString(text4, rectItems[COMP_ID_MOREGAMES].getCenterX(), rectItems[COMP_ID_MOREGAMES].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
		} 
		else 
		{
			GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
			font.drawString(g, text1, rectItems[COMP_ID_PLAY].getCenterX(), rectItems[COMP_ID_PLAY].getCenterY() + Resolution.LabelDspY,
					96);
			font.drawString(g, text2, rectItems[COMP_ID_HELP].getCenterX(), rectItems[COMP_ID_HELP].getCenterY() + Resolution.LabelDspY,
					96);
			font.drawString(g, text3, rectItems[COMP_ID_ABOUT].getCenterX(), rectItems[COMP_ID_ABOUT].getCenterY() + Resolution.LabelDspY,
					96);
			if(rectItems[COMP_ID_MOREGAMES] != null) font.drawString(g, text4, rectItems[COMP_ID_MOREGAMES].getCenterX(), rectItems[COMP_ID_MOREGAMES].getCenterY()
					+ Resolution.LabelDspY, 96);
		}
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Same drawing scheme as the main menu, for the four game buttons, with labels clipped to the
	 * first one's span.
	 */
	private void paintItemsGameType(Graphics g)
	{
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMETYPE1]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMETYPE2]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMETYPE3]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMETYPE4]);
		g.setClip(rectItems[COMP_ID_GAMETYPE1].x, 0, rectItems[COMP_ID_GAMETYPE1].width, MainCanvas.HEIGHT);
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectItems[COMP_ID_GAMETYPE1].getCenterX(), rectItems[COMP_ID_GAMETYPE1].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			g.drawString(text2, rectItems[COMP_ID_GAMETYPE2].getCenterX(), rectItems[COMP_ID_GAMETYPE2].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			g.drawString(text3, rectItems[COMP_ID_GAMETYPE3].getCenterX(), rectItems[COMP_ID_GAMETYPE3].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			g.drawString(text4, rectItems[COMP_ID_GAMETYPE4].getCenterX(), rectItems[COMP_ID_GAMETYPE4].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
		} else {
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		font.drawString(g, text1, rectItems[COMP_ID_GAMETYPE1].getCenterX(), rectItems[COMP_ID_GAMETYPE1].getCenterY()
				+ Resolution.LabelDspY, 96);
		font.drawString(g, text2, rectItems[COMP_ID_GAMETYPE2].getCenterX(), rectItems[COMP_ID_GAMETYPE2].getCenterY()
				+ Resolution.LabelDspY, 96);
		font.drawString(g, text3, rectItems[COMP_ID_GAMETYPE3].getCenterX(), rectItems[COMP_ID_GAMETYPE3].getCenterY()
				+ Resolution.LabelDspY, 96);
		font.drawString(g, text4, rectItems[COMP_ID_GAMETYPE4].getCenterX(), rectItems[COMP_ID_GAMETYPE4].getCenterY()
				+ Resolution.LabelDspY, 96);
		} 
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Draws the dialog skin and its question, clipped to the dialog. With the system font only
	 * text1 is drawn. With the bitmap font, an empty text2 draws text1 centred; otherwise text1,
	 * text2 and text3 are drawn one font line apart around the centre, as the prompt mode needs.
	 */
	private void paintDialogQuestion(Graphics g)
	{
		Rendering2D.paintImageFromSkin3HV(g, Resources.resSprs[Resources.SPR_MNU_DIALOG], rectDialog);
		g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectDialog.getCenterX(),
					rectDialog.getCenterY() - (Font.getDefaultFont().getHeight() >> 1),
					80);
		} 
		else  
		{
			GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
			if (text2 == "")
			{
				font.drawString(g, text1, rectDialog.getCenterX(), rectDialog.getCenterY(),
						96);
			}
			else
			{
				font.drawString(g, text1, rectDialog.getCenterX(), rectDialog.getCenterY()
						- font.getHeight(), 96);
				font.drawString(g, text2, rectDialog.getCenterX(), rectDialog.getCenterY(),
						96);
				font.drawString(g, text3, rectDialog.getCenterX(), rectDialog.getCenterY()
						+ font.getHeight(), 96);
			}
			
		}
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Same drawing scheme as the main menu, for the two mode buttons.
	 */
	private void paintItemsGameMode(Graphics g)
	{
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMEMODE1]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_GAMEMODE2]);
		g.setClip(rectItems[COMP_ID_GAMEMODE1].x, 0, rectItems[COMP_ID_GAMEMODE1].width, MainCanvas.HEIGHT);
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectItems[COMP_ID_GAMEMODE1].getCenterX(), rectItems[COMP_ID_GAMEMODE1].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			g.drawString(text2, rectItems[COMP_ID_GAMEMODE2].getCenterX(), rectItems[COMP_ID_GAMEMODE2].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
		} else {
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		font.drawString(g, text1, rectItems[COMP_ID_GAMEMODE1].getCenterX(), rectItems[COMP_ID_GAMEMODE1].getCenterY()
				+ Resolution.LabelDspY, 96);
		font.drawString(g, text2, rectItems[COMP_ID_GAMEMODE2].getCenterX(), rectItems[COMP_ID_GAMEMODE2].getCenterY()
				+ Resolution.LabelDspY, 96);
		}
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Draws the buttons of the layout that gameType selects. The continue label is drawn only when
	 * its rectangle exists. Labels are clipped to the first button's horizontal span.
	 */
	private void paintItemsGameMenu(Graphics g)
	{
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		if(gameType == GAMETYPE4){
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_1LINE]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_9LINE]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_25LINE]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_INSTRUCTIONS]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_PROFILE]);
			g.setClip(rectItems[COMP_ID_1LINE].x, 0, rectItems[COMP_ID_1LINE].width, MainCanvas.HEIGHT);
		}else{
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_NEWGAME]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_INSTRUCTIONS]);
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_PROFILE]);
			g.setClip(rectItems[COMP_ID_NEWGAME].x, 0, rectItems[COMP_ID_NEWGAME].width, MainCanvas.HEIGHT);
		}
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			if (rectItems[COMP_ID_CONTINUE] != null)
			{
				g.drawString(text1, rectItems[COMP_ID_CONTINUE].getCenterX(),
						rectItems[COMP_ID_CONTINUE].getCenterY() - (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY,
						80);
			}
			if( gameType == GAMETYPE4 )
			{
				g.drawString(text1, rectItems[COMP_ID_1LINE].getCenterX(), rectItems[COMP_ID_1LINE].getCenterY()
						- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
				g.drawString(text2, rectItems[COMP_ID_9LINE].getCenterX(), rectItems[COMP_ID_9LINE].getCenterY()
						- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
				g.drawString(text3, rectItems[COMP_ID_25LINE].getCenterX(), rectItems[COMP_ID_25LINE].getCenterY()
						- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			}
			else
			{
				g.drawString(text2, rectItems[COMP_ID_NEWGAME].getCenterX(), rectItems[COMP_ID_NEWGAME].getCenterY()
						- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			}
			g.drawString(text4, rectItems[COMP_ID_INSTRUCTIONS].getCenterX(), rectItems[COMP_ID_INSTRUCTIONS].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
		}
		else{
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		if (rectItems[COMP_ID_CONTINUE] != null)
		{
			font.drawString(g, text1, rectItems[COMP_ID_CONTINUE].getCenterX(),
					rectItems[COMP_ID_CONTINUE].getCenterY() + Resolution.LabelDspY, 96);
		}
		if( gameType == GAMETYPE4 )
		{
			font.drawString(g, text1, rectItems[COMP_ID_1LINE].getCenterX(), rectItems[COMP_ID_1LINE].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text2, rectItems[COMP_ID_9LINE].getCenterX(), rectItems[COMP_ID_9LINE].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text3, rectItems[COMP_ID_25LINE].getCenterX(), rectItems[COMP_ID_25LINE].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text4, rectItems[COMP_ID_INSTRUCTIONS].getCenterX(), rectItems[COMP_ID_INSTRUCTIONS].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text5, rectItems[COMP_ID_PROFILE].getCenterX(), rectItems[COMP_ID_PROFILE].getCenterY()
					+ Resolution.LabelDspY, 96);
		}
		else{
			font.drawString(g, text2, rectItems[COMP_ID_NEWGAME].getCenterX(), rectItems[COMP_ID_NEWGAME].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text4, rectItems[COMP_ID_INSTRUCTIONS].getCenterX(), rectItems[COMP_ID_INSTRUCTIONS].getCenterY()
					+ Resolution.LabelDspY, 96);
			font.drawString(g, text5, rectItems[COMP_ID_PROFILE].getCenterX(), rectItems[COMP_ID_PROFILE].getCenterY()
					+ Resolution.LabelDspY, 96);
		}
		}
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * Clips text drawing to the part of rectText inside rectDialog, so text never spills out while
	 * the dialog is still growing or sliding. When the two do not overlap, only the skin is drawn.
	 * The scroll bar sits one margin right of the text box.
	 */
	private void paintDialogHelp(Graphics g)
	{
		Rendering2D.paintImageFromSkin3HV(g, Resources.resSprs[Resources.SPR_MNU_DIALOG], rectDialog);
		intersect = rectText.getIntersectsRectangle(rectDialog);
		if (null != intersect)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			preparedText.drawText(g, rectText, 20);
			g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
			paintScroll(g, rectText.getRight() + textMargin, rectText.y);
			g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
	}

	/**
	 * Same as paintDialogHelp, but keeps the overlap in a local variable.
	 */
	private void paintDialogInstructions(Graphics g)
	{
		Rendering2D.paintImageFromSkin3HV(g, Resources.resSprs[Resources.SPR_MNU_DIALOG], rectDialog);
		Rectangle intersect = rectText.getIntersectsRectangle(rectDialog);
		if (null != intersect)
		{
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			preparedText.drawText(g, rectText, 20);
			g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
			paintScroll(g, rectText.getRight() + textMargin, rectText.y);
			g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		}
	}
	
	/**
	 * Draws nothing unless the text is taller than rectText. Frame 1 of the arrow sprite goes at
	 * the top and frame 0 at the bottom. Between them it draws a border lineWidth thick and a
	 * slider half the track height, offset by textOffsetY scaled from 0..maxOffset onto the free
	 * track. For example, track 100 and lineWidth 2 give a 48 px slider with 48 px of travel, so
	 * at the end the slider spans y+50 to y+98, inside the border.
	 */
	private void paintScroll(Graphics g, int x, int y)
	{
		int maxOffset = preparedText.getTextHeight() - rectText.height;
		if (maxOffset > 0)
		{
			Sprite sprArrows = Resources.resSprs[Resources.SPR_MNU_ARROWUPDOWN];
			sprArrows.setFrame(1);
			sprArrows.setPosition(x, y);
			sprArrows.paint(g);
			sprArrows.setFrame(0);
			sprArrows.setPosition(x, rectText.getBottom() - sprArrows.getHeight());
			sprArrows.paint(g);
			y += sprArrows.getHeight() + lineWidth;
			int width = sprArrows.getWidth();
			int height = rectText.height - (sprArrows.getHeight() << 1) - (lineWidth << 1);
			g.setColor(7222688);
			int sliderHeight = (height >> 1) - lineWidth;
			for (int k = 0; k < lineWidth; k++)
			{
				g.drawRect(x + k, y + k, width - (k << 1) - 1, height - (k << 1) - 1);
			}
			int scrollOffset = ((preparedText.getTextOffsetY() * (height - sliderHeight - (lineWidth << 1))) / maxOffset);
			g.fillRect(x, y + lineWidth + scrollOffset, width, sliderHeight);
		}
	}

	private void paintDialogScore(Graphics g)
	{
	}

	private void paintDialogAbout(Graphics g)
	{
		Rendering2D.paintImageFromSkin3HV(g, Resources.resSprs[Resources.SPR_MNU_DIALOG], rectDialog);
		g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
		// Follows rectText, which updateDialog re-centres while the dialog slides.
		rectItems[COMP_ID_LOGO].x = rectText.x;
		g.drawImage(Resources.resImgs[Resources.IMG_365_LOGOMINI], rectItems[COMP_ID_LOGO].x, rectItems[COMP_ID_LOGO].y,
				20);
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectItems[COMP_ID_LOGO].getRight()+ textMargin,
					rectDialog.y + textMargin,
					20);
		} else{
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		font.drawString(g, text1, rectItems[COMP_ID_LOGO].getRight() + textMargin,
				rectDialog.y + textMargin, 20);
		}
		preparedText.drawText(g, rectText, 20);
		g.setClip(rectDialog.x, rectDialog.y, rectDialog.width, rectDialog.height);
		// Uses rectText's right edge without adding a margin. The about text box is one margin
		// wider than the help box, so both scroll bars land at the same x.
		paintScroll(g, rectText.getRight(), rectText.y);
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	private void paintItemsGameResult(Graphics g)
	{
	}

	/**
	 * Same drawing scheme as the main menu, for the music and sound toggles.
	 */
	private void paintItemsOptions(Graphics g)
	{
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_MUSIC]);
		Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_SOUND]);
		g.setClip(rectItems[COMP_ID_MUSIC].x, 0, rectItems[COMP_ID_MUSIC].width, MainCanvas.HEIGHT);
		if(Resources.sysFont){
			g.setFont(Font.getDefaultFont());
			g.setColor(16777215);
			g.drawString(text1, rectItems[COMP_ID_MUSIC].getCenterX(), rectItems[COMP_ID_MUSIC].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			g.drawString(text2, rectItems[COMP_ID_SOUND].getCenterX(), rectItems[COMP_ID_SOUND].getCenterY()
					- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
		} else {
		GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
		font.drawString(g, text1, rectItems[COMP_ID_MUSIC].getCenterX(), rectItems[COMP_ID_MUSIC].getCenterY()
				+ Resolution.LabelDspY, 96);
		font.drawString(g, text2, rectItems[COMP_ID_SOUND].getCenterX(), rectItems[COMP_ID_SOUND].getCenterY()
				+ Resolution.LabelDspY, 96);
		}
		g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	}

	/**
	 * The left icon is right-aligned to the left soft key's rectangle and shows frame 1 when sound
	 * is on, frame 2 when off. The right icon shows frame 0 at the right soft key.
	 */
	private void paintIconsMainMenu(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(MainCanvas.soundManager.IsSoundOn() ? 1 : 2);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
		sprIcons.setFrame(0);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Same as paintIconsMainMenu, with frame 3 on the right icon.
	 */
	private void paintIconsGameType(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(MainCanvas.soundManager.IsSoundOn() ? 1 : 2);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
		sprIcons.setFrame(3);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Frames 4 and 5; in these modes both soft keys act.
	 */
	private void paintIconsQuestion(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(4);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
		sprIcons.setFrame(5);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Identical to paintIconsGameType.
	 */
	private void paintIconsGameMode(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(MainCanvas.soundManager.IsSoundOn() ? 1 : 2);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
		sprIcons.setFrame(3);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}
	
	/**
	 * Only the right icon (frame 3) is drawn; this mode handles only the right soft key.
	 */
	private void paintIconsProfile(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(3);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Only the right icon (frame 3) is drawn; the text and options modes handle only the right
	 * soft key.
	 */
	private void paintIconsInstructions(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(3);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Frames 6 and 7; keyReleasedGameResult acts on both soft keys.
	 */
	private void paintIconsGameResult(Graphics g)
	{
		Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
		sprIcons.setFrame(6);
		sprIcons.setPosition(rectItems[COMP_ID_LEFTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_LEFTFK].y);
		sprIcons.paint(g);
		sprIcons.setFrame(7);
		sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].x, rectItems[COMP_ID_RIGHTFK].y);
		sprIcons.paint(g);
	}

	/**
	 * Fills the screen and centres the large logo. Only when the more-games button exists does it
	 * also draw that button and frame 0, right-aligned inside the right soft key's area.
	 */
	private void paintOutro(Graphics g)
	{
		g.setColor(16777215);
		g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
		g.drawImage(Resources.resImgs[Resources.IMG_365_LOGO], MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT >> 1, 96);
		Sprite sprBtn = Resources.resSprs[Resources.SPR_MNU_BUTTON];
		
		if(rectItems[COMP_ID_MOREGAMES] != null)
		{
			Rendering2D.paintImageFromSkin3HUnclipped(g, sprBtn, rectItems[COMP_ID_MOREGAMES]);
			if(Resources.sysFont){
				g.setFont(Font.getDefaultFont());
				g.setColor(16777215);
				g.drawString(text4, rectItems[COMP_ID_MOREGAMES].getCenterX(), rectItems[COMP_ID_MOREGAMES].getCenterY()
						- (Font.getDefaultFont().getHeight() >> 1) + Resolution.LabelDspY, 80);
			} else {
			GFont font = Resources.resGFonts[Resources.GFONT_MAIN];
			font.drawString(g, text4, rectItems[COMP_ID_MOREGAMES].getCenterX(), rectItems[COMP_ID_MOREGAMES].getCenterY()
					+ Resolution.LabelDspY, 96);
			}

			Sprite sprIcons = Resources.resSprs[Resources.SPR_MNU_ICONS];
			sprIcons.setFrame(0);
			sprIcons.setPosition(rectItems[COMP_ID_RIGHTFK].getRight() - sprIcons.getWidth(), rectItems[COMP_ID_RIGHTFK].y);
			sprIcons.paint(g);
		}
	}

	public void keyPressed(int keyCode)	{}

	/**
	 * Keys act on release, since keyPressed ignores them. While paused only the left soft key has
	 * an effect, and it unpauses; otherwise the key goes to the handler for the current mode.
	 */
	public void keyReleased(int keyCode)
	{
		if (appPaused)
		{
			if (Keys.isFKLeftCode(keyCode))
			{
				appPaused = false;
			}			
		}
		else
		{
			keyReleasedHandler(keyCode);
		}
	}

	/**
	 * Help and about both return to the main menu, while scores and instructions return to the
	 * game menu. The profile mode leaves by assigning status directly, skipping setStatus and the
	 * icon slide, just as it was entered.
	 */
	private void keyReleasedHandler(int keyCode)
	{
		switch (status)
		{
		case MODE_CHOOSE_GAME:
			keyReleasedGameType(keyCode);
			break;
		case MODE_REALLYQUIT:
			keyReleasedReallyQuit(keyCode);
			break;
		case MODE_CHOOSE_GAMEMODE:
			keyReleasedGameMode(keyCode);
			break;
		case MODE_GAMEMENU:
			keyReleasedGameMenu(keyCode);
			break;
		case MODE_REALLYDELETE:
			keyReleasedReallyDelete(keyCode);
			break;
		case MODE_HELP:
		case MODE_ABOUT:
			keyReleasedAbout(keyCode);
			break;
		case MODE_SCORE:
		case MODE_INSTRUCTIONS:
			keyReleasedScore(keyCode);
			break;
		case MODE_GAMERESULT:
			keyReleasedGameResult(keyCode);
			break;
		case MODE_OUTRO:
			keyReleasedOutro(keyCode);
			break;
		case MODE_MAINMENU:
			keyReleasedMainMenu(keyCode);
			break;
		case MODE_OPTIONS:
			keyReleasedOptions(keyCode);
			break;
		case MODE_PROMPT:
			keyReleasedPrompt(keyCode);
			break;
		case MODE_PROFILE:
			if(Keys.isFKRightCode(keyCode)) status = MODE_GAMEMENU;
			break;
		}
		mainCanvas.repaint();
	}

	/**
	 * Toggles the sound setting. Turning it on also starts the music through Resources.playMusic,
	 * and turning it off stops playback.
	 */
	private void SoundOnOff()
	{
		if (MainCanvas.soundManager.IsSoundOn())
		{
			MainCanvas.soundManager.SetSoundOn(false);
			MainCanvas.soundManager.Stop();
		}
		else
		{
			MainCanvas.soundManager.SetSoundOn(true);
			Resources.playMusic();
		}

	}

	/**
	 * Left soft key toggles sound; right soft key saves the state and quits. Up and down cycle
	 * through play, help, about and, when present, more games, wrapping at both ends. Fire slides
	 * the menu left into the chosen mode; on more games it opens the URL property instead.
	 */
	private void keyReleasedMainMenu(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode)) // sound
		{
			SoundOnOff();
		}
		else
		{
			if (Keys.isFKRightCode(keyCode)) 
			{
				MainCanvas.state.saveGame(State.RS_LOADSAVE);
				X.quitApp();
			}
			else
			{
				switch (selectorCompId)
				{
				case COMP_ID_PLAY:				
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						if( rectItems[COMP_ID_MOREGAMES] != null) selectorCompId = COMP_ID_MOREGAMES;
						else selectorCompId = COMP_ID_ABOUT;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_HELP;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						// The selector is placed on the first game before the change, because
						// setStatus keeps the selector as it is.
						selectorCompId = COMP_ID_GAMETYPE1;
						setNextStatus(MODE_CHOOSE_GAME);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_HELP:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_PLAY;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_ABOUT;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						setNextStatus(MODE_HELP);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_ABOUT:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_HELP;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						if( rectItems[COMP_ID_MOREGAMES] != null) selectorCompId = COMP_ID_MOREGAMES;
						else selectorCompId = COMP_ID_PLAY;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						setNextStatus(MODE_ABOUT);
						menuVelocityX = -1;	
					}
					break;
				case COMP_ID_MOREGAMES:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_ABOUT;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_PLAY;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						String link = X.singleton.getAppProperty("C2M-URL");
						X.singleton.requestLink(link);
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Up and down cycle through the four games with wraparound. Fire stores the choice in gameType
	 * and slides left into the game menu with the selector on continue, which the game menu layout
	 * then moves to a visible button. Right soft key slides right, back to the main menu.
	 */
	private void keyReleasedGameType(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode)) // sound
		{
			SoundOnOff();
		}
		else
		{
			if (Keys.isFKRightCode(keyCode)) 
			{
				selectorCompId = COMP_ID_PLAY;
				setNextStatus(MODE_MAINMENU);
				menuVelocityX = 1;
			}
			else
			{
				switch (selectorCompId)
				{
				case COMP_ID_GAMETYPE1:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE4;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE2;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						gameType = GAMETYPE1;
						selectorCompId = COMP_ID_CONTINUE;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_GAMETYPE2:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE1;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE3;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						gameType = GAMETYPE2;
						selectorCompId = COMP_ID_CONTINUE;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_GAMETYPE3:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE2;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE4;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						gameType = GAMETYPE3;
						selectorCompId = COMP_ID_CONTINUE;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_GAMETYPE4:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE3;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMETYPE1;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						gameType = GAMETYPE4;
						selectorCompId = COMP_ID_CONTINUE;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Left soft key opens the URL property for the current language code (pt, es, fr, de or it),
	 * with the en-GB property for any other code. Right soft key slides back to the main menu.
	 */
	private void keyReleasedPrompt(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode))
		{
			String link;
			if(Resources.langCode == "pt"){
				link = X.singleton.getAppProperty("C2M-URL-pt-PT");
			}else{ 
				if(Resources.langCode == "es"){
					link = X.singleton.getAppProperty("C2M-URL-es-ES");
				}else
					{
						if(Resources.langCode == "fr"){
							link = X.singleton.getAppProperty("C2M-URL-fr-FR");
						}else{ 
							if(Resources.langCode == "de"){
								link = X.singleton.getAppProperty("C2M-URL-de-DE");
							}else
								{
									if(Resources.langCode == "it"){
										link = X.singleton.getAppProperty("C2M-URL-it-IT");
									}else
									{
										link = X.singleton.getAppProperty("C2M-URL-en-GB"); 
									}
								}
							
						}
					}
			}
			
			
			X.singleton.requestLink(link);
		}
		else
		{
			if (Keys.isFKRightCode(keyCode))
			{
				menuVelocityX = -1;
				setNextStatus(MODE_MAINMENU);
			}
		}
	}
	
	/**
	 * Left soft key quits at once without saving; right soft key returns to the main menu.
	 */
	private void keyReleasedReallyQuit(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode)) // exit
		{
			X.quitApp();
		}
		else
		{
			if (Keys.isFKRightCode(keyCode))
			{
				menuVelocityX = -1;
				setNextStatus(MODE_MAINMENU);
			}
		}
	}

	/**
	 * With only two modes, up and down both toggle between them. Fire sets gameMode to 0 or 1 and
	 * slides into the game menu. Right soft key goes back to the game choice.
	 */
	private void keyReleasedGameMode(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode)) // sound
		{
			SoundOnOff();
		}
		else
		{
			if (Keys.isFKRightCode(keyCode)) 
			{
				// Going back restores the selector to the chosen game's button.
				selectorCompId = (gameType == GAMETYPE4 ? COMP_ID_GAMETYPE4 : gameType == GAMETYPE3 ? COMP_ID_GAMETYPE3 : gameType == GAMETYPE2 ? COMP_ID_GAMETYPE2 : COMP_ID_GAMETYPE1);
				setNextStatus(MODE_CHOOSE_GAME);
				menuVelocityX = 1;
			}
			else
			{
				switch (selectorCompId)
				{
				case COMP_ID_GAMEMODE1:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMEMODE2;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMEMODE2;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						selectorCompId = COMP_ID_CONTINUE;
						gameMode = 0;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_GAMEMODE2:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_GAMEMODE1;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_GAMEMODE1;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						selectorCompId = COMP_ID_CONTINUE;
						gameMode = 1;
						setNextStatus(MODE_GAMEMENU);
						menuVelocityX = -1;
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Navigation follows the layout from calculatePositionsGameMenu. For GAMETYPE4 the loop is
	 * COMP_ID_1LINE, COMP_ID_9LINE, COMP_ID_25LINE, instructions, profile and back to the start.
	 * For the other types it is new game, instructions and profile, with continue joining only
	 * when it has a rectangle. Fire on new game starts the game at once, or asks for confirmation
	 * first when continue exists.
	 */
	private void keyReleasedGameMenu(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode)) // sound
		{
			SoundOnOff();
		}
		else
		{
			if (Keys.isFKRightCode(keyCode)) 
			{
				// Returns to the game choice with the selector on the current game's button.
				selectorCompId = (gameType == GAMETYPE4 ? COMP_ID_GAMETYPE4 : gameType == GAMETYPE3 ? COMP_ID_GAMETYPE3 : gameType == GAMETYPE2 ? COMP_ID_GAMETYPE2 : COMP_ID_GAMETYPE1);
				setNextStatus(MODE_CHOOSE_GAME);
				menuVelocityX = 1;
			}
			else
			{
				switch (selectorCompId)
				{
				case COMP_ID_CONTINUE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_INSTRUCTIONS;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_NEWGAME;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						startGame();
					}
					break;
				case COMP_ID_NEWGAME:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						// Without continue, up from new game wraps round to profile.
						if( rectItems[COMP_ID_CONTINUE] == null )
							selectorCompId = COMP_ID_PROFILE;
						else
							selectorCompId = COMP_ID_CONTINUE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_INSTRUCTIONS;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						if (null == rectItems[COMP_ID_CONTINUE])
						{
							startGame();
						}
						else
						{
							setNextStatus(MODE_REALLYDELETE);
							menuVelocityX = -1;
						}
					}
					break;
				case COMP_ID_SCORE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_NEWGAME;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_INSTRUCTIONS;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						setNextStatus(MODE_SCORE);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_INSTRUCTIONS:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						if( gameType == GAMETYPE4 )
							selectorCompId = COMP_ID_25LINE;	
						else
							selectorCompId = COMP_ID_NEWGAME;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_PROFILE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						setNextStatus(MODE_INSTRUCTIONS);
						menuVelocityX = -1;
					}
					break;
				case COMP_ID_PROFILE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_INSTRUCTIONS;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						if( gameType == GAMETYPE4 )
							selectorCompId = COMP_ID_1LINE;
						else if( rectItems[COMP_ID_CONTINUE] == null )
							selectorCompId = COMP_ID_NEWGAME;
						else
							selectorCompId = COMP_ID_CONTINUE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						// Enters the profile overlay by setting status directly, bypassing
						// setStatus, so the game menu layout stays in rectItems for the return.
						Resources.prepareProfile();
						status = MODE_PROFILE;
					}
					break;
				case COMP_ID_1LINE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_PROFILE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_9LINE;	
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						// Hands over to a new slot screen: the menu resources are released first,
						// then the new screen runs beforeShow, becomes the active screen, and the
						// menu reference is dropped. The argument 0, 1 or 2 follows the chosen
						// button.
						Resources.releaseMenuResources();
						MainCanvas.scrGameSlot = new ScreenGameSlot(mainCanvas, 0);
						MainCanvas.scrGameSlot.beforeShow();
						MainCanvas.activeScreen = MainCanvas.scrGameSlot;
						MainCanvas.scrMenu = null;
					}
					break;
				case COMP_ID_9LINE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_1LINE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_25LINE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						Resources.releaseMenuResources();
						MainCanvas.scrGameSlot = new ScreenGameSlot(mainCanvas, 1);
						MainCanvas.scrGameSlot.beforeShow();
						MainCanvas.activeScreen = MainCanvas.scrGameSlot;
						MainCanvas.scrMenu = null;
					}
					break;
				case COMP_ID_25LINE:
					if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
					{
						selectorCompId = COMP_ID_9LINE;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
					{
						selectorCompId = COMP_ID_INSTRUCTIONS;
					}
					else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
					{
						Resources.releaseMenuResources();
						MainCanvas.scrGameSlot = new ScreenGameSlot(mainCanvas, 2);
						MainCanvas.scrGameSlot.beforeShow();
						MainCanvas.activeScreen = MainCanvas.scrGameSlot;
						MainCanvas.scrMenu = null;
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Left soft key confirms and starts a new game; right soft key slides back to the game menu.
	 */
	private void keyReleasedReallyDelete(int keyCode)
	{
		if (Keys.isFKLeftCode(keyCode))
		{
			startGame();
		}
		else if (Keys.isFKRightCode(keyCode))
		{
			setNextStatus(MODE_GAMEMENU);
			menuVelocityX = 1;
		}
	}

	/**
	 * Only the right soft key acts, sliding back to the game menu. Both scores and instructions
	 * use this handler.
	 */
	private void keyReleasedScore(int keyCode)
	{
		if (Keys.isFKRightCode(keyCode))
		{
			setNextStatus(MODE_GAMEMENU);
			menuVelocityX = 1;
			
			mainCanvas.repaint();
		}
	}

	/**
	 * Only the right soft key acts, sliding back to the main menu. Both help and about use this
	 * handler.
	 */
	private void keyReleasedAbout(int keyCode)
	{
		if (Keys.isFKRightCode(keyCode))
		{
			setNextStatus(MODE_MAINMENU);
			menuVelocityX = 1;			
			mainCanvas.repaint();
		}
	}

	/**
	 * Right soft key returns to the game menu with new game selected; left soft key starts another
	 * game of the same type.
	 */
	private void keyReleasedGameResult(int keyCode)
	{
		if (Keys.isFKRightCode(keyCode))
		{
			selectorCompId = COMP_ID_NEWGAME;
			setNextStatus(MODE_GAMEMENU);
			menuVelocityX = 1;
			mainCanvas.repaint();
		}
		else if (Keys.isFKLeftCode(keyCode))
		{
			startGame();
			mainCanvas.repaint();
		}
	}

	/**
	 * Acts only while the selector is on more games and that button exists. Left soft key or fire
	 * opens the URL property for the current language, skipping the request when the property is
	 * missing. Right soft key quits.
	 */
	private void keyReleasedOutro(int keyCode) {

		if( selectorCompId == COMP_ID_MOREGAMES && rectItems[COMP_ID_MOREGAMES] != null)
		{
			if (Keys.isFKLeftCode(keyCode) || (selectorCompId == COMP_ID_MOREGAMES && Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode)))
			{
				// RUNTIME CHECK
				String link;
				if(Resources.langCode == "pt"){
					link = X.singleton.getAppProperty("C2M-URL-pt-PT");
				}else{ 
					if(Resources.langCode == "es"){
						link = X.singleton.getAppProperty("C2M-URL-es-ES");
					}else
						{
							if(Resources.langCode == "fr"){
								link = X.singleton.getAppProperty("C2M-URL-fr-FR");
							}else{ 
								if(Resources.langCode == "de"){
									link = X.singleton.getAppProperty("C2M-URL-de-DE");
								}else
									{
										if(Resources.langCode == "it"){
											link = X.singleton.getAppProperty("C2M-URL-it-IT");
										}else
										{
											link = X.singleton.getAppProperty("C2M-URL-en-GB"); 
										}
									}
								
							}
						}
				}
				
				
				if(link != null) X.singleton.requestLink(link);
			}
			else
			{
				if (Keys.isFKRightCode(keyCode))
				{
					X.quitApp();
				}
			}
		}
	}

	/**
	 * Right soft key slides to optionsBackStatus, and up and down switch between the two buttons.
	 * Fire on music flips the music setting, stops or starts playback, and rebuilds text1. Fire on
	 * sound flips only the sound setting and rebuilds text2.
	 */
	private void keyReleasedOptions(int keyCode)
	{
		if (Keys.isFKRightCode(keyCode)) 
		{
			setNextStatus(optionsBackStatus);
			menuVelocityX = -1;
		}
		else
		{
			switch (selectorCompId)
			{
			case COMP_ID_MUSIC:
				if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
				{
					selectorCompId = COMP_ID_SOUND;
				}
				else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
				{
					selectorCompId = COMP_ID_SOUND;
				}
				else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
				{
					text1 = Resources.resTexts[0].getHashedString(Resources.TEXT_MUSIC);
					if (MainCanvas.soundManager.IsMusicOn())
					{
						MainCanvas.soundManager.SetMusicOn(false);
						MainCanvas.soundManager.Stop();
						text1 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_OFF);
					}
					else
					{
						MainCanvas.soundManager.SetMusicOn(true);
						Resources.playMusic();
						text1 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_ON);
					}
				}
				break;
			case COMP_ID_SOUND:
				if (Keys.isActionGeneratedByKey(Keys.ACTION_UP, keyCode))
				{
					selectorCompId = COMP_ID_MUSIC;
				}
				else if (Keys.isActionGeneratedByKey(Keys.ACTION_DOWN, keyCode))
				{
					selectorCompId = COMP_ID_MUSIC;
				}
				else if (Keys.isActionGeneratedByKey(Keys.ACTION_FIRE, keyCode))
				{
					text2 = Resources.resTexts[0].getHashedString(Resources.TEXT_SOUNDS);
					if (MainCanvas.soundManager.IsSoundOn())
					{
						MainCanvas.soundManager.SetSoundOn(false);
						text2 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_OFF);
					}
					else
					{
						MainCanvas.soundManager.SetSoundOn(true);
						text2 += " " + Resources.resTexts[0].getHashedString(Resources.TEXT_ON);					
					}
				}
				break;
			default:
				break;
			}
		}
		mainCanvas.repaint();
	}

	/**
	 * Creates the game screen for gameType, prepares it, makes it active and drops the menu;
	 * GAMETYPE4 starts the slot screen with index 0. Any other gameType value does nothing.
	 */
	private void startGame()
	{
		
		if( gameType == GAMETYPE1  )
		{
			Resources.releaseMenuResources();
			MainCanvas.scrGamePok = new ScreenGamePok(mainCanvas, true);
			MainCanvas.scrGamePok.beforeShow();
			MainCanvas.activeScreen = MainCanvas.scrGamePok;
			MainCanvas.scrMenu = null;
		}
		else if( gameType == GAMETYPE2 )
		{
			Resources.releaseMenuResources();
			MainCanvas.scrGameBJ = new ScreenGameBJ(mainCanvas, true);
			MainCanvas.scrGameBJ.beforeShow();
			MainCanvas.activeScreen = MainCanvas.scrGameBJ;
			MainCanvas.scrMenu = null;
		}
		else if( gameType == GAMETYPE3 )
		{
			Resources.releaseMenuResources();
			MainCanvas.scrGameRul = new ScreenGameRul(mainCanvas, true);
			MainCanvas.scrGameRul.beforeShow();
			MainCanvas.activeScreen = MainCanvas.scrGameRul;
			MainCanvas.scrMenu = null;
		}
		else if( gameType == GAMETYPE4 )
		{
			Resources.releaseMenuResources();
			MainCanvas.scrGameSlot = new ScreenGameSlot(mainCanvas, 0);
			MainCanvas.scrGameSlot.beforeShow();
			MainCanvas.activeScreen = MainCanvas.scrGameSlot;
			MainCanvas.scrMenu = null;
		}
	}
	
	/**
	 * Turns a touch into a simulated key press. In profile mode, a touch in the icon-sized
	 * bottom-right corner acts as the right soft key at once, and any other touch goes to the
	 * profile handler. Then the first component in id order that belongs to the mode, exists and
	 * contains the point is stored in selectedCompId. A soft key presses its key code. Any other
	 * component moves the selector there and presses the number 5 key code, which pointerReleased
	 * later passes to keyReleasedHandler.
	 */
	public void pointerPressed(int x, int y)
	{
		switch (status)
		{
		case MODE_PROFILE:
			if(x >= MainCanvas.WIDTH - Resources.resSprs[Resources.SPR_MNU_ICONS].getWidth()  && y >= MainCanvas.HEIGHT - Resources.resSprs[Resources.SPR_MNU_ICONS].getHeight())
			{
				Resources.tr("FK RIGHT");
				keyReleasedHandler(Keys.FK_RIGHT_CODE);
				return;
			}
			else
				Resources.pointerPressedInstructions(x, y);
			break;
		}
			
		
		for (int i = 0; i < rectItems.length; i++)
		{
			if (!isComponentInStatus(i) || rectItems[i] == null)
			{
				continue;
			}
			if (rectItems[i].contains(x, y))
			{
				selectedCompId = i;
				// The menu sound plays for every hit except the left soft key.
				if (selectedCompId != COMP_ID_LEFTFK)
				{
					SoundManager.playSfx("menu-prechod1.wav", 1.0f);
				}
				switch (selectedCompId)
				{
					case COMP_ID_LEFTFK:
						Keys.keyPressed(Keys.FK_LEFT_CODE);
						break;
					case COMP_ID_RIGHTFK:
						Keys.keyPressed(Keys.FK_RIGHT_CODE);
						break;
					default:
						selectorCompId = selectedCompId;
						Keys.keyPressed(Keys.KEY_NUM5_CODE);
						break;
				}
				break;
			}
		}
		// Any touch stops pending drag momentum.
		textDsp = 0;
	}

	/**
	 * Lists which COMP_ID_ entries are live in each mode. updateButtons and pointerPressed rely on
	 * it, because rectItems keeps rectangles from earlier modes. Modes without a case, such as
	 * MODE_PROFILE, accept no component.
	 */
	private boolean isComponentInStatus(int compId)
	{
		boolean inStatus = true;
		switch (status)
		{
		case MODE_CHOOSE_GAME:
			if (compId != COMP_ID_GAMETYPE1 && compId != COMP_ID_GAMETYPE2 && compId != COMP_ID_GAMETYPE3 && compId != COMP_ID_GAMETYPE4 
					&& compId != COMP_ID_LEFTFK && compId != COMP_ID_RIGHTFK)
			{
				inStatus = false;
			}
			break;
		case MODE_REALLYQUIT:
		case MODE_REALLYDELETE:
		case MODE_GAMERESULT:
		case MODE_PROMPT:
			if (compId != COMP_ID_LEFTFK && compId != COMP_ID_RIGHTFK )
			{
				inStatus = false;
			}
			break;
		case MODE_CHOOSE_GAMEMODE:
			if (compId != COMP_ID_GAMEMODE1 && compId != COMP_ID_GAMEMODE2 && compId != COMP_ID_LEFTFK && compId != COMP_ID_RIGHTFK)
			{
				inStatus = false;
			}
			break;
		case MODE_GAMEMENU:
				if (gameType == GAMETYPE4) {
					if (compId != COMP_ID_1LINE
							&& compId != COMP_ID_9LINE
							&& compId != COMP_ID_25LINE
							&& compId != COMP_ID_INSTRUCTIONS
							&& compId != COMP_ID_PROFILE
							&& compId != COMP_ID_LEFTFK
							&& compId != COMP_ID_RIGHTFK) {
						inStatus = false;
					}
				} else if (compId != COMP_ID_CONTINUE
						&& compId != COMP_ID_NEWGAME
						&& compId != COMP_ID_INSTRUCTIONS
						&& compId != COMP_ID_PROFILE
						&& compId != COMP_ID_LEFTFK
						&& compId != COMP_ID_RIGHTFK) {
					inStatus = false;
				}
			break;
		case MODE_HELP:
		case MODE_ABOUT:
		case MODE_SCORE:
		case MODE_INSTRUCTIONS:
			if (compId != COMP_ID_RIGHTFK)
			{
				inStatus = false;
			}
			break;
		case MODE_MAINMENU:
			// the right soft key and the more-games button also count here
			if (compId != COMP_ID_PLAY && compId != COMP_ID_HELP && compId != COMP_ID_ABOUT && compId != COMP_ID_LEFTFK
					&& compId != COMP_ID_RIGHTFK && compId != COMP_ID_MOREGAMES)
			{
				inStatus = false;
			}
			break;
		case MODE_OUTRO:
			if (compId != COMP_ID_RIGHTFK && compId != COMP_ID_MOREGAMES)
			{
				inStatus = false;
			}
			break;
		case MODE_OPTIONS:
			if (compId != COMP_ID_MUSIC && compId != COMP_ID_SOUND &&  compId != COMP_ID_RIGHTFK)
			{
				inStatus = false;
			}
			break;
		default:
			inStatus = false;
			break;
		}
		return inStatus;
	}

	/**
	 * Leaving the pressed component releases its simulated key, so a later pointerReleased finds
	 * the key up and does nothing, which cancels the tap. In the text modes, the vertical movement
	 * since the last pointer position is added to textDsp, so dragging up scrolls down; for
	 * example, moving from y=200 to y=180 adds 20.
	 */
	public void pointerDragged(int x, int y)
	{
		switch (status)
		{
		case MODE_PROFILE:
				Resources.pointerDraggedInstructions(x, y);
			break;
		}
		
		if (!rectItems[selectedCompId].contains(x, y))
		{
			switch (selectedCompId)
			{
				case COMP_ID_LEFTFK:
					Keys.keyReleased(Keys.FK_LEFT_CODE);
					break;
				case COMP_ID_RIGHTFK:
					Keys.keyReleased(Keys.FK_RIGHT_CODE);
					break;
				default:
					Keys.keyReleased(Keys.KEY_NUM5_CODE);
					break;
			}
		}
		if (status == MODE_ABOUT || status == MODE_INSTRUCTIONS || status == MODE_HELP || status == MODE_SCORE)
		{
			textDsp += MainCanvas.lastPointerPressedY - y;
			MainCanvas.lastPointerPressedY = y;
		}
	}

	/**
	 * Completes a tap: if the simulated key is still down, its code runs through
	 * keyReleasedHandler and the key is then released. A tap on the left soft key also saves the
	 * state after its handler runs.
	 */
	public void pointerReleased(int x, int y)
	{
		switch (status)
		{
		case MODE_PROFILE:
				Resources.pointerReleasedInstructions(x, y);
			break;
		}
		
		switch (selectedCompId)
		{
		case COMP_ID_LEFTFK:
			if (Keys.isKeyPressed(Keys.FK_LEFT_CODE)) 
			{
				keyReleasedHandler(Keys.FK_LEFT_CODE);
				MainCanvas.state.saveGame(State.RS_LOADSAVE);
				Keys.keyReleased(Keys.FK_LEFT_CODE);
			}
			break;
		case COMP_ID_RIGHTFK:
			if (Keys.isKeyPressed(Keys.FK_RIGHT_CODE)) 
			{
				keyReleasedHandler(Keys.FK_RIGHT_CODE);
				Keys.keyReleased(Keys.FK_RIGHT_CODE);
			}
			break;
		default:
			if (Keys.isKeyPressed(Keys.KEY_NUM5_CODE)) 
			{
				keyReleasedHandler(Keys.KEY_NUM5_CODE);
				Keys.keyReleased(Keys.KEY_NUM5_CODE);
			}
			break;
		}
	}
	
}
