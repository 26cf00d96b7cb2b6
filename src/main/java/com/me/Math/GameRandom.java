package com.me.Math;

import com.brivavan.engine.util.Tool;

public class GameRandom {

	/** 0 to n-1 */
	public static int result(int n) {
		return Tool.getRandom(n);
	}

	/** a to b-1 */
	public static int result(int a, int b) {
		// result(3, 7) picks from 3 to 6.
		return a + Tool.getRandom(b - a);
	}
}
