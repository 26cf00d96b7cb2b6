package com.brivavan.engine.animation.normal;

import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/** One picture of a sprite: modules placed around an anchor point, with collision and hurt areas relative to it. */
public class Frame {

	public Module[] modules;
	/** top-left of each module, relative to the anchor */
	public float[] mx, my;
	public CollisionArea[] areas, hurts;
	/** size of the box round the modules */
	public int width, height;

	public CollisionArea getCollisionArea(int i) {
		return areas[i];
	}

	/** areas from index start to end, both included */
	public CollisionArea[] getCollisionAreas(int start, int end) {
		// Inclusive: start 2 and end 4 give 3 areas, and end = start - 1 gives none.
		CollisionArea[] r = new CollisionArea[end - start + 1];
		System.arraycopy(areas, start, r, 0, r.length);
		return r;
	}

	public CollisionArea getReformedCollisionArea(int i, float ox, float oy) {
		CollisionArea a = areas[i];
		// A new area every call; the frame's own areas stay unmoved.
		return new CollisionArea(a.x + ox, a.y + oy, a.width, a.height);
	}

	public CollisionArea[] getReformedCollisionAreas(float ox, float oy) {
		CollisionArea[] r = new CollisionArea[areas.length];
		for (int i = 0; i < r.length; i++) {
			r[i] = getReformedCollisionArea(i, ox, oy);
		}
		return r;
	}

	public void paintFrame(Graphics g) {
		// The default anchor is the centre of the screen.
		paintFrame(g, Global.halfScrW, Global.halfScrH);
	}

	public void paintFrame(Graphics g, float x, float y) {
		paintFrame(g, x, y, 0, false, 1, 1);
	}

	public void paintFrame(Graphics g, float x, float y, boolean flip) {
		paintFrame(g, x, y, 0, flip, 1, 1);
	}

	public void paintFrame(Graphics g, float x, float y, boolean flip, float scale) {
		paintFrame(g, x, y, 0, flip, scale, scale);
	}

	public void paint(Graphics g, float x, float y, boolean flip) {
		paintFrame(g, x, y, 0, flip, 1, 1);
	}

	/** draws the frame with its anchor at (x,y), scaled and turned (degrees, clockwise) about the anchor */
	public void paintFrame(Graphics g, float x, float y, float rot, boolean flip, float sx, float sy) {
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i];
			// The origin (-mx, -my) is the anchor seen from each module's corner, so every module
			// turns and scales about the same point. A negative x scale mirrors the frame across
			// the anchor.
			g.draw(m.textureRegion, x + mx[i], y + my[i], -mx[i], -my[i], m.width, m.height, flip ? -sx : sx, sy, rot);
		}
	}
}
