/*
 * Pooled one-shot animation placed at a point or pinned to an enemy's centre, drawn with additive
 * blending when asked. When its action finishes, it marks itself dead and queues a follow-up
 * animation from the ice sprite set. Every newObject overload makes the path end in .bin. It
 * reuses only an idle entry whose loaded animation has that same path, because set changes the
 * action and position but never reloads the file. An entry stays reserved after it dies until
 * clear is called.
 */
package com.ralrelio.epicdefense0.bullet;

import com.badlogic.gdx.graphics.GL20;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class Ice extends BaseBullet {

	private static int currIndex;
	private static Ice[] nodes = new Ice[32];

	public Playerr ani;
	/**
	 * When set, paint follows this enemy's centre instead of x and y, but logic still spawns the
	 * follow-up animation at x and y.
	 */
	public BaseEnemy bindRole;
	public float x, y;
	public int aniNo;

	private boolean inUsing;
	private boolean filterDraw;

	public Ice(String path, int aniNo, float x, float y, boolean filterDraw) {
		ani = new Playerr(path, true, true);
		set(aniNo, null, x, y, filterDraw);
	}

	public Ice(String path, BaseEnemy role, int aniNo, float x, float y, boolean filterDraw) {
		ani = new Playerr(path, true, true);
		set(aniNo, role, x, y, filterDraw);
	}

	public Ice set(int aniNo, BaseEnemy role, float x, float y, boolean filterDraw) {
		this.aniNo = aniNo;
		this.x = x;
		this.y = y;
		this.bindRole = role;
		this.dead = false;
		this.inUsing = true;
		this.filterDraw = filterDraw;
		// Resets the rotation so every use of a pooled instance starts unrotated.
		ani.setRotate(0.0f);
		ani.setAction(aniNo, 1);
		return this;
	}

	public void paint(Graphics g, float offsetX, float offsetY) {
		if (!dead) {
			float dx = x, dy = y;
			if (bindRole != null) {
				dx = bindRole.centerX();
				dy = bindRole.centerY();
			}
			if (filterDraw) {
				// additive blending (GL_SRC_ALPHA, GL_ONE)
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			}
			ani.paint(g, dx + offsetX, dy + offsetY);
			if (filterDraw) {
				// back to normal alpha blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
		}
	}

	public void logic() {
		if (!dead) {
			ani.playAction();
			if (ani.isEnd()) {
				dead = true;
				// The follow-up uses the next action number in the ice sprite set, e.g. aniNo 2
				// queues action 3.
				EpicDefenseMapManager.addAnimation(Animation.newObject(Sys.spriteRoot + "ice", aniNo + 1, x, y));
			}
		}
	}

	/**
	 * Only this frees the slot; being dead does not, so newObject passes over a finished entry
	 * until clear has run.
	 */
	public void clear() {
		bindRole = null;
		inUsing = false;
	}

	/**
	 * Path-only variant: always action 0, unbound and with normal blending; "ice" becomes
	 * "ice.bin" before the pool is searched.
	 */
	public static Ice newObject(String path, float x, float y) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Ice(path, 0, x, y, false);
				return nodes[i];
			} else if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(0, null, x, y, false);
			}
		}
		// When every entry is busy or holds another file, the array doubles and the retry
		// constructs into the first new slot.
		int newLen = nodes.length * 2;
		Ice[] newNodes = new Ice[newLen];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(path, x, y);
	}

	public static Ice newObject(String path, int aniNo, float x, float y) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Ice(path, aniNo, x, y, false);
				return nodes[i];
			} else if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(aniNo, null, x, y, false);
			}
		}
		int newLen = nodes.length * 2;
		Ice[] newNodes = new Ice[newLen];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(path, aniNo, x, y);
	}

	public static Ice newObject(String path, int aniNo, float x, float y, boolean filterDraw) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Ice(path, aniNo, x, y, filterDraw);
				return nodes[i];
			} else if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(aniNo, null, x, y, filterDraw);
			}
		}
		int newLen = nodes.length * 2;
		Ice[] newNodes = new Ice[newLen];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(path, aniNo, x, y, filterDraw);
	}

	/**
	 * The only overload that binds an enemy; the other three pass null.
	 */
	public static Ice newObject(String path, BaseEnemy role, int aniNo, float x, float y, boolean filterDraw) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Ice(path, role, aniNo, x, y, filterDraw);
				return nodes[i];
			} else if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(aniNo, role, x, y, filterDraw);
			}
		}
		int newLen = nodes.length * 2;
		Ice[] newNodes = new Ice[newLen];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(path, role, aniNo, x, y, filterDraw);
	}

	private void release() {
		ani.clear();
		ani = null;
	}

	/**
	 * Frees each animation and empties all slots; the grown array length is kept.
	 */
	public static void releasePool() {
		currIndex = 0;
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] != null) {
				nodes[i].release();
				nodes[i] = null;
			}
		}
	}

}
