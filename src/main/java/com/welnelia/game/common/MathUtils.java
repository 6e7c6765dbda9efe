package com.welnelia.game.common;

import java.util.Random;

public class MathUtils {
	/**
	 * A single unseeded generator is shared by all callers.
	 */
	private static Random s_random = new Random();

	// random float from 0 (inclusive) to fMax (exclusive)
	public static float random(float fMax) {
		return s_random.nextFloat() * fMax;
	}

	public static boolean randomBoolean() {
		return s_random.nextBoolean();
	}
}
