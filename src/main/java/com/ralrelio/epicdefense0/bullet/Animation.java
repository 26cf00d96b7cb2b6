package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Pooled one-shot effect: plays one action of a sprite once at a map point, then is dead.
 */
public class Animation extends BaseBullet {

	private static Animation[] nodes = new Animation[32];

	private boolean inUse;
	private Playerr ani;

	public Animation(String path, int action, float x, float y) {
		ani = new Playerr(path, true, true);
		set(action, x, y);
	}

	public Animation set(int action, float x, float y) {
		inUse = true;
		dead = false;
		this.x = x;
		this.y = y;
		ani.setAction(action, 1);
		return this;
	}

	public void paint(Graphics g, float offx, float offy) {
		if (!dead)
			ani.paint(g, x + offx, y + offy);
	}

	public void logic() {
		if (!dead) {
			ani.playAction();
			// The node dies once its action ends, but it stays reserved until clear().
			dead = ani.isEnd();
		}
	}

	/**
	 * Only this makes the node reusable; dead alone does not.
	 */
	public void clear() {
		inUse = false;
	}

	/**
	 * Reuses a free node only if it has the same sprite path. Otherwise it fills the first empty
	 * slot. When all slots are taken, the array doubles and the retry lands in the new empty half.
	 */
	public static Animation newObject(String path, int action, float x, float y) {
		// The path gets .bin before both loading and the pool comparison.
		if (!path.endsWith(".bin"))
			path += ".bin";
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Animation(path, action, x, y);
				return nodes[i];
			} else if (!nodes[i].inUse && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(action, x, y);
			}
		}
		Animation[] newNodes = new Animation[nodes.length * 2];
		System.arraycopy(nodes, 0, newNodes, 0, nodes.length);
		nodes = newNodes;
		return newObject(path, action, x, y);
	}

	public static void releasePool() {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] != null) {
				nodes[i].ani.clear();
				nodes[i] = null;
			}
		}
	}
}
