package com.brivavan.engine;

import com.badlogic.gdx.Gdx;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Game shell: passes frames and input to the current subsystem and draws the loading screen
 * while showLoading is set.
 */
public class SimpleGame {

	// loadingProgress climbs one step a frame up to loadingStop while showLoading is set
	public static int loadingStop;
	public static int loadingProgress;
	public static boolean showLoading;

	public SubSys currSubSys;

	private boolean loaded;

	/**
	 * Called once, from the first logic frame after the game object is built.
	 */
	public void onLoadFinish() {
	}

	public void logic() {
		// The flag makes onLoadFinish run once, before the first subsystem logic.
		if (!loaded) {
			loaded = true;
			onLoadFinish();
		}
		if (currSubSys != null) {
			currSubSys.logic();
		}
	}

	public void render(Graphics g) {
		if (currSubSys != null) {
			currSubSys.paint(g, 0, 0);
		}
	}

	public void renderHUD(Graphics g) {
		if (currSubSys != null) {
			currSubSys.paintHUD(g);
		}
		// Drawn after the subsystem's HUD, so the loading screen covers it.
		if (showLoading) {
			drawLoading(g);
		}
	}

	public void drawLoading(Graphics g) {
	}

	public void setCurrSys(SubSys s, int index, boolean isClearOld, boolean reInter, boolean clearData) {
		// A subsystem set again over itself is not cleared.
		if (isClearOld && currSubSys != null && currSubSys != s) {
			currSubSys.clear();
		}
		currSubSys = s;
		if (reInter) {
			// init runs after the switch, so currSubSys is already s. A null s with reInter
			// throws.
			s.init();
		}
	}

	/**
	 * Asks for a frame to be drawn, so a long load can show its progress.
	 */
	public void forceRepaint() {
		// This only matters when continuous rendering is off; otherwise frames come anyway.
		Gdx.graphics.requestRendering();
	}

	public void pointerPressed(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.pointerPressed(x, y, id);
		}
	}

	public void pointerDragged(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.pointerDragged(x, y, id);
		}
	}

	public void pointerReleased(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.pointerReleased(x, y, id);
		}
	}

	public void HUDPointerPressed(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.HUDPointerPressed(x, y, id);
		}
	}

	public void HUDPointerDragged(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.HUDPointerDragged(x, y, id);
		}
	}

	public void HUDPointerReleased(float x, float y, int id) {
		if (currSubSys != null) {
			currSubSys.HUDPointerReleased(x, y, id);
		}
	}
}
