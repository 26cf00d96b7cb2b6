package com.me.Math;

import com.brivavan.engine.util.Tool;

public class GameMath {

	public static float GetDistance(float x1, float y1, float x2, float y2) {
		return Tool.getDistance(x1, y1, x2, y2);
	}

	/** true when the two rectangles overlap */
	public static boolean hit2(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Comparisons are strict: rectangles that only share an edge do not overlap.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
