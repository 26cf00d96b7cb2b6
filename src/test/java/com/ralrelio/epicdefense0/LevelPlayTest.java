package com.ralrelio.epicdefense0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.android.StageApplicationAdapter;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.storage.DataBase;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;
import com.ralrelio.epicdefense0.tower.BaseTurret;
import com.ralrelio.epicdefense0.tower.Stone_Tower;

/**
 * Levels played through EpicDefenseMapManager as the game runs it: started the way the cover
 * starts one, touched through the game's input processor, stepped with its logic().
 */
public class LevelPlayTest {
	/** level 1's route runs along row 10 from x 0 to 13; these tiles lie beside it */
	static final int TX = 3, TY = 9;
	/**
	 * Set by each start() and read by every helper; it is static because the game is started only
	 * once for the whole class.
	 */
	static EpicDefenseMapManager mm;

	/**
	 * A condition that ticks() tests between logic steps, inside the same call as the steps.
	 */
	interface Check {
		boolean ok();
	}

	@BeforeClass
	public static void game() throws Exception {
		// Each run gets a fresh temporary folder, set before the game starts, so records saved by
		// one run are not found by the next.
		System.setProperty("epic.data.dir", Files.createTempDirectory("epic").toString());
		GdxTestApp.startGame();
		GdxTestApp.frames(3);
	}

	static <T> T gl(Callable<T> c) {
		return GdxTestApp.call(c);
	}

	/** Goes back to the cover, as the pause menu does, and starts the level from there. */
	static void start(final int level, final boolean resume) {
		final EpicDefenseGame game = EpicDefenseCover.instance.game;
		GdxTestApp.run(() -> {
			// Switches to the cover only when it isn't current, with the arguments the pause menu
			// uses.
			if (game.currSubSys != EpicDefenseCover.instance)
				game.setCurrSys(EpicDefenseCover.instance, -1, true, true, false);
			EpicDefenseCover.instance.startLevel(level, 0, 0, resume);
		});
		// Waits up to 600 frames for loading to end; if it never does, the assertSame below fails
		// instead of hanging.
		for (int i = 0; i < 600 && gl(() -> game.showLoading || game.currSubSys != game.mm); i++)
			GdxTestApp.frames(1);
		mm = game.mm;
		assertSame(mm, game.currSubSys);
	}

	/** Runs the level's logic until the check holds, at most n ticks. */
	static boolean ticks(final int n, final Check c) {
		// All ticks run in one call, so no frame is drawn between them. The check comes before
		// each tick and once after the last, so an already true check costs no tick.
		return gl(() -> {
			for (int i = 0; i < n; i++) {
				if (c.ok())
					return true;
				mm.logic();
			}
			return c.ok();
		});
	}

	static List<BaseEnemy> enemies() {
		List<BaseEnemy> l = new ArrayList<BaseEnemy>();
		// Dead enemies stay in the role list with die set, so they are skipped here.
		for (Role r = mm.map.roleList.start; r != null; r = r.next)
			if (r instanceof BaseEnemy && !((BaseEnemy) r).die)
				l.add((BaseEnemy) r);
		return l;
	}

	/** Presses HUD area a, drags to map point (wx, wy) and lets go there. */
	static void drag(final int a, final float wx, final float wy) {
		GdxTestApp.run(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			CollisionArea ca = EpicDefenseMapManager.playuiArea[a];
			// Touch events take HUD coordinates, so the map point is converted first; the press
			// itself is already at the HUD area's centre.
			Vector2 p = StageApplicationAdapter.instance.convertPt2HUD(wx, wy);
			in.touchDown((int) ca.centerX(), (int) ca.centerY(), 0, 0);
			in.touchDragged((int) p.x, (int) p.y, 0);
			in.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	static void tap(final float x, final float y) {
		GdxTestApp.run(() -> {
			Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
		});
	}

	/** Drags a new stone tower onto tile (tx, ty): the tower lands 120 px above the finger. */
	static void build(int tx, int ty) {
		// Tiles are 60 px, so (3, 9) is dragged to (3*60+30, 9*60+30+120) = (210, 690).
		drag(10, tx * 60 + 30, ty * 60 + 30 + 120);
	}

	static BaseTurret towerAt(final int tx, final int ty) {
		return gl(() -> {
			// Anything on the tile that is not a turret, or nothing at all, gives null.
			Role r = mm.map.getRole(tx, ty);
			return r instanceof BaseTurret ? (BaseTurret) r : null;
		});
	}

	@Test
	public void levelLoadsAndWavesWalkTheirRoutes() {
		start(1, false);
		assertEquals(PMap.ROAD, mm.map.getPassType(0, 10));
		assertEquals(PMap.FREE, mm.map.getPassType(TX, TY));
		assertTrue(ticks(400, () -> enemies().size() >= 2));
		assertTrue(ticks(3000, () -> {
			for (BaseEnemy e : enemies())
				if (mm.map.getPassType((int) e.x / 60, (int) e.y / 60) != PMap.ROAD)
					return false;
			return enemies().get(0).y < 7 * 60;
		}));
		// with every gem kind run out, the next wave still comes, carrying no gems
		GdxTestApp.run(() -> {
			try {
				Field remain = EnemyHandler.class.getDeclaredField("stoneRemain");
				remain.setAccessible(true);
				// Zero remaining for each of the three gem kinds.
				remain.set(mm.handler, new int[3]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			mm.handler.request(1, 1);
		});
		assertTrue(mm.handler.total > 0);
		// Every row holds five zeros.
		for (int[] gems : mm.handler.stone)
			assertArrayEquals(new int[5], gems);
		// the map sheets keep the linear filter they were loaded with, and come back after clear()
		final EpicDefenseMap map = (EpicDefenseMap) mm.map;
		assertEquals(TextureFilter.Linear, map.mapImg[0].texture.getMinFilter());
		// Clear, reload and the filter read happen in one call, so the filter is taken after
		// reload() and before the level is left.
		assertEquals(TextureFilter.Linear, gl(() -> {
			map.clear();
			map.reload();
			TextureFilter reloaded = map.mapImg[0].texture.getMinFilter();
			// the cleared roles don't come back: the level is left
			EpicDefenseCover.instance.game.setCurrSys(EpicDefenseCover.instance, -1, true, true, false);
			return reloaded;
		}));
	}

	@Test
	public void stoneTowerBuiltOnFreeGroundWithMoneyOnly() {
		start(1, false);
		// The shared money count; a stone tower costs 10.
		int money = EpicDefenseMapManager.whiteStoneNum;
		// Row 10 is road, so this build is refused and costs nothing, which the money check below
		// relies on.
		build(TX, 10);
		assertNull(towerAt(TX, 10));
		build(TX, TY);
		assertTrue(towerAt(TX, TY) instanceof Stone_Tower);
		assertEquals(PMap.BLOCKED, mm.map.getPassType(TX, TY));
		assertEquals(money - 10, EpicDefenseMapManager.whiteStoneNum);
		// One short of the cost of 10, so the next build is refused.
		EpicDefenseMapManager.whiteStoneNum = 9;
		build(TX + 1, TY);
		assertNull(towerAt(TX + 1, TY));
	}

	/**
	 * Gem mixes turn a stone tower into the ten other towers; selling frees the tile, pays half and
	 * drops two gems, picked with a tap.
	 */
	@Test
	public void gemsUpgradeTowersAndTowersSell() {
		// mixes[i] yields types[i]; the two arrays are paired by index.
		int[][] mixes = { { 1, 1, 1 }, { 1, 1, 2 }, { 1, 1, 3 }, { 1, 2, 2 }, { 1, 2, 3 }, { 1, 3, 3 }, { 2, 2, 2 },
				{ 2, 2, 3 }, { 2, 3, 3 }, { 3, 3, 3 } };
		int[] types = { 1001, 1002, 1003, 1004, 1010, 1007, 1005, 1006, 1008, 1009 };
		start(1, false);
		for (int i = 0; i < mixes.length; i++) {
			// Towers stand on x 2, 4, 6, 8 and 10, the first five on row 8 and the rest on row 12;
			// for example, i = 7 gives (6, 12).
			int tx = 2 + i % 5 * 2, ty = i < 5 ? 8 : 12;
			// Reset before each tower so every build can be paid for.
			EpicDefenseMapManager.whiteStoneNum = 100;
			build(tx, ty);
			for (int gem : mixes[i]) {
				// Two gems of the kind are put in stock, then dragged from HUD area 6 + gem with a
				// 90 px lift instead of build()'s 120.
				mm.stoneSum[gem - 1] = 2;
				drag(6 + gem, tx * 60 + 30, ty * 60 + 30 + 90);
			}
			assertEquals(types[i], towerAt(tx, ty).type);
		}
		// Money and kind-1 gems before the sale, to check what the sale adds.
		final int money = EpicDefenseMapManager.whiteStoneNum, gems = mm.stoneSum[0];
		drag(26, 2 * 60 + 30, 8 * 60 + 30 + 90);
		assertNull(towerAt(2, 8));
		assertEquals(PMap.FREE, mm.map.getPassType(2, 8));
		// The payment arrives over ticks rather than at once.
		assertTrue(ticks(100, () -> EpicDefenseMapManager.whiteStoneNum == money + 15));
		Vector2 p = StageApplicationAdapter.instance.convertPt2HUD(2 * 60 + 30, 8 * 60 + 30 + 90);
		// Tapping where the tower stood picks up the two dropped kind-1 gems.
		tap(p.x, p.y);
		assertTrue(ticks(100, () -> mm.stoneSum[0] == gems + 2));
	}

	/** Each tower hurts the enemies passing by; between them they slow, freeze, burn and stun. */
	@Test
	public void towersShootAndTheirEffectsHurtSlowFreezeBurnStun() {
		start(1, false);
		// Flags in order: slowed, frozen (0.05 or less with effectType 0), burning (BurnTime under
		// 90) and stunned.
		final boolean[] seen = new boolean[4];
		for (int i = 0; i < 11; i++) {
			final int id = i;
			GdxTestApp.run(() -> {
				// Each tower starts a fresh level alone on the tile, so the kill is its own.
				mm.restart();
				mm.addTower(id, TX, TY, false, false);
			});
			boolean hit = ticks(3000, () -> {
				for (Role r = mm.map.roleList.start; r != null; r = r.next) {
					if (!(r instanceof BaseEnemy))
						continue;
					BaseEnemy e = (BaseEnemy) r;
					seen[0] |= e.speedBuffEffect < 1 && e.speedBuffEffect > 0.05f;
					seen[1] |= e.speedBuffEffect <= 0.05f && e.effectType == 0;
					seen[2] |= e.BurnTime < 90;
					seen[3] |= e.effectType == e.effectType_击晕;
				}
				// Every tower must kill. Tower 6 must also have a stun and tower 9 a freeze on
				// record.
				return mm.kills > 0 && (id != 6 && id != 9 || seen[id == 6 ? 3 : 1]);
			});
			assertTrue("tower " + i, hit);
		}
		assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
	}

	@Test
	public void leaksCostLivesUntilTheLevelIsLost() {
		start(1, false);
		final int life = mm.life;
		// Up to 4000 ticks for the first leak, then 8000 more for the level to end.
		assertTrue(ticks(4000, () -> mm.life < life));
		assertTrue(ticks(8000, () -> mm.gameState == EpicDefenseMapManager.FINISH));
		assertFalse(mm.isWin);
		assertEquals(0, mm.life);
	}

	@Test
	public void lastWaveKilledWinsWithStarsByLivesLeft() {
		start(2, false);
		// Zeroed so that the shop tip is shown after the win, which the tap at the end uses.
		EpicDefenseCover.instance.shopTeachStep = 0;
		// One life lost before winning; 4 stars are expected for that.
		mm.life--;
		assertTrue(ticks(6000, () -> {
			for (BaseEnemy e : enemies())
				e.hurt(e.hp * 4, true, 0);
			return mm.gameState == EpicDefenseMapManager.FINISH;
		}));
		assertTrue(mm.isWin);
		assertEquals(4, EpicDefenseCover.instance.stars[2]);
		assertTrue(EpicDefenseCover.instance.levelOpen[3]);
		// the unlock banner must run out here, or when it ends it brings FINISH back into the next level
		GdxTestApp.frames(100);
		// the shop tip's TAP on VICTORY, drawn at (440, 280), opens the upgrade shop
		tap(440, 280);
		assertEquals(EpicDefenseMapManager.SHOP, mm.gameState);
	}

	/** A level left through pause() while a halo enemy walks continues from the cover's loading bar. */
	@Test
	public void levelLeftWhileRunningContinuesAtNextStart() {
		start(1, false);
		// A tower that must come back with the saved level.
		build(1, 1);
		assertTrue(ticks(600, () -> enemies().size() >= 3));
		final BaseEnemy first = enemies().get(0);
		GdxTestApp.run(() -> first.setHalo(BaseEnemy.HALO_WATER));
		// a halo makes a boss, hurt by half, and by half again from its own element
		final float full = first.hp;
		GdxTestApp.run(() -> first.hurt(10, true, BaseEnemy.HALO_WATER));
		// 10 is halved to 5 for the boss, then to 2.5 for its own element.
		assertEquals(full - 2.5f, first.hp, 0.001f);
		// the halo shows under the enemy's feet: the water colour outweighs the road's red there
		assertTrue(gl(() -> {
			StageApplicationAdapter.instance.render();
			// Game y runs downward, so it is flipped against the 480-high screen; the pixel read
			// is 3 px below the projected foot point.
			Vector3 v = StageApplicationAdapter.instance.camera.project(new Vector3(first.x, 480 - first.y, 0));
			int c = ScreenUtils.getFrameBufferPixmap((int) v.x, (int) v.y - 3, 1, 1).getPixel(0, 0);
			// The pixel is RGBA8888: c >>> 24 is red and c >>> 8 & 0xFF is blue.
			return (c >>> 8 & 0xFF) > c >>> 24;
		}));
		// Half hp and one life fewer make the restored values differ from those of a fresh start.
		first.hp = first.maxHp / 2;
		final int money = EpicDefenseMapManager.whiteStoneNum, life = --mm.life, n = enemies().size();
		final float x = first.x, hp = first.hp;
		GdxTestApp.run(() -> EpicDefenseMain.instance.pause());
		// The running level is wiped after the save, so whatever comes back must come from the
		// record.
		GdxTestApp.run(() -> mm.restart());
		assertNull(towerAt(1, 1));
		resume();
		assertTrue(towerAt(1, 1) instanceof Stone_Tower);
		assertEquals(money, EpicDefenseMapManager.whiteStoneNum);
		assertEquals(life, mm.life);
		assertEquals(n, enemies().size());
		assertEquals(1500, mm.map.viewWidth);
		BaseEnemy back = null;
		for (BaseEnemy e : enemies())
			if (e.halo == BaseEnemy.HALO_WATER)
				back = e;
		assertEquals(hp, back.hp, 0);
		// Within 10 px of where it stood, and it must keep walking after that.
		assertEquals(x, back.x, 10);
		final BaseEnemy moving = back;
		assertTrue(ticks(200, () -> moving.x > x + 20));

		// a record cut short starts the level afresh and is gone
		DataBase cut = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecNameTemp);
		for (int v : new int[] { 1, 0, 0 })
			cut.putShort(v);
		cut.storeRec();
		resume();
		// The short record is deleted as the level restarts.
		assertFalse(cut.exists());
		assertNull(towerAt(1, 1));
		assertEquals(mm.startLife, mm.life);
		assertTrue(ticks(600, () -> enemies().size() >= 1));
	}

	/** Leaves the level for the cover, which continues the saved one as at the next start. */
	static void resume() {
		final EpicDefenseGame game = EpicDefenseCover.instance.game;
		GdxTestApp.run(() -> {
			game.setCurrSys(EpicDefenseCover.instance, -1, true, true, false);
			EpicDefenseCover.instance.resumeSaved();
		});
		// Waits up to 600 frames for the level to become current again.
		for (int i = 0; i < 600 && gl(() -> game.currSubSys != game.mm); i++)
			GdxTestApp.frames(1);
		assertSame(mm, game.currSubSys);
	}

	/** Closing the level-0 boss tip builds a free Holy tower on tile 7,8. */
	@Test
	public void bossTipGivesFreeHolyTower() {
		start(0, false);
		CollisionArea ok = mm.tutorial2Area[1];
		tap(ok.centerX(), ok.centerY());
		// the waves before the boss walk through
		mm.life = 999;
		assertTrue(ticks(20000, () -> mm.gameState == EpicDefenseMapManager.TEACH));
		int money = EpicDefenseMapManager.whiteStoneNum;
		// Closes the boss tip at the screen centre; the unchanged money shows that the tower was
		// free.
		tap(400, 240);
		assertEquals(EpicDefenseMapManager.NORMAL, mm.gameState);
		assertEquals(1010, towerAt(7, 8).type);
		assertEquals(money, EpicDefenseMapManager.whiteStoneNum);
	}

	/** Pause, speed-up, the pause menu, help, BACK and the level-0 tutorial, all from the HUD. */
	@Test
	public void hudButtonsAndTutorial() {
		start(0, false);
		assertEquals(EpicDefenseMapManager.TEACH, mm.gameState);
		CollisionArea ok = mm.tutorial2Area[1];
		tap(ok.centerX(), ok.centerY());
		assertEquals(EpicDefenseMapManager.NORMAL, mm.gameState);
		int[] buttons = { 5, 6 };
		for (int b : buttons)
			tap(EpicDefenseMapManager.playuiArea[b].centerX(), EpicDefenseMapManager.playuiArea[b].centerY());
		assertTrue(mm.isPaused);
		assertTrue(mm.isSpeedUp);
		// Area 4 opens the pause menu; the BACK key below closes it.
		tap(EpicDefenseMapManager.playuiArea[4].centerX(), EpicDefenseMapManager.playuiArea[4].centerY());
		assertEquals(EpicDefenseMapManager.MIDMENU, mm.gameState);
		GdxTestApp.run(() -> Gdx.input.getInputProcessor().keyUp(Keys.BACK));
		assertEquals(EpicDefenseMapManager.NORMAL, mm.gameState);
		// HELP lies under the TAP marker that tutorial step 4 draws at (720, 40)
		tap(720, 40);
		assertEquals(EpicDefenseMapManager.HELP, mm.gameState);
	}
}
