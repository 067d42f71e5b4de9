/*
 * Word-wraps text to a column width with either a GFont or an lcdui Font, then draws the stored
 * lines one font height apart inside a rectangle, shifted up by a scroll offset. prepareText must
 * run before drawText or getTextHeight, since both read the line list it builds.
 */
package com.mitevik;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class PreparedText {
	private Vector textLines = null;

	private Font font = null;
	private GFont gFont = null;

	/**
	 * Used only for lcdui Font drawing; the GFont path does not set a colour.
	 */
	private int fontColor = 65280;

	private int lineHeightCorrection = 0;

	// vertical scroll offset: how far the text is shifted up past the top edge
	private int textOffsetY = 0;

	public PreparedText(GFont f) {
		gFont = f;
	}

	public PreparedText(Font f) {
		font = f;
	}

	public void setLineHeightCorrection(int value) {
		lineHeightCorrection = value;
	}

	// Rozseka text na riadky o urcitej stlpcovej sirke

	private void separateTextToLines(Vector lines, String text, int colWidth) {
		String acceptableStr = "";
		String tmpStr = "";
		int w = 0;
		
		StringTokenizer st = new StringTokenizer(text, " ");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();
			
			tmpStr = tmpStr + (tmpStr == "" ? "" : " ") + token;
			
			if (gFont != null) {
				w = gFont.stringWidth(tmpStr.toCharArray());
			} else if (font != null) {
				w = font.stringWidth(tmpStr);
			}
			
			if (w <= colWidth) {
				acceptableStr = new String(tmpStr);
			} else {
				lines.addElement(new String(acceptableStr));
				tmpStr = token;
				acceptableStr = token;
			}
		}

		lines.addElement(new String(acceptableStr));
	}

	/**
	 * Splits on newlines first so each hard line wraps separately, and replaces any earlier line
	 * list.
	 */
	public void prepareText(String text, int colWidth) {
		Vector hardLines = new Vector();
		StringTokenizer st = new StringTokenizer(text, "\n");
		while (st.hasMoreTokens()) {
			String token = st.nextToken();

			hardLines.addElement(token);

		}

		textLines = new Vector();
		int hardLinesCount = hardLines.size();
		for (int i = 0; i < hardLinesCount; i++) {
			separateTextToLines(textLines, (String) (hardLines.elementAt(i)),
					colWidth);
		}
	}

	// Rastruje cely text s urcitym odstupom medzi riadkami

	Rectangle clip = new Rectangle(0, 0, 0, 0);
	Rectangle intersect = null;

	/**
	 * Draws nothing when clipRect misses the current clip. Anchor bit 2 starts y at the bottom and
	 * 32 at the vertical centre; bit 8 starts x at the right and 64 at the horizontal centre.
	 */
	public void drawText(Graphics g, Rectangle clipRect, int anchor) {

		int fontHeight = 0;
		clip.x = g.getClipX();
		clip.y = g.getClipY();
		clip.width = g.getClipWidth();
		clip.height = g.getClipHeight();
		
		intersect = clip.getIntersectsRectangle(clipRect);
		if (intersect != null) {
			
			g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
			
			if (gFont != null) {
				fontHeight = gFont.getHeight() + lineHeightCorrection;
			} else if (font != null) {
				fontHeight = font.getHeight() + lineHeightCorrection;
			}

		int linesCount = textLines.size();

		int x = clipRect.x;
		int y = clipRect.y;
		if ((anchor & 2) == 2) {
			y = clipRect.getBottom();
		} else if ((anchor & 32) == 32) {
			y = clipRect.getCenterY();
		}
		if ((anchor & 8) == 8) {
			x = clipRect.getRight();
		} else if ((anchor & 64) == 64) {
			x = clipRect.getCenterX();
		}

		for (int i = 0; i < linesCount; i++) {
			
			if (gFont != null) {
				// only lines that can be visible inside the bounds are drawn
				int drawingY = i * fontHeight + y - textOffsetY;
				if ((drawingY < (clipRect.y + clipRect.height)) && (drawingY >= (clipRect.y - fontHeight))) {
					gFont.drawString(g, (String) textLines.elementAt(i), x, drawingY, anchor);
				}
			} else if (font != null) {
				g.setColor(fontColor);
				g.drawString((String) textLines.elementAt(i), x, i * fontHeight + y
						- textOffsetY, anchor);
			}
			
			}
		
			g.setClip(clip.x, clip.y, clip.width, clip.height);
		}
	}

	public void setFontColor(int c) {
		fontColor = c;
	}

	// Vrati vysku textu v pixeloch (na vsetky riadky)

	public int getTextHeight() {
		return textLines.size() * getFontHeight();
	}
	
	public int getFontHeight() {
		int retVal = 0;
		if (gFont != null) {
			retVal = gFont.getHeight() + lineHeightCorrection;
		} else if (font != null) {
			retVal = font.getHeight() + lineHeightCorrection;
		}
		return retVal;
	}

	/**
	 * Negative offsets clamp to 0; there is no upper limit, so callers bound it with
	 * getTextHeight.
	 */
	public void setTextOffsetY(int off) {
		textOffsetY = off;
		if (textOffsetY < 0) {
			textOffsetY = 0;
		}
	}

	public int getTextOffsetY() {
		return textOffsetY;
	}
}
