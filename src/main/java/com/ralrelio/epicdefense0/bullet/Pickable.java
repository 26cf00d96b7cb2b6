/*
 * A collectible dropped on the map; aniNo picks its kind: 0 is gold, 1–3 are stones, and 4 is not
 * drawn. When the hero comes close, pick plays a sound, chooses a HUD destination and spawns a
 * PickableHUD that flies there. It also frees this slot, since the HUD copy carries the item from
 * then on. logic expires uncollected items after a time that depends on difficulty. Instances are
 * pooled in a static array, and a slot is reused only if its animation path matches the one
 * requested.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;

public class Pickable extends BaseBullet {
	public float x, y;
	public int aniNo, goldSum;
	public long startTime;
	public boolean picked;

	private boolean inUsing;

	public Playerr ani = new Playerr(Sys.spriteRoot + "UIpickable", true, true);

	/**
	 * Lifetimes in milliseconds, indexed by difficulty: 600000 is ten minutes, 60000 one minute
	 * and 6000 six seconds.
	 */
	public int[] pickTime = { 600000, 60000, 6000 };

	private static int currIndex;

	private static Pickable[] nodes = new Pickable[32];

	public Pickable(String path, int aniNo, float x, float y, int goldSum) {
		set(aniNo, x, y, goldSum);
	}

	public Pickable set(int aniNo, float x, float y, int goldSum) {
		this.aniNo = aniNo;
		this.x = x;
		this.y = y;
		this.goldSum = goldSum;
		picked = false;
		dead = false;
		inUsing = true;
		ani.setAction(aniNo, -1);
		this.startTime = System.currentTimeMillis();
		return this;
	}

	public void paint(Graphics g, float offx, float offy) {
		if (aniNo == 4) {
			return;
		}
		ani.paint(g, x + offx, y + offy);
	}

	public void pick(float heroX, float heroY, float hudX, float hudY) {
		// An item can be picked only once, and only when the hero is closer than 60.
		if (!picked && Tool.getDistance(heroX, heroY, x, y) < 60) {
			// The default destination (150, 20) is kept for gold and for any kind not listed
			// below.
			float tox = 150;
			float toy = 20;
			if (aniNo == 0) {
				if (Global.enableSound) {
					SoundPlayer.play(Sys.soundRoot + "pickgold.ogg");
				}
			} else if (aniNo == 1
					|| aniNo == 2
					|| aniNo == 3) {
				// Stones fly to HUD areas 11–13 and kind 4 flies to area 14.
				tox = EpicDefenseMapManager.playuiArea[aniNo + 10].centerX();
				toy = EpicDefenseMapManager.playuiArea[aniNo + 10].centerY();
				if (Global.enableSound) {
					SoundPlayer.play(Sys.soundRoot + "pick.ogg");
				}
			} else if (aniNo == 4) {
				tox = EpicDefenseMapManager.playuiArea[aniNo + 10].centerX();
				toy = EpicDefenseMapManager.playuiArea[aniNo + 10].centerY();
			}
			// The slot is freed at once; the spawned HUD object delivers the reward on arrival.
			picked = true;
			inUsing = false;
			EpicDefenseMapManager.pickableHUD.add(
					PickableHUD.newObject(ani.ag.path, aniNo, hudX, hudY, tox, toy, goldSum));
		}
	}

	/**
	 * Unlike pick, this has no distance check, no sound and no picked guard, and the flight starts
	 * from the given hero position.
	 */
	public void autoPick(float heroX, float heroY) {
		float tox = 150;
		float toy = 20;
		if (aniNo == 1
				|| aniNo == 2
				|| aniNo == 3) {
			tox = EpicDefenseMapManager.playuiArea[aniNo + 10].centerX();
			toy = EpicDefenseMapManager.playuiArea[aniNo + 10].centerY();
		} else if (aniNo == 4) {
			tox = EpicDefenseMapManager.playuiArea[aniNo + 10].centerX();
			toy = EpicDefenseMapManager.playuiArea[aniNo + 10].centerY();
		}
		picked = true;
		inUsing = false;
		EpicDefenseMapManager.pickableHUD
				.add(PickableHUD.newObject(ani.ag.path, aniNo, heroX, heroY, tox, toy, goldSum));
	}

	public void execute() {
		if (aniNo == 0) {
			return;
		} else if (aniNo == 1 || aniNo == 2
				|| aniNo == 3) {
			// Stone counters are indexed by aniNo - 1, so kinds 1–3 map to slots 0–2.
			EpicDefenseMapManager.instance.stoneSum[aniNo - 1] += 1;
			int allStoneSum = 0;
			for (int i = 0; i < EpicDefenseMapManager.instance.stoneSum.length; i++) {
				allStoneSum += EpicDefenseMapManager.instance.stoneSum[i];
			}
		} else if (aniNo == 4) {
			EpicDefenseMapManager.instance.addMoney(goldSum);
		}
	}

	public void logic() {
		ani.playAction();
		// Once the difficulty's lifetime has passed, the item is marked picked and its slot freed
		// without any reward.
		if (System.currentTimeMillis() - startTime > pickTime[EpicDefenseMapManager.instance.diff]) {
			picked = true;
			inUsing = false;
		}
	}

	@Override
	public void clear() {
		inUsing = false;
	}

	public static Pickable newObject(String path, int aniNo, float x, float y, int goldSum) {
		// The path is normalized to end in .bin so it can match the path stored in a pooled
		// animation.
		if (!path.endsWith(".bin")) {
			path += ".bin";
		}
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new Pickable(path, aniNo, x, y, goldSum);
				return nodes[i];
			}
			// A freed slot is reused only if its loaded animation came from the same path.
			if (!nodes[i].inUsing && nodes[i].ani.ag.path.equals(path)) {
				return nodes[i].set(aniNo, x, y, goldSum);
			}
		}
		Pickable[] newArr = new Pickable[nodes.length * 2];
		for (int i = 0; i < nodes.length; i++) {
			newArr[i] = nodes[i];
		}
		nodes = newArr;
		return newObject(path, aniNo, x, y, goldSum);
	}

	private void release() {
		ani.clear();
		ani = null;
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
