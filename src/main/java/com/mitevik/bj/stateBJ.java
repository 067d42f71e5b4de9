/*
 * Names a MIDP record store for saved games; deleteScore removes it and ignores any failure,
 * canLoad always reports false and loadGame returns 0.
 */
package com.mitevik.bj;

import javax.microedition.rms.RecordStore;

public class stateBJ {


    private static RecordStore rsobj_bj;
    private static final String saveBJ="saveBJ";


    public static void deleteScore() {
        try {
            RecordStore.deleteRecordStore(saveBJ);
        } catch (Exception e) {
        }
    }

    public static void saveGame(ScreenGameBJ sg) {

    }

    public static int loadGame(ScreenGameBJ sg) {
        return 0;
    }
    public static boolean canLoad() {
        return false;
    }
}
