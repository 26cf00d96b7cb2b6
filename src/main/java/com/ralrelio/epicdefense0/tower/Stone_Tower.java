/*
 * A base stone turret that shoots StoneBullet volleys and changes its attack, slow effect and
 * volley size according to up to three elemental stones slotted into it. addStone fills the slots.
 * Once all three are taken, it sells this tower and builds one of ten elemental towers, chosen by
 * the stone mix, on the same tile. drawBody paints the slotted stones over the tower. save and
 * load persist the stones together with position, level, angle and timer steps.
 */
package com.ralrelio.epicdefense0.tower;

import com.badlogic.gdx.graphics.GL20;
import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.bullet.StoneBullet;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

import java.io.DataInputStream;
import java.io.IOException;

public class Stone_Tower extends BaseTurret {

	// 0White 1Volcano 2Flame 3Arch 4Link 5Thunder 6BallArea 7WaterWave 8water
	// 9ice 10holy
	public static final int WHITE = 0, VOLCANO = 1, FLAME = 2, ARCH = 3, LINK = 4, THUNDER = 5, LIGHTNINGBALL = 6,
			WATERBULLET = 8, WATERWAVE = 7, ICE = 9, HOLY = 10;
	public static final int STONE_FIRE = 1;
	public static final int STONE_WATER = 2;
	public static final int STONE_THUNDER = 3;

	/**
	 * When true, drawBody paints the tower and stones a second time with additive blending.
	 */
	public boolean light;
	/**
	 * Stone slots: 0 is empty, otherwise STONE_FIRE, STONE_WATER or STONE_THUNDER.
	 */
	private int[] stones = new int[3];
	/**
	 * Slot order used for drawing, matching the fill order in addStone: slot 1, then 2, then 0.
	 */
	private int[] addStoneTurn = { 1, 2, 0 };
	private EpicDefenseMapManager mm;
	/**
	 * Stone anchor points indexed by slot, so they must hold three entries.
	 */
	private CollisionArea[] stoneArea;

	public Stone_Tower(int id, Entity entity, PMap map) {
		super(id, entity, map);
		type = 1011;
		initAni(type);
		needRoate = false;
		stoneArea = aniSprite0.getFrame(0).getCollisionAreas(0, 2);
		mm = (EpicDefenseMapManager) map.mm;
	}

	public void drawBody(Graphics g, float rx, float ry) {
		drawBody_SameTime(g, rx, ry);
		drawStone(g, rx, ry);
		if (light) {
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			drawBody_SameTime(g, rx, ry);
			drawStone(g, rx, ry);
			// Restores normal alpha blending so that later drawing is not additive.
			g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	private void drawStone(Graphics g, float rx, float ry) {
		float StoneX;
		float StoneY;
		for (int i = 0; i < stones.length; i++) {
				// Empty slots are skipped; each stone is drawn at its slot's area centre offset by
				// the view origin, and the first one drawn (slot 1) is nudged 1 px left.
				if (stones[addStoneTurn[i]] == 0) {
					continue;
				}
				StoneX = x + stoneArea[addStoneTurn[i]].centerX() + rx;
				StoneY = y + stoneArea[addStoneTurn[i]].centerY() + ry;
				if (i == 0) {
					StoneX = x + stoneArea[addStoneTurn[i]].centerX() + rx - 1;
				}
				switch (stones[addStoneTurn[i]]) {
				case STONE_FIRE:
					aniSprite0.getFrame(77).paint(g, StoneX, StoneY, false);
					break;
				case STONE_WATER:
					aniSprite0.getFrame(79).paint(g, StoneX, StoneY, false);
					break;
				case STONE_THUNDER:
					aniSprite0.getFrame(78).paint(g, StoneX, StoneY, false);
					break;
				}

		}
	}

	public void addStone(int type) {
		// A new stone takes the first empty slot in the order 1, 2, 0.
		if (stones[1] == 0) {
			stones[1] = type;
		} else if (stones[2] == 0) {
			stones[2] = type;
		} else if (stones[0] == 0) {
			stones[0] = type;
		}
		boolean fullStone = true;
		// If any slot is still empty, the tower stays a stone tower and only the add sound plays.
		for (int i = 0; i < stones.length; i++) {
			if (stones[i] == 0) {
				if (Global.enableSound)
					SoundPlayer.play(Sys.soundRoot + "addStone.ogg");
				fullStone = false;
				break;
			}
		}
		if (fullStone) {
			BaseTurret tower = null;
			if (Global.enableSound)
				SoundPlayer.play(Sys.soundRoot + "TSJ.ogg");
			int fireStone = 0;// 火属性石数量
			int waterStone = 0;
			int thunderStone = 0;
			for (int i = 0; i < stones.length; i++) {
				if (stones[i] == STONE_FIRE)
					fireStone++;
				else if (stones[i] == STONE_WATER)
					waterStone++;
				else if (stones[i] == STONE_THUNDER)
					thunderStone++;
			}
			// This tower is sold before its replacement is created; the new tower reuses the same
			// entity and map.
			EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_白塔变身, x, y + 5f));
			((EpicDefenseMapManager) map.mm).sellTower(this, false);

			// Mix to tower: 3 fire gives Volcano; 2 fire with 1 water gives Arch, otherwise Flame;
			// 1 fire with 2 water gives Wave, with 1 water Holy, with none Link; with no fire, 3
			// water gives Ice, 2 water WaterBullet, 1 water Ball, and 0 water Thunder. Each branch
			// passes its own index, 0 to 9, to mm.build.
			if (fireStone == 3) {
				tower = new FFF_Volcano_Tower(VOLCANO, entity, map);
				mm.build(0);
			} else if (fireStone == 2) {
				if (waterStone == 1) {
					tower = new FFW_Arch_Tower(ARCH, entity, map);
					mm.build(1);
				} else {
					tower = new FFT_Flame_Tower(FLAME, entity, map);
					mm.build(2);
				}
			} else if (fireStone == 1) {
				if (waterStone == 2) {
					tower = new WWF_Wave_Tower(WATERWAVE, entity, map);
					mm.build(3);
				} else if (waterStone == 1) {
					tower = new FTW_Holy_Tower(HOLY, entity, map);
					mm.build(4);
				} else if (waterStone == 0) {
					tower = new TTF_Link_Tower(LINK, entity, map);
					mm.build(5);
				}
			} else if (waterStone == 3) {
				tower = new WWW_Ice_Tower(ICE, entity, map);
				mm.build(6);
			} else if (waterStone == 2) {
				tower = new WWT_WaterBullet_Tower(WATERBULLET, entity, map);
				mm.build(7);
			} else if (waterStone == 1) {
				tower = new TTW_Ball_Tower(LIGHTNINGBALL, entity, map);
				mm.build(8);
			} else {
				tower = new TTT_Thunder_Tower(THUNDER, entity, map);
				mm.build(9);
			}
			((EpicDefenseMapManager) map.mm).rangeAlpha = 1.0f;
			((EpicDefenseMapManager) map.mm).selectedTower = tower;
			((EpicDefenseMapManager) map.mm).addTower(tower, (int) x / PMap.tileWH, (int) y / PMap.tileWH, false, false);

		}

	}

	/**
	 * Attack by stone mix: with no stones the base value is used; one fire gives 18, one thunder
	 * 31; two fire give 21, two thunder 50, two water 30, fire plus thunder 26, water plus fire
	 * 17, water plus thunder 28. A single water stone falls through to 26, and three stones fall
	 * through to the base value.
	 */
	public int getAtt(int level) {
		int power = 26;
		int stoneNum = 0;
		int fireStone = 0;// 火属性石数量
		int waterStone = 0;
		int thunderStone = 0;
		for (int j = 0; j < stones.length; j++) {
			if (stones[j] == STONE_FIRE) {
				fireStone++;
				stoneNum++;
			} else if (stones[j] == STONE_WATER) {
				waterStone++;
				stoneNum++;
			} else if (stones[j] == STONE_THUNDER) {
				thunderStone++;
				stoneNum++;
			}
		}
		if (stoneNum == 0) {
			return super.getAtt(level);
		} else if (stoneNum == 1) {
			if (fireStone == 1) {
				return 18;
			} else if (thunderStone == 1) {
				return 31;
			}
		} else if (stoneNum == 2) {
			if (fireStone == 2) {
				return 21;
			} else if (thunderStone == 2) {
				return 50;
			} else if (waterStone == 2) {
				return 30;
			} else if (thunderStone == 1 && fireStone == 1) {
				return power;
			} else if (waterStone == 1 && fireStone == 1) {
				return 17;
			} else if (waterStone == 1 && thunderStone == 1) {
				return 28;
			}
		}

		else {
			power = super.getAtt(level);
		}
		return power;
	}
	
	/**
	 * Slow strength by stone mix: one water gives 0.25, two water 0.4, and one water with fire or
	 * thunder 0.15; any other mix gives 0.
	 */
	public float getSlowEff(int level){
		float slowEff = 0.15f;
		int stoneNum = 0;
		int fireStone = 0;// 火属性石数量
		int waterStone = 0;
		int thunderStone = 0;
		for (int i = 0; i < stones.length; i++) {
			if (stones[i] == STONE_FIRE) {
				fireStone++;
				stoneNum++;
			} else if (stones[i] == STONE_WATER) {
				waterStone++;
				stoneNum++;
			} else if (stones[i] == STONE_THUNDER) {
				thunderStone++;
				stoneNum++;
			}
		}
		if(stoneNum == 1){
			if(waterStone ==1){
				return 0.25f;
			}
		}else if(stoneNum == 2){
			if(waterStone==2){
				return 0.4f;
			}else if(waterStone == 1&&fireStone==1||waterStone == 1&&thunderStone==1){
				return slowEff;
			}
		}
		return 0;
	}
	/**
	 * The stone mix does not change the slow percentage, which is 1 at every level.
	 */
	public float getSlowPercent(int level){
		
		return 1;
	}
	
	/**
	 * Bullets per volley: two fire stones give 3; one fire alone, or fire with water or thunder,
	 * gives 2; every other mix gives 1, e.g. two thunder stones shoot a single enemy.
	 */
	private int getAttSum(int level) {
		int attSum = 2;
		int stoneNum = 0;
		int fireStone = 0;// 火属性石数量
		int waterStone = 0;
		int thunderStone = 0;
		for (int i = 0; i < stones.length; i++) {
			if (stones[i] == STONE_FIRE) {
				fireStone++;
				stoneNum++;
			} else if (stones[i] == STONE_WATER) {
				waterStone++;
				stoneNum++;
			} else if (stones[i] == STONE_THUNDER) {
				thunderStone++;
				stoneNum++;
			}
		}
		if (stoneNum == 1) {
			if (fireStone == 1) {
				return attSum;
			}
		} else if (stoneNum == 2) {
			if (fireStone == 2) {
				return 3;
			}else if(fireStone==1&&waterStone==1||fireStone==1&&thunderStone==1){
				return attSum;
			}
		}
		return 1;
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	protected boolean extraMove(PMap map) {
		if (canAtt() && inSight()) {
			if (rotate()) {
				att();
				// The volley size is recomputed on every shot, so a newly added stone takes effect
				// at once.
				int attSum = getAttSum(level);
				for (int i = 0; i < inSight.size() && i < attSum; i++)
					fireBullet(inSight.get(i));
			}
		}
		return super.extraMove(map);
	}

	private void fireBullet(BaseEnemy m) {
		float mx = this.x + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float my = this.y + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		// Damage is the shop bonus plus the stone-based attack, truncated to int.
		int power = (int) (powerAdd + getAtt(level));
		StoneBullet bullet = StoneBullet.newObject(map, level, bean.hurtRange, mx, my, 3, power, getSlowEff(level), getSlowPercent(level),
				getSlowTime(level), m);
		EpicDefenseMapManager.anims.addElement(bullet);
		if (Global.enableSound)
			SoundPlayer.play(Sys.soundRoot + "T00.ogg", 0.5f);
	}

	/**
	 * Record layout: tower id, the three stone slots, x, y, level, angle, then the three step
	 * counters. load reads the same fields in the same order except the id, which must already
	 * have been consumed.
	 */
	public void save(DataBase dataBase) {
		dataBase.putShort(towerId);
		for (int i = 0; i < stones.length; i++) {
			dataBase.putShort(stones[i]);
		}
		dataBase.putFloat(x);
		dataBase.putFloat(y);
		dataBase.putShort(level);
		dataBase.putShort(angle);

		dataBase.putShort(attDelayStep);
		dataBase.putShort(attSumStep);
		dataBase.putShort(singleDelayStep);
	}

	public void load(DataInputStream din) throws IOException {

		for (int i = 0; i < stones.length; i++) {
			stones[i] = din.readShort();
		}
		x = din.readFloat();
		y = din.readFloat();
		level = din.readShort();
		this.setLevel(level);
		angle = din.readShort();

		attDelayStep = din.readShort();
		attSumStep = din.readShort();
		singleDelayStep = din.readShort();

		// x and y are assigned directly while reading; setTrueLocation then applies the loaded
		// position to the turret.
		this.setTrueLocation(x, y);
		this.setCollidable(true);

	}

	/**
	 * Counts the non-empty slots, giving a value from 0 to 3.
	 */
	public int getStoneSum() {
		int stones_sum = 0;
		for (int i = 0; i < stones.length; i++) {
			if (stones[i] != 0) {
				stones_sum++;
			}
		}
		return stones_sum;
	}
}
