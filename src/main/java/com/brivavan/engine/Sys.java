package com.brivavan.engine;

/**
 * Asset roots and language; plain statics, usable before libGDX exists.
 */
public class Sys {

	public static String defRoot = "def/";
	public static String spriteRoot = "sprite/";
	public static String imgRoot = "img/";
	public static String soundRoot = "sound/";
	public static String particleRoot = "particle/";
	public static String addPngRoot = "png/";

	public static final boolean ENABLE_RADAR = false;
	// map pass grids hold one byte per tile
	public static final boolean BYTE_LOGIC_MAP = true;

	public static int lan;

	private static int[] supported = { 0 };

	public static void setSupportedLanguage(int... lans) {
		// Cloned, so later changes to the caller's array do not leak in. An empty list supports
		// nothing and defaults to 0.
		supported = lans.clone();
	}

	public static boolean isSupported(int l) {
		for (int i = 0; i < supported.length; i++) {
			if (supported[i] == l) {
				return true;
			}
		}
		return false;
	}

	public static int getDefaultLanguage() {
		return supported.length > 0 ? supported[0] : 0;
	}

	public static void setLanguage(int l) {
		// Any value is taken; isSupported is not consulted.
		lan = l;
	}
}
