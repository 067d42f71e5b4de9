package com.mitevik;

import com.mitevik.bj.Game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Resources
{

    public static String graphicsBaseDir = "/";
    public static Image[] resImgs = new Image[401];
    public static Sprite[] resSprs = new Sprite[231];
    public static GFont[] resGFonts = new GFont[12];

    public static Image imgLowerSheet;
    public static int iLowerW;
    public static int iLowerH;
    public static Image imgPause;
    public static int iPauseW;
    public static Image imgBack;
    public static int iBackW;
    public static int iBackH;
    public static Image imgOK;
    public static int iOKH;
    public static int iHolderW = 0;
    public static int iHolderH = 0;
    public static int iBtnW;
    public static int iBtnH;
    public static int iYOffset;
    public static boolean leftFKactive = false;
    public static boolean rightFKactive = false;
    public static boolean fnTouch = false;

    public static int textOffset;
    public static int tutTableW;
    public static int tutTableH;
    public static int tutTableX;
    public static int tutTableY;
    static int gameOverTableH;
    static int gameOverTextH;
    static int gameOverTableW;
    static int gameOverTextW;
    static int gameOverTableX;
    static int gameOverTextX;
    static int gameOverTableY;
    static int gameOverTextY;
    static int lostTableH;
    static int lostTextH;
    static int lostTableW;
    static int lostTextW;
    static int lostTableX;
    static int lostTextX;
    static int lostTableY;
    static int lostTextY;

    static int noMoneyTableH;
    static int noMoneyTextH;
    static int noMoneyTableW;
    static int noMoneyTextW;
    static int noMoneyTableX;
    static int noMoneyTextX;
    static int noMoneyTableY;
    static int noMoneyTextY;

    
    static int winTableH;
    static int winTextH;
    static int winTableW;
    static int winTextW;
    static int winTableX;
    static int winTextX;
    static int winTableY;
    static int winTextY;
    static Rectangle rectTextGameOver;
    static Rectangle rectTextLost;
    static Rectangle rectTextnoMoney;
    static Rectangle rectTextwin;
    public static String menuItems[];
    public static Sprite sprInfoBG;
    public static Rectangle rectText;

    public static boolean isBtnLeftShown[] = new boolean[2];
    
    public static PreparedText preparedText;
    public static PreparedText preparedLost = null;
    public static PreparedText preparedWin = null;
    public static PreparedText preparedNoMoney = null;
    public static PreparedText preparedGameOver = null;
    public static PreparedText preparedText2;
    public static StringBuffer sb = new StringBuffer();;

    public static boolean[] isBtnShown = new boolean[8];


    

    

    public static void preparenoMoney() {
	Resources.preparedNoMoney = null;
	// Padding is a quarter of the font height on each side of the text. A 16 px font gives 4, so a
	// 192 px table leaves 184 px for wrapping.
	Resources.textOffset = (Resources.resGFonts[0].getHeight() >> 2);
	// Divides before multiplying, so the table is eight tenths of the width in whole tenths. WIDTH
	// 245 gives W 192 at X 24, which leaves a 29 px right margin.
	Resources.noMoneyTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.noMoneyTableX = MainCanvas.WIDTH / 10;
	Resources.noMoneyTextW = Resources.noMoneyTableW - (Resources.textOffset << 1);
	Resources.preparedNoMoney = new PreparedText(Resources.resGFonts[0]);
	Resources.preparedNoMoney.prepareText(MainCanvas.texts
		.getString("NO_MONEY"), Resources.noMoneyTextW);
	Resources.noMoneyTableH = Resources.preparedNoMoney.getTextHeight()
		+ (Resources.textOffset << 1);
	// >> binds looser than the minus signs, so this is (HEIGHT - bottom bar - table height) / 2,
	// which centres the table in the area above the bar. For example, 320 - 40 - 100 gives Y 90.
	// The other prepare methods use the same form.
	Resources.noMoneyTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.noMoneyTableH >> 1;
	Resources.noMoneyTextX = Resources.noMoneyTableX + Resources.textOffset;
	Resources.noMoneyTextH = Resources.noMoneyTableH - (Resources.textOffset << 1);
	Resources.noMoneyTextY = Resources.noMoneyTableY + Resources.textOffset;
	Resources.rectTextnoMoney = new Rectangle(Resources.noMoneyTextX, Resources.noMoneyTextY, Resources.noMoneyTextW,
		Resources.noMoneyTextH);

    }

    /**
     * The frame sprite is created on first paint and shared by every dialog and paintProfile.
     * preparenoMoney must run before this, or preparedNoMoney is null.
     */
    public static void paintNoMoney(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(new StringBuilder(String.valueOf(Resources.graphicsBaseDir)).append("ip.png").toString()), 3, 3);
	}
	Resources.paintTableBG(Resources.noMoneyTableX, Resources.noMoneyTableY, Resources.noMoneyTableW, Resources.noMoneyTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedNoMoney.drawText(g, Resources.rectTextnoMoney, 80);
    }

    public static void prepareGameover() {

	Resources.preparedGameOver = null;
	Resources.textOffset = (Resources.resGFonts[0].getHeight() >> 2);
	Resources.gameOverTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.gameOverTableX = MainCanvas.WIDTH / 10;
	Resources.gameOverTextW = Resources.gameOverTableW - (Resources.textOffset << 1);
	Resources.preparedGameOver = new PreparedText(Resources.resGFonts[0]);
	// Levels below 5 get BANKRUPT; higher levels get BANKRUPT_5.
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
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(new StringBuilder(String.valueOf(Resources.graphicsBaseDir)).append("ip.png").toString()), 3, 3);
	}
	Resources.paintTableBG(Resources.gameOverTableX, Resources.gameOverTableY, Resources.gameOverTableW,Resources.gameOverTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedGameOver.drawText(g, Resources.rectTextGameOver, 80);
    }

    public static void prepareLost(int lostSum) {
	Resources.preparedLost = null;
	Resources.textOffset = (Resources.resGFonts[0].getHeight() >> 2);
	Resources.lostTableW = (MainCanvas.WIDTH / 10 * 8);
	Resources.lostTableX = MainCanvas.WIDTH / 10;
	Resources.lostTextW = Resources.lostTableW - (Resources.textOffset << 1);
	Resources.preparedLost = new PreparedText(Resources.resGFonts[0]);
	

	// sb is shared with prepareWin, so clearing it first keeps old text out.
	Resources.sb.setLength(0);
	// The bust line is added only on the blackjack screen after a bust. Otherwise only the lost
	// text is shown, with the sum passed in for "X".
	if (MainCanvas.activeScreen == MainCanvas.scrGameBJ && Game.bBust) {
	    Resources.sb.append(MainCanvas.texts.getString("BUST"));
	    Resources.sb.append("\n");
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
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(new StringBuilder(String.valueOf(Resources.graphicsBaseDir)).append("ip.png").toString()), 3, 3);
	}
	Resources.paintTableBG(Resources.lostTableX, Resources.lostTableY, Resources.lostTableW,
		Resources.lostTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedLost.drawText(g, Resources.rectTextLost, 80);
    }

    public static void prepareWin(int winSum, int betSum) {
	Resources.preparedWin = null;
	Resources.textOffset = (Resources.resGFonts[0].getHeight() >> 2);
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
	    // Every call adds the bonus to the balance, so prepareWin must run only once per win. The
	    // amount added comes from a second getLuckBonus call, separate from the one shown in the
	    // text.
	    PlayerInfo.addMoney(PlayerInfo.getLuckBonus(winSum));
	}
	Resources.preparedWin = new PreparedText(Resources.resGFonts[0]);
	Resources.preparedWin.prepareText(Resources.sb.toString(), Resources.winTextW);
	Resources.winTableH = Resources.preparedWin.getTextHeight()
		+ (Resources.textOffset << 1);
	Resources.winTableY = MainCanvas.HEIGHT - Resources.getBottomBarH() - Resources.winTableH >> 1;
	Resources.winTextX = Resources.winTableX + Resources.textOffset;
	Resources.winTextH = Resources.winTableH - (Resources.textOffset << 1);
	Resources.winTextY = Resources.winTableY + Resources.textOffset;
	Resources.rectTextwin = new Rectangle(Resources.winTextX, Resources.winTextY,Resources.winTextW, Resources.winTextH);

	

    }

    public static void paintWin(Graphics g) {
	if (Resources.sprInfoBG == null) {
	    Resources.sprInfoBG = Resources.createSprite(Resources.createImage(new StringBuilder(String.valueOf(Resources.graphicsBaseDir)).append("ip.png").toString()), 3, 3);
	}
	Resources.paintTableBG(Resources.winTableX, Resources.winTableY, Resources.winTableW,Resources.winTableH, Resources.sprInfoBG, 12418541, g);
	Resources.preparedWin.drawText(g, Resources.rectTextwin, 80);
    }

    public static void paintWinTable(Graphics g) {
	Resources.paintDialog(g);
    }

    
    // Draws a frame from a 3x3 sprite sheet (corners, edges), then fills the inside unless bgColor is -9999.
    public static void paintTableBG(int x, int y, int w, int h, Sprite spr,
	    int bgColor, Graphics g) {
	int i;
	
	
	    // Edge tiles are drawn w / tile-width times from x, so the last ones reach into the right
	    // corner. The clip keeps the top and bottom edges between the corners. With w 192 and 10
	    // px tiles, 19 tiles are drawn and only x+10..x+182 shows.
	    g.setClip(spr.getWidth() + x, 0, w - (spr.getWidth() << 1),MainCanvas.HEIGHT);
	    for (i = 0; i < w / spr.getWidth(); i++) {
		spr.setFrame(1);
		spr.setPosition(spr.getWidth() * i + x, y);
		spr.paint(g);
		spr.setFrame(7);
		spr.setPosition(spr.getWidth() * i + x, y + h	- spr.getHeight());
		spr.paint(g);
	    }
	    // Same for the left and right edges, which are clipped between the top and bottom corners.
	    g.setClip(0, spr.getHeight() + y, MainCanvas.WIDTH,h - (spr.getHeight() << 1));
	    for (i = 0; i < h / spr.getHeight(); i++) {
		spr.setFrame(3);
		spr.setPosition(x, spr.getHeight() * i + y);
		spr.paint(g);
		spr.setFrame(5);
		spr.setPosition(x + w - spr.getWidth(),spr.getHeight() * i + y);
		spr.paint(g);
	    }
	    // The clip is reset to the whole screen, not restored, so any clip the caller set is lost
	    // after this call.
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


	
	// Only the area inside the frame is filled, so the frame tiles are not painted over.
	if (bgColor != -9999) {
	    g.setColor(bgColor);
	    g.fillRect(spr.getWidth() + x, spr.getHeight() + y, w
		    - (spr.getWidth() << 1), h - (spr.getHeight() << 1));
	}
    }


    /**
     * what picks the soft keys: 0 is OK and Pause, 1 is OK only, 2 is Pause only, 3 is Back only,
     * 4 is OK and Back. Any other value draws just the bar. The active flags are cleared first, so
     * they reflect only the last paint.
     */
    public static void paintControls(Graphics g, int what) {

	Resources.leftFKactive = false;
	Resources.rightFKactive = false;
	int offset;
	// One extra tile covers the remainder when WIDTH is not a multiple of the tile width.
	for (offset = 0; offset < (MainCanvas.WIDTH / Resources.iLowerW) + 1;offset++) {
	    g.drawImage(Resources.imgLowerSheet, Resources.iLowerW * offset,MainCanvas.HEIGHT - Resources.iLowerH, 0);
	}
	// Both keys are inset from the screen sides by a third of the OK image height.
	offset = Resources.iOKH / 3;

	if ((what == 1) || (what == 0) || (what == 4)) {
	    Resources.leftFKactive = true;
	    g.drawImage(Resources.imgOK, offset, MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iOKH)/ 2, 0);
	    
	}

	if (what == 2 || what == 0) {
	    Resources.rightFKactive = true;
	    g.drawImage(Resources.imgPause, MainCanvas.WIDTH- Resources.iPauseW - offset,MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iOKH)/ 2, 0);
	    
	}

	if (what == 3 || what == 4) {
	    Resources.rightFKactive = true;
	    g.drawImage(Resources.imgBack, MainCanvas.WIDTH- Resources.iBackW - offset,MainCanvas.HEIGHT- Resources.iLowerH+ (Resources.iLowerH - Resources.iBackH) / 2, 0);
	
	}
    }

    public static void paintBtn(int pos, int btnSpr, char[] text,
	    boolean paintBG, Graphics g) {
	Resources.paintBtn(pos, btnSpr, text, null, false, g);
    }
	
    public static void paintBtn(int pos, int btnSpr, String text,
	    boolean paintBG, Graphics g) {
	Resources.paintBtn(pos, btnSpr, text, null, false, g);
    }

    public static int getBtnY(int pos) {

	// Rows -2 and -1 sit one and two rows above the holder. The holder top is the bar top less
	// iHolderH and a sixth of iHolderW.
	int iHolder = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW / 6);
	switch (pos) {
	case -2:
	    return iHolder - Resources.iYOffset - Resources.iBtnH;
	case -1:
	    return iHolder - (Resources.iYOffset * 2) - (Resources.iBtnH * 2);
	case 0:
	    // Rows 0..5 stack upward from the bar, each iYOffset + iBtnH above the last, shifted down
	    // by half a button. With HEIGHT 320, bar 40, offset 5 and button 30, row 0 is at 260 and
	    // row 1 at 225.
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
	// Any other position yields 0.
	return 0;
    }

    // Returns the index of the touched button (0..5 on the right, -2..-1 on the left) or -9999.
    public static int getBtnTouch(int ex, int ey) {

	int iHolder = MainCanvas.HEIGHT - Resources.iLowerH - Resources.iHolderH - (Resources.iHolderW / 6);
	// Right rows are tested before left ones, and the vertical ranges include both ends. A right
	// row also needs x within six button widths of the right edge; a left row needs x within six
	// widths of the left edge.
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
	return -9999;
    }

    
   public static boolean gameFnTouch(int ex, int ey) {
	    // Once a soft-key touch has been sent, fnTouch stays set and every later call returns
	    // false without sending keys, until it is cleared elsewhere.
	    if(fnTouch) return false;
	    
	     System.out.println("FNT TOUCH ---------------------------------------------------------------->");
	    // The soft-key areas are squares of side iLowerH in the two bottom corners.
	    if (ey >= MainCanvas.HEIGHT - Resources.iLowerH) {
		if (ex <= Resources.iLowerH) {
		    // Sends a press and a release to the active screen as if the key were used. Only this
		    // left corner returns true.
		    MainCanvas.activeScreen.keyPressed(-999);
		    MainCanvas.activeScreen.keyReleased(-999);
                    fnTouch = true;
		    return true;
		} else {
		    if (ex >= MainCanvas.WIDTH - Resources.iLowerH) {

			MainCanvas.activeScreen.keyPressed(-7);
			MainCanvas.activeScreen.keyReleased(-7);
                        fnTouch = true;
			return false;
		    }
		}
	    }
	    return false;
	}
    
    
    public static int iSelectedMenu = 0;
    public static void gameMenuTouch(int ex, int ey) {
        // This geometry must match paintGameMenu and paintCenteredButton: rows FS tall, a gap of
        // FS/3, and buttons eight tiles wide, centred.
        int FS = Resources.resSprs[150].getHeight();
        int W = Resources.resSprs[150].getWidth() << 3;
        int X = MainCanvas.WIDTH - W >> 1;
        // The rows are centred vertically. Four items with FS 30 give (320 - 120 - 30) / 2 = 85,
        // with a row every 40 px.
        int Y = MainCanvas.HEIGHT - (menuItems.length * FS)- (menuItems.length - 1) * (FS / 3) >> 1;
        
        if(ex < X || ex > X +W) return;
        int i;
        for (i = 0; i < menuItems.length; i++) {
            // Each hit range covers a button and the gap below it, so a touch in a gap selects the
            // row above.
            if (ey >= Y + i * (FS / 3 + FS) && ey <= Y + (i + 1) * (FS / 3 + FS)) {
                iSelectedMenu = i;
                MainCanvas.activeScreen.keyPressed(12);
                MainCanvas.activeScreen.keyReleased(12);
            }
        }

    }
     static public int instTouchY = -9999;
     
    public static void pointerPressedInstructions(int x, int y) {
        if(rectText.contains(x, y)) instTouchY = y;
        tr("intt "+instTouchY);
         
    }
    public static int pointerMoved = 0;

    public static boolean updateInstMove() {
        // Applies the drag collected since the last call and clears it. Returns true only if the
        // text moved.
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
        if(rectText !=null && rectText.contains(x, y)) {
        // Moving the finger up adds a positive amount. The total builds up until updateInstMove
        // consumes it.
        pointerMoved += instTouchY-y;
        instTouchY = y;}
    }
    public static void pointerReleasedInstructions(int x, int y) {
        // -9999 marks that no press is being tracked.
        instTouchY = -9999;
    }
    
    

   
    public static int getBtnsShown() {
        int count = 0;
        for (int i = 0; i < 8; i++) {
            if (isBtnShown[i]) {
                count++;
            }
        }

        return count;
    }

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

    public static void playMusic() {
        // Music follows the active screen, and any screen not listed gets the menu track.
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

    public static void changeSound() {
        if (MainCanvas.soundManager.IsSoundOn()) {
            MainCanvas.soundManager.SetSoundOn(false);
            MainCanvas.soundManager.Stop();
        } else {
            MainCanvas.soundManager.SetSoundOn(true);
            playMusic();
        }
        // The sound entry must be menuItems[3]. Its label is rebuilt from the new state before the
        // game is saved.
        menuItems[3] = new StringBuilder(String.valueOf(MainCanvas.texts
                .getString("SOUND"))).append(" ").append(MainCanvas.texts.getString(MainCanvas.soundManager.IsSoundOn() ? "ON" : "OFF")).toString();

        MainCanvas.state.saveGame("B");

    }
    

    public static void paintShadow(Graphics g) {
        // The image is loaded on first use. One extra tile in each direction covers the remainder
        // of the screen.
        if (Resources.resImgs[380] == null) {
            Resources.loadImage(380);
        }
        for (int i = 0; i < (MainCanvas.WIDTH / Resources.resImgs[380].getWidth()) + 1; i++) {
            for (int j = 0; j < (MainCanvas.HEIGHT / Resources.resImgs[380].getHeight()) + 1; j++) {
                g.drawImage(Resources.resImgs[380], Resources.resImgs[380].getWidth() * i, Resources.resImgs[380].getHeight() * j, 0);
            }
        }
    }

    public static void paintProfile(Graphics g) {
        if (Resources.sprInfoBG == null) {
            Resources.sprInfoBG = Resources.createSprite(createImage(new StringBuilder(String.valueOf(Resources.graphicsBaseDir)).append("ip.png").toString()), 3, 3);
        }
        paintTableBG(tutTableX, tutTableY, tutTableW, tutTableH, sprInfoBG, 12418541, g);
        preparedText.drawText(g, rectText, 4 | 16);
        // Both texts share rectText and scroll as one, because the second copies the first's
        // offset before drawing. In Graphics anchor values, 4|16 is LEFT|TOP and 8|16 is
        // RIGHT|TOP.
        preparedText2.setTextOffsetY(preparedText.getTextOffsetY());
        preparedText2.drawText(g, rectText, 8 | 16);
        // The scroll bar sits textOffset to the right of the text area.
        paintScroll(g, rectText.getRight() + textOffset, rectText.y);
    }
     public static void paintGameMenu(Graphics g) {
        int FS = Resources.resSprs[150].getHeight();
        int Y = MainCanvas.HEIGHT - (menuItems.length * FS) - (menuItems.length - 1) * (FS / 3) >> 1;
       
        for (int i = 0; i < menuItems.length; i++) {
            paintCenteredButton(Y + i * (FS / 3 + FS), menuItems[i], iSelectedMenu == i, g);
        }
    }
      public static void paintCenteredButton(int fy, String text, boolean bSel, Graphics g) {
           
            int FS = 150;
            int n = Resources.resSprs[FS].getHeight();
            // The width is eight tiles: a left cap, six middle tiles and a right cap. Sizes come
            // from sprite 150 but the frames are drawn from sprite 140, so both need the same tile
            // size to line up.
            int W = Resources.resSprs[FS].getWidth() << 3;
            int X = MainCanvas.WIDTH - W >> 1;
         
        if (0 == 0) {
            FS = 140;
        }
        Resources.resSprs[FS].setFrame(0);
        Resources.resSprs[FS].setPosition(X, fy);
        Resources.resSprs[FS].paint(g);
        for (int i = 0; i < 6; i++) {
            Resources.resSprs[FS].setFrame(1);
            Resources.resSprs[FS].setPosition(X + (i + 1) * Resources.resSprs[FS].getWidth(), fy);
            Resources.resSprs[FS].paint(g);
        }
        Resources.resSprs[FS].setFrame(2);

        Resources.resSprs[FS].setPosition(X + W - Resources.resSprs[FS].getWidth(), fy);

        Resources.resSprs[FS].paint(g);

        GFont font = resGFonts[3];
        font.drawString(g, text, MainCanvas.WIDTH >> 1, fy + (n >> 1), 32 | 64);


        
    }
      /**
       * Wraps from the first item to the last.
       */
      public static void moveMenuUp() {
        if (iSelectedMenu > 0) {
            iSelectedMenu--;
        } else {
            iSelectedMenu = menuItems.length-1;
        }
           
    }
/**
 * Wraps from the last item to the first.
 */
public static void moveMenuDown() {
        if (iSelectedMenu <  menuItems.length-1) {
            iSelectedMenu++;
        } else{
           iSelectedMenu = 0;
        }
           
    }

}
