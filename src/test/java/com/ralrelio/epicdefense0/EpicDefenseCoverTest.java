package com.ralrelio.epicdefense0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.ralrelio.epicdefense0.tower.FFW_Arch_Tower;

/** The front screen driven through the game's own input, on the desktop start. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EpicDefenseCoverTest {

	/**
	 * All tests share one started game, so they run in name order and each relies on the state the
	 * earlier ones left.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static EpicDefenseMain main;
	static EpicDefenseCover cover;

	@BeforeClass
	public static void start() throws Exception {
		// Properties are JVM-wide and the game starts once per JVM, so a data dir that is already
		// set wins.
		if (System.getProperty("epic.data.dir") == null) {
			System.setProperty("epic.data.dir", tmp.newFolder("data").getPath() + "/");
		}
		main = GdxTestApp.startGame();
		GdxTestApp.frames(5);
		cover = main.game.cover;
		// Input is handled only after loading ends.
		until(() -> !SimpleGame.showLoading);
		cover.curMission = 0;
	}

	/** Each test starts on the title screen. */
	@Before
	public void title() {
		// setCurrSys with the cover re-inits it, so each test starts on the title screen.
		backToCover();
	}

	static void touch(CollisionArea a) {
		touch(a.centerX(), a.centerY());
	}

	static void touch(float x, float y) {
		GdxTestApp.run(() -> {
			// Down and up run in one GL task; the two frames after it let the game act on the tap
			// before the asserts.
			Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
		});
		GdxTestApp.frames(2);
	}

	static void until(BooleanSupplier c) {
		// At most 600 frames are waited, then the assert fails.
		for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
			GdxTestApp.frames(1);
		}
		assertTrue(c.getAsBoolean());
	}

	static EpicDefenseMapManager playLevel(int level) {
		GdxTestApp.run(() -> cover.startLevel(level, 0, 0, false));
		// startLevel switches subsystem over later frames; three more frames let the level settle.
		until(() -> main.game.currSubSys == main.game.mm);
		GdxTestApp.frames(3);
		return main.game.mm;
	}

	static void backToCover() {
		GdxTestApp.run(() -> main.game.setCurrSys(cover, -1, true, true, false));
		GdxTestApp.frames(2);
	}

	@Test
	public void a_levelSelectStartsChosenLevelAndPauseMenuLeadsBack() {
		assertSame(cover, main.game.currSubSys);
		assertEquals(EpicDefenseCover.S_TITLE, cover.state);
		// Level 1 is open and level 2 is locked, so the taps below land on known choices.
		cover.levelOpen[1] = true;
		cover.levelOpen[2] = false;
		touch(400, 200);
		// The select screen slides in until the background sits one screen width to the left.
		until(() -> cover.bgOffsetX == -Global.scrWidth);
		assertEquals(EpicDefenseCover.S_SELECT, cover.state);
		touch(400, 140);
		assertEquals(0, cover.selLevel);
		// These taps pick level 1, the unlimited mode and difficulty 2, then start; the asserts
		// check each choice.
		touch(260, 140);
		touch(490, 280);
		touch(650, 340);
		touch(650, 430);
		until(() -> main.game.currSubSys == main.game.mm);
		EpicDefenseMapManager mm = main.game.mm;
		assertEquals(1, mm.level);
		assertEquals(EpicDefenseMapManager.MODE_UNLIMIT, mm.mode);
		assertEquals(2, mm.diff);
		assertEquals(EpicDefenseMain.BGMusic_森林, EpicDefenseCover.BgMusicIndex);

		touch(EpicDefenseMapManager.playuiArea[4]);
		// The pause menu needs frames to open before its buttons respond.
		GdxTestApp.frames(15);
		touch(mm.pauseArea[1]);
		// Dialog 2 asks before restarting; confirming it restores the starting life.
		assertEquals(2, cover.isOKorNotNum);
		mm.life = 3;
		touch(490, 320);
		assertEquals(0, cover.isOKorNotNum);
		assertEquals(mm.startLife, mm.life);
		touch(EpicDefenseMapManager.playuiArea[4]);
		GdxTestApp.frames(15);
		// Leaving from the pause menu returns to the cover's select screen, with the background
		// still slid over.
		touch(mm.pauseArea[3]);
		assertSame(cover, main.game.currSubSys);
		assertEquals(EpicDefenseCover.S_SELECT, cover.state);
		assertEquals(-Global.scrWidth, cover.bgOffsetX);
	}

	@Test
	public void c_backKeyOnTitleAsksThenExitsThroughHandler() {
		final boolean[] exited = { false };
		IEpicDefenseHandler old = main.handler;
		// This handler records exitGame instead of running it; the old one is restored in finally
		// for later tests.
		main.handler = new EpicDefenseDesktop() {
			@Override
			public void exitGame() {
				exited[0] = true;
			}
		};
		try {
			// BACK on the title only opens dialog 3; the exit happens on confirming.
			GdxTestApp.run(() -> Gdx.input.getInputProcessor().keyUp(Keys.BACK));
			assertEquals(3, cover.isOKorNotNum);
			assertFalse(exited[0]);
			touch(490, 320);
			assertTrue(exited[0]);
		} finally {
			main.handler = old;
		}
	}

	@Test
	public void d_upgradeSpendsGoldAndReachesTowerElseDialog() {
		touch(400, 265);
		assertEquals(EpicDefenseCover.S_SHOP, cover.state);
		GdxTestApp.frames(15);
		// gold has only addValue here, so the difference sets it to exactly 500.
		cover.gold.addValue(500 - cover.gold.getValue());
		cover.shopItemLevel[EpicDefenseCover.ARCH_ATT] = 0;
		touch(85, 225);
		touch(660, 300);
		// The first level of arch attack costs the whole 500.
		assertEquals(0, cover.gold.getValue());
		assertEquals(1, cover.shopItemLevel[EpicDefenseCover.ARCH_ATT]);
		EpicDefenseMapManager mm = main.game.mm;
		// A tower built on the GL thread after the upgrade takes the first level's bonus as
		// powerAdd.
		float power = GdxTestApp.call(() -> new FFW_Arch_Tower(3, mm.entity, mm.map).powerAdd);
		assertEquals(cover.shopItemData[EpicDefenseCover.ARCH_ATT][0], power, 0);

		// With 0 gold, a second purchase opens dialog 1 and leaves the level unchanged; confirming
		// leads to the coins screen.
		touch(660, 300);
		assertEquals(1, cover.isOKorNotNum);
		assertEquals(1, cover.shopItemLevel[EpicDefenseCover.ARCH_ATT]);
		touch(540, 320);
		assertEquals(EpicDefenseCover.S_COINS, cover.state);
	}

	@Test
	public void e_coinPackAndGiftPacksAddGold() {
		touch(400, 265);
		GdxTestApp.frames(15);
		touch(90, 45);
		assertEquals(EpicDefenseCover.S_COINS, cover.state);
		int g = cover.gold.getValue();
		touch(220, 150);
		// The pack at (220, 150) adds 3000.
		assertEquals(g + 3000, cover.gold.getValue());
		touch(720, 45);
		assertEquals(EpicDefenseCover.S_SHOP, cover.state);
		touch(240, 45);
		assertEquals(EpicDefenseCover.S_PACKS, cover.state);
		// Gift packs are bought in order; each takes two taps and adds its first entry.
		EpicDefenseCover.giftPackageIndex = 0;
		g = cover.gold.getValue();
		for (int i = 0; i < 3; i++) {
			touch(150 + i * 250, 260);
			touch(150 + i * 250, 260);
			g += EpicDefenseCover.libao[i][0];
			assertEquals(g, cover.gold.getValue());
		}
		// With all three taken, another gift buy neither moves the index nor adds gold.
		main.handler.buy(6);
		assertEquals(3, EpicDefenseCover.giftPackageIndex);
		assertEquals(g, cover.gold.getValue());
		touch(720, 45);
		touch(720, 45);
	}

	@Test
	public void f_finishedLevelKeepsScoreAchievementAndTeachesShop() {
		EpicDefenseMapManager mm = playLevel(1);
		// Achievement 0 is locked, so getAchieve unlocks it and pays its points once.
		cover.achieveUnlock[0] = false;
		cover.gold.addValue(100000);
		int g = cover.gold.getValue();
		GdxTestApp.run(() -> mm.getAchieve(0));
		assertTrue(cover.achieveUnlock[0]);
		assertEquals(g + mm.achievePoints[0], cover.gold.getValue());

		cover.localScore[1] = 0;
		cover.shopTeachStep = 0;
		mm.score = 4321;
		// The score is kept for level 1 in localScore[1].
		GdxTestApp.run(() -> mm.finishGame(false));
		assertEquals(4321, cover.localScore[1]);
		GdxTestApp.frames(10);
		// the shop tip's TAP on DEFEAT, drawn at (500, 280), opens the upgrade shop
		touch(500, 280);
		assertEquals(EpicDefenseMapManager.SHOP, mm.gameState);
		assertEquals(15, cover.shopTeachStep);
		GdxTestApp.frames(15);
		// Each tutorial tap advances shopTeachStep; 100 marks it finished.
		float[][] steps = { { 220, 225 }, { 660, 300 }, { 540, 91 }, { 540, 139 }, { 540, 187 } };
		int[] after = { 20, 30, 40, 50, 100 };
		for (int i = 0; i < steps.length; i++) {
			touch(steps[i][0], steps[i][1]);
			assertEquals(after[i], cover.shopTeachStep);
		}
		touch(720, 45);
		assertEquals(EpicDefenseMapManager.FINISH, mm.gameState);
		// The lose screen's sixth area goes back to the cover's select screen.
		touch(mm.loseArea[6]);
		until(() -> main.game.currSubSys == cover);
		assertEquals(EpicDefenseCover.S_SELECT, cover.state);
	}

	@Test
	public void g_progressAndShopSurviveRestart() {
		boolean sound = Global.enableSound;
		// This toggles sound; it is toggled back at the end so later runs start as before.
		touch(730, 430);
		assertEquals(!sound, Global.enableSound);
		cover.levelOpen[7] = true;
		cover.stars[7] = 4;
		cover.localScore[7] = 1234;
		cover.allKilled = 99;
		cover.saveUserRMS();
		cover.gold.addValue(777 - cover.gold.getValue());
		cover.shopItemLevel[EpicDefenseCover.HOLY_ATT_MULTI] = 2;
		cover.isFirstDead = 2;
		cover.isAlreadyRate2 = 1;
		EpicDefenseCover.giftPackageIndex = 3;
		cover.achieveUnlock[0] = true;
		cover.shopTeachStep = 100;
		cover.saveShopRMS();

		// In-memory values are reset so the new cover has to read them from saved data.
		Global.enableSound = sound;
		EpicDefenseCover.giftPackageIndex = 0;
		EpicDefenseCover loaded = new EpicDefenseCover(main.game);
		// A new cover replaces the static instance, so it is pointed back at the game's cover.
		EpicDefenseCover.instance = cover;
		assertEquals(!sound, Global.enableSound);
		assertTrue(loaded.levelOpen[7]);
		assertEquals(4, loaded.stars[7]);
		assertEquals(1234, loaded.localScore[7]);
		assertEquals(99, loaded.allKilled);
		assertEquals(777, loaded.gold.getValue());
		assertEquals(2, loaded.shopItemLevel[EpicDefenseCover.HOLY_ATT_MULTI]);
		assertEquals(3, EpicDefenseCover.giftPackageIndex);
		assertTrue(loaded.achieveUnlock[0]);
		assertEquals(2, loaded.isFirstDead);
		assertEquals(1, loaded.isAlreadyRate2);
		assertEquals(100, loaded.shopTeachStep);
		touch(730, 430);
	}
}
