/*
 * Builds a wave tower of type 1004 that pulses instead of aiming. Whenever it can attack and any
 * live enemy is within sight, it calls att() and starts a new wave in one of ten ring slots. Each
 * update advances every active slot's step. When a step reaches waveTime, the tower damages, tints
 * and slows every live ground enemy in range. A slot then keeps counting up to waveTime2 and goes
 * idle there. currAniIndex, scale and waveStep form the shared ring state. Slots start idle
 * because the constructor fills waveStep with waveTime2.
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

/**
 * 
 * <p>Title:WWF_Wave_Tower</p>
 * <p>Description:电风塔 </p>
 * WWF is the Wind_Tower
 * id:1004
 * 
 *
 */
public class WWF_Wave_Tower extends BaseTurret {
	/**
	 * The most recently started slot, cycling 0 to 9.
	 */
	private int currAniIndex;

	private int effect = 1;// 攻击效果
	private int effTime = 3;// 攻击效果持续时间
	int time = 10;
	/**
	 * Steps from a wave's start to its hit. With 1, the wave hits on the update after it is
	 * started.
	 */
	private float waveTime = 1;
	/**
	 * Step count at which a slot is idle. With 53, a slot counts 52 more updates after its hit.
	 */
	private float waveTime2 = 53;
	private float[] scale = new float[10];
	private int[] waveStep = new int[10];

	private float scaleAdd = 0;

	public WWF_Wave_Tower(int towerId, Entity e, PMap map) {
		super(towerId, e, map);
		this.type = 1004;

		initAni(type);

		// Scale growth per step, so a wave reaches getMaxSight(0)/128 after waveTime steps. With
		// sight 256 and waveTime 1, that is 2 per step.
		scaleAdd = getMaxSight(0) / 128f / waveTime;
		for (int i = 0; i < waveStep.length; i++) {
			waveStep[i] = (int) waveTime2;
		}
		initUpgrade();
	}

	public void initUpgrade() {
		int tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.WAVE_ATT];
		if (tempLevel > 0) {
			powerAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.WAVE_ATT][tempLevel - 1];
		}
		tempLevel = EpicDefenseCover.instance
				.shopItemLevel[EpicDefenseCover.WAVE_RANGE];
		if (tempLevel > 0) {
			rangeAdd = EpicDefenseCover.instance
					.shopItemData[EpicDefenseCover.WAVE_RANGE][tempLevel - 1];
		}
	}

	public void drawBody(Graphics g, float x, float y) {
		drawBody_SameTime(g, x, y);
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		// time is 10, which matches both array lengths, so every slot is visited.
		for (int i = 0; i < time; i++) {
			if (waveStep[i] < waveTime) {
				waveStep[i]++;
				scale[currAniIndex] += scaleAdd;
				if (waveStep[i] == waveTime) {
					hurtEnemy();
				}
			} else if (waveStep[i] < waveTime2) {
				waveStep[i]++;
			}
		}
		if (canAtt() && isEnemyInArea()) {
			att();
			// The slot index wraps with % 10, so the eleventh wave reuses slot 0 and restarts its
			// step at 0.
			currAniIndex = (currAniIndex + 1) % 10;
			scale[currAniIndex] = 0;
			scaleAdd = getMaxSight(0) / 128f / waveTime;
			waveStep[currAniIndex] = 0;
		}
		return super.extraMove(map);
	}

	public void att() {
		super.att();
		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "T08.ogg", 0.5f);
		}
	}

	// 判断范围内是否有敌人
	private boolean isEnemyInArea() {
		Role r = map.roleList.start;
		while (r != null) {
			// The strict < means an enemy exactly at sight distance does not start a wave, while
			// hurtEnemy's <= does hit it.
			if (r instanceof BaseEnemy && ((BaseEnemy) r).hp > 0
					&& r.getDistance(this) < getMaxSight(level)) {
				return true;
			}
			r = r.next;
		}
		return false;
	}

	// 伤害并减速范围内的地面敌人
	private void hurtEnemy() {
		int att = (int) (powerAdd + bean.att);
		Role r = map.roleList.start;
		int EffecfNum = 0;
		while (r != null) {
			// Only live ground walkers in range are hit. Their speed factor becomes 1 -
			// getSlowEff(level), and enemies already carrying the water halo get half the slow
			// time.
			if (r instanceof BaseEnemy && ((BaseEnemy) r).hp > 0
					&& r.getDistance(this) <= getMaxSight(level)
					&& ((BaseEnemy) r).bean.walkType == BaseEnemy.WALK_GROUND) {
				((BaseEnemy) r).hurt(att, false, BaseEnemy.HALO_WATER);
				((BaseEnemy) r).setHurtColor(0x880000FF, getSlowTime(level),
						false);
				((BaseEnemy) r).addBuffSpeed(1 - getSlowEff(level), (((BaseEnemy) r).halo == BaseEnemy.HALO_WATER) ? getSlowTime(level)
								/ 2
								: getSlowTime(level), BaseEnemy.HALO_WATER);

				float scaleeff = getMaxSight(level) / 105f;
				System.out.println(r.getDistance(this));
				// Only the first enemy hit adds the splash effect, scaled by sight/105. Sight 210
				// gives scale 2, and one effect appears however many enemies are hit.
				if (++EffecfNum <= 1) {
					EpicDefenseMapManager.effects.addElement(new Effect(
							Effect.EFFECT_水水火子弹特效, x, y,
							scaleeff, scaleeff));
				}
			}
			r = r.next;
		}

	}

	public void clear() {
		super.clear();
	}
}
