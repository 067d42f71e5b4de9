package com.mitevik;

import java.util.Calendar;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Resources {
    
	static int winTextX;
	static int winTextY;
	static int winTextW;
	static int winTextH;
	
	static int lostTextX;
	static int lostTextY;
	static int lostTextW;
	static int lostTextH;
	
	static int winTableX;
	static int winTableY;
	static int winTableW;
	static int winTableH;
	
	static int lostTableX;
	static int lostTableY;
	static int lostTableW;
	static int lostTableH;	 
    
    public static int tutTextX ;
    public static int tutTextY;
    public static int tutTextW  ;
    public static int tutTextH ;
    public static int tutTableX ;
    public static int tutTableY ;
    public static int tutTableW ;
    public static int tutTableH ;    
    
    static int gameOverTextW;
    static int gameOverTextH;
    static int gameOverTextX;
    static int gameOverTextY;
    static int gameOverTableX;
    static int gameOverTableY;
    static int gameOverTableW;
    static int gameOverTableH;  
    
    static int noMoneyTextW;
    static int noMoneyTextH;
    static int noMoneyTextX;
    static int noMoneyTextY;
    static int noMoneyTableX;
    static int noMoneyTableY;
    static int noMoneyTableW;
    static int noMoneyTableH;      
    
    public static int iPokBetPlaceW;
    public static int iPokBetPlaceH;
	
    public static boolean sysFont;
    /**
     * Marker for "no value" in int fields that can hold negative coordinates, such as instTouchY.
     */
    public static final int INT_NULL = -9999;

    static Rectangle rectTextwin;
    static Rectangle rectTextLost;
    static Rectangle rectTextGameOver;
    static Rectangle rectTextnoMoney;


	
	
    
    //Folder with the graphics for the current resolution, in the form "WIDTHxHEIGHT/"
    public static String graphicsBaseDir = "/";
    /**
     * Holds the real screen size even when graphicsBaseDir points to a close resolution's folder.
     */
    public static String graphicsDisplayDir = "/";
    

    /**
     * Stays "1" until initSeason runs.
     */
    private static String SeasonSuffix = "1";
    public static StringBuffer sb1 = new StringBuffer();
    public static StringBuffer sb2 = new StringBuffer();
    

    
    public static void initSeason () {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        
        // Each boundary month with an if falls through into the next season's case once its day
        // passes the limit. A break added after any of those ifs would leave SeasonSuffix
        // unchanged for the rest of that month. Example: 21 March gives "1", 20 March gives "4".
        switch (month) {
            
            case Calendar.JANUARY :	
            case Calendar.FEBRUARY :	
                                        SeasonSuffix = "4"; // winter
                                        break;
            
            // Calendar.MONTH is zero-based, so these cases must use the Calendar constants and not
            // 1 to 12. From the 21st on, March falls through into the April case and gets spring.
            case Calendar.MARCH :	if (day < 21) {
                                            SeasonSuffix = "4"; // winter
                                            break;
            
                                        }
            
            case Calendar.APRIL :	
            case Calendar.MAY :			SeasonSuffix = "1"; // spring
                                        break;
            
            // From the 21st on, June falls through into July and gets summer.
            case Calendar.JUNE :			if (day < 21) {
                                            SeasonSuffix = "1"; // spring
                                            break;
                                            
                                        }
                                        
            
            case Calendar.JULY :
            case Calendar.AUGUST :			SeasonSuffix = "2"; // summer
                                        break;
            
            // The limit here is 23, not 21. From the 23rd on, September falls through into October
            // and gets autumn.
            case Calendar.SEPTEMBER :    	if (day < 23) {
                                            SeasonSuffix = "2"; // summer
                                            break;
                                            
                                        }
            
            case Calendar.OCTOBER :	
            case Calendar.NOVEMBER :			SeasonSuffix = "3"; // autumn   
                                        break;
            
            // From the 21st on, December reaches the winter assignment below.
            case Calendar.DECEMBER :	if (day < 21) {
                                            SeasonSuffix = "3"; // autumn
                                            break;
                                            
                                        }
                                        SeasonSuffix = "4"; // winter
                                        break;
            
            // Every month has its own case above, so this branch is reached only if Calendar
            // returns a month outside January to December.
            default :					
                                        SeasonSuffix = "1"; // spring 
                                        break;
        }
        
    }

    
    /**
     * Returns a bare file name with no directory. From 10 up the levels are paired: 10–11 give
     * "il08.png", through 22–23 giving "il14.png". 24 and anything above 25 match no branch and
     * return null, so callers must handle null.
     */
    public static String getLuckImage(int luckLevel) {
        String res = null;
        
        if (luckLevel == 1)
            res = "il01.png";
        else if (luckLevel == 2)
            res = "il02.png";
        else if (luckLevel == 3)
            res = "il03.png";
        else if (luckLevel == 4)
            res = "il04.png";
        else if (luckLevel == 5)
            res = "il05.png";
        else if (luckLevel == 7)
            res = "il06.png";
        else if (luckLevel <= 9)
            res = "il07.png";
        else if (luckLevel <= 11)
            res = "il08.png";
        else if (luckLevel <= 13)
            res = "il09.png";
        else if (luckLevel <= 15)
            res = "il10.png";
        else if (luckLevel <= 17)
            res = "il11.png";
        else if (luckLevel <= 19)
            res = "il12.png";
        else if (luckLevel <= 21)
            res = "il13.png";
        else if (luckLevel <= 23)
            res = "il14.png";
        else if (luckLevel == 25)
            res = "il15.png";

        return res;
    }
    
    /**
     * Returns the folder that images are loaded from, not the display folder.
     */
    public static String getGraphicsDir()
    {
    	return graphicsBaseDir;
    }
	    
    /**
     * graphicsBaseDir is where images are loaded from. graphicsDisplayDir always keeps the real
     * screen size. Example: 800x1280 loads from "720x1280/" but displays as "800x1280/". Any size
     * not listed below loads from its own folder. Unlike the "/" default, the folder names built
     * here have no leading slash.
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
     * Every Throwable is caught, including errors such as running out of memory, so this never
     * throws. A failed or missing image returns null, and every caller must check for it.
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

		if ( resImg == null ) {
			tr("null");
		}
		return resImg;
	}


    /**
     * The frame size is the image size divided by the frame count, using integer division. Sprite
     * requires the image to be an exact multiple of the frame size. A 100-pixel-wide image split
     * into 3 columns gives 33-pixel frames, so Sprite throws. That exception is caught and null is
     * returned. A null image or a zero count also ends in null rather than an exception.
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
     * The IMG_ ids are indexes into resImgs and are not contiguous. Any new id must stay below
     * TOTAL_IMGS.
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


    /**
     * IMG_ICOBACK follows at 31, just below IMG_RLT_BG at 32. Inserting an id after IMG_ICOMENU
     * would collide.
     */
    public static final int IMG_ICOMENU = 30;
    public static final int IMG_ICOBACK = IMG_ICOMENU + 1;

    /**
     * Placed out of order between the other ids. 28 is otherwise unused, so it does not collide.
     */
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
      * Sizes resImgs as 401 entries. It must stay one more than the largest IMG_ id. IMG_SPLASH
      * and IMG_VPAD, defined at the end, fit only because they are smaller than this.
      */
     public static final int TOTAL_IMGS             = IMG_LUCK_AMULET + 1;  






    //Table
    public static Image imgHolder;
    public static Rectangle rectText;

    public static Image imgBack;
    public static Image imgBackground;
    public static Image imgLowerSheet;
    public static Image imgUpperSheet;
    public static Image imgOK;
    public static Image imgPause;
    public static Image imgPokBetPlace;
    public static Image imgShoe;
    public static Image imgSum;


    public static Sprite  sprBtn;
    public static Sprite  sprBtnActive;
    public static Sprite  sprPlAction;
    public static Sprite  sprWin;
    public static Sprite  sprLuckBg;
    public static Sprite  sprLuck;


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
     * These start at zero and remain zero until set elsewhere. Code that divides by them needs
     * them set first.
     */
    public static int iHolderW  = 0;
    public static int iHolderH = 0 ;
    public static int iLuckW = 0;
    public static int iLuckH = 0 ;
    
    //Other
    public static int textMargin;
    public static int lineWidth   ;
    public static int textOffset	;
    public static int winParticleY = 0;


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
    
    /**
     * One more than GFONT_NUM_GREEN, the highest font id. A new font id needs this raised.
     */
    public static final int TOTAL_GFONTS 		= 12;

    /**
     * The SPR_ ids index resSprs. From 120 up they step by ten, leaving unused slots between them.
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

    /**
     * Must stay one more than the highest SPR_ id, SPR_PAYTABLE_ARROWS at 230.
     */
    public static final int TOTAL_SPRS = 231;
    
    /**
     * The arrays start with every slot null and are sized by the TOTAL_ constants. An id at or
     * above its total throws ArrayIndexOutOfBoundsException.
     */
    public static Image[] resImgs = new Image[TOTAL_IMGS];
    public static Sprite[] resSprs  = new Sprite[TOTAL_SPRS];
    public static GFont[] resGFonts = new GFont[TOTAL_GFONTS];
    static GFont dialogFont;

    private static String langDir = "/";
    public static String langCode = "";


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

    
    public static final int TYPE_WIN = 0;
	public static final int TYPE_LOST = 1;
	public static final int TYPE_DRAW = 2;
    

    public static int BET_AREA_LEFT;
    public static int BET_AREA_TOP;
    public static int BET_AREA_WIDTH;
    public static int BET_AREA_HEIGHT;

    
    /**
     * Holds exactly one bundle, matching TOTAL_TEXTS.
     */
    public static ResourceBundle[] resTexts = new ResourceBundle[1];
    
    public static int STATUS_BAR_OFFSET = 0;
public static int RESULT_NUM_OFFSET = 0;
public static int SELECTOR_X_OFFSET = 0;
public static int SELECTOR_Y_OFFSET = 0;
public static int RUL_RECT_W = 0;
public static int RUL_RECT_H = 0;
public static int RUL_GRID_X = 0;
public static int RUL_GRID_Y = 0;


  public static int GAME_TEXT_AREA_PARTS = 13;
    public static int CHIPS_1ST_OFFSET = 4;
    public static int CHIPS_OFFSET = 4;
    public static int GAME_CAPTION_TOP = 2;
        public static int GAME_CAPTION_OFFSET = 4;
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

    

    static boolean bjBg = true;
    


	public static int iPlLabelW;
public static int iPlLabelH;

    public static boolean leftFKactive  = false;
    public static boolean rightFKactive = false;

    public static boolean  fnTouch = false;

   
    
    //Controls info
    public static final int CTRL_BOTH = 0;
    public static final int CTRL_OK   = 1;
    public static final int CTRL_PAUSE= 2;
    public static final int CTRL_BACK = 3;
    public static final int CTRL_OK_BACK = 4;

/**
 * Starts as INT_NULL, meaning no touch position has been recorded.
 */
public static int instTouchY = INT_NULL;
public static int pointerMoved   = 0   ;

public static boolean[] isBtnShown = new boolean[8];
public static boolean[] isBtnLeftShown = new boolean[2];

public static Image imgCardShade;

public static PreparedText preparedText ;
public static PreparedText preparedText2 ;

public static PreparedText preparedTutorial = null;
public static PreparedText preparedSplit = null;
public static PreparedText preparedWin = null;
public static PreparedText preparedLost = null;
public static PreparedText preparedGameOver = null;
public static PreparedText preparedNoMoney = null;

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


    public static final int MENU_ITEM_RESUME     = 0;
    public static final int MENU_ITEM_HELP       = 1;
    public static final int MENU_ITEM_PROFILE	 = 2;
    public static final int MENU_ITEM_SOUND = 3;
    public static final int MENU_ITEM_QUIT       = 4;

    public static String[] menuItems;

	public static int iSelectedMenu = 0;



/**
 * Uses 36 and 37, directly after IMG_RESULT_BALL at 35. Both ids stay below TOTAL_IMGS.
 */
public static final int IMG_SPLASH = 36   ;
public static final int IMG_VPAD = IMG_SPLASH + 1   ;
}
