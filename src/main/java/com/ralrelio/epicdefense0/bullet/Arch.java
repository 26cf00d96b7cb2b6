package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

/**
 * Pooled homing arrow of the arch tower: hits one target with fire damage and may slow it.
 */
public class Arch extends BaseBullet {

	private static Arch[] nodes = new Arch[32];

	private boolean inUse;

	public BaseEnemy target;
	public float slowEffect;
	public float slowProb;
	public int slowTime;

	public Arch(PMap map, int level, int r, float x, float y, float lineSpeed, int power, float slowEffect,
			float slowProb, int slowTime, BaseEnemy target) {
		this.map = map;
		type = 2;
		initAni(type);
		set(level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
	}

	public Arch set(int level, int r, float x, float y, float lineSpeed, int power, float slowEffect, float slowProb,
			int slowTime, BaseEnemy target) {
		inUse = true;
		dead = false;
		this.x = x;
		this.y = y;
		this.power = power;
		this.lineSpeed = lineSpeed;
		this.slowEffect = slowEffect;
		this.slowProb = slowProb;
		this.slowTime = slowTime;
		this.target = target;
		aniBullet.setAction(ani0, -1);
		return this;
	}

	public void paint(Graphics g, float rx, float ry) {
		// The angle faces the point aimed at by the last logic step.
		getAngle();
		aniBullet.setRotate(angle);
		// Filtering is on only for the rotated draw, then switched back off.
		g.setFilter(true);
		aniBullet.paint(g, x + rx, y + ry);
		g.setFilter(false);
	}

	public void logic() {
		if (dead)
			return;
		// target must be non-null. Its centre is read every frame, so the arrow follows a moving
		// target.
		float dx = target.centerX() - x, dy = target.centerY() - y;
		// Within one step of the target it snaps to the centre and hits, so it never overshoots.
		// The squared distance is truncated to int before the root.
		if (Tool.sqrt((int) (dx * dx + dy * dy)) < lineSpeed) {
			x = target.centerX();
			y = target.centerY();
			execute();
		} else {
			float[] s = calcSpeed(x, y, target.centerX(), target.centerY(), lineSpeed);
			x += s[0];
			y += s[1];
			aniBullet.playAction();
		}
	}

	public void execute() {
		dead = true;
		// A slow needs a positive slowTime and slowEffect. A slowProb of 1 skips the roll.
		// Otherwise the chance is turned into a percent, e.g. 0.25 gives getProb(25).
		if (slowProb != 0 && (slowProb == 1 || Tool.getProb((int) (slowProb * 100))) && slowTime > 0 && slowEffect > 0) {
			target.setHurtColor(0x440000FF, slowTime, false);
			// The factor is 1 - slowEffect, e.g. slowEffect 0.3 passes 0.7.
			target.addBuffSpeed(1 - slowEffect, slowTime, BaseEnemy.HALO_WATER);
		}
		// The slow is applied before the damage.
		target.hurt(power, false, BaseEnemy.HALO_FIRE);
		EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_火火水子弹特效, x, y));
	}

	public void clear() {
		inUse = false;
	}

	public static Arch newObject(PMap map, int level, int r, float x, float y, float lineSpeed, int power,
			float slowEffect, float slowProb, int slowTime, BaseEnemy target) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Arch(map, level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
				return nodes[i];
			} else if (!nodes[i].inUse) {
				// set() leaves map alone, so a reused node takes the new map here.
				nodes[i].map = map;
				return nodes[i].set(level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
			}
		}
		Arch[] newNodes = new Arch[nodes.length * 2];
		System.arraycopy(nodes, 0, newNodes, 0, nodes.length);
		nodes = newNodes;
		return newObject(map, level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
	}

	public static void releasePool() {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] != null) {
				nodes[i].aniBullet.clear();
				nodes[i] = null;
			}
		}
	}
}
