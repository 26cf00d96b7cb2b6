/*
 * Builds, spawns and retires the enemy waves of one level and decides when to move on to the next
 * wave or end the level. request fills the parallel per-enemy arrays for one wave, and getSum
 * previews a wave for mm.prepare. logic runs once per frame: it waits startDelay frames, spawns
 * each enemy on its scheduled frame, removes killed and escaped enemies, and once alive reaches
 * zero either waits counterLimit frames and requests the next wave or, after the last wave,
 * finishes the level. stoneRemain is a per-level budget of three stone kinds that carries over
 * from wave to wave. save and load write and read the counters in the same order.
 */
package com.ralrelio.epicdefense0;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.ralrelio.epicdefense0.def.Enemys;
import com.ralrelio.epicdefense0.def.Level;
import com.ralrelio.epicdefense0.def.LevelData;
import com.ralrelio.epicdefense0.def.LevelWaveBean;
import com.ralrelio.epicdefense0.def.Paths;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;
import com.ralrelio.epicdefense0.enemy.TestPathEnemy;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class EnemyHandler {
	/**
	 * Parallel arrays with one slot per enemy of the current wave, all of length total and rebuilt
	 * by each request.
	 */
	public int[] ids;
	public int[] delays;
	public int[] entrance;
	public float[] hp;
	public int[] money;
	/**
	 * Five stone slots per enemy, where 0 marks an empty slot and 1 to 3 a stone kind.
	 */
	public int[][] stone;
	public int[] gold;
	public int[] halo;

	// frames elapsed since the last wave was cleared, used to delay finishing the level
	public static int lastTime;

	public EpicDefenseMapManager mm;

	private Level.LevelBean bean;

	/**
	 * Number of logic calls waited after a wave is cleared before the next wave is requested.
	 */
	private int counterLimit = 45;
	/**
	 * After each request, logic counts start up to this value before spawning begins.
	 */
	private int startDelay = 90;
	private int start;

	private int counter;
	/**
	 * Frames since spawning began; an enemy spawns on the frame where this equals its delays
	 * entry.
	 */
	private int freshStep;

	private int level;
	public int wave;
	private int mode;
	public int total;
	/**
	 * Enemies of the wave not yet killed or passed; the wave is over when this reaches zero.
	 */
	private int alive;
	/**
	 * Distinct (enemyId, path) groups of the previewed wave, handed to mm.prepare.
	 */
	private Vector<LevelWaveBean> nextEnemiesInfo = new Vector<LevelWaveBean>();
	public int reportWave;
	public int reportMoney;
	public boolean nextTypeWalk;
	public boolean nextTypeFly;

	public EnemyHandler(EpicDefenseMapManager mm, int level, int mode) {
		this.mm = mm;
		this.level = level;
		this.mode = mode;

		wave = 0;
		start = 0;

		// stoneRemain is declared further down, but field initializers run before the constructor
		// body, so the array already exists here; a stoneSum row longer than 3 would overflow it.
		for (int i = 0; i < LevelData.stoneSum[level].length; i++) stoneRemain[i] = LevelData.stoneSum[level][i];
		init();
	}

	/**
	 * Previews wave 0 and then builds it, the same getSum-then-request order that logic uses for
	 * later waves.
	 */
	public void firstRequest() {
		getSum(level, wave);
		request(level, wave);
	}

	private int[] stoneRemain = new int[3];

	public void request(int level, int wave) {
		this.wave = wave;
		mm.checkWaveAward(wave);

		bean = Level.datas[level];
		start = 0;
		float hpExtPercent = 1;
		// Unlimited mode reuses the later half of the level's waves and multiplies hp on each
		// wrap. With 10 waves, wave 17 becomes 12 and then 7, so hp is multiplied twice. Only the
		// local wave changes; this.wave keeps the requested number.
		if (mm.mode == EpicDefenseMapManager.MODE_UNLIMIT) {
			while (wave >= bean.waves) {
				wave -= bean.waves / 2;
				hpExtPercent *= LevelData.unlimitAddPercent[mm.diff];
			}
		}

		int enemySum = 0;
		Vector<LevelWaveBean> currWaveEnemies = new Vector<LevelWaveBean>();
		LevelWaveBean[] waveBean = LevelData.levels[level];
		// Entries are expected to be sorted by their 1-based wave, so scanning stops at the first
		// entry that belongs to a later wave.
		for (int i = 0; i < waveBean.length; i++) {
			LevelWaveBean bean = waveBean[i];

			if ((bean.wave - 1) == wave) {
				currWaveEnemies.add(bean);

				enemySum += bean.sum;
			} else if (bean.wave > wave) break;
		}

		ids = new int[enemySum];
		delays = new int[enemySum];
		entrance = new int[enemySum];
		hp = new float[enemySum];
		money = new int[enemySum];
		stone = new int[enemySum][5];
		gold = new int[enemySum];
		halo = new int[enemySum];

		int index = 0;
		for (int i = 0; i < currWaveEnemies.size(); i++) {
			LevelWaveBean bean = currWaveEnemies.get(i);

			int stoneSum;
			// A group carries bean.stone stones only when the roll is not above stoneDropPercent
			// for the level; otherwise it carries none.
			if (Tool.getRandom(100) > LevelData.stoneDropPercent[level]) stoneSum = 0;
			else stoneSum = bean.stone;
			int[] stoneType = new int[stoneSum];
			int[] stoneEnemyId = new int[stoneSum];

			int lastRandomEnemyId = -1;
			for (int j = 0; j < stoneType.length; j++) {
				// once every kind has run out, the rest of the stones stay 0, that is none
				if (stoneRemain[0] <= 0 && stoneRemain[1] <= 0 && stoneRemain[2] <= 0) break;
				// Kinds run from 1 to 3 and index stoneRemain at kind minus 1. If the chosen kind
				// is used up, the loop below steps 1→2→3→1 to the next kind with budget, and the
				// check above guarantees it stops.
				stoneType[j] = Tool.getRandom(3) + 1;

				while (stoneRemain[stoneType[j] - 1] <= 0) stoneType[j] = (stoneType[j] % 3) + 1;
				stoneRemain[stoneType[j] - 1]--;

				// Picks the carrier within the group and tries up to 20 next indices so that two
				// consecutive stones differ. Stones that are not consecutive may still land on the
				// same enemy.
				stoneEnemyId[j] = Tool.getRandom(bean.sum);
				int ranTime = 20;
				while (lastRandomEnemyId == stoneEnemyId[j] && (ranTime--) > 0) {
					stoneEnemyId[j] = (stoneEnemyId[j] + 1) % bean.sum;
				}
				lastRandomEnemyId = stoneEnemyId[j];
			}

			// All of a group's gold goes to one randomly chosen enemy; no carrier is chosen when
			// the sum is 0.
			int goldSum = Tool.getRandomIn(bean.gold0, bean.gold1);
			int goldEnemyId = -1;
			if (goldSum > 0) goldEnemyId = Tool.getRandom(bean.sum);

			for (int j = 0; j < bean.sum; j++) {
				ids[index] = bean.enemyId;
				// Spawn frame, 1 or later. With delay 10 and divide 15, the group spawns on frames
				// 11, 26 and 41. Since freshStep is first compared at 1, a delay of 0 still
				// spawns.
				delays[index] = bean.delay + bean.divide * j + 1;

				entrance[index] = bean.path;

				// Base hp is scaled by the group percent and the unlimited multiplier here; the
				// difficulty percent is applied at spawn.
				hp[index] = (bean.hpPercent * hpExtPercent) * Enemys.datas[bean.enemyId].hp;
				money[index] = bean.money;
				halo[index] = bean.halo;

				if (j == goldEnemyId) gold[index] = goldSum;

				// Each stone assigned to this enemy fills its first empty slot, and any stones
				// beyond five are dropped.
				for (int m = 0; m < stoneEnemyId.length; m++) {
					if (j == stoneEnemyId[m]) {
						for (int k = 0; k < stone[index].length; k++)
							if (stone[index][k] == 0) {
								stone[index][k] = stoneType[m];
								break;
							}
					}
				}
				index++;
			}
		}
		total = enemySum;
		alive = enemySum;
	}

	public void init() {}

	public void clear() {}

	/**
	 * True while any BaseEnemy on the map still has positive hp, including enemies from earlier
	 * waves.
	 */
	public boolean isHaveEnemy() {
		for (Role ir = mm.map.roleList.start; ir != null; ir = ir.next) {
			if (ir instanceof BaseEnemy) {
				if (((BaseEnemy) ir).hp > 0) return true;
			}
		}
		return false;
	}

	public void logic() {
		if (start >= startDelay) {
			// The start sound and the freshStep reset happen once per wave, because start moves
			// past startDelay here and only request resets it to 0.
			if (start == startDelay) {
				SoundPlayer.play(Sys.soundRoot + "startchubing.ogg");
				start++;

				freshStep = 0;
			}

			freshStep++;

			for (int i = 0; i < delays.length; i++) {
				if (delays[i] == freshStep) {
					// -1 never equals the positive freshStep, so each enemy spawns only once.
					delays[i] = -1;

					int entranceIndex = entrance[i];

					int bornX = bean.bornX[entranceIndex];
					int bornY = bean.bornY[entranceIndex];
					int targetX = bean.targetX[entranceIndex];
					int targetY = bean.targetY[entranceIndex];

					BaseEnemy enemy = new BaseEnemy(ids[i], mm.entity, mm.map);
					enemy.setEntrance(entranceIndex);
					enemy.wave = wave;
					enemy.money = money[i];
					// diffHpPercent is a percentage, so 100 leaves the hp unchanged.
					enemy.initHp(hp[i] * LevelData.diffHpPercent[level][mm.diff] / 100f);
					// Spawns at the centre of the entrance's born tile.
					enemy.setLocation(PMap.tileWH * bornX + PMap.tileWH / 2, PMap.tileWH * bornY + PMap.tileWH / 2);
					enemy.setMoveStyle(0);
					enemy.addGold(gold[i]);
					enemy.addStones(stone[i]);

					enemy.setHalo(halo[i]);

					if (enemy.bean.walkType == BaseEnemy.WALK_GROUND) {
						if (LevelData.firmPath[level]) enemy.setPath(Paths.getPaths(level, entranceIndex));
						else {

							enemy.walkTo(PMap.tileWH * targetX, PMap.tileWH * targetY);
						}
						enemy.move(mm.map);
						enemy.move(mm.map);
					}

					mm.map.addRole(enemy);
				}
			}

			// Killed enemies are collected during the walk and only die, score and leave the count
			// after the walk ends.
			Vector<Role> toRemove = new Vector<Role>();
			for (Role ir = mm.map.roleList.start; ir != null; ir = ir.next) {
				if (ir instanceof BaseEnemy) {
					BaseEnemy enemy = (BaseEnemy) ir;
					if (!enemy.die && enemy.hp <= 0 && enemy.effectType == 0) {
						toRemove.addElement(ir);
						if (enemy.enemyId < 10) {
							if (Global.enableSound) SoundPlayer.play(Sys.soundRoot + "E0" + enemy.enemyId + ".ogg", 0.5f);
						} else {
							if (Global.enableSound) SoundPlayer.play(Sys.soundRoot + "E" + enemy.enemyId + ".ogg", 0.5f);
						}
					} else if (enemy.isStand() && !enemy.inPath() && !enemy.isMoveLine()) {
						// An enemy that stands still off its path and is not moving on a line
						// counts as having reached the exit, and costs lifeNum lives.
						enemy.setVisible(false);
						mm.map.roleList.remove(enemy);
						alive--;
						mm.subLife(enemy.lifeNum);

						if (Global.enableSound) SoundPlayer.play(Sys.soundRoot + "pass.ogg");

						// Lives are clamped at 0 and the scan stops; since life is then not above
						// 0, no wave advance or finish happens below.
						if (mm.life <= 0) {
							mm.life = 0;
							break;
						}
					} else if (enemy.isMoveLine() && enemy.x >= 1500) {
						// Enemies moving on a line count as passed once x reaches 1500.
						enemy.setVisible(false);
						mm.map.roleList.remove(enemy);
						alive--;
						mm.subLife(enemy.lifeNum);

						if (Global.enableSound) SoundPlayer.play(Sys.soundRoot + "pass.ogg");

						if (mm.life <= 0) {
							mm.life = 0;
							break;
						}
					}
				}
			}

			for (int i = 0; i < toRemove.size(); i++) {
				BaseEnemy enemy = (BaseEnemy) toRemove.elementAt(i);
				enemy.die();
				mm.addScore(enemy.getScore());
				alive--;
			}

			if (alive <= 0 && mm.life > 0) {
				if (mm.mode == EpicDefenseMapManager.MODE_UNLIMIT) {
					// On counter 0 the next wave is previewed. Calls with counter 0 to 44 only
					// wait, and the 46th call resets the counter and requests the next wave.
					if (counter < counterLimit) {
						if (counter == 0) getSum(level, wave + 1);
						counter++;
						return;
					}
					counter = 0;
					request(level, ++wave);
				} else {
					// Final wave with nothing alive: lastTime counts frames, gold is picked at
					// frame 3, and the level finishes after 50 frames, multiplied by the speed-up
					// factor when speed-up is on.
					if (wave >= Level.datas[level].waves - 1 && !isHaveEnemy()) {
						lastTime++;

						if (lastTime == 3) EpicDefenseMapManager.pickGold();

						EpicDefenseMapManager.instance.isFinishing = true;

						int dalayTime = 50;
						if (EpicDefenseMapManager.instance.isSpeedUp) dalayTime *= EpicDefenseMapManager.speedUp[EpicDefenseMapManager.instance.speedUpRate];

						if (lastTime >= dalayTime) {
							EnemyHandler.lastTime = 0;

							// Unlocks the next level, with 59 as the last index that can unlock
							// one.
							if (level < 59 && !mm.game.cover.levelOpen[level + 1]) {
								mm.game.cover.levelOpen[level + 1] = true;
								mm.game.cover.saveUserRMS();

								EpicDefenseMain.instance.handler.showToast("Level " + (level + 2) + " unlock!", 0);
							}
							// The first life threshold met, checked from highest to lowest, sets
							// the stars, and stars already stored are never lowered. For example,
							// with startLife 20 and a factor of 0.9, 18 lives give 5 stars.
							if (mm.life >= mm.startLife * LevelData.starLife[mm.diff][0]) {
								if (mm.game.cover.stars[level] < 5) mm.game.cover.stars[level] = 5;
							} else if (mm.life >= mm.startLife * LevelData.starLife[mm.diff][1]) {
								if (mm.game.cover.stars[level] < 4) mm.game.cover.stars[level] = 4;
							} else if (mm.life >= mm.startLife * LevelData.starLife[mm.diff][2]) {
								if (mm.game.cover.stars[level] < 3) mm.game.cover.stars[level] = 3;
							} else if (mm.life >= mm.startLife * LevelData.starLife[mm.diff][3]) {
								if (mm.game.cover.stars[level] < 2) mm.game.cover.stars[level] = 2;
							} else if (mm.life >= mm.startLife * LevelData.starLife[mm.diff][4]) {
								if (mm.game.cover.stars[level] < 1) mm.game.cover.stars[level] = 1;
							}
							mm.game.cover.saveUserRMS();

							mm.finishGame(true);
						}
						return;
					}

					if (counter < counterLimit) {
						if (counter == 0) {
							getSum(level, wave + 1);
						}
						counter++;
						return;
					}
					counter = 0;
					request(level, ++wave);
				}
			}
		} else start++;
	}

	/**
	 * Uses the same wave matching and unlimited wrap as request, but only records the distinct
	 * groups and resets the report fields.
	 */
	public void getSum(int level, int wave) {
		nextEnemiesInfo.clear();
		reportWave = wave;
		reportMoney = 0;
		nextTypeWalk = false;
		nextTypeFly = false;

		Level.LevelBean lbean = Level.datas[level];
		float hpExtPercent = 1;
		if (mm.mode == EpicDefenseMapManager.MODE_UNLIMIT) {
			while (wave >= lbean.waves) {
				wave -= lbean.waves / 2;
				hpExtPercent *= LevelData.unlimitAddPercent[mm.diff];
			}
		}

		int enemySum = 0;
		Vector<LevelWaveBean> currWaveEnemies = new Vector<LevelWaveBean>();
		LevelWaveBean[] waveBean = LevelData.levels[level];
		for (int i = 0; i < waveBean.length; i++) {
			LevelWaveBean bean = waveBean[i];

			if ((bean.wave - 1) == wave) {
				currWaveEnemies.add(bean);

				enemySum += bean.sum;

				boolean contains = false;
				for (int j = 0; j < nextEnemiesInfo.size(); j++) {
					if (nextEnemiesInfo.get(j).enemyId == bean.enemyId && nextEnemiesInfo.get(j).path == bean.path) {
						contains = true;
						break;
					}
				}
				if (!contains) nextEnemiesInfo.add(bean);
			} else if (bean.wave > wave) break;
		}

		mm.prepare(nextEnemiesInfo);
	}

	/**
	 * Checks that a tile change keeps every route open. Living ground enemies whose path crosses
	 * the tile are rerouted if updatePath is set, or only tested if not, and then one probe per
	 * entrance must reach its target. It returns false at the first failure, so enemies rerouted
	 * before that keep their new paths.
	 */
	public boolean testPath(int addTileX, int addTileY, boolean updatePath) {
		for (Role ir = mm.map.roleList.start; ir != null; ir = ir.next) {
			if (ir instanceof BaseEnemy) {
				BaseEnemy enemy = (BaseEnemy) ir;
				if (enemy.hp > 0) {
					if (enemy.bean.walkType == BaseEnemy.WALK_GROUND) {
						if (enemy.pathInTile(addTileX, addTileY)) {
							int targetX = bean.targetX[enemy.entrance];
							int targetY = bean.targetY[enemy.entrance];

							if (updatePath) {
								if (!enemy.walkTo(PMap.tileWH * targetX, PMap.tileWH * targetY)) return false;
							} else {
								if (!enemy.canWalkTo(PMap.tileWH * targetX, PMap.tileWH * targetY)) return false;
							}
						}
					}
				}
			}
		}

		for (int i = 0; i < bean.bornX.length; i++) {
			TestPathEnemy tst = new TestPathEnemy();
			tst.entity = mm.entity;
			tst.setLocation(bean.bornX[i] * PMap.tileWH, bean.bornY[i] * PMap.tileWH);

			if (!tst.walkTo(bean.targetX[i] * PMap.tileWH, bean.targetY[i] * PMap.tileWH)) return false;
		}

		return true;
	}

	/**
	 * Reroutes every living ground enemy toward the target of its own entrance.
	 */
	public void requestNewPath() {
		for (Role ir = mm.map.roleList.start; ir != null; ir = ir.next) {
			if (ir instanceof BaseEnemy) {
				BaseEnemy enemy = (BaseEnemy) ir;
				if (enemy.hp > 0) {
					if (enemy.bean.walkType == BaseEnemy.WALK_GROUND) {
						int targetX = bean.targetX[enemy.entrance];
						int targetY = bean.targetY[enemy.entrance];

						enemy.walkTo(PMap.tileWH * targetX, PMap.tileWH * targetY);
					}
				}
			}
		}
	}

	/**
	 * Writes seven shorts and then the three stone counts; load reads them back in this order.
	 */
	public void save(DataBase dataBase) {
		dataBase.putShort(level);
		dataBase.putShort(wave);
		dataBase.putShort(total);
		dataBase.putShort(alive);

		dataBase.putShort(freshStep);
		dataBase.putShort(counter);
		dataBase.putShort(start);

		for (int i = 0; i < stoneRemain.length; i++) dataBase.putShort(stoneRemain[i]);
	}

	public void load(DataInputStream din) throws IOException {
		level = din.readShort();
		wave = din.readShort();

		// request rebuilds the wave arrays with fresh random stones and gold and spends
		// stoneRemain. The saved counters and stoneRemain below then overwrite its values, and
		// enemies whose delay is not above the restored freshStep are not spawned again.
		getSum(level, wave);
		request(level, wave);

		total = din.readShort();
		alive = din.readShort();

		freshStep = din.readShort();
		counter = din.readShort();
		start = din.readShort();

		bean = Level.datas[level];

		for (int i = 0; i < stoneRemain.length; i++) stoneRemain[i] = din.readShort();
	}
}
