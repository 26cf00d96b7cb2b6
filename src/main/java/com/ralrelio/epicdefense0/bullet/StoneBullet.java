/*
 * Pooled homing projectile that speeds up toward one enemy each logic tick and, on reaching it,
 * deals its power, may apply a water-halo slow, and spawns a hit effect. newObject hands out
 * instances from a static array that doubles when every slot is busy. set reinitialises a reused
 * instance, and clear marks it free again. releasePool drops every pooled instance together with
 * its animation.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class StoneBullet extends BaseBullet {

	private static int currIndex = 0;

	/**
	 * Pool shared by all stone bullets; slots fill from index 0, and a null slot means no bullet
	 * has been built there yet.
	 */
	private static StoneBullet[] nodes = new StoneBullet[32];

	/**
	 * False marks the slot as free for newObject; set raises it and clear lowers it, while execute
	 * leaves it raised.
	 */
	private boolean inUse;

	public BaseEnemy target;

	public float slowEffect;
	public float slowProb;
	public int slowTime = 30;

	public StoneBullet(PMap map, int level, int r, float x,
			float y, float lineSpeed, int power, float slowEffect,
			float slowProb, int slowTime, BaseEnemy target) {
		this.map = map;
		type = 1;
		initAni(type);

		set(level, r, x, y, lineSpeed, power, slowEffect,
				slowProb, slowTime, target);
	}

	/**
	 * Resets every per-shot field, including dead, so a recycled instance carries nothing over
	 * from its previous shot.
	 */
	public StoneBullet set(int level, int r, float x, float y,
			float lineSpeed, int power, float slowEffect, float slowProb,
			int slowTime, BaseEnemy target) {
		setInUse(true);
		this.dead = false;
		this.x = x;
		this.y = y;

		this.power = power;
		this.lineSpeed = lineSpeed;
		this.target = target;

		this.slowEffect = slowEffect;
		this.slowProb = slowProb;
		this.slowTime = slowTime;

		aniBullet.setAction(ani0, -1);
		return this;
	}

	@Override
	public void paint(Graphics g, float rx, float ry) {
		g.setFilter(true);
		aniBullet.paint(g, x + rx, y + ry);
		g.setFilter(false);
	}

	@Override
	public void logic() {
		if (dead) {
			return;
		} else {
			// Speed compounds by 10% each tick before the distance check, so a shot starting at 2
			// moves 2.2, then 2.42.
			lineSpeed *= 1.1f;
			float distance = Tool.sqrt((int) ((x - target.centerX())
					* (x - target.centerX()) + (y - target.centerY())
					* (y - target.centerY())));// 子弹与敌人的距离      
			// Snapping to the target centre once it lies within one step keeps the bullet from
			// stepping past it.
			if (distance < lineSpeed) {  //如果距离小于子弹速度了就爆炸   
				x = target.centerX();
				y = target.centerY();
				execute();
			} else {
			//计算子弹朝向
				float[] s = calcSpeed(x, y, target.centerX(), target.centerY(),
						lineSpeed);
				x += s[0];
				y += s[1];
				aniBullet.playAction();
			}
		}

	}

	@Override
	public void clear() {
		inUse = false;
	}

	@Override
	public void execute() {
		dead = true;
		// slowProb 0 never slows and 1 always slows without a roll; other values are scaled to a
		// whole number for Tool.getProb, so 0.25 becomes 25.
		if (slowProb != 0
				&& (slowProb == 1 || Tool.getProb((int) (slowProb * 100)))) {

			if (slowTime > 0 && slowEffect > 0) {
				target.setHurtColor(0x440000FF, slowTime, false);
				// The speed factor is the complement of slowEffect, so 0.3 leaves the enemy at 0.7
				// of its speed for slowTime.
				target.addBuffSpeed(1 - slowEffect, slowTime, BaseEnemy.HALO_WATER);
			}
		}
		target.hurt(power, false, BaseEnemy.HALO_NONE);
		EpicDefenseMapManager.effects.addElement(new Effect(
				Effect.EFFECT_白塔子弹特效, x, y, target));
	}

	/* 对象池 */
	public static StoneBullet newObject(PMap map, int level,
			int r, float x, float y, float lineSpeed, int power,
			float slowEffect, float slowProb, int slowTime, BaseEnemy target) {
		// Returns the first slot that is either empty, building a new bullet there, or holds an
		// idle one, which is reused through set.
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new StoneBullet(map, level, r, x, y,
						lineSpeed, power, slowEffect, slowProb, slowTime,
						target);
				return nodes[i];
			} else {
				if (!nodes[i].isInUse()) {
					return nodes[i].set(level, r, x, y,
							lineSpeed, power, slowEffect, slowProb, slowTime,
							target);
				}
			}
		}

		// Every slot is busy, so the array doubles from 32 to 64 with old entries copied, and the
		// recursive call lands on the first new null slot.
		int newSize = nodes.length * 2;

		StoneBullet[] newNodes = new StoneBullet[newSize];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;

		return newObject(map, level, r, x, y, lineSpeed, power,
				slowEffect, slowProb, slowTime, target);

	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}

	public boolean isInUse() {
		return inUse;
	}

	private void release() {
		aniBullet.clear();
		aniBullet = null;
	}

	/**
	 * Clears each pooled bullet's animation and nulls every slot, so the next newObject constructs
	 * fresh instances.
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
