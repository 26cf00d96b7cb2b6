/*
 * Plays one short-lived visual effect on the defense map. The type code makes init pick a sprite
 * sheet, an action and an end frame, and paint then draws the effect on each call until it sets
 * isRemove. The constructors differ only in which of scale, duration (totalTime) and target enemy
 * they set before init runs. Most types end when their animation reaches the end frame. The freeze
 * and stun types end instead when the Time counter, advanced by run, reaches totalTime or their
 * enemy dies. Some types follow a living enemy, and two of them add follow-up effects to the
 * shared EpicDefenseMapManager.effects list.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.graphics.GL20;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class Effect {
	/**
	 * Chooses the branch in both init and paint, so it must be one of the EFFECT_ constants below.
	 */
	public int type;
	float x;
	float y;
	private float scaleX = 1f;
	private float scaleY = 1f;
	/**
	 * Tick count advanced by run. Only the freeze and stun branches of paint read it, and both may
	 * jump it straight to totalTime.
	 */
	private int Time;

	/**
	 * Duration in run ticks for the timed types. It stays 0 unless the constructor takes it, so a
	 * timed type built without it meets Time >= totalTime on its first paint.
	 */
	private int totalTime;

	/**
	 * Set only by paint, and never cleared here. Once it is true, paint returns at once.
	 */
	boolean isRemove;

	/**
	 * Each code needs a case in init and in paint. A code missing from init leaves aniEffect null,
	 * and one missing from paint is never drawn.
	 */
	public static final int EFFECT_获得宝石 = 1;
	public static final int EFFECT_获得白石头 = 2;
	public static final int EFFECT_获得经验满 = 3;
	public static final int EFFECT_火火水子弹特效 = 4;
	public static final int EFFECT_火火雷子弹特效 = 5;
	public static final int EFFECT_水水雷子弹特效 = 6;
	public static final int EFFECT_雷雷火子弹特效 = 7;
	public static final int EFFECT_雷雷雷子弹特效1 = 8;
	public static final int EFFECT_雷雷雷子弹特效2 = 9;
	public static final int EFFECT_雷雷水眩晕特效 = 10;
	public static final int EFFECT_水水水子弹特效 = 11;
	public static final int EFFECT_水水水子弹冰冻 = 12;
	public static final int EFFECT_水水水子弹解冻 = 13;
	public static final int EFFECT_水火雷子弹特效 = 14;
	public static final int EFFECT_白塔变身 = 15;
	public static final int EFFECT_水水火子弹特效 = 16;
	public static final int EFFECT_雷雷雷子弹特效3 = 17;
	public static final int EFFECT_火火火子弹特效 = 18;
	public static final int EFFECT_白塔子弹特效 = 19;
	public static final int EFFECT_雷雷水子弹特效2 = 20;
	public static final int EFFECT_拆塔冒烟 = 21;
	public static final int EFFECT_礼包闪 = 22;

	/**
	 * aniIndex is the action passed to playAction. endAniIndex is the frame id that ends the
	 * animation-driven types once currentFrameID equals it.
	 */
	private Playerr aniEffect;
	private int aniIndex;
	private int endAniIndex;
	/**
	 * True only for the types using the UIcontrol and UIlibao sheets. This class never reads it.
	 */
	public boolean isHUD;

	/**
	 * Optional target. The tracking branches copy its x and centerY while hp > 0, then keep its
	 * last position.
	 */
	public BaseEnemy enemy;

	/**
	 * Scale stays 1, totalTime stays 0 and enemy stays null.
	 */
	public Effect(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		init();
	}

	public Effect(int type, float x, float y, float scaleX, float scaleY) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		init();
	}

	public Effect(int type, float x, float y, float scaleX, float scaleY,
			BaseEnemy enemy) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.enemy = enemy;
		init();
	}

	public Effect(int type, float x, float y, int totalTime) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		this.totalTime = totalTime;
		init();
	}

	public Effect(int type, float x, float y, int totalTime, BaseEnemy enemy) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		this.totalTime = totalTime;
		this.enemy = enemy;
		init();
	}

	public Effect(int type, float x, float y, BaseEnemy enemy) {
		this.type = type;
		this.x = x;
		this.y = y;
		Time = 0;
		this.enemy = enemy;
		init();
	}

	/**
	 * Each case builds a new Playerr with the same two true flags; only the sheet name and the two
	 * indices vary. For example, EFFECT_火火火子弹特效 plays action 1 of Bullet and ends at frame 16.
	 */
	private void init() {
		switch (type) {
		case EFFECT_获得宝石:
			isHUD = true;
			aniEffect = new Playerr(Sys.spriteRoot + "UIcontrol", true, true);
			aniIndex = 1;
			endAniIndex = 7;
			break;
		case EFFECT_获得白石头:
			isHUD = true;
			aniEffect = new Playerr(Sys.spriteRoot + "UIcontrol", true, true);
			aniIndex = 0;
			endAniIndex = 6;
			break;
		case EFFECT_获得经验满:
			isHUD = true;
			aniEffect = new Playerr(Sys.spriteRoot + "UIcontrol", true, true);
			aniIndex = 2;
			endAniIndex = 9;
			break;
		case EFFECT_火火水子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 3;
			endAniIndex = 4;
			break;
		case EFFECT_火火雷子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 5;
			endAniIndex = 5;
			break;
		case EFFECT_水水雷子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 8;
			endAniIndex = 3;
			break;
		case EFFECT_雷雷火子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 10;
			endAniIndex = 3;
			break;
		case EFFECT_雷雷雷子弹特效1:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 12;
			endAniIndex = 2;
			break;
		case EFFECT_雷雷雷子弹特效2:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 13;
			endAniIndex = 3;
			break;
		case EFFECT_雷雷水眩晕特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 14;
			endAniIndex = 5;
			break;
		case EFFECT_水水水子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 17;
			endAniIndex = 4;
			break;
		case EFFECT_水水水子弹冰冻:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 18;
			endAniIndex = 0;
			break;
		case EFFECT_水水水子弹解冻:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 19;
			endAniIndex = 2;
			break;
		case EFFECT_水火雷子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 21;
			endAniIndex = 4;
			break;
		case EFFECT_白塔变身:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 22;
			endAniIndex = 10;
			break;
		case EFFECT_水水火子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 15;
			endAniIndex = 5;
			break;
		case EFFECT_雷雷雷子弹特效3:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Towermod", true, true);
			aniIndex = 13;
			endAniIndex = 3;
			break;
		case EFFECT_火火火子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 1;
			endAniIndex = 16;
			break;
		case EFFECT_白塔子弹特效:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 23;
			endAniIndex = 4;
			break;
		case EFFECT_雷雷水子弹特效2:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 24;
			endAniIndex = 5;
			break;
		case EFFECT_拆塔冒烟:
			isHUD = false;
			aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
			aniIndex = 25;
			endAniIndex = 11;
			break;
		case EFFECT_礼包闪:
			isHUD = true;
			aniEffect = new Playerr(Sys.spriteRoot + "UIlibao", true, true);
			aniIndex = 1;
			endAniIndex = 19;
			break;
		}

	}

	/**
	 * Advances only Time. Animation frames advance through playAction inside paint.
	 */
	public void run() {
		Time++;
	}

	public void paint(Graphics g) {
		// An effect flagged on one call draws nothing on later calls.
		if (isRemove)
			return;

		switch (type) {
		case EFFECT_获得宝石:
		case EFFECT_获得白石头:
		case EFFECT_水水水子弹特效:
		case EFFECT_水水水子弹解冻:
		case EFFECT_白塔变身:
		case EFFECT_雷雷雷子弹特效3:
		case EFFECT_火火火子弹特效:
		case EFFECT_礼包闪:
			// The end-frame check runs after painting, so the end frame is drawn once before
			// removal.
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			aniEffect.paint(g, x, y);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_火火雷子弹特效:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			// Uses the scaled paint overload, so the scale from the constructor applies here.
			aniEffect.paint(g, x, y, scaleX, scaleY);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_水火雷子弹特效:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			// Tracks a living enemy. Once its hp reaches 0 the effect finishes at the last copied
			// position.
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
			}
			aniEffect.paint(g, x, y, scaleX, scaleY);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_水水水子弹冰冻:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			g.setColor(1f, 1f, 1f, 0.4f);
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
				// Drawn only while the enemy lives, so a null enemy draws nothing until time runs
				// out.
				aniEffect.paint(g, x, y);
			}
			g.setFilter(false);

			// When the enemy dies, Time jumps to totalTime so the check below ends the effect on
			// this call. The enemy's effectType and buffRemain are also cleared to 0.
			if (enemy != null && enemy.hp <= 0) {
				Time = totalTime;
				enemy.effectType = 0;
				enemy.buffRemain = 0;
			}

			g.setColor(1f, 1f, 1f, 1f);
			g.setFilter(false);

			// frozen time over: play the thaw effect at the last position
			if (Time >= totalTime) {
				// Built with the three-argument constructor and no enemy, so the follow-up plays
				// at the fixed last x, y.
				EpicDefenseMapManager.effects.addElement(new Effect(
						EFFECT_水水水子弹解冻, x, y));
				isRemove = true;
			}
			break;
		case EFFECT_雷雷火子弹特效:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
			}
			g.setColor(1f, 1f, 1f, 0.4f);
			aniEffect.paint(g, x, y);
			g.setColor(1f, 1f, 1f, 1f);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_水水火子弹特效:
			// Additive blending (source alpha, one) makes the overlay brighten what is under it;
			// the default blend (source alpha, one minus source alpha) is restored after painting so
			// later draws are not affected.
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			g.setColor(1f, 1f, 1f, 0.3f);
			// Scale is applied through g.setScale, not the paint overload, and reset to 1 right
			// after.
			g.setScale(scaleX, scaleY);
			aniEffect.paint(g, x, y);
			g.setScale(1f, 1f);
			g.setColor(1f, 1f, 1f, 1f);
			g.setFilter(false);
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_拆塔冒烟:
			// The only branch that leaves the filter untouched.
			aniEffect.playAction(aniIndex, 1);
			aniEffect.paint(g, x, y);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_雷雷雷子弹特效1:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
			}
			aniEffect.paint(g, x, y);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_雷雷水眩晕特效:
			// Calls no playAction; the frame comes from Time instead. (Time / 2) % 3 cycles frames
			// 64, 65 and 66, holding each for two ticks. For example, Time 5 gives 64 + 2 = 66 and
			// Time 6 gives 64 + 0 = 64.
			g.setFilter(true);
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
				aniEffect.getFrame(64 + Time / 2 % 3).paintFrame(g, x, y);
			}
			g.setFilter(false);

			// Same death handling as the freeze branch, but no follow-up effect is spawned.
			if (enemy != null && enemy.hp <= 0) {
				Time = totalTime;
				enemy.effectType = 0;
				enemy.buffRemain = 0;
			}

			// With a null enemy, only run ticks reaching totalTime end the stun.
			if (Time >= totalTime) {
				isRemove = true;
			}
			break;
		case EFFECT_获得经验满:
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			aniEffect.paint(g, x, y);
			g.setFilter(false);

			// Frames 1 and 6 each add an EFFECT_获得白石头 at the centre of playuiArea[24] and
			// playuiArea[25].
			if (aniEffect.currentFrameID == 1) {
				EpicDefenseMapManager.effects.addElement(new Effect(
						EFFECT_获得白石头,
						EpicDefenseMapManager.playuiArea[24].centerX(),
						EpicDefenseMapManager.playuiArea[24].centerY()));
			}
			if (aniEffect.currentFrameID == 6) {
				EpicDefenseMapManager.effects.addElement(new Effect(
						EFFECT_获得白石头,
						EpicDefenseMapManager.playuiArea[25].centerX(),
						EpicDefenseMapManager.playuiArea[25].centerY()));
			}

			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_火火水子弹特效:
		case EFFECT_雷雷雷子弹特效2:
		case EFFECT_白塔子弹特效:
		case EFFECT_雷雷水子弹特效2:
			// Shared by four types, all tracking a living enemy like the branches above.
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			if (enemy != null && enemy.hp > 0) {
				x = enemy.x;
				y = enemy.centerY();
			}
			aniEffect.paint(g, x, y);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		case EFFECT_水水雷子弹特效:
			// Stays at the constructor position even when an enemy was given.
			aniEffect.playAction(aniIndex, 1);
			g.setFilter(true);
			aniEffect.paint(g, x, y);
			g.setFilter(false);
			if (aniEffect.currentFrameID == endAniIndex) {
				isRemove = true;
			}
			break;
		}
	}
}
