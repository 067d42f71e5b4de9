package com.mitevik;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Utility methods for int arrays that treat INT_NULL as an empty slot, so an array works as a
 * fixed-capacity set or list without a separate size counter.
 */
public class ArrayInt {
	/**
	 * Any real value equal to this number is indistinguishable from an empty slot.
	 */
	public static final int INT_NULL = -9999999; // marks an empty position in an array

	// / meni hodnoty v zadanem poli na = ArrayInt.INT_NULL
	public static void resetArray(int intArray[]) {
		for (int i = 0; i < intArray.length; i++) {
			intArray[i] = INT_NULL;
		}
	}

	/**
	 * Rozdeli jednorozmerne pole na dve casti: <br>
	 * 1. casti = neprazdne pozice pred fc. v poxdi stejnem jako pred<br>
	 * 2. casti = prazdne pozice(INT_NULL) <br>
	 */
	public static void splitArray(int intArray[]) {
		int index = 0;
		// Stable compaction: index is the next free slot and never passes i, so each kept value
		// moves left once and keeps its order, e.g. {N,5,N,7} becomes {5,7,N,N}.
		for (int i = 0; i < intArray.length; i++) {
			if (intArray[i] != INT_NULL) {
				// When index equals i the value is already in place, and clearing it would erase
				// it.
				if (index != i) {
					intArray[index] = intArray[i];
					intArray[i] = INT_NULL;
				}
				index++;
			}
		}
	}

	/**
	 * // Vraci index intVal v Array, kdyz neexistuje tak vraci -1
	 */
	static public int getIndexOfValue(int intArray[], int intVal) {
		for (int i = 0; i < intArray.length; i++) {
			if (intArray[i] == intVal) {
				return i;
			}
		}
		// Also returned for an empty array; a search for INT_NULL finds the first empty slot.
		return -1;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// bool exist value
	public static boolean existValue(int intArray[], int intVal) {
		return getIndexOfValue(intArray, intVal) != -1;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// prida hodnotu do IntArray jen pokud v nem jeste neni
	public static void addUniqueValue(int intArray[], int intVal) {
		if (!existValue(intArray, intVal)) {
			// Only one value is kept per call; if the array is full it is dropped with no error or
			// return value.
			addValue(intArray, intVal);
		}
	}

	// ///////////////////////////////////
	// dopisuje hodnoty
	static public void addValue(int intArray[], int intVal) {
		// Fills the first empty slot, which may sit before occupied ones if the array has not been
		// compacted.
		for (int i = 0; i < intArray.length; i++) {
			if (intArray[i] == INT_NULL) {
				intArray[i] = intVal;
				break;
			}
		}
	}

	/**
	 * Odebira vsechny hodnoty intVal z intArray do INT_NULL
	 * 
	 * @return kolik bylo odebrano
	 */
	public static int removeValue(int intArray[], int intVal) {
		int count = 0;
		for (int i = 0; i < intArray.length; i++) {
			if (intArray[i] == intVal) {
				intArray[i] = INT_NULL;
				count++;
			}
		}
		return count;
	}

	/**
	 * 
	 * @return kolik pozic v intArray je neINT_NULL
	 */
	static public int getNonNullValuesCount(int intArray[]) {
		int count = 0;
		for (int i = 0; i < intArray.length; i++) {
			if (intArray[i] != INT_NULL) {
				count++;
			}
		}
		return count;
	}

	// ----------------------------------------------------

	/**
	 * Funkce vymeni hodnoty v IntArray na pozicich index1, index2
	 */
	static public void swapIntArrayVals(int[] intArray, int index1, int index2) {
		int temp = intArray[index1];
		intArray[index1] = intArray[index2];
		intArray[index2] = temp;
	}

	// / /////////////////////////////////////////////////////////////////////
	/**
	 * Vsune hodnotu intVal na pozici posteus v poli intArray. <br>
	 * - vsechny co nasledovaly budou o kousek od konce
	 */
	static public void addIntArrayOnPos(int intArray[], int intVal, int posteus) {
		// takhle tam hodnotu muzme dat, akorat predtim musime vsechno dozadu
		// protocit
		if (intArray.length - 1 >= posteus) {
			// Walks from the end so each value is copied before it is overwritten; the last
			// element falls off the end and is lost.
			for (int i = intArray.length - 2; i >= posteus; i--) {
				intArray[i + 1] = intArray[i];
			}
			// A position past the end leaves the array untouched; a negative position throws.
			intArray[posteus] = intVal;
		}
	}

	// /// Funkce presune INT_NULL hodnoty v IntArray na konec arraye
	static public void shiftEmptyValuesToEnd(int[] intArray) {
		int index = 0;
		int length = intArray.length;
		// Same stable compaction as splitArray.
		for (int i = 0; i < length; i++) {
			if (intArray[i] != INT_NULL) {
				if (index != i) {
					intArray[index] = intArray[i];
					intArray[i] = INT_NULL;
				}
				index++;
			}
		}
	}

	// ////////////////////////////////////////////////
	/**
	 * vrati value na posledni neprazdne pozici : jak se pouzivaji neprazdne
	 * pozice nema vacsi cenu prohledavat celo pole
	 */

	static public int getLastNonEmptyValue(int[] intArray) {
		// Returns INT_NULL when every slot is empty, so callers compare against INT_NULL rather
		// than -1.
		int val = INT_NULL;
		int length = intArray.length;
		for (int i = length - 1; i >= 0; i--) {
			if (intArray[i] != INT_NULL) {
				val = intArray[i];
				break;
			}
		}
		return val;
	}

	// ////////////////////////////////////////////////
	/**
	 * vrati pozici posledni neprazdne pozice : jak se pouzivaji neprazdne
	 * pozice nema vacsi cenu prohledavat celo pole
	 */

	public static int getLastNonEmptyValueIdx(int[] intArray) {
		int length = intArray.length;
		for (int i = length - 1; i >= 0; i--) {
			if (intArray[i] != INT_NULL) {
				return i;
			}
		}
		// Not found gives INT_NULL rather than -1, unlike getIndexOfValue.
		return INT_NULL;
	}

	/**
	 * Prepise vsechny pozice v IntArray na nejakou cislenou hodnotu
	 * 
	 */
	public static void resetArrayToValue(int[] intArray, int rewriteByIntVal) {
		for (int i = 0; i < intArray.length; i++) {
			intArray[i] = rewriteByIntVal;
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	/**
	 * Metoda promitne do streamu hodnoty nebo obsah INT_Array<br>
	 */
	public static void saveIntArrayValues(int[] intArray, DataOutputStream out)
			throws IOException {
		// Writes only the values, not the length; the reader has to use an array of the same size.
		for (int i = 0; i < intArray.length; i++) {
			out.writeInt(intArray[i]);
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	/**
	 * Metoda nahraje z streamu obsah do INT_Array
	 */
	static final void loadIntArrayValues(int[] intArray, DataInputStream in)
			throws IOException {
		// Fills exactly intArray.length ints, so the read matches saveIntArrayValues only when the
		// lengths agree.
		for (int i = 0; i < intArray.length; i++) {
			intArray[i] = in.readInt();
		}
	}

}
