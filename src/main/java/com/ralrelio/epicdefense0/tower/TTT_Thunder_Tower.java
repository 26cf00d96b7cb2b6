/*
 * Builds a thunder tower of type 1009 that hits its target at once instead of spawning a
 * projectile. When it can attack, has a target in sight and rotate() returns true, it calls att().
 * It then damages the target with getAtt(level) tagged with the thunder halo and queues three
 * effects: one at the tower and two bound to the target at its left edge and vertical centre.
 * initUpgrade reads shop levels for the attack and range bonuses.
 */
package com.ralrelio.epicdefense0.tower;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

/**
 * 
 * <p>Description:雷塔</p>
 * 
 */
public class TTT_Thunder_Tower extends BaseTurret {
	public TTT_Thunder_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1009;

		initAni(type);
		this.needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		// The stored shop level is reduced by one before the check, so a bonus is read only from
		// stored level 2 upward. A stored level of 2 becomes 1 and reads data column 0.
		int tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.THUNDER_ATT]-1;
		if (tempLevel > 0) {
			powerAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.THUNDER_ATT][tempLevel - 1];
		}
		tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.THUNDER_RANGE]-1;
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.THUNDER_RANGE][tempLevel - 1];
		}
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		if (canAtt() && inSight()) {
			if (rotate()) {
				att();
				fireMissile();
			}
		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float x, float y) {
		drawBody_SameTime(g, x, y);
	}

	private void fireMissile() {
		EpicDefenseMapManager.effects.addElement(new Effect(
				Effect.EFFECT_雷雷雷子弹特效3, x, y));
		// Damage here comes from getAtt(level), not from powerAdd plus bean.att as in
		// fireLightning.
		target.hurt(getAtt(level), false, BaseEnemy.HALO_THUNDER);
		EpicDefenseMapManager.effects.addElement(new Effect(
				Effect.EFFECT_雷雷雷子弹特效1, target.x, target
						.centerY(), target));
		EpicDefenseMapManager.effects.addElement(new Effect(
				Effect.EFFECT_雷雷雷子弹特效2, target.x, target
						.centerY(), target));
		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "T06.ogg", 0.5f);
		}
	}
}
