/*
 * Models one enemy on a tower-defense map: its per-tick movement, damage, slow and stun buffs,
 * drawing, death fade with reward drops, and save/load. A constructor or load fills per-type data
 * from Enemys.datas through init, and a halo set through setHalo adds spinning decals and damage
 * rules. extraMove runs each tick to advance timers and buffs, then flies toward targetX/targetY
 * (walkType 1), slides along a fixed row (ids 7 and 10), or returns false for ground walkers.
 * drawBody paints the sprite, halo, hurt tint, shield and hp bars, and also deals periodic burn
 * damage. After die(), extraMove counts dieStep to dieLimit, spawns drops on the first counted
 * tick, then removes the enemy from the role list.
 */
package com.ralrelio.epicdefense0.enemy;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.map.sprite.ai.AIList;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.DecalStage;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Updater;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.Statics;
import com.ralrelio.epicdefense0.bullet.Pickable;
import com.ralrelio.epicdefense0.def.Enemys;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BaseEnemy extends Role {
	/**
	 * Ids 10 and 7 are the enemies that slide along MoveLineY; id 10 also gets five lives and a
	 * larger halo decal.
	 */
	public static final int lastEnemyId = 10, sevenEnemyId = 7;

	/**
	 * MoveLineY is 440. The HALO values double as the damage type passed to hurt and addBuffSpeed;
	 * setHalo turns any value above HALO_HOLY into HALO_NONE.
	 */
	public static final int WALK_GROUND = 0, WALK_SKY = 1, MoveLineY = 480 - 40, HALO_NONE = 0, HALO_FIRE = 1, HALO_WATER = 2, HALO_THUNDER = 3,
			HALO_HOLY = 4;
	public float maxHp, hp;
	public int money, targetX, targetY, tempDistance;
	public float shield, maxShield;
	public Playerr hpAni, shieldAni;
	/**
	 * Multiplier applied by getSpeed; reset to 1 when buffRemain counts down to 0.
	 */
	public float speedBuffEffect = 1;
	public byte lifeNum = 1;

	/**
	 * Grows by the current speed each tick; flyers and special enemies start at 500.
	 */
	public float moveDistance;
	public boolean die;
	public int enemyId;
	private int moveStep;
	public int buffRemain;
	public int entrance;
	public Enemys.EnemysBean bean;
	public int dieStep;
	public int dieLimit = 100;// 只是死亡动画帧

	/**
	 * hurtColor is packed ARGB; hurtColorDelay is counted down in extraMove while a tint is
	 * active.
	 */
	public int hurtColor, hurtColorDelay;
	public int wave;
	public boolean hurtFilterColor;
	public int halo;
	private Playerr aniEffect = new Playerr(Sys.spriteRoot + "Bullet", true, true);
	public Playerr burnAni = new Playerr(Sys.spriteRoot + "Bullet", true, true);
	public int effectType_击晕 = 1;
	public int effectType;
	/**
	 * Set to 6 by hurt while a shield remains; drawBody decrements it each frame and shows the
	 * shield bar only on even values, so the bar blinks.
	 */
	private int flashHp;

	/**
	 * init reads Enemys.datas[id], so id must be a valid index there. Line-moving enemies start
	 * just off the left edge at (-20, MoveLineY) with action 3.
	 */
	public BaseEnemy(int id, Entity e, PMap m) {
		this.entity = e;
		this.map = m;

		this.id = -1;
		setBaseLoc(x, y);
		enemyId = id;
		type = enemyId + 2000;
		init();
		initBulletTargetY();

		if (isMoveLine()) {
			x = -20;
			y = MoveLineY;
			anim.setAction(3, -1);
		}
	}

	/**
	 * Skips init, so bean and animations are left for load to set up; with enemyId still 0, type
	 * becomes 2000 and isMoveLine is false, so anim is not touched here.
	 */
	public BaseEnemy(Entity e, PMap m) {
		this.entity = e;
		this.map = m;
		depth = 10000;
		id = -1;
		type = enemyId + 2000;
		initBulletTargetY();

		if (isMoveLine()) {
			x = -20;
			y = MoveLineY;
			anim.setAction(3, -1);
		}
	}

	public boolean isMoveLine() {
		return enemyId == lastEnemyId || enemyId == sevenEnemyId;
	}

	/**
	 * True for ids 10, 7 and 4 while effectType equals the stun value 1; extraMove then skips all
	 * movement and holds a dying enemy in place.
	 */
	public boolean isFlyAndDian() {
		return (enemyId == lastEnemyId || enemyId == sevenEnemyId || enemyId == 4) && effectType == effectType_击晕;
	}

	/**
	 * One life normally, three with any halo, five for id 10 regardless of halo. Runs on the
	 * second tick, so a halo set after construction still counts.
	 */
	private void initLife() {
		lifeNum = 1;
		if (halo != 0) {
			lifeNum = 3;
		}
		if (enemyId == lastEnemyId) {
			lifeNum = 5;
		}
	}

	public void setEntrance(int v) {
		entrance = v;
	}

	/**
	 * map.mm must be an EpicDefenseMapManager. shieldAni is created only if shield is already
	 * positive when this runs.
	 */
	@Override
	public void init() {
		epicMM = (EpicDefenseMapManager) map.mm;

		bean = Enemys.datas[enemyId];

		if (bean.walkType == 1 || bean.special == 1) {
			moveDistance = 500;
		}
		if (bean.walkType == 1) {// 飞行单位
			depth = 10000;
		}
		setSpeed(bean.speed);

		name = bean.name;
		hpAni = new Playerr(Sys.spriteRoot + "HP");
		anim = new Playerr(Sys.spriteRoot + (bean.anim));
		if (shield > 0) {
			shieldAni = new Playerr(Sys.spriteRoot + "SHIELD");
		}
		anim.setAction(0, -1);
		setRect();
		// hpHeight keeps the sprite's full height before ids 3, 4 and 6 shrink height to 10, so
		// their hp bar is not lowered.
		hpHeight = height;
		if (enemyId == 3 || enemyId == 4 || enemyId == 6) {
			height = 10;
		}
	}

	private EpicDefenseMapManager epicMM;

	public void initHp(float value) {
		this.maxHp = value;
		hp = value;
	}

	public void initBulletTargetY() {
		// empty
	}

	/**
	 * Each path entry packs the tile column in the low 16 bits and the row in the high 16 bits.
	 * Returns the pixel centre of the next tile, e.g. entry 0x00050003 with tileWH 32 gives x =
	 * 3*32+16 = 112; with no remaining path it returns the current x.
	 */
	public float getNextX() {
		if (path == null || pIndex >= path.length) {
			return x;
		}
		return (path[pIndex] & 0xffff) * PMap.tileWH + (PMap.tileWH >> 1);
	}

	public float getNextY() {
		if (path == null || pIndex >= path.length) {
			return y;
		}
		// Unsigned shift keeps the row non-negative; the same entry gives y = 5*32+16 = 176.
		return (path[pIndex] >>> 16) * PMap.tileWH + (PMap.tileWH >> 1);
	}

	/**
	 * The decal stage is emptied but kept, so setHalo can reuse it.
	 */
	@Override
	public void clear() {
		super.clear();
		if (hpAni != null) {
			hpAni.clear();
			hpAni = null;
		}
		if (shieldAni != null) {
			shieldAni.clear();
			shieldAni = null;
		}
		if (ds != null) {
			ds.clear();
		}
	}

	/**
	 * On success the new route starts at index 1; on failure the previous path and index are put
	 * back so the enemy keeps its old route.
	 */
	@Override
	public boolean walkTo(int tx, int ty) {
		int lastIndex = pIndex;
		int[] lastPath = path;

		int[] p = entity.request(this, tx, ty);
		if (p != null) {
			path = p;
			pIndex = 1;
		} else {
			path = lastPath;
			pIndex = lastIndex;
		}
		return p != null;
	}

	/**
	 * Scans the whole path, including tiles already passed; path must be non-null.
	 */
	public boolean pathInTile(int tx, int ty) {
		int nextx, nexty;
		for (int i = 0; i < path.length; i++) {
			nextx = path[i] & 0xffff;
			nexty = path[i] >>> 16;
			if (nextx == tx && nexty == ty) {
				return true;
			}
		}
		return false;
	}

	/**
	 * time is in ticks; f selects additive blending for the tint pass.
	 */
	public void setHurtColor(int color, int time, boolean f) {
		hurtColor = color;
		hurtColorDelay = time;
		hurtFilterColor = f;
	}

	@Override
	public void drawBody(Graphics g, float offx, float offy) {
		// Burn damage is applied from the draw step, before anything is painted.
		burnChagneColor(g, offx, offy);
		// Halo decals are drawn first: the sprite batch is flushed, the decals are placed at the
		// enemy with y flipped against 480, rendered, and the batch restarted.
		if (ds != null && hp > 0) {
			g.flush();
			for (Decal d : decals) {
				d.setColor(1, 1, 1, 0.5f);
				d.setPosition(x + offx, 480 - y - offy, 0);
			}
			ds.update();
			ds.render();
			g.end();
			g.begin();
		}
		if (flashHp > 0)
			flashHp--;
		if (die) {
			// Fades linearly, e.g. dieStep 25 of 100 gives alpha 0.75.
			float a = (float) (dieLimit - dieStep) / (float) dieLimit;
			g.setColor(1, 1, 1, a);
			anim.paint(g, x + offx, y + offy);
			g.setColor(1, 1, 1, 1);
		} else {
			anim.paint(g, x + offx, y + offy);
		}

		if (hurtColor != 0) {
			// Unpacks ARGB, e.g. 0x80FF0000 gives alpha 128/255 ≈ 0.5 and full red.
			float aa = ((hurtColor >>> 24) & 0xff) / 255f;
			float r = ((hurtColor >>> 16) & 0xff) / 255f;
			float gg = ((hurtColor >>> 8) & 0xff) / 255f;
			float bb = ((hurtColor & 0xff) / 255f);
			g.setColor(r, gg, bb, aa);

			if (hurtFilterColor) {
				// additive blending (src alpha, one)
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			}
			anim.paint(g, x - offx, y - offy);
			if (hurtFilterColor) {
				// back to normal alpha blending (src alpha, one minus src alpha)
				g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
			g.setColor(1, 1, 1, 1);
			// The tint stays until extraMove has run hurtColorDelay down to zero.
			if (hurtColorDelay <= 0) {
				hurtColor = 0;
			}
		}
		// The hit action set by hurt plays once, then the idle action 0 loops.
		if (shield > 0) {
			shieldAni.playAction();
			if (shieldAni.isEnd()) {
				shieldAni.setAction(0, -1);
			}
			shieldAni.paint(g, x - offx, y - offy - (height >> 1));
		}
		float hpOffsetY = hpHeight;
		if ((enemyId == 6 || enemyId == 3 || enemyId == 9)) {
			hpOffsetY = 70;
		} else {
			if (isMoveLine()) {
				hpOffsetY = centerY();
			}
		}

		if (!die) {
			if (hp < maxHp) {
				hpAni.getFrame(0).paintFrame(g, x - offx, y - offy - hpOffsetY);

				// The bar is 35 px wide and clipped to the hp ratio, e.g. 30 of 120 hp leaves 8.75
				// px visible.
				g.setClipF(x - offx - 18, 0, 35 * hp / maxHp, map.mapRealHeight);
				hpAni.getFrame(1).paintFrame(g, x - offx, y - offy - hpOffsetY);
				g.setClip(0, 0, Global.scrWidth, Global.scrHeight);

				if (shield > 0 && flashHp % 2 == 0) {
					g.setClipF(x - offx - 18, 0, 35 * shield / maxShield, map.mapRealHeight);
					hpAni.getFrame(2).paintFrame(g, x - offx, y - offy - hpOffsetY);
					g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
				}
			}
		}
		// The burn animation is painted last, over the body and bars.
		burn(g, offx, offy);
	}

	/**
	 * While the game is in NORMAL state, unpaused, and BurnTime is below 90 ticks, every
	 * perBurnTime-th tick deals 2*BurnHurt/(30/perBurnTime) fire damage. With perBurnTime 10 that
	 * is three hits of 2*BurnHurt/3, i.e. 2*BurnHurt per 30 ticks.
	 */
	void burnChagneColor(Graphics g, float offx, float offy) {

		if (EpicDefenseMapManager.instance.gameState == EpicDefenseMapManager.NORMAL && !EpicDefenseMapManager.instance.isPaused && BurnTime < 3 * 30) {
			if (hp > 0 && BurnTime % perBurnTime == perBurnTime - 1) {
				hurt((2 * BurnHurt) / (30 / perBurnTime), false, HALO_FIRE);
			}
		}
	}

	/**
	 * Uses the same state and 90-tick window as the damage, and draws only while hp is positive.
	 */
	void burn(Graphics g, float offx, float offy) {

		if (EpicDefenseMapManager.instance.gameState == EpicDefenseMapManager.NORMAL && !EpicDefenseMapManager.instance.isPaused && BurnTime < 3 * 30) {
			boolean alive = hp > 0;
			if (alive) {
				burnAni.playAction(6, 1);
			}
			if (alive) {
				burnAni.paint(g, x + offx, centerY() + 10 + offy);
			}
		}
	}

	/**
	 * Only living ground walkers turn; the action id is the direction value from getDirect.
	 */
	@Override
	protected void playAniState(PMap m) {
		if (hp > 0) {
			if (bean.walkType == 0) {
				if (anim.currActionId != getDirect()) {
					anim.setAction(getDirect(), -1);
				}
			}
		}
	}

	int EnemyTime;

	/**
	 * Returns true whenever the tick is fully handled here; only living, unstunned ground walkers
	 * return false.
	 */
	@Override
	protected boolean extraMove(PMap m) {
		EnemyTime++;
		if (EnemyTime == 2)
			initLife();
		if (isMoveLine()) {
			// Line movers are pinned at the start point for their first three ticks.
			if (EnemyTime <= 3) {
				x = -20;
				y = MoveLineY;
			}
		}
		BurnTime++;

		boolean hasEffectAndDontMove = false;// buff几率为0时 不走
		// A slow of 0.05 or less freezes movement and animation while it lasts, except for stunned
		// enemies matched by isFlyAndDian.
		if (buffRemain > 0 && speedBuffEffect <= 0.05f && !isFlyAndDian()) {
			hasEffectAndDontMove = true;
		} else {
			anim.playAction();
		}

		if (buffRemain > 0) {
			buffRemain--;
			if (buffRemain == 0) {
				speedBuffEffect = 1;
				effectType = 0;
			}
		}
		if (hurtColor != 0) {
			hurtColorDelay--;
		}
		// Stun or freeze holds the death fade in place; drops spawn on the first tick dieStep is
		// still 0.
		if (die) {
			if (isFlyAndDian())// 打断死亡动画
				return true;
			if (hasEffectAndDontMove) {
				return true;
			}
			if (dieStep == 0) {
				addFund();
			}
			if (dieStep < dieLimit) {
				dieStep++;
			} else {
				setVisible(false);
				m.roleList.remove(this);
			}
			return true;
		}

		moveStep++;
		if (isFlyAndDian())
			return true;
		if (isMoveLine()) {
			moveLine();
			return true;
		}

		float orgSpeed = getSpeed();
		if (bean.walkType == 1) {
			// Flyers move straight toward the target; moveX is cleared once both axes are within
			// one unbuffed speed step.
			float speed[] = calcSpeed(x, y, targetX, targetY, orgSpeed);
			x += speed[0];
			y += speed[1];

			if (Math.abs(x - targetX) < this.speed && Math.abs(y - targetY) < this.speed) {
				moveX = 0;
			}
			moveDistance += orgSpeed;
			return true;
		}
		moveDistance += orgSpeed;
		return false;
	}

	private void moveLine() {
		x += getSpeed();
		y = MoveLineY;
	}

	@Override
	public float getSpeed() {
		return super.getSpeed() * speedBuffEffect;
	}

	/**
	 * Splits linerSpeed in proportion to each axis, so |vx|+|vy| equals linerSpeed; e.g. dx 30, dy
	 * -10, speed 2 gives tdis 40 and (1.5, -0.5).
	 */
	public float[] calcSpeed(float x, float y, float tox, float toy, float linerSpeed) {
		float[] speed = new float[2];
		float xdis = tox - x, ydis = toy - y, tdis = Math.abs(xdis) + Math.abs(ydis);
		speed[0] = (xdis / tdis) * linerSpeed;
		speed[1] = (ydis / tdis) * linerSpeed;
		return speed;
	}

	/**
	 * Ignored when the enemy's halo matches haloType. Only a stronger (lower) multiplier replaces
	 * the current one and restarts the timer: at 0.5, a 0.3 slow for 60 ticks applies, a 0.7 one
	 * is dropped. A 0 slow is stored as 0.01.
	 */
	public void addBuffSpeed(float effectValue, int effectTime, int haloType) {
		if (this.halo == haloType)
			return;
		if (speedBuffEffect > effectValue) {
			speedBuffEffect = effectValue;
			buffRemain = effectTime;
			if (speedBuffEffect == 0)
				speedBuffEffect = 0.01f;
		}
	}

	/**
	 * effectType is recorded before the halo check, so it changes even when the slow itself is
	 * ignored or weaker.
	 */
	public void addBuffSpeed(float effectValue, int effectTime, int haloType, int effType) {
		effectType = effType;
		if (this.halo == haloType)
			return;
		if (speedBuffEffect > effectValue) {
			speedBuffEffect = effectValue;
			buffRemain = effectTime;
			if (speedBuffEffect == 0)
				speedBuffEffect = 0.01f;
		}
	}

	/**
	 * Bosses take half damage, and a hit matching their halo is halved again. A shield absorbs at
	 * 2:1 and overflow reaches hp: shield 10 and damage 30 leave shield -5 and take 10 hp.
	 * isAniHurt bypasses the shield.
	 */
	public void hurt(float damage, boolean isAniHurt, int type) {
		if (hp <= 0)
			return; // 尸体
		if (isBoss()) {
			damage *= 0.5f;
		}
		if (type == halo)
			damage = haloEffect(damage, type);
		if (isAniHurt || shield <= 0) {
			hp -= damage;
		} else {
			shield -= damage / 2;
			if (shield < 0) {
				hp += shield * 2;
			} else {
				if (shieldAni != null)
					shieldAni.setAction(1, 1);
			}
		}
		if (!isAniHurt && shield > 0) {
			flashHp = 6;
		}
	}

	/**
	 * Halves damage for fire, water and thunder when type equals the halo; holy always halves.
	 * Other types are unchanged.
	 */
	float haloEffect(float damage, int type) {
		switch (type) {
		case HALO_FIRE:
			if (type == halo)
				damage = damage * 0.5f;
			break;
		case HALO_WATER:
			if (type == halo)
				damage = damage * 0.5f;
			break;
		case HALO_THUNDER:
			if (type == halo)
				damage = damage * 0.5f;
			break;
		case HALO_HOLY:
			damage = damage * 0.5f;
			break;
		}
		return damage;
	}

	/**
	 * Picks the facing by the dominant axis: smaller target y gives action 1, larger gives 0,
	 * smaller x gives 2, otherwise 3; ties go horizontal. moveX 1 marks the flight, cleared on
	 * arrival in extraMove.
	 */
	public void setFlyTarget(int tx, int ty) {
		targetX = tx;
		targetY = ty;
		moveX = 1;
		if (Math.abs(targetY - y) > Math.abs(targetX - x)) {
			if (targetY < y) {
				anim.setAction(1);
			} else {
				anim.setAction(0);
			}
		} else {
			if (targetX < x) {
				anim.setAction(2);
			} else {
				anim.setAction(3);
			}
		}
	}

	@Override
	public boolean inPath() {

		return path != null && pIndex < path.length;
	}

	/**
	 * Horizontally the sprite spans half its width each side of x; vertically y is the bottom and
	 * height extends upward.
	 */
	public boolean inScreen(int viewX, int viewY, int scrWidth, int scrHeight) {
		if (x + (width >> 1) < viewX) {
			return false;
		}
		if (x - (width >> 1) > viewX + scrWidth) {
			return false;
		}
		if (y < viewY) {
			return false;
		}
		if (y - height > viewY + scrHeight) {
			return false;
		}
		return true;
	}

	/**
	 * Field order must match load. Shorts keep only 16 bits. Ground walkers also write their path,
	 * which must be non-null.
	 */
	public void save(DataBase db) {
		db.putShort(enemyId);
		db.putShort(entrance);
		db.putFloat(x);
		db.putFloat(y);
		db.putShort(targetX);
		db.putShort(targetY);

		db.putFloat(shield);
		db.putFloat(maxHp);
		db.putFloat(hp);
		db.putFloat(moveX);
		db.putFloat(moveY);
		db.putFloat(moveDistance);
		db.putShort(moveStep);

		db.putFloat(speedBuffEffect);
		db.putShort(buffRemain);

		db.putShort(wave);
		db.putShort(money);
		db.putShort(goldSum);
		int i;
		for (i = 0; i < stone.length; i++) {
			db.putShort(stone[i]);
		}
		db.putShort(halo);
		if (bean.walkType == 0) {
			db.putShort(pIndex);
			db.putShort(path.length);
			for (i = 0; i < path.length; i++) {
				db.putInt(path[i]);
			}
		}
	}

	/**
	 * enemyId is read first so init can rebuild bean and animations before the rest is restored;
	 * setHalo rebuilds the halo decals. Ground walkers get an AI and their saved path, flyers
	 * recompute their facing.
	 */
	public void load(DataInputStream db) throws IOException {
		enemyId = db.readShort();
		entrance = db.readShort();
		init();

		x = db.readFloat();
		y = db.readFloat();
		targetX = db.readShort();
		targetY = db.readShort();

		shield = db.readFloat();
		maxHp = db.readFloat();
		hp = db.readFloat();
		moveX = db.readFloat();
		moveY = db.readFloat();
		moveDistance = db.readFloat();
		moveStep = db.readShort();

		speedBuffEffect = db.readFloat();
		buffRemain = db.readShort();

		wave = db.readShort();
		money = db.readShort();
		goldSum = db.readShort();
		int i;
		for (i = 0; i < stone.length; i++) {
			stone[i] = db.readShort();
		}
		halo = db.readShort();
		setHalo(halo);
		System.out.println(bean.life + "))))))))))))))))))))))))))))))))");

		setBaseLoc(x, y);
		if (bean.walkType == 0) {
			ai = AIList.getAI(0, this);
			pIndex = db.readShort();
			path = new int[db.readShort()];
			for (i = 0; i < path.length; i++) {
				path[i] = db.readInt();
			}
		} else {
			setFlyTarget(targetX, targetY);
		}
	}

	/**
	 * bean.score times 1, 2 or 3 by difficulty, halved when mode is not 0, then truncated: score
	 * 15, diff 2, mode 1 gives 22.5, returned as 22.
	 */
	public int getScore() {
		float score = bean.score * scorePerc[((EpicDefenseMapManager) map.mm).diff];
		score *= ((EpicDefenseMapManager) map.mm).mode == 0 ? 1f : 0.5f;
		return (int) score;
	}

	private float[] scorePerc = { 1f, 2f, 3f };

	private int[] stone = new int[5];
	private int goldSum;

	/**
	 * Replaces goldSum rather than adding to it.
	 */
	public void addGold(int gold) {
		goldSum = gold;
	}

	/**
	 * The array is kept by reference; save writes its length in entries, while load fills the
	 * default 5-entry array.
	 */
	public void addStones(int[] stone) {
		this.stone = stone;
	}

	/**
	 * The death action is the current action plus 4.
	 */
	public void die() {
		die = true;
		dieStep = 0;
		anim.setAction(anim.currActionId + 4, -1);
		depth = -1000;
	}

	/**
	 * Gold is halved in mode 1 but never below 1 (goldSum 1 gives 1), and each nonzero stone
	 * spawns its own pickable of that kind; both scatter up to 10 px. The money drop of kind 4 is
	 * always auto-picked, whatever Statics.autoPick says.
	 */
	private void addFund() {
		Pickable pick;
		Vector2 hudPt;
		if (goldSum > 0) {
			float acutallyGold = goldSum;
			if (((EpicDefenseMapManager) map.mm).mode == 1) {
				acutallyGold *= 0.5f;
			}
			if (acutallyGold < 1)
				acutallyGold = 1;
			pick = Pickable.newObject(Sys.spriteRoot + "Pickable", 0, x + Tool.getRandomIn(-10, 10), y + Tool.getRandomIn(-10, 10), (int) acutallyGold);
			EpicDefenseMapManager.pickable.add(pick);

			hudPt = StageApplicationAdapter.instance.convertPt2HUD(x, y);
			if (Statics.autoPick) {
				pick.autoPick(hudPt.x, hudPt.y);
			}
		}
		for (int i = 0; i < stone.length; i++) {
			if (stone[i] != 0) {
				pick = Pickable.newObject(Sys.spriteRoot + "Pickable", stone[i], x + Tool.getRandomIn(-10, 10), y + Tool.getRandomIn(-10, 10), 1);
				EpicDefenseMapManager.pickable.add(pick);

				hudPt = StageApplicationAdapter.instance.convertPt2HUD(x, y);
				if (Statics.autoPick) {
					pick.autoPick(hudPt.x, hudPt.y);
				}
			}
		}
		pick = Pickable.newObject(Sys.spriteRoot + "Pickable", 4, x, y, money);
		EpicDefenseMapManager.pickable.add(pick);

		hudPt = StageApplicationAdapter.instance.convertPt2HUD(x, y);
		pick.autoPick(hudPt.x, hudPt.y);
	}

	public boolean isBoss() {
		return halo > 0 && halo < 5;
	}

	public void setHalo(int v) {
		// out-of-range values fall back to no halo
		if (v > HALO_HOLY) {
			v = HALO_NONE;
		}
		halo = v;
		if (halo != HALO_NONE) {
			initDecalStage();
			decals = setDecalStage(epicMM.fw, halo - 1);
		}
	}

	private ArrayList<Decal> decals;
	public DecalStage ds;
	private int hpHeight;

	/**
	 * Created once and reused by later setHalo calls.
	 */
	public void initDecalStage() {
		if (ds == null)
			ds = new DecalStage(1500, 900, StageApplicationAdapter.instance.camera);
	}

	/**
	 * Shows the given frame as decals tilted -60 degrees about X, scaled 0.8 for id 10 and 0.6
	 * otherwise; the updater spins them 2 degrees about Z on each ds.update, which drawBody calls
	 * every frame.
	 */
	public ArrayList<Decal> setDecalStage(Playerr p, int frame) {
		ds.clear();
		final ArrayList<Decal> frameDecals = ds.addFrame(p.ag.frames[frame], true);
		for (Decal decal : frameDecals) {
			decal.rotateX(-60);
			if (enemyId == lastEnemyId) {
				decal.setScale(0.8f);
			} else {
				decal.setScale(0.6f);
			}
		}

		ds.addUpdater(new Updater() {
					@Override
					public void update() {
						for (int i = 0; i < frameDecals.size(); i++) {
							frameDecals.get(i).rotateZ(2);
						}
					}
				});
		return frameDecals;
	}

	public float centerX() {
		return x;
	}

	/**
	 * The visual centre lies bean.height above y.
	 */
	public float centerY() {
		return y - bean.height;
	}
}
