/*
 * Builds a water tower of type 1006 that fires a WaterBullet at its target whenever it can attack,
 * sees the target and rotate() returns true. The bullet starts from the centre of the current
 * frame's first collision area and carries level, splash range, damage and slow values. This class
 * declares its own powerAdd and rangeAdd, which hide any inherited fields of those names.
 * initUpgrade fills these copies, and getMaxSight and fireMissile read them.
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
import com.ralrelio.epicdefense0.bullet.WaterBullet;

/**
 * 
 * <p>Title:WWT_WaterBullet_Tower</p>
 * <p>Description:玩家属性：水塔 </p>
 * WWT is the Thrid Wind_Tower
 * id:1006
 * 
 *
 */
public class WWT_WaterBullet_Tower extends BaseTurret {
	/**
	 * Set only from the WATERBULLET_ATT shop item, and stays 0 while that item is unbought.
	 */
	private int powerAdd;
	private int rangeAdd;

	public WWT_WaterBullet_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1006;

		initAni(type);
		this.needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		int tempLevel = EpicDefenseCover.instance.shopItemLevel[
				EpicDefenseCover.WATERBULLET_ATT];
		if (tempLevel > 0) {
			powerAdd = EpicDefenseCover.instance.shopItemData[
					EpicDefenseCover.WATERBULLET_ATT][tempLevel - 1];
		}
		tempLevel = EpicDefenseCover.instance.shopItemLevel[
				EpicDefenseCover.WATERBULLET_RANGE];
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance.shopItemData[
					EpicDefenseCover.WATERBULLET_RANGE][tempLevel - 1];
		}
	}

	public int getMaxSight(int level) {
		// Sight adds this class's range bonus to the base value, so 100 plus a bonus of 20 gives
		// 120.
		return super.getMaxSight(level) + rangeAdd;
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
		WaterBullet bullet = WaterBullet.newObject(map, level, bean.hurtRange, x1, y1, 3f,
				powerAdd + bean.att, getSlowEff(level),getSlowPercent(level), getSlowTime(level),
				target);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound) {
			SoundPlayer
					.play(Sys.soundRoot + "T04.ogg", 0.5f);
		}
	}

}
