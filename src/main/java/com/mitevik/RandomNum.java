package com.mitevik;

import java.util.Random;

public class RandomNum {
	static final Random randGenerator = new Random();

	/*-----------------------------------------------------------------------------
	 barValue
	 
	 return: value scaled from range 0-maxValue to range 0-stretchVal (fixed point)
	 -----------------------------------------------------------------------------*/
	public static final int barValue(int value, int maxValue, int stretchVal) {
		// Fixed-point rescale to value*stretchVal/maxValue, rounded down. Example: (50,200,80)
		// gives 256*80>>8 = 80 (0.25 in 8.8), and then 80>>8... final 20. Large values overflow
		// the 16-bit shift.
		return ((((value << 8) << 8) / (maxValue << 8)) * (stretchVal << 8) >> 8) >> 8;
	}

	/*-----------------------------------------------------------------------------
	 getRandomInt
	 
	 return: newly generated random number (getRandomInt(p) returns nums from -(p-1) to p-1)
	 -----------------------------------------------------------------------------*/
	public static final int getRandomInt(int p) {
		// The Java % keeps the sign of the dividend, so the result is negative about half the
		// time.
		return randGenerator.nextInt() % p;
	}

	/*-----------------------------------------------------------------------------
	 getRandomIntInterval
	 
	 return: newly generated random number whose magnitude lies between min and max,
	 with a random sign
	 -----------------------------------------------------------------------------*/
	public static final int getRandomInt(int max, int min) {
		int p;

		int rozptyl = max - min;
		// Fails with division by zero when max == min. A remainder of 0 yields -min.
		p = randGenerator.nextInt() % rozptyl;

		if (p > 0) {
			p += min;
		} else {
			p -= min;
		}
		return p;
	}

	/*-----------------------------------------------------------------------------
	 getRandomUInt
	 
	 return: newly generated random unsigned integer number (getRandomUInt(p) returns nums from 0 to p-1)
	 -----------------------------------------------------------------------------*/
	public static final int getRandomUInt(int p) {
		if (p == 1) {
			return 0;
		} else {
			// Taking abs after % keeps the result below p.
			return Math.abs(randGenerator.nextInt() % p);
		}
	}

	/*-----------------------------------------------------------------------------
	 getRandomByte
	 
	 returns: unsigned random byte from range 0 to p-1
	 -----------------------------------------------------------------------------*/
	public static final byte getRandomByte(int p) {
		// The magnitude is below p, but values of 128 and above wrap negative when cast to byte.
		return (byte) Math.abs(getRandomInt(p));
	}
}
