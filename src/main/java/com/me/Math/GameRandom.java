package com.me.Math;

import java.util.Random;

public class GameRandom {

	private static final Random random = new Random();

	/** 0 to n-1 */
	public static int result(int n) {
		return random.nextInt(n);
	}

	/** a to b-1 */
	public static int result(int a, int b) {
		return a + random.nextInt(b - a);
	}
}
