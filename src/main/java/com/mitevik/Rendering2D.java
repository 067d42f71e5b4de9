/*
 * Fills a rectangle on a MIDP Graphics by repeating skin pictures. The "3" methods draw a Sprite
 * whose frames are end caps plus a repeatable middle piece, laid out as a row, a column or a 3x3
 * grid. The "1" methods tile a single Image across the area. The clipped methods save the caller's
 * clip in the shared clip field, narrow it to the part being tiled so the last overhanging tile is
 * cut off, and set the saved clip back before returning.
 */
package com.mitevik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Rendering2D {

    /**
     * Scratch rectangles shared by every method. Each call overwrites them, so the saved clip is
     * only good until the next call into this class.
     */
    static Rectangle clip = new Rectangle(0, 0, 0, 0);
    static Rectangle tileArea = new Rectangle(0, 0, 0, 0);
    static Rectangle intersect;

    /**
     * Draws a one-row bar: frame 0 at the left, frame 1 repeated between the caps, and frame 2
     * flush right. For example, canvas.x 10, getRight() 110 and 16-pixel frames give startX 26 and
     * endX 94. Tiles land at 26, 42, 58, 74 and 90, and the clip hides the last tile's overhang
     * past 94.
     */
    public static void paintImageFromSkin3H(Graphics g, Sprite skin, Rectangle canvas) {
        int spriteW = skin.getWidth();

        skin.setFrame(1);
        int startX = canvas.x + skin.getWidth();
        int endX = canvas.getRight() - skin.getWidth();

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        tileArea.x = startX;
        tileArea.y = canvas.y;
        tileArea.width = endX - startX;
        tileArea.height = skin.getHeight();
        // A null intersect means the middle run is not visible, so its tiles are skipped but the
        // caps are still painted.
        intersect = clip.getIntersectsRectangle(tileArea);
        if (intersect != null) {
            g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);

            for (int x = startX; x < endX; x += spriteW) {
                skin.setPosition(x, canvas.y);
                skin.paint(g);
            }
        }

        // The caller's clip goes back before the caps, which lie outside the middle-run clip.
        g.setClip(clip.x, clip.y, clip.width, clip.height);

        skin.setFrame(0);
        skin.setPosition(canvas.x, canvas.y);
        skin.paint(g);

        skin.setFrame(2);
        skin.setPosition(canvas.getRight() - skin.getWidth(), canvas.y);
        skin.paint(g);

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    /**
     * Same layout as paintImageFromSkin3H but without touching the clip. The caps are painted
     * after the tiles, so frame 2 lands on top of any overhang from the last middle tile.
     */
    public static void paintImageFromSkin3HUnclipped(Graphics g, Sprite skin, Rectangle canvas) {
        int spriteW = skin.getWidth();
        int startX = canvas.x + spriteW;
        int endX = canvas.getRight() - spriteW;

        skin.setFrame(1);
        for (int x = startX; x < endX; x += spriteW) {
            skin.setPosition(x, canvas.y);
            skin.paint(g);
        }

        skin.setFrame(0);
        skin.setPosition(canvas.x, canvas.y);
        skin.paint(g);

        skin.setFrame(2);
        skin.setPosition(canvas.getRight() - spriteW, canvas.y);
        skin.paint(g);
    }

    /**
     * Vertical counterpart of paintImageFromSkin3H: frame 0 at the top, frame 1 repeated down, and
     * frame 2 flush with canvas.getBottom(), with the middle clipped to the gap between the caps.
     */
    public static void paintImageFromSkin3V(Graphics g, Sprite skin, Rectangle canvas) {
        int spriteH = skin.getHeight();

        skin.setFrame(1);
        int startY = canvas.y + skin.getHeight();
        int endY = canvas.getBottom() - skin.getHeight();

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        tileArea.x = canvas.x;
        tileArea.y = startY;
        tileArea.width = skin.getWidth();
        tileArea.height = (endY - startY);
        intersect = clip.getIntersectsRectangle(tileArea);
        if (intersect != null) {
            g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);

            for (int y = startY; y < endY; y += spriteH) {
                skin.setPosition(canvas.x, y);
                skin.paint(g);
            }
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);

        skin.setFrame(0);
        skin.setPosition(canvas.x, canvas.y);
        skin.paint(g);

        skin.setFrame(2);
        skin.setPosition(canvas.x, canvas.getBottom() - skin.getHeight());
        skin.paint(g);

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    /**
     * Tiles the image both ways, anchored at canvas.x and canvas.y so the pattern does not shift
     * as the clip moves. It stops at the right and bottom edges of the visible intersection, and
     * returns without touching the clip when canvas is not visible.
     */
    public static void paintImageFromSkin1HV(Graphics g, Image skin, Rectangle canvas) {
        int spriteW = skin.getWidth();
        int spriteH = skin.getHeight();

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        intersect = clip.getIntersectsRectangle(canvas);
        if (intersect == null) {
            return;
        }
        g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
        int startY = canvas.y;
        int endY = intersect.getBottom();
        int startX = canvas.x;
        int endX = intersect.getRight();

        for (int y = startY; y < endY; y += spriteH) {
            for (int x = startX; x < endX; x += spriteW) {
                // Skips tiles that end before the visible area. With 20-pixel tiles from x 0 and
                // intersect.x 50, the tiles at 0 and 20 end at 20 and 40 and are skipped, while
                // the tile at 40 is drawn. A tile ending exactly at intersect.x is still drawn.
                if ((x + spriteW < intersect.x) || (y + spriteH < intersect.y)) {
                    continue;
                }
                g.drawImage(skin, x, y, Graphics.LEFT | Graphics.TOP);
            }
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    /**
     * Single row along canvas.y, anchored at canvas.x, using the same skip rule on x.
     */
    public static void paintImageFromSkin1H(Graphics g, Image skin, Rectangle canvas) {
        int spriteW = skin.getWidth();

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        intersect = clip.getIntersectsRectangle(canvas);
        if (intersect == null) {
            return;
        }
        g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
        int startX = canvas.x;
        int endX = intersect.getRight();

        for (int x = startX; x < endX; x += spriteW) {
            if (x + spriteW < intersect.x) {
                continue;
            }
            g.drawImage(skin, x, canvas.y, Graphics.LEFT | Graphics.TOP);
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    /**
     * Single column along canvas.x. It keeps its intersection in a local variable, leaving the
     * shared field as it was, and does not skip tiles above the visible area.
     */
    public static void paintImageFromSkin1V(Graphics g, Image skin, Rectangle canvas) {
        int spriteH = skin.getHeight();

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        Rectangle intersect = clip.getIntersectsRectangle(canvas);
        if (intersect == null) {
            return;
        }
        g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
        int startY = canvas.y;
        int endY = intersect.getBottom();

        for (int y = startY; y < endY; y += spriteH) {
            g.drawImage(skin, canvas.x, y, Graphics.LEFT | Graphics.TOP);
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }

    /**
     * Nine-slice fill: frames 0, 2, 6 and 8 are corners, 1 and 7 the top and bottom edges, 3 and 5
     * the left and right edges, and 4 the centre. Edges are drawn first, each band under its own
     * clip, then corners under the caller's clip, then the centre clipped inside the border.
     */
    public static void paintImageFromSkin3HV(Graphics g, Sprite skin, Rectangle canvas) {
        int spriteW = skin.getWidth();
        int spriteH = skin.getHeight();

        int startX = canvas.x + spriteW;
        int startY = canvas.y + spriteH;

        // endX and endY are where the right column and bottom row start, so they also serve as the
        // right edge's x and the bottom edge's y.
        int endX = canvas.getRight() - spriteW;
        int endY = canvas.getBottom() - spriteH;

        clip.x = g.getClipX();
        clip.y = g.getClipY();
        clip.width = g.getClipWidth();
        clip.height = g.getClipHeight();

        // This band spans the full height between the side columns, so one clip covers both the
        // top and bottom edge rows.
        tileArea.x = startX;
        tileArea.y = canvas.y;
        tileArea.width = canvas.width - spriteW * 2;
        tileArea.height = canvas.height;
        intersect = clip.getIntersectsRectangle(tileArea);
        if (intersect != null) {
            g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
            for (int x = startX; x < endX; x += spriteW) {
                skin.setFrame(1);
                skin.setPosition(x, canvas.y);
                skin.paint(g);
                skin.setFrame(7);
                skin.setPosition(x, endY);
                skin.paint(g);
            }
        }
        tileArea.x = canvas.x;
        tileArea.y = startY;
        tileArea.width = canvas.width;
        tileArea.height = canvas.height - spriteH * 2;
        intersect = clip.getIntersectsRectangle(tileArea);
        if (intersect != null) {
            g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
            for (int y = startY; y < endY; y += spriteH) {
                skin.setFrame(3);
                skin.setPosition(canvas.x, y);
                skin.paint(g);
                skin.setFrame(5);
                skin.setPosition(endX, y);
                skin.paint(g);
            }
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);

        skin.setFrame(0);
        skin.setPosition(canvas.x, canvas.y);
        skin.paint(g);

        skin.setFrame(2);
        skin.setPosition(canvas.getRight() - spriteW, canvas.y);
        skin.paint(g);

        skin.setFrame(6);
        skin.setPosition(canvas.x, canvas.getBottom() - spriteH);
        skin.paint(g);

        skin.setFrame(8);
        skin.setPosition(canvas.getRight() - spriteW, canvas.getBottom() - spriteH);
        skin.paint(g);

        tileArea.x = canvas.x + spriteW;
        tileArea.y = canvas.y + spriteH;
        tileArea.width = canvas.width - spriteW * 2;
        tileArea.height = canvas.height - spriteH * 2;
        // The clip was already restored above, so returning here leaves the caller's clip in
        // place.
        intersect = clip.getIntersectsRectangle(tileArea);
        if (intersect == null) {
            return;
        }
        g.setClip(intersect.x, intersect.y, intersect.width, intersect.height);
        startX = canvas.x + spriteW;
        startY = canvas.y + spriteH;
        int counter = 0;
        // Fills column by column with frame 4. The clip trims the last row and column where they
        // meet the border.
        for (int x = startX; x < endX; x += spriteW) {
            for (int y = startY; y < endY; y += spriteH) {
                counter++;
                skin.setFrame(4);
                skin.setPosition(x, y);
                skin.paint(g);

            }
            startY = canvas.y + spriteH;
        }

        g.setClip(clip.x, clip.y, clip.width, clip.height);
    }
}
