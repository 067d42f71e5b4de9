package com.mitevik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Resources {

    public static Sprite[] resSprs = new Sprite[231];
    public static GFont[] resGFonts = new GFont[12];
    
    public static int GAME_CAPTION_OFFSET = 4;
    /**
     * This value is added between two caption lines, and a negative value pulls them closer
     * together.
     */
    public static int BTN_LINES_OFFSET = -1;

    public static int iHolderW = 0;
    public static int iHolderH = 0;

    public static Sprite sprBtn;
    public static Sprite sprBtnActive;

    public static int iLowerH;
    public static int iUpperH;

    public static boolean[] isBtnShown = new boolean[8];
    public static boolean[] isBtnLeftShown = new boolean[2];

    public static int iBtnW;
    public static int iBtnH;
    
    public static int textOffset;

    public static String[] menuItems;
    
    public static int tutTableW;
    public static int tutTableX;
    public static int tutTableY;
    public static int tutTableH;
    public static int tutTextX;
    public static int tutTextY;
    public static int tutTextW;
    public static int tutTextH;
    public static int textMargin;
    public static int lineWidth;

    static GFont dialogFont;
    public static Rectangle rectText;
    public static PreparedText preparedText;
    
    public static int iSelectedMenu = 0;
    
    public static void initGameMenu(){
        // The SOUND label shows the sound state at build time, so the menu must be rebuilt after
        // toggling sound.
        menuItems = new String[5];
        
        //RESUME
        menuItems[0] = MainCanvas.texts.getString("RESUME");
        
        //HELP
        menuItems[1] = MainCanvas.texts.getString("HELP");
        
        //PROFILE
        menuItems[2] = MainCanvas.texts.getString("PROFILE");
        
        //SOUND
        menuItems[3] = MainCanvas.texts.getString("SOUND") + " " + MainCanvas.texts.getString(MainCanvas.soundManager.IsSoundOn() ? "ON":"OFF"); 
        
        //QUIT
        menuItems[4] = MainCanvas.texts.getString("QUIT");
        
        // Each rebuild puts the selection back on the first item.
        iSelectedMenu = 0;
    }
    
    /**
     * Replaces every non-overlapping match from left to right. For example, replace("a(X)b(X)",
     * "(X)", "1") gives "a1b1". Text with no match comes back unchanged.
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
            // The search resumes after the match, so inserted replacement text is never searched
            // again.
            startPos = searchStringPos + searchStringLength;
            searchStringPos = _text.indexOf(_searchStr, startPos);
        }
     // Append the remaining tail
        sb.append(_text.substring(startPos,_text.length()));
        return sb.toString();
    } 
    
    public static boolean isNewTalisman(int level){
        boolean talismanAchieved = true;
        // The number shown comes from PlayerInfo.getLevel(), not from the argument, which only
        // decides whether a talisman is granted.
        String dialogString = replace(MainCanvas.texts.getString("NEW_LEVEL"),"(X)"," "+PlayerInfo.getLevel());
        
        // Levels 1 to 5, then every odd level up to 25, grant a talisman. The method returns true
        // only for these.
        if(level == 1 || level == 2 ||level == 3 || level == 4|| level == 5 
                || level == 7 || level == 9 || level == 11 
                || level == 13 || level == 15 || level == 17 
                || level == 19 || level == 21 || level == 23 || level == 25 ){
            
            dialogString += "\n\n"+MainCanvas.texts.getString("NEW_CHARM")+"\n"+MainCanvas.texts.getString("CHARM_"+PlayerInfo.getTalismanID());
        
        }else{
            talismanAchieved = false;
        }
        
        // The dialog is rebuilt in both cases, replacing preparedText and rectText.
        Resources.prepareDialog(dialogString);

        return talismanAchieved;
    }

    public static void createLuckParticles() {
            for (int i = 0; i < 5; i++) {
                    // Particles start at the centre of sprite 17's footprint in the top-right
                    // corner. All speeds scale with screen width: at WIDTH 240, the shifts by 3, 4
                    // and 5 give 30, 15 and 7.
                    Particles.createParticle(MainCanvas.WIDTH - (Resources.resSprs[17].getWidth() >> 1),
                                                                      Resources.resSprs[17].getHeight() >> 1,
                                                                      RandomNum.getRandomInt((MainCanvas.WIDTH) >> 3),
                                                                      -(MainCanvas.WIDTH >> 4) - RandomNum.getRandomInt(MainCanvas.WIDTH >> 4),
                                                                      0,
                                                                      (MainCanvas.WIDTH >> 5) + RandomNum.getRandomUInt(MainCanvas.WIDTH >> 5),
                                                                      Resources.resSprs[18],
                                                                      RandomNum.getRandomUInt(4),
                                                                      RandomNum.getRandomUInt(10) + 20);
            }
    }

    public static void createWinParticles(int y) {
            for (int i = 0; i < 5; i++) {
                    Particles.createParticle(MainCanvas.WIDTH >> 1,
                                    y,
                                    RandomNum.getRandomInt((MainCanvas.WIDTH) >> 3),
                                    -(MainCanvas.WIDTH >> 4) - RandomNum.getRandomInt(MainCanvas.WIDTH >> 4),
                                    0,
                                    (MainCanvas.WIDTH >> 5) + RandomNum.getRandomUInt(MainCanvas.WIDTH >> 5),
                                    Resources.resSprs[18],
                                    RandomNum.getRandomUInt(4),
                                    RandomNum.getRandomUInt(10) + 20);
            }
    }
    /**
     * pos must be -2..5: -2 and -1 are left buttons recorded in isBtnLeftShown[0..1], and 0..5 are
     * right buttons recorded in isBtnShown[2..7].
     */
    public static void paintBtn(int pos, int moveY, String sCaption, String sHelp, boolean active, Graphics g) {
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
	boolean bActive = false;

	int y4Line =
            MainCanvas.HEIGHT - iLowerH - iHolderH - iHolderW / 6;

		if (moveY != 0) {
			bActive = false;
		}

		// Each button is seven segments wide, but only six are on screen: left buttons start one
		// segment left of the edge and right buttons end one segment past it, so the outer end cap
		// is always hidden.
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

		// Despite its name, moveY shifts buttons sideways: a positive value pushes left buttons
		// further left and right buttons further right, sliding both off screen.
		if (pos < 0) {
			x -= moveY;
		} else {
			x += moveY;
		}

		if (!bActive) {
                    // Frame 0 is the left cap, 1 the middle and 2 the right cap. Every segment
                    // first gets the middle frame, then the ends override it.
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

		// A null, empty or single-space help text gives one vertically centred caption line.
		if ((sHelp != null)
				&& (!sHelp.equals(""))
				&& (!sHelp.equals(" "))) {
			bOneLine = false;
		}

		String sLine1 = sCaption;
		String sLine2 = sHelp;

		GFont fontBtnText = resGFonts[3];

		if (bOneLine) {
			int iLine = (iBtnH - fontBtnText.getHeight()) / 2;
			if (pos < 0) {
				// The caption starts just past the hidden left end cap.
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW + GAME_CAPTION_OFFSET,
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			} else {
				// When moveY is 0, x + 6 * iBtnW is the screen width, so the caption ends
				// GAME_CAPTION_OFFSET pixels before the right edge.
				fontBtnText.drawString(g,
						sLine1,
						x + iBtnW * 6 - fontBtnText.stringWidth(sLine1) - GAME_CAPTION_OFFSET, 
						y + iLine,
						Graphics.TOP | Graphics.LEFT);
			}
		} else {
			// The two-line block is two font heights plus BTN_LINES_OFFSET. With iBtnH 30 and a
			// font height of 12, the first line starts at (30 - 23) / 2 = 3.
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
     * sHelp must not be null. A help text of zero or one character counts as absent, so the
     * caption is drawn alone and centred.
     */
    public static void paintBtn(int pos, int moveY, char[] sCaption, char[] sHelp, boolean active, Graphics g) {
        if ((sHelp.length == 0) || (sHelp.length == 1)) {
            sHelp = null;
        }

	if ((pos != -1) && (pos != -2)) {
            isBtnShown[pos + 2] = true;
	}
	int x = 0;
	int y = 0;
	int iParts = 7;
	boolean bActive = false;

	int y4Line =
            MainCanvas.HEIGHT - iLowerH - iHolderH - iHolderW / 6;

		if (moveY != 0) {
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
			x -= moveY;
		} else {
			x += moveY;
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

		// After the check at the top, sHelp is either null or at least two characters long.
		if ((sHelp != null)
                                && (sHelp.length > 1)) {
			bOneLine = false;
		}

		char[] sLine1 = sCaption;
		char[] sLine2 = sHelp;

		GFont fontBtnText = resGFonts[3];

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

    public static int getTopBarH() {
        return iUpperH;
    }

    public static int getBottomBarH() {
        return iLowerH;
    }

    public static void dialogMoveUp() {
        preparedText.setTextOffsetY(preparedText.getTextOffsetY() - textOffset * 2);
    }

    public static void dialogMoveUp(int pixels) {
        preparedText.setTextOffsetY(preparedText.getTextOffsetY() - pixels);
    }

    public static void dialogMoveDown() {
        // The scroll offset is capped at text height minus visible height, so scrolling stops at
        // the last line.
        if(preparedText.getTextOffsetY() + textOffset * 2 < preparedText.getTextHeight()-rectText.height){
            preparedText.setTextOffsetY(preparedText.getTextOffsetY() + textOffset * 2);
        }else{
            preparedText.setTextOffsetY(preparedText.getTextHeight()-rectText.height);
        }
    }

    public static void dialogMoveDown(int pixels) {
        if(preparedText.getTextOffsetY() + pixels <  preparedText.getTextHeight()-rectText.height ){
           preparedText.setTextOffsetY(preparedText.getTextOffsetY() + pixels);
        }else{
           preparedText.setTextOffsetY(preparedText.getTextHeight()-rectText.height);
        }
    }
    
    public static void prepareDialog(String str) {
        dialogFont = resGFonts[0];

        Sprite sprArrows = resSprs[3];

        // Sizes scale from a 240-pixel-wide layout. At WIDTH 240, lineWidth is 2 and textMargin is
        // 10. At WIDTH 120, they are 1 and 5.
        lineWidth = (MainCanvas.WIDTH * 2) / 240;
        textMargin = (MainCanvas.WIDTH * 10) / 240;

        // Below WIDTH 120 the division gives 0, so the border keeps at least one pixel.
        if (lineWidth < 1) {
            lineWidth = 1;
        }
        // The table takes 9/10 of the width and starts at 1/20, which centres it. At WIDTH 240, it
        // is 216 wide at x 12.
        tutTableW = (MainCanvas.WIDTH / 10) * 9;
        tutTableX = MainCanvas.WIDTH / 20;
        // One font height of space is kept below the top bar and above the bottom bar.
        tutTableH = MainCanvas.HEIGHT - getTopBarH() - getBottomBarH() - dialogFont.getHeight() * 2;
        tutTableY = getTopBarH() + dialogFont.getHeight();
        // Half a font height serves as padding, and one scroll step is two of these, a full line.
        textOffset = dialogFont.getHeight() >> 1;
        // The text width leaves room for the arrow sprite and three paddings.
        tutTextW = tutTableW - textOffset * 3 - sprArrows.getWidth();
        tutTextX = tutTableX + textOffset;
        tutTextH = tutTableH - (textOffset << 1);
        tutTextY = tutTableY + textOffset;

        rectText = new Rectangle(tutTextX, tutTextY, tutTextW, tutTextH);

        preparedText = new PreparedText(dialogFont);

        preparedText.prepareText(str, tutTextW);

        // Short text: shrink the table to fit and center it vertically
        if (preparedText.getTextHeight() <= tutTextH) {
            // A short text needs no scroll arrows, so it moves right by half the space reserved
            // for them. The wrap width stays the same.
            tutTextX += (textOffset + sprArrows.getWidth()) >> 1;
            tutTableH = preparedText.getTextHeight() + (textOffset << 1);
            // The shift binds looser than the subtractions, so the whole free height is halved.
            // With HEIGHT 320, bars 20 and 30 and a table of 100: 20 + (170 >> 1) = 105.
            tutTableY = getTopBarH() + (MainCanvas.HEIGHT - getBottomBarH() - getTopBarH() - tutTableH >> 1);
            tutTextH = tutTableH - (textOffset << 1);
            tutTextY = tutTableY + textOffset;

            rectText = new Rectangle(tutTextX, tutTextY, tutTextW, tutTextH);
        }
    }

    public static void tr(String trace) {
            System.out.println(trace);
    }
    
    /**
     * This one shared buffer is cleared and reused on every call to getCenteredTextOffset.
     */
    public static StringBuffer sb = new StringBuffer();

    /**
     * Returns enough spaces to fill about half the free width. With areaW 200, text 120 and a
     * space width of 4, that is 10 spaces. Text at least as wide as the area gets none.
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
}
