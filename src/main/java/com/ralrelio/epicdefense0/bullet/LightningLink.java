/*
 * A chain-lightning beam drawn from a start point to an enemy, which then jumps on to further
 * enemies. Each time the beam's animation finishes, logic damages the current target and cuts the
 * power by ten percent. While jumps remain, it then looks for the nearest living enemy not yet hit
 * within reflectRange of the last endpoint and restarts the beam from the old target to the new
 * one. The chain ends when the jumps run out or no candidate is found. Instances are pooled in a
 * static array that doubles when full, and clear frees a slot for newObject to reuse.
 */
package com.ralrelio.epicdefense0.bullet;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

import java.util.Vector;

public class LightningLink extends BaseBullet {

	/**
	 * laserSize holds the frame's region height and is used as half the drawn thickness.
	 */
	private float angle, laserSize, laserHeight;
	private float distance;
	private float scale = 1;
	private BaseEnemy target;
	public float tox;
	public float toy;

	//反射
	private int reflectTime;
	/**
	 * Compared against squared distances, so this is a radius of 120 (14400 squared).
	 */
	private int reflectRange = 120;
	/**
	 * Enemies already struck in this chain, so a jump never returns to one of them; it is reset on
	 * every set.
	 */
	private Vector<BaseEnemy> targeted = new Vector<BaseEnemy>();

	private static int currIndex;
	private static LightningLink[] nodes = new LightningLink[32];

	private boolean inUse;

	public LightningLink(PMap map, float x, float y, float tox, float toy, int reflectTime, int pwoer,
			BaseEnemy myTarget) {
		type = 5;
		initAni(type);
		set(map, x, y, tox, toy, reflectTime, pwoer, myTarget);
	}

	private LightningLink set(PMap map, float x, float y, float tox, float toy, int reflectTime, int pwoer,
			BaseEnemy myTarget) {
		this.dead = false;
		setInUse(true);
		// Restarts action 11; logic waits for it to end before each hit.
		aniBullet.setAction(11, 1);
		laserSize = aniBullet.getCurrFrame().modules[0].textureRegion.getRegionHeight();//h
		laserHeight = aniBullet.getCurrFrame().modules[0].textureRegion.getRegionWidth();//w
		this.map = map;
		this.x = x;
		this.y = y;
		this.tox = tox;
		this.toy = toy;
		this.reflectTime = reflectTime;
		power = pwoer;
		this.target = myTarget;
		targeted.clear();
		targeted.add(myTarget);
		// distance is the beam length, and angle is the direction used to rotate the drawing.
		distance = (float) Math.sqrt((tox - x) * (tox - x) + (y - toy) * (y - toy));
		// The angle in degrees points from the destination back to the start; paint draws along
		// 180 - angle.
		angle = MathUtils.atan2(y - toy, x - tox) * MathUtils.radiansToDegrees;
		return this;
	}

	public void paint(Graphics g, float offx, float offy) {
		g.setFilter(true);
		// The region is drawn distance long and 2 × laserSize thick, offset up by laserSize so it
		// is centered on the start point. For a target straight to the right, angle is atan2(0,
		// negative) = 180, so the rotation is 0 and the beam is drawn rightwards.
		g.draw(aniBullet.getCurrFrame().modules[0].textureRegion, this.x + offx, this.y + offy - laserSize, 0,
				laserSize, distance, laserSize * 2, 1, scale, 180 - angle);
		g.setFilter(false);
	}

	public void logic() {
		if (dead)
			return;
		aniBullet.playAction();
		// Damage is applied only when the animation cycle ends, so there is one hit per beam.
		if (aniBullet.isEnd()) {
			target.hurt(power, false, BaseEnemy.HALO_THUNDER);
			EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_雷雷火子弹特效, target.x, target.centerY(), target));
			// Each jump deals 90% of the previous hit: 100, then 90, then 81.
			power *= 0.9f;
			// The hit comes before the count is checked. A reflectTime of 2 gives up to three
			// hits, and later beams are drawn half as thick.
			if (reflectTime > 0) {
				scale = 0.5f;
				reflectTime--;
			} else {
				dead = true;
				return;
			}
			BaseEnemy myEnemy = null;
			float dist = 100000000;
			for (Role tRole = map.roleList.start; tRole != null; tRole = tRole.next) {
				if (tRole instanceof BaseEnemy && ((BaseEnemy) tRole).hp >= 0) {
					boolean reflect = true;
					for (int j = 0; j < targeted.size(); j++) {
						if (targeted.get(j).equals(tRole)) {
							reflect = false;
							break;
						}
					}
					if (!reflect)
						continue;
					BaseEnemy baseEnemy = (BaseEnemy) tRole;
					float tdist = (tox - baseEnemy.centerX()) * (tox - baseEnemy.centerX()) + (toy
							- baseEnemy.centerY()) * (toy - baseEnemy.centerY());
					// Range is measured from the previous endpoint (tox, toy), not from the old
					// target's current position.
					if (tdist < reflectRange * reflectRange) {
						// Enemies whose walk type differs are skipped unless this bullet can hit
						// every walk type.
						if (walkType != baseEnemy.bean.walkType && walkType != WALK_ALL) {
							continue;
						}
						// The nearest candidate wins; on equal distances the first one in
						// role-list order stays.
						if (myEnemy == null) {
							myEnemy = baseEnemy;
							dist = tdist;
						} else {
							if (tdist < dist) {
								myEnemy = baseEnemy;
								dist = tdist;
							}
						}
					}
				}
			}
			if (myEnemy != null) {
				targeted.add(myEnemy);
				// The new beam starts at the old target's current center.
				this.x = target.centerX();
				this.y = target.centerY();
				tox = myEnemy.centerX();
				toy = myEnemy.centerY();
				target = myEnemy;

				aniBullet.setAction(11, 1);
				distance = (float) Math.sqrt((tox - x) * (tox - x) + (y - toy) * (y - toy));
				angle = MathUtils.atan2(y - toy, x - tox) * MathUtils.radiansToDegrees;
			} else {
				// No enemy is in range, so the chain stops here even if jumps remain.
				dead = true;
			}
		}
	}

	@Override
	public void clear() {
		inUse = false;
	}

	/**
	 * Damage is dealt in logic, so nothing happens here.
	 */
	@Override
	public void execute() {

	}

	public static LightningLink newObject(PMap map, float x, float y, float tox, float toy, int reflectTime, int pwoer,
			BaseEnemy target) {
		// Same pooling as LightningBall: the first empty slot is filled, or the first freed slot
		// is reused.
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new LightningLink(map, x, y, tox, toy, reflectTime, pwoer, target);
				return nodes[i];
			}
			if (!nodes[i].isInUse()) {
				return nodes[i].set(map, x, y, tox, toy, reflectTime, pwoer, target);
			}
		}
		// When every slot is busy the array doubles and the call retries.
		LightningLink[] newArr = new LightningLink[nodes.length * 2];
		for (int i = 0; i < nodes.length; i++) {
			newArr[i] = nodes[i];
		}
		nodes = newArr;
		return newObject(map, x, y, tox, toy, reflectTime, pwoer, target);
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
