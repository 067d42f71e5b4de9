package com.mitevik;

import android.graphics.Bitmap;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/*
 * Static resource fields and the loaders and painters for fonts, images,
 * sprites and texts used by the games.
 */
public class Resources {

	/**
	 * Base graphics folder path, combined with concrete resources.
	 */
	public static String graphicsBaseDir = "/";
	public static String graphicsDisplayDir = "/";

	/**
	 * Array for all loaded images
	 */
	public static Image[] resImgs = new Image[401];

	/**
	 * Array for all loaded sprites
	 */
	public static Sprite[] resSprs = new Sprite[231];

	/**
	 * Array for all loaded GFonts
	 */
	public static GFont[] resGFonts = new GFont[12];

	/**
	 * Base language directory path, combined with concrete resources.
	 */
	private static String langDir = "/";
	public static String langCode = "";

	/**
	 * Array for all loaded text resources
	 */
	public static ResourceBundle[] resTexts = new ResourceBundle[1];

	/*
	 * Resources infos
	 */
	public static int iBtnW = 0, iBtnH = 0;
	public static int iUSTextAreaW = 0, iUSTextAreaH = 0;
	public static int iUpperW = 0, iUpperH = 0, iHolderW = 0, iHolderH = 0, iLuckW = 0, iLuckH = 0, iLowerW = 0,
			iLowerH = 0;
	public static int iChipsW = 0, iChipsH = 0;
	public static int iOKW = 0, iOKH = 0;
	public static int iPauseW = 0, iPauseH = 0;
	public static int iBackW = 0, iBackH = 0;
	public static int iPlLabelW = 0, iPlLabelH = 0;
	public static int iInfoBGW = 0, iInfoBGH = 0;
	public static int iHandBarW = 0, iHandBarH = 0;
	public static int iWinW = 0, iWinH = 0;

	public static int iPlActionW, iPlActionH; // player action sprite frame size
	public static int iPokBetPlaceW = 0, iPokBetPlaceH = 0;
	public static int iCardW, iCardH; // card size

	public static int iShoeW = 0, iShoeH = 0, iDeckW = 0, iDeckH = 0, iSumW = 0, iSumH = 0,
			iBlindW = 0, iBlindH = 0;

	public static int BET_AREA_WIDTH = 0, BET_AREA_HEIGHT = 0, BET_AREA_TOP = 0, BET_AREA_LEFT = 0;

	/*
	 * Used Images
	 */
	public static Image imgBackground;
	public static Image imgUpperSheet, imgLowerSheet, imgOK, imgPause, imgBack;
	public static Image imgHolder;
	public static Image imgPokBetPlace;
	public static Image imgCardShade;
	public static Image imgShoe, imgDeck, imgSum;

	/*
	 * Used Sprites
	 */
	public static Sprite sprUSTextArea; // text area, 3 frames
	public static Sprite sprBtn; // empty button, 3 frames
	public static Sprite sprBtnActive; // empty active button, 3 frames
	public static Sprite sprInfoBG, sprHandBar, sprWin;
	public static Sprite sprLuck;
	public static Sprite sprChips, sprChipsSelected, sprCards;
	public static Sprite sprCardRub; // used for flip card rub
	public static Sprite sprBlinds; // used for blinds
	public static Sprite sprPlLabel; // player labels, 2 frames
	public static Sprite sprPlAction; // player actions, 3 frames
	/*
	 * End of used Sprites
	 */

	/**
	 * Load font on particular index if it is not loaded yet.
	 * 
	 * @param gFontIdx
	 *            - font index
	 */
	public static void loadGFont(int gFontIdx) {
		// The null check makes loading idempotent; a font whose image fails to load stays null and
		// is retried on the next call. Indexes outside 0..11 throw here, since the array holds
		// exactly the twelve slots handled below.
		if (resGFonts[gFontIdx] == null) {
			Image gFontImg = null;
			switch (gFontIdx) {
			case 0: // root font used all over in game
				gFontImg = createImage(graphicsBaseDir + "font_16.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, 4);
				break;
			case 1:
				gFontImg = createImage(graphicsBaseDir + "font_10.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case 2:
				gFontImg = createImage(graphicsBaseDir + "font_10_f.png");
				if (gFontImg != null) {
					// Only 240 and 320 pixel wide screens get this font's own settings; every
					// other width reuses the settings of index 1.
					if (MainCanvas.WIDTH == 240 || MainCanvas.WIDTH == 320)
						resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
					else
						resGFonts[gFontIdx] = createGFontGame(gFontImg, 1);
				}
				break;
			case 3:
				gFontImg = createImage(graphicsBaseDir + "font_10_c.png");
				if (gFontImg != null) {
					if (MainCanvas.WIDTH == 240 || MainCanvas.WIDTH == 320)
						resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
					else
						resGFonts[gFontIdx] = createGFontGame(gFontImg, 1);
				}
				break;
			case 4:
				gFontImg = createImage(graphicsBaseDir + "font_16.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case 5:
				gFontImg = createImage(graphicsBaseDir + "font_blackjack.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case 6:
				gFontImg = createImage(graphicsBaseDir + "font_poker.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case 7:
				gFontImg = createImage(graphicsBaseDir + "rnr.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontGame(gFontImg, gFontIdx);
				break;
			case 8:
				gFontImg = createImage(graphicsBaseDir + "rnsb.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case 9:
				gFontImg = createImage(graphicsBaseDir + "rns.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case 10:
				gFontImg = createImage(graphicsBaseDir + "rnsw.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			case 11:
				gFontImg = createImage(graphicsBaseDir + "rn_0.png");
				if (gFontImg != null)
					resGFonts[gFontIdx] = createGFontStats(gFontImg, gFontIdx);
				break;
			}
		}
	}

	public static void freeGFont(int gFontIdx) {
		// This only drops the reference; the memory is reclaimed by the garbage collector.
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
		Resources.langCode = langCode;
		// For example, "en" gives "/assets/lang/en/", so loadText(0) reads
		// "/assets/lang/en/text.csr".
		Resources.langDir = "/assets/lang/" + langCode + "/";
	}

	/**
	 * Load resource text on particular index, replacing any loaded one.
	 * 
	 * @param textIdx
	 *            - text index
	 */
	public static void loadText(int textIdx) {
		String textPath = null;
		switch (textIdx) {
		case 0:
			// Call initLangDirs first; otherwise langDir is still "/" and the path is "/text.csr".
			textPath = langDir + "text.csr";
			break;
		}
		// A new bundle replaces any loaded one. resTexts has a single slot, so only index 0 can be
		// stored.
		resTexts[textIdx] = new ResourceBundle(X.singleton, textPath);
	}

	public static void freeText(int textIdx) {
		resTexts[textIdx] = null;
	}

	/**
	 * Free all images, sprites and fonts held in the resource arrays
	 */
	public static void freeAllResources() {
		// Only the arrays are cleared; the named image and sprite fields keep their references.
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
		// imgBackground doubles as the "poker loaded" flag. The blackjack and roulette loaders
		// also set it, so their resources must be freed before this runs, or the poker assets are
		// never loaded.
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

			loadAllGamesResources();
		}
	}

	/**
	 * Only the poker-specific fields are cleared; the shared resources loaded by
	 * loadAllGamesResources stay loaded.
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
	 * There is no loaded-check here, so each call creates the images again. The shared fonts are
	 * not recreated, because loadGFont skips slots that are already filled.
	 */
	public static void loadGameBJResources() {
		imgBackground = createImage(graphicsBaseDir + "bck.png");

		// Every image created between this call and the reset below uses ARGB_8888. The reset
		// keeps all later loads on ARGB_4444, so keep each such pair together and in this order.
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
		// Centers the bet area: with a 240 px screen, (240-50)/2 = 95.
		BET_AREA_LEFT = (MainCanvas.WIDTH - BET_AREA_WIDTH) / 2;
		BET_AREA_TOP = 205;

		loadAllGamesResources();
	}

	public static void loadGameRulResources() {
		imgBackground = createImage(graphicsBaseDir + "bck.png");

		BET_AREA_HEIGHT = 30;
		BET_AREA_WIDTH = 50;
		BET_AREA_LEFT = (MainCanvas.WIDTH - BET_AREA_WIDTH) / 2;
		BET_AREA_TOP = 205;

		loadAllGamesResources();
	}

	public static void freeGameRulResources() {

		imgBackground = null;

		freeAllGamesResources();

		// Requests collection right after dropping the references, so the freed images can be
		// reclaimed before the next screen loads.
		System.gc();
	}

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
		// imgHolder may be missing; in that case iHolderW/H keep their earlier values.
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

		sprLuck = createSprite(createImage(graphicsBaseDir + "il.png"), 16, 1);
		// sprLuck may be missing, with the same effect on iLuckW/H.
		if (sprLuck != null) {
			iLuckW = sprLuck.getWidth();
			iLuckH = sprLuck.getHeight();
		}

		sprChips = createSprite(createImage(graphicsBaseDir + "iz.png"), 5, 1);
		iChipsW = sprChips.getWidth();
		iChipsH = sprChips.getHeight();
		sprChipsSelected = createSprite(createImage(graphicsBaseDir + "iz1.png"), 5, 1);

		// These fonts are freed as a group in freeAllGamesResources; keep both lists in step.
		loadGFont(4); // 4
		loadGFont(1); // 1
		loadGFont(3); // 3
		loadGFont(2); // 2
	}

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
		freeGFont(4); // 4
		freeGFont(1);
		freeGFont(3); // 3
		freeGFont(2); // 2
		System.gc();
	}

	public static void paintBJBackground(Graphics g) {
		paintBackground(g);
		if (bjBg) {
			// Needs loadGameBJResources to have loaded these images and loadAllGamesResources to
			// have set iUpperH. Otherwise this throws while bjBg is true.
			g.drawImage(imgBJTop, 0, iUpperH + (imgBJTop.getHeight() >> 1), 0);
			g.drawImage(imgBJBottom, 0, MainCanvas.HEIGHT, 6);
			g.drawImage(imgBJMid, MainCanvas.WIDTH >> 1, MainCanvas.HEIGHT - imgBJBottom.getHeight(),
					96);
		}
	}

	static Image imgBJTop, imgBJBottom, imgBJMid;
	static boolean bjBg = true;

	/**
	 * Paint tiled background
	 * 
	 * @param g
	 */
	public static void paintBackground(Graphics g) {
		if (imgBackground != null) {
			int bgW = imgBackground.getWidth();
			int bgH = imgBackground.getHeight();
			// Resets any clip set by the caller to the full screen.
			g.setClip(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
			// The black fill sits under any transparent pixels in the tiles.
			g.setColor(0x00);
			g.fillRect(0, 0, MainCanvas.WIDTH, MainCanvas.HEIGHT);
			// The extra column and row cover the part-tile left over. With a 240 px screen and 64
			// px tiles, 240/64+1 = 4 tiles span 256 px. A zero-sized background image would divide
			// by zero.
			for (int i = 0; i < (MainCanvas.WIDTH / bgW) + 1; i++) {
				for (int j = 0; j < (MainCanvas.HEIGHT / bgH) + 1; j++) {
					// Anchor 20 is TOP|LEFT, so each tile's corner is at its grid point.
					g.drawImage(imgBackground, i * bgW, j * bgH, 20);
				}
			}

		}
	}

	public static int winParticleY = 0;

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
		// The font, sprWin and sprInfoBG are loaded here if missing, so the dialog can be painted
		// before loadAllGamesResources. The lazy sprInfoBG load does not set iInfoBGW/H.
		if (resGFonts[0] == null)
			loadGFont(0);

		if (sprWin == null) {
			sprWin = createSprite(createImage(graphicsBaseDir + "bvs.png"), 3, 1);
			iWinW = sprWin.getWidth();
			iWinH = sprWin.getHeight();
		}

		if (sprInfoBG == null) {
			sprInfoBG = createSprite(createImage(graphicsBaseDir + "ip.png"), 3, 3);
		}

		GFont font = resGFonts[0];
		int padding = font.getHeight() >> 2;
		int headerHeight = font.getHeight();
		int resultH = sprWin.getHeight();
		// The box spans two thirds of the screen width, starting at one sixth, so it is centered
		// horizontally. Its middle sits at two thirds of the screen height. For 240x320, a 16 px
		// font and a 40 px sprite: width 160, height 40+64 = 104, x 40, y 212-52 = 160.
		int width = (MainCanvas.WIDTH / 3) * 2;
		int height = resultH + headerHeight * 4;
		int x = MainCanvas.WIDTH / 6;
		int y = (MainCanvas.HEIGHT / 3) * 2 - (height >> 1);

		// With the numbers above: 160+16+20 = 196.
		winParticleY = y + headerHeight + (sprWin.getHeight() >> 1); // point
																		// where
																		// particles
																		// come
																		// out

		if (type == 0) {
			// win
			paintTableBG(x, y, width, height, sprInfoBG, 0xbd7ded, g);

			sprWin.setFrame(0);
			sprWin.setPosition((MainCanvas.WIDTH - sprWin.getWidth()) >> 1, y + headerHeight);
			sprWin.paint(g);

			font.drawString(g, "WIN DIALOG", MainCanvas.WIDTH >> 1, y + height - (headerHeight << 1),
					80);

		} else if (type == 1) {
			// lost
			paintTableBG(x, y, width, height, sprInfoBG, 0xbd7ded, g);

			sprWin.setFrame(0);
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

	public static void paintLevelDialog(Graphics g) {
		paintDialog(g, 80);
	}

}
