package com.brivavan.engine.util;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * Text in the current font of g, with the text colour set as the 2D colour.
 */
public class Painter {

	/**
	 * Draws str outlined one pixel in outColor and filled in foreColor.
	 */
	public static void drawString(Graphics g, String str, float x, float y, int anchor, int outColor, int foreColor) {
		// Four copies offset by one pixel in the outline colour make the edge. The fill is drawn
		// last, so it sits on top.
		g.setColor2D(outColor);
		g.drawString(str, x - 1, y, anchor);
		g.drawString(str, x + 1, y, anchor);
		g.drawString(str, x, y - 1, anchor);
		g.drawString(str, x, y + 1, anchor);
		// Leaves foreColor set as g's 2D colour afterwards.
		drawString(g, str, x, y, anchor, foreColor);
	}

	public static void drawString(Graphics g, String str, float x, float y, int anchor, int color) {
		g.setColor2D(color);
		g.drawString(str, x, y, anchor);
	}
}
