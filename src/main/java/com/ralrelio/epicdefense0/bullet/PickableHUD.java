/*
 * The icon of a collected item flying to its HUD slot, which applies the reward when it arrives.
 * Each logic tick moves it a fixed 48 units toward (tox, toy) and snaps it there once it is within
 * one step. execute then credits gold, stones or white stones, with achievement checks and HUD
 * effects, and frees the slot. The dead flag means later execute calls add nothing more. Pooling
 * works like Pickable's, matching slots by animation path.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;

public class PickableHUD extends BaseBullet {
	public float x, y;
	public int aniNo, goldSum;

	private boolean inUsing;

	public Playerr ani = new Playerr(Sys.spriteRoot + "UIpickable", true, true);

	private static int currIndex;

	private static PickableHUD[] nodes = new PickableHUD[32];

	public PickableHUD(String path, int aniNo, float x, float y, float tox, float toy, int goldSum) {
		set(aniNo, x, y, tox, toy, goldSum);
	}

	public PickableHUD set(int aniNo, float x, float y, float tox, float toy, int goldSum) {
		this.aniNo = aniNo;
		this.x = x;
		this.y = y;
		this.tox = tox;
		this.toy = toy;
		this.goldSum = goldSum;
		// Fixed speed of 48 per tick; unlike LightningBall, it does not accelerate.
		lineSpeed = 8 * 6;
		dead = false;
		inUsing = true;
		ani.setAction(aniNo, -1);
		return this;
	}

	public void paint(Graphics g, float offx, float offy) {
		if (aniNo == 4) {
			return;
		}
		ani.paint(g, x + offx, y + offy);
	}

	public void logic() {
		ani.playAction();
		// Same arrival test as LightningBall: a squared distance of 25 gives 5 < 48, so the icon
		// lands.
		if (Tool.sqrt((int) ((x - tox) * (x - tox) + ((y - toy) * (y - toy)))) < lineSpeed) {
			x = tox;
			y = toy;
			execute();
		} else {
			float[] speed = calcSpeed(x, y, tox, toy, lineSpeed);
			x += speed[0];
			y += speed[1];
		}
	}

	public void execute() {
		// After the first arrival dead is set, so logic calls that keep reaching execute add no
		// further reward.
		if (!dead) {
			if (aniNo == 0) {
				EpicDefenseCover.instance.gold.addValue(goldSum);
				EpicDefenseMapManager.instance.addCoin = goldSum;
				// addCoin and addCoinStep are both set here for the HUD's coin feedback; 25 is the
				// starting step count.
				EpicDefenseMapManager.instance.addCoinStep = 25;
			} else if (aniNo == 1
					|| aniNo == 2
					|| aniNo == 3) {
				EpicDefenseMapManager.instance.stoneSum[aniNo - 1] += 1;
				// Achievements 15, 16 and 17 unlock at 10, 25 and 50 of stone kinds 1, 2 and 3.
				if (EpicDefenseMapManager.instance.stoneSum[0] >= 10) {
					EpicDefenseMapManager.instance.getAchieve(15);
				}
				if (EpicDefenseMapManager.instance.stoneSum[1] >= 25) {
					EpicDefenseMapManager.instance.getAchieve(16);
				}
				if (EpicDefenseMapManager.instance.stoneSum[2] >= 50) {
					EpicDefenseMapManager.instance.getAchieve(17);
				}
				// The effect appears at HUD areas 7–9 for stone kinds 1–3.
				EpicDefenseMapManager.effects.addElement(
						new Effect(Effect.EFFECT_获得宝石, EpicDefenseMapManager.playuiArea[aniNo + 6].centerX(),
								EpicDefenseMapManager.playuiArea[aniNo + 6].centerY()));
			} else if (aniNo == 4) {
				int curMoney = EpicDefenseMapManager.whiteStoneNum;
				EpicDefenseMapManager.instance.addMoney(goldSum);
				// A tens-digit rise shows an effect at area 15 plus the old tens digit. For
				// example, 37 to 42 gives 4 > 3 and uses area 18. Going 95 to 105 wraps the tens
				// digit to 0, so only the hundreds check below fires.
				if (EpicDefenseMapManager.whiteStoneNum % 100 / 10 > curMoney % 100 / 10) {
					EpicDefenseMapManager.effects
							.addElement(new Effect(Effect.EFFECT_获得白石头,
									EpicDefenseMapManager.playuiArea[curMoney % 100 / 10 + 15].centerX(),
									EpicDefenseMapManager.playuiArea[curMoney % 100 / 10 + 15].centerY()));
				}
				// Crossing a multiple of 100, as from 95 to 105 (1 > 0), shows the effect at area
				// 24.
				if (EpicDefenseMapManager.whiteStoneNum / 100 > curMoney / 100) {
					EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_获得经验满, EpicDefenseMapManager.playuiArea[24].centerX(),
							EpicDefenseMapManager.playuiArea[24].centerY()));
				}
			}
		}
		// This runs whether or not a reward was given, so the slot is freed on arrival.
		dead = true;
		inUsing = false;
	}

	@Override
	public void clear() {
		inUsing = false;
	}

	public static PickableHUD newObject(String path, int aniNo, float x, float y, float tox, float toy, int goldSum) {
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new PickableHUD(path, aniNo, x, y, tox, toy, goldSum);
				return nodes[i];
			}
			if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(aniNo, x, y, tox, toy, goldSum);
			}
		}
		PickableHUD[] newArr = new PickableHUD[nodes.length * 2];
		for (int i = 0; i < nodes.length; i++) {
			newArr[i] = nodes[i];
		}
		nodes = newArr;
		return newObject(path, aniNo, x, y, tox, toy, goldSum);
	}

	private void release() {
		ani.clear();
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
