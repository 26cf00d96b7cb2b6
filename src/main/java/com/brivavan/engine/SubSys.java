package com.brivavan.engine;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * One screen of the game (cover, map). SimpleGame hands it the frame and the input while it is
 * current.
 */
public class SubSys {

	public SimpleGame game;

	/**
	 * Every hook is empty, so a screen overrides only the ones it needs.
	 */
	public SubSys(SimpleGame game) {
		this.game = game;
	}

	/**
	 * Called by setCurrSys after this becomes current, and only when reInter is set.
	 */
	public void init() {
	}

	/**
	 * Called when another subsystem replaces this one with isClearOld set.
	 */
	public void clear() {
	}

	public void logic() {
	}

	public void paint(Graphics g, float offx, float offy) {
	}

	public void paintHUD(Graphics g) {
	}

	public void pointerPressed(float x, float y, int id) {
	}

	public void pointerDragged(float x, float y, int id) {
	}

	public void pointerReleased(float x, float y, int id) {
	}

	public void HUDPointerPressed(float x, float y, int id) {
	}

	public void HUDPointerDragged(float x, float y, int id) {
	}

	public void HUDPointerReleased(float x, float y, int id) {
	}

	public void keyTyped(char c) {
	}

	public void keyDown(int keycode) {
	}

	public void keyUp(int keycode) {
	}
}
