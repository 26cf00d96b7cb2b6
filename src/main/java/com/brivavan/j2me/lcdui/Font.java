package com.brivavan.j2me.lcdui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.freetype.FairyMultiFont;

/**
 * TrueType font drawn through a FairyMultiFont at the true type size times the base scale. It is
 * configured before libGDX exists, so the font file is read only when first measured or drawn.
 */
public class Font {
	private String path;
	private FairyMultiFont fairy;
	private int size = 16;
	private float baseScale = 1;
	private float offsetX, offsetY;
	private int splitWidth = -1;

	public Font(String path) {
		this.path = path;
	}

	/**
	 * Made on first use, so libGDX must be running by then. The size is set again on every call:
	 * size 16 at base scale 1.5 draws at 24, even when changed after creation.
	 */
	private FairyMultiFont fairy() {
		if (fairy == null) {
			fairy = new FairyMultiFont(path, 48, 512, 512);
		}
		fairy.setSize(Math.round(size * baseScale));
		return fairy;
	}

	public Font setTrueTypeSize(int size) {
		this.size = size;
		return this;
	}

	public void setBaseScale(float scale) {
		baseScale = scale;
	}

	/** Moves every string drawn by (x, y) logical pixels. */
	public void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	/** Strings drawn wider than this many pixels wrap; -1 never wraps. */
	public void setSplitWidth(int width) {
		splitWidth = width;
	}

	public int getHeight() {
		return fairy().getHeight(Math.round(size * baseScale));
	}

	public int stringWidth(String str) {
		// Rounded up, so the reported width is never below the drawn width.
		return (int) Math.ceil(fairy().getWidth(str));
	}

	void drawString(Graphics g, String str, float x, float y, int anchor, Color c) {
		// Offset and wrap width apply to every string drawn through this font.
		fairy().draw(g, str, x + offsetX, y + offsetY, anchor, c, splitWidth, Math.round(size * baseScale));
	}
}
