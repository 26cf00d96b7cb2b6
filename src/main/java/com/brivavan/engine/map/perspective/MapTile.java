package com.brivavan.engine.map.perspective;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

/**
 * One map cell: a tile image, turned by rotate quarter turns about its centre.
 */
public class MapTile {
	public Image img;
	private byte rotate;

	public MapTile(Image img, int tileNo) {
		this.img = img;
	}

	public void setRotate(byte rotate) {
		this.rotate = rotate;
	}

	public void drawCell(Graphics g, float x, float y) {
		int w = img.getWidth(), h = img.getHeight();
		// The origin is the image centre, so turning keeps the cell in place. A rotate of 1 turns
		// it 90 degrees.
		g.draw(img.region, x, y, w / 2f, h / 2f, w, h, 1, 1, rotate * 90);
	}
}
