package com.mitevik;

import android.graphics.Bitmap;
import com.mitevik.rul.ScreenGameRul;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Static cache of images and sprites, each kept in a fixed slot by index, plus layout offsets that
 * setPort picks from the screen size.
 */
public class Resources {

	public static int iYOffset = 0;
	
	/**
	 * Sized so that 400, the highest index loadImage handles, is the last slot. Indices with no
	 * case load nothing.
	 */
	public static Image[] resImgs = new Image[401];
	/**
	 * Sized so that 230, the highest sprite index, is the last slot.
	 */
	public static Sprite[] resSprs = new Sprite[231];
	
	public static int STATUS_BAR_OFFSET = 0;
	public static int RESULT_NUM_OFFSET = 0;
	public static int SELECTOR_X_OFFSET = 0;
	public static int SELECTOR_Y_OFFSET = 0;
	public static int RUL_RECT_W = 0;
	public static int RUL_RECT_H = 0;
	public static int RUL_GRID_X = 0;
	public static int RUL_GRID_Y = 0;
	public static int GAME_TEXT_AREA_PARTS = 13;
	public static int CHIPS_OFFSET = 4;
	
	public static String graphicsBaseDir = "/";
	public static String graphicsDisplayDir = "/";
	private static String SeasonSuffix = "1";
	
	public static void loadImage(int imgIdx) {
		String imgPath = null;
				
		switch (imgIdx) {
		
		case 0:
			imgPath = graphicsBaseDir + "rot.png";
			break;		
		case 1:
			imgPath = graphicsBaseDir + "l.png";
			break;
		case 2:
			imgPath = graphicsBaseDir + "lang_en.png";
			break;
		case 3:
			imgPath = graphicsBaseDir + "lang_de.png";
			break;
		case 4:
			imgPath = graphicsBaseDir + "lang_fr.png";
			break;
		case 5:
			imgPath = graphicsBaseDir + "lang_it.png";
			break;			
		case 6:
			imgPath = graphicsBaseDir + "lang_es.png";
			break;			
		case 7:
			imgPath = graphicsBaseDir + "lang_pt.png";
			break;		
		case 10:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "bckm.png";
			break;
		case 11:
			imgPath = graphicsBaseDir + "MnuBgTitle.png";
			break;
		case 12:
			imgPath = graphicsBaseDir + "MnuBgSash" + SeasonSuffix + "B.png";
			break;
		case 13:
			imgPath = graphicsBaseDir + "MnuBgSash" + SeasonSuffix + "R.png";
			break;			
		case 14:
			imgPath = graphicsBaseDir + "MnuHand.png";
			break;			
		case 15:
			imgPath = graphicsBaseDir + "Gam1Bg.png";
			break;
		case 16:
			imgPath = graphicsBaseDir + "Gam2Bg.png";
			break;
		case 17:
			imgPath = graphicsBaseDir + "Gam2BonusTime.png";
			break;
		case 18:
			imgPath = graphicsBaseDir + "Gam3Bg.png";
			break;
		case 19:
			imgPath = graphicsBaseDir + "Gam3Selector.png";
			break;
		case 20:
			imgPath = graphicsBaseDir + "Gam3BonusBomb.png";
			break;			
		case 21:
			imgPath = graphicsBaseDir + "GamPic" + SeasonSuffix + ".png";
			break;
		case 22:
			imgPath = graphicsBaseDir + "GamIcoScore.png";
			break;
		case 23:
			imgPath = graphicsBaseDir + "GamIcoLevel.png";
			break;
		case 24:
			imgPath = graphicsBaseDir + "GamIcoLevelUp.png";
			break;
		case 25:
			imgPath = graphicsBaseDir + "GamIcoPause.png";
			break;
		case 26:
			imgPath = graphicsBaseDir + "GamIcoTime.png";
			break;
		case 27:
			imgPath = graphicsBaseDir + "GamIcoLife.png";
			break;			
		case 28:
			imgPath = graphicsBaseDir + "lm.png";
			break;			
		case 30:
			imgPath = graphicsBaseDir + "bbIconMenu.png";
			break;
		case 31:
			imgPath = graphicsBaseDir + "bbIconBack.png";
			break;
		case 32:
			imgPath = graphicsBaseDir + "bck.png";
			break;
		case 33:
			imgPath = graphicsBaseDir + "rtab.png";
			break;
		case 34:
			// Picks one of three images from the current ScreenGameRul.randomNum: 0, not red, or
			// red.
			if (ScreenGameRul.randomNum == 0) {
				imgPath = graphicsBaseDir + "rzi3.png";
			} else if (!ScreenGameRul.isRed(ScreenGameRul.randomNum)) {
				imgPath = graphicsBaseDir + "rzi1.png";
			} else {
				imgPath = graphicsBaseDir + "rzi2.png";
			}
			break;
		case 35:
			imgPath = graphicsBaseDir + "rba.png";
			break;
		case 36:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "s.png";
			break;
		case 37:
			imgPath = graphicsBaseDir + "vpad.png";
			break;				
			
		case 320:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "se.png";
			break;
		case 330:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "sm.png";
			break;
		case 340:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsDisplayDir + "ss.png";
			break;
		case 350:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ihl.png";
			break;

		case 360:
			imgPath = graphicsBaseDir + "ok.png";
			break;
		case 370:
			imgPath = graphicsBaseDir + "pauza.png";
			break;
		case 380:
			imgPath = graphicsBaseDir + "dot.png";
			break;
		case 390:
			imgPath = graphicsBaseDir + "idl.png";
			break;
			
		case 400:
			// Level 12 gives "il12.png" and level 5 gives "il05.png". A level of 0 or below leaves
			// imgPath null, so nothing is loaded.
			int lucklevel = PlayerInfo.getLevel();
			if (lucklevel > 9) {
				imgPath = graphicsBaseDir + "il" + lucklevel + ".png";
			} else if (lucklevel > 0){
				imgPath = graphicsBaseDir + "il0" + lucklevel + ".png";
			}			
			break;	
		}
		
		if (imgPath != null) {
			// A filled slot is never reloaded. A slot whose file name depends on current state,
			// such as 34, 400 or the season ones, keeps its first image until freeImage clears it.
			if (resImgs[imgIdx] == null) {
				resImgs[imgIdx] = createImage(imgPath);
			}
		}
		// Reset on every call, even when nothing was loaded, so an ARGB_8888 setting made in the
		// switch only applies to that one load. Later loads fall back to ARGB_4444.
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
	}

	/**
	 * Clearing the slot lets the next loadImage read the file again.
	 */
	public static void freeImage(int imgIdx) {
		resImgs[imgIdx] = null;
	}	
	
	/**
	 * Loads each index in order. Slots already filled are skipped.
	 */
	public static void loadImages(int[] imgsIdx) {
		for (int i = 0; i < imgsIdx.length; i++) {
			loadImage(imgsIdx[i]);
		}
	}
	
	public static void freeImages(int[] imgsIdx) {
		for (int i = 0; i < imgsIdx.length; i++) {
			resImgs[imgsIdx[i]] = null;
		}
	}
	
	public static void loadSprite(int sprIdx) {
		String imgPath = null;
		int slicesX = 1;
		int slicesY = 1;
		
		switch (sprIdx) {
		
		case 0:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "MnuButton.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 1:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "MnuIcons.png";
			// At these widths the icon strip is cut into 8 frames. At every other width it is cut
			// into 9.
			if (MainCanvas.WIDTH == 720 || MainCanvas.WIDTH == 800 || MainCanvas.WIDTH == 600 || MainCanvas.WIDTH == 640 || MainCanvas.WIDTH == 900) {
				slicesX = 8;
			} else {
				slicesX = 9;
			}
			slicesY = 1;
			break;			
		case 2:
			imgPath = graphicsBaseDir + "MnuDialog.png";
			slicesX = 3;
			slicesY = 3;
			break;
		case 3:
			imgPath = graphicsBaseDir + "MnuArrwUpDown.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case 4:
			imgPath = graphicsBaseDir + "Gam1Quads.png";
			slicesX = 6;
			slicesY = 10;
			break;
		case 5:
			imgPath = graphicsBaseDir + "Gam2Quads.png";
			slicesX = 6;
			slicesY = 5;
			break;
		case 6:
			imgPath = graphicsBaseDir + "Gam2BonusBomb.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 7:
			imgPath = graphicsBaseDir + "Gam2BonusMulti.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 8:
			imgPath = graphicsBaseDir + "Gam2Explosion.png";
			slicesX = 6;
			slicesY = 1;
			break;
		case 9:
			imgPath = graphicsBaseDir + "Gam3Quads.png";
			slicesX = 4;
			slicesY = 5;
			break;
		case 10:
			imgPath = graphicsBaseDir + "Gam3BonusMulti.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 11:
			imgPath = graphicsBaseDir + "321.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 12:
			imgPath = graphicsBaseDir + "rul.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 13:
			imgPath = graphicsBaseDir + "riz.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 14:
			imgPath = graphicsBaseDir + "rs.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case 15:
			imgPath = graphicsBaseDir + "stat_items.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 16:
			imgPath = graphicsBaseDir + "stat_color_item.png";
			slicesX = 2;
			slicesY = 1;
			break;

			
		case 17:
			imgPath = graphicsBaseDir + "il2.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case 18:
			imgPath = graphicsBaseDir + "ih.png";
			slicesX = 4;
			slicesY = 1;
			break;
		case 19:
			imgPath = graphicsBaseDir + "ip.png";
			slicesX = 3;
			slicesY = 3;
			break;
		case 120:
			imgPath = graphicsBaseDir + "iz.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 130:
			imgPath = graphicsBaseDir + "iz1.png";
			slicesX = 5;
			slicesY = 1;
			break;
		case 140:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ib.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 150:
			Image.setImageConfig(Bitmap.Config.ARGB_8888);
			imgPath = graphicsBaseDir + "ib1.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 160:
			imgPath = graphicsBaseDir + "is.png";
			slicesX = 3;
			slicesY = 1;
			break;
		case 170:
			imgPath = graphicsBaseDir + "seo.png";
			slicesX = 6;
			slicesY = 1;
			break;
		case 180:
			imgPath = graphicsBaseDir + "smo.png";
			slicesX = 8;
			slicesY = 1;
			break;
		case 190:
			imgPath = graphicsBaseDir + "sso.png";
			slicesX = 8;
			slicesY = 1;
			break;
		case 200:
			imgPath = graphicsBaseDir + "iv.png";
			slicesX = 2;
			slicesY = 3;
			break;			
		case 210:
			imgPath = graphicsBaseDir + "isp.png";
			slicesX = 2;
			slicesY = 1;
			break;
		case 220:
			imgPath = graphicsBaseDir + "iv1.png";
			slicesX = 2;
			slicesY = 3;
			break;	
		case 230:
			imgPath = graphicsBaseDir + "sp.png";
			slicesX = 2;
			slicesY = 1;
			break;	
		}

		if (imgPath != null) {
			if (resSprs[sprIdx] == null) {
				// The image is cut into a grid of slicesX by slicesY frames. The counts must match
				// the layout of the file.
				resSprs[sprIdx] = createSprite(createImage(imgPath), slicesX, slicesY);
			}	
		}
		// Same reset as in loadImage, so the ARGB_8888 cases here affect only their own sprite.
		Image.setImageConfig(Bitmap.Config.ARGB_4444);
	}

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
		// Default step for widths not overridden below, e.g. height 320 gives 4. Most branches
		// replace it with HEIGHT / 40, e.g. 1280 gives 32.
		iYOffset = MainCanvas.HEIGHT / 80;
		if (MainCanvas.WIDTH == 240) {	
			// Screens 240 wide and shorter than 320 use a fixed offset of 2.
			if (MainCanvas.HEIGHT < 320) {
				iYOffset = 2;
			}
			// The 240 and 320 branches do not set CHIPS_OFFSET or GAME_TEXT_AREA_PARTS, so those
			// keep their earlier values, which start at 4 and 13.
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
			// At widths 720 and 800, only height 1280 sets these values. Any other height changes
			// only iYOffset, and the other fields keep what they held before.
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
	 * Builds a digit font from a strip image. The strip width identifies the layout because it
	 * equals the sum of its glyph widths. For example, 5+3+4+5+5+4+5+5+5+5 = 46. The width must be
	 * one of the six listed, or no width table is set.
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
		// Widths 5 and 7 are single-glyph strips that hold only '0'.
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
		// The width of the first glyph is passed as the last argument.
		return new GFont(gFontImg, fontChars, fontCharsWidth, spaceBetweenChars, fontCharsWidth[0]);
	}
	
}
