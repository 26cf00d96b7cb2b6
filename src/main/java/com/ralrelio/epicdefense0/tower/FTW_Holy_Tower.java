/*
 * A holy turret that locks onto bosses and deals multiplied damage to them with HolyLight bullets.
 * Its inSight keeps a living, visible boss target across ticks. It rescans the linked role list
 * only when that target is lost, and it favours boss 7 while one is alive. extraMove fires one
 * bullet per ready attack at the current target. initUpgrade reads the shop attack bonus and the
 * boss damage multiplier.
 */
package com.ralrelio.epicdefense0.tower;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.bullet.HolyLight;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class FTW_Holy_Tower extends BaseTurret {

	public FTW_Holy_Tower(int id, Entity entity, PMap map) {
		super(id, entity, map);

		type = 1010;
		initAni(type);
		needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		int level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.HOLY_ATT];
		if (level > 0) {
			powerAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.HOLY_ATT][level - 1];
		}

		level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.HOLY_ATT_MULTI];
		if (level > 0)
			attMulti = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.HOLY_ATT_MULTI][level - 1];
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		if (canAtt() && inSight()) {

			if (rotate()) {
				att();
				fireBullet();
			}

		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float rx, float ry) {
		drawBody_SameTime(g, rx, ry);
	}

	boolean isHaveBOSS7() {
		// Walks the map's linked role list from start via next and reports whether any living boss
		// with enemyId 7 exists.
		Role r = map.roleList.start;
		while (r != null) {
			if (r instanceof BaseEnemy) {
				BaseEnemy m = (BaseEnemy) r;
				if (m.enemyId == 7 && m.hp > 0 && m.isBoss())
					return true;
			}
			r = r.next;
		}
		return false;
	}

	/**
	 * Extra boss multiplier from the shop; at 0, bosses take five times normal damage.
	 */
	private float attMulti = 0;

	public boolean inSight() {
		// The list is cleared on every call, so while the current target is kept it stays empty
		// until the next rescan.
		inSight.clear();
		Role r = map.roleList.start;
		// A living, visible boss target is kept; while boss 7 is alive only boss 7 is kept
		if (target == null || !target.isBoss() || isHaveBOSS7() && (!isHaveBOSS7() || target.enemyId != 7)
				|| !(target.hp > 0) || !target.isVisible()) {
			target = null;
			while (r != null) {
				if (r instanceof BaseEnemy) {
					BaseEnemy m = (BaseEnemy) r;
					// Bosses get distance 0, so they sort ahead of every other enemy and pass the
					// sight check whenever the maximum sight is above 0.
					m.tempDistance = (int) (m.isBoss() ? 0 : m.getDistance(this));
					if ((m.enemyId == 7 || !isHaveBOSS7()) && m.hp > 0 && m.tempDistance < getMaxSight(level)
							&& (m.bean.walkType == bean.bulletType || bean.bulletType == BULLET_BOTH)) {
						boolean add = false;
						// Insertion keeps inSight in ascending tempDistance order; an enemy tied
						// with an earlier one goes after it because the test is strict.
						for (int i = 0; i < inSight.size(); i++) {
							if (inSight.get(i).tempDistance > m.tempDistance) {
								inSight.add(i, m);

								add = true;
								break;
							}
						}
						if (!add)
							inSight.add(m);
					}
				}
				r = r.next;
			}
			if (inSight.size() > 0) {
				// The nearest candidate, or a boss, becomes the target; a non-boss target fails
				// the keep test on the next tick and is chosen again from a fresh scan.
				target = inSight.get(0);
			}
		}

		boolean rValue = false;
		if (target != null) {
			rValue = true;
			getAngle();
		}
		return rValue;
	}

	private void fireBullet() {
		float mx = this.x + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float my = this.y + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		int power = getAtt(level);
		if (target.isBoss()) {
			// The compound assignment multiplies in float and truncates: power 20 with attMulti
			// 0.5 gives 20 * 5.5 = 110.
			power *= 5 + attMulti;
		}
		HolyLight bullet = HolyLight.newObject(map, level, bean.hurtRange, mx, my, 3, power, getSlowEff(level),
				getSlowPercent(level), getSlowTime(level), target);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound)
			SoundPlayer.play(Sys.soundRoot + "T10.ogg");
	}

}
