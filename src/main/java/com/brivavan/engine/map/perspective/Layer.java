package com.brivavan.engine.map.perspective;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

/**
 * A whole-map picture drawn behind (front) or over the map by PMap.drawBg.
 */
public class Layer {
	public Image img;
	public boolean front;

	public void paint(Graphics g, float offx, float offy) {
		if (img != null)
			g.drawImage(img, (int) offx, (int) offy, Graphics.TOP | Graphics.LEFT);
	}

	public void clear() {
		if (img != null)
			img.recycle();
		img = null;
	}
}
