/*
 * Runs one level of the tower-defense game on top of MapManager. It loads its sprites one asset
 * per call, then advances enemies, bullets, pickups and effects each tick, and draws the world and
 * the HUD for whatever screen gameState names. Each touch reaches two sets of handlers:
 * pointerPressed/Dragged/Released get map coordinates and the HUDPointer* handlers get screen
 * coordinates. The HUD handlers set selectedTowerIndex, selectedStoneIndex or sellSelected, and
 * the map handlers use those fields to place a tower, socket a gem into a Stone_Tower or sell a
 * tower. setLevel creates the EnemyHandler that resetDatas and logic rely on, so restart() calls
 * it before loading the map and resetting data, and load() reads fields back in the order save()
 * writes them.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.android.resource.MusicPlayer;
import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.map.MapManager;
import com.brivavan.engine.map.event.Event;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Callback;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;
import com.brivavan.particle.CatParticleSystem;
import com.brivavan.promotion.ui.PromotionSystem;
import com.ralrelio.epicdefense0.bullet.Animation;
import com.ralrelio.epicdefense0.bullet.Arch;
import com.ralrelio.epicdefense0.bullet.BaseBullet;
import com.ralrelio.epicdefense0.bullet.HolyLight;
import com.ralrelio.epicdefense0.bullet.IceBullet;
import com.ralrelio.epicdefense0.bullet.LightningBall;
import com.ralrelio.epicdefense0.bullet.LightningLink;
import com.ralrelio.epicdefense0.bullet.Pickable;
import com.ralrelio.epicdefense0.bullet.PickableHUD;
import com.ralrelio.epicdefense0.bullet.StoneBullet;
import com.ralrelio.epicdefense0.bullet.WaterBullet;
import com.ralrelio.epicdefense0.def.Level;
import com.ralrelio.epicdefense0.def.LevelData;
import com.ralrelio.epicdefense0.def.LevelWaveBean;
import com.ralrelio.epicdefense0.def.Paths;
import com.ralrelio.epicdefense0.def.TurretDef;
import com.ralrelio.epicdefense0.enemy.ArrowGo;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;
import com.ralrelio.epicdefense0.lan.Lan;
import com.ralrelio.epicdefense0.tower.BaseTurret;
import com.ralrelio.epicdefense0.tower.FFF_Volcano_Tower;
import com.ralrelio.epicdefense0.tower.FFT_Flame_Tower;
import com.ralrelio.epicdefense0.tower.FFW_Arch_Tower;
import com.ralrelio.epicdefense0.tower.FTW_Holy_Tower;
import com.ralrelio.epicdefense0.tower.Stone_Tower;
import com.ralrelio.epicdefense0.tower.TTF_Link_Tower;
import com.ralrelio.epicdefense0.tower.TTT_Thunder_Tower;
import com.ralrelio.epicdefense0.tower.TTW_Ball_Tower;
import com.ralrelio.epicdefense0.tower.WWF_Wave_Tower;
import com.ralrelio.epicdefense0.tower.WWT_WaterBullet_Tower;
import com.ralrelio.epicdefense0.tower.WWW_Ice_Tower;
import com.me.Math.GameMath;
import com.me.Math.GameRandom;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The static instance field always refers to the most recently constructed manager, which is how
 * the static helpers here and other classes reach the live level.
 */
public class EpicDefenseMapManager extends MapManager {

	public EpicDefenseGame game;
	public static EpicDefenseMapManager instance;

	/**
	 * Screen states held in gameState; paint, paintHUD, the pointer handlers and setState each
	 * switch on these values, and save() stores PRE_WAVE as NORMAL.
	 */
	public static final int NORMAL = 100;
	public static final int PREPARE = 101;
	public static final int MIDMENU = 102;
	public static final int HELP = 112;
	public static final int TEACH = 111;
	public static final int FINISH = 108;
	public static final int PRE_WAVE = 103;
	public static final int PACK = 115;
	public static final int SHOP = 113;
	public static final int SHOP2 = 114;
	public static final int SHOW_ACHIEVEMENT = 107;
	/**
	 * achieveId selects the achievement sprite frame (achieveId + 6) and its Lan.achieveInfos0
	 * text; achieveBackState is the state restored when the achievement panel slides back out.
	 */
	private int achieveId;
	private int achieveBackState;

	/**
	 * Tile under the dragged tower preview. pointerPressed sets both to -10, so the first drag
	 * always counts as a tile change in setTile, and a release without any drag passes negative
	 * tiles that addTower rejects.
	 */
	private int tileX, tileY;
	public Playerr arrowGo;
	/**
	 * Shared HUD sprite and its hit areas, built from frame 0 around the screen centre. The
	 * handlers read area 3 as help, 4 as menu, 5 as pause, 6 as speed-up, 7 to 9 as the three gem
	 * buttons, 10 as the stone tower button and 26 as sell.
	 */
	public static Playerr playui;
	public static CollisionArea[] playuiArea;
	public static Playerr[] animPlayui;
	public static final int MODE_NORMAL = 0;
	public static final int MODE_UNLIMIT = 1;
	public int gameState = NORMAL;
	/**
	 * Counts of the three gem kinds the player can socket; the HUD button index minus 7 selects
	 * the entry, and Stone_Tower.addStone receives that index plus 1.
	 */
	public int[] stoneSum = new int[3];
	/**
	 * Building currency, shared statically. drawControls shows it as "x" plus the hundreds and a
	 * row of slots for the tens digit, so 345 shows "x3" and four slots.
	 */
	public static int whiteStoneNum;
	/**
	 * Live objects shared with other classes: bullets and animations, ground pickups, pickups
	 * flying to the HUD, particle systems and effects. clear() and setLevel() empty these lists,
	 * and the step methods drop dead entries from them.
	 */
	public static Vector<BaseBullet> anims = new Vector<BaseBullet>();
	public static Vector<Pickable> pickable = new Vector<Pickable>();
	public static Vector<PickableHUD> pickableHUD = new Vector<PickableHUD>();
	public static Vector<CatParticleSystem> particles = new Vector<CatParticleSystem>();
	public static Vector<Effect> effects = new Vector<Effect>();

	/**
	 * Ticks per logic() call while sped up, indexed by speedUpRate; with rate 0 each frame runs
	 * stepNormal three times.
	 */
	public static int[] speedUp = { 3 };
	/**
	 * Pixel radius of the range ring artwork. The ring is scaled by sight / ImageR, so a sight of
	 * 163 draws it at 0.4 of its size.
	 */
	float ImageR = 407.5f;

	public Playerr fw;
	public Playerr fanwei;
	public Playerr chengjiu;
	public CollisionArea[] chengjiuArea;

	public Playerr hp;
	public int kills;

	/**
	 * Registers this object as the static instance and takes the cover screen from the game,
	 * because later state changes call into it.
	 */
	public EpicDefenseMapManager(EpicDefenseGame game) {
		super(game);
		this.game = game;
		cover = game.cover;
		instance = this;
	}

	/**
	 * Supplies the level-specific map type that MapManager draws and queries.
	 */
	protected void initMap() {
		map = new EpicDefenseMap(this);
	}

	/**
	 * resetDatas calls handler.firstRequest(), and setLevel is what creates that handler.
	 * loadFinish is cleared so logic, painting and input stay idle until loadResource has run
	 * through every asset.
	 */
	public void init() {
		super.init();
		EpicDefenseMain.instance.handler.setEnableAdRequest(false);
		resetDatas();
		loadFinish = false;
		loadResource();
		showControls = true;
	}

	/**
	 * Loads at most one asset per call, always the first one still null in this chain. loadFinish
	 * is set only on a call that finds all of them present, so fourteen loading calls are followed
	 * by one more that finishes. clear() nulls only some of these fields, so after it only those
	 * are loaded again.
	 */
	public void loadResource() {
		if (!loadFinish) {
			if (arrowGo == null) {
				arrowGo = new Playerr(Sys.spriteRoot + "ArrowGo", true, true);
			} else if (range == null) {
				range = Tool.getImage(Sys.addPngRoot + "range");
				range.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			} else if (playui == null) {
				playui = new Playerr(Sys.spriteRoot + "UIcontrol", true, true);
				playui.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				// Areas are built relative to the half screen size, so HUD hit tests use plain
				// screen coordinates.
				playuiArea = playui.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				animPlayui = new Playerr[3];
				for (int i = 0; i < animPlayui.length; i++) {
					animPlayui[i] = new Playerr(Sys.spriteRoot + "UIcontrol", true, true);
				}
			} else if (fw == null) {
				fw = new Playerr(Sys.spriteRoot + "FW", true, true);
			} else if (fanwei == null) {
				fanwei = new Playerr(Sys.spriteRoot + "UIbuild", true, true);
				fanwei.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			} else if (chengjiu == null) {
				chengjiu = new Playerr(Sys.spriteRoot + "UIchengjiu", true, true);
				chengjiu.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				chengjiuArea = chengjiu.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			} else if (pause == null) {
				pause = new Playerr(finishURL(), true, true);
				// Frame 12 of this sheet supplies the pause menu button areas, indices 0 to 3,
				// that drawMidMenuHUD and the MIDMENU release branch use.
				pauseArea = pause.getFrame(12).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			} else if (help2 == null) {
				help2 = new Playerr(shengjiURL(), true, true);
				help2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				help2Area = help2.getFrame(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				aniHelp2 = new Playerr[2];
				for (int i = 0; i < aniHelp2.length; i++) {
					aniHelp2[i] = new Playerr(shengjiURL(), true, true);
				}
			} else if (winOrlose == null) {
				winOrlose = new Playerr(finishURL(), true, true);
				winOrlose.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				winArea = winOrlose.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
				loseArea = winOrlose.getFrame(1).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			} else if (tutorial2 == null) {
				tutorial2 = new Playerr(Sys.spriteRoot + "UItut", true, true);
				tutorial2Area = tutorial2.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
			} else if (towers == null) {
				// One preview tower per index 0 to 10. drawNormal uses them only to draw the tower
				// being dragged and to read its sight; placed towers are fresh instances from
				// getTower.
				towers = new BaseTurret[11];
				for (int i = 0; i < towers.length; i++) {
					towers[i] = getTower(i);
				}
			} else if (enemies == null) {
				enemies = new Playerr[11];
				for (int i = 0; i < enemies.length; i++) {
					// Sprite names are padded to two digits, so index 3 loads "E03" and index 10
					// loads "E10".
					enemies[i] = new Playerr(Sys.spriteRoot + "E" + (i < 10 ? "0" : "") + i, true, true);
				}
			} else if (stone == null) {
				stone = new Playerr(Sys.spriteRoot + "UIpickable", true, true);
			} else if (hp == null) {
				hp = new Playerr(Sys.spriteRoot + "HP");
			} else {
				loadFinish = true;
			}
		}
	}

	/**
	 * Sys.lan 1 and 2 choose the two localised sheets; any other value falls back to the "_en"
	 * sheet. finishURL below follows the same rule.
	 */
	public String shengjiURL() {
		return Sys.lan == 1 ? (Sys.spriteRoot + "UIshengji_cn") : Sys.lan == 2 ? (Sys.spriteRoot + "UIshengji_tw") : (Sys.spriteRoot + "UIshengji_en");
	}

	public String finishURL() {
		return Sys.lan == 1 ? (Sys.spriteRoot + "UIfinish_cn") : Sys.lan == 2 ? (Sys.spriteRoot + "UIfinish_tw") : (Sys.spriteRoot + "UIfinish_en");
	}

	/**
	 * Resets per-attempt state and the camera for a new or restarted level; handler and map must
	 * already be set up for the level.
	 */
	private void resetDatas() {
		System.out.println("resetDatas");
		setTutorialStep(0);
		isReadyFirstBossTeach = true;
		gameTime = 0;
		this.isDrag = false;

		((UMGameHandler) EpicDefenseMain.instance.handler).startLevel(level + "");
		isFinishing = false;
		// Owning any level of the auto-pick shop item makes dropped gems fly to the HUD by
		// themselves (see dropDiamond).
		if (EpicDefenseCover.instance.shopItemLevel[AUTO_PICK] > 0)
			Statics.autoPick = true;
		else
			Statics.autoPick = false;

		// Reports a level failure code derived from isFirstDead: level 7 reports 700 for state 1,
		// 710 for state 2 and 711 for state 3. State 3 then moves to 4 and is saved, so the case 3
		// report happens only once.
		switch (EpicDefenseCover.instance.isFirstDead) {
		case 1:
			EpicDefenseMain.instance.handler.notifyEvents("do_faillv", "level_fail", level * 100);
			break;
		case 2:
			EpicDefenseMain.instance.handler.notifyEvents("do_faillv", "level_fail", level * 100 + 10);
			break;
		case 3:
			EpicDefenseMain.instance.handler.notifyEvents("do_faillv", "level_fail", level * 100 + 10 + 1);
			EpicDefenseCover.instance.isFirstDead = 4;
			EpicDefenseCover.instance.saveShopRMS();
			break;
		}

		// Level 0 opens in the tutorial with pinch zoom off, so a drag cannot zoom the map while
		// the first tower is placed.
		if (level == 0) {
			setState(TEACH);
			StageApplicationAdapter.instance.setEnablePinchZoom(false);
		} else {
			setState(NORMAL);
		}

		// Per-level record of which tower kinds were built; build() unlocks achievement 14 once
		// every entry is true.
		for (int i = 0; i < towerBuild.length; i++) {
			towerBuild[i] = false;
		}

		scoreToAdd = 0;
		menuIn = false;
		menuOffsetIndex = 0;
		handler.firstRequest();
		// Viewport and camera limits span the whole map. Zoom starts fully out at minPinchZoom and
		// may range up to 1.0 in steps of 0.05.
		map.setViewport(0, 0, map.mapRealWidth, map.mapRealHeight);
		map.setForceMinRect(true);
		StageApplicationAdapter.instance.setLimitRect(0, 0, map.mapRealWidth, map.mapRealHeight);
		StageApplicationAdapter.instance.targetPinchZoom = StageApplicationAdapter.instance.minPinchZoom;
		StageApplicationAdapter.instance.setPinchZoomSettings(StageApplicationAdapter.instance.minPinchZoom, 1.0f, 0.05f);
		StageApplicationAdapter.instance.setCameraPos(Global.scrWidth / 2, 0);
	}

	/**
	 * Frees level sprites and all pooled bullet objects. Only some fields are nulled, so
	 * loadResource later reloads just those and keeps the HUD sheets that are left alone.
	 */
	public void clear() {
		super.clear();
		arrowGo.clear();
		range.recycle();
		fw.clear();
		pause.clear();
		for (int i = 0; i < towers.length; i++) {
			towers[i].clear();
		}
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].clear();
		}
		stone.clear();
		hp.clear();
		arrowGo = null;
		range = null;
		fw = null;
		pause = null;
		towers = null;
		enemies = null;
		stone = null;
		hp = null;

		for (int i = 0; i < anims.size(); i++) {
			BaseBullet bullet = anims.elementAt(i);
			bullet.clear();
		}
		anims.clear();

		// Every pickable runs execute() before any of them is cleared, so none is cleared before
		// all have executed.
		for (int i = 0; i < pickable.size(); i++) {
			pickable.get(i).execute();
		}
		for (int i = 0; i < pickable.size(); i++) {
			BaseBullet bullet = pickable.elementAt(i);
			bullet.clear();
		}
		pickable.clear();
		
		pickableHUD.clear();
		particles.clear();
		
		StoneBullet.releasePool();
		Animation.releasePool();
		LightningLink.releasePool();
		IceBullet.releasePool();
		Arch.releasePool();
		HolyLight.releasePool();
		IceBullet.releasePool();
		LightningBall.releasePool();
		LightningLink.releasePool();
		WaterBullet.releasePool();
		Pickable.releasePool();
		PickableHUD.releasePool();
		handler.clear();
	}

	public int level;
	public int mode;

	public int diff;

	public int life;
	/**
	 * Resets counters, starting life and gem stock for a level and creates a new EnemyHandler, so
	 * a restart gets fresh waves. The shared object lists are emptied here too.
	 */
	public void setLevel(int level, int mode, int diff) {
		this.level = level;
		EpicDefenseCover.instance.curMission = level;
		this.mode = mode;
		this.diff = diff;

		playBG(EpicDefenseCover.BgMusicIndex);

		finished = false;
		score = 0;
		kills = 0;
		coin = 0;
		// The shop lookup sits in a try block: if the shop arrays are unavailable or too short the
		// bonus stays 0, and the level still starts.
		int LifeAdd = 0;
		try {
			LifeAdd = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.LIFE_ADD];
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starting life is the shop bonus plus 10 plus 3 per gift package; bonus 2 and one package
		// give 2 + 10 + 3 = 15. startLife keeps the value for the star rating and the full-life
		// achievement.
		startLife = life = LifeAdd + 10 + EpicDefenseCover.giftPackageIndex * 3;

		buildTowers = 0;
		whiteStoneNum = Level.datas[level].money;
		int stoneAdd = 0;
		try {
			stoneAdd = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.STONE_ADD];
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each gem kind starts at 5 in the tutorial level and 3 elsewhere, plus 3 per gift package
		// and the shop stone bonus; level 4 with no package and bonus 1 gives 4 of each.
		if (level == 0) {
			for (int i = 0; i < stoneSum.length; i++) {
				stoneSum[i] = 5;
				stoneSum[i] += EpicDefenseCover.giftPackageIndex * 3 + stoneAdd;
			}
		} else {
			for (int i = 0; i < stoneSum.length; i++) {
				stoneSum[i] = 3;
				stoneSum[i] += EpicDefenseCover.giftPackageIndex * 3 + stoneAdd;
			}
		}

		isSpeedUp = false;
		isPaused = false;

		handler = new EnemyHandler(this, level, mode);
		anims.clear();
		pickable.clear();
		particles.clear();
		effects.clear();
	}

	/**
	 * The single hero is an invisible Watcher that never appears on screen; stepNormal drives it
	 * through Global.walkHero.
	 */
	protected void initHero() {
		heroes = new Role[heroSum];

		heroes[0] = new Watcher(0, null, entity, map);
		heroes[0].setMoveStyle(0);
		heroes[0].setVisible(false);
		heroes[0].id = 0;
		Global.walkHero = heroes[0];
	}

	public boolean isSpeedUp;
	public int speedUpRate;
	public boolean isPaused;
	public boolean isWin;
	public int startLife;
	public int buildTowers;

	public boolean isFinishing;
	private boolean finished;
	private float finishStep;
	public boolean fromFinish;
	int gameTime;

	boolean isDrag;
	boolean isPlayBurnSound;
	private boolean loadFinish;

	/**
	 * Does nothing until every asset is loaded. In NORMAL it advances the world unless paused, and
	 * in TEACH only bullets and particles move, so enemies stand still while a tutorial panel is
	 * shown.
	 */
	public void logic() {
		if (!loadFinish)
			return;
		switch (gameState) {
		case NORMAL:
			// Pickups are stepped once per frame even when paused or sped up, so collection keeps
			// working and never speeds up.
			stepPick();
			if (!isPaused) {
				if (isSpeedUp) {
					for (int i = 0; i < speedUp[speedUpRate]; i++) {
						stepNormal();
					}
				} else
					stepNormal();

				// Only in mission 0, and only until it has fired once, the first boss whose x
				// reaches 100 switches to tutorial step 5. When that condition does not hold, the
				// else branch ends the scan at the first role.
				for (Role r = map.roleList.start; r != null; r = r.next) {
					if (isReadyFirstBossTeach && EpicDefenseCover.instance.curMission == 0) {
						if (r instanceof BaseEnemy) {
							BaseEnemy e = (BaseEnemy) r;
							if (e.isBoss() && e.x >= 100) {
								setTutorialStep(5);
								setState(TEACH);
								isReadyFirstBossTeach = false;
							}
						}
					} else {
						break;
					}
				}
				playBurnSound();
			}
			break;
		case TEACH:
			stepBullets();
			break;
		}
	}

	private boolean isReadyFirstBossTeach;

	/**
	 * Keeps looping music channel 5 while any living enemy has BurnTime below 90. isPlayBurnSound
	 * stops the loop restarting every frame, and the loop stops as soon as no enemy qualifies.
	 */
	private void playBurnSound() {
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseEnemy) {
				BaseEnemy e = (BaseEnemy) r;
				if (e.BurnTime < 90 && e.hp > 0) {
					if (!isPlayBurnSound) {
						MusicPlayer.play(5, 0.75f, true);
						isPlayBurnSound = true;
					}
					return;
				}
			}
		}
		isPlayBurnSound = false;
		MusicPlayer.stop(5);
	}

	/**
	 * One simulation tick: the tick counter, role movement, map events, the enemy handler, bullets
	 * and effects, in that order.
	 */
	private void stepNormal() {
		gameTime++;
		roleMove();
		// Map events are checked only when no script is running and only while the main hero
		// stands; the scan stops at the first event that fires.
		if (Global.noneActiveScript) {
			for (int i = 0; i < map.evtList.size(); i++) {
				Event evt = (Event) map.evtList.elementAt(i);
				if (getMainHero().isStand()) {
					boolean happen = evt.checkEvent(this);
					if (happen)
						break;
				}
			}
			Role hero = Global.walkHero;
			if (hero.notifyChangedTile) {
				map.checkJump(hero.x, hero.y);
			}
			// The hero's own logic runs only when it is idle: not locked, not moving and not
			// following a path.
			if (!hero.isLocked() && hero.moveX == 0 && hero.moveY == 0 && !hero.inPath()) {
				hero.logic();
			}
		}
		handler.logic();
		stepBullets();
		for (int i = 0; i < effects.size(); i++) {
			Effect efc = effects.get(i);
			efc.run();
		}
	}

	/**
	 * Dead bullets are cleared and removed. The index then steps back, so the element that shifts
	 * into slot i is still processed in the same pass.
	 */
	public void stepBullets() {
		for (int i = 0; i < anims.size(); i++) {
			BaseBullet bullet = anims.elementAt(i);
			if (bullet.dead) {
				bullet.clear();
				anims.removeElement(bullet);
				i--;
			} else {
				bullet.logic();
			}
		}
		for (int i = 0; i < particles.size(); i++) {
			CatParticleSystem e = particles.elementAt(i);
			// Particles advance by a fixed 0.04 s per call rather than by frame time, so a sped-up
			// tick speeds them up as well.
			e.onUpdate(0.04f);
		}
	}

	/**
	 * Picked items leave the list without being cleared here; finished HUD pickups are dropped the
	 * same way. Both loops step back after a removal, so no element is skipped.
	 */
	public void stepPick() {
		for (int i = 0; i < pickable.size(); i++) {
			Pickable pick = pickable.elementAt(i);			
			if (pick.picked) {
				pickable.removeElement(pick);
				i--;
			} else {
				pick.logic();				
			}
		}
		for (int i = 0; i < pickableHUD.size(); i++) {
			PickableHUD pick = pickableHUD.elementAt(i);
			if (pick.dead) {
				pickableHUD.removeElement(pick);
				i--;
			} else {
				pick.logic();
			}
		}
	}

	/**
	 * Every screen listed here draws the world underneath its HUD; any other state draws no world
	 * at all.
	 */
	public void paint(Graphics g, float offx, float offy) {
		switch (gameState) {
		case NORMAL:
		case MIDMENU:
		case SHOW_ACHIEVEMENT:
		case FINISH:
		case TEACH:
		case HELP:
		case SHOP:
		case SHOP2:
		case PACK:
			drawNormal(g, offx, offy);
			break;
		}
	}

	/**
	 * Outlines each turret's hit box: 60 by 60, starting 30 px left of and 40 px above its
	 * position, the same box clickTower tests.
	 */
	private void drawKuang(Graphics g) {
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseTurret) {
				BaseTurret t = ((BaseTurret) r);
				EpicDefenseCover.instance.drawhitArea(g, t.x - 30, t.y - 40, 60, 60);
			}
		}
	}

	/**
	 * Refund is half the build price with integer division, so 75 returns 37.
	 */
	private int getSellMoney(BaseTurret t) {
		return t.bean.buildMoney / 2;
	}

	/**
	 * Draw order is map, bullets, the dragged tower with its ring, the gem or sell cursor, then
	 * world-space effects.
	 */
	protected void drawNormal(Graphics g, float offx, float offy) {
		map.paint(g, offx, offy, true);
		drawBullets(g, offx, offy);
		if (selectedTowerIndex != -1) {
			// drapTowerX/Y already sit 120 px above the finger (see pointerDragged); the extra
			// -30, -20 places the body relative to that point.
			towers[selectedTowerIndex].setLocation(drapTowerX - 30, drapTowerY - 20);
			// The ring shows the level-0 sight, because the dragged tower has not been upgraded
			// yet.
			int SightStep = towers[selectedTowerIndex].getMaxSight(0);
			// The blend factor GL_ONE makes the ring additive. Each branch must restore the
			// normal alpha blend afterwards, or later sprites will also draw additively.
			g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);
			// pointerDragged calls setTile without the path test, so pathOk stays true there and
			// the colour follows passType alone: white for buildable type 0, red for other tile
			// types. The yellow branch is used only when a path test has failed.
			if (pathOk) {
				if (passType == 0) {
					g.setColor(1, 1, 1, 0.75f);
					g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);
					// The ring is centred 25 px right and below the tile's corner and turns one
					// step each frame through rotAngle++.
					fanwei.getFrame(0).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, rotAngle++, false,
							SightStep / ImageR, SightStep / ImageR);
					fanwei.getFrame(2).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, 0, false, 1,
							1);
					g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
					g.setColor(1, 1, 1, 1);
				} else {
					g.setColor(1, 0, 0.1f, 0.75f);
					g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);
					fanwei.getFrame(0).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, rotAngle++, false,
							SightStep / ImageR, SightStep / ImageR);
					fanwei.getFrame(1).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, 0, false, 1, 1);
					g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
					g.setColor(1, 1, 1, 1);
				}
			} else {
				g.setColor(1, 1, 0, 0.75f);
				g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);
				fanwei.getFrame(0).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, rotAngle++, false,
						SightStep / ImageR, SightStep / ImageR);
				fanwei.getFrame(2).paintFrame(g, tileX * PMap.tileWH + offx + quanXpianyi, tileY * PMap.tileWH + offy + quanYpianyi, 0, false, 1, 1);
				g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
				g.setColor(1, 1, 1, 1);
			}
			towers[selectedTowerIndex].drawBody(g, offx, offy);
			g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
		// The gem cursor follows lastX/lastY, which pointerDragged has already moved up by
		// StoneYpianyi.
		if (selectedStoneIndex != -1) {
			stone.playAction();
			stone.paint(g, lastX, lastY);
		}
		// The sell icon is drawn translucent while it is over a tower, since TurrentLight has set
		// light.
		if (sellSelected) {
			if (light) {
				g.setColor(1, 1, 1, 0.75f);
			}
			playui.getFrame(13).paintFrame(g, lastX, lastY, false, 2f);
			g.setColor(1, 1, 1, 1);
		}

		drawEffects(g);
	}

	public float rangeAlpha;
	public BaseTurret selectedTower;
	private static final int zoomin = 2, zoomout = 1;
	public int score;
	public int coin;
	/**
	 * Range ring for a tapped tower. rangeAlpha starts at 1 and loses 0.025 per draw, so the ring
	 * fades over 40 frames before selectedTower is dropped.
	 */
	public void draw攻击范围圈(Graphics g, float offx, float offy) {
		if (selectedTower != null) {
			g.setColor(1, 1, 1, rangeAlpha * 0.75f);
			int SightStep = selectedTower.getMaxSight(selectedTower.level);
			g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE);
			fanwei.getFrame(0).paintFrame(g, selectedTower.x + offx, selectedTower.y + offy, rotAngle++, false, SightStep / ImageR, SightStep / ImageR);
			g.setBlendFunction(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
			g.setColor(1, 1, 1, 1);
			rangeAlpha -= 0.025f;
			if (rangeAlpha < 0) {
				selectedTower = null;
			}
		}
	}

	/**
	 * Paints world-space effects and removes each one whose isRemove flag is set after it has been
	 * painted; HUD effects are left to drawEffectsHUD.
	 */
	private void drawEffects(Graphics g) {
		for (int j = 0; j < effects.size(); j++) {
			Effect efc = effects.get(j);
			if (!efc.isHUD) {
				efc.paint(g);
				if (efc.isRemove) {
					effects.removeElementAt(j);
				}
			}
		}
	}

	/**
	 * Ground pickups are always drawn, but particles are hidden on the finish screen, in the pause
	 * menu and while paused.
	 */
	public void drawStoneAndMoney(Graphics g, float offx, float offy) {
		for (int i = 0; i < pickable.size(); i++) {
			BaseBullet bullet = pickable.elementAt(i);
			bullet.paint(g, offx, offy);
		}
		if (gameState == FINISH || gameState == MIDMENU || isPaused) {
			return;
		}
		for (int i = 0; i < particles.size(); i++) {
			CatParticleSystem e = particles.elementAt(i);
			e.paint(g, offx, offy);
		}
	}

	/**
	 * Bullets are hidden on the finish screen, in the pause menu and while paused, but keep their
	 * state.
	 */
	public void drawBullets(Graphics g, float offx, float offy) {
		if (gameState == FINISH || gameState == MIDMENU || isPaused) {
			return;
		}
		for (int i = 0; i < anims.size(); i++) {
			BaseBullet bullet = anims.elementAt(i);
			bullet.paint(g, offx, offy);
		}
	}

	/**
	 * HUD pickups already hold screen coordinates, so they are drawn with no camera offset.
	 */
	public void drawPickableHUD(Graphics g) {
		for (int i = 0; i < pickableHUD.size(); i++) {
			BaseBullet bullet = pickableHUD.elementAt(i);
			bullet.paint(g, 0, 0);
		}
	}

	private float camX, camY;
	private boolean cancelTower;
	private int selectedTileX, selectedTileY;

	/**
	 * Map-space press. While a drag is active, a second finger (pointer 1) is ignored so it cannot
	 * disturb the drag. The camera position is stored in camX/camY, and selectedTileX/Y are kept
	 * so clickTower can tell a tap from a drag.
	 */
	public void pointerPressed(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}

		camX = StageApplicationAdapter.instance.camera.position.x;
		camY = StageApplicationAdapter.instance.camera.position.y;
		this.tileX = -10;
		this.tileY = -10;
		if (gameState == NORMAL || gameState == TEACH) {
			if (isFinishing) {
				return;
			}

			int tileX = (int) x / PMap.tileWH;
			// The +30 shift makes the tile lookup use a point 30 px below the touch.
			int tileY = (int) (y + 30) / PMap.tileWH;

			selectedTileX = (int) x / PMap.tileWH;
			selectedTileY = (int) y / PMap.tileWH;

			// With no tower being dragged, a press tries to collect pickups under the finger.
			if (selectedTowerIndex == -1) {
				checkPickable(x, y);
			} else {
				if (selectedStoneIndex != -1) {

					for (Role r = map.roleList.start; r != null; r = r.next) {
						if (r instanceof Stone_Tower) {
							Stone_Tower t = (Stone_Tower) r;
							t.light = false;
							light = false;
						}
					}

					// Lights the Stone_Tower on the touched tile after every other one has been
					// unlit, so at most one stays highlighted.
					Role rr = map.getRole(tileX, tileY);
					if (rr instanceof Stone_Tower) {
						Stone_Tower t = (Stone_Tower) rr;
						t.light = true;
						light = true;
					}
					return;
				}
			}
		}
	}

	/**
	 * Offers the touch to every pickup; each one decides whether it was hit and flies toward the
	 * HUD point.
	 */
	private void checkPickable(float x, float y) {
		for (int i = 0; i < pickable.size(); i++) {
			Pickable pick = pickable.get(i);
			pick.pick(x, y, Global.HUDcurrX, Global.HUDcurrY);
		}
	}

	/**
	 * Collects every pickup with animation 0 by picking it at its own position, so the hit test
	 * always passes.
	 */
	public static void pickGold() {
		for (int i = 0; i < pickable.size(); i++) {
			Pickable pick = pickable.get(i);
			if (pick.aniNo == 0) {
				pick.pick(pick.x, pick.y, Global.HUDcurrX, Global.HUDcurrY);
			}
		}
	}

	/**
	 * Returns the turret closest to the point within 100 px, or null. The first turret found
	 * becomes the candidate at any distance, later ones replace it only when nearer and within
	 * 100, and a final check drops a candidate beyond 100. A lone turret 150 px away gives null;
	 * turrets at 150 and 80 give the one at 80.
	 */
	private BaseTurret nearestTurret(float x, float y) {
		BaseTurret nearestrole = null;
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseTurret) {
				BaseTurret t = (BaseTurret) r;
				if (nearestrole == null) {
					nearestrole = t;
				} else {
					if (GameMath.GetDistance(x, y, t.x, t.y) <= 100) {
						if (GameMath.GetDistance(x, y, t.x, t.y) < GameMath.GetDistance(x, y, nearestrole.x, nearestrole.y)) {
							nearestrole = t;
						}
					}
				}
			}
		}
		if (nearestrole != null && GameMath.GetDistance(x, y, nearestrole.x, nearestrole.y) > 100) {
			nearestrole = null;
		}
		return nearestrole;
	}

	/**
	 * Same search limited to Stone_Tower; the gem drop in pointerReleased uses it to find the
	 * socket target.
	 */
	private Stone_Tower nearestStoneTurret(float x, float y) {
		Stone_Tower nearestrole = null;
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof Stone_Tower) {
				Stone_Tower t = (Stone_Tower) r;
				if (nearestrole == null) {
					nearestrole = t;
				} else {
					if (GameMath.GetDistance(x, y, t.x, t.y) <= 100) {
						if (GameMath.GetDistance(x, y, t.x, t.y) < GameMath.GetDistance(x, y, nearestrole.x, nearestrole.y)) {
							nearestrole = t;
						}
					}
				}
			}
		}
		if (nearestrole != null && GameMath.GetDistance(x, y, nearestrole.x, nearestrole.y) > 100) {
			nearestrole = null;
		}
		return nearestrole;
	}

	/**
	 * Map-space drag. A dragged tower tracks the tile 120 px above the finger so the finger does
	 * not hide it; a dragged gem or the sell icon lights the tower it would affect.
	 */
	public void pointerDragged(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}
		if (gameState == NORMAL || gameState == TEACH) {
			if (isFinishing) {
				return;
			}
			lastX = (x);
			lastY = (y);
			drapTowerX = x;
			drapTowerY = y - 120;
			if (selectedTowerIndex != -1) {
				setTile((int) x / PMap.tileWH, (int) (y - 120) / PMap.tileWH, false);
				isDrag = true;
			} else {
				checkPickable(x, y);
				// A gem highlights the nearest Stone_Tower to the point 90 px above the finger (y
				// + 30 - 120), the same point pointerReleased uses, so the lit tower is the one
				// that gets the gem. Finger y 400 searches at y 310.
				if (selectedStoneIndex != -1) {
					isDrag = true;
					lastY -= StoneYpianyi;
					for (Role r = map.roleList.start; r != null; r = r.next) {
						if (r instanceof Stone_Tower) {
							TurrentLight(r, false);
						}
					}
					int tileX = (int) x / PMap.tileWH;
					int tileY = (int) (y + 30 - StoneYpianyi) / PMap.tileWH;
					TurrentLight(nearestStoneTurret(x, y + 30 - StoneYpianyi), true);
					return;
				}
				// The sell cursor lights whatever turret stands on the tile under that same
				// shifted point; TurrentLight skips other roles.
				if (sellSelected) {
					isDrag = true;
					lastY -= StoneYpianyi;
					for (Role r = map.roleList.start; r != null; r = r.next) {
						TurrentLight(r, false);
					}
					int tileX = (int) x / PMap.tileWH;
					int tileY = (int) (y + 30 - StoneYpianyi) / PMap.tileWH;
					Role rr = map.getRole(tileX, tileY);
					TurrentLight(rr, true);

					return;
				}
			}
		}
	}

	/**
	 * Sets the tower's highlight and the manager-wide light flag together; null and non-turret
	 * roles are ignored.
	 */
	private void TurrentLight(Role rr, boolean LightGKM) {
		if (rr != null)
			if (rr instanceof BaseTurret) {
				BaseTurret t = (BaseTurret) rr;
				t.light = LightGKM;
				light = LightGKM;
			}
	}

	/**
	 * Map-space release; it finishes whatever the HUD press started. A socketed gem, a placed
	 * tower and a sell are mutually exclusive, and every Stone_Tower highlight and the sell mode
	 * are cleared at the end.
	 */
	public void pointerReleased(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}
		// -1000 moves the tower preview off-screen until the next drag.
		drapTowerX = -1000;
		drapTowerY = -1000;
		((EpicDefenseMap) map).setLightLine(-1,  -1, 0);
		if (Math.abs(camX - camX) > PMap.tileWH) {

		} else {

		}
		if (Math.abs(camY - camY) > PMap.tileWH) {

		} else {

		}
		// blockMapHandle is set when a help, menu, pause or speed button was released on the HUD,
		// so that touch does not also act on the map.
		if (blockMapHandle) {
			return;
		}

		if (gameState == NORMAL || gameState == TEACH) {
			if (isFinishing) {
				return;
			}
			clickTower(x, y);
			// The gem goes into the nearest Stone_Tower within 100 px of the shifted point; if
			// none is near, the gem is not spent and the selection is dropped.
			if (selectedStoneIndex != -1) {
				int tileX = (int) x / PMap.tileWH;
				int tileY = (int) (y + 30 - StoneYpianyi) / PMap.tileWH;
				Stone_Tower st = nearestStoneTurret(x, y + 30 - StoneYpianyi);
				if (st != null) {
					st.addStone(selectedStoneIndex + 1);
					stoneSum[selectedStoneIndex]--;

					// 强化教学
					if (gameState == TEACH) {
						// Tutorial: with fewer than three gems socketed and step at most 2 the
						// step stays on 2; reaching three or more on step 2 advances to step 3.
						if (st.getStoneSum() < 3 && tutorialStep <= 2) {
							setTutorialStep(2);
						} else if (tutorialStep == 2 && st.getStoneSum() >= 3) {
							setTutorialStep(3);
						}
					}
				}
				selectedStoneIndex = -1;
				lastY = -100;
				lastX = -100;
				if (isDrag) {
					isDrag = false;
				}
			} else if (selectedTowerIndex != -1) {
				// A tower is placed only on pass type 0, at the last tile setTile recorded, and
				// costs its build price. cancelTower is cleared by HUD drags.
				if (map.isPassType(this.tileX, this.tileY, 0) && !cancelTower) {
					addTower(selectedTowerIndex, this.tileX, this.tileY, true, false);
					
					// 塔防教学
					if (gameState == TEACH && tutorialStep == 0) {
						setTutorialStep(1);
					}
				}
				selectedTowerIndex = -1;
				if (isDrag) {
					isDrag = false;
				}
			} else {
				if (sellSelected) {

					int tileX = (int) x / PMap.tileWH;
					int tileY = (int) (y + 30 - StoneYpianyi) / PMap.tileWH;
					Role rr = map.getRole(tileX, tileY);
					if (rr instanceof BaseTurret) {
						BaseTurret t = (BaseTurret) rr;
						// Frees the tiles a sold tower covered: one tile for area 1, a 2 by 2
						// block right and down from its tile for area 2.
						if (t.bean.area == 1) {
							map.pass[(int) t.y / PMap.tileWH][(int) t.x / PMap.tileWH] = 0;
						} else if (t.bean.area == 2) {
							map.pass[(int) t.y / PMap.tileWH][(int) t.x / PMap.tileWH] = 0;
							map.pass[(int) t.y / PMap.tileWH + 1][(int) t.x / PMap.tileWH] = 0;
							map.pass[(int) t.y / PMap.tileWH][(int) t.x / PMap.tileWH + 1] = 0;
							map.pass[(int) t.y / PMap.tileWH + 1][(int) t.x / PMap.tileWH + 1] = 0;
						}
						map.roleList.remove(t);
						
						Effect e1 = new Effect(Effect.EFFECT_拆塔冒烟, t.x, t.y - 25);
						effects.addElement(e1);

						// The refund (pickable type 4) flies to the HUD at once; dropDiamond then
						// scatters the socketed gems near the finger.
						Pickable pick = Pickable.newObject(Sys.spriteRoot + "Pickable", 4, x, y, getSellMoney(t));
						Vector2 hud = StageApplicationAdapter.instance.convertPt2HUD(x, y);
						pick.autoPick(hud.x, hud.y);
						pickable.add(pick);
						dropDiamond(x, y, t);
						
						if (Global.enableSound) {
							SoundPlayer.play(Sys.soundRoot + "sell.ogg");
						}						
						// In the tutorial, selling on step 3 moves on to step 4.
						if (tutorialStep == 3) {
							setTutorialStep(4);
						}
					}

					if (isDrag) {
						isDrag = false;
					}
				}
			}
			StageApplicationAdapter.instance.setEnablePinchZoom(true);
		}
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof Stone_Tower) {
				TurrentLight(r, false);
			}
		}
		sellSelected = false;
	}

	/**
	 * Marks a turret for the range ring only when the release lands on the tile that was pressed,
	 * so drags never select. A 10 by 10 box around the point is tested against each turret's 60 by
	 * 60 box, and the first hit wins.
	 */
	private void clickTower(float x, float y) {
		int tileX = (int) x / PMap.tileWH;
		int tileY = (int) y / PMap.tileWH;
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseTurret) {
				if (tileX == selectedTileX && tileY == selectedTileY) {
					BaseTurret t = (BaseTurret) r;
					if (r instanceof BaseTurret) {
						if (GameMath.hit2(x - 5, y - 5, 10, 10, r.x - 30, r.y - 40, 60, 60)) {
							rangeAlpha = 1;
							selectedTower = (BaseTurret) r;
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Returns gems for a sold tower by type. Types 1001 to 1003 give two gems of kind 1, 1004 to
	 * 1006 two of kind 2, 1007 to 1009 two of kind 3, and 1010 two gems of different random kinds;
	 * other types give none. Each gem lands within 10 px of the point and flies to the HUD when
	 * auto-pick is on.
	 */
	private void dropDiamond(float x, float y, BaseTurret t) {
		int DiamondNum = 0;
		switch (t.type) {
		case 1001:
		case 1002:
		case 1003:
			DiamondNum = 1;
			break;
		case 1004:
		case 1005:
		case 1006:
			DiamondNum = 2;
			break;
		case 1007:
		case 1008:
		case 1009:
			DiamondNum = 3;
			break;
		case 1010:
			int type1 = GameRandom.result(1, 4);
			Pickable pick2 = Pickable.newObject(Sys.spriteRoot + "Pickable", type1, (Tool.getRandomIn(-10, 10) + x), (Tool.getRandomIn(-10, 10) + y), 1);
			Vector2 hud = StageApplicationAdapter.instance.convertPt2HUD(x, y);
			if (Statics.autoPick)	pick2.autoPick(hud.x, hud.y);
			pickable.add(pick2);

			// 第二颗宝石与第一颗种类不同
			int type2 = GameRandom.result(1, 4);
			// Redraws until the second kind differs from the first.
			while (type2 == type1) {
				type2 = GameRandom.result(1, 4);
			}
			pick2 = Pickable.newObject(Sys.spriteRoot + "Pickable", type2, (Tool.getRandomIn(-10, 10) + x), (Tool.getRandomIn(-10, 10) + y), 1);
			if (Statics.autoPick)
				pick2.autoPick(hud.x, hud.y);
			pickable.add(pick2);
			break;
		}
		if (DiamondNum == 1 || DiamondNum == 2 || DiamondNum == 3) {
			Pickable pick2 = Pickable.newObject(Sys.spriteRoot + "Pickable", DiamondNum, (Tool.getRandomIn(-10, 10) + x), (Tool.getRandomIn(-10, 10) + y), 1);
			Vector2 hud = StageApplicationAdapter.instance.convertPt2HUD(x, y);
			if (Statics.autoPick)	pick2.autoPick(hud.x, hud.y);
			pickable.add(pick2);

			pick2 = Pickable.newObject(Sys.spriteRoot + "Pickable", DiamondNum, (Tool.getRandomIn(-10, 10) + x), (Tool.getRandomIn(-10, 10) + y), 1);
			if (Statics.autoPick)	pick2.autoPick(hud.x, hud.y);
			pickable.add(pick2);
		}
	}

	/**
	 * Frees only the tower's own tile and removes it from the map; no refund or gems are paid
	 * here.
	 */
	public void sellTower(BaseTurret tower, boolean getMoney) {
		map.pass[(int) tower.y / PMap.tileWH][(int) tower.x / PMap.tileWH] = 0;
		map.roleList.remove(tower);
	}

	/**
	 * Acts only when the tile changes. With upDatePass the tile is marked as a tower (1) just for
	 * handler.testPath, then the old value is restored, and pathOk is true only if a path still
	 * exists. passType is refreshed for the drawing colour.
	 */
	private void setTile(int x, int y, boolean upDatePass) {
		if (tileX != x || tileY != y) {
			tileX = x;
			tileY = y;

			pathOk = true;
			if (upDatePass) {
				pathOk = false;
				byte lastType = map.pass[y][x];
				map.pass[y][x] = 1;// 设置成塔
				if (handler.testPath(x, y, false)) {
					pathOk = true;
				}
				map.pass[y][x] = lastType;
			}
			passType = map.getPassType(x, y);
		}
	}

	/**
	 * Builds a new tower of the given index and plays the build sound whatever the placement
	 * result.
	 */
	public void addTower(int selectedTowerIndex, int tx, int ty, boolean useMoney, boolean calPath) {
		BaseTurret tower = getTower(selectedTowerIndex);
		addTower(tower, tx, ty, useMoney, calPath);

		if (Global.enableSound) {
			SoundPlayer.play(Sys.soundRoot + "buildTower.ogg");
		}
	}

	/**
	 * Negative tiles are ignored. With calPath the tile is blocked for a path test and reset to 0
	 * afterwards, and the tower is placed only if the test passes. A placed tower marks its tile,
	 * sits at the tile's top-left pixel, costs TurretDef buildMoney when useMoney is set, and
	 * raises buildTowers.
	 */
	public void addTower(BaseTurret tower, int tx, int ty, boolean useMoney, boolean calPath) {
		if (tx >= 0 && ty >= 0) {
			boolean ok = !calPath;
			if (calPath) {

				map.pass[ty][tx] = 1;// 设置成塔
				if (handler.testPath(tx, ty, true)) {
					ok = true;
				}
				map.pass[ty][tx] = 0;
			}
			if (ok) {
				map.pass[ty][tx] = 1;
				tower.setLocation(PMap.tileWH * tx, PMap.tileWH * ty);
				if (useMoney) {
					whiteStoneNum -= TurretDef.datas[tower.towerId].buildMoney;
				}
				map.addRole(tower);
				buildTowers++;
			}
		}
	}

	/**
	 * Screen-space drawing for the current state. Global.AllTime rises once per HUD frame, and the
	 * pulsing arrows use AllTime / 5 % 2, so they switch scale every 5 frames. The achievement
	 * banner, shop tutorial and confirm dialog are drawn last so they stay on top.
	 */
	public void paintHUD(Graphics g) {
		Global.AllTime++;

		switch (gameState) {
		case TEACH:
			drawTeachHUD(g);
			break;
		case NORMAL:
			drawNormalHUD(g);
			drawPickableHUD(g);

			break;
		case MIDMENU:
			drawNormalHUD(g);
			drawMidMenuHUD(g);
			drawPickableHUD(g);
			break;
		case SHOW_ACHIEVEMENT:
			drawNormalHUD(g);
			drawAchievementHUD(g);
			break;
		case SHOP2:
			drawFinishHUD(g);
			EpicDefenseCover.instance.drawShop2(g);
			break;
		case SHOP:
			drawFinishHUD(g);
			EpicDefenseCover.instance.drawShop(g);
			break;
		case PACK:
			drawFinishHUD(g);
			EpicDefenseCover.instance.drawPacks(g);
			drawEffects(g, true);
			break;
		case FINISH:
			drawFinishHUD(g);
			break;
		case HELP:
			drawNormalHUD(g);
			drawHelp(g);
			break;
		}
		drawGetAchievement(g);// 获得成就时画面效果
		drawshopTeach(g);
		EpicDefenseCover.instance.drawOKorNot(g);

	}

	/**
	 * Debug overlay showing frame rate and render call count.
	 */
	private void drawTest(Graphics g) {
		int fps = Gdx.graphics.getFramesPerSecond();
		EpicDefenseGame.drawString(g, "fps:" + fps, 20, 50, 6, 0xff000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(12));
		EpicDefenseGame.drawString(g, "renderCalls:" + StageApplicationAdapter.renderCallsTime, 20, 70, 6, 0xff000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(12));
	}

	/**
	 * Paints only effects whose isHUD matches the argument and removes none; the PACK screen uses
	 * it for its HUD effects.
	 */
	public void drawEffects(Graphics g, boolean isHUD) {
		for (int i = 0; i < effects.size(); i++) {
			Effect efc = effects.get(i);
			if (efc.isHUD == isHUD) {
				efc.paint(g);
			}
		}
	}

	/**
	 * Starts at 100 so drawGetAchievement stays hidden until getAchieve resets it to 0.
	 */
	public int GetAchievementTime = 100;
	private boolean achieveSelected, shared;

	/**
	 * Achievement banner shown over play. For HUD frames 1 to 80 after getAchieve it slides down
	 * along menuOffset2; from frame 70 it slides back up, and on reaching index 0 it unpauses and
	 * restores achieveBackState. After frame 80 nothing is drawn.
	 */
	private void drawGetAchievement(Graphics g) {
		GetAchievementTime++;
		if (GetAchievementTime <= 80) {
			if (GetAchievementTime >= 70) {
				menuIn = false;
			}
		} else {
			return;
		}
		if (menuIn) {
			if (menuOffsetIndex < menuOffset2.length - 1) {
				menuOffsetIndex++;
				if (menuOffsetIndex >= menuOffset2.length - 1) {
					menuOffsetIndex = menuOffset2.length - 1;
				}
			}
		} else if (!menuIn) {
			if (menuOffsetIndex > 0)
				menuOffsetIndex--;
			if (menuOffsetIndex == 0) {
				isPaused = false;
				setState(achieveBackState);
			}

		}
		if (menuOffsetIndex >= menuOffset2.length - 1) {
			menuOffsetIndex = menuOffset2.length - 1;
		}
		// The banner is centred 255 px above the middle of the screen, plus the slide offset.
		int offy = menuOffset2[menuOffsetIndex];
		chengjiu.getFrame(achieveId + 6).paintFrame(g, Global.halfScrW, Global.halfScrH + offy - 255);
		String achInfo = Lan.achieveInfos0[achieveId];
		// Text wraps at spaces to the panel width less 80 px, one line every 14 px.
		String[] strs = Tool.cutToken(g.getFont(), achInfo, chengjiuArea[2].width - 80, " ");
		for (int j = 0; j < strs.length; j++) {
			EpicDefenseGame.drawString(g, strs[j], 70 + chengjiuArea[2].x, Global.halfScrH + j * 14 + offy - 20 - 255, 20, 0x522304, 0xfceeb6, Global.fontBoldFree.setTrueTypeSize(14));
		}
	}

	/**
	 * Reports only real step changes, and only steps 0 to 4; the boss tip (step 5) is never
	 * reported.
	 */
	private void setTutorialStep(int s) {
		if (tutorialStep != s) {
			tutorialStep = s;
			if (tutorialStep<=4) {
				EpicDefenseMain.instance.handler.notifyEvents("times_tutorial" + tutorialStep, "tutorialID", tutorialStep);
			}
		}
	}

	private int tutorialStep = 0;
	private int tutorialMaxStep = 4;

	/**
	 * Tutorial screen over the normal HUD. Steps 0 to 3 play the panel animation for that step,
	 * step 4 pulses a pointer, and step 5 shows only text.
	 */
	private void drawTeachHUD(Graphics g) {
		drawNormalHUD(g);

		// 塔防教学
		switch (tutorialStep) {
		case 0:// 教程0：放塔
		case 1:// 教程1：金币
		case 2:// 教程2：镶嵌宝石
		case 3:// 教程3：出售塔
			tutorial2.playAction(tutorialStep, -1);
			tutorial2.paint(g);
			// teachZiindex gives the Lan.tut lines for each step; they start 50 px above the panel
			// centre and are 25 px apart.
			for (int i = 0; i < teachZiindex[tutorialStep].length; i++) {
				EpicDefenseGame.drawString(g, Lan.tut[teachZiindex[tutorialStep][i]], tutorial2Area[0].centerX(), tutorial2Area[0].centerY() - 50 + i * 25, 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
			}
			break;
		case 4:// 教程4：升级塔
			tutorial2.getFrame(55).paintFrame(g, 720, 40, false, Global.AllTime / 5 % 2 == 1 ? 1.1f : 1);
			for (int i = 0; i < teachZiindex[tutorialStep].length; i++) {
				EpicDefenseGame.drawString(g, Lan.tut[teachZiindex[tutorialStep][i]], tutorial2Area[0].centerX(), tutorial2Area[0].centerY() - 50 + i * 25, 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
			}
			break;
		case 5:
			for (int i = 0; i < teachZiindex[tutorialStep].length; i++) {
				EpicDefenseGame.drawString(g, Lan.tut[teachZiindex[tutorialStep][i]], tutorial2Area[0].centerX(), tutorial2Area[0].centerY() - 50 + i * 25, 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
			}
			break;
		}
		// The close button grows to 1.1 while pressed (tutorialPressed 1). It is hidden on step 5,
		// which any HUD release closes instead.
		if (tutorialStep!=5) {
			tutorial2.getFrame(54).paintFrame(g, tutorial2Area[1].centerX(), tutorial2Area[1].centerY(), false, tutorialPressed == 1 ? 1.1f : 1);
		}
	}

	/**
	 * Dims the screen and slides the achievement panel along menuOffset; once it has slid back to
	 * index 0 the game unpauses and returns to achieveBackState.
	 */
	private void drawAchievementHUD(Graphics g) {
		g.setColor2D(0x88000000);
		g.fillRect(0, 0, Global.scrWidth, Global.scrHeight);
		if (menuIn) {
			if (menuOffsetIndex < menuOffset.length - 1)
				menuOffsetIndex++;
		} else if (!menuIn) {
			if (menuOffsetIndex > 0)
				menuOffsetIndex--;
			if (menuOffsetIndex == 0) {
				isPaused = false;
				setState(achieveBackState);
			}

		}
		int offy = menuOffset[menuOffsetIndex];
		chengjiu.getFrame(achieveId + 6).paintFrame(g, Global.halfScrW, Global.halfScrH + offy - 100);
		String achInfo = Lan.achieveInfos0[achieveId];
		String[] strs = Tool.cutToken(g.getFont(), achInfo, chengjiuArea[2].width - 80, " ");
		for (int j = 0; j < strs.length; j++) {
			EpicDefenseGame.drawString(g, strs[j], 70 + chengjiuArea[2].x, Global.halfScrH + j * 14 + offy - 20 - 100, 20, 0x522304, 0xfceeb6, Global.fontBoldFree.setTrueTypeSize(14));
		}
	}

	private int curItemNum;
	private boolean secTowTexiao;

	/**
	 * Help panel for tower entry curItemNum (0 to 9). It slides along menuOffset and returns to
	 * NORMAL when it has slid out, and it shows the icon, name, three gem icons, stats and
	 * description.
	 */
	private void drawHelp(Graphics g) {
		g.setColor2D(0x88000000);
		g.fillRect(0, 0, Global.scrWidth, Global.scrHeight);
		if (menuIn) {
			if (menuOffsetIndex < menuOffset.length - 1)
				menuOffsetIndex++;
		} else if (!menuIn) {
			if (menuOffsetIndex > 0)
				menuOffsetIndex--;
			if (menuOffsetIndex == 0) {
				setState(NORMAL);
			}

		}
		int offy = menuOffset[menuOffsetIndex];

		help2.getFrame(1).paintFrame(g, Global.halfScrW, Global.halfScrH + offy);// 整个的框框
		help2.getFrame(prop[curItemNum][3]).paintFrame(g, help2Area[curItemNum].centerX(), help2Area[curItemNum].centerY() + offy);// 大塔的图标
		int ziColor = 0x583606;
		int ziforeColor = 0xF3CA94;

		help2.getFrame(curItemNum + 2).paintFrame(g, help2Area[11].centerX(), help2Area[11].centerY() + offy);// 小塔的圆圈
		// 塔名字的文字
		if (curItemNum != -1) {
			EpicDefenseGame.drawString(g, Lan.shopItemName[curItemNum], help2Area[12].centerX(), offy + help2Area[12].centerY(), 3, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(12));
		}
		if (curItemNum != -1) {
			stone.getFrame(stonesFrameId[curItemNum][0]).paintFrame(g, help2Area[13].centerX(), help2Area[13].centerY() + offy);// 宝石图标
			stone.getFrame(stonesFrameId[curItemNum][1]).paintFrame(g, help2Area[14].centerX(), help2Area[14].centerY() + offy);// 宝石图标
			stone.getFrame(stonesFrameId[curItemNum][2]).paintFrame(g, help2Area[15].centerX(), help2Area[15].centerY() + offy);// 宝石图标
		}
		// 塔属性的文字
		if (curItemNum != -1) {
			int ziSize = 14;
			// 攻击
			if (Sys.lan == 0)
				ziSize = 14;
			else
				ziSize = 9;
			EpicDefenseGame.drawString(g, Lan.power, help2Area[16].x, offy + help2Area[16].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));
			// Attack is the base value of TurretDef entry curItemNum + 1 plus the shop bonus in
			// slot curItemNum * 2 at its bought level. Entry 2 with slot 4 at level 3 adds
			// shopItemData[4][2].
			EpicDefenseGame.drawString(g, ": " + (TurretDef.datas[curItemNum + 1].att + (EpicDefenseCover.instance.shopItemLevel[curItemNum * 2] > 0 ? EpicDefenseCover.instance.shopItemData[curItemNum * 2][EpicDefenseCover.instance.shopItemLevel[curItemNum * 2] - 1] : 0)), 60+help2Area[16].x, offy + help2Area[16].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));
			// 攻速
			EpicDefenseGame.drawString(g, Lan.freq, help2Area[17].x, offy + help2Area[17].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));

			// Attack delay is given in ticks and shown in seconds at 30 ticks per second, so 45
			// reads "1.50s". For entry 0 a bought upgrade in slot 1 replaces the base delay.
			if (curItemNum == 0) {
				if (EpicDefenseCover.instance.shopItemLevel[curItemNum * 2 + 1] > 0) {
					EpicDefenseGame.drawString(g, ": " + Tool.scaleNum(2, (float) (EpicDefenseCover.instance.shopItemData[curItemNum * 2 + 1][EpicDefenseCover.instance.shopItemLevel[curItemNum * 2 + 1] - 1]) / 30f) + "s",
							(40F + (help2Area[17].x + 20)), offy + help2Area[17].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));
				} else {
					EpicDefenseGame.drawString(g, ": " + Tool.scaleNum(2, (float) (TurretDef.datas[curItemNum + 1].delay) / 30f) + "s",
							(40F + (help2Area[17].x + 20)), offy + help2Area[17].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));

				}
			} else {
				EpicDefenseGame.drawString(g, ": " + Tool.scaleNum(2, (float) (TurretDef.datas[curItemNum + 1].delay) / 30f) + "s",
						(40F + (help2Area[17].x + 20)), offy + help2Area[17].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));

			}
			// 范围
			EpicDefenseGame.drawString(g, Lan.rangeStr, help2Area[19].x, offy + help2Area[19].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));
			// Range adds the bonus from slot curItemNum * 2 + 1, except for entries 0 and 9, which
			// never add one here.
			EpicDefenseGame.drawString(g, ": " + (TurretDef.datas[curItemNum + 1].sight + (curItemNum != 0 && curItemNum != 9 && EpicDefenseCover.instance.shopItemLevel[curItemNum * 2 + 1] > 0 ? EpicDefenseCover.instance.shopItemData[curItemNum * 2 + 1][EpicDefenseCover.instance.shopItemLevel[curItemNum * 2 + 1] - 1] : 0)), 60+help2Area[19].x, offy + help2Area[19].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(ziSize));
			// 特殊
			EpicDefenseGame.drawString(g, Lan.TowerSpecial[curItemNum], help2Area[20].x, offy + help2Area[20].centerY(), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(Sys.lan == 0 ? ziSize - 2 : ziSize));
			// 具体描述
			g.setFont(Global.fontBoldFree.setTrueTypeSize(12));
			String[] str = Tool.cutToken(g.getFont(), Lan.towerDescription[curItemNum], help2Area[18].width, " ");
			for (int i = 0; i < str.length; i++) {
				EpicDefenseGame.drawString(g, str[i], help2Area[18].x, offy + help2Area[18].centerY() + ((Sys.lan==0?12:20) * i), 6, ziColor, ziforeColor, Global.fontBoldFree.setTrueTypeSize(12));
			}
		}
		help2.getFrame(pointMenu == 10 ? 23 : 22).paintFrame(g, help2Area[10].centerX(), help2Area[10].centerY() + offy);
		g.flush();
		// Selection animation started by HUDPointerPressed; it stops once the first animation
		// reaches frame 5.
		if (secTowTexiao) {
			aniHelp2[0].playAction(0, 1);
			aniHelp2[1].playAction(1, 1);
			g.setFilter(true);
			aniHelp2[0].paint(g, help2Area[curItemNum].centerX(), help2Area[curItemNum].centerY());
			aniHelp2[1].paint(g, help2Area[11].centerX() + 10, help2Area[11].y - 10);
			g.setFilter(false);
			if (aniHelp2[0].currentFrameID == 5) {
				secTowTexiao = false;
			}
		}
	}

	/**
	 * Finish screen. finishStep grows by 8 per frame, so the win or lose title scales 0, 0.16,
	 * 0.32 up to 0.96, and the buttons and stars appear on the seventh frame once it passes 50.
	 */
	private void drawFinishHUD(Graphics g) {
		winOrlose.getFrame(0).paintFrame(g);
		g.setColor(0, 0, 0, 0.5f);
		g.fillRect(0,0, 800,480);
		g.setColor(1,1,1,1);
		winOrlose.getFrame(0).paintFrame(g);
		if (finishStep < 50) {
			if (isWin) {
				winOrlose.getFrame(2).paintFrame(g, winArea[0].centerX(), winArea[0].centerY(), false, finishStep / 50f);
			} else {
				winOrlose.getFrame(3).paintFrame(g, loseArea[0].centerX(), loseArea[0].centerY(), false, finishStep / 50f);
			}
			finishStep += 8;
		}

		g.setColor(1,1,1,1);
		if (finishStep >= 50) {
			if (isWin) {
				// The rating prompt appears at most once, after winning level index 1; the saved
				// flag stops it repeating.
				if (EpicDefenseCover.instance.isAlreadyRate2 == 0) {
					if (level == 1) {
						EpicDefenseCover.instance.isAlreadyRate2 = 1;
						EpicDefenseCover.instance.saveShopRMS();
						EpicDefenseMain.instance.handler.notifyEvents("times_rateme", "times_rateme", 0);
						PromotionSystem.showRate();
					}
				}

				winOrlose.getFrame(2).paintFrame(g, winArea[0].centerX(), winArea[0].centerY(), false, finishStep / 50f);
				// Star slot i is filled when remaining life is at least startLife times
				// LevelData.starLife2[diff][i].
				for (int i = 0; i < 5; i++) {
					winOrlose.getFrame(5).paintFrame(g, winArea[i + 1].centerX(), winArea[i + 1].centerY());
					if (life >= startLife * LevelData.starLife2[diff][i]) {
						winOrlose.getFrame(4).paintFrame(g, winArea[i + 1].centerX(), winArea[i + 1].centerY());
					}
				}
				winOrlose.getFrame(pointMenu == 6 ? 6 : 7).paintFrame(g, winArea[6].centerX(), winArea[6].centerY());
				winOrlose.getFrame(pointMenu == 7 ? 8 : 9).paintFrame(g, winArea[7].centerX(), winArea[7].centerY());
				winOrlose.getFrame(pointMenu == 8 ? 10 : 11).paintFrame(g, winArea[8].centerX(), winArea[8].centerY());
				winOrlose.getFrame(pointMenu == 9 ? 15 : 16).paintFrame(g, winArea[9].centerX(), winArea[9].centerY());


			} else {
				winOrlose.getFrame(3).paintFrame(g, loseArea[0].centerX(), loseArea[0].centerY(), false, finishStep / 50f);
				winOrlose.getFrame(pointMenu == 6 ? 6 : 7).paintFrame(g, loseArea[6].centerX(), loseArea[6].centerY());
				winOrlose.getFrame(pointMenu == 7 ? 8 : 9).paintFrame(g, loseArea[7].centerX(), loseArea[7].centerY());
				winOrlose.getFrame(pointMenu == 8 ? 15 : 16).paintFrame(g, loseArea[8].centerX(), loseArea[8].centerY());

			}
		}
	}

	/**
	 * Slide tables: index 0 is 500 px off-screen and each frame moves one entry. menuOffset
	 * overshoots to 40 and settles at 0; menuOffset2 stops at 40.
	 */
	private int menuOffset[] = { -500, -450, -400, -350, -300, -250, -200, -150, -100, -50, 0, 20, 40, 20, 0 };
	private int menuOffset2[] = { -500, -450, -400, -350, -300, -250, -200, -150, -100, -50, 0, 20, 40 };

	/**
	 * Returns the first area containing the point, or -1; with overlapping areas the lower index
	 * wins.
	 */
	public static int getPointNum(CollisionArea[] area, float xpos, float ypos) {
		for (int i = 0; i < area.length; i++) {
			if (area[i].inside(xpos, ypos)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Pause menu with four buttons; button 2 also shows the sound state. It returns to NORMAL once
	 * it has slid out.
	 */
	private void drawMidMenuHUD(Graphics g) {
		g.setColor2D(0x88000000);
		g.fillRect(0, 0, Global.scrWidth, Global.scrHeight);
		if (menuIn) {
			if (menuOffsetIndex < menuOffset.length - 1)
				menuOffsetIndex++;
		} else if (!menuIn) {
			if (menuOffsetIndex > 0)
				menuOffsetIndex--;
			if (menuOffsetIndex == 0) {
				setState(NORMAL);
			}
		}

		int ziSize = 32;
		int zipianyiY = 0;
		if (Sys.lan == 0) {
			ziSize = 32;
		} else {
			ziSize = 28;
			zipianyiY = 2;
		}
		for (int i = 0; i <= 3; i++) {
			float xx = pauseArea[i].centerX();
			float yy = pauseArea[i].centerY() + menuOffset[menuOffsetIndex];
			pause.getFrame(pointMenu == i ? 14 : 13).paintFrame(g, xx, yy, 0, false, 1f, 1f);
			if (i == 2) {
				EpicDefenseGame.drawString(g, Lan.menuStr[i] + "  " + (Global.enableSound?Lan.sndStr[0]:Lan.sndStr[1]), xx, yy + zipianyiY, 3, 0x420000, 0xf3e991, Global.fontFree.setTrueTypeSize(ziSize));
			}else{
				EpicDefenseGame.drawString(g, Lan.menuStr[i], xx, yy + zipianyiY, 3, 0x420000, 0xf3e991, Global.fontFree.setTrueTypeSize(ziSize));
			}
		}

	}

	/**
	 * Shows where the next wave will enter. Arrows from the previous call that are not yet cleared
	 * leave the map, and one ArrowGo per wave entry starts at the centre of its spawn tile and
	 * follows that entry's path.
	 */
	public void prepare(Vector<LevelWaveBean> nextEnemiesId) {
		for (int i = 0; i < lastAddArrowGo.size(); i++) {
			if (!lastAddArrowGo.get(i).cleared) {
				map.roleList.remove(lastAddArrowGo.get(i));
			}
		}
		lastAddArrowGo.clear();
		this.nextEnemiesId = nextEnemiesId;
		for (int i = 0; i < showArrows.length; i++) {
			showArrows[i] = 0;
		}
		for (int i = 0; i < nextEnemiesId.size(); i++) {
			LevelWaveBean bean = nextEnemiesId.get(i);
			ArrowGo go = new ArrowGo(entity, map);
			go.setPath(Paths.getPaths(level, bean.path));
			map.addRole(go);
			go.setLocation(Level.datas[level].bornX[bean.path] * PMap.tileWH + PMap.tileWH / 2, Level.datas[level].bornY[bean.path] * PMap.tileWH + PMap.tileWH / 2);
			lastAddArrowGo.add(go);
		}
	}

	/**
	 * Pending score flows into the shown score at a limited rate per frame: 500 while above 1000,
	 * 100 while at least 100, then the rest. 1250 becomes 750, then drops by 100 each frame to 50,
	 * then to 0.
	 */
	private void drawNormalHUD(Graphics g) {
		
		if (scoreToAdd > 1000) {
			scoreToAdd -= 500;
			score += 500;
		} else if (scoreToAdd >= 100) {
			scoreToAdd -= 100;
			score += 100;
		} else if (scoreToAdd > 0) {
			score += scoreToAdd;
			scoreToAdd = 0;
		}

		drawControls(g);
	}

	/**
	 * Buttons slide out by showControlsOffset (0 to 90 px in 15 px steps) when showControls is
	 * false, and slide back when it is true.
	 */
	private void drawControls(Graphics g) {
		if (showControls) {
			if (showControlsStep > 0) {
				showControlsStep--;
			}
		} else if (showControlsStep < showControlsOffset.length - 1) {
			showControlsStep++;
		}

		playui.getFrame(0).paintFrame(g);

		playui.getFrame(isSpeedUp ? 5 : 4).paintFrame(g, playuiArea[6].centerX() + showControlsOffset[showControlsStep], playuiArea[6].centerY());
		playui.getFrame(isPaused ? 3 : 2).paintFrame(g, playuiArea[5].centerX(), playuiArea[5].centerY() + showControlsOffset[showControlsStep]);

		// Stage label from the mission number, five missions per chapter: mission 7 shows "2-3".
		EpicDefenseGame.aniFont4_1.drawString(g, (EpicDefenseCover.instance.curMission / 5 + 1) + "-" + (EpicDefenseCover.instance.curMission % 5 + 1), playuiArea[3].centerX()-60, playuiArea[3].centerY()-showControlsOffset[showControlsStep], 3);

		playui.getFrame(23).paintFrame(g, playuiArea[4].centerX() + showControlsOffset[showControlsStep], playuiArea[4].centerY());
		playui.getFrame(1).paintFrame(g, playuiArea[3].centerX() + showControlsOffset[showControlsStep], playuiArea[3].centerY());

		// While a zoom button is held (zoom is reset on release), the target zoom moves 0.01 per
		// frame and is clamped to minPinchZoom and 1.
		if (zoom == zoomout) {
			StageApplicationAdapter.instance.targetPinchZoom -= 0.01f;
			if (StageApplicationAdapter.instance.targetPinchZoom < StageApplicationAdapter.instance.minPinchZoom) {
				StageApplicationAdapter.instance.targetPinchZoom = StageApplicationAdapter.instance.minPinchZoom;
			}
		} else if (zoom == zoomin) {
			StageApplicationAdapter.instance.targetPinchZoom += 0.01f;
			if (StageApplicationAdapter.instance.targetPinchZoom > 1f) {
				StageApplicationAdapter.instance.targetPinchZoom = 1f;
			}
		}

		EpicDefenseGame.aniFont0.drawString(g, life + "", playuiArea[0].centerX(), playuiArea[0].centerY() - showControlsOffset[showControlsStep], 3);
		EpicDefenseGame.aniFont0.drawString(g, coin + "", 5 + playuiArea[1].x, playuiArea[1].centerY() - showControlsOffset[showControlsStep], 6);
		int len = (EpicDefenseGame.aniFont4.chrAniWidth * (coin + "").length()) - 5;
		// Coin pop-up: "+addCoin" shows while addCoinStep counts down, the coins are added when it
		// reaches 15, and addCoin is cleared at 0.
		if (addCoinStep > 0) {
			EpicDefenseGame.aniFont3.drawString(g, "+" + addCoin, (15 - 30) + playuiArea[1].centerX() + len, playuiArea[1].centerY() - showControlsOffset[showControlsStep], 3);
			addCoinStep--;
			if (addCoinStep == 15) {
				coin += addCoin;
			}
			if (addCoinStep == 0) {
				addCoin = 0;
			}
		}
		if (mode == MODE_UNLIMIT) {
			EpicDefenseGame.aniFont0.drawString(g, (handler.reportWave + 1) + "", playuiArea[2].centerX(), playuiArea[2].centerY() - showControlsOffset[showControlsStep], 3);
		} else {
			// The wave counter never exceeds the level's total: showing wave 10 or later of 10
			// reads "10/10".
			int i = handler.reportWave + 1 >= Level.datas[level].waves ? Level.datas[level].waves : handler.reportWave + 1;
			EpicDefenseGame.aniFont0.drawString(g, i + "/" + Level.datas[level].waves, playuiArea[2].centerX(), playuiArea[2].centerY() - showControlsOffset[showControlsStep], 3);
		}

		// Gem buttons 7 to 9 use frames 6 to 8, with their counts drawn at areas 11 to 13.
		for (int i = 7; i <= 9; i++) {
			playui.getFrame(i - 1).paintFrame(g, playuiArea[i].centerX(), playuiArea[i].centerY());
			EpicDefenseGame.aniFont0.drawString(g, " x" + stoneSum[i - 7], (10) + playuiArea[i + 4].centerX(), (5) + playuiArea[i + 4].centerY(), 3);
		}

		playui.getFrame(9).paintFrame(g, playuiArea[10].centerX(), playuiArea[10].centerY());

		// Draws one slot per unit of the tens digit of whiteStoneNum, starting at area 15; the
		// first slot uses a different frame.
		for (int i = 0; i < (whiteStoneNum % 100) / 10; i++) {
			playui.getFrame(i == 0 ? 10 : 11).paintFrame(g, playuiArea[i + 15].centerX(), playuiArea[i + 15].centerY());
			if (i == 9) {
				playui.getFrame(12).paintFrame(g, playuiArea[25].centerX(), playuiArea[25].centerY());
			}
		}
		playui.getFrame(22).paintFrame(g, playuiArea[14].x - 5, playuiArea[14].centerY()+6);
		EpicDefenseGame.aniFont0.drawString(g, "x" + (whiteStoneNum / 100), (10) + playuiArea[14].x, (-2) + playuiArea[14].centerY(), 3);
		playui.getFrame(13).paintFrame(g, playuiArea[26].centerX()+showControlsOffset[showControlsStep], playuiArea[26].centerY() -5);
		drawEffectsHUD(g);
	}

	/**
	 * Paints HUD effects and removes each one whose isRemove flag is set after its paint.
	 */
	private void drawEffectsHUD(Graphics g) {
		for (int j = 0; j < effects.size(); j++) {
			Effect efc = effects.get(j);
			if (efc.isHUD) {
				efc.paint(g);
				if (efc.isRemove) {
					effects.removeElementAt(j);
				}
			}
		}
	}

	private boolean blockMapHandle;
	private int pointMenu;
	private int[] arrowPathIndex;
	

	/**
	 * Screen-space press. An open confirm dialog takes the press first. Each press drops any
	 * earlier tower or gem selection. In play, a gem button with stock, the stone tower button
	 * when affordable, or the sell button starts a drag: lastX/Y go off-screen until the finger
	 * moves, and pinch zoom is turned off.
	 */
	public void HUDPointerPressed(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (EpicDefenseCover.instance.isOKorNotNum > 0) {
			EpicDefenseCover.instance.pressTishi(x, y);
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}
		HUDPressX = x;
		HUDPressY = y;
		selectedTowerIndex = -1;
		selectedStoneIndex = -1;

		switch (gameState) {
		case NORMAL:
		case TEACH:
			if (isFinishing)
				return;
			pointMenu = getPointNum(playuiArea, x, y);
			switch (pointMenu) {
			case 7:
			case 8:
			case 9:
				if (stoneSum[pointMenu - 7] > 0) {
					lastY = -1000;
					lastX = -1000;
					selectedStoneIndex = pointMenu - 7;
					stone.playAction(selectedStoneIndex + 1, -1);
					StageApplicationAdapter.instance.setEnablePinchZoom(false);
					isDrag = true;
				}
				break;
			case 10:
				// Only tower index 0 can be dragged from the HUD; upgraded kinds come from
				// socketing gems.
				if (whiteStoneNum >= TurretDef.datas[0].buildMoney) {
					lastY = -1000;
					lastX = -1000;
					selectedTowerIndex = 0;
					StageApplicationAdapter.instance.setEnablePinchZoom(false);
					isDrag = true;
				}
				break;
			case 26:
				sellSelected = true;
				lastY = -1000;
				lastX = -1000;
				StageApplicationAdapter.instance.setEnablePinchZoom(false);
				isDrag = true;
				break;
			}

			// Remembers which tutorial area was pressed, so the close button can be drawn
			// enlarged.
			if (gameState == TEACH) {
				for (int i = 0; i < tutorial2Area.length; i++) {
					if (tutorial2Area[i].contains(x, y)) {
						tutorialPressed = i;
						break;
					}
				}
			}
			break;
		case SHOW_ACHIEVEMENT:
			achieveSelected = true;
			break;
		case HELP:
			// Picking one of help entries 0 to 9 selects it, and changing to a different entry
			// restarts the selection animation.
			pointMenu = getPointNum(help2Area, x, y);
			for (int i = 0; i <= 9; i++) {
				if (pointMenu == i) {
					if (i <= 9 && i != curItemNum) {
						secTowTexiao = true;
						aniHelp2[0].currentFrameID = 0;
						aniHelp2[1].currentFrameID = 0;
					}
					curItemNum = i;
					break;
				}
			}
			break;
		case MIDMENU:
			if (EpicDefenseCover.instance.isOKorNotNum > 0) {
				EpicDefenseCover.instance.pressTishi(x, y);
				return;
			}
			pointMenu = getPointNum(pauseArea, x, y);
			break;
		// While the shop tutorial is pending (step below 100), only the shop button (win area 9,
		// lose area 8) can be pressed, and the method returns before any click sound.
		case FINISH:
			if (EpicDefenseCover.instance.shopTeachStep < 100) {

				EpicDefenseCover.instance.setshopTeachStep(10);
				switch (EpicDefenseCover.instance.shopTeachStep) {
				case 10:
					if (isWin) {
						int point = getPointNum(winArea, x, y);
						if (point == 9) {
							pointMenu = getPointNum(winArea, x, y);
						}
					} else {
						int point = getPointNum(loseArea, x, y);
						if (point == 8) {
							pointMenu = getPointNum(loseArea, x, y);
						}
					}
					return;
				default:
					return;
				}
			}
			if (isWin) {
				pointMenu = getPointNum(winArea, x, y);
			} else {
				pointMenu = getPointNum(loseArea, x, y);
			}
			break;
		case SHOP:
			EpicDefenseCover.instance.shopPress(x, y);
			break;
		case SHOP2:
			EpicDefenseCover.instance.shop2Press(x, y);
			break;
		case PACK:
			EpicDefenseCover.instance.packPress(x, y);
			break;
		}
		// pointMenu keeps its last value, so any state that does not set it still has its earlier
		// value checked here.
		if (pointMenu != -1) {
			playBtn();
		}
	}

	/**
	 * Button tables for click sounds: the first number of each row is a state, the rest are
	 * pointMenu values. isBtn returns 1 for the first table, 2 for the second and 0 otherwise, so
	 * help close (10) plays BUTTON and help entries 0 to 9 play button2.
	 */
	private final int[][] BtnSoundIndex = new int[][] { new int[] { NORMAL, 3, 4, 5, 6 }, new int[] { MIDMENU, 0, 1, 2, 3 }, new int[] { SHOW_ACHIEVEMENT, 0, 1, 2, 3 }, new int[] { FINISH, 6, 7, 8, 9 }, new int[] { TEACH, 1, 3, 4, 5, 6 }, new int[] { HELP, 10 } };
	private final int[][] BtnSoundIndex2 = new int[][] { new int[] { HELP, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 } };

	private int isBtn() {
		for (int i = 0; i < BtnSoundIndex.length; i++) {
			if (gameState == BtnSoundIndex[i][0]) {
				for (int j = 1; j < BtnSoundIndex[i].length; j++) {
					if (pointMenu == BtnSoundIndex[i][j]) {
						return 1;
					}
				}

			}
		}
		for (int i = 0; i < BtnSoundIndex2.length; i++) {
			if (gameState == BtnSoundIndex2[i][0]) {
				for (int j = 1; j < BtnSoundIndex2[i].length; j++) {
					if (pointMenu == BtnSoundIndex2[i][j]) {
						return 2;
					}
				}
				
			}
		}
		return 0;
	}

	private void playBtn() {
		if (Global.enableSound) {
			if (isBtn() == 1) {
				SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
			} else if (isBtn() == 2) {
				SoundPlayer.play(Sys.soundRoot + "button2.ogg");
			}
		}
	}

	private boolean backSelected;
	private boolean sharePressed;
	private boolean buyPressed;
	private boolean shopClosePressed;

	/**
	 * Any HUD drag clears cancelTower, so a later release can still place the tower.
	 */
	public void HUDPointerDragged(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (EpicDefenseCover.instance.isOKorNotNum > 0) {
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}
		cancelTower = false;
	}

	private int finishSelected = -1;

	/**
	 * Screen-space release: it handles HUD buttons, menus, the finish screen and the shop. It
	 * first resets transient input flags and turns pinch zoom back on.
	 */
	public void HUDPointerReleased(float x, float y, int pointer) {
		if (!loadFinish) {
			return;
		}
		if (EpicDefenseCover.instance.isOKorNotNum > 0) {
			EpicDefenseCover.instance.releasedTishi(x, y);
			return;
		}
		if (isDrag && pointer == 1) {
			return;
		}
		
		if (gameState == TEACH) {

			// The tutorial close button resets the tutorial to step 0 and resumes normal play; the
			// boss tip (step 5) is left for the block below.
			if (tutorial2Area[1].contains(x, y)) {
				if (tutorialStep != 5) {
					setTutorialStep(0);
					setState(NORMAL);
				}
			}
		}
		tutorialPressed = -1;
		zoom = 0;
		StageApplicationAdapter.instance.setEnablePinchZoom(true);
		blockMapHandle = false;
		if (gameState != MIDMENU && !showControls) {
			showControls = true;
		}
		
		// 移动超过一格视为拖动，只有菜单、商店和结算界面仍响应
		if (Math.abs(HUDPressX - x) > PMap.tileWH || Math.abs(HUDPressY - y) > PMap.tileWH) {
			if (gameState != MIDMENU && gameState != SHOP && gameState != FINISH) {
				return;
			}
		}
		int point_NORMAL = -1;
		switch (gameState) {
		case NORMAL:
		case TEACH:
			if (isFinishing)
				return;
			
			point_NORMAL = getPointNum(playuiArea, x, y);
			// Button 3 opens help on entry 9, 4 opens the pause menu, 5 toggles pause and stops
			// the burn loop, and 6 switches speed-up; with rate 0 it turns off again. Each sets
			// blockMapHandle so the map release ignores this touch.
			switch (point_NORMAL) {
			case 3:
				curItemNum = 9;
				blockMapHandle = true;
				setState(HELP);
				setMenuDorU(true);
				menuOffsetIndex = 0;
				StageApplicationAdapter.instance.setEnablePinchZoom(false);
				if (tutorialStep == 4) {
					setTutorialStep(0);
				}

				break;
			case 4:
				blockMapHandle = true;
				setState(MIDMENU);
				setMenuDorU(true);
				menuOffsetIndex = 0;
				StageApplicationAdapter.instance.setEnablePinchZoom(false);
				break;
			case 5:
				blockMapHandle = true;
				isPaused = !isPaused;
				isPlayBurnSound = false;
				MusicPlayer.stop(5);
				break;
			case 6:
				blockMapHandle = true;
				if (isSpeedUp) {
					if (speedUpRate == 0) {
						isSpeedUp = false;
					}
				} else
					isSpeedUp = true;
				break;
			}
			
			// Closes the boss tip and places a free Holy tower (index 10) at tile 7,8 when that
			// tile is free ground; no money is spent.
			if (gameState == TEACH && tutorialStep == 5) {
				int tmpTileX = 7;
				int tmpTileY = 8;
				setState(NORMAL);
				if (map.isPassType(tmpTileX, tmpTileY, 0))
					addTower(10, tmpTileX, tmpTileY, false, false);
				tutorialStep = 0;
			}

			pointMenu = -1;
			break;
		case MIDMENU:
			if (EpicDefenseCover.instance.isOKorNotNum > 0) {
				EpicDefenseCover.instance.releasedTishi(x, y);
				return;
			}
			int point_MIDMENU = getPointNum(pauseArea, x, y);
			// Pause menu: 0 resumes, 1 opens confirm dialog 2, 2 toggles sound and saves the
			// setting, and 3 deletes the saved run and returns to level select.
			switch (point_MIDMENU) {
			case 0:
				showControls = true;
				setMenuDorU(false);
				// Setting the index one past the end is safe because drawMidMenuHUD decrements it
				// before reading, so the slide-out starts from the last entry.
				menuOffsetIndex = menuOffset.length;
				StageApplicationAdapter.instance.setEnablePinchZoom(true);
				break;
			case 1:
				EpicDefenseCover.instance.isOKorNotNum = 2;
				break;
			case 2:
				Global.enableSound = !Global.enableSound;
				if (Global.enableSound == false) {
					EpicDefenseCover.stopBGM();
				}else{
					playBG(EpicDefenseCover.BgMusicIndex);
				}
				cover.saveUserRMS();
				break;
			case 3:
				EpicDefenseCover.stopBGM();
				deleteTemplate();
				game.setCurrSys(game.cover, -1, true, true, false);
				game.cover.bgOffsetX = game.cover.bgOffsetXTarget = -Global.scrWidth;
				game.cover.setState(EpicDefenseCover.S_SELECT);
				EpicDefenseCover.instance.playBGM();
				StageApplicationAdapter.instance.setEnablePinchZoom(true);
				EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
					@Override
					public void callback(int code) {
						if (code == 1 || code == 5) {
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
								}
							});
						}
					}
				});
				break;
			}
			pointMenu = -1;
			break;
		
		case SHOW_ACHIEVEMENT:
			menuIn = false;
			break;
		case HELP:
			point_NORMAL = getPointNum(help2Area, x, y);
			switch (point_NORMAL) {
			case 10:
				shopClosePressed = true;
				setMenuDorU(false);
				menuOffsetIndex = menuOffset.length;
				StageApplicationAdapter.instance.setEnablePinchZoom(true);
				break;
			}
			pointMenu = -1;
			break;
		case SHOP:
			EpicDefenseCover.instance.shopReleased(x, y);
			break;
		case SHOP2:
			EpicDefenseCover.instance.shop2Released(x, y);
			break;
		case PACK:
			EpicDefenseCover.instance.packReleased(x, y);
			break;

		case FINISH:
			// While the shop tutorial is pending, only a release on the shop button that was also
			// pressed opens the shop (tutorial step 15); the tutorial event is reported on every
			// release here.
			if (EpicDefenseCover.instance.shopTeachStep < 100) {
				EpicDefenseCover.instance.setshopTeachStep(10);
				switch (EpicDefenseCover.instance.shopTeachStep) {
				case 10:
					if (isWin) {
						int pointWin = getPointNum(winArea, x, y);
						if (pointWin == 9 && pointWin == pointMenu) {
							EpicDefenseCover.instance.setMenuDorU(true);
							EpicDefenseCover.instance.menuOffsetIndex = 0;
							EpicDefenseCover.instance.curItemNum = 9;
							setState(SHOP);
							EpicDefenseCover.instance.setshopTeachStep(15);
						}
					} else {
						int pointLose = getPointNum(loseArea, x, y);
						if (pointLose == 8 && pointLose == pointMenu) {
							EpicDefenseCover.instance.setMenuDorU(true);
							EpicDefenseCover.instance.menuOffsetIndex = 0;
							EpicDefenseCover.instance.curItemNum = 9;
							setState(SHOP);
							EpicDefenseCover.instance.setshopTeachStep(15);
						}
					}
					EpicDefenseMain.instance.handler.notifyEvents("times_tutorial5", "times_tutorial5", 0);
					break;
				}
				pointMenu = -1;
				return;
			}
			// Finish buttons act only when released on the button that was pressed. Home, replay
			// and next run after the interstitial ad callback reports code 1 or 5, and
			// postRunnable moves that work to the render thread.
			if (isWin) {
				int pointWin = getPointNum(winArea, x, y);
				if (pointWin == pointMenu) {
					switch (pointWin) {
					case 6:
						EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
							@Override
							public void callback(int code) {
								if (code == 1 || code == 5) {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											game.setCurrSys(game.cover, -1, true, true, false);
											game.cover.setState(EpicDefenseCover.S_SELECT);
											EpicDefenseCover.instance.playBGM();
											game.cover.bgOffsetX = game.cover.bgOffsetXTarget = -Global.scrWidth;
										}
									});
								}
							}
						});
						break;
					case 7:
						EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
							@Override
							public void callback(int code) {
								if (code == 1 || code == 5) {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											showControls = true;
											setState(NORMAL);
											StageApplicationAdapter.instance.setEnablePinchZoom(true);
											executePickable();
											setLevel(level, mode, diff);
											// Same reset sequence as restart(): setLevel builds
											// the handler before the map loads and resetDatas
											// reads it.
											initDefaultStart();
											map.loadMap(Level.datas[level].mapName, -1, -1, false, true);
											resetDatas();
										}
									});
								}
							}
						});
						break;
					case 8:
						EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
							@Override
							public void callback(int code) {
								if (code == 1 || code == 5) {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											// Only levels below 59 advance; the last one shows a
											// toast instead.
											if (level < (59)) {
												level++;
												EpicDefenseCover.instance.curMission = level;
												showControls = true;
												setState(NORMAL);
												StageApplicationAdapter.instance.setEnablePinchZoom(true);
												executePickable();
												setLevel(level, mode, diff);
												initDefaultStart();
												map.loadMap(Level.datas[level].mapName, -1, -1, false, true);
												resetDatas();
											} else {
												EpicDefenseMain.instance.handler.showToast("You have finished all the levels.", 0);
											}
										}
									});
								}
							}
						});
						break;
					case 9://商店
						EpicDefenseCover.instance.setMenuDorU(true);
						EpicDefenseCover.instance.menuOffsetIndex = 0;
						EpicDefenseCover.instance.curItemNum = 9;
						setState(SHOP);
						break;
					}
				}
			} else {
				int pointLose = getPointNum(loseArea, x, y);
				if (pointLose == pointMenu) {
					switch (pointLose) {
					case 6:
						EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
							@Override
							public void callback(int code) {
								if (code == 1 || code == 5) {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											game.setCurrSys(game.cover, -1, true, true, false);
											game.cover.setState(EpicDefenseCover.S_SELECT);
											EpicDefenseCover.instance.playBGM();
											game.cover.bgOffsetX = game.cover.bgOffsetXTarget = -Global.scrWidth;
										}
									});
								}
							}
						});
						break;
					case 7:
						EpicDefenseMain.instance.handler.showInterstitialAd(new Callback() {
							@Override
							public void callback(int code) {
								if (code == 1 || code == 5) {
									Gdx.app.postRunnable(new Runnable() {
										@Override
										public void run() {
											showControls = true;
											setState(NORMAL);
											StageApplicationAdapter.instance.setEnablePinchZoom(true);
											executePickable();
											setLevel(level, mode, diff);
											initDefaultStart();
											map.loadMap(Level.datas[level].mapName, -1, -1, false, true);
											resetDatas();
										}
									});
								}
							}
						});
						break;
					case 8://商店
						EpicDefenseCover.instance.setMenuDorU(true);
						EpicDefenseCover.instance.menuOffsetIndex = 0;
						EpicDefenseCover.instance.curItemNum = 9;
						setState(SHOP);
						break;
					}
				}
			}
			pointMenu = -1;
			break;
		}
		zoom = 0;
		achieveSelected = false;
		sharePressed = false;
		buyPressed = false;
		item1Selected = false;
		item2Selected = false;
		shopClosePressed = false;
		backSelected = false;
		finishSelected = -1;
		light = false;
	}

	/**
	 * Sets the slide direction for the menus and plays the matching sound, even when sound is
	 * switched off.
	 */
	public void setMenuDorU(boolean UpOrDown) {
		menuIn = UpOrDown;
		if (UpOrDown) {
			SoundPlayer.play(Sys.soundRoot + "menudown.ogg");
		} else {
			SoundPlayer.play(Sys.soundRoot + "menuup.ogg");
		}
	}

	/**
	 * Restarts the current level: pending pickups are collected, the level data and handler
	 * rebuilt, the map reloaded and the camera reset.
	 */
	public void restart() {
		executePickable();
		showControls = true;
		setState(NORMAL);
		StageApplicationAdapter.instance.setEnablePinchZoom(true);
		setLevel(level, mode, diff);
		initDefaultStart();
		map.loadMap(Level.datas[level].mapName, -1, -1, false, true);
		resetDatas();
	}

	/**
	 * Sends each ground pickup to the HUD from its screen position and runs each HUD pickup's
	 * execute() before clearing both lists.
	 */
	private void executePickable() {
		for (int i = 0; i < pickable.size(); i++) {
			Pickable pick = pickable.elementAt(i);
			Vector2 hud = StageApplicationAdapter.instance.convertPt2HUD(pick.x, pick.y);
			pick.autoPick(hud.x, hud.y);
			pick.clear();
		}
		pickable.clear();
		for (int i = 0; i < pickableHUD.size(); i++) {
			PickableHUD pick = pickableHUD.elementAt(i);
			pick.execute();
			pick.clear();
		}
		pickableHUD.clear();
	}

	/**
	 * Writes the running level into a separate temporary record; deleteTemplate removes it when
	 * the level ends or is quit.
	 */
	public void saveTemplate() {
		DataBase dataBase = new DataBase("brivavan/epicdefense0/", Statics.levelRecNameTemp);
		save(dataBase);
		dataBase.storeRec();
	}

	public void deleteTemplate() {
		DataBase dataBase = new DataBase("brivavan/epicdefense0/", Statics.levelRecNameTemp);
		dataBase.delete();
	}

	/**
	 * The back key opens the pause menu from play and closes it again; other states ignore it.
	 */
	public void keyUp(int keyCode) {
		if (keyCode == Keys.BACK) {
			if (gameState == NORMAL) {
				showControls = false;
				setState(MIDMENU);
				setMenuDorU(true);
				menuOffsetIndex = 0;
				StageApplicationAdapter.instance.setEnablePinchZoom(false);
			} else if (gameState == MIDMENU) {
				showControls = true;
				setState(NORMAL);
				setMenuDorU(false);
				menuOffsetIndex = menuOffset.length;
				StageApplicationAdapter.instance.setEnablePinchZoom(true);
			}
		}
	}

	public void startMusic() {
	}

	private void stopMusic() {
	}

	/**
	 * Changes screen and, when ads are enabled, enables or disables ad requests for that screen.
	 * Every change also stops the burn loop, and playBurnSound restarts it if still needed.
	 */
	public void setState(int state) {
		gameState = state;
		
		if (EpicDefenseCover.instance.isShowAd) {
			if (state == NORMAL) {
				EpicDefenseMain.instance.handler.setEnableAdRequest(false, 4);
			}else if(state == MIDMENU){
				EpicDefenseMain.instance.handler.setEnableAdRequest(true, 4);
			}else if (state==FINISH || state==SHOW_ACHIEVEMENT) {
				EpicDefenseMain.instance.handler.setEnableAdRequest(true, 4);
			}else if(state == SHOP || state == SHOP2){
				EpicDefenseMain.instance.handler.setEnableAdRequest(true, 3);
			}else{
				EpicDefenseMain.instance.handler.setEnableAdRequest(false, 4);
			}
		}

		isPlayBurnSound = false;
		MusicPlayer.stop(5);
	}

	public EnemyHandler handler;
	public Vector<LevelWaveBean> nextEnemiesId;
	private boolean sellSelected;

	private int[][] mapEntranceArrow = { { 2, 2, 2, 2 },// 0
			{ 0, 0, 0, 0 },// 1
			{ 1, 1, 1, 1 },// 2

			{ 2, 1, 0, 0 },// 3
			{ 0, 1, 0, 0 },// 4
			{ 1, 1, 1, 1 },// 5

			{ 2, 2, 2, 2 },// 6
			{ 2, 2, 2, 2 },// 7
			{ 2, 2, 2, 2 },// 8

			{ 2, 1, 0, 0 },// 9
			{ 2, 2, 2, 2 },// 10
			{ 2, 1, 0, 0 },// 11

			{ 2, 0, 3, 0 },// 12
			{ 2, 1, 1, 0 },// 13
			{ 2, 2, 2, 2 },// 14

			{ 2, 3, 0, 0 },// 15
			{ 2, 2, 2, 2 },// 16
			{ 2, 1, 1, 0 },// 17

			{ 2, 2, 0, 0 },// 18
			{ 2, 1, 3, 0 },// 19
			{ 2, 1, 1, 1 }, };// 20

	private int shopItemDataLen = Lan.shopInfos0.length;
	private int shopMenuHeight = 49;// 商店项的高
	/**
	 * Largest shop scroll offset: one 49 px row for each item beyond five, so 12 items give 343.
	 */
	private int shopOffyMax = (shopItemDataLen - 5) * shopMenuHeight;

	/**
	 * Saves shop data, then unlocks the wave achievements at 100, 200 and 300; getAchieve skips
	 * any already unlocked.
	 */
	public void checkWaveAward(int wave) {
		game.cover.saveShopRMS();
		if (wave >= 100) {
			getAchieve(9);
		}
		if (wave >= 200) {
			getAchieve(10);
		}
		if (wave >= 300) {
			getAchieve(11);
		}
	}

	public static void addAnimation(BaseBullet anim) {
		anims.add(anim);
	}

	/**
	 * Life can go below zero; reaching 0 or less ends the level as a loss, once.
	 */
	public void subLife(byte life) {
		this.life -= life;
		if (this.life <= 0) {
			finishGame(false);
		}
	}

	/**
	 * The finished flag makes this run once per attempt. It collects pickups, deletes the saved
	 * run, shows the finish screen, submits the score, awards achievements and reports the result.
	 */
	public void finishGame(boolean win) {
		if (!finished) {
			game.cover.saveShopRMS();
			isWin = win;
			executePickable();
			deleteTemplate();
			finished = true;
			finishStep = 0;
			if (EpicDefenseCover.instance.shopTeachStep < 100) {
				EpicDefenseCover.instance.setshopTeachStep(10);
				fromFinish = true;
			}
			setState(FINISH);
			EpicDefenseMain.instance.handler.submitScore(score, level);
			if (win) {
				if (diff == 0) {// 简单过关
					getAchieve(0);
				} else if (diff == 1) {// 中等过关
					getAchieve(1);
				} else if (diff == 2) {// 困难过关
					getAchieve(2);
				}
				if (life == 1) {
					getAchieve(13);
				} else if (life == startLife) {
					getAchieve(12);// 生命值满过关
				}
				// Star achievements 18, 19 and 20 need every entry of cover.stars to be at least
				// 3, 4 and 5 respectively.
				boolean getStars = true;
				for (int i = 0; i < game.cover.stars.length; i++) {
					if (game.cover.stars[i] < 3) {
						getStars = false;
					}
				}
				if (getStars)
					getAchieve(18);// 获取3星以上成就
				getStars = true;
				for (int i = 0; i < game.cover.stars.length; i++) {
					if (game.cover.stars[i] < 4) {
						getStars = false;
					}
				}
				if (getStars)
					getAchieve(19);// 获取4星以上成就
				getStars = true;
				for (int i = 0; i < game.cover.stars.length; i++) {
					if (game.cover.stars[i] < 5) {
						getStars = false;
					}
				}
				if (getStars)
					getAchieve(20);// 获取5星以上成就
			}

			if (win) {
				EpicDefenseCover.stopBGM();
				if (Global.enableSound) {
					SoundPlayer.play(Sys.soundRoot + "victory.ogg");
				}
				((UMGameHandler) EpicDefenseMain.instance.handler).finishLevel(level + "");
				// Result code is level times 10 plus stars: level 12 with 4 stars reports 124; a
				// loss reports level times 10.
				EpicDefenseMain.instance.handler.notifyEvents("finish_level", "level_stars", level*10 + game.cover.stars[level]);
			} else {
				EpicDefenseCover.stopBGM();
				if (Global.enableSound) {
					SoundPlayer.play(Sys.soundRoot + "gameover.ogg");
				}
				((UMGameHandler) EpicDefenseMain.instance.handler).failLevel(level + "");
				EpicDefenseMain.instance.handler.notifyEvents("finish_level", "level_stars", level*10);
				if (EpicDefenseCover.instance.isFirstDead==0) {
					EpicDefenseCover.instance.isFirstDead = 1;
					EpicDefenseCover.instance.saveShopRMS();
				}
			}
		}
	}

	public void addMoney(int money) {
		whiteStoneNum += money;
	}

	/**
	 * Queues score for drawNormalHUD to count up, counts the kill, and checks kill totals (1000,
	 * 5000, 10000) and the summed level scores (above 5, 10 and 20 million) for achievements.
	 */
	public void addScore(int score) {
		scoreToAdd += score;
		kills++;
		game.cover.allKilled++;
		if (game.cover.allKilled >= 1000) {
			getAchieve(3);
		}
		if (game.cover.allKilled >= 5000) {
			getAchieve(4);
		}
		if (game.cover.allKilled >= 10000) {
			getAchieve(5);
		}
		int scoreLv = 0;
		for (int i = 0; i < Statics.LV_SUM; i++) {
			scoreLv += game.cover.localScore[i];
		}
		if (scoreLv > 5000000) {
			getAchieve(6);// 个人总分获得成就
		}
		if (scoreLv > 10000000) {
			getAchieve(7);// 个人总分获得成就
		}
		if (scoreLv > 20000000) {
			getAchieve(8);// 个人总分获得成就
		}
	}

	private int scoreToAdd;

	/**
	 * Ignored while the achievement screen is shown and for unlocked ids. Otherwise it pays
	 * achievePoints[id] gold, saves and starts the banner by resetting GetAchievementTime;
	 * gameState does not change.
	 */
	public void getAchieve(int id) {
		if (gameState != SHOW_ACHIEVEMENT) {
			if (!cover.achieveUnlock[id]) {
				if (Global.enableSound) 	SoundPlayer.play(Sys.soundRoot + "achievement.ogg");
				cover.gold.addValue(achievePoints[id]);
				cover.achieveUnlock[id] = true;
				
				game.cover.saveShopRMS();
				achieveId = id;
				achieveBackState = gameState;
				menuIn = true;
				menuOffsetIndex = 0;
				shared = false;
				StageApplicationAdapter.instance.setEnablePinchZoom(false);
				GetAchievementTime = 0;
				cover.saveUserRMS();
			}
		}
	}

	/**
	 * Maps index 0 to 10 to a new tower instance; any other index returns null.
	 */
	private BaseTurret getTower(int index) {
		BaseTurret tower = null;
		switch (index) {
		case 0:
			tower = new Stone_Tower(index, entity, map);
			break;
		case 1:
			tower = new FFF_Volcano_Tower(1, entity, map);
			break;
		case 2:
			tower = new FFT_Flame_Tower(2, entity, map);
			break;
		case 3:
			tower = new FFW_Arch_Tower(3, entity, map);
			break;
		case 4:
			tower = new TTF_Link_Tower(4, entity, map);
			break;
		case 5:
			tower = new TTT_Thunder_Tower(5, entity, map);
			break;
		case 6:
			tower = new TTW_Ball_Tower(6, entity, map);
			break;
		case 7:
			tower = new WWF_Wave_Tower(7, entity, map);
			break;
		case 8:
			tower = new WWT_WaterBullet_Tower(8, entity, map);
			break;
		case 9:
			tower = new WWW_Ice_Tower(9, entity, map);
			break;
		case 10:
			tower = new FTW_Holy_Tower(10, entity, map);
			break;
		}
		return tower;
	}

	/**
	 * Writes the running level. Score includes points not yet counted up, and only living enemies
	 * are stored. Live bullets are executed and cleared before the handler is written, so saving
	 * also ends the current shots.
	 */
	public void save(DataBase dataBase) {
		dataBase.putShort(level);
		dataBase.putShort(mode);
		dataBase.putShort(diff);
		dataBase.putShort(gameState == PRE_WAVE ? NORMAL : gameState);
		dataBase.putShort(life);
		dataBase.putInt(whiteStoneNum);
		dataBase.putInt(score + scoreToAdd);
		dataBase.putInt(kills);
		dataBase.putInt(coin);
		dataBase.putFloat(StageApplicationAdapter.instance.getCameraPos().x);
		dataBase.putFloat(StageApplicationAdapter.instance.getCameraPos().y);
		dataBase.putFloat(StageApplicationAdapter.instance.targetPinchZoom);
		for (int i = 0; i < stoneSum.length; i++) {
			dataBase.putShort(stoneSum[i]);
		}
		int roleSum = 0;
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseTurret) {
				roleSum++;
			}
		}
		dataBase.putShort(roleSum);
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseTurret) {
				BaseTurret tower = (BaseTurret) r;
				tower.save(dataBase);
			}
		}
		roleSum = 0;
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseEnemy) {
				if (!((BaseEnemy) r).die) {
					roleSum++;
				}
			}
		}
		dataBase.putShort(roleSum);
		for (Role r = map.roleList.start; r != null; r = r.next) {
			if (r instanceof BaseEnemy) {
				if (!((BaseEnemy) r).die) {
					BaseEnemy enemy = (BaseEnemy) r;
					enemy.save(dataBase);
				}
			}
		}
		for (int i = 0; i < anims.size(); i++) {
			anims.elementAt(i).execute();
			anims.elementAt(i).clear();
		}
		anims.clear();
		handler.save(dataBase);
		dataBase.putInt(startLife);
		dataBase.putInt(buildTowers);
		for (int i = 0; i < towerBuild.length; i++) {
			dataBase.putBool(towerBuild[i]);
		}
		dataBase.putInt(buildTowers);
	}

	/**
	 * Reads fields in save() order. setLevel and loadMap run first so the towers and enemies read
	 * next have a map to join.
	 */
	public void load(DataInputStream din) throws IOException {
		level = din.readShort();
		EpicDefenseCover.instance.curMission = level;
		mode = din.readShort();
		diff = din.readShort();
		setLevel(level, mode, diff);
		map.loadMap(Level.datas[level].mapName, -1, -1, false, true);

		gameState = din.readShort();
		life = din.readShort();

		whiteStoneNum = din.readInt();
		score = din.readInt();
		kills = din.readInt();
		coin = din.readInt();
		int i;
		float camX = din.readFloat();
		float camY = din.readFloat();
		StageApplicationAdapter.instance.setCameraPos(camX, camY);
		StageApplicationAdapter.instance.targetPinchZoom = din.readFloat();
		for (i = 0; i < stoneSum.length; i++) {
			stoneSum[i] = din.readShort();
		}
		int roleSum = din.readShort();
		for (i = 0; i < roleSum; i++) {
			// Each tower record begins with the index that getTower turns back into a tower class.
			int id = din.readShort();
			BaseTurret tower = getTower(id);
			tower.load(din);
			addTower(tower, tower.xTile, tower.yTile, false, false);
		}
		roleSum = din.readShort();
		for (i = 0; i < roleSum; i++) {
			BaseEnemy enemy = new BaseEnemy(entity, map);
			enemy.load(din);
			map.roleList.add(enemy);
		}

		handler.load(din);
		// The state just read is replaced, so a loaded level always resumes in NORMAL.
		setState(NORMAL);
		// Records that end before these fields keep the values setLevel gave.
		try {
			startLife = din.readInt();
			buildTowers = din.readInt();
			for (i = 0; i < towerBuild.length; i++) {
				towerBuild[i] = din.readBoolean();
			}
		} catch (Exception e) {
			// 以前没有存，new一个
			e.printStackTrace();
		}
	}

	/**
	 * Removes only the first entry equal to the given system.
	 */
	public static void removeParticle(CatParticleSystem particle) {
		for (int i = 0; i < particles.size(); i++) {
			if (particles.get(i).equals(particle)) {
				particles.remove(i);
				return;
			}
		}
	}

	/**
	 * Indices into the cover's shop level and data arrays, one per upgrade.
	 */
	public static int STONE_ADD = 21;
	public static int LIFE_ADD = 20;
	public boolean[] towerBuild = new boolean[10];

	public static int VOLCANO_ATT = 0;
	public static int VOLCANO_SPEED = 1;

	public static int FLAME_ATT = 2;
	public static int FLAME_RANGE = 3;

	public static int ARCH_ATT = 4;
	public static int ARCH_RANGE = 5;

	public static int LINK_ATT = 6;
	public static int LINK_RANGE = 7;

	public static int THUNDER_ATT = 8;
	public static int THUNDER_RANGE = 9;
	public static int BALL_EFF = 10;
	public static int BALL_RANGE = 11;

	public static int WAVE_ATT = 12;
	public static int WAVE_RANGE = 13;

	public static int WATERBULLET_ATT = 14;
	public static int WATERBULLET_RANGE = 15;

	public static int ICE_ATT = 16;
	public static int ICE_RANGE = 17;
	public static int HOLY_ATT_MULTI = 18;
	public static int HOLY_RANGE = 19;

	public static int AUTO_PICK = 22;

	/**
	 * Plays a looping music track at 0.75 volume, only when sound is enabled.
	 */
	public static void playBG(int index){
		if (Global.enableSound) {
			MusicPlayer.play(index, 0.75f, true);
		}
	}

	/**
	 * Marks one tower kind as built this level and unlocks achievement 14 when all ten are marked.
	 */
	public void build(int i) {
		towerBuild[i] = true;
		boolean allBuild = true;
		for (int j = 0; j < towerBuild.length; j++) {
			if (!towerBuild[j]) {
				allBuild = false;
				break;
			}
		}
		if (allBuild) {
			getAchieve(14);
		}
	}

	private float HUDPressX, HUDPressY;
	public CollisionArea[] pauseArea, help2Area, winArea, loseArea, tutorial2Area;

	public Image range;
	private BaseTurret[] towers;
	private Playerr[] enemies;
	private Playerr pause;
	private Playerr[] aniHelp2;
	private Playerr help2;
	private Playerr winOrlose;
	private Playerr tutorial2;
	public int addCoin;
	public int addCoinStep;
	private Playerr stone;
	private float drapTowerX, drapTowerY;
	private float lastX, lastY;
	private int rotAngle;
	private int zoom;
	int passType;

	private boolean light;
	/**
	 * Vertical lift in pixels that keeps the gem and sell cursors above the finger.
	 */
	private int StoneYpianyi = 120;

	boolean pathOk = true;

	/**
	 * Gem frames for the three socket icons of each help entry.
	 */
	private int[][] stonesFrameId = { { 0, 0, 0 }, { 0, 0, 2 }, { 0, 0, 1 }, { 0, 2, 2 }, { 2, 2, 2 }, { 1, 2, 2 }, { 0, 1, 1 }, { 1, 1, 2 }, { 1, 1, 1 }, { 0, 1, 2 } };

	/**
	 * Frame table per help entry; drawHelp reads only column 3, the large icon frame in help2.
	 */
	private int[][] prop = new int[][] { { 32, 34, 2, 48, 0, 0 }, { 32, 35, 3, 49, 0, 0 }, { 32, 35, 4, 50, 0, 0 }, { 32, 35, 5, 51, 0, 0 }, { 32, 35, 6, 52, 0, 0 }, { 36, 35, 7, 53, 0, 0 }, { 32, 35, 8, 55, 0, 0 }, { 32, 35, 9, 54, 0, 0 }, { 37, 35, 10, 56, 0, 0 }, { 38, 35, 11, 57, 0, 0 }, { 39, 41, 25, 12, 0, 5 }, { 40, 42, 26, 14, 0, 13 }, { 44, 44, 27, 16, 0, 0 } };

	private boolean item1Selected, item2Selected;
	private boolean menuIn;
	private int menuOffsetIndex;
	private int prepareLimit = 10;
	private int prepareStayLimit = 120;
	private int prepareStepPixel = 25;
	private int[] showArrows = new int[4];
	private Vector<ArrowGo> lastAddArrowGo = new Vector<ArrowGo>();
	private boolean showControls = true;
	private int[] showControlsOffset = { 0, 15, 30, 45, 60, 75, 90 };
	private int showControlsStep = 0;
	private int selectedTowerIndex = -1;
	private int selectedStoneIndex = -1;

	private final int lightDistatnce = 100;

	private int shopOffy;
	private EpicDefenseCover cover;

	/**
	 * Lan.tut line indices for each tutorial step 0 to 5.
	 */
	private int[][] teachZiindex = new int[][] { { 0 }, { 1, 2 }, { 3 }, { 4, 5 }, { 6,7 }, { 8, 9 } };
	private int tutorialPressed = -1;

	/**
	 * Shop tutorial pointers, shown only after a finish that began the tutorial (fromFinish). On
	 * step 10 the pointer moves with the win or lose layout, and steps 15 to 50 wait until the
	 * cover's menu has fully slid in.
	 */
	public void drawshopTeach(Graphics g) {
		if (tutorial2!=null) {
			if (fromFinish) {
				switch (EpicDefenseCover.instance.shopTeachStep) {
				case 10:
					if (isWin) {
						tutorial2.getFrame(55).paintFrame(g, 440,280,false,Global.AllTime/5%2==1?1.1f:1f);
					}else{
						tutorial2.getFrame(55).paintFrame(g, 500,280,false,Global.AllTime/5%2==1?1.1f:1f);
					}
					EpicDefenseGame.drawString(g, Lan.shopTeachZi[0], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					break;
				case 15:
					if (EpicDefenseCover.instance.menuOffsetIndex>=EpicDefenseCover.instance.menuOffset.length-1) {
						tutorial2.getFrame(55).paintFrame(g, 170,220,false,Global.AllTime/5%2==1?1.1f:1f);
						EpicDefenseGame.drawString(g, Lan.shopTeachZi[1], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					}
					break;
				case 20:
					if (EpicDefenseCover.instance.menuOffsetIndex>=EpicDefenseCover.instance.menuOffset.length-1) {
						tutorial2.getFrame(55).paintFrame(g, 650,300,false,Global.AllTime/5%2==1?1.1f:1f);
						EpicDefenseGame.drawString(g, Lan.shopTeachZi[2], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					}
					break;
				case 30:
					if (EpicDefenseCover.instance.menuOffsetIndex>=EpicDefenseCover.instance.menuOffset.length-1) {
						tutorial2.getFrame(55).paintFrame(g, 610,90,false,Global.AllTime/5%2==1?1.1f:1f);
						EpicDefenseGame.drawString(g, Lan.shopTeachZi[3], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					}
					break;
				case 40:
					if (EpicDefenseCover.instance.menuOffsetIndex>=EpicDefenseCover.instance.menuOffset.length-1) {
						tutorial2.getFrame(55).paintFrame(g, 620,140,false,Global.AllTime/5%2==1?1.1f:1f);
						EpicDefenseGame.drawString(g, Lan.shopTeachZi[4], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					}
					break;
				case 50:
					if (EpicDefenseCover.instance.menuOffsetIndex>=EpicDefenseCover.instance.menuOffset.length-1) {
						tutorial2.getFrame(55).paintFrame(g, 625,200,false,Global.AllTime/5%2==1?1.1f:1f);
						EpicDefenseGame.drawString(g, Lan.shopTeachZi[5], tutorial2Area[0].centerX(),tutorial2Area[0].centerY(), 3, 0xaa000000, 0xffffffff, Global.fontBoldFree.setTrueTypeSize(16));
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Gold paid for each achievement id; id 20 pays 5000.
	 */
	public int[] achievePoints = new int[] { 50, 100, 200, 100, 200, 300, 100, 200, 300, 150, 300, 450, 100, 50, 50, 100, 200, 300, 1000, 2500, 5000 };

	/**
	 * Offset from a tile's top-left corner to the range ring centre.
	 */
	final int quanXpianyi = 25;
	final int quanYpianyi = 25;
}
