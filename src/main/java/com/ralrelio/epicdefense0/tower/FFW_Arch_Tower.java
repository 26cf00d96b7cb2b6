/*
 * An archer turret that shoots Arch bullets at several enemies at once. The constructor reads the
 * shop attack and range bonuses before loading the animation. On each extraMove tick it fires a
 * volley only when the attack timer allows it, an enemy is in sight and rotate() reports ready.
 */
package com.ralrelio.epicdefense0.tower;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.bullet.Arch;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class FFW_Arch_Tower extends BaseTurret {

	public FFW_Arch_Tower(int id, Entity entity, PMap map) {
		super(id, entity, map);
		type = 1002;
		initUpgrade();
		initAni(type);
		needRoate = false;
	}

	public void initUpgrade() {
		int level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.ARCH_ATT];
		if (level > 0) {
			powerAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.ARCH_ATT][level - 1];
		}

		level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.ARCH_RANGE];
		if (level > 0) {
			rangeAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.ARCH_RANGE][level - 1];
		}
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		// All three checks must pass; att() runs once per volley, then one bullet goes to each of
		// the first attSum enemies in inSight, e.g. three enemies in sight get three bullets,
		// eight get five.
		if (canAtt() && inSight()) {
			if (rotate()) {
				att();
				for (int i = 0; i < inSight.size() && i < attSum; i++)
					fireMissile(inSight.get(i));
			}
		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float rx, float ry) {
		drawBody_SameTime(g, rx, ry);
	}

	private void fireMissile(BaseEnemy m) {
		// Bullets start at the centre of collision area 0 of the current frame; damage is the base
		// attack plus the truncated shop bonus.
		float mx = this.x + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float my = this.y + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		Arch bullet = Arch.newObject(map, level, bean.hurtRange, mx, my, 24, (int) powerAdd + bean.att,
				getSlowEff(level), getSlowPercent(level), getSlowTime(level), m);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound)
			SoundPlayer.play(Sys.soundRoot + "T02.ogg", 0.5f);
	}

	/**
	 * Maximum number of bullets per volley.
	 */
	private int attSum = 5;
}
