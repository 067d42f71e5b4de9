/*
 * Central static store for the casino screens' graphics, fonts, texts and layout numbers, plus the
 * drawing and touch helpers built on them. Start-up code picks a graphics folder from the screen
 * size with initGraphicsDirs, the season with initSeason and the language folder with
 * initLangDirs, and only after that do the loaders build correct paths. Images, sprites and bitmap
 * fonts live in index-addressed arrays that loadImage, loadSprite and loadGFont fill lazily and
 * that are released by nulling slots, while each game's load and free methods fill named static
 * fields instead. Dialogs work in two steps: a prepare method lays out a framed box and prepares
 * its text into a PreparedText, and the matching paint method only draws what was prepared, so
 * prepare must run first. Pointer helpers turn screen coordinates into simulated key presses on
 * MainCanvas.activeScreen or into scroll offsets for the current dialog.
 */
package com.mitevik;

import android.graphics.Bitmap;
import com.mitevik.bj.Game;
import com.mitevik.rul.ScreenGameRul;
import java.util.Calendar;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Has no instance members, so every caller shares one set of fields; any method that writes a
 * layout field such as textOffset, rectText or the tut box changes what the next paint call draws.
 */
public class Resources {
    
	/**
	 * Text area inside the win box: prepareWin sets X and Y one textOffset in from the box corner
	 * and makes W and H two textOffsets smaller than the box, and rectTextWin is built from these
	 * four.
	 */
	static int winTextX;
	static int winTextY;
	static int winTextW;
	static int winTextH;
	
	/**
	 * Text area of the lost box, derived from the lostTable fields by prepareLost in the same way
	 * as the win fields.
	 */
	static int lostTextX;
	static int lostTextY;
	static int lostTextW;
	static int lostTextH;
	
	/**
	 * Win box. prepareWin sets X to a tenth of the screen width and W to eight tenths, so the box
	 * is centred horizontally; H is the prepared text height plus two textOffsets, and Y centres
	 * that height in the space above the bottom bar.
	 */
	static int winTableX;
	static int winTableY;
	static int winTableW;
	static int winTableH;
	
	/**
	 * Lost box, sized and placed by prepareLost with the same width, margin and centring rules as
	 * the win box.
	 */
	static int lostTableX;
	static int lostTableY;
	static int lostTableW;
	static int lostTableH;	 
    
    /**
     * Box and text area shared by prepareDialog and prepareProfile; whichever ran last decides
     * what paintDialog, paintProfile, paintScroll and the drag helpers work on.
     */
    public static int tutTextX ;
    public static int tutTextY;
    public static int tutTextW  ;
    public static int tutTextH ;
    public static int tutTableX ;
    public static int tutTableY ;
    public static int tutTableW ;
    public static int tutTableH ;    
    
    /**
     * Game-over layout, written by prepareGameover and read by paintGameOver, with the same
     * tenth-of-width margin and centring rules as the win box.
     */
    static int gameOverTextW;
    static int gameOverTextH;
    static int gameOverTextX;
    static int gameOverTextY;
    static int gameOverTableX;
    static int gameOverTableY;
    static int gameOverTableW;
    static int gameOverTableH;  
    
    /**
     * No-money layout, written by prepareNoMoney and read by paintNoMoney, following the same
     * rules as the win box.
     */
    static int noMoneyTextW;
    static int noMoneyTextH;
    static int noMoneyTextX;
    static int noMoneyTextY;
    static int noMoneyTableX;
    static int noMoneyTableY;
    static int noMoneyTableW;
    static int noMoneyTableH;      
    
    /**
     * Size of the poker bet-place image, read by loadGamePokResources right after that image
     * loads.
     */
    public static int iPokBetPlaceW;
    public static int iPokBetPlaceH;
	
    public static boolean sysFont;
    /**
     * Sentinel for no value: instTouchY holds it while no drag is tracked, getBtnTouch returns it
     * when no button is hit, and paintTableBG skips its inner fill when given it as the colour.
     */
    public static final int INT_NULL = -9999;

    /**
     * Text rectangles built by the prepare methods and passed to PreparedText.drawText by the
     * matching paint methods; each stays null until its prepare method runs.
     */
    static Rectangle rectTextWin;
    static Rectangle rectTextLost;
    static Rectangle rectTextGameOver;
    static Rectangle rectTextNoMoney;


	
	
    
    //Folder with the graphics for the current resolution, in the form "WIDTHxHEIGHT/"
    public static String graphicsBaseDir = "/";
    /**
     * Always the exact screen size, while graphicsBaseDir may be redirected to a nearby size. Only
     * bckm.png, s.png, the three slot backgrounds and the three blackjack overlays are read from
     * here, so every supported size needs its own copy of those files.
     */
    public static String graphicsDisplayDir = "/";
    

    /**
     * Digit "1" to "4" chosen by initSeason and spliced into the menu sash and GamPic file names,
     * for example "MnuBgSash" + "2" + "B.png". It stays "1" if initSeason never runs, and images
     * already cached keep the season they were loaded with.
     */
    private static String SeasonSuffix = "1";
    /**
     * Label and value columns of the profile text, cleared and refilled on each prepareProfile
     * call.
     */
    public static StringBuffer sb1 = new StringBuffer();
    public static StringBuffer sb2 = new StringBuffer();
    

    
    /**
     * Picks the season from today's date, using switch fall-through for the months that change
     * season mid-month. The change days are 21 March, 21 June, 23 September and 21 December: on or
     * after that day no break is reached in the month's case and control drops into the next
     * season's assignment. Example: 25 March has day 25, not below 21, so it falls into the April
     * case and sets "1"; 10 March breaks with "4".
     */
    public static void initSeason () {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        
        switch (month) {
            
            case Calendar.JANUARY :	
            case Calendar.FEBRUARY :	
                                        SeasonSuffix = "4"; // winter
                                        break;
            
            // Before the 21st this breaks with winter; otherwise execution drops into the April
            // case below.
            case Calendar.MARCH :	if (day < 21) {
                                            SeasonSuffix = "4"; // winter
                                            break;
            
                                        }
            
            case Calendar.APRIL :	
            case Calendar.MAY :			SeasonSuffix = "1"; // spring
                                        break;
            
            // From 21 June on there is no break, so control falls into the July case and sets
            // summer.
            case Calendar.JUNE :			if (day < 21) {
                                            SeasonSuffix = "1"; // spring
                                            break;
                                            
                                        }
                                        
            
            case Calendar.JULY :
            case Calendar.AUGUST :			SeasonSuffix = "2"; // summer
                                        break;
            
            // Days 23 to 30 fall through into the October case and get autumn.
            case Calendar.SEPTEMBER :    	if (day < 23) {
                                            SeasonSuffix = "2"; // summer
                                            break;
                                            
                                        }
            
            case Calendar.OCTOBER :	
            case Calendar.NOVEMBER :			SeasonSuffix = "3"; // autumn   
                                        break;
            
            // The later part of December gets its own assignment below instead of falling into
            // another case, because December is the last month case.
            case Calendar.DECEMBER :	if (day < 21) {
                                            SeasonSuffix = "3"; // autumn
                                            break;
                                            
                                        }
                                        SeasonSuffix = "4"; // winter
                                        break;
            
            // Reached only if the calendar returns a month value outside the twelve constants;
            // spring is the fallback.
            default :					
                                        SeasonSuffix = "1"; // spring 
                                        break;
        }
        
    }

    
    /**
     * Returns a bare file name with no directory, the picture of the level's talisman
     * (PlayerInfo.getTalismanID). From 5 up the levels are paired: 5–6 give "il05.png", through
     * 23–24 giving "il14.png". Anything above 25 matches no branch and returns null, so callers
     * must handle null.
     */
    public static String getLuckImage(int luckLevel) {
        String res = null;
        
        // Zero and negative levels fail the four equality tests and then pass luckLevel <= 6, so
        // they get "il05.png". Example: 9 fails <= 6 and <= 8, passes <= 10 and gives "il07.png".
        if (luckLevel == 1)
            res = "il01.png";
        else if (luckLevel == 2)
            res = "il02.png";
        else if (luckLevel == 3)
            res = "il03.png";
        else if (luckLevel == 4)
            res = "il04.png";
        else if (luckLevel <= 6)
            res = "il05.png";
        else if (luckLevel <= 8)
            res = "il06.png";
        else if (luckLevel <= 10)
            res = "il07.png";
        else if (luckLevel <= 12)
            res = "il08.png";
        else if (luckLevel <= 14)
            res = "il09.png";
        else if (luckLevel <= 16)
            res = "il10.png";
        else if (luckLevel <= 18)
            res = "il11.png";
        else if (luckLevel <= 20)
            res = "il12.png";
        else if (luckLevel <= 22)
            res = "il13.png";
        else if (luckLevel <= 24)
            res = "il14.png";
        else if (luckLevel == 25)
            res = "il15.png";

        return res;
    }
    
    /**
     * Returns the possibly substituted folder, not graphicsDisplayDir; for a 480x854 screen this
     * is "480x800/".
     */
    public static String getGraphicsDir()
    {
    	return graphicsBaseDir;
    }
	    
    /**
     * Both folders start as the exact size, for example 540x960 gives "540x960/". The checks below
     * redirect only graphicsBaseDir, so 540x960 ends with base "480x800/" and display "540x960/".
     * Must run before any loader, because every path is built from these strings at load time.
     */
    public static void initGraphicsDirs(int width, int height) {
    	graphicsBaseDir = width + "x" + height + "/"; 
		graphicsDisplayDir = width + "x" + height + "/";

		// resolutions without their own graphics use the set of a close resolution
		if ( width == 800 && height == 1280 ) {
            graphicsBaseDir = "720x1280/";
		}
		
        if ( width == 240 && height == 400 ) {
            graphicsBaseDir = "240x320/";
        }
        
        if ( width == 480 && height == 640 ) {
            graphicsBaseDir = "480x800/";
        }

        if ( width == 480 && height == 854 ) {
            graphicsBaseDir = "480x800/";
        }
        
        if ( width == 540 && height == 960 ) {
            graphicsBaseDir = "480x800/";
        }
        
        if ( width == 640 && height == 1024 ) {
            graphicsBaseDir = "600x1024/";
        }
        
        if ( width == 900 && height == 1440 ) {
            graphicsBaseDir = "720x1280/";
        }
    }
    
	
    /**
     * Returns null instead of throwing: any Throwable from Image.createImage, including a missing
     * file or running out of memory, is caught and only traced. Loaders call Image.setImageConfig
     * before this and set ARGB_4444 back afterwards, so the caller chooses the pixel configuration
     * of each load.
     */
    public static Image createImage(String imgName)
    {   
    	Image resImg = null ;
		
        try {
            Common.trace(imgName);
            resImg = Image.createImage(imgName);
			tr("image loaded :" +imgName);
        }
        catch (Throwable e) {
			tr("error loading image :" +imgName);
        }

		// The trace is the only sign of failure besides the null result, so callers that read the
		// size directly depend on the file being present.
		if ( resImg == null ) {
			tr("null");
		}
		return resImg;
	}


    /**
     * Cuts an image into a numX by numY grid of equal frames, the frame size being the integer
     * quotient, for example a 300x40 image with 3x1 gives 100x40 frames. A null image or a zero
     * count throws inside the try, so the method returns null rather than failing.
     */
    public static Sprite createSprite(Image img, int numX, int numY) {
		Sprite spr;
		int sprW;
		int sprH;

		spr = null;

		try {
			sprW = img.getWidth() / numX;
			sprH = img.getHeight() / numY;

			spr = new Sprite(img, sprW, sprH);
		} catch (Exception e) {
			tr("error loading sprite");
		}
		return spr;
	}


    /**
     * Indexes into resImgs. The values are sparse (0 to 7, 10 to 37, then tens from 320 to 400),
     * so the array has TOTAL_IMGS slots although only a few dozen are used, and any new constant
     * must stay below TOTAL_IMGS.
     */
    public static final int IMG_RES_ROTATION = 0;

    public static final int IMG_365_LOGO = IMG_RES_ROTATION + 1;
    public static final int IMG_LANG_EN = IMG_365_LOGO + 1;
    public static final int IMG_LANG_DE = IMG_LANG_EN + 1;
    public static final int IMG_LANG_FR = IMG_LANG_DE + 1;
    public static final int IMG_LANG_IT = IMG_LANG_FR + 1;
    public static final int IMG_LANG_ES = IMG_LANG_IT + 1;
    public static final int IMG_LANG_PT = IMG_LANG_ES + 1;

    public static final int IMG_MNU_BG = 10;
    public static final int IMG_MNU_BGTITLE = 11;
    public static final int IMG_MNU_BGSASHB = 12;
    public static final int IMG_MNU_BGSASHR = 13;
    public static final int IMG_MNU_HAND = 14;
    public static final int IMG_GAM1_BG = 15;
    public static final int IMG_GAM2_BG = 16;
    public static final int IMG_GAM2_BONUSTIME = 17;
    public static final int IMG_GAM3_BG = 18;
    public static final int IMG_GAM3_SELECTOR = 19;
    public static final int IMG_GAM3_BONUSBOMB = 20;
    public static final int IMG_GAM_PIC = 21;
    public static final int IMG_GAM_ICOSCORE = 22;
    public static final int IMG_GAM_ICOLEVEL = 23;
    public static final int IMG_GAM_ICOLEVELUP = 24;
    public static final int IMG_GAM_ICOPAUSE = 25;
    public static final int IMG_GAM_ICOTIME = 26;
    public static final int IMG_GAM_ICOLIFE = 27;
    public static final int IMG_MNU_BGTITLET = 29;


    public static final int IMG_ICOMENU = 30;
    public static final int IMG_ICOBACK = IMG_ICOMENU + 1;

    public static final int IMG_365_LOGOMINI = 28 ;

    public static final int IMG_RLT_BG = 32;
    public static final int IMG_RLT_TABLE = 33;
    public static final int IMG_RESULT_NUM = 34;
    public static final int IMG_RESULT_BALL = 35;

    public static final int IMG_SLOT_BG1 = 320;
    public static final int IMG_SLOT_BG2 = 330;
    public static final int IMG_SLOT_BG3 = 340;
    public static final int IMG_SHEET_TOP = 350;
    public static final int IMG_ICO_OK = 360;
    public static final int IMG_ICO_PAUSE = 370;
    public static final int IMG_DOTTED = 380;
    public static final int IMG_BOTTOM = 390;
    public static final int IMG_LUCK_AMULET = 400;

     /**
      * One past the highest index, IMG_LUCK_AMULET = 400, giving a 401-slot array.
      */
     public static final int TOTAL_IMGS             = IMG_LUCK_AMULET + 1;  






    //Table
    public static Image imgHolder;
    /**
     * Text area of whichever scrolling dialog was prepared last. The pointer helpers test touches
     * against it and dialogMoveDown uses its height as the scroll limit, so prepareDialog or
     * prepareProfile must run before touches reach the instructions helpers.
     */
    public static Rectangle rectText;

    /**
     * Named image fields set by the game loaders and loadAllGamesResources and nulled by the free
     * methods; they are not in resImgs, so freeAllResources leaves them as they are.
     */
    public static Image imgBack;
    public static Image imgBackground;
    public static Image imgLowerSheet;
    public static Image imgUpperSheet;
    public static Image imgOK;
    public static Image imgPause;
    public static Image imgPokBetPlace;
    public static Image imgShoe;
    public static Image imgSum;


    /**
     * Named sprites from loadAllGamesResources: paintBtn draws inactive buttons with sprBtn and
     * active ones with sprBtnActive, and paintWinDialog uses sprWin.
     */
    public static Sprite  sprBtn;
    public static Sprite  sprBtnActive;
    public static Sprite  sprPlAction;
    public static Sprite  sprWin;
    public static Sprite  sprLuckBg;
    public static Sprite  sprLuck;


    /**
     * Frame and image sizes read right after loading; paintBtn, getBtnY and getBtnTouch build the
     * whole button layout from iBtnW and iBtnH.
     */
    public static int iBlindW;
    public static int iBlindH;
    public static int iBtnW;
    public static int iBtnH;
    public static int iPlActionW;
    public static int iPlActionH;
    public static int iWinW;
    public static int iWinH;
    public static int iLuckWBg;
    public static int iLuckHBg;
    /**
     * Explicitly 0 and only overwritten when idz.png loads, so getBtnY still computes left-slot
     * positions if that image is missing.
     */
    public static int iHolderW  = 0;
    public static int iHolderH = 0 ;
    /**
     * Set only when il.png loads into sprLuck; stays 0 otherwise.
     */
    public static int iLuckW = 0;
    public static int iLuckH = 0 ;
    
    //Other
    public static int textMargin;
    /**
     * Scroll bar border thickness: 2 pixels per 240 of screen width, at least 1, so 480 wide gives
     * 2 * 480 / 240 = 4. Set by prepareDialog and prepareProfile.
     */
    public static int lineWidth   ;
    /**
     * Padding between a dialog frame and its text. The win, lost, game-over, no-money and profile
     * prepares set a quarter of the GFONT_MAIN height and prepareDialog half of it; the last
     * prepare wins, and dialogMoveUp, dialogMoveDown and paintProfile's scroll bar position read
     * it too.
     */
    public static int textOffset	;
    /**
     * Vertical point inside the win dialog, set on each paintWinDialog call, for
     * createWinParticles to start from.
     */
    public static int winParticleY = 0;


    /**
     * Indexes into resGFonts, 0 to 11 with TOTAL_GFONTS slots. For most of them loadGFont also
     * passes the index to createGFontGame as its table selector, so renumbering changes which
     * width tables a font gets.
     */
    public static final int GFONT_MAIN 			= 0;
    public static final int GFONT_GAME_WHITE	= 1;
    public static final int GFONT_GAME_PURPLE	= 2;
    public static final int GFONT_GAME_RED		= 3;
    public static final int GFONT_GAME_BIG		= 4;
   	public static final int GFONT_GAME_BJ		= 5;
	public static final int GFONT_GAME_POK		= 6;
    public static final int GFONT_NUM			= 7;
    public static final int GFONT_NUM_RED		= 8;
    public static final int GFONT_NUM_BLACK		= 9;
    public static final int GFONT_NUM_WHITE		= 10;
    public static final int GFONT_NUM_GREEN		= 11;
    
    public static final int TOTAL_GFONTS 		= 12;

    /**
     * Indexes into resSprs: 0 to 19 dense, then tens from 120 to 230, which is why TOTAL_SPRS is
     * 231.
     */
    public static final int SPR_MNU_BUTTON = 0;
    public static final int SPR_MNU_ICONS = 1;
    public static final int SPR_MNU_DIALOG = 2;
    public static final int SPR_MNU_ARROWUPDOWN = 3;
    public static final int SPR_GAM1_QUADS = 4;
    public static final int SPR_GAM2_QUADS = 5;
    public static final int SPR_GAM2_BONUSBOMB = 6;
    public static final int SPR_GAM2_BONUSMULTI = 7;
    public static final int SPR_GAM2_EXPLOSION = 8;
    public static final int SPR_GAM3_QUADS = 9;
    public static final int SPR_GAM3_BONUSMULTI = 10;
    public static final int SPR_GAM_321 = 11;
    public static final int SPR_ROULETTE = 12;
    public static final int SPR_SMALL_CHIP = 13;
    public static final int SPR_STAT_BG = 14;
    public static final int SPR_STAT_ITEM = 15;
    public static final int SPR_STAT_COLOR = 16;
    public static final int SPR_LUCK_STAR = 17;
    public static final int SPR_STARS = 18;
    public static final int SPR_INFO_BG = 19;
    public static final int SPR_CHIPS_UNSELECTED = 120;
    public static final int SPR_CHIPS_SELECTED = 130;
    public static final int SPR_BUTTON_UNSELECTED = 140;
    public static final int SPR_BUTTON_SELECTED = 150;
    public static final int SPR_LABEL = 160;
    public static final int SPR_SLOT_SYMBOLS1 = 170;
    public static final int SPR_SLOT_SYMBOLS2 = 180;
    public static final int SPR_SLOT_SYMBOLS3 = 190;
    public static final int SPR_PAYTABLE = 200;
    public static final int SPR_PAYTABLE_ARROW = 210;
    public static final int SPR_PAYTABLE_SELECTED = 220;
    public static final int SPR_PAYTABLE_ARROWS = 230;

    public static final int TOTAL_SPRS = 231;
    
    /**
     * Resource caches in which a null slot means not loaded. The load methods fill only null
     * slots, and the free methods just null them again, leaving reclamation to the garbage
     * collector.
     */
    public static Image[] resImgs = new Image[TOTAL_IMGS];
    public static Sprite[] resSprs  = new Sprite[TOTAL_SPRS];
    public static GFont[] resGFonts = new GFont[TOTAL_GFONTS];
    /**
     * Font prepareDialog prepares its text with; it is taken from resGFonts[GFONT_MAIN] on each
     * call.
     */
    static GFont dialogFont;

    /**
     * Folder for localized text, "/" until initLangDirs sets it; loadText builds its path from it.
     */
    private static String langDir = "/";
    public static String langCode = "";


    /**
     * Text indexes; only TEXT_MAIN (0) is also a valid index into resTexts, whose length is
     * TOTAL_TEXTS = 1.
     */
    public static final int TEXT_MAIN     = 0;

    public static final int TEXT_REALY_QUIT = 4;
    public static final int TEXT_MAIN_INSTRUCTIONS1A = 1;
    public static final int TEXT_MAIN_INSTRUCTIONS1B = 2;
 
    public static final int TEXT_MAIN_ENABLE_MUSIC = 3;
    public static final int TEXT_MAIN_YES = 5;
    public static final int TEXT_MAIN_NO = 6;
    public static final int TEXT_TYPE1 = 7;
    public static final int TEXT_TYPE2 = 8;
    public static final int TEXT_TYPE3 = 9;
    public static final int TEXT_ABOUT = 10;
    public static final int TEXT_MODE1NAME = 11;
    public static final int TEXT_MODE2NAME = 12;
    public static final int TEXT_REALY_DELETE = 14;
    public static final int TEXT_CONTINUE = 17;
    public static final int TEXT_NEWGAME = 18;
    public static final int TEXT_INSTRUCTIONS = 20;
    public static final int TEXT_MAIN_INSTRUCTIONS2A = 21;
    public static final int TEXT_MAIN_INSTRUCTIONS2B = 22;
    public static final int TEXT_MAIN_INSTRUCTIONS3A = 23;
    public static final int TEXT_MAIN_INSTRUCTIONS3B = 24;
 
    
    public static final int TEXT_PLAY = 26;
    public static final int TEXT_MOREGAMES = 27;
    public static final int TEXT_HELP = 28;
    public static final int TEXT_HELPTEXT1 = 29;
    public static final int TEXT_CONTROLS1 = 33;
    public static final int TEXT_CONTROLS2 = 34;
    public static final int TEXT_CONTROLS3 = 35;
    public static final int TEXT_MUSIC = 36;
    public static final int TEXT_SOUNDS = 37;
    public static final int TEXT_ON = 38;
    public static final int TEXT_OFF = 39;
    public static final int TEXT_LANGUAGE = 40;
    public static final int TEXT_HELPTEXT2 = 41;
    public static final int TEXT_HELPTEXT3 = 43;
    public static final int TEXT_PROMPT = 44;
    public static final int TEXT_PLAYER = 45;
    public static final int TEXT_TYPE4 = 51;
    public static final int TEXT_1LINE = 52;
    public static final int TEXT_9LINE = 53;
    public static final int TEXT_25LINE = 54;

    public static final int TOTAL_TEXTS = 1;

    
    /**
     * Dialog kinds for paintWinDialog: TYPE_WIN and TYPE_LOST get their own branches, and any
     * other value, TYPE_DRAW included, takes the split branch.
     */
    public static final int TYPE_WIN = 0;
	public static final int TYPE_LOST = 1;
	public static final int TYPE_DRAW = 2;
    

    /**
     * Bet area set by the blackjack and roulette loaders: 50 by 30, centred horizontally, for
     * example (320 - 50) / 2 = 135 on a 320-wide screen, with its top fixed at 205.
     */
    public static int BET_AREA_LEFT;
    public static int BET_AREA_TOP;
    public static int BET_AREA_WIDTH;
    public static int BET_AREA_HEIGHT;

    
    /**
     * Text bundles filled by loadText; there is one slot only.
     */
    public static ResourceBundle[] resTexts = new ResourceBundle[1];
    
    /**
     * Roulette and status-bar layout numbers, all 0 until setPort assigns them for the current
     * screen width.
     */
    public static int STATUS_BAR_OFFSET = 0;
public static int RESULT_NUM_OFFSET = 0;
public static int SELECTOR_X_OFFSET = 0;
public static int SELECTOR_Y_OFFSET = 0;
public static int RUL_RECT_W = 0;
public static int RUL_RECT_H = 0;
public static int RUL_GRID_X = 0;
public static int RUL_GRID_Y = 0;


  /**
   * Defaults that setPort overrides only for some screen sizes; a value it assigns stays until it
   * assigns that field again.
   */
  public static int GAME_TEXT_AREA_PARTS = 13;
    public static int CHIPS_1ST_OFFSET = 4;
    public static int CHIPS_OFFSET = 4;
    public static int GAME_CAPTION_TOP = 2;
        public static int GAME_CAPTION_OFFSET = 4;
    /**
     * Vertical gap between the two caption lines of a button; -1 pulls the second line one pixel
     * up into the first.
     */
    public static int BTN_LINES_OFFSET = -1;
    
    public static int CHIP_MOVE_STEP = 3;

    public static int PLAYER1_X = 35;
        public static int PLAYER2_X = 97;
            public static int PLAYER3_X = 159;

    
    public static int BJ_WIN_INFO_XPARTS    = 22   ;
    public static int BJ_PL_WIN_INFO_YPARTS = 10    ;

    //blackjack sprites
    public static Sprite sprPlLabel;
    public static Sprite sprUSTextArea;
    public static Sprite sprCards;
    public static Sprite sprHandBar;
    public static Sprite sprCardRub;
    public static Sprite sprBlinds;
    public static Sprite sprChips;
    public static Sprite sprChipsSelected;
    public static Sprite sprInfoBG;

    static Image imgBJTop;
    static Image imgBJMid;
    static Image imgBJBottom;

    

    /**
     * When true, paintBJBackground draws the three blackjack overlays on top of the tiled
     * background.
     */
    static boolean bjBg = true;
    


	public static int iPlLabelW;
public static int iPlLabelH;

    /**
     * Soft-key state for the current frame: paintControls clears both and then sets each one for
     * the key icon it draws.
     */
    public static boolean leftFKactive  = false;
    public static boolean rightFKactive = false;

    /**
     * Latch for bottom-bar touches: gameFnTouch sets it after it fires a soft key and returns
     * false at once while it stays true.
     */
    public static boolean  fnTouch = false;

   
    
    //Controls info
    public static final int CTRL_BOTH = 0;
    /**
     * Which soft keys paintControls shows: CTRL_OK on the left, CTRL_PAUSE or CTRL_BACK on the
     * right, while CTRL_BOTH and CTRL_OK_BACK combine OK with pause or back.
     */
    public static final int CTRL_OK   = 1;
    public static final int CTRL_PAUSE= 2;
    public static final int CTRL_BACK = 3;
    public static final int CTRL_OK_BACK = 4;

/**
 * Last y of a touch inside the dialog text area, or INT_NULL while no drag is being tracked.
 */
public static int instTouchY = INT_NULL;
/**
 * Drag distance collected since the last updateInstMove call; positive means the finger moved up.
 */
public static int pointerMoved   = 0   ;

/**
 * Buttons drawn since the last resetBtns: paintBtn marks slot p at index p + 2, so right slots 0
 * to 5 use isBtnShown 2 to 7 and the left slots -2 and -1 use isBtnLeftShown 0 and 1.
 */
public static boolean[] isBtnShown = new boolean[8];
public static boolean[] isBtnLeftShown = new boolean[2];

public static Image imgCardShade;

/**
 * The scrolling dialog text and, for the profile, the value column drawn beside it; prepareDialog
 * and prepareProfile replace preparedText, and the move and scroll helpers read it.
 */
public static PreparedText preparedText ;
public static PreparedText preparedText2 ;

/**
 * Prepared texts of the result dialogs, each replaced by its prepare method.
 */
public static PreparedText preparedTutorial = null;
public static PreparedText preparedSplit = null;
public static PreparedText preparedWin = null;
public static PreparedText preparedLost = null;
public static PreparedText preparedGameOver = null;
public static PreparedText preparedNoMoney = null;

/**
 * Shared scratch buffer; prepareLost, prepareWin and getCenteredTextOffset each clear it before
 * use, so its contents are valid only until the next of those calls.
 */
public static StringBuffer sb = new StringBuffer();

public static Image imgDeck;


public static int iCardW   ;
 public static int iCardH  ;

public static int iChipsW  ;
public static int iChipsH   ;

public static int iDeckW    ;
public static int iDeckH    ;

public static int iShoeW   ;
public static int iShoeH   ;

public static int iPauseW  ;
 public static int iPauseH  ;
 
 public static int iInfoBGW  ;
 public static int iInfoBGH  ;
 
 public static int iHandBarW ;
 public static int iHandBarH ;

 public static int iBackW ;
 public static int iBackH ;
 
 public static int iUSTextAreaW ;
 public static int iUSTextAreaH ;
 
 public static int iOKW;
 public static int iOKH;

 public static int iSumW;
 public static int iSumH;

 public static int iUpperW;
 public static int iUpperH;
 public static int iLowerW ;
 public static int iLowerH ;
 public static int iYOffset ;


    /**
     * Positions in menuItems, filled in this order by initGameMenu; changeSound rewrites the
     * MENU_ITEM_SOUND entry.
     */
    public static final int MENU_ITEM_RESUME     = 0;
    public static final int MENU_ITEM_HELP       = 1;
    public static final int MENU_ITEM_PROFILE	 = 2;
    public static final int MENU_ITEM_SOUND = 3;
    public static final int MENU_ITEM_QUIT       = 4;

    public static String[] menuItems;

	/**
	 * Highlighted menu row, moved with wraparound by moveMenuUp and moveMenuDown and set directly
	 * by gameMenuTouch.
	 */
	public static int iSelectedMenu = 0;



/**
 * Two more resImgs indexes, 36 and 37, right after IMG_RESULT_BALL.
 */
public static final int IMG_SPLASH = 36   ;
public static final int IMG_VPAD = IMG_SPLASH + 1   ;

	/**
	 * Builds the path for one resImgs index and loads it only if the slot is empty. An index with
	 * no case leaves the path null and loads nothing, and a failed load stores null so the next
	 * call tries again. Cases that switch to ARGB_8888 affect only this load, because the last
	 * line always sets ARGB_4444 back.
	 */
	public static void loadImage(int imgIdx) {
		String imgPath = null;
				
		switch (imgIdx) {
		
		case IMG_RES_ROTATION:
			imgPath = graphicsBaseDir + "rot.png";
			break;		
		case IMG_365_LOGO:
			imgPath = graphicsBaseDir + "l.png";
			break;
		case IMG_LANG_EN:
			imgPath = graphicsBaseDir + "lang_en.png";
			break;
		case IMG_LANG_DE:
			imgPath = graphicsBaseDir + "lang_de.png";
			break;
		case IMG_LANG_FR:
			imgPath = graphicsBaseDir + "lang_fr.png";
			break;
		case IMG_LANG_IT:
			imgPath = graphicsBaseDir + "lang_it.png";
			break;			
		case IMG_LANG_ES:
			imgPath = graphicsBaseDir + "lang_es.png";
			break;			
		case IMG_LANG_PT:
			imgPath = graphicsBaseDir + "lang_pt.png";
			break;		
		case IMG_MNU_BG:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "bckm.png";
			break;
		case IMG_MNU_BGTITLE:
			imgPath = graphicsBaseDir + "MnuBgTitle.png";
			break;
		case IMG_MNU_BGSASHB:
			imgPath = graphicsBaseDir + "MnuBgSash" + SeasonSuffix + "B.png";
			break;
		case IMG_MNU_BGSASHR:
			imgPath = graphicsBaseDir + "MnuBgSash" + SeasonSuffix + "R.png";
			break;			
		case IMG_MNU_HAND:
			imgPath = graphicsBaseDir + "MnuHand.png";
			break;			
		case IMG_GAM1_BG:
			imgPath = graphicsBaseDir + "Gam1Bg.png";
			break;
		case IMG_GAM2_BG:
			imgPath = graphicsBaseDir + "Gam2Bg.png";
			break;
		case IMG_GAM2_BONUSTIME:
			imgPath = graphicsBaseDir + "Gam2BonusTime.png";
			break;
		case IMG_GAM3_BG:
			imgPath = graphicsBaseDir + "Gam3Bg.png";
			break;
		case IMG_GAM3_SELECTOR:
			imgPath = graphicsBaseDir + "Gam3Selector.png";
			break;
		case IMG_GAM3_BONUSBOMB:
			imgPath = graphicsBaseDir + "Gam3BonusBomb.png";
			break;			
		case IMG_GAM_PIC:
			imgPath = graphicsBaseDir + "GamPic" + SeasonSuffix + ".png";
			break;
		case IMG_GAM_ICOSCORE:
			imgPath = graphicsBaseDir + "GamIcoScore.png";
			break;
		case IMG_GAM_ICOLEVEL:
			imgPath = graphicsBaseDir + "GamIcoLevel.png";
			break;
		case IMG_GAM_ICOLEVELUP:
			imgPath = graphicsBaseDir + "GamIcoLevelUp.png";
			break;
		case IMG_GAM_ICOPAUSE:
			imgPath = graphicsBaseDir + "GamIcoPause.png";
			break;
		case IMG_GAM_ICOTIME:
			imgPath = graphicsBaseDir + "GamIcoTime.png";
			break;
		case IMG_GAM_ICOLIFE:
			imgPath = graphicsBaseDir + "GamIcoLife.png";
			break;			
		case IMG_365_LOGOMINI:
			imgPath = graphicsBaseDir + "lm.png";
			break;			
		case IMG_ICOMENU:
			imgPath = graphicsBaseDir + "bbIconMenu.png";
			break;
		case IMG_ICOBACK:
			imgPath = graphicsBaseDir + "bbIconBack.png";
			break;
		case IMG_RLT_BG:
			imgPath = graphicsBaseDir + "bck.png";
			break;
		case IMG_RLT_TABLE:
			imgPath = graphicsBaseDir + "rtab.png";
			break;
		case IMG_RESULT_NUM:
			// The picture depends on the roulette number at load time: 0 uses rzi3, numbers for
			// which isRed is false rzi1, the rest rzi2. Because a loaded slot is never reloaded,
			// freeImage(IMG_RESULT_NUM) must run before loading it for a new number.
			if (ScreenGameRul.randomNum == 0) {
				imgPath = graphicsBaseDir + "rzi3.png";
			} else if (!ScreenGameRul.isRed(ScreenGameRul.randomNum)) {
				imgPath = graphicsBaseDir + "rzi1.png";
			} else {
				imgPath = graphicsBaseDir + "rzi2.png";
			}
			break;
		case IMG_RESULT_BALL:
			imgPath = graphicsBaseDir + "rba.png";
			break;
		case IMG_SPLASH:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "s.png";
			break;
		case IMG_VPAD:
			imgPath = graphicsBaseDir + "vpad.png";
			break;				
			
		case IMG_SLOT_BG1:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "se.png";
			break;
		case IMG_SLOT_BG2:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "sm.png";
			break;
		case IMG_SLOT_BG3:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "ss.png";
			break;
		case IMG_SHEET_TOP:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ihl.png";
			break;

		case IMG_ICO_OK:
			imgPath = graphicsBaseDir + "ok.png";
			break;
		case IMG_ICO_PAUSE:
			imgPath = graphicsBaseDir + "pauza.png";
			break;
		case IMG_DOTTED:
			imgPath = graphicsBaseDir + "dot.png";
			break;
		case IMG_BOTTOM:
			imgPath = graphicsBaseDir + "idl.png";
			break;
			
		case IMG_LUCK_AMULET:
			// The file name follows the player's level as two digits, so 12 gives "il12.png" and 7
			// gives "il07.png"; a level of 0 or less leaves the path null. The slot keeps the
			// first loaded level's picture until it is freed.
			int lucklevel = PlayerInfo.getLevel();
			if (lucklevel > 9) {
				imgPath = graphicsBaseDir + "il" + lucklevel + ".png";
			} else if (lucklevel > 0){
				imgPath = graphicsBaseDir + "il0" + lucklevel + ".png";
			}			
			break;	
		}
		
		// Lazy cache: a slot that already holds an image is left alone, so a changed folder or
		// season takes effect only after freeImage.
		if (imgPath != null) {
			if (resImgs[imgIdx] == null) {
				resImgs[imgIdx] = createImage(imgPath);
			}
		}
		// Restores the default configuration for every later load, whichever case ran.
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
	}

	/**
	 * Only nulls the slot; the next loadImage for this index reads the file again.
	 */
	public static void freeImage(int imgIdx) {
		resImgs[imgIdx] = null;
	}	

	/**
	 * Loads in array order; indexes already loaded are skipped inside loadImage.
	 */
	public static void loadImages(int[] imgsIdx) {
		for (int i = 0; i < imgsIdx.length; i++) {
			loadImage(imgsIdx[i]);
		}
	}

	/**
	 * Same as calling freeImage for each index.
	 */
	public static void freeImages(int[] imgsIdx) {
		for (int i = 0; i < imgsIdx.length; i++) {
			resImgs[imgsIdx[i]] = null;
		}
	}

	/**
	 * Same cache rules as loadImage, plus a grid per index: createSprite cuts the file into
	 * slicesX by slicesY frames. An unmatched index keeps the 1x1 grid and a null path, so nothing
	 * loads.
	 */
	public static void loadSprite(int sprIdx) {
		String imgPath = null;
		int slicesX = 1;
		int slicesY = 1;
		
		switch (sprIdx) {
		
		case SPR_MNU_BUTTON:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "MnuButton.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_MNU_ICONS:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "MnuIcons.png";
			// The icon strip is cut into 8 frames at these widths and 9 at all others; the test
			// reads MainCanvas.WIDTH rather than the folder, so a 540-wide screen using the
			// 480x800 set still takes the 9-frame branch.
			if (MainCanvas.WIDTH == 720 || MainCanvas.WIDTH == 800 || MainCanvas.WIDTH == 600 || MainCanvas.WIDTH == 640 || MainCanvas.WIDTH == 900) {
				slicesX = 8;
			} else {
				slicesX = 9;
			}
			slicesY = 1;
			break;			
		case SPR_MNU_DIALOG:
			imgPath = graphicsBaseDir + "MnuDialog.png";
			slicesX = 3;
			slicesY = 3;
			break;
		case SPR_MNU_ARROWUPDOWN:
			imgPath = graphicsBaseDir + "MnuArrwUpDown.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case SPR_GAM1_QUADS:
			imgPath = graphicsBaseDir + "Gam1Quads.png";
			slicesX = 6;
			slicesY = 10;
			break;
		case SPR_GAM2_QUADS:
			imgPath = graphicsBaseDir + "Gam2Quads.png";
			slicesX = 6;
			slicesY = 5;
			break;
		case SPR_GAM2_BONUSBOMB:
			imgPath = graphicsBaseDir + "Gam2BonusBomb.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_GAM2_BONUSMULTI:
			imgPath = graphicsBaseDir + "Gam2BonusMulti.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_GAM2_EXPLOSION:
			imgPath = graphicsBaseDir + "Gam2Explosion.png";
			slicesX = 6;
			slicesY = 1;
			break;
		case SPR_GAM3_QUADS:
			imgPath = graphicsBaseDir + "Gam3Quads.png";
			slicesX = 4;
			slicesY = 5;
			break;
		case SPR_GAM3_BONUSMULTI:
			imgPath = graphicsBaseDir + "Gam3BonusMulti.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_GAM_321:
			imgPath = graphicsBaseDir + "321.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_ROULETTE:
			imgPath = graphicsBaseDir + "rul.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_SMALL_CHIP:
			imgPath = graphicsBaseDir + "riz.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_STAT_BG:
			imgPath = graphicsBaseDir + "rs.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case SPR_STAT_ITEM:
			imgPath = graphicsBaseDir + "stat_items.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_STAT_COLOR:
			imgPath = graphicsBaseDir + "stat_color_item.png";
			slicesX = 2;
			slicesY = 1;
			break;

			
		case SPR_LUCK_STAR:
			imgPath = graphicsBaseDir + "il2.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case SPR_STARS:
			imgPath = graphicsBaseDir + "ih.png";
			slicesX = 4;
			slicesY = 1;
			break;
		case SPR_INFO_BG:
			imgPath = graphicsBaseDir + "ip.png";
			slicesX = 3;
			slicesY = 3;
			break;
		case SPR_CHIPS_UNSELECTED:
			imgPath = graphicsBaseDir + "iz.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_CHIPS_SELECTED:
			imgPath = graphicsBaseDir + "iz1.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case SPR_BUTTON_UNSELECTED:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ib.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_BUTTON_SELECTED:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ib1.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_LABEL:
			imgPath = graphicsBaseDir + "is.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case SPR_SLOT_SYMBOLS1:
			imgPath = graphicsBaseDir + "seo.png";
			slicesX = 6;
			slicesY = 1;
			break;
		case SPR_SLOT_SYMBOLS2:
			imgPath = graphicsBaseDir + "smo.png";
			slicesX = 8;
			slicesY = 1;
			break;
		case SPR_SLOT_SYMBOLS3:
			imgPath = graphicsBaseDir + "sso.png";
			slicesX = 8;
			slicesY = 1;
			break;
		case SPR_PAYTABLE:
			imgPath = graphicsBaseDir + "iv.png";
			slicesX = 2;
			slicesY = 3;
			break;			
		case SPR_PAYTABLE_ARROW:
			imgPath = graphicsBaseDir + "isp.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case SPR_PAYTABLE_SELECTED:
			imgPath = graphicsBaseDir + "iv1.png";
			slicesX = 2;
			slicesY = 3;
			break;	
		case SPR_PAYTABLE_ARROWS:
			imgPath = graphicsBaseDir + "sp.png";
			slicesX = 2;
			slicesY = 1;
			break;	
		}

		if (imgPath != null) {
			if (resSprs[sprIdx] == null) {
				// A failed image becomes a null sprite through createSprite's catch, and the slot
				// stays null for a retry on the next call.
				resSprs[sprIdx] = createSprite(createImage(imgPath), slicesX, slicesY);
			}	
		}
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
	}

	/**
	 * Only nulls the slot; the sprite is rebuilt from its file on the next loadSprite.
	 */
	public static void freeSprite(int sprIdx) {
		resSprs[sprIdx] = null;
	}	

	public static void loadSprites(int[] sprsIdx) {
		for (int i = 0; i < sprsIdx.length; i++) {
			loadSprite(sprsIdx[i]);
		}
	}

	public static void freeSprites(int[] sprsIdx) {
		for (int i = 0; i < sprsIdx.length; i++) {
			resSprs[sprsIdx[i]] = null;
		}
	}

	// Layout offsets for portrait screens, chosen by screen width and height.
	public static void setPort() {
		// The default is an eightieth of the height, so 320 high gives 4. Most width branches
		// below switch to a fortieth (800 high gives 20); width 240 keeps height/80 but forces 2
		// below 320, and 320 keeps height/80. A width with no branch, or 720/800 at a height other
		// than 1280, keeps height/80 and whatever roulette and chip values an earlier call or the
		// field defaults left.
		iYOffset = MainCanvas.HEIGHT / 80;
		if (MainCanvas.WIDTH == 240) {	
			if (MainCanvas.HEIGHT < 320) {
				iYOffset = 2;
			}
			RESULT_NUM_OFFSET = 20;
			SELECTOR_X_OFFSET = 3;
			SELECTOR_Y_OFFSET = 8;
			RUL_RECT_W = 20;
			RUL_RECT_H = 16;
			RUL_GRID_X = 38;
			RUL_GRID_Y = 24;
			STATUS_BAR_OFFSET = 5;		
		} else if (MainCanvas.WIDTH == 320) {
			RESULT_NUM_OFFSET = 20;
			SELECTOR_X_OFFSET = 7;
			SELECTOR_Y_OFFSET = 10;
			RUL_RECT_W = 27;
			RUL_RECT_H = 22;
			RUL_GRID_X = 48;
			RUL_GRID_Y = 33;
			STATUS_BAR_OFFSET = 5;			
		} else if (MainCanvas.WIDTH == 720 || MainCanvas.WIDTH == 800) {
			if (MainCanvas.HEIGHT == 1280) {
				iYOffset = MainCanvas.HEIGHT / 40;
				CHIPS_OFFSET = 13;
				GAME_TEXT_AREA_PARTS = 10;
				STATUS_BAR_OFFSET = 14;
                RESULT_NUM_OFFSET = 20;
                SELECTOR_X_OFFSET = 17;
                SELECTOR_Y_OFFSET = 25;
                RUL_RECT_W = 61;
                RUL_RECT_H = 50;
                RUL_GRID_X = 109;
                RUL_GRID_Y = 74;
			}
		} else if (MainCanvas.WIDTH == 360) {
			iYOffset = MainCanvas.HEIGHT / 40;
			CHIPS_OFFSET = 6;
			// Height 480 keeps the 13-part text area; other heights at this width use 10 parts and
			// a larger status bar offset.
			if (MainCanvas.HEIGHT == 480) {
				GAME_TEXT_AREA_PARTS = 13;
				STATUS_BAR_OFFSET = 5;
			} else {
				GAME_TEXT_AREA_PARTS = 10;
				STATUS_BAR_OFFSET = 10;	
			}
			RESULT_NUM_OFFSET = 20;
			SELECTOR_X_OFFSET = 5;
			SELECTOR_Y_OFFSET = 13;
			RUL_RECT_W = 31;
			RUL_RECT_H = 25;
			RUL_GRID_X = 54;
			RUL_GRID_Y = 37;
		} else if (MainCanvas.WIDTH == 480 && MainCanvas.HEIGHT > 360) {
			iYOffset = MainCanvas.HEIGHT / 40;
            CHIPS_OFFSET = 9;
            RESULT_NUM_OFFSET = 20;
            SELECTOR_X_OFFSET = 10;
            SELECTOR_Y_OFFSET = 17;
            RUL_RECT_W = 41;
            RUL_RECT_H = 33;
            RUL_GRID_X = 72;
            RUL_GRID_Y = 50;
            STATUS_BAR_OFFSET = 8;
		} else if (MainCanvas.WIDTH == 540) {
			iYOffset = MainCanvas.HEIGHT / 40;
            CHIPS_OFFSET = 9;
            RESULT_NUM_OFFSET = 20;
            SELECTOR_X_OFFSET = 10;
            SELECTOR_Y_OFFSET = 17;
            RUL_RECT_W = 41;
            RUL_RECT_H = 33;
            RUL_GRID_X = 72;
            RUL_GRID_Y = 50;
            STATUS_BAR_OFFSET = 8;
		} else if (MainCanvas.WIDTH == 600) {
			iYOffset = MainCanvas.HEIGHT / 40;
			CHIPS_OFFSET = 10;
			RESULT_NUM_OFFSET = 20;
			SELECTOR_X_OFFSET = 10;
			SELECTOR_Y_OFFSET = 20;
			RUL_RECT_W = 52;
            RUL_RECT_H = 42;
            RUL_GRID_X = 90;
            RUL_GRID_Y = 61;
            STATUS_BAR_OFFSET = 12;
		} else if (MainCanvas.WIDTH == 640) {
			iYOffset = MainCanvas.HEIGHT / 40;
			CHIPS_OFFSET = 10;
			RESULT_NUM_OFFSET = 20;
			SELECTOR_X_OFFSET = 10;
			SELECTOR_Y_OFFSET = 20;
			RUL_RECT_W = 52;
            RUL_RECT_H = 42;
            RUL_GRID_X = 90;
            RUL_GRID_Y = 61;
            STATUS_BAR_OFFSET = 12;
		} else if (MainCanvas.WIDTH == 900) {
                iYOffset = MainCanvas.HEIGHT / 40;
                CHIPS_OFFSET = 10;
                RESULT_NUM_OFFSET = 20;
                SELECTOR_X_OFFSET = 17;
                SELECTOR_Y_OFFSET = 25;
                RUL_RECT_W = 61;
                RUL_RECT_H = 50;
                RUL_GRID_X = 109;
                RUL_GRID_Y = 74;
                STATUS_BAR_OFFSET = 12; 
        }
	}	

	/**
	 * Builds a digits-only font for the stat number images, choosing glyph widths by image width.
	 * Each table sums to the image width, for example 5+3+4+5+5+4+5+5+5+5 = 46, so glyphs sit side
	 * by side with no gap. Images 5 or 7 pixels wide hold a single '0'. A width outside the six
	 * listed leaves fontCharsWidth null, and the return line then throws.
	 */
	private static GFont createGFontStats(Image gFontImg, int index) {
		char[] fontChars = new char[]{'0','1','2','3','4','5','6','7','8','9'};
		short[] fontCharsWidth = null;
		short spaceBetweenChars = 0;
		final int GFONT_WIDTH_ID_1 = 5;	
		final int GFONT_WIDTH_ID_2 = 7;
		final int GFONT_WIDTH_ID_3 = 46;	
		final int GFONT_WIDTH_ID_4 = 61;
		final int GFONT_WIDTH_ID_5 = 144;	
		final int GFONT_WIDTH_ID_6 = 174;
		switch (gFontImg.getWidth()) {
		case GFONT_WIDTH_ID_1:
			fontChars = new char[]{'0'};
			fontCharsWidth = new short[]{5};
			break;
		case GFONT_WIDTH_ID_2:
			fontChars = new char[]{'0'};
			fontCharsWidth = new short[]{7};
			break;
		case GFONT_WIDTH_ID_3:
			fontCharsWidth = new short[]{5,3,4,5,5,4,5,5,5,5};
			break;
		case GFONT_WIDTH_ID_4:
			fontCharsWidth = new short[]{7,4,7,6,7,6,6,6,6,6};
			break;
		case GFONT_WIDTH_ID_5:
			fontCharsWidth = new short[]{15,10,14,14,16,14,16,15,15,15};
			break;
		case GFONT_WIDTH_ID_6:
			fontCharsWidth = new short[]{18,11,18,17,19,17,19,18,18,19};
			break;
		}
		// The first glyph's width is passed as the last GFont argument.
		return new GFont(gFontImg, fontChars, fontCharsWidth, spaceBetweenChars, fontCharsWidth[0]);
	}

    //<editor-fold desc="Font/bitmap fonts reading utils" defaultstate="collapsed">
    
    /**
     * Builds a bitmap font from a glyph image. The character set and the per-character
     * widths are chosen by the font index and by the image height (or width for the
     * numeric font, index 7).
     */
    private static GFont createGFontGame(Image gFontImg, int fontIndex) {
        tr("loading gFont");
        // Default set of capitals, accented capitals, symbols, digits and space, without
        // lowercase. Branches below replace it only for the index and height pairs they know;
        // fontChars and fontCharsWidth must keep the same length and order, one width per
        // character.
        char[] fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
            '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
            '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
            '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
            '\u0160', '\u0164', '\u017d', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
            '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
            '\u00a9', '(', ')', '/', ';', '$', ' '};
        // Stays null unless a matching index and height assigns it, and the return line reads its
        // first entry, so every supported pair must set it.
        short[] fontCharsWidth = null;
        short spaceBetweenChars = 0;

        // Index 1 covers heights 11, 18, 22 and 36; 18 and above switch to the set with lowercase,
        // and 22 and 36 also add one pixel between glyphs.
        if (fontIndex == 1) {
            fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                '\u0160', '\u0164', '\u017d', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
                '\u00a9', '(', ')', '/', ';', '$', ' '};
            switch (gFontImg.getHeight()) {
                case 11:
                    fontCharsWidth = new short[]{6,9,6,7,6,8,5,5,6,6, 3,5,6,5,8,7,7,6,7,6,5,6,7,7,8,6,7,6, 7,7,7,6, 7,7,6,6,7,5, 5,5,5,3,4,4,4,5,6,6,8,8,7,7,7,6,6,6,7,6,7,6,6,5,5,6,6,6,7,8,4,9,6,6,6,4,3,3,3,3,5,2,5,3,4,6,6,3,5,6,6,5,6,6,6,5,1,7,3,3,5,2,5,3};
                    break;
                case 18:
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{10,13,9,9,9,12,7,7,10,9,3,6,9,7,12,10,11,8,11,9,8,9,9,10,14,9,9,9,10,10,10,10,11,10,9,9,10,8,7,7,7,4,3,5,5,7,9,9,11,11,11,11,11,9,9,9,9,9,9,9,9,8,8,8,9,8,7,12,8,7,8,8,8,6,8,8,2,4,7,3,12,8,9,9,9,5,7,5,7,8,11,9,8,7,7,7,7,7,7,7,7,7,12,8,8,8,8,4,4,5,5,5,8,8,9,9,9,9,9,8,8,8,8,7,8,5,6,6,7,6,7,9,10,12,5,13,9,8,8,5,2,2,2,2,5,2,6,3,6,9,8,4,7,7,8,7,7,7,7,8,2,10,4,3,5,3,7,10};
                    break;
                case 22:
                    spaceBetweenChars = 1;
                    // this size draws a typographic opening quote in place of the straight double quote
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '\u201c', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{11,17,10,11,12,14,9,9,12,11,3,7,11,8,15,11,13,10,13,10,9,10,12,11,17,11,11,10,12,12,12,12,12,12,11,11,12, 9, 9,9,9,4,4,6,5,9,12,11,14,13,13,13,13,12,11,11,11,11,11,10,10,9,9,11,11,10,9,15,10,8,11,10,10,7,10,10,3,6,9,3,15,9,11,11,11,6,8,7,10,10,15,9,10,8,9,9,9,9,9,9,9,8,13,10,9,9,10,4,4,7,5,7,10,10,10,10,10,10,10,9,9,9,10,10,9,7,7,8,8,8,8,10,12,14,6,16,10,10,10,6,3,5,3,3,7,3,7,3,7,9,10,6,9,9,10,9,11,9,9,10,2,13,5,4,7,4,9,7};
                    break;
                case 36:
                    spaceBetweenChars = 1;
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{19,26,16,17,20,22,14,13,19,18,4,11,17,13,24,18,21,16,21,16,14,16,18,20,28,18,18,17,19,19,19,19,20,19,17,17,19,13,13,14,14,6,7,10,9,13,18,18,21,21,21,21,21,18,18,18,18,18,17,16,16,14,14,17,17,16,14,24,16,13,17,16,14,11,16,15,5,8,15,5,24,15,16,16,16,10,12,11,15,16,23,15,15,14,14,14,14,14,14,14,13,13,21,15,15,15,15,7,7,11,8,10,15,15,17,16,16,16,16,15,15,14,15,15,15,10,10,11,11,13,13,16,20,22,10,26,18,17,17,8,5,6,6,4,12,5,11,5,12,16,15,9,15,14,16,14,16,15,15,15,3,20,7,7,11,7,14,10};
                    break;
            }
        }

        if (fontIndex == 3) {
            fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                '\u0160', '\u0164', '\u017d', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
                '\u00a9', '(', ')', '/', ';', '$', ' '};

            // Heights 9 and 11 keep the uppercase-only set assigned just above, as does any case
            // here that does not reassign fontChars. Only 18, 22 (through index 1) and 36 switch
            // to the 168-character set.
            switch (gFontImg.getHeight()) {
                case 18:
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{10,13,9,9,9,12,7,7,10,9,3,6,9,7,12,10,11,8,11,9,8,9,9,10,14,9,9,9,10,10,10,10,11,10,9,9,10,8,7,7,7,4,3,5,5,7,9,9,11,11,11,11,11,9,9,9,9,9,9,9,9,8,8,8,9,8,7,12,8,7,8,8,8,6,8,8,2,4,7,3,12,8,9,9,9,5,7,5,7,8,11,9,8,7,7,7,7,7,7,7,7,7,12,8,8,8,8,4,4,5,5,5,8,8,9,9,9,9,9,8,8,8,8,7,8,5,6,6,7,6,7,9,10,12,5,13,9,8,8,5,2,2,2,2,5,2,6,3,6,9,8,4,7,7,8,7,7,7,7,8,2,10,4,3,5,3,7,10};
                    break;
                case 22:
                    // The same glyph set, widths and spacing as index 1 at this height.
                    return createGFontGame(gFontImg, 1);
                case 36:
                    spaceBetweenChars = 1;
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{19,26,16,17,20,22,14,13,19,18,4,11,17,13,24,18,21,16,21,16,14,16,18,20,28,18,18,17,19,19,19,19,20,19,17,17,19,13,13,14,14,6,7,10,9,13,18,18,21,21,21,21,21,18,18,18,18,18,17,16,16,14,14,17,17,16,14,24,16,13,17,16,14,11,16,15,5,8,15,5,24,15,16,16,16,10,12,11,15,16,23,15,15,14,14,14,14,14,14,14,13,13,21,15,15,15,15,7,7,11,8,10,15,15,17,16,16,16,16,15,15,14,15,15,15,10,10,11,11,13,13,16,20,22,10,26,18,17,17,8,5,6,6,4,12,5,11,5,12,16,15,9,15,14,16,14,16,15,15,15,3,20,7,7,11,7,14,10};
                    break;
                case 9:
                    spaceBetweenChars = 1;
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
                        '\u00a9', '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{5,6,4,4,4,5,4,3,4,4,1,3,5,4,5,4,4,4,4,4,4,5,4,5,7,5,5,4,5,5,5,5,5,5,4,4,4,4,4,4,4,1,1,3,3,4,4,4,4,4,4,4,4,4,4,4,4,4,5,4,4,4,4,5,4,4,4,5,2,6,5,4,5,2,1,1,1,1,3,1,3,1,3,4,3,2,3,3,4,3,3,3,3,3,1,6,2,2,2,1,3,2};
                    break;
                case 11:
                    fontCharsWidth = new short[]{6,9,6,7,6,8,5,5,6,6, 3,5,6,5,8,7,7,6,7,6,5,6,7,6,9,6,7,6, 7,7,7,6, 7,7,6,6,7,5, 5,5,5,3,4,4,4,5,6,6,8,8,8,7,7,6,6,6,6,6,7,6,6,5,5,6,6,6,7,8,4,9,6,6,6,4,3,3,3,2,5,2,4,3,4,6,6,3,5,5,6,5,6,6,6,5,1,7,3,3,5,2,5,3};
                    break;
            }
        }

        if (fontIndex == 2) {
            fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                '\u0160', '\u0164', '\u017d', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
                '\u00a9', '(', ')', '/', ';', '$', ' '};

            // Cases that do not reassign fontChars keep the 102-character uppercase set assigned
            // just above. Only 18, 22 (through index 1) and 36 switch to the 168-character set.
            switch (gFontImg.getHeight()) {
                case 11:
                    fontCharsWidth = new short[]{6,9,6,7,6,8,5,5,6,6,3,4,6,5,8,7,7,6,7,6,5,6,7,7,9,7,7,6,7,7,7,7,7,7,6,6,7,5,5,5,6,3,3,4,4,5,6,6,8,7,7,7,7,7,6,6,7,6,7,5,6,5,5,6,6,6,7,8,4,9,6,6,6,4,3,3,3,2,5,2,5,3,4,6,6,3,5,6,5,5,6,5,5,6,2,7,3,3,4,3,5,6};
                    break;
                case 18:
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{10,13,9,9,9,12,7,7,10,9,3,6,9,7,12,10,11,8,11,9,8,9,9,10,14,9,9,9,10,10,10,10,11,10,9,9,10,8,7,7,7,4,3,5,5,7,9,9,11,11,11,11,11,9,9,9,9,9,9,9,9,8,8,8,9,8,7,12,8,7,8,8,8,6,8,8,2,4,7,3,12,8,9,9,9,5,7,5,7,8,11,9,8,7,7,7,7,7,7,7,7,7,12,8,8,8,8,4,4,5,5,5,8,8,9,9,9,9,9,8,8,8,8,7,8,5,6,6,7,6,7,9,10,12,5,13,9,8,8,5,2,2,2,2,5,2,6,3,6,9,8,4,7,7,8,7,7,7,7,8,2,10,4,3,5,3,7,10};
                    break;
                case 22:
                    // The same glyph set, widths and spacing as index 1 at this height.
                    return createGFontGame(gFontImg, 1);
                case 36:
                    spaceBetweenChars = 1;
                    fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                        'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                        '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                        '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                        '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                        '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g', 'h',
                        'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1', '\u00e0',
                        '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                        '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                        '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                        '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b',
                        '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                        '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|', '\u00a9',
                        '(', ')', '/', ';', '$', ' '};
                    fontCharsWidth = new short[]{19,26,16,17,20,22,14,13,19,18,4,11,17,13,24,18,21,16,21,16,14,16,18,20,28,18,18,17,19,19,19,19,20,19,17,17,19,13,13,14,14,6,7,10,9,13,18,18,21,21,21,21,21,18,18,18,18,18,17,16,16,14,14,17,17,16,14,24,16,13,17,16,14,11,16,15,5,8,15,5,24,15,16,16,16,10,12,11,15,16,23,15,15,14,14,14,14,14,14,14,13,13,21,15,15,15,15,7,7,11,8,10,15,15,17,16,16,16,16,15,15,14,15,15,15,10,10,11,11,13,13,16,20,22,10,26,18,17,17,8,5,6,6,4,12,5,11,5,12,16,15,9,15,14,16,14,16,15,15,15,3,20,7,7,11,7,14,10};
                    break;
            }
        }

        // Index 4, used for GFONT_MAIN and GFONT_GAME_BIG, always uses the lowercase set, and the
        // gap grows with size: 0 at height 18, 1 at 26, 2 at 36 and 3 at 54.
        if (fontIndex == 4) {
            fontChars = new char[]{'A', '\u00c6', 'B', 'C', 'D', '\u00d0', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L',
                'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '\u00c1', '\u00c0', '\u00c4', '\u00c5',
                '\u00c2', '\u00c3', '\u00c7', '\u010c', '\u010e', '\u00c9', '\u00c8', '\u00cb', '\u00ca', '\u00cd',
                '\u00cc', '\u00cf', '\u00ce', '\u013d', '\u0147', '\u00d1', '\u00d3', '\u00d2', '\u00d6', '\u00d4',
                '\u00d5', '\u00da', '\u00d9', '\u00dc', '\u00db', '\u016e', '\u00dd', '\u0154', '\u0158', '\u015a',
                '\u0160', '\u0164', '\u017d', '\u00df', 'a', '\u00e6', 'b', 'c', 'd', '\u00f0', 'e', 'f', 'g',
                'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '\u00e1',
                '\u00e0', '\u00e4', '\u00e5', '\u00e2', '\u00e3', '\u00e7', '\u010d', '\u010f', '\u00e9', '\u00e8',
                '\u00eb', '\u00ea', '\u00ed', '\u00ec', '\u00ef', '\u00ee', '\u013e', '\u0148', '\u00f1',
                '\u00f3', '\u00f2', '\u00f6', '\u00f4', '\u00f5', '\u00fa', '\u00f9', '\u00fc', '\u00fb',
                '\u016f', '\u00fd', '\u0155', '\u0159', '\u015b', '\u0161', '\u0165', '\u017e', '\u00df', '&', '@', '\\', '%', '+', '=', '\u00f7', '-', '.', ',', ':',
                '\'', '"', '!', '?', '\u00a1', '\u00bf', '_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '|',
                '\u00a9', '(', ')', '/', ';', '$', ' '};

            switch (gFontImg.getHeight()) {
                case 18:
                    fontCharsWidth = new short[]{10,13,8,9,10,12,8,8,11,10,3,6,9,8,12,9,11,9,11,9,8,9,10,10,14,10,10,9,11,11,10,10,10,11,9,10,10,7,7,7,7,4,5,7,6,7,10,9,11,11,11,11,11,9,9,10,9,9,10,9,9,8,8,9,9,8,8,12,9,8,9,9,8,6,8,8,3,5,8,3,13,8,9,9,9,6,7,5,8,8,12,9,9,8,7,8,8,8,7,8,7,7,11,8,8,8,8,5,4,6,5,5,8,8,9,9,9,9,9,8,8,8,8,8,8,6,5,6,7,7,7,8,11,12,6,13,9,10,9,5,3,4,3,3,7,3,6,4,6,9,9,5,8,8,9,8,8,8,9,8,2,11,5,5,7,4,7,4};
                    break;
                case 26:
                    spaceBetweenChars = 1;
                    fontCharsWidth = new short[]{15,19,12,13,15,17,11,10,14,12,4,8,13,10,18,13,16,11,16,11,11,12,13,15,21,13,14,13,14,15,15,14,14,15,13,13,14,10,11,11,10,5,5,8,7,10,13,14,16,16,16,16,16,14,13,13,13,14,13,12,12,11,11,12,12,12,10,19,13,10,12,13,11,8,12,11,4,6,12,3,19,11,13,13,12,7,9,9,11,12,18,12,12,10,11,11,11,11,10,10,10,10,16,12,11,11,12,5,5,9,6,8,11,11,13,13,13,12,13,11,12,11,11,12,12,7,8,8,9,10,11,12,15,17,8,19,13,14,13,7,5,5,5,3,9,5,9,5,9,13,12,7,11,11,13,11,13,11,11,12,3,16,5,5,8,5,11,8};
                    break;
                case 36:
                    spaceBetweenChars = 2;
                    fontCharsWidth = new short[]{19,26,16,17,20,22,14,13,19,18,4,11,17,13,24,18,21,16,21,16,14,16,18,20,28,18,18,17,19,19,19,19,20,19,17,17,19,13,13,14,14,6,7,10,9,13,18,18,21,21,21,21,21,18,18,18,18,18,17,16,16,14,14,17,17,16,14,24,16,13,17,16,14,11,16,15,5,8,15,5,24,15,16,16,16,10,12,11,15,16,23,15,15,14,14,14,14,14,14,14,13,13,21,15,15,15,15,7,7,11,8,10,15,15,17,16,16,16,16,15,15,14,15,15,15,10,10,11,11,13,13,16,20,22,10,26,18,17,17,8,5,6,6,4,12,5,11,5,12,16,15,9,15,14,16,14,16,15,15,15,3,20,7,7,11,7,14,10};
                    break;
                case 54:
                    spaceBetweenChars = 3;
                    fontCharsWidth = new short[]{28,38,23,25,28,31,20,19,28,26,6,16,25,19,35,26,30,23,30,24,21,24,26,28,40,26,27,25,28,28,28,28,28,28,26,26,28,20,20,20,19,9,10,15,14,19,26,26,30,30,31,30,30,25,25,25,26,26,27,23,23,21,21,24,25,23,20,35,24,19,23,23,21,16,23,22,6,12,21,6,34,21,24,23,23,14,17,14,22,23,34,23,23,20,20,20,21,20,20,20,19,18,31,22,22,22,22,10,10,16,12,14,22,22,23,23,23,23,24,21,22,21,21,22,23,13,14,16,16,19,20,23,29,32,15,38,25,25,25,13,8,9,7,5,17,7,16,8,16,25,22,12,22,21,24,20,23,21,23,23,5,29,20,15,9,0,20,15};
                    break;
            }
        }

        if (fontIndex == 7) {
            // digits-only font, chosen by image width
            tr("loading num font");
            fontChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            // Widths again add up to the image width, 10+6+9+8+12+8+11+8+10+10 = 92 for the
            // smallest strip; larger strips also widen the gap to 2 or 3 pixels.
            switch (gFontImg.getWidth()) {
                case 92:
                    fontCharsWidth = new short[]{10,6,9,8,12,8,11,8,10,10};
                    spaceBetweenChars = 2;
                    break;
                case 125:
                    fontCharsWidth = new short[]{14,8,12,11,16,11,14,11,14,14};
                    spaceBetweenChars = 2;
                    break;
                case 165:
                    fontCharsWidth = new short[]{19,10,15,14,22,15,19,14,18,19};
                    spaceBetweenChars = 3;
                    break;
                case 401:
                    fontCharsWidth = new short[]{47,24,37,34,54,34,47,34,44,46};
                    spaceBetweenChars = 3;
                    break;
                case 480:
                    fontCharsWidth = new short[]{56,28,44,41,65,41,57,40,53,55};
                    spaceBetweenChars = 3;
                    break;
            }
        }
        return new GFont(gFontImg, fontChars, fontCharsWidth, spaceBetweenChars, fontCharsWidth[0]);
    }
    //</editor-fold>

	/**
	 * Load font on particular index if it is not loaded yet.
	 * 
	 * @param gFontIdx
	 *            - font index
	 */
	public static void loadGFont(int gFontIdx) {
		// Only an empty slot is loaded; if the image fails, the slot stays null and the next call
		// retries.
		if (resGFonts[gFontIdx] == null) {
			Image gFontImg = null;
			switch (gFontIdx) {
			case GFONT_MAIN: // root font used all over in game
				// GFONT_MAIN and GFONT_GAME_BIG read the same font_16.png with table index 4, but
				// each gets its own Image and GFont.
				gFontImg = createImage(graphicsBaseDir + "font_16.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, 4);
				break;
			case GFONT_GAME_WHITE:
				gFontImg = createImage(graphicsBaseDir + "font_10.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case GFONT_GAME_PURPLE:
				gFontImg = createImage(graphicsBaseDir + "font_10_f.png");
				if (gFontImg != null) {
					// On 240- and 320-wide screens these fonts use their own index tables, 2 and
					// 3; wider screens reuse index 1's tables for the same image heights.
					if (MainCanvas.WIDTH == 240 || MainCanvas.WIDTH == 320)
						resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
					else
						resGFonts[gFontIdx] = createGFontGame(gFontImg, 1);
				}
				break;
			case GFONT_GAME_RED:
				gFontImg = createImage(graphicsBaseDir + "font_10_c.png");
				if (gFontImg != null) {
					if (MainCanvas.WIDTH == 240 || MainCanvas.WIDTH == 320)
						resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
					else
						resGFonts[gFontIdx] = createGFontGame(gFontImg, 1);
				}
				break;
			case GFONT_GAME_BIG:
				gFontImg = createImage(graphicsBaseDir + "font_16.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case GFONT_GAME_BJ:
				gFontImg = createImage(graphicsBaseDir + "font_blackjack.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case GFONT_GAME_POK:
				gFontImg = createImage(graphicsBaseDir + "font_poker.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case GFONT_NUM:
				gFontImg = createImage(graphicsBaseDir + "rnr.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			// The four stat number fonts go through createGFontStats, whose tables depend only on
			// image width.
			case GFONT_NUM_RED:
				gFontImg = createImage(graphicsBaseDir + "rnsb.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case GFONT_NUM_BLACK:
				gFontImg = createImage(graphicsBaseDir + "rns.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case GFONT_NUM_WHITE:
				gFontImg = createImage(graphicsBaseDir + "rnsw.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case GFONT_NUM_GREEN:
				gFontImg = createImage(graphicsBaseDir + "rn_0.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			}
		}
	}

	public static void freeGFont(int gFontIdx) {
		resGFonts[gFontIdx] = null;
	}

	/**
	 * Load fonts on corresponding indexes.
	 * 
	 * @param gFontsIdx
	 *            - font indexes
	 */
	public static void loadGFonts(int[] gFontsIdx) {
		for (int i = 0; i < gFontsIdx.length; i++)
			loadGFont(gFontsIdx[i]);
	}

	public static void freeGFonts(int[] gFontsIdx) {
		for (int i = 0; i < gFontsIdx.length; i++)
			resGFonts[gFontsIdx[i]] = null;
	}

	/**
	 * Init resources dir depend on localization path.
	 * 
	 * @param langCode
	 *            -language code resources depend on.
	 */
	public static void initLangDirs(String langCode) {
		// For example "de" gives langDir "/assets/lang/de/". Must run before loadText, which reads
		// langDir.
		Resources.langCode = langCode;
		Resources.langDir = "/assets/lang/" + langCode + "/";
	}

	/**
	 * Load resource text on particular index, replacing any loaded one.
	 * 
	 * @param textIdx
	 *            - text index
	 */
	public static void loadText(int textIdx) {
		// Only index 0 has a path; the bundle is created anew on each call, replacing any loaded
		// one.
		String textPath = null;
		switch (textIdx) {
		case 0:
			textPath = langDir + "text.csr";
			break;
		}
		resTexts[textIdx] = new ResourceBundle(X.singleton, textPath);
	}

	public static void freeText(int textIdx) {
		resTexts[textIdx] = null;
	}

	/**
	 * Free all images, sprites and fonts held in the resource arrays
	 */
	public static void freeAllResources() {
		// Clears only the three arrays; named fields such as imgBackground, sprCards or sprWin
		// keep their objects until their own free method runs.
		for (int i = 0; i < resImgs.length; i++)
			resImgs[i] = null;
		for (int i = 0; i < resSprs.length; i++)
			resSprs[i] = null;
		for (int i = 0; i < resGFonts.length; i++)
			resGFonts[i] = null;
	}

	public static void releaseMenuResources() {
	}

	public static void loadGamePokResources() {
		// The body runs only while imgBackground is null. The blackjack and roulette loaders set
		// imgBackground too, so their free method must run before this one loads the poker set.
		if (imgBackground == null) {
			imgBackground = createImage(graphicsBaseDir + "bck.png");

			imgPokBetPlace = createImage(graphicsBaseDir + "pnc.png");
			iPokBetPlaceW = imgPokBetPlace.getWidth();
			iPokBetPlaceH = imgPokBetPlace.getHeight();

			sprCards = createSprite(createImage(graphicsBaseDir + "icf.png"), 13, 4);
			iCardW = sprCards.getWidth();
			iCardW = sprCards.getHeight();

			sprCardRub = createSprite(createImage(graphicsBaseDir + "icb.png"), 1, 1);
			imgCardShade = createImage(graphicsBaseDir + "ira.png");
			iCardW = sprCardRub.getWidth();
			iCardH = sprCardRub.getHeight();

			sprBlinds = createSprite(createImage(graphicsBaseDir + "pdsb.png"), 3, 1);
			iBlindW = sprBlinds.getWidth();
			iBlindH = sprBlinds.getHeight();

			sprPlLabel = createSprite(createImage(graphicsBaseDir + "pnb.png"), 2, 1);
			iPlLabelW = sprPlLabel.getWidth();
			iPlLabelH = sprPlLabel.getHeight();

			sprPlAction = createSprite(createImage(graphicsBaseDir + "pcfr.png"), 1, 3);
			iPlActionW = sprPlAction.getWidth();
			iPlActionH = sprPlAction.getHeight();

			// The shared chrome and fonts load last, after the poker-only images.
			loadAllGamesResources();
		}
	}

	/**
	 * Clears the poker-only fields and imgBackground; the shared set from loadAllGamesResources
	 * stays loaded.
	 */
	public static void freeGamePokResources() {
		imgBackground = null;
		imgPokBetPlace = null;
		sprCards = null;
		sprCardRub = null;
		imgCardShade = null;
		sprBlinds = null;
		sprPlLabel = null;
		sprPlAction = null;
	}

	/**
	 * Has no guard, so each call reads every file again and replaces the fields.
	 */
	public static void loadGameBJResources() {
		imgBackground = createImage(graphicsBaseDir + "bck.png");

		// The blackjack overlays come from the exact-size folder with the ARGB_8888 configuration,
		// which is set back to ARGB_4444 right after.
		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		imgBJBottom = createImage(graphicsDisplayDir + "st.png");
		imgBJTop = createImage(graphicsDisplayDir + "nap.png");
		imgBJMid = createImage(graphicsDisplayDir + "ov.png");
		Image.setImageConfig(Bitmap.Config.ARGB_4444);

		sprCards = createSprite(createImage(graphicsBaseDir + "icf.png"), 13, 4);
		iCardW = sprCards.getWidth();
		iCardW = sprCards.getHeight();

		sprCardRub = createSprite(createImage(graphicsBaseDir + "icb.png"), 1, 1);
		imgCardShade = createImage(graphicsBaseDir + "ira.png");
		iCardW = sprCardRub.getWidth();
		iCardH = sprCardRub.getHeight();

		imgShoe = createImage(graphicsBaseDir + "sh.png");
		iShoeW = imgShoe.getWidth();
		iShoeH = imgShoe.getHeight();

		imgDeck = createImage(graphicsBaseDir + "bd.png");
		iDeckW = imgDeck.getWidth();
		iDeckH = imgDeck.getHeight();

		imgSum = createImage(graphicsBaseDir + "bt.png");
		iSumW = imgSum.getWidth();
		iSumH = imgSum.getHeight();

		BET_AREA_HEIGHT = 30;
		BET_AREA_WIDTH = 50;
		BET_AREA_LEFT = (MainCanvas.WIDTH - BET_AREA_WIDTH) / 2;
		BET_AREA_TOP = 205;

		loadAllGamesResources();
	}

	/**
	 * Roulette needs only the background and the shared set; the bet area uses the same numbers as
	 * blackjack.
	 */
	public static void loadGameRulResources() {
		imgBackground = createImage(graphicsBaseDir + "bck.png");

		BET_AREA_HEIGHT = 30;
		BET_AREA_WIDTH = 50;
		BET_AREA_LEFT = (MainCanvas.WIDTH - BET_AREA_WIDTH) / 2;
		BET_AREA_TOP = 205;

		loadAllGamesResources();
	}

	/**
	 * Frees the background and the shared set, then requests garbage collection.
	 */
	public static void freeGameRulResources() {

		imgBackground = null;

		freeAllGamesResources();

		System.gc();
	}

	/**
	 * Frees the blackjack-specific fields and the background; the shared set stays loaded.
	 */
	public static void freeGameBJResources() {
		imgBackground = null;

		sprCards = null;
		sprCardRub = null;
		imgCardShade = null;

		imgShoe = null;
		imgDeck = null;
		imgSum = null;

		imgBJBottom = null;
		imgBJTop = null;
		imgBJMid = null;

		System.gc();
	}

	/**
	 * Load the resources shared by all games
	 */
	public static void loadRoulette() {
		loadAllGamesResources();
	}

	/**
	 * Loads the chrome and fonts every game screen uses. Sizes are read straight after each load,
	 * so most of these files must be present; only idz.png and il.png are null-checked. ARGB_8888
	 * is switched on just for ihl.png, idz.png and the two button strips and ARGB_4444 restored
	 * after each. Fonts go through loadGFont, which skips fonts already loaded.
	 */
	public static void loadAllGamesResources() {
		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		imgUpperSheet = createImage(graphicsBaseDir + "ihl.png");
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
		iUpperW = imgUpperSheet.getWidth();
		iUpperH = imgUpperSheet.getHeight();
		imgLowerSheet = createImage(graphicsBaseDir + "idl.png");
		iLowerW = imgLowerSheet.getWidth();
		iLowerH = imgLowerSheet.getHeight();

		imgOK = createImage(graphicsBaseDir + "ok.png");
		iOKW = imgOK.getWidth();
		iOKH = imgOK.getHeight();

		imgPause = createImage(graphicsBaseDir + "pauza.png");
		iPauseW = imgPause.getWidth();
		iPauseH = imgPause.getHeight();

		imgBack = createImage(graphicsBaseDir + "iobck.png");
		iBackW = imgBack.getWidth();
		iBackH = imgBack.getHeight();

		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		imgHolder = createImage(graphicsBaseDir + "idz.png");
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
		if (imgHolder != null) {
			iHolderW = imgHolder.getWidth();
			iHolderH = imgHolder.getHeight();
		}

		sprUSTextArea = createSprite(createImage(graphicsBaseDir + "is.png"), 3, 1);
		iUSTextAreaW = sprUSTextArea.getWidth();
		iUSTextAreaH = sprUSTextArea.getHeight();

		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		sprBtn = createSprite(createImage(graphicsBaseDir + "ib.png"), 3, 1);
		sprBtnActive = createSprite(createImage(graphicsBaseDir + "ib1.png"), 3, 1);
		iBtnW = sprBtn.getWidth();
		iBtnH = sprBtn.getHeight();
		Image.setImageConfig(Bitmap.Config.ARGB_4444);

		sprInfoBG = createSprite(createImage(graphicsBaseDir + "ip.png"), 3, 3);
		iInfoBGW = sprInfoBG.getWidth();
		iInfoBGH = sprInfoBG.getHeight();

		sprHandBar = createSprite(createImage(graphicsBaseDir + "bhb.png"), 3, 3);
		iHandBarW = sprHandBar.getWidth();
		iHandBarH = sprHandBar.getHeight();

		sprWin = createSprite(createImage(graphicsBaseDir + "bvs.png"), 3, 1);
		iWinW = sprWin.getWidth();
		iWinH = sprWin.getHeight();

		// Sixteen frames in one row; its size is read only if the sprite was created.
		sprLuck = createSprite(createImage(graphicsBaseDir + "il.png"), 16, 1);
		if (sprLuck != null) {
			iLuckW = sprLuck.getWidth();
			iLuckH = sprLuck.getHeight();
		}

		sprChips = createSprite(createImage(graphicsBaseDir + "iz.png"), 5, 1);
		iChipsW = sprChips.getWidth();
		iChipsH = sprChips.getHeight();
		sprChipsSelected = createSprite(createImage(graphicsBaseDir + "iz1.png"), 5, 1);

		loadGFont(GFONT_GAME_BIG);
		loadGFont(GFONT_GAME_WHITE);
		loadGFont(GFONT_GAME_RED);
		loadGFont(GFONT_GAME_PURPLE);
	}

	/**
	 * Mirror of loadAllGamesResources: nulls the same fields and frees the same four fonts, then
	 * requests garbage collection.
	 */
	public static void freeAllGamesResources() {
		imgUpperSheet = null;
		imgLowerSheet = null;
		imgOK = null;
		imgPause = null;
		imgBack = null;
		imgHolder = null;
		sprUSTextArea = null;
		sprBtn = null;
		sprBtnActive = null;
		sprInfoBG = null;
		sprHandBar = null;
		sprWin = null;
		sprLuck = null;
		sprChips = null;
		sprChipsSelected = null;
		freeGFont(GFONT_GAME_BIG);
		freeGFont(GFONT_GAME_WHITE);
		freeGFont(GFONT_GAME_RED);
		freeGFont(GFONT_GAME_PURPLE);
		System.gc();
	}

	/**
	 * Tiles the background first, then places the three overlays from the screen size and the top
	 * bar height iUpperH; while bjBg is true, loadGameBJResources must have loaded them.
	 */
	public static void paintBJBackground(Graphics g) {
		paintBackground(g);
		if (bjBg) {
			g.drawImage(imgBJTop, 0, iUpperH + (imgBJTop.getHeight() >> 1), 0);
			g.drawImage(imgBJBottom, 0, MainCanvas.HEIGHT, 6);
			g.drawImage(imgBJMid, MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT - imgBJBottom.getHeight(),
					96);
		}
	}

	/**
	 * Paint tiled background
	 * 
	 * @param g
	 */
	public static void paintBackground(Graphics g) {
		// Draws nothing at all, not even the black fill, while imgBackground is null.
		if (imgBackground != null) {
			int bgW = imgBackground.getWidth();
			int bgH = imgBackground.getHeight();
			// Resets the clip to the full screen so the fill and tiles are not cut by a clip left
			// from earlier painting.
			g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
			g.setColor(0x00);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
			// One extra column and row cover the remainder: 480 wide with a 64-pixel tile gives
			// 480 / 64 + 1 = 8 columns, reaching 512. Anchor 20 is TOP|LEFT.
			for (int i = 0; i < (MainCanvas.WIDTH / bgW) + 1; i++) {
				for (int j = 0; j < (MainCanvas.HEIGHT / bgH) + 1; j++) {
					g.drawImage(imgBackground, i * bgW, j * bgH, 20);
				}
			}

		}
	}

	/**
	 * Paint win, lost or split dialog
	 * 
	 * @param winValue
	 *            - user win amount
	 * @param type
	 *            - win, loose, split
	 * @param g
	 *            - graphics
	 */
	public static void paintWinDialog(int winValue, int type, Graphics g) {
		// Loads the font and the two sprites on first use, so this works even if no game loader
		// ran.
		if (resGFonts[GFONT_MAIN] == null)
			loadGFont(GFONT_MAIN);

		if (sprWin == null) {
			sprWin = createSprite(createImage(graphicsBaseDir + "bvs.png"), 3, 1);
			iWinW = sprWin.getWidth();
			iWinH = sprWin.getHeight();
		}

		if (sprInfoBG == null) {
			sprInfoBG = createSprite(createImage(graphicsBaseDir + "ip.png"), 3, 3);
		}

		GFont font = resGFonts[GFONT_MAIN];
		int padding = font.getHeight() >> 2;
		int headerHeight = font.getHeight();
		int resultH = sprWin.getHeight();
		// The box is two thirds of the width and starts at one sixth, so it is centred; its height
		// is the result sprite plus four font heights. Example: 320 high, 16-pixel font, 40-pixel
		// sprite gives height 104 and y = (320 / 3) * 2 - 52 = 160, centring the box on the point
		// two thirds down.
		int width = (MainCanvas.WIDTH / 3) * 2;
		int height = resultH + headerHeight * 4;
		int x = MainCanvas.WIDTH / 6;
		int y = (MainCanvas.HEIGHT / 3) * 2 - (height >> 1);

		// With the example above this is 160 + 16 + 20 = 196, the middle of the result sprite.
		winParticleY = y + headerHeight + (sprWin.getHeight() >> 1); // point
																		// where
																		// particles
																		// come
																		// out

		if (type == TYPE_WIN) {
			// win
			paintTableBG(x, y, width, height, sprInfoBG, 0xbd7ded, g);

			// Frame 0 of sprWin is used for win and split, frame 1 for lost.
			sprWin.setFrame(0);
			sprWin.setPosition((MainCanvas.WIDTH - sprWin.getWidth()) >> 1, y + headerHeight);
			sprWin.paint(g);

			font.drawString(g, "WIN DIALOG", MainCanvas.WIDTH >> 1, y + height - (headerHeight << 1),
					80);

		} else if (type == TYPE_LOST) {
			// lost
			paintTableBG(x, y, width, height, sprInfoBG, 0xbd7ded, g);

			sprWin.setFrame(1);
			sprWin.setPosition((MainCanvas.WIDTH - sprWin.getWidth()) >> 1, y + headerHeight);
			sprWin.paint(g);

			font.drawString(g, "LOST DIALOG", MainCanvas.WIDTH >> 1, y + height - (headerHeight << 1),
					80);

		} else {
			// split
			paintTableBG(x, y, width, height, sprInfoBG, 0xbd7ded, g);

			sprWin.setFrame(0);
			sprWin.setPosition((MainCanvas.WIDTH - sprWin.getWidth()) >> 1, y + headerHeight);
			sprWin.paint(g);

			font.drawString(g, "DRAW SPLIT DIALOG", MainCanvas.WIDTH >> 1, y + height - (headerHeight << 1),
					80);

		}
	}

	/**
	 * Draws the box and text set up by the last prepareDialog, such as the one isNewTalisman
	 * builds.
	 */
	public static void paintLevelDialog(Graphics g) {
		paintDialog(g, 80);
	}

    /**
     * Needs GFONT_MAIN loaded and MainCanvas.texts set. The box is eight tenths of the width at a
     * tenth from the left, so 240 wide gives W 192 at x 24; with a 16-pixel font textOffset is 4
     * and the text width 184.
     */
    public static void prepareNoMoney() {
	Resources.preparedNoMoney = null;
	Resources.textOffset = (Resources.resGFonts[GFONT_MAIN].getHeight() >> 2);
	Resources.noMoneyTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.noMoneyTableX = MainCanvas.WIDTH / 10;
	Resources.noMoneyTextW = Resources.noMoneyTableW - (Resources.textOffset << 1);
	Resources.preparedNoMoney = new PreparedText(Resources.resGFonts[GFONT_MAIN]);
	Resources.preparedNoMoney.prepareText(MainCanvas.texts
		.getString("NO_MONEY"), Resources.noMoneyTextW);
	Resources.noMoneyTableH = Resources.preparedNoMoney.getTextHeight()
		+ (Resources.textOffset << 1);
	// Subtraction binds tighter than >>, so this is (HEIGHT - bottom bar - box height) / 2: 480
	// high, a 40-pixel bar and a 100-pixel box give 170, centring the box in the space above the
	// bar.
	Resources.noMoneyTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.noMoneyTableH >> 1;
	Resources.noMoneyTextX = Resources.noMoneyTableX + Resources.textOffset;
	Resources.noMoneyTextH = Resources.noMoneyTableH - (Resources.textOffset << 1);
	Resources.noMoneyTextY = Resources.noMoneyTableY + Resources.textOffset;
	Resources.rectTextNoMoney = new Rectangle(Resources.noMoneyTextX, Resources.noMoneyTextY, Resources.noMoneyTextW,
		Resources.noMoneyTextH);

    }

    /**
     * The frame sprite is created on first paint and shared by every dialog and paintProfile.
     * prepareNoMoney must run before this, or preparedNoMoney is null.
     */
    public static void paintNoMoney(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(Resources.graphicsBaseDir + "ip.png"), 3, 3);
	}
	// 12418541 is the decimal form of 0xbd7ded, the fill paintDialog uses.
	Resources.paintTableBG(Resources.noMoneyTableX, Resources.noMoneyTableY, Resources.noMoneyTableW, Resources.noMoneyTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedNoMoney.drawText(g, Resources.rectTextNoMoney, 80);
    }

    public static void prepareGameover() {

	Resources.preparedGameOver = null;
	Resources.textOffset = (Resources.resGFonts[GFONT_MAIN].getHeight() >> 2);
	Resources.gameOverTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.gameOverTableX = MainCanvas.WIDTH / 10;
	Resources.gameOverTextW = Resources.gameOverTableW - (Resources.textOffset << 1);
	Resources.preparedGameOver = new PreparedText(Resources.resGFonts[GFONT_MAIN]);
	// Players below level 5 get the BANKRUPT text, all others BANKRUPT_5.
	if (PlayerInfo.getLevel() < 5) {
	    Resources.preparedGameOver.prepareText(MainCanvas.texts
		    .getString("BANKRUPT"), Resources.gameOverTextW);
	} else {
	    Resources.preparedGameOver.prepareText(MainCanvas.texts
		    .getString("BANKRUPT_5"), Resources.gameOverTextW);
	}
	Resources.gameOverTableH = Resources.preparedGameOver.getTextHeight()
		+ (Resources.textOffset << 1);
	Resources.gameOverTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.gameOverTableH >> 1;
	Resources.gameOverTextX = Resources.gameOverTableX + Resources.textOffset;
	Resources.gameOverTextH = Resources.gameOverTableH - (Resources.textOffset << 1);
	Resources.gameOverTextY = Resources.gameOverTableY + Resources.textOffset;
	Resources.rectTextGameOver = new Rectangle(Resources.gameOverTextX, Resources.gameOverTextY, Resources.gameOverTextW,
		Resources.gameOverTextH);

	

    }

    public static void paintGameOver(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(Resources.graphicsBaseDir + "ip.png"), 3, 3);
	}
	Resources.paintTableBG(Resources.gameOverTableX, Resources.gameOverTableY, Resources.gameOverTableW,Resources.gameOverTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedGameOver.drawText(g, Resources.rectTextGameOver, 80);
    }

    /**
     * Builds the text in the shared sb, so nothing else may use sb between setLength and
     * prepareText.
     */
    public static void prepareLost(int lostSum) {
	Resources.preparedLost = null;
	Resources.textOffset = (Resources.resGFonts[GFONT_MAIN].getHeight() >> 2);
	Resources.lostTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.lostTableX = MainCanvas.WIDTH / 10;
	Resources.lostTextW = Resources.lostTableW - (Resources.textOffset << 1);
	Resources.preparedLost = new PreparedText(Resources.resGFonts[GFONT_MAIN]);
	

	Resources.sb.setLength(0);
	// A blackjack bust adds the BUST line before the lost line; every other case shows only the
	// lost line.
	if (MainCanvas.activeScreen == MainCanvas.scrGameBJ && Game.bBust) {
	    Resources.sb.append(MainCanvas.texts.getString("BUST"));
	    Resources.sb.append("\n");
	    // replace swaps every X in the template for the formatted amount, not only the first.
	    Resources.sb.append(Resources.replace(MainCanvas.texts.getString("LOST_TEXT"), "X", PlayerInfo.getCashString(lostSum)));
	} else {
	    Resources.sb.append(Resources.replace(MainCanvas.texts.getString("LOST_TEXT"), "X", PlayerInfo.getCashString(lostSum)));
	}
	Resources.preparedLost.prepareText(Resources.sb.toString(), Resources.lostTextW);
	Resources.lostTableH = Resources.preparedLost.getTextHeight()
		+ (Resources.textOffset << 1);
	Resources.lostTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.lostTableH >> 1;
	Resources.lostTextX = Resources.lostTableX + Resources.textOffset;
	Resources.lostTextH = Resources.lostTableH - (Resources.textOffset << 1);
	Resources.lostTextY = Resources.lostTableY + Resources.textOffset;
	Resources.rectTextLost = new Rectangle(Resources.lostTextX, Resources.lostTextY,
		Resources.lostTextW, Resources.lostTextH);

    }

    public static void paintLost(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(Resources.graphicsBaseDir + "ip.png"), 3, 3);
	}
	Resources.paintTableBG(Resources.lostTableX, Resources.lostTableY, Resources.lostTableW,
		Resources.lostTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedLost.drawText(g, Resources.rectTextLost, 80);
    }

    /**
     * Same layout rules as the lost dialog; the lines are the congratulation, the bet and the win,
     * each amount two spaces after its label.
     */
    public static void prepareWin(int winSum, int betSum) {
	Resources.preparedWin = null;
	Resources.textOffset = (Resources.resGFonts[GFONT_MAIN].getHeight() >> 2);
	Resources.winTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.winTableX = MainCanvas.WIDTH / 10;
	Resources.winTextW = Resources.winTableW - (Resources.textOffset << 1);

	Resources.sb.setLength(0);
	Resources.sb.append(MainCanvas.texts.getString("CONGRATULATIONS"));
	Resources.sb.append("\n");
	Resources.sb.append(MainCanvas.texts.getString("YOU_BET")).append("  ").append(PlayerInfo.getCashString(betSum));
	Resources.sb.append("\n");
	Resources.sb.append(MainCanvas.texts.getString("AND_WON")).append("  ").append(PlayerInfo.getCashString(winSum));
	// players above level 0 with a positive balance get a luck bonus on top of the win
	if (PlayerInfo.iBalance > 0 && PlayerInfo.getLevel() > 0) {
	    Resources.sb.append("\n");
	    Resources.sb.append(MainCanvas.texts.getString("LUCK_BONUS"));
	    Resources.sb.append("  ").append(PlayerInfo.getCashString(PlayerInfo.getLuckBonus(winSum)));
	    // The bonus is credited while the text is prepared, so every call pays it again; call this
	    // once per result.
	    PlayerInfo.addMoney(PlayerInfo.getLuckBonus(winSum));
	}
	Resources.preparedWin = new PreparedText(Resources.resGFonts[GFONT_MAIN]);
	Resources.preparedWin.prepareText(Resources.sb.toString(), Resources.winTextW);
	Resources.winTableH = Resources.preparedWin.getTextHeight()
		+ (Resources.textOffset << 1);
	Resources.winTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.winTableH >> 1;
	Resources.winTextX = Resources.winTableX + Resources.textOffset;
	Resources.winTextH = Resources.winTableH - (Resources.textOffset << 1);
	Resources.winTextY = Resources.winTableY + Resources.textOffset;
	Resources.rectTextWin = new Rectangle(Resources.winTextX, Resources.winTextY,Resources.winTextW, Resources.winTextH);

	

    }

    /**
     * Needs prepareWin first; only the frame sprite is created here if missing.
     */
    public static void paintWin(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(Resources.graphicsBaseDir + "ip.png"), 3, 3);
	}
	Resources.paintTableBG(Resources.winTableX, Resources.winTableY, Resources.winTableW,Resources.winTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedWin.drawText(g, Resources.rectTextWin, 80);
    }

    /**
     * Draws the tut box and preparedText from prepareDialog, not the win layout from prepareWin.
     */
    public static void paintWinTable(Graphics g) {
	Resources.paintDialog(g);
    }

    // Draws a frame from a 3x3 sprite sheet (corners, edges), then fills the inside unless bgColor is -9999.
    public static void paintTableBG(int x, int y, int w, int h, Sprite spr,
	    int bgColor, Graphics g) {
	int i;
	
	
	    // Frames follow MIDP sprite numbering, left to right then top to bottom: 0 1 2 top row, 3
	    // and 5 sides, 6 7 8 bottom row; 4 is never drawn here. Edges are tiled from x and the
	    // clip hides the parts under the corners. floor(w / frame width) tiles always reach x + w
	    // - frame width, where the right corner starts: w 200 with 16-pixel frames gives 12 tiles
	    // ending at x + 192.
	    g.setClip(spr.getWidth() + x, 0, w - (spr.getWidth() << 1),MainCanvas.HEIGHT);
	    for (i = 0; i < w / spr.getWidth(); i++) {
		spr.setFrame(1);
		spr.setPosition(spr.getWidth() * i + x, y);
		spr.paint(g);
		spr.setFrame(7);
		spr.setPosition(spr.getWidth() * i + x, y + h	- spr.getHeight());
		spr.paint(g);
	    }
	    // Same for the left and right edges, clipped to the rows between the two corner heights.
	    g.setClip(0, spr.getHeight() + y, MainCanvas.WIDTH,h - (spr.getHeight() << 1));
	    for (i = 0; i < h / spr.getHeight(); i++) {
		spr.setFrame(3);
		spr.setPosition(x, spr.getHeight() * i + y);
		spr.paint(g);
		spr.setFrame(5);
		spr.setPosition(x + w - spr.getWidth(),spr.getHeight() * i + y);
		spr.paint(g);
	    }
	    // Corners are drawn last with the full-screen clip, which is also the clip the method
	    // leaves behind.
	    g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
	    spr.setFrame(0);
	    spr.setPosition(x, y);
	    spr.paint(g);

	    spr.setFrame(2);
	    spr.setPosition(x + w - spr.getWidth(), y);
	    spr.paint(g);

	    spr.setFrame(6);
	    spr.setPosition(x, y + h - spr.getHeight());
	    spr.paint(g);

	    spr.setFrame(8);
	    spr.setPosition(x + w - spr.getWidth(),y + h - spr.getHeight());
	    spr.paint(g);


	
	// The fill starts inside the corner frames, so a 192x100 box with 16-pixel frames fills
	// 160x68.
	if (bgColor != INT_NULL) {
	    g.setColor(bgColor);
	    g.fillRect(spr.getWidth() + x, spr.getHeight() + y, w
		    - (spr.getWidth() << 1), h - (spr.getHeight() << 1));
	}
    }

    /**
     * Draws the bottom bar and the soft-key icons chosen by what, and records which soft keys are
     * live. Needs loadAllGamesResources first for the bar, OK, pause and back images.
     */
    public static void paintControls(Graphics g, int what) {

	Resources.leftFKactive = false;
	Resources.rightFKactive = false;
	int offset;
	// One extra tile covers the rest of the width, as in paintBackground.
	for (offset = 0; offset < (MainCanvas.WIDTH / Resources.iLowerW) + 1;offset++) {
	    g.drawImage(Resources.imgLowerSheet, Resources.iLowerW * offset,MainCanvas.HEIGHT - Resources.iLowerH, 0);
	}
	// A third of the OK icon height is the margin between each icon and the screen edge.
	offset = Resources.iOKH / 3;

	// OK appears for CTRL_OK, CTRL_BOTH and CTRL_OK_BACK; pause and back never appear together,
	// because no value passes both right-hand tests.
	if ((what == CTRL_OK) || (what == CTRL_BOTH) || (what == CTRL_OK_BACK)) {
	    Resources.leftFKactive = true;
	    g.drawImage(Resources.imgOK, offset, MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iOKH)/ 2, 0);
	    
	}

	if (what == CTRL_PAUSE || what == CTRL_BOTH) {
	    Resources.rightFKactive = true;
	    g.drawImage(Resources.imgPause, MainCanvas.WIDTH- Resources.iPauseW - offset,MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iOKH)/ 2, 0);
	    
	}

	if (what == CTRL_BACK || what == CTRL_OK_BACK) {
	    Resources.rightFKactive = true;
	    g.drawImage(Resources.imgBack, MainCanvas.WIDTH- Resources.iBackW - offset,MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iBackH) / 2, 0);
	
	}
    }

    /**
     * Passes an empty help array, which the char[] paintBtn treats as one line; btnSpr becomes
     * that method's moveX shift.
     */
    public static void paintBtn(int pos, int btnSpr, char[] text,
	    boolean paintBG, Graphics g) {
	Resources.paintBtn(pos, btnSpr, text, new char[0], paintBG, g);
    }

    /**
     * Passes null help, so the String paintBtn draws one line; btnSpr becomes its moveX shift.
     */
    public static void paintBtn(int pos, int btnSpr, String text,
	    boolean paintBG, Graphics g) {
	Resources.paintBtn(pos, btnSpr, text, null, paintBG, g);
    }

    /**
     * Top y of a button slot. Right slots 0 to 5 stack upward from the bottom bar, each iYOffset +
     * iBtnH above the last: 480 high, bar 40, offset 12 and button 40 give 408 for slot 0 and 356
     * for slot 1. Left slots -2 and -1 stack above the holder line instead, and any other pos
     * returns 0.
     */
    public static int getBtnY(int pos) {

	// The left slots are measured from this line, which lies the bottom bar height, the holder
	// height and a sixth of the holder width above the screen bottom.
	int iHolder = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW / 6);
	switch (pos) {
	case -2:
	    return iHolder - Resources.iYOffset - Resources.iBtnH;
	case -1:
	    return iHolder - (Resources.iYOffset * 2) - (Resources.iBtnH * 2);
	case 0:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	case 1:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	case 2:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	case 3:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	case 4:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	case 5:
	    return ((MainCanvas.HEIGHT - Resources.iLowerH) - (Resources.iYOffset* (pos + 1))) - (Resources.iBtnH * (pos + 1))+ (Resources.iBtnH >> 1);
	}
	return 0;
    }

    // Returns the index of the touched button (0..5 on the right, -2..-1 on the left) or -9999.
    public static int getBtnTouch(int ex, int ey) {

	int iHolder = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW / 6);
	// Right slots are hit from WIDTH - 6 * iBtnW to the right edge, left ones from the left edge
	// to 6 * iBtnW, which is where a left button drawn from -iBtnW with seven parts ends. Slots 0
	// to 5 are tested first, then -2 and -1, and the y limits include both edges.
	for (int i = 0; i < 6; i++) {
	    if (ey >= Resources.getBtnY(i)
		    && ey <= Resources.getBtnY(i) + Resources.iBtnH) {
		if (ex >= MainCanvas.WIDTH - Resources.iBtnW * 6) {
		    return i;
		}
	    }
	}
	for (int i = -2; i < 0; i++) {
	    if (ey >= Resources.getBtnY(i)
		    && ey <= Resources.getBtnY(i) + Resources.iBtnH) {
		if (ex <= Resources.iBtnW * 6) {
		    return i;
		}
	    }
	}
	return INT_NULL;
    }

   /**
    * Turns a touch on the bottom bar into a full soft-key press and release on the active screen:
    * a square of iLowerH at the left corner fires FK_LEFT_CODE and one at the right corner
    * FK_RIGHT_CODE. Only the left key returns true. After either key fires, fnTouch stays set and
    * every later call returns false at once.
    */
   public static boolean gameFnTouch(int ex, int ey) {
	    if(fnTouch) return false;
	    
	     System.out.println("FNT TOUCH ---------------------------------------------------------------->");
	    if (ey >= MainCanvas.HEIGHT - Resources.iLowerH) {
		if (ex <= Resources.iLowerH) {
		    MainCanvas.activeScreen.keyPressed(Keys.FK_LEFT_CODE);
		    MainCanvas.activeScreen.keyReleased(Keys.FK_LEFT_CODE);
                    fnTouch = true;
		    return true;
		} else {
		    if (ex >= MainCanvas.WIDTH - Resources.iLowerH) {

			MainCanvas.activeScreen.keyPressed(Keys.FK_RIGHT_CODE);
			MainCanvas.activeScreen.keyReleased(Keys.FK_RIGHT_CODE);
                        fnTouch = true;
			return false;
		    }
		}
	    }
	    return false;
	}

    /**
     * Hit test matching paintGameMenu: rows are FS high with FS / 3 between them, the stack is
     * centred vertically, and the hit width is eight frames of the selected-button sprite,
     * centred. Example: FS 30 and five items give a 190-pixel stack starting at (480 - 190) >> 1 =
     * 145 on a 480-high screen. A hit selects the row and sends KEY_NUM5 press and release so the
     * screen acts on it.
     */
    public static void gameMenuTouch(int ex, int ey) {
        int FS = Resources.resSprs[SPR_BUTTON_SELECTED].getHeight();
        int W = Resources.resSprs[SPR_BUTTON_SELECTED].getWidth() << 3;
        int X = MainCanvas.WIDTH - W >> 1;
        int Y = MainCanvas.HEIGHT - (menuItems.length * FS)- (menuItems.length - 1) * (FS / 3) >> 1;
        
        // Touches left or right of the buttons are ignored before any row test.
        if(ex < X || ex > X +W) return;
        int i;
        for (i = 0; i < menuItems.length; i++) {
            if (ey >= Y + i * (FS / 3 + FS) && ey <= Y + (i + 1) * (FS / 3 + FS)) {
                iSelectedMenu = i;
                MainCanvas.activeScreen.keyPressed(Keys.KEY_NUM5_CODE);
                MainCanvas.activeScreen.keyReleased(Keys.KEY_NUM5_CODE);
            }
        }

    }

    /**
     * Starts tracking only when the touch lands inside rectText; a touch outside leaves instTouchY
     * as it was.
     */
    public static void pointerPressedInstructions(int x, int y) {
        if(rectText.contains(x, y)) instTouchY = y;
        tr("intt "+instTouchY);
         
    }

    /**
     * Applies and clears the drag collected by pointerDraggedInstructions: a positive amount
     * scrolls down, a negative one up, and true is returned when something was applied. Example: a
     * drag from y 300 to 260 stores 40 and calls dialogMoveDown(40).
     */
    public static boolean updateInstMove() {
        if(pointerMoved > 0)
        {
            dialogMoveDown(pointerMoved);
            pointerMoved = 0;
            return true;
        }
        else if(pointerMoved < 0)
        {
            dialogMoveUp(Math.abs(pointerMoved));
            pointerMoved = 0;
            return true;
        }
        return false;
    }

    public static void pointerDraggedInstructions(int x, int y) {
        // Points outside rectText neither add distance nor update instTouchY.
        if(rectText !=null && rectText.contains(x, y)) {
        // Moving the finger up adds a positive amount. The total builds up until updateInstMove
        // consumes it. A drag that enters the text from outside starts counting where it enters.
        if(instTouchY != INT_NULL) pointerMoved += instTouchY-y;
        instTouchY = y;}
    }

    /**
     * Ends the drag so the next one does not add distance measured from this release point.
     */
    public static void pointerReleasedInstructions(int x, int y) {
        instTouchY = INT_NULL;
    }

    /**
     * Counts only the flags in isBtnShown; the left-slot flags are kept separately in
     * isBtnLeftShown.
     */
    public static int getBtnsShown() {
        int count = 0;
        for (int i = 0; i < 8; i++) {
            if (isBtnShown[i]) {
                count++;
            }
        }

        return count;
    }

    /**
     * Clears every button flag, so the paintBtn calls that follow rebuild the set from scratch.
     */
    public static void resetBtns() {
        isBtnLeftShown[0] = false;
        isBtnLeftShown[1] = false;

        isBtnShown[0] = false;
        isBtnShown[1] = false;
        isBtnShown[2] = false;
        isBtnShown[3] = false;
        isBtnShown[4] = false;
        isBtnShown[5] = false;
        isBtnShown[6] = false;
        isBtnShown[7] = false;
    }

    /**
     * Chooses the track by comparing the active screen with the four game screens; any other
     * screen gets the menu music.
     */
    public static void playMusic() {
        if (MainCanvas.activeScreen == MainCanvas.scrGameBJ) {
            MainCanvas.soundManager.Play(Sounds.MUSIC_GAME1, -1);
        } else if (MainCanvas.activeScreen == MainCanvas.scrGamePok) {
            MainCanvas.soundManager.Play(Sounds.MUSIC_GAME2, -1);
        } else if (MainCanvas.activeScreen == MainCanvas.scrGameRul) {
            MainCanvas.soundManager.Play(Sounds.MUSIC_GAME3, -1);
        } else if (MainCanvas.activeScreen == MainCanvas.scrGameSlot) {
            MainCanvas.soundManager.Play(Sounds.MUSIC_GAME4, -1);
        } else {
            
                MainCanvas.soundManager.Play(Sounds.MUSIC_MENU, -1);
        }
    }

    /**
     * Flips the sound setting, stopping playback or restarting the music for the current screen,
     * then rewrites the sound menu label and saves the game state. Needs initGameMenu first, since
     * menuItems is written.
     */
    public static void changeSound() {
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.SetSoundOn(false);
            MainCanvas.soundManager.Stop();
        } else {
            MainCanvas.soundManager.SetSoundOn(true);
            playMusic();
        }
        menuItems[MENU_ITEM_SOUND] = MainCanvas.texts.getString("SOUND") + " " + MainCanvas.texts.getString(MainCanvas.soundManager.IsSoundOn() ? "ON" : "OFF");

        MainCanvas.state.saveGame(State.RS_LOADSAVE);

    }

    /**
     * Tiles the dotted image over the whole screen with one extra tile each way, loading the image
     * on first use.
     */
    public static void paintShadow(Graphics g) {
        if (Resources.resImgs[IMG_DOTTED] == null) {
            Resources.loadImage(IMG_DOTTED);
        }
        for (int i = 0; i < (MainCanvas.WIDTH / Resources.resImgs[IMG_DOTTED].getWidth()) + 1; i++) {
            for (int j = 0; j < (MainCanvas.HEIGHT / Resources.resImgs[IMG_DOTTED].getHeight()) + 1; j++) {
                g.drawImage(Resources.resImgs[IMG_DOTTED], Resources.resImgs[IMG_DOTTED].getWidth() * i, Resources.resImgs[IMG_DOTTED].getHeight() * j, 0);
            }
        }
    }

    /**
     * Needs prepareProfile first. Labels and values are two PreparedText columns over the same
     * rectText: anchor 4 | 16 is LEFT | TOP and 8 | 16 is RIGHT | TOP, so labels hug the left edge
     * and values the right.
     */
    public static void paintProfile(Graphics g) {
        if (Resources.sprInfoBG == null) {
            Resources.sprInfoBG = Resources.createSprite(createImage(Resources.graphicsBaseDir + "ip.png"), 3, 3);
        }
        paintTableBG(tutTableX, tutTableY, tutTableW, tutTableH, sprInfoBG, 12418541, g);
        preparedText.drawText(g, rectText, 4 | 16);
        // Copies the label column's scroll offset so each value stays on its label's row while
        // scrolling.
        preparedText2.setTextOffsetY(preparedText.getTextOffsetY());
        preparedText2.drawText(g, rectText, 8 | 16);
        // Draws the scroll bar just right of the text area every time, whether or not the text
        // overflows.
        paintScroll(g, rectText.getRight() + textOffset, rectText.y);
    }

     /**
      * Stacks menuItems rows FS high with FS / 3 between them, centred vertically; gameMenuTouch
      * uses the same numbers, so a change here must be mirrored there.
      */
     public static void paintGameMenu(Graphics g) {
        int FS = Resources.resSprs[SPR_BUTTON_SELECTED].getHeight();
        int Y = MainCanvas.HEIGHT - (menuItems.length * FS) - (menuItems.length - 1) * (FS / 3) >> 1;
       
        for (int i = 0; i < menuItems.length; i++) {
            paintCenteredButton(Y + i * (FS / 3 + FS), menuItems[i], iSelectedMenu == i, g);
        }
    }

      public static void paintCenteredButton(int fy, String text, boolean bSel, Graphics g) {
           
            // Height and width come from the selected sprite, and the button is eight frames wide:
            // left cap, six middles and right cap, centred by X = (WIDTH - W) >> 1. Both button
            // sprites must already be loaded through loadSprite.
            int sprIdx = SPR_BUTTON_SELECTED;
            int btnH = Resources.resSprs[sprIdx].getHeight();
            int W = Resources.resSprs[sprIdx].getWidth() << 3;
            int X = MainCanvas.WIDTH - W >> 1;
         
        if (0 == 0) {
            sprIdx = SPR_BUTTON_UNSELECTED;
        }
        Resources.resSprs[sprIdx].setFrame(0);
        Resources.resSprs[sprIdx].setPosition(X, fy);
        Resources.resSprs[sprIdx].paint(g);
        for (int i = 0; i < 6; i++) {
            Resources.resSprs[sprIdx].setFrame(1);
            Resources.resSprs[sprIdx].setPosition(X + (i + 1) * Resources.resSprs[sprIdx].getWidth(), fy);
            Resources.resSprs[sprIdx].paint(g);
        }
        Resources.resSprs[sprIdx].setFrame(2);

        Resources.resSprs[sprIdx].setPosition(X + W - Resources.resSprs[sprIdx].getWidth(), fy);

        Resources.resSprs[sprIdx].paint(g);

        // The caption is drawn at the button's middle in GFONT_GAME_RED, which must already be
        // loaded.
        GFont font = resGFonts[GFONT_GAME_RED];
        font.drawString(g, text, MainCanvas.WIDTH >> 1, fy + (btnH >> 1), 32 | 64);


        
    }

      /**
       * Wraps from the first row to the last, so 0 goes to 4 with five items.
       */
      public static void moveMenuUp() {
        if (iSelectedMenu > 0) {
            iSelectedMenu--;
        } else {
            iSelectedMenu = menuItems.length-1;
        }
           
    }

/**
 * Wraps from the last row back to 0.
 */
public static void moveMenuDown() {
        if (iSelectedMenu <  menuItems.length-1) {
            iSelectedMenu++;
        } else{
           iSelectedMenu = 0;
        }
           
    }

    /**
     * Builds the five game-menu labels from the loaded texts, the sound one showing the current
     * state, and selects the first row.
     */
    public static void initGameMenu(){
        menuItems = new String[5];
        
        //RESUME
        menuItems[MENU_ITEM_RESUME] = MainCanvas.texts.getString("RESUME");
        
        //HELP
        menuItems[MENU_ITEM_HELP] = MainCanvas.texts.getString("HELP");
        
        //PROFILE
        menuItems[MENU_ITEM_PROFILE] = MainCanvas.texts.getString("PROFILE");
        
        //SOUND
        menuItems[MENU_ITEM_SOUND] = MainCanvas.texts.getString("SOUND") + " " + MainCanvas.texts.getString(MainCanvas.soundManager.IsSoundOn() ? "ON":"OFF"); 
        
        //QUIT
        menuItems[MENU_ITEM_QUIT] = MainCanvas.texts.getString("QUIT");
        
        iSelectedMenu = 0;
    }

    /**
     * Replaces every non-overlapping occurrence, scanning left to right, so replace("aaa", "aa",
     * "b") gives "ba". The search string must not be empty, since indexOf then keeps matching at
     * the same position.
     */
    public static String replace(String _text, String _searchStr, String _replacementStr) {
        // Buffer for the resulting string
        StringBuffer sb = new StringBuffer();
        int searchStringPos = _text.indexOf(_searchStr);
        int startPos = 0;
        int searchStringLength = _searchStr.length();
     // Copy text up to each occurrence, followed by the replacement
        while (searchStringPos != -1) {
            sb.append(_text.substring(startPos, searchStringPos)).append(_replacementStr);
            startPos = searchStringPos + searchStringLength;
            searchStringPos = _text.indexOf(_searchStr, startPos);
        }
     // Append the remaining tail
        sb.append(_text.substring(startPos,_text.length()));
        return sb.toString();
    } 

    /**
     * Builds the level-up text with prepareDialog and reports whether this level also grants a
     * charm: levels 1 to 5 and the odd levels 7 to 25. Example: level 6 returns false with only
     * the level line, while level 7 returns true and adds the NEW_CHARM and CHARM_ lines. The text
     * shows PlayerInfo.getLevel(); the test uses the argument.
     */
    public static boolean isNewTalisman(int level){
        boolean talismanAchieved = true;
        // "(X)" in the template becomes a space followed by the level, for example " 7".
        String dialogString = replace(MainCanvas.texts.getString("NEW_LEVEL"),"(X)"," "+PlayerInfo.getLevel());
        
        if(level == 1 || level == 2 ||level == 3 || level == 4|| level == 5 
                || level == 7 || level == 9 || level == 11 
                || level == 13 || level == 15 || level == 17 
                || level == 19 || level == 21 || level == 23 || level == 25 ){
            
            dialogString += "\n\n"+MainCanvas.texts.getString("NEW_CHARM")+"\n"+MainCanvas.texts.getString("CHARM_"+PlayerInfo.getTalismanID());
        
        }else{
            talismanAchieved = false;
        }
        
        Resources.prepareDialog(dialogString);

        return talismanAchieved;
    }

    /**
     * Spawns five star particles at the top right corner, inset by half the star sprite, with
     * random values scaled to the screen width: WIDTH >> 3, >> 4 and >> 5 are 60, 30 and 15 on a
     * 480-wide screen. Needs SPR_LUCK_STAR and SPR_STARS loaded.
     */
    public static void createLuckParticles() {
            for (int i = 0; i < 5; i++) {
                    Particles.createParticle(MainCanvas.WIDTH - (Resources.resSprs[SPR_LUCK_STAR].getWidth() >> 1),
                                                                      Resources.resSprs[SPR_LUCK_STAR].getHeight() >> 1,
                                                                      RandomNum.getRandomInt((MainCanvas.WIDTH) >> 3),
                                                                      -(MainCanvas.WIDTH >> 4) - RandomNum.getRandomInt(MainCanvas.WIDTH >> 4),
                                                                      0,
                                                                      (MainCanvas.WIDTH >> 5) + RandomNum.getRandomUInt(MainCanvas.WIDTH >> 5),
                                                                      Resources.resSprs[SPR_STARS],
                                                                      RandomNum.getRandomUInt(4),
                                                                      RandomNum.getRandomUInt(10) + 20);
            }
    }

    /**
     * Same burst as createLuckParticles but from the horizontal centre at the given y, such as
     * winParticleY.
     */
    public static void createWinParticles(int y) {
            for (int i = 0; i < 5; i++) {
                    Particles.createParticle(MainCanvas.WIDTH >> 1,
                                    y,
                                    RandomNum.getRandomInt((MainCanvas.WIDTH) >> 3),
                                    -(MainCanvas.WIDTH >> 4) - RandomNum.getRandomInt(MainCanvas.WIDTH >> 4),
                                    0,
                                    (MainCanvas.WIDTH >> 5) + RandomNum.getRandomUInt(MainCanvas.WIDTH >> 5),
                                    Resources.resSprs[SPR_STARS],
                                    RandomNum.getRandomUInt(4),
                                    RandomNum.getRandomUInt(10) + 20);
            }
    }

    /**
     * Draws one game button by slot; pos must be -2 to 5, since other values index outside the
     * flag arrays. The button is seven parts of iBtnW: right buttons start at WIDTH - 6 * iBtnW so
     * one part hangs past the edge, left ones at -iBtnW. A non-zero moveX forces the inactive
     * look, and help that is null, empty or a single space gives a one-line caption.
     */
    public static void paintBtn(int pos, int moveX, String sCaption, String sHelp, boolean active, Graphics g) {
        tr("btn------>");
        tr(sCaption);
	tr(sHelp);

	if ((pos != -1) && (pos != -2)) {
            isBtnShown[pos + 2] = true;
	}
	if ((pos == -1) || (pos == -2)) {
            isBtnLeftShown[pos + 2] = true;
	}
	int x = 0;
	int y = 0;
	int iParts = 7;
	boolean bActive = active;

	int y4Line =
            MainCanvas.HEIGHT - iLowerH - iHolderH - iHolderW / 6;

		if (moveX != 0) {
			bActive = false;
		}

		switch (pos) {
			case -2:
				x = -iBtnW;
				y = getBtnY(pos);
				break;
			case -1:
				x = -iBtnW;
				y = getBtnY(pos);
				break;
			case 0:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 1:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 2:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 3:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 4:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 5:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
		}

		// moveX shifts buttons sideways: a positive value pushes left buttons
		// further left and right buttons further right, sliding both off screen.
		if (pos < 0) {
			x -= moveX;
		} else {
			x += moveX;
		}

		// Part 0 takes the left cap frame, the last part the right cap, and the parts between
		// frame 1.
		if (!bActive) {
                    for (int ii = 0; ii < iParts; ii++) {
                        sprBtn.setFrame(1);
                        if (ii == 0) {
                            sprBtn.setFrame(0);//paint left
                        }
                        if (ii == (iParts- 1)) {
                            sprBtn.setFrame(2);//paint right
                        }
                        sprBtn.setPosition(x + ii * iBtnW, y);
                        sprBtn.paint(g);
                    }
		} else {
                    for (int ii = 0; ii < iParts; ii++) {
                        sprBtnActive.setFrame(1);
                        if (ii == 0) {
                            sprBtnActive.setFrame(0);//paint left
                        }
                        if (ii == (iParts- 1)) {
                            sprBtnActive.setFrame(2);//paint right
                        }
                        sprBtnActive.setPosition(x + ii * iBtnW, y);
                        sprBtnActive.paint(g);
                    }
		}

		// draw description
		boolean bOneLine = true;

		if ((sHelp != null)
				&& (!sHelp.equals(""))
				&& (!sHelp.equals(" "))) {
			bOneLine = false;
		}

		String sLine1 = sCaption;
		String sLine2 = sHelp;

		GFont fontBtnText = resGFonts[GFONT_GAME_RED];

		// One line is centred vertically at (iBtnH - font height) / 2, for example (40 - 16) / 2 =
		// 12.
		if (bOneLine) {
			int iLine = (iBtnH - fontBtnText.getHeight()) / 2;
			if (pos < 0) {
				// Left captions start one part in, at x + iBtnW; with moveX 0 that is the screen
				// edge, since x is -iBtnW, plus GAME_CAPTION_OFFSET.
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW + GAME_CAPTION_OFFSET,
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			} else {
				// When moveX is 0, x + 6 * iBtnW is the screen width, so the caption ends
				// GAME_CAPTION_OFFSET pixels before the right edge.
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine1) - GAME_CAPTION_OFFSET, 
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			}
		} else {
			// Two lines are centred as one block: a 40-pixel button, 16-pixel font and offset -1
			// give (40 - 31) / 2 = 4 for the first line and 4 + 16 - 1 = 19 for the second.
			int iLine1 = (iBtnH - (2 * fontBtnText.getHeight() + BTN_LINES_OFFSET)) / 2;

			if (pos < 0) {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW + GAME_CAPTION_OFFSET, 
						y + iLine1,
						Graphics.TOP | Graphics.LEFT);
				fontBtnText.drawString(g,
						sLine2,
						x + iBtnW + GAME_CAPTION_OFFSET,
						y + iLine1 + fontBtnText.getHeight() + BTN_LINES_OFFSET,
						Graphics.TOP | Graphics.LEFT);
			} else {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine1) - GAME_CAPTION_OFFSET,
						y + iLine1,
						Graphics.TOP | Graphics.LEFT);
				fontBtnText.drawString(g,
						sLine2,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine2) - GAME_CAPTION_OFFSET,
						y + iLine1 + fontBtnText.getHeight() + BTN_LINES_OFFSET,
						Graphics.TOP | Graphics.LEFT);
			}
		}
    }

    /**
     * Char-array twin of the String version with the same slot, shift and caption rules; a help
     * array of length 0 or 1 is dropped to null and gives one line.
     */
    public static void paintBtn(int pos, int moveX, char[] sCaption, char[] sHelp, boolean active, Graphics g) {
        if ((sHelp.length == 0) || (sHelp.length == 1)) {
            sHelp = null;
        }

	if ((pos != -1) && (pos != -2)) {
            isBtnShown[pos + 2] = true;
	}
	int x = 0;
	int y = 0;
	int iParts = 7;
	boolean bActive = active;

	int y4Line =
            MainCanvas.HEIGHT - iLowerH - iHolderH - iHolderW / 6;

		if (moveX != 0) {
			bActive = false;
		}

		switch (pos) {
			case -2:
				x = -iBtnW;
				y = getBtnY(pos);
				break;
			case -1:
				x = -iBtnW;
				y = getBtnY(pos);
				break;
			case 0:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 1:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 2:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 3:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 4:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
			case 5:
				x = MainCanvas.WIDTH - iBtnW * 6;
				y = getBtnY(pos);
				break;
		}

		if (pos < 0) {
			x -= moveX;
		} else {
			x += moveX;
		}

		if (!bActive) {
                    for (int ii = 0; ii < iParts; ii++) {
                        sprBtn.setFrame(1);
                        if (ii == 0) {
                            sprBtn.setFrame(0);//paint left
                        }
                        if (ii == (iParts- 1)) {
                            sprBtn.setFrame(2);//paint right
                        }
                        sprBtn.setPosition(x + ii * iBtnW, y);
                        sprBtn.paint(g);
                    }
		} else {
                    for (int ii = 0; ii < iParts; ii++) {
                        sprBtnActive.setFrame(1);
                        if (ii == 0) {
                            sprBtnActive.setFrame(0);//paint left
                        }
                        if (ii == (iParts- 1)) {
                            sprBtnActive.setFrame(2);//paint right
                        }
                        sprBtnActive.setPosition(x + ii * iBtnW, y);
                        sprBtnActive.paint(g);
                    }
		}

		// draw description
		boolean bOneLine = true;

		if ((sHelp != null)
                                && (sHelp.length > 1)) {
			bOneLine = false;
		}

		char[] sLine1 = sCaption;
		char[] sLine2 = sHelp;

		GFont fontBtnText = resGFonts[GFONT_GAME_RED];

		if (bOneLine) {
			int iLine = (iBtnH - fontBtnText.getHeight()) / 2;
			if (pos < 0) {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW + GAME_CAPTION_OFFSET,
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			} else {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine1) - GAME_CAPTION_OFFSET, 
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			}
		} else {
			int iLine1 = (iBtnH - (2 * fontBtnText.getHeight() + BTN_LINES_OFFSET)) / 2;

			if (pos < 0) {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW + GAME_CAPTION_OFFSET, 
						y + iLine1,
						Graphics.TOP | Graphics.LEFT);
				fontBtnText.drawString(g,
						sLine2,
						x + iBtnW + GAME_CAPTION_OFFSET,
						y + iLine1 + fontBtnText.getHeight() + BTN_LINES_OFFSET,
						Graphics.TOP | Graphics.LEFT);
			} else {
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine1) - GAME_CAPTION_OFFSET,
						y + iLine1,
						Graphics.TOP | Graphics.LEFT);
				fontBtnText.drawString(g,
						sLine2,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine2) - GAME_CAPTION_OFFSET,
						y + iLine1 + fontBtnText.getHeight() + BTN_LINES_OFFSET,
						Graphics.TOP | Graphics.LEFT);
			}
		}
    }

    /**
     * Height of the top sheet image, 0 until loadAllGamesResources has run.
     */
    public static int getTopBarH() {
        return iUpperH;
    }

    /**
     * Height of the bottom bar image, 0 until loadAllGamesResources has run; the dialogs centre
     * themselves in the space above it.
     */
    public static int getBottomBarH() {
        return iLowerH;
    }

    /**
     * Scrolls up by one step of two textOffsets.
     */
    public static void dialogMoveUp() {
        preparedText.setTextOffsetY(preparedText.getTextOffsetY() - textOffset * 2);
    }

    public static void dialogMoveUp(int pixels) {
        preparedText.setTextOffsetY(preparedText.getTextOffsetY() - pixels);
    }

    /**
     * Scrolls down one step but never past the last page: with 600 pixels of text in a 400-pixel
     * area the offset stops at 200.
     */
    public static void dialogMoveDown() {
        if(preparedText.getTextOffsetY() + textOffset * 2 < preparedText.getTextHeight()-rectText.height){
            preparedText.setTextOffsetY(preparedText.getTextOffsetY() + textOffset * 2);
        }else{
            preparedText.setTextOffsetY(preparedText.getTextHeight()-rectText.height);
        }
    }

    /**
     * Same limit for a drag: offset 180 plus 40 would pass 200, so the offset is set to 200.
     */
    public static void dialogMoveDown(int pixels) {
        if(preparedText.getTextOffsetY() + pixels <  preparedText.getTextHeight()-rectText.height ){
           preparedText.setTextOffsetY(preparedText.getTextOffsetY() + pixels);
        }else{
           preparedText.setTextOffsetY(preparedText.getTextHeight()-rectText.height);
        }
    }

    /**
     * Lays out the large scrolling dialog between the top and bottom bars and prepares str into
     * preparedText. Needs GFONT_MAIN and SPR_MNU_ARROWUPDOWN loaded and the bar images read, since
     * their sizes feed the layout.
     */
    public static void prepareDialog(String str) {
        dialogFont = resGFonts[GFONT_MAIN];

        Sprite sprArrows = resSprs[SPR_MNU_ARROWUPDOWN];

        lineWidth = (MainCanvas.WIDTH * 2) / 240;
        textMargin = (MainCanvas.WIDTH * 10) / 240;

        if (lineWidth < 1) {
            lineWidth = 1;
        }
        // The table is nine tenths wide at a twentieth from the left, so 240 wide gives 216 at x
        // 12; it fills the space between the bars less one font height above and below.
        tutTableW = (MainCanvas.WIDTH / 10) * 9;
        tutTableX = MainCanvas.WIDTH / 20;
        tutTableH = MainCanvas.HEIGHT - getTopBarH() - getBottomBarH() - dialogFont.getHeight() * 2;
        tutTableY = getTopBarH() + dialogFont.getHeight();
        textOffset = dialogFont.getHeight() >> 1;
        // The text width leaves room for three paddings and the scroll arrows: 216 - 3 * 8 - 16 =
        // 176 with a 16-pixel font and 16-pixel arrows.
        tutTextW = tutTableW - textOffset * 3 - sprArrows.getWidth();
        tutTextX = tutTableX + textOffset;
        tutTextH = tutTableH - (textOffset << 1);
        tutTextY = tutTableY + textOffset;

        rectText = new Rectangle(tutTextX, tutTextY, tutTextW, tutTextH);

        preparedText = new PreparedText(dialogFont);

        preparedText.prepareText(str, tutTextW);

        // Short text: shrink the table to fit and center it vertically
        if (preparedText.getTextHeight() <= tutTextH) {
            // Text that fits needs no scroll bar space, so it moves right by half of it: (8 + 16)
            // >> 1 = 12 in the example, giving x 32. With 320 high, bars of 30 and 40 and 100
            // pixels of text, the table becomes 116 high at y 30 + (134 >> 1) = 97.
            tutTextX += (textOffset + sprArrows.getWidth()) >> 1;
            tutTableH = preparedText.getTextHeight() + (textOffset << 1);
            tutTableY = getTopBarH() + (MainCanvas.HEIGHT - getBottomBarH() - getTopBarH() - tutTableH >> 1);
            tutTextH = tutTableH - (textOffset << 1);
            tutTextY = tutTableY + textOffset;

            rectText = new Rectangle(tutTextX, tutTextY, tutTextW, tutTextH);
        }
    }

    /**
     * Writes one line to standard output; used for load traces throughout.
     */
    public static void tr(String trace) {
            System.out.println(trace);
    }

    /**
     * Returns enough spaces to centre text in areaW with this font: 176 wide, 80-pixel text and a
     * 4-pixel space give 48 / 4 = 12 spaces. Text wider than the area gives an empty string. The
     * result is a new String, so later reuse of sb does not change it.
     */
    public static String getCenteredTextOffset(String text, int areaW, GFont font){
        sb.setLength(0);
        int offsetPx = areaW - font.stringWidth(text);

        offsetPx = offsetPx >> 1;
        for (int i = 0; i < offsetPx / font.stringWidth(" "); i++) {
            sb.append(" ");
        }

        return sb.toString();
    }

	/**
	 * Builds the profile's two columns: sb1 holds centred section titles and indented labels, sb2
	 * the values, with one newline in sb2 for each line in sb1 so rows line up when paintProfile
	 * draws both over one rectText. Needs GFONT_MAIN and SPR_MNU_ARROWUPDOWN loaded;
	 * GFONT_GAME_WHITE is loaded here if missing.
	 */
	public static void prepareProfile()
	{
		if(resGFonts[GFONT_GAME_WHITE]==null)
			loadGFont(GFONT_GAME_WHITE);
		Sprite sprArrows=resSprs[SPR_MNU_ARROWUPDOWN];
		
		lineWidth=2*MainCanvas.WIDTH/240;
		textMargin=10*MainCanvas.WIDTH/240;
		if(lineWidth<1)
			lineWidth=1;
		// The box is eight tenths wide and two thirds of the height, centred above the bottom bar:
		// 480 high with a 40-pixel bar gives height 320 and y (480 - 40 - 320) >> 1 = 60.
		tutTableW=MainCanvas.WIDTH/10*8;
		tutTableX=MainCanvas.WIDTH/10;
		tutTableH=2*(MainCanvas.HEIGHT/3);
		tutTableY=(MainCanvas.HEIGHT-getBottomBarH()-tutTableH)>>1;
		
		// A quarter of the GFONT_MAIN height, although both columns are drawn with
		// GFONT_GAME_WHITE.
		textOffset=resGFonts[GFONT_MAIN].getHeight()>>2;
		tutTextW=tutTableW-3*textOffset-sprArrows.getWidth();
		tutTextX=tutTableX+textOffset;
		tutTextH=tutTableH-(textOffset<<1);
		tutTextY=tutTableY+textOffset;
		
		rectText=new Rectangle(tutTextX,tutTextY,tutTextW,tutTextH);
		
		
		// Title padding strings from getCenteredTextOffset; each call reuses sb, but each result
		// is its own String.
		String cLuckOffset=getCenteredTextOffset(MainCanvas.texts.getString("LUCK"),tutTextW,resGFonts[GFONT_GAME_WHITE]);
		String cPokerOffset=getCenteredTextOffset(MainCanvas.texts.getString("POKER"),tutTextW,resGFonts[GFONT_GAME_WHITE]);
		String cBJOffset=getCenteredTextOffset(MainCanvas.texts.getString("BLACKJACK"),tutTextW,resGFonts[GFONT_GAME_WHITE]);
		String cRouletteOffset=getCenteredTextOffset(MainCanvas.texts.getString("ROULETTE"),tutTextW,resGFonts[GFONT_GAME_WHITE]);
		String cSlotOffset=getCenteredTextOffset(MainCanvas.texts.getString("SLOT_MACHINES"),tutTextW,resGFonts[GFONT_GAME_WHITE]);
		

		// Indent for labels and margin after values: five spaces, or two on screens under 240
		// wide; sSpaceN starts a new label line with that indent.
		String sSpace="     ";
		if(MainCanvas.WIDTH<240)
			sSpace="  ";
		String sSpaceN="\n"+sSpace;
		sb1.setLength(0);
		sb2.setLength(0);
		
		// Each line added to sb1 is matched by a newline in sb2, blank spacing lines included, so
		// value n sits on the row of label n.
		sb1.append("\n");
		sb2.append("\n");
		
		//Luck Level
		sb1.append("\n");		
		sb1.append(cLuckOffset);
		
		sb1.append(MainCanvas.texts.getString("LUCK"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("LUCK_LEVEL"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.getLevel());
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("LUCK_POINTS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.getPoints());
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		//Overdraft
		sb1.append(MainCanvas.texts.getString("OVERDRAFT"));
		sb1.append(":");
		sb2.append("\n");
		// The overdraft limit is negated and divided by 100 with integer division before display.
		sb2.append(-PlayerInfo.getMaxOverdraft(PlayerInfo.getLevel())/100);
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Poker
		sb1.append("\n");
		sb2.append("\n");
		sb1.append("\n");
		sb1.append(cPokerOffset);
		sb1.append(MainCanvas.texts.getString("POKER"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_WON"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerWins);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_LOST"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerLost);
		sb2.append(sSpace);

		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerBiggestWin);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iPokerHighestWager);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iPokerTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Blackjack
		sb1.append("\n");
		sb2.append("\n");
		sb1.append("\n");
		sb1.append(cBJOffset);
		sb1.append(MainCanvas.texts.getString("BLACKJACK"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_WON"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_LOST"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJLost);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HANDS_SPLIT"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJSplit);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJBiggestWin);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iBJHighestWager);
		sb2.append(sSpace);

		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iBJTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");		
		
		//Roulette
		sb1.append("\n");
		sb2.append("\n");		
		sb1.append("\n");
		sb1.append(cRouletteOffset);
		sb1.append(MainCanvas.texts.getString("ROULETTE"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("WINS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("BIGGEST_WIN"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteBiggestWin);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("HIGHEST_WAGER"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iRouletteHighestWager);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIME_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		
		sb2.append(PlayerInfo.getTimeString(PlayerInfo.iRouletteTimePlayed));
		
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		
		//Slot Machines
		sb1.append("\n");
		sb2.append("\n");		
		sb1.append("\n");
		sb1.append(cSlotOffset);
		sb1.append(MainCanvas.texts.getString("SLOT_MACHINES"));
		sb2.append("\n");
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("GAMES_PLAYED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotGamesPlayed);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("WINS"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotWins);
		sb2.append(sSpace);
		
		sb1.append(sSpaceN);
		sb1.append(MainCanvas.texts.getString("TIMES_MAXED"));
		sb1.append(":");
		sb2.append("\n");
		sb2.append(PlayerInfo.iSlotTimesMaxed);
		sb2.append(sSpace);
		
		sb1.append("\n");
		sb2.append("\n");
		
		// Both columns are uppercased and prepared with the same font and width, so their rows
		// share one line height.
		preparedText=new PreparedText(resGFonts[GFONT_GAME_WHITE]);
		preparedText.prepareText(sb1.toString().toUpperCase(),tutTextW);
		
		preparedText2=new PreparedText(resGFonts[GFONT_GAME_WHITE]);
		preparedText2.prepareText(sb2.toString().toUpperCase(),tutTextW);
		
	}

	/**
	 * Draws the box from prepareDialog with TOP|LEFT text, and the scroll bar only when the text
	 * is taller than rectText.
	 */
	public static void paintDialog(Graphics g)
	{
		if(sprInfoBG==null)
			sprInfoBG=createSprite(createImage(graphicsBaseDir+"ip.png"),3,3);
		paintTableBG(tutTableX,tutTableY,tutTableW,tutTableH,sprInfoBG,0xbd7ded,g);
		preparedText.drawText(g,rectText,Graphics.TOP|Graphics.LEFT);
		if(preparedText.getTextHeight()>rectText.height)
			paintScroll(g,rectText.getRight()+textOffset,rectText.y);
	}

	/**
	 * Same as paintDialog(g) but with the caller's anchor for the text.
	 */
	public static void paintDialog(Graphics g,int anchor)
	{
		if(sprInfoBG==null)
			sprInfoBG=createSprite(createImage(graphicsBaseDir+"ip.png"),3,3);
		paintTableBG(tutTableX,tutTableY,tutTableW,tutTableH,sprInfoBG,0xbd7ded,g);
		preparedText.drawText(g,rectText,anchor);
		if(preparedText.getTextHeight()>rectText.height)
			paintScroll(g,rectText.getRight()+textOffset,rectText.y);
	}

	/**
	 * Draws the scroll bar at x, y beside rectText: the up arrow (frame 1) at the top, the down
	 * arrow (frame 0) at its bottom, and between them a border drawn lineWidth times inward. The
	 * thumb is half the track less lineWidth and moves in proportion to the scroll offset.
	 */
	public static void paintScroll(Graphics g,int x, int y)
	{
		Sprite sprArrows=resSprs[SPR_MNU_ARROWUPDOWN];
		int h;
		
		int scrollTabHeight;
		int scrollTabY;
		
		sprArrows.setFrame(1);
		sprArrows.setPosition(x,y);
		sprArrows.paint(g);
		
		sprArrows.setFrame(0);
		sprArrows.setPosition(x,rectText.getBottom()-sprArrows.getHeight());
		sprArrows.paint(g);
		
		// The track starts below the up arrow and one border width. Example: a 400-pixel rectText,
		// 20-pixel arrows and lineWidth 2 give a 356-pixel track and a 176-pixel thumb.
		y+=sprArrows.getHeight()+lineWidth;
		h=rectText.height-(sprArrows.getHeight()<<1)-(lineWidth<<1);
		int w=sprArrows.getWidth();
		g.setColor(0x6e35a0);
		
		scrollTabHeight=(h>>1)-lineWidth;
		
		for(int i=0;i<lineWidth;i++)
		{
			g.drawRect(x+i,y+i,w-(i<<1)-1,h-(i<<1)-1);
		}
		
		int textDifference=preparedText.getTextHeight()-rectText.height;
		
		// slider position is proportional to the current scroll offset
		if(textDifference>0)
		{
			// Maps offset 0 to the top and the last page to the bottom of the free travel: 600
			// pixels of text give a difference of 200 and travel of 356 - 176 - 4 = 176, so offset
			// 100 puts the thumb 88 down. The test above keeps the divisor above zero.
			scrollTabY=(preparedText.getTextOffsetY()*(h-scrollTabHeight-(lineWidth<<1)))/textDifference;
			g.fillRect(x,y+lineWidth+scrollTabY,sprArrows.getWidth(),scrollTabHeight);
		}
	}

	/**
	 * Draws a partsX by partsY grid of frames from a 3x3 sprite at iPosX, iPosY, choosing corner,
	 * edge or centre frames by position; a 4 by 3 grid draws rows 0 1 1 2, 3 4 4 5 and 6 7 7 8.
	 * Later tests override earlier ones, so with one column the right-hand frames win and with one
	 * row the bottom frames win.
	 */
	public static void paintTableBG(int partsX, int partsY,int iPosX,int iPosY,Graphics g, Sprite spr) 
	{
		// Carried from cell to cell; the first cell relies on this 0, since no test assigns the
		// top-left frame.
		int buttonFrame=0;

		for(int i=0;i<partsY;i++)
		{
			for(int j=0;j<partsX;j++)
			{
				
                /** Left */
                if(j==0){
                        if(i>0)
                                buttonFrame=3;

                        if(i==(partsY-1))
                                buttonFrame=6; 
                }

                /** Middle */
                if(j>0){
                        if(i==0)
                        	buttonFrame=1; 
                        if(i>0)
                                buttonFrame=4;

                        if(i==(partsY-1))
                                buttonFrame=7;
                }

                /** Right */
                if(j==(partsX-1)){
                        if(i==0)
                        	buttonFrame=2; 
                        if(i>0)
                                buttonFrame=5;

                        if(i==(partsY-1))
                                buttonFrame=8;
                }

				spr.setFrame(buttonFrame);
				// Cells are placed at whole frame steps, so the drawn size is partsX frame widths
				// by partsY frame heights.
				spr.setPosition(spr.getWidth()*j+iPosX, spr.getHeight()*i+iPosY);

				spr.paint(g);
			}
		}
	}
}
