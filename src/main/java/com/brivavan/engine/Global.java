package com.brivavan.engine;

import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Font;

/**
 * Engine-wide runtime state. Class init touches no libGDX object: the fonts load on first use.
 */
public class Global {

	public static boolean enableSound = true;

	/**
	 * These stay 0 until setScreenResolution, and StageApplicationAdapter.create sizes its camera
	 * from them.
	 */
	public static int scrWidth, scrHeight, halfScrW, halfScrH;
	public static int hudWidth, hudHeight;

	public static int AllTime;
	public static Role walkHero;
	// last touch point in HUD coordinates
	public static float HUDcurrX, HUDcurrY;
	public static boolean noneActiveScript = true;

	public static boolean needItalicFont, needBoldFont;
	public static Font fontFree = new Font("data/font.ttf");
	public static Font fontBoldFree = new Font("data/font.ttf");

	public static void setRootSuffix(String suffix) {
		// The suffix is prepended as is: "hd/" gives "hd/img/", but "hd" gives "hdimg/".
		Sys.defRoot = suffix + "def/";
		Sys.spriteRoot = suffix + "sprite/";
		Sys.imgRoot = suffix + "img/";
		Sys.soundRoot = suffix + "sound/";
		Sys.particleRoot = suffix + "particle/";
		Sys.addPngRoot = suffix + "png/";
	}

	public static void setDevSize(int w, int h) {
	}

	public static void setScreenResolution(int w, int h) {
		scrWidth = w;
		scrHeight = h;
		// Integer halves, so 801 gives 400.
		halfScrW = w / 2;
		halfScrH = h / 2;
	}

	public static void setHUDResolution(int w, int h) {
		hudWidth = w;
		hudHeight = h;
	}

	public static void setFrameDuration(int ms) {
	}

	/**
	 * The game keeps all its tables in its own def files; there is no engine-wide table to load.
	 */
	public static void loadBin() {
	}
}
