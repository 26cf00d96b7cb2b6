package com.brivavan.engine.map.sprite;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

/**
 * A still image block, turned by rotate quarter turns.
 */
public class StillBlock extends Block {
	public String name;
	public Image img;
	private byte rotate;

	public void setRotate(byte rotate) {
		this.rotate = rotate;
	}

	public void paint(Graphics g, float offx, float offy) {
		int w = img.getWidth(), h = img.getHeight();
		// Turned about the image centre by rotate * 90 degrees.
		g.draw(img.region, x + offx, y + offy, w / 2f, h / 2f, w, h, 1, 1, rotate * 90);
	}

	public void clear() {
		img = null;
	}
}
