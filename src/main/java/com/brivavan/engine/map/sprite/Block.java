package com.brivavan.engine.map.sprite;

import com.brivavan.j2me.lcdui.Graphics;

/**
 * A map decoration at (x, y), top left, of the given size; depth orders it among the roles.
 */
public class Block {
	public int id, x, y, width, height;
	/**
	 * depth comes first in the draw order, and y + height breaks ties.
	 */
	public short hurtValue, depth;

	public void paint(Graphics g, float offx, float offy) {
	}

	public void clear() {
	}
}
