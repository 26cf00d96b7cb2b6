/*
 * Area turret: each granted shot plays its effect and sound at once, and damage follows 11 ticks
 * later against every enemy in range. Each extraMove call advances ten delay slots and settles any
 * slot that reaches 11. It then fires when canAtt() allows and any living enemy is in range, and
 * finally chains to the base method. Shop levels read at construction set powerAdd and the delay
 * that canAtt() uses.
 */
package com.ralrelio.epicdefense0.tower;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class FFF_Volcano_Tower extends BaseTurret {
//个别特殊效果
	private int effect  = 1;
	private int effTime = 3;
	// 每个槽位为一次攻击的延迟计时，到 11 时结算伤害
	private int[] att5zhen = new int[10];
	
	private int playNo;
	public float delay;
	
	public FFF_Volcano_Tower(int towerId, Entity entity, PMap map) {
		super(towerId, entity, map);

		type = 1001;
		
		initAni(type);
		initUpgrade();
	}

	/**
	 * Shop level 0 means no upgrade, and level n reads entry n - 1. The local level hides the
	 * field of the same name. Every slot starts at 1000, which counts as free.
	 */
	public void initUpgrade() {
		int level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.VOLCANO_ATT];
		if(level>0) 
			powerAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.VOLCANO_ATT][level-1];
		
		delay = bean.delay;
		level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.VOLCANO_SPEED];
		if(level>0)
			delay = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.VOLCANO_SPEED][level-1];
		
		for(int n=0;n<att5zhen.length;n++){
			att5zhen[n]=1000;
		}
	}
	
	public void drawBody(Graphics g, float offx, float offy) {
		drawBody_SameTime(g, offx, offy);
		
	}

	public int getDelay() {
		return (int)delay;
	}
	
	/**
	 * Slots are advanced before they are settled, so a slot set to 0 by att() reaches 11 on the
	 * 11th call after the shot.
	 */
	protected boolean extraMove(PMap map) {
		for(int n=0;n<att5zhen.length;n++){
			att5zhen[n] += 1;
		}
		HitEnemyHp();
		if (canAtt() && isEnemyInArea()) {
			att();
		}
		return super.extraMove(map);
	}
	
	private void HitEnemyHp(){
		for(int n=0;n<att5zhen.length;n++){
			if(att5zhen[n] == 11){
				hurtEnemy();
				att5zhen[n] = 12;
			}
		}
	}
	
	public void att() {

		super.att();
		//取塔的锚点坐标
		float bxx = x + aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float byy = y + aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		
		EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_火火火子弹特效, x, y));
		if(Global.enableSound)
			SoundPlayer.play(Sys.soundRoot + "T01.ogg", 0.5f);
		
		// Takes the first free slot, meaning any value above 11. If all ten slots are still
		// counting, the shot shows its effect but schedules no damage.
		for(int n=0;n<att5zhen.length;n++){
			if(att5zhen[n] > 11){
				att5zhen[n] = 0;
				break;
			}
		}
	}

	private boolean isEnemyInArea(){
		Role r = map.roleList.start;
		while (r != null) {
			if (r instanceof BaseEnemy) {
				if (((BaseEnemy) r).hp > 0
						&& r.getDistance(this) < getMaxSight(level))
					return true;
			}
			r = r.next;
		}
		return false;
	}
	
	/**
	 * Uses the untruncated sum of powerAdd and bean.att, and hits every enemy within range with no
	 * hp or walk type check.
	 */
	private void hurtEnemy(){
		float att = powerAdd + bean.att;
		Role r = map.roleList.start;
		while (r != null) {
			if (r instanceof BaseEnemy) {
				if (r.getDistance(this) < getMaxSight(level))
					((BaseEnemy) r).hurt(att, false, BaseEnemy.HALO_FIRE);
			}
			r = r.next;
		}
	}

	public void clear() {
		super.clear();

	}
}
