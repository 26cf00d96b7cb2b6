/*
 * Pooled homing projectile that speeds up toward a target and, on arrival, splashes. The target
 * and other enemies within radius r of the impact point take damage. Each also gets either a
 * water-halo slow or a burn, depending on slowTime. The pool works as in StoneBullet: newObject
 * reuses idle slots or doubles the array, and set resets a recycled instance. execute also frees
 * the pool slot itself and plays an explosion sound.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Sys;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class WaterBullet extends BaseBullet {

	private static int currIndex = 0;

	private static WaterBullet[] nodes = new WaterBullet[32];

	private boolean inUse;

	public BaseEnemy target;
	/**
	 * Splash radius, compared against squared distances in execute.
	 */
	public int r;
	public float slowEffect;
	public float slowProb;
	/**
	 * slowTime also selects the effect: a positive value with a positive slowEffect slows, while
	 * -1000 selects burning instead.
	 */
	public int slowTime = 30;

	public WaterBullet(PMap map, int level, int r, float x,
			float y, float lineSpeed, int power, float slowEffect,
			float slowProb, int slowTime, BaseEnemy target) {
		this.map = map;
		type = 4;
		initAni(type);

		set(level, r, x, y, lineSpeed, power, slowEffect,
				slowProb, slowTime, target);
	}

	public WaterBullet set(int level, int r, float x, float y,
			float lineSpeed, int power, float slowEffect, float slowProb,
			int slowTime, BaseEnemy target) {
		setInUse(true);
		this.dead = false;
		this.r = r;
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
			// Speed grows by 10% each tick, so the step length keeps increasing as the bullet
			// chases its target.
			lineSpeed *= 1.1f;
			// The squared distance is truncated to int before Tool.sqrt; offsets of 3 and 4 pass
			// 25, giving about 5 to compare against the speed.
			float distance = Tool.sqrt((int) ((x - target.centerX())
					* (x - target.centerX()) + (y - target.centerY())
					* (y - target.centerY())));// 子弹与敌人的距离

			if (distance < lineSpeed) { // 如果距离小于子弹速度了就爆炸
				x = target.centerX();
				y = target.centerY();
				execute();
			} else {
				// 计算子弹朝向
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
		// The slot returns to the pool at impact, so newObject may hand this instance out again
		// right away; set then clears dead.
		setInUse(false);

		// Walks the map's linked role list from start through next, acting only on BaseEnemy
		// entries other than the primary target, which is hit separately below.
		Role role = map.roleList.start;
		while (role != null) {
			if (role instanceof BaseEnemy) {
				BaseEnemy otherT = (BaseEnemy) role;
				if (!otherT.equals(target)) {

					// Squared distance from (tox, toy) is compared with r squared to avoid a
					// square root; with r = 40, enemies below 1600 are hit.
					if ((tox - otherT.x) * (tox - otherT.x)
							+ (toy - otherT.y) * (toy - otherT.y) < r * r) {

						// Splash lands only on enemies whose bean walkType matches the bullet's,
						// unless the bullet's walkType is WALK_ALL.
						if (walkType == otherT.bean.walkType
								|| walkType == WALK_ALL) {
								
							otherT.hurt(power, false, BaseEnemy.HALO_WATER);

							if (slowTime > 0 && slowEffect > 0) {
								otherT.setHurtColor(0x440000FF, slowTime,
										false);
								// Enemies already under the water halo get half the duration by
								// integer division, so 31 becomes 15.
								otherT.addBuffSpeed(1 - slowEffect,
										otherT.halo == BaseEnemy.HALO_WATER ? slowTime / 2
												: slowTime,
										BaseEnemy.HALO_WATER);
							} else if (slowTime == -1000) {
								// In burn mode the burn counter restarts at 0, and burn damage is
								// power plus slowEffect truncated, so 12 plus 2.5 gives 14.
								role.BurnTime = 0;
								role.BurnHurt = (int) (power + slowEffect);
							}
						}

					}
				}
			}
			role = role.next;
		}

		// The primary target takes the hit and the full slowTime, with no halving for an existing
		// halo.
		target.hurt(power, false, BaseEnemy.HALO_WATER);
		
		if (slowTime > 0 && slowEffect > 0) {
			target.setHurtColor(0x440000FF, slowTime, false);
			target.addBuffSpeed(1 - slowEffect, slowTime, BaseEnemy.HALO_WATER);
		} else if (slowTime == -1000) {
			target.BurnTime = 0;
			target.BurnHurt = (int) (power + slowEffect);
		}

		EpicDefenseMapManager.effects.addElement(new Effect(
				Effect.EFFECT_水水雷子弹特效, x, y));
		
		SoundPlayer.play(Sys.soundRoot + "WWTboom.ogg");

	}

	/* 对象池 */
	public static WaterBullet newObject(PMap map, int level,
			int r, float x, float y, float lineSpeed, int power,
			float slowEffect, float slowProb, int slowTime, BaseEnemy target) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new WaterBullet(map, level, r, x, y,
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

		int newSize = nodes.length * 2;

		WaterBullet[] newNodes = new WaterBullet[newSize];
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
