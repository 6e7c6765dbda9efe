/*
 * Holds shared game values: two bar heights as constants, twelve coin-purchase flags and twelve
 * coin amounts whose names share the same numbers. The flags are public, static and mutable, so
 * any class can read or set them; they start false whenever the class loads, and nothing here
 * saves them.
 */
package com.welnelia.game.common;

public class Global {
	// vertical positions for top & bottom bars
	public static final float TOP_BAR_POS_Y = 0.97f;
	public static final float BOTTOM_BAR_POS_Y = 0.1f;
	
	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_50000 = false;
	public static boolean isPurchasedCOIN_160000 = false;
	public static boolean isPurchasedCOIN_400000 = false;
	public static boolean isPurchasedCOIN_1000000 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_4000000 = false;
	public static boolean isPurchasedCOIN_10000000 = false;
	
	/**
	 * Amounts are listed in the same order as the flags above, which is not ascending (8000 comes
	 * after 1000000); the largest, 10000000, fits easily in an int.
	 */
	public static final int COIN_BUY1000 = 1000;
	public static final int COIN_BUY20000 = 20000;
	public static final int COIN_BUY50000 = 50000;
	public static final int COIN_BUY160000 = 160000;
	public static final int COIN_BUY400000 = 400000;
	public static final int COIN_BUY1000000 = 1000000;
	public static final int COIN_BUY8000 = 8000;
	public static final int COIN_BUY80000 = 80000;
	public static final int COIN_BUY200000 = 200000;
	public static final int COIN_BUY3200 = 3200;
	public static final int COIN_BUY4000000 = 4000000;
	public static final int COIN_BUY10000000 = 10000000;
}
