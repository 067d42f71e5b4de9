/*
 * Holds screen-size-dependent layout values as public static fields: signed pixel offsets for game
 * elements, icons and labels, and row and column counts for three dialogs. The fields are 0 until
 * Calculate runs. Calculate assigns defaults, some scaled from the size, then overrides them in a
 * switch on the exact width, with ascending height ranges inside some width cases.
 */
package com.mitevik;

public class Resolution {

    /**
     * Pixel shifts that may be negative; each is reset by Calculate before any override.
     */
    public static int Gam2MarginTop = 0;
    public static int Gam2IconDspY = 0;
    public static int Gam3IconDspY = 0;
    public static int Gam1MarginLeft = 0;
    public static int Gam1IconDspX = 0;
    public static int IconLeftDspX = 0;
    public static int IconRightDspX = 0;
    public static int LabelDspY = 0;
    /**
     * Row and column counts for the main, result and delete dialogs.
     */
    public static int DialogMainRows = 0;
    public static int DialogMainCols = 0;
    public static int DialogResultRows = 0;
    public static int DialogResultCols = 0;
    public static int DialogDeleteRows = 0;
    public static int DialogDeleteCols = 0;

    /**
     * Depending on the width and height of the screen
     * calculate variables that will be used to shift objects by 'px'
     */
    public static void Calculate(int saW, int saH) {
        // Every field is reassigned before the switch, so a second call with another size keeps no
        // override from the first.
        DialogMainCols = 10;
        DialogMainRows = 8;
        DialogResultCols = 10;
        DialogResultRows = 8;
        DialogDeleteCols = 10;
        DialogDeleteRows = 3;

        // Scaled default with truncating division: saW 240 gives 8 and saW 300 gives 10.
        Gam1MarginLeft = saW * 8 / 240;
        Gam1IconDspX = 0;

        // Half the height minus 150/320 of it: saH 320 gives 160 - 150 = 10, and saH 400 gives 200
        // - 187 = 13.
        Gam2MarginTop = (saH >> 1) - saH * 150 / 320;
        Gam2IconDspY = 0;
        Gam3IconDspY = 0;

        IconLeftDspX = 0;
        IconRightDspX = 0;
        LabelDspY = 0;

        // Only exact widths match. Any other width, say 250, takes default and keeps every value
        // set above.
        switch (saW) {

            case 240: {

                // Applies to every 240-wide height. The two shortest ranges replace it with 8, and
                // heights above 432 keep it together with the scaled margins.
                DialogMainCols = 11;

                // Ranges are tested in ascending order with <=, so a height takes the first range
                // covering it; saH 300 takes this chain's third branch.
                if (saH <= 260) {
                    DialogMainCols = 8;
                    DialogMainRows = 7;
                    DialogResultCols = 7;
                    DialogResultRows = 6;

                    Gam1MarginLeft = 45;
                    Gam2MarginTop = 32;

                    Gam1IconDspX = -24;
                    Gam2IconDspY = 3;

                    IconLeftDspX = 28;
                    IconRightDspX = -18;
                } else if (saH <= 287) {

                    DialogMainCols = 8;
                    DialogMainRows = 8;

                    DialogResultCols = 7;
                    DialogResultRows = 6;

                    Gam1MarginLeft = 45;
                    Gam2MarginTop = 45;

                    Gam1IconDspX = -24;
                    Gam2IconDspY = 3;

                    IconLeftDspX = 28;
                    IconRightDspX = -18;

                } else if (saH <= 300) {

                    DialogMainRows = 7;
                    DialogResultCols = 7;
                    DialogResultRows = 7;

                    Gam1MarginLeft = 13;

                    Gam2MarginTop = 1;
                    Gam2IconDspY = -6;
                    Gam3IconDspY = -7;

                } else if (saH <= 307) {

                    DialogMainRows = 7;
                    DialogResultCols = 7;
                    DialogResultRows = 7;

                    Gam1MarginLeft = 13;

                    Gam2MarginTop = 4;
                    Gam2IconDspY = -6;
                    Gam3IconDspY = -7;

                } else if (saH <= 320) {

                    // At 240x320 only these two change; the margins stay at their scaled defaults
                    // of 8 and 10.
                    DialogDeleteCols = 11;
                    DialogMainRows = 8;

                } else if (saH <= 348) {

                    DialogDeleteCols = 11;
                    DialogMainRows = 8;

                    Gam2MarginTop = 24;

                } else if (saH <= 400) {

                    DialogDeleteCols = 11;
                    DialogMainRows = 10;

                    Gam2MarginTop = 50;

                } else if (saH <= 432) {

                    DialogDeleteCols = 11;
                    DialogMainRows = 10;

                    Gam2MarginTop = 66;

                }

            }
            break;

            case 320: {

                // No height ranges here, so every 320-wide height gets these values.
                DialogMainCols = 14;
                DialogMainRows = 12;

                DialogResultCols = 8;
                DialogResultRows = 6;

                Gam1MarginLeft = 13;

                Gam2MarginTop = 26;
                Gam2IconDspY = 11;
                Gam3IconDspY = 7;
                LabelDspY = -4;

                DialogDeleteCols = 8;

            }
            break;

            case 352: {

                DialogMainCols = 12;
                DialogMainRows = 10;

                DialogResultCols = 10;
                DialogResultRows = 9;

                Gam1MarginLeft = 64;
                Gam1IconDspX = -40;

                Gam2MarginTop = 58;
                IconLeftDspX = 45;
                IconRightDspX = -35;

            }
            break;

            case 360: {

                // Shared by every 360-wide height. The 400 range raises DialogMainCols to 13 and
                // sets LabelDspY back to 0, while heights above 640 keep 9 and -4 with default
                // margins.
                DialogMainCols = 9;
                LabelDspY = -4;

                if (saH <= 400) {

                    Gam1MarginLeft = 68;
                    Gam1IconDspX = -40;

                    Gam2MarginTop = 50;
                    IconLeftDspX = 50;
                    IconRightDspX = -35;

                    DialogMainCols = 13;
                    DialogDeleteCols = 13;

                    DialogMainRows = 10;
                                        
                    LabelDspY =0;
                    
                } else if (saH <= 480) {

                    DialogMainRows = 7;

                    DialogResultCols = 7;
                    DialogResultRows = 6;

                    Gam2MarginTop = 6;
                    Gam3IconDspY = -5;

                } else if (saH <= 640) {

                    DialogMainRows = 10;

                    DialogResultCols = 9;
                    DialogResultRows = 8;

                    Gam2MarginTop = 89;
                    Gam2IconDspY = 12;
                    Gam3IconDspY = 5;

                }

            }
            break;

            case 480: {

                // Base values for width 480. The ranges up to 360 replace most of them, zeroing
                // the icon offsets. Heights above 854 match no range and keep these with the
                // scaled margins.
                DialogMainCols = 12;

                DialogResultCols = 12;
                DialogResultRows = 9;

                Gam2IconDspY = 18;
                Gam3IconDspY = 10;

                if (saH <= 320) {

                    DialogMainCols = 14;
                    DialogMainRows = 8;

                    DialogResultCols = 8;
                    DialogResultRows = 8;

                    Gam1MarginLeft = 128;
                    Gam1IconDspX = -85;

                    Gam2MarginTop = 10;
                    Gam2IconDspY = 0;
                    IconLeftDspX = 105;
                    IconRightDspX = -75;

                    Gam3IconDspY = 0;
                    LabelDspY = 0;

                } else if (saH <= 360) {

                    DialogMainCols = 14;
                    DialogMainRows = 10;

                    Gam1MarginLeft = 128;
                    Gam1IconDspX = -85;

                    Gam2MarginTop = 30;
                    Gam2IconDspY = 0;

                    IconLeftDspX = 105;
                    IconRightDspX = -75;

                    Gam3IconDspY = 0;
                    LabelDspY = 0;

                } else if (saH <= 640) {

                    DialogMainRows = 9;
                    Gam2MarginTop = 11;
                    Gam2IconDspY = -2;
                    Gam3IconDspY = -7;

                    LabelDspY = -6;

                } else if (saH <= 696) {

                    DialogMainRows = 10;
                    Gam2MarginTop = 21;
                    LabelDspY = -6;

                } else if (saH <= 800) {

                    DialogMainRows = 12;
                    Gam2MarginTop = 94;
                    LabelDspY = -6;

                } else if (saH <= 854) {
                    DialogMainRows = 14;
                    Gam2MarginTop = 121;

                }

            }
            break;

            // For 540, Gam1MarginLeft and the icon offsets stay at defaults; Gam1MarginLeft is 540
            // * 8 / 240 = 18.
            case 540: {

                DialogDeleteCols = 12;
                DialogDeleteRows = 3;

                DialogMainCols = 13;
                DialogMainRows = 14;

                DialogResultCols = 12;
                DialogResultRows = 10;

                Gam2MarginTop = 140;
                Gam2IconDspY = -3;
                Gam3IconDspY = -8;

                LabelDspY = -6;

            }
            break;

            case 600: {

                DialogDeleteCols = 12;
                DialogDeleteRows = 3;

                DialogMainCols = 13;
                DialogMainRows = 14;

                DialogResultCols = 12;
                DialogResultRows = 10;

                Gam1MarginLeft = 48;
                Gam2MarginTop = 172;

                Gam1IconDspX = -20;
                Gam2IconDspY = -3;
                Gam3IconDspY = -8;

                LabelDspY = -6;

                IconLeftDspX = 30;
                IconRightDspX = -20;

            }
            break;

            case 640: {

                // Only height 480 splits this width. Taller screens get the width-600 layout
                // except Gam1MarginLeft 68 and Gam1IconDspX -35.
                if (saH <= 480) {

                    DialogMainCols = 13;
                    DialogMainRows = 8;

                    DialogResultCols = 9;
                    DialogResultRows = 6;

                    Gam1MarginLeft = 152;
                    Gam1IconDspX = -100;

                    Gam2MarginTop = 6;
                    Gam3IconDspY = -5;
                    LabelDspY = -4;

                    IconLeftDspX = 120;
                    IconRightDspX = -80;

                } else {

                    DialogDeleteCols = 12;
                    DialogDeleteRows = 3;

                    DialogMainCols = 13;
                    DialogMainRows = 14;

                    DialogResultCols = 12;
                    DialogResultRows = 10;

                    Gam1MarginLeft = 68;
                    Gam2MarginTop = 172;

                    Gam1IconDspX = -35;
                    Gam2IconDspY = -3;
                    Gam3IconDspY = -8;

                    LabelDspY = -6;

                    IconLeftDspX = 30;
                    IconRightDspX = -20;

                }
            }
            break;

            // 720 falls through to 800's block. Values match the 640x480 branch except the main
            // dialog, which has 18 columns and 20 rows.
            case 720:
            case 800: {

                DialogMainCols = 18;
                DialogMainRows = 20;

                DialogResultCols = 9;
                DialogResultRows = 6;

                Gam1MarginLeft = 152;
                Gam1IconDspX = -100;

                Gam2MarginTop = 6;
                Gam3IconDspY = -5;
                LabelDspY = -4;

                IconLeftDspX = 120;
                IconRightDspX = -80;

            }
            break;

            case 900: {

                // Same as the 720/800 block but with 20 columns and 22 rows.
                DialogMainCols = 20;
                DialogMainRows = 22;

                DialogResultCols = 9;
                DialogResultRows = 6;

                Gam1MarginLeft = 152;
                Gam1IconDspX = -100;

                Gam2MarginTop = 6;
                Gam3IconDspY = -5;
                LabelDspY = -4;

                IconLeftDspX = 120;
                IconRightDspX = -80;

            }
            break;

            default:
                break;

        }

    }
}
