/*
 * A homing lightning shot that flies toward one enemy and hits it on arrival. Each logic tick it
 * speeds up by ten percent and steps toward the target's current center, so it follows a moving
 * target. Once it is within one step it snaps onto the center and execute deals thunder damage,
 * adds a hit effect and may stun or slow the enemy. Instances live in a static array that doubles
 * when full. newObject reuses any entry that clear has freed, and releasePool drops the animations
 * and empties every slot.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Sys;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class LightningBall extends BaseBullet {
	public BaseEnemy target;
	public float slowEffect;
	public float slowProb;
	public int slowTime = 30;

	/**
	 * Marks this pool slot as busy; newObject reuses only slots where this is false.
	 */
	private boolean inUse;

	private static int currIndex;

	private static LightningBall[] nodes = new LightningBall[32];

	public LightningBall(PMap map, int level, int r, float x, float y, float lineSpeed, int power, float slowEffect,
			float slowProb, int slowTime, BaseEnemy target) {
		this.map = map;
		this.type = 7;
		initAni(type);
		set(level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
	}

	/**
	 * Resets all per-shot state so a reused instance behaves like a new one; level and r are
	 * accepted but not stored here.
	 */
	public LightningBall set(int level, int r, float x, float y, float lineSpeed, int power, float slowEffect,
			float slowProb, int slowTime, BaseEnemy target) {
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

	public void paint(Graphics g, float offx, float offy) {
		g.setFilter(true);
		aniBullet.paint(g, x + offx, y + offy);
		g.setFilter(false);
	}

	public void logic() {
		if (dead)
			return;
		// The speed compounds, so a shot starting at 10 moves 10 × 1.1 = 11, then 12.1, and so on.
		lineSpeed *= 1.1f;
		// The squared distance is truncated to int before the root. For example, dx 3 and dy 4
		// give 25 and a root of 5, so a step of 6 lands the hit this tick instead of overshooting
		// the target.
		if (Tool.sqrt((int) ((x - target.centerX()) * (x - target.centerX())
				+ ((y - target.centerY()) * (y - target.centerY())))) < lineSpeed) {
			x = target.centerX();
			y = target.centerY();
			execute();
		} else {
			// Otherwise it moves one step of length lineSpeed along the line toward the target's
			// current center.
			float[] speed = calcSpeed(x, y, target.centerX(), target.centerY(), lineSpeed);
			x += speed[0];
			y += speed[1];
			getAngle();
			aniBullet.playAction();
		}
	}

	public void clear() {
		inUse = false;
	}

	public void execute() {
		// Marked dead first, so the next logic call returns at once and the hit is applied a
		// single time.
		dead = true;
		target.hurt(power, false, BaseEnemy.HALO_THUNDER);
		EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_雷雷水子弹特效2, x, y, target));
		// The stun needs a non-zero chance, where 1.0 skips the roll and 0.25 rolls 25 out of 100.
		// It also needs positive time and strength, no buff already running, a target still alive
		// after this damage, and a target not already under the thunder halo.
		if (slowProb != 0
				&& (slowProb == 1.0f || Tool.getProb((int) (slowProb * 100), 100)) && slowTime > 0 && slowEffect > 0
				&& target.buffRemain <= 0 && target.hp > 0 && target.halo != BaseEnemy.HALO_THUNDER) {
			// The speed factor is 1 - slowEffect, so a slowEffect of 0.3 leaves the enemy at 0.7
			// speed.
			target.addBuffSpeed(1.0f - slowEffect, slowTime, BaseEnemy.HALO_THUNDER,
					target.effectType_击晕);
			EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_雷雷水眩晕特效, x, y, slowTime, target));
			if (target.hp > 0) {
				SoundPlayer.play(Sys.soundRoot + "xuanyun.ogg");
			}
		}
	}

	public static LightningBall newObject(PMap map, int level, int r, float x, float y, float lineSpeed, int power,
			float slowEffect, float slowProb, int slowTime, BaseEnemy target) {
		// Slots are scanned in index order: the first empty slot gets a new instance, and the
		// first freed slot is re-armed with set.
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new LightningBall(map, level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime,
						target);
				return nodes[i];
			}
			if (!nodes[i].isInUse()) {
				return nodes[i].set(level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
			}
		}
		// Every slot is busy, so the array doubles (32 to 64) and the retry lands in the first new
		// empty slot.
		LightningBall[] newArr = new LightningBall[nodes.length * 2];
		for (int i = 0; i < nodes.length; i++) {
			newArr[i] = nodes[i];
		}
		nodes = newArr;
		return newObject(map, level, r, x, y, lineSpeed, power, slowEffect, slowProb, slowTime, target);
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
	 * The array keeps whatever length it has grown to; only its entries are cleared.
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
