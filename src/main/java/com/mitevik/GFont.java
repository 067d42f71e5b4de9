/*
 * Draws text from a bitmap image in which glyphs sit side by side in rows. The constructor splits
 * the character list into rows at each newline, takes the row height from the image height and
 * works out each glyph's source rectangle. The draw and width methods then look glyphs up by
 * character and copy those rectangles to the screen. Characters missing from the font advance by
 * the space width and draw nothing.
 */
package com.mitevik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GFont {

	private Image font = null;
	/**
	 * One width per non-newline entry of the constructor's chars, in the same order.
	 */
	private short charWidths[] = null;
	private short charXPos[] = null;
	private short charYPos[] = null;
	private char chrs[] = null; // existing chars
	private int height = 0;
	private int spaceWidth = 0;
	private int charSpaceWidth = 0; // mezera mezi pismeny

	public GFont(Image fnt, char[] chars, short[] chwidths,
			int char_space_width, int space_width) {

		font = fnt;
		charWidths = chwidths;
		spaceWidth = space_width;
		charSpaceWidth = char_space_width;
		// n newlines mean n+1 rows of equal height, so the chars A, B, newline, C over a
		// 20-pixel-high image give a height of 10.
		int numberOfCharLines = 1;
		for (int i = 0; i < chars.length; ++i) {
			if (chars[i] == '\n') {
				++numberOfCharLines;
			}
		}
		height = fnt.getHeight() / numberOfCharLines;
		chrs = new char[chars.length - (numberOfCharLines - 1)];
		charXPos = new short[chrs.length];
		charYPos = new short[chrs.length];
		int pos = 0;
		int x = 0;
		int y = 0;
		for (int i = 0; i < chars.length; ++i) {
			if (chars[i] != '\n') {
				chrs[pos] = chars[i];
				charXPos[pos] = (short) x;
				charYPos[pos] = (short) y;
				// x advances by the glyph width with no gap, so with widths 5, 6 and 7 the glyphs
				// A, B and C land at (0,0), (5,0) and (0,10).
				x += charWidths[pos];
				++pos;
			} else {
				x = 0;
				y += height;
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	public int getSpaceWidth() {

		return spaceWidth;
	}

	// ///////////////////////////////////////////////////////////////////////
	public void drawChar(Graphics g, int x, int y, char c) {

		int i = getIndex(c);
		// Clips to the glyph cell and draws the whole image shifted so the glyph lands at (x, y);
		// the clip stays set on g after the call.
		g.setClip(x, y, charWidths[i], height);
		g.drawImage(font, x - charXPos[i], y - charYPos[i],
				Graphics.LEFT | Graphics.TOP);
	}

	// ///////////////////////////////////////////////////////////////////////
	// anchor bits: 2 = shift up by the full height, 0x20 = shift up by half
	// the height, 0x40 = center horizontally
	public void drawString(Graphics g, String str, int x, int y, int anchor) {
		int strLength = str.length();

		// Bit 2 takes precedence over 0x20; with neither bit set, y is the top edge.
		if ((anchor & 2) == 2) {
			y -= height;
		} else if ((anchor & 0x20) == 0x20) {
			y -= (height >> 1);
		}

		// LEFT wins over RIGHT when both are set, and with none of LEFT, RIGHT or 0x40 nothing is
		// drawn.
		if ((anchor & Graphics.LEFT) == Graphics.LEFT
				|| (anchor & 0x40) == 0x40) {
			int offset = 0;
			if ((anchor & 0x40) == 0x40) {
				offset = stringWidth(str) >> 1;
				x -= offset;
			}
			for (int i = 0; i < strLength; ++i) {
				int index = getIndex(str.charAt(i));
				if (index == -1) {
					x += spaceWidth;
				} else {
					// A glyph whose stored x lies beyond the image width is skipped but still
					// advances x; the char[] overload has no such check.
					if (charXPos[index] < font.getWidth()) {
						g.drawRegion(font, charXPos[index], charYPos[index],
								charWidths[index], height, 0, x, y,
								Graphics.LEFT | Graphics.TOP);
					}
					x += charWidths[index] + charSpaceWidth;
				}
			}
		} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			// x is the right edge here: the string is walked backwards, moving x left by each
			// glyph's width before drawing it.
			for (int i = strLength - 1; i >= 0; --i) {
				int index = getIndex(str.charAt(i));
				if (index == -1) {
					x -= spaceWidth;
				} else {
					x -= charWidths[index];
					if (charXPos[index] < font.getWidth()) {
						g.drawRegion(font, charXPos[index], charYPos[index],
								charWidths[index], height, 0, x, y,
								Graphics.LEFT | Graphics.TOP);
					}
					x -= charSpaceWidth;
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	public void drawString(final Graphics g, char[] str, int x, int y,
			int anchor) {
		int strLength = str.length;

		if ((anchor & 2) == 2) {
			y -= height;
		} else if ((anchor & 0x20) == 0x20) {
			y -= (height >> 1);
		}

		if ((anchor & Graphics.LEFT) == Graphics.LEFT
				|| (anchor & 0x40) == 0x40) {
			int offset = 0;
			if ((anchor & 0x40) == 0x40) {
				offset = stringWidth(str) >> 1;
				x -= offset;
			}
			for (int i = 0; i < strLength; ++i) {
				int index = getIndex(str[i]);
				if (index == -1) {
					x += spaceWidth;
				} else {
					g.drawRegion(font, charXPos[index], charYPos[index],
							charWidths[index], height, 0, x, y, Graphics.LEFT
									| Graphics.TOP);
					x += charWidths[index] + charSpaceWidth;
				}
			}
		} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
			for (int i = strLength - 1; i >= 0; --i) {
				int index = getIndex(str[i]);
				if (index == -1) {
					x -= spaceWidth;
				} else {
					x -= charWidths[index];
					g.drawRegion(font, charXPos[index], charYPos[index],
							charWidths[index], height, 0, x, y, Graphics.LEFT
									| Graphics.TOP);
					x -= charSpaceWidth;
				}
			}
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	private int getIndex(char c) {

		// If a character appears twice in the font, the first entry wins.
		for (int i = 0; i < chrs.length; ++i) {
			if (chrs[i] == c) {
				return i;
			}
		}
		return -1;
	}

	// ///////////////////////////////////////////////////////////////////////
	public int stringWidth(char[] str) {

		int width = 0;
		// Each known glyph adds its width plus the letter gap, the last one included, so AB with
		// widths 5 and 6 and a gap of 1 measures 13.
		for (int i = str.length - 1; i >= 0; --i) {
			int index = getIndex(str[i]);
			if (index == -1) {
				width += spaceWidth;
			} else {
				width += charWidths[index] + charSpaceWidth;
			}
		}
		return width;
	}

	// ///////////////////////////////////////////////////////////////////////
	public int stringWidth(String str) {

		int width = 0;
		for (int i = str.length() - 1; i >= 0; --i) {
			int index = getIndex(str.charAt(i));
			if (index == -1) {
				width += spaceWidth;
			} else {
				width += charWidths[index] + charSpaceWidth;
			}
		}
		return width;
	}

	// /////////////////////////////////////////////////////////////////////
	public int getHeight() {
		return height;
	}
}
