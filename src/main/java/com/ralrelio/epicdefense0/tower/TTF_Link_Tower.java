/*
 * Builds a lightning tower of type 1007. On each update where it can attack, has a target in sight
 * and rotate() returns true, it calls att() and launches a LightningLink toward the target's
 * centre. The link starts from the centre of the first collision area of the current frame, offset
 * by the tower's position. The constructor sets the type before initAni so the matching animation
 * is loaded, then reads shop upgrade levels into powerAdd and rangeAdd.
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
import com.ralrelio.epicdefense0.bullet.LightningLink;

/**
 * 
 * <p>Title:TTF_Link_Tower</p>
 * <p>Description:闪电塔</p>
 * TTF是Third_Tower
 * Type是1007
 */
public class TTF_Link_Tower extends BaseTurret {
	public TTF_Link_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1007;

		initAni(type);
		this.needRoate = false;
		initUpgrade();
	}

	public void initUpgrade() {
		int tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.LINK_ATT];
		// A shop level of 0 leaves the bonus at its inherited value. Level n reads data column
		// n-1, so level 2 uses shopItemData[LINK_ATT][1].
		if (tempLevel > 0) {
			powerAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.LINK_ATT][tempLevel - 1];
		}
		tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.LINK_RANGE];
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.LINK_RANGE][tempLevel - 1];
		}
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		if (canAtt() && inSight()) {
			if (rotate()) {
				att();
				fireLightning();
			}
		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float x, float y) {
		drawBody_SameTime(g, x, y);
	}

	private void fireLightning() {
		float x1 = x + aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float y1 = y + aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		// Damage is the shop bonus plus the base attack, cast to int so any fraction is dropped
		// before it goes into the link.
		int att = (int) (powerAdd + bean.att);
		LightningLink bullet = LightningLink.newObject(map, x1, y1, target
				.centerX(), target.centerY(), 5, att, target);
		EpicDefenseMapManager.anims.addElement(bullet);
		// The sound plays only when sound is globally enabled, at half volume.
		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "T05.ogg", 0.5f);
		}
	}

}
