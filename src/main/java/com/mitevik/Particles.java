/*
 * Keeps a fixed pool of up to 240 simple particles in parallel arrays, each either a coloured
 * square or a sprite frame. createParticle fills a free slot, update advances every live one by
 * one step and frees it when its life runs out, and paint draws the live ones. A slot is free when
 * its partX entry holds ArrayInt.INT_NULL, and all state is static, so every caller shares one
 * pool.
 */
package com.mitevik;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Particles {

    //PARTICLES MANAGEMENT
    public static final int MAX_PARTICLES = 240;
    /**
     * Positions are fixed point with 4 fractional bits (pixel × 16); velocities and accelerations
     * use the same units, so a VelX of 16 moves one pixel per update.
     */
    private static int[] partX = new int[MAX_PARTICLES];
    private static int[] partY = new int[MAX_PARTICLES];
    private static int[] partVelX = new int[MAX_PARTICLES];
    private static int[] partVelY = new int[MAX_PARTICLES];
    private static int[] partAccX = new int[MAX_PARTICLES];
    private static int[] partAccY = new int[MAX_PARTICLES];
    private static int[] partCol = new int[MAX_PARTICLES];
    private static int[] partSize = new int[MAX_PARTICLES];
    /**
     * Remaining updates before the slot is freed.
     */
    private static int[] partLife = new int[MAX_PARTICLES];
    private static Sprite[] partSprite = new Sprite[MAX_PARTICLES];

    public static void reset() {
        // Only partX and the sprites are reset; the other arrays are fully rewritten whenever
        // createParticle reuses a slot.
        ArrayInt.resetArray(partX);
        ArrayObject.resetObjectsArray(partSprite);
        System.gc();
    }

    public static int createParticle(int X, int Y, int VelX, int VelY, int AccX,
            int AccY, int Size, int Col, int Life) {
        // Free slots are searched from the highest index down; the index is returned, or -1 when
        // all 240 are in use and the particle is dropped.
        for (int i = partX.length - 1; i >= 0; --i) {
            if (partX[i] == ArrayInt.INT_NULL) {
                // Clearing the sprite makes paint draw this slot as a coloured square.
                partSprite[i] = null;
                partX[i] = X << 4;
                partY[i] = Y << 4;
                partVelX[i] = VelX;
                partVelY[i] = VelY;
                partAccX[i] = AccX;
                partAccY[i] = AccY;
                partSize[i] = Size;
                partCol[i] = Col;
                partLife[i] = Life;
                return i;
            }
        }
        return -1;
    }

    public static int createParticle(int X, int Y, int VelX, int VelY, int AccX,
            int AccY, Sprite Source, int Frame, int Life) {
        for (int i = partX.length - 1; i >= 0; --i) {
            if (partX[i] == ArrayInt.INT_NULL) {
                partSprite[i] = Source;
                partX[i] = X << 4;
                partY[i] = Y << 4;
                partVelX[i] = VelX;
                partVelY[i] = VelY;
                partAccX[i] = AccX;
                partAccY[i] = AccY;
                // For sprite particles partSize holds the frame index.
                partSize[i] = Frame;
                partCol[i] = 0;
                partLife[i] = Life;
                return i;
            }
        }
        return -1;
    }

    public static void update() {
        for (int i = partX.length - 1; i >= 0; --i) {
            if (Particles.partX[i] != ArrayInt.INT_NULL) {
                // Position moves by the velocity before acceleration is added. A particle created
                // with Life 3 moves three times and is freed on the fourth update.
                if (Particles.partLife[i] > 0) {
                    --Particles.partLife[i];
                    Particles.partX[i] += Particles.partVelX[i];
                    Particles.partY[i] += Particles.partVelY[i];
                    Particles.partVelX[i] += Particles.partAccX[i];
                    Particles.partVelY[i] += Particles.partAccY[i];
                } else {
                    Particles.partX[i] = ArrayInt.INT_NULL;
                }
            }
        }
    }

    public static boolean checkActive() {
        for (int i = partX.length - 1; i >= 0; --i) {
            if (partX[i] != ArrayInt.INT_NULL) {
                return true;
            }
        }
        return false;
    }

    public static void paint(Graphics g) {
        for (int i = partX.length - 1; i >= 0; --i) {
            if (partX[i] != ArrayInt.INT_NULL) {

                // Shifting right by 4 turns fixed point back into pixels.
                int px = partX[i] >> 4;
                int py = partY[i] >> 4;
                if (partSprite[i] != null) {
                    partSprite[i].setPosition(px - partSprite[i].getWidth() / 2,
                            py - partSprite[i].getHeight() / 2);
                    partSprite[i].setFrame(partSize[i]);
                    partSprite[i].paint(g);
                } else {
                    // The square is centred on the point: size 5 gives tmp 2 and covers px-2 to
                    // px+2.
                    int tmp = partSize[i] / 2;
                    g.setColor(partCol[i]);
                    g.fillRect(px - tmp, py - tmp, partSize[i], partSize[i]);
                }
            }
        }
    }

    public static int activeParticles() {
        return ArrayInt.getNonNullValuesCount(partX);
    }
}
