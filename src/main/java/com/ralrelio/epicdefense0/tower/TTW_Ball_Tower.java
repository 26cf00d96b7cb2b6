/*
 * Builds an electric-ball tower of type 1008 that fires a LightningBall at its target whenever it
 * can attack, sees the target and rotate() returns true. The ball carries the tower level, splash
 * range, base attack and three slow values. initUpgrade raises the slow chance through eff and the
 * range through rangeAdd.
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
import com.ralrelio.epicdefense0.bullet.LightningBall;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

/**
 * 
 * <p>Title:TTW_Ball_Tower</p>
 * <p>Description:玩家属性：电球塔 </p>
 * TTW is the Third_Tower
 * id:1008
 * 
 *
 */
public class TTW_Ball_Tower extends BaseTurret {
	/**
	 * Extra slow chance, stored as a fraction. Shop data of 15 becomes 0.15 and is added to
	 * getSlowPercent(level) on each shot.
	 */
	private float eff;// 减速概率加成

	public TTW_Ball_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1008;

		initAni(type);
		this.needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		int tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.BALL_EFF];
		if (tempLevel > 0) {
			eff = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.BALL_EFF][tempLevel - 1]/100f;
		}
		tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.BALL_RANGE];
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.BALL_RANGE][tempLevel - 1];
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
		float x1 = x + aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float y1 = y + aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		LightningBall bullet = LightningBall.newObject(map, level, bean.hurtRange, x1, y1, 3f,
				bean.att, getSlowEff(level), eff+getSlowPercent(level), getSlowTime((target.halo == BaseEnemy.HALO_THUNDER) ? level / 2
						: level), target);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "T07.ogg", 0.5f);
		}
	}

}
