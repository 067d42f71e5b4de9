/*
 * Animates up to 40 floating text labels held in parallel static arrays indexed by slot, where a
 * slot is free when posX is ArrayInt.INT_NULL. Call reset with a font first, then create to start
 * a label, and update and paint once per frame.
 */
package com.mitevik;

import javax.microedition.lcdui.Graphics;

public class ScoreLabels {

    private static final int MAX_COUNT = 40;
    /**
     * Positions keep 8 fractional bits, while velocities are added unshifted. So VelX 256 moves
     * one pixel per update, and 128 moves half a pixel.
     */
    private static int[] posX = new int[MAX_COUNT];
    public static GFont gFont = null;
    private static int[] posY = new int[posX.length];
    private static int[] velX = new int[posX.length];
    private static int[] velY = new int[posX.length];
    private static int[] life = new int[posX.length];
    private static String[] str = new String[posX.length];

    public static void reset(GFont gfont) {
        ArrayInt.resetArray(posX);

        gFont = gfont;

    }

    //spawner
    public static int create(String Str, int X, int Y, int VelX, int VelY, int Life) {
        // Takes the highest-index free slot and returns it, or -1 when all 40 are busy.
        for (int i = posX.length - 1; i >= 0; i--) {
            if (posX[i] != ArrayInt.INT_NULL) {
                continue;
            }
            posX[i] = X << 8;
            posY[i] = Y << 8;

            velX[i] = VelX;
            velY[i] = VelY;

            life[i] = Life;
            str[i] = Str;

            return i;
        }
        return -1;
    }

    public static void update() {
        for (int i = posX.length - 1; i >= 0; i--) {
            if (posX[i] == ArrayInt.INT_NULL) {
                continue;
            }

            // A label created with Life 3 moves on three updates and is freed on the fourth.
            if (life[i] > 0) {
                posX[i] += velX[i];
                posY[i] += velY[i];

                --life[i];
            } else {
                posX[i] = ArrayInt.INT_NULL;
            }
        }
    }

    public static void paint(Graphics g) {
        for (int i = posX.length - 1; i >= 0; i--) {
            if (posX[i] == ArrayInt.INT_NULL) {
                continue;
            }

            // Without a font, paint logs a message and returns at the first live label, drawing
            // nothing.
            if (gFont == null) {
                System.out.println("ScoreLabels.paint() gFont is not set!");
                return;
            }

            gFont.drawString(g, str[i], posX[i] >> 8, posY[i] >> 8, Graphics.BOTTOM | Graphics.BASELINE);
        }
    }

    public static int getCount() {
        return ArrayInt.getNonNullValuesCount(posX);
    }

    public static int getFinishedCount() {
        return ArrayInt.removeValue(life, 0);
    }
}
