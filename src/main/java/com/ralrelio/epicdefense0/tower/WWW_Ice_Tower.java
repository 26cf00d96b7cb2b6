/*
 * Builds an ice tower of type 1005 that fires an IceBullet at its target whenever it can attack,
 * sees the target and rotate() returns true. Before firing, it resets atkEfc and the second
 * sprite's current frame to 0. Drawing goes through drawBody_DifTime rather than the
 * drawBody_SameTime used by the other towers here. initUpgrade fills Gailv and rangeAdd from the
 * ice shop items.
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
import com.ralrelio.epicdefense0.bullet.IceBullet;

/**
 * 
 * <p>Title:WWW_Ice_Tower</p>
 * <p>Description:玩家属性：冰塔 </p>
 * id:1005
 * 
 *
 */
public class WWW_Ice_Tower extends BaseTurret {
	/**
	 * Extra slow chance as a fraction, read from the ICE_ATT shop item. Shop data of 20 gives 0.2.
	 */
	public float Gailv;// 概率
	private int powerAdd;

	public WWW_Ice_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1005;

		initAni(type);
		this.needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		int tempLevel = EpicDefenseCover.instance.shopItemLevel[
				EpicDefenseCover.ICE_ATT];
		if (tempLevel > 0) {
			Gailv = EpicDefenseCover.instance.shopItemData[
					EpicDefenseCover.ICE_ATT][tempLevel - 1]/100f;
		}
		tempLevel = EpicDefenseCover.instance.shopItemLevel[
				EpicDefenseCover.ICE_RANGE];
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance.shopItemData[
					EpicDefenseCover.ICE_RANGE][tempLevel - 1];
		}
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		if (canAtt() && inSight()) {
			if (rotate()) {
				// Both resets happen before att() and the shot, so the attack animation starts
				// from its first frame on each shot.
				atkEfc = 0;
				aniSprite1.currentFrameID = 0;
				att();
				fireMissile();
				// This sound plays on the same update as the T09 sound inside fireMissile, so each
				// shot plays both when sound is on.
				if (Global.enableSound) {
					SoundPlayer.play(Sys.soundRoot+"machinegun.ogg",false);
				}
			}
		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float x, float y) {
		drawBody_DifTime(g, x, y);
	}

	private void fireMissile() {
		float x1 = x + aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float y1 = y + aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		IceBullet bullet = IceBullet.newObject(map, level, bean.hurtRange, x1, y1, 3f,
				powerAdd + bean.att, getSlowEff(level), Gailv+getSlowPercent(level), getSlowTime(level),
				target);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "T09.ogg", 0.5f);
		}
	}
}
