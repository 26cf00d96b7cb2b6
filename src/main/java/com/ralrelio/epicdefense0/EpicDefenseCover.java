package com.ralrelio.epicdefense0;

import com.badlogic.gdx.Input.Keys;
import com.brivavan.android.resource.MusicPlayer;
import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.storage.DataBase;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.def.TurretDef;
import com.ralrelio.epicdefense0.lan.Lan;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Front screen: title, level select, upgrade shop, coin shop, gift packs, achievements, scores and
 * credits, the confirm dialogs, and the saved progress. It also starts a level through the loading
 * bar and hands over to the map manager once the map is in.
 */
public class EpicDefenseCover extends SubSys {

	/**
	 * Holds the last cover made.
	 */
	public static EpicDefenseCover instance;
	public EpicDefenseGame game;

	// Shop items, in the order of Lan.shopInfos0: two per tower, then lives, gems and auto pick.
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
	public static int HOLY_ATT = 18;
	public static int HOLY_ATT_MULTI = 19;
	public static int LIFE_ADD = 20;
	public static int STONE_ADD = 21;

	/** What shopItemData holds per item: 0 bonus, 2 chance in percent, 3 shot interval in frames. */
	private static final int[] ITEM_KIND = { 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0 };
	/**
	 * Item 22, after STONE_ADD, is auto pick; it has no constant and a single level.
	 */
	private static final int ITEM_SUM = 23;

	/**
	 * startLevel sets this to the chapter's music.
	 */
	public static int BgMusicIndex = EpicDefenseMain.BGMusic_森林;
	/** Level music by chapter, after the chapter's land (Lan.mapNames). */
	private static final int[] CHAPTER_MUSIC = { EpicDefenseMain.BGMusic_森林, EpicDefenseMain.BGMusic_沙漠,
			EpicDefenseMain.BGMusic_森林, EpicDefenseMain.BGMusic_雪地, EpicDefenseMain.BGMusic_沙漠,
			EpicDefenseMain.BGMusic_雪地, EpicDefenseMain.BGMusic_洞窟, EpicDefenseMain.BGMusic_雪地,
			EpicDefenseMain.BGMusic_洞窟, EpicDefenseMain.BGMusic_森林, EpicDefenseMain.BGMusic_沙漠,
			EpicDefenseMain.BGMusic_洞窟 };
	/** Lan.bigName index of each chapter's land. */
	private static final int[] CHAPTER_LAND = { 0, 2, 0, 4, 2, 4, 1, 4, 1, 0, 2, 1 };

	public static int giftPackageIndex;
	/** Gift packs: coins, gems, lives, total worth, price in cents (Lan.packContext). */
	public static int[][] libao = { { 3000, 3, 3, 10000, 99 }, { 45000, 3, 3, 90000, 999 },
			{ 100000, 3, 3, 150000, 1999 } };

	/**
	 * mode 0-1 and diff 0-2, as chosen on the level select.
	 */
	public int curMission;
	public int mode;
	public int diff;

	/**
	 * Levels bought per item, from 0 up to shopItemData[i].length.
	 */
	public int[] shopItemLevel = new int[ITEM_SUM];
	public int[][] shopItemData = new int[ITEM_SUM][];
	public final Gold gold = new Gold();

	/**
	 * Indexed by level; stars run from 0 to 5.
	 */
	public int[] stars = new int[Statics.LV_SUM];
	public boolean[] levelOpen = new boolean[Statics.LV_SUM];
	public int[] localScore = new int[Statics.LV_SUM];
	public int allKilled;
	/**
	 * 21 achievements, drawn in two columns of 11.
	 */
	public boolean[] achieveUnlock = new boolean[21];
	public int isFirstDead;
	public int isAlreadyRate2;
	public boolean isShowAd = !Statics.adRemoved;
	/**
	 * Open dialog: 0 none, 1 too little gold, 2 restart, 3 exit. volatile so a value written on
	 * another thread is seen by the game loop.
	 */
	public volatile int isOKorNotNum;
	public int shopTeachStep;
	/**
	 * Panel slide-in: starts 500 above, passes 40 below, settles at 0. slide() moves one entry per
	 * paint.
	 */
	public int[] menuOffset = { -500, -450, -400, -350, -300, -250, -200, -150, -100, -50, 0, 20, 40, 20, 0 };
	public int menuOffsetIndex;
	public int curItemNum;
	public int bgOffsetX, bgOffsetXTarget;

	/** Coin balance; billing and reward callbacks add to it from their own threads. */
	public static class Gold {
		private int value;

		/**
		 * Synchronized so adds from billing threads and spends here are not lost; spend checks and
		 * takes in one step.
		 */
		public synchronized void addValue(int v) {
			value += v;
		}

		public synchronized int getValue() {
			return value;
		}

		synchronized boolean spend(int v) {
			if (value < v) {
				return false;
			}
			value -= v;
			return true;
		}
	}

	/**
	 * Ids for setState; 4 and 10 may also come from outside the cover.
	 */
	static final int S_TITLE = 0, S_SELECT = 4, S_SHOP = 5, S_ACHIEVE = 6, S_SCORE = 7, S_CREDITS = 8,
			S_COINS = 10, S_PACKS = 11, S_LOADING = 20;
	private static final String[] EXIT_ASK = { "Exit the game?", "确定退出游戏吗？", "確定退出遊戲嗎？" };
	private static final String[] SHARE = { "Share", "分享", "分享" };

	// Frames of the UIcover sprite, each a plain block drawn around its centre.
	private static final int F_BG_TITLE = 0, F_BG_SELECT = 1, F_BTN = 2, F_SBTN = 4, F_SBTN_OFF = 6, F_CELL = 7,
			F_CELL_ON = 8, F_CELL_LOCK = 9, F_STAR = 10, F_STAR_OFF = 11, F_PANEL = 12, F_DIALOG = 13, F_ITEM = 14,
			F_ROW = 16, F_LINE = 18, F_LINE_OFF = 19, F_CARD = 20, F_CARD_OFF = 21, F_IAP = 22;

	private Playerr ui;
	/**
	 * volatile because setState may run on the Android UI thread.
	 */
	volatile int state;
	private int shopFrom = S_TITLE, payFrom = S_TITLE;
	/**
	 * -1 means no press. pressId is for panels, tishiPress for dialog buttons.
	 */
	private int pressId = -1, tishiPress = -1;
	int chapter, selLevel;
	private boolean menuIn;
	private boolean started, firstInit = true;
	private int loadStep;
	private boolean resumeLoad;
	private String versionName;

	public EpicDefenseCover(EpicDefenseGame game) {
		super(game);
		this.game = game;
		instance = this;
		for (int i = 0; i < ITEM_SUM; i++) {
			// Auto pick (22) has one level and the rest have five. Values are fixed here, so
			// TurretDef data loaded later does not change them.
			shopItemData[i] = new int[i == 22 ? 1 : 5];
			for (int k = 0; k < shopItemData[i].length; k++) {
				shopItemData[i][k] = itemValue(i, k);
			}
		}
		// The first level is open on a fresh save; loaded data overwrites this.
		levelOpen[0] = true;
		loadUserRMS();
		loadShopRMS();
	}

	/** Bonus of shop item i at bought level k+1. */
	private static int itemValue(int i, int k) {
		// Two items per tower from index 0, so tower is a 1-based index into TurretDef.datas. 30
		// and 10 are used while that table is null.
		int tower = i / 2 + 1;
		if (i >= LIFE_ADD) {
			return k + 1;
		} else if (ITEM_KIND[i] == 3) {
			int delay = TurretDef.datas != null ? TurretDef.datas[tower].delay : 30;
			// The interval in frames drops by a tenth per level, never below 1: delay 30 gives 27,
			// 24, 21, 18, 15.
			return Math.max(1, delay * (9 - k) / 10);
		} else if (ITEM_KIND[i] == 2) {
			// Percent chance: 4, 8, 12, 16, 20.
			return (k + 1) * 4;
		} else if (i == HOLY_ATT_MULTI) {
			return k + 1;
		} else if (i % 2 == 0) {
			int att = TurretDef.datas != null ? TurretDef.datas[tower].att : 10;
			// Attack bonus is a tenth of base attack per level, but at least the level: att 45
			// gives 4, 9, 13, 18, 22.
			return Math.max(k + 1, att * (k + 1) / 10);
		}
		// The remaining odd items, range, add 8 per level: 8 up to 40.
		return (k + 1) * 8;
	}

	/** Gold the next level of shop item i costs, lv being the level bought so far. */
	static int itemPrice(int i, int lv) {
		// Doubles per level: 500 to 8000 for towers, 1000 to 16000 for lives and gems, and 20000
		// once for auto pick.
		return i == 22 ? 20000 : (i >= LIFE_ADD ? 1000 : 500) << lv;
	}

	public void init() {
		// ui survives init but clear() drops it; frame() reloads it too.
		if (ui == null) {
			ui = new Playerr(Sys.spriteRoot + "UIcover", true, true);
		}
		state = S_TITLE;
		loadStep = 0;
		isOKorNotNum = 0;
		pressId = -1;
		bgOffsetX = bgOffsetXTarget = 0;
		playBGM();
		// A left level resumes only on the first init after the cover is made.
		if (firstInit) {
			firstInit = false;
			resumeSaved();
		}
	}

	/** A level left while it ran (epic_rec_temp) loads again and goes on where it was. */
	void resumeSaved() {
		DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecNameTemp);
		if (db.exists()) {
			try {
				DataInputStream din = new DataInputStream(new ByteArrayInputStream(db.getRec()));
				// The record starts with level, mode and difficulty as shorts; the map manager
				// reads the rest once the level is in.
				int level = din.readShort(), m = din.readShort(), d = din.readShort();
				startLevel(level, m, d, true);
			} catch (Exception e) {
				e.printStackTrace();
				// An unreadable record is deleted so it is not tried again on the next start.
				db.delete();
			}
		}
	}

	public void clear() {
		if (ui != null) {
			ui.clear();
			ui = null;
		}
	}

	/** 4 = level select, 10 = coin shop; may come from the Android UI thread, so it only sets fields. */
	public void setState(int s) {
		// The shop returns only to title or level select. The coin and pack pages return to the
		// screen before either of them, so moving between coins and packs keeps the first screen.
		if (s == S_SHOP && (state == S_TITLE || state == S_SELECT)) {
			shopFrom = state;
		} else if ((s == S_COINS || s == S_PACKS) && state != S_COINS && state != S_PACKS) {
			payFrom = state;
		}
		if (s == S_SELECT) {
			bgOffsetXTarget = -Global.scrWidth;
			// Opens on the current level when it is playable, else on the first level.
			selLevel = playable(curMission) ? curMission : 0;
			chapter = selLevel / Statics.LIT_MISSION;
		} else if (s == S_TITLE) {
			bgOffsetXTarget = 0;
		}
		// Panel states slide in from the top; title and select slide sideways instead.
		if (s != S_TITLE && s != S_SELECT && s != S_LOADING) {
			menuIn = true;
			menuOffsetIndex = 0;
		}
		pressId = -1;
		state = s;
	}

	public static void stopBGM() {
		// Stops music channels 0 to 5.
		for (int i = 0; i < 6; i++) {
			MusicPlayer.stop(i);
		}
	}

	public void playBGM() {
		if (Global.enableSound) {
			MusicPlayer.play(0, 0.75f, true);
		}
	}

	public void setMenuDorU(boolean UpOrDown) {
		menuIn = UpOrDown;
		SoundPlayer.play(Sys.soundRoot + (UpOrDown ? "menudown.ogg" : "menuup.ogg"));
	}

	public void setshopTeachStep(int step) {
		shopTeachStep = step;
	}

	public void putScore(String name, int score, int diff, int round, int level) {
		// Only a better score for a valid level is kept and saved.
		if (level >= 0 && level < localScore.length && score > localScore[level]) {
			localScore[level] = score;
			saveUserRMS();
		}
	}

	/** Sets the level up and starts the loading bar; logic() hands over to the map manager. */
	void startLevel(int level, int m, int d, boolean resume) {
		curMission = level;
		mode = m;
		diff = d;
		// The chapter is level / LIT_MISSION; CHAPTER_MUSIC needs an entry for every chapter.
		BgMusicIndex = CHAPTER_MUSIC[level / Statics.LIT_MISSION];
		resumeLoad = resume;
		isOKorNotNum = 0;
		game.loadingProgress = 0;
		// The bar halts at 10 until logic() has started the map manager.
		SimpleGame.loadingStop = 10;
		game.showLoading = true;
		loadStep = 1;
		// S_LOADING hides the HUD and ignores input until the manager takes over.
		state = S_LOADING;
	}

	public void logic() {
		// Runs once, on the first logic tick.
		if (!started) {
			started = true;
			EpicDefenseMain.instance.handler.hideSplash();
			EpicDefenseMain.instance.handler.laterInit();
		}
		// The map is in once the bar passed step 9: the manager starts, its resources load on
		// the rest of the bar, and when the bar is done a saved level loads and the manager takes over.
		if (loadStep == 1 && game.loadingProgress >= 10) {
			// The manager starts only after the bar reached 10; the bar may then run to 100.
			game.mm.init();
			SimpleGame.loadingStop = 100;
			loadStep = 2;
		} else if (loadStep == 2 && !game.showLoading) {
			loadStep = 0;
			// If the saved level can't load, its record is deleted and the level starts fresh.
			if (resumeLoad) {
				DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecNameTemp);
				try {
					game.mm.load(new DataInputStream(new ByteArrayInputStream(db.getRec())));
					EpicDefenseMain.instance.handler.showToast(Lan.autoContinue);
				} catch (Exception e) {
					e.printStackTrace();
					db.delete();
					game.mm.restart();
				}
			}
			game.setCurrSys(game.mm, -1, false, false, false);
			return;
		}
		// Slides 80 px per tick toward the target, so 800 px takes 10 ticks; input waits until it
		// arrives.
		if (bgOffsetX < bgOffsetXTarget) {
			bgOffsetX = Math.min(bgOffsetXTarget, bgOffsetX + 80);
		} else if (bgOffsetX > bgOffsetXTarget) {
			bgOffsetX = Math.max(bgOffsetXTarget, bgOffsetX - 80);
		}
	}

	// ---------------------------------------------------------------- saving

	public synchronized void saveUserRMS() {
		// Layout must match loadUserRMS: per level a bool, a short and an int, then the sound flag
		// and allKilled. Changing it breaks reading older saves.
		DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecName);
		for (int i = 0; i < Statics.LV_SUM; i++) {
			db.putBool(levelOpen[i]);
			db.putShort(stars[i]);
			db.putInt(localScore[i]);
		}
		db.putBool(Global.enableSound);
		db.putInt(allKilled);
		db.storeRec();
	}

	private void loadUserRMS() {
		DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecName);
		if (db.exists()) {
			try {
				// A short or broken record leaves the fields read so far set and the rest as they
				// were.
				DataInputStream din = new DataInputStream(new ByteArrayInputStream(db.getRec()));
				for (int i = 0; i < Statics.LV_SUM; i++) {
					levelOpen[i] = din.readBoolean();
					stars[i] = din.readShort();
					localScore[i] = din.readInt();
				}
				Global.enableSound = din.readBoolean();
				allKilled = din.readInt();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public synchronized void saveShopRMS() {
		// Layout must match loadShopRMS: a gold int, 23 level shorts, the pack index, 21
		// achievement bools, then three shorts.
		DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecName + "_shop");
		db.putInt(gold.getValue());
		for (int i = 0; i < ITEM_SUM; i++) {
			db.putShort(shopItemLevel[i]);
		}
		db.putShort(giftPackageIndex);
		for (int i = 0; i < achieveUnlock.length; i++) {
			db.putBool(achieveUnlock[i]);
		}
		db.putShort(isFirstDead);
		db.putShort(isAlreadyRate2);
		db.putShort(shopTeachStep);
		db.storeRec();
	}

	private void loadShopRMS() {
		DataBase db = new DataBase(EpicDefenseMain.REC_PATH, Statics.levelRecName + "_shop");
		if (db.exists()) {
			try {
				DataInputStream din = new DataInputStream(new ByteArrayInputStream(db.getRec()));
				// Gold has no setter, so adding the difference sets it to the saved value.
				gold.addValue(din.readInt() - gold.getValue());
				for (int i = 0; i < ITEM_SUM; i++) {
					shopItemLevel[i] = din.readShort();
				}
				giftPackageIndex = din.readShort();
				for (int i = 0; i < achieveUnlock.length; i++) {
					achieveUnlock[i] = din.readBoolean();
				}
				isFirstDead = din.readShort();
				isAlreadyRate2 = din.readShort();
				shopTeachStep = din.readShort();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ---------------------------------------------------------------- drawing helpers

	private static void text(Graphics g, String s, float x, float y, int anchor, int size) {
		// Sets the shared bold font's size on every call, so each text gets its own size.
		EpicDefenseGame.drawString(g, s, x, y, anchor, 0x2a1400, 0xfff0c0, Global.fontBoldFree.setTrueTypeSize(size));
	}

	private void frame(Graphics g, int f, float x, float y) {
		// Reloads the sprite if clear() dropped it.
		if (ui == null) {
			ui = new Playerr(Sys.spriteRoot + "UIcover", true, true);
		}
		ui.getFrame(f).paintFrame(g, x, y);
	}

	/** A button: frame f, or f+1 while pressed. */
	private void button(Graphics g, int f, float x, float y, String s, int size, boolean on) {
		frame(g, on ? f + 1 : f, x, y);
		text(g, s, x, y, Graphics.HCENTER | Graphics.VCENTER, size);
	}

	private static boolean in(float x, float y, float cx, float cy, float w, float h) {
		// A box centred on (cx, cy), edges included.
		return Math.abs(x - cx) <= w / 2 && Math.abs(y - cy) <= h / 2;
	}

	private void dim(Graphics g) {
		// Black at alpha 0x88 over the whole screen behind a panel or dialog; color2D goes back to
		// white afterwards.
		g.setColor2D(0x88000000);
		g.fillRect(0, 0, Global.scrWidth, Global.scrHeight);
		g.setColor2D(1, 1, 1, 1);
	}

	/** Slides a panel in; returns its vertical offset. */
	private int slide() {
		// Advances one step per call, i.e. per paint, and stays on the last entry.
		if (menuIn && menuOffsetIndex < menuOffset.length - 1) {
			menuOffsetIndex++;
		}
		return menuOffset[menuOffsetIndex];
	}

	public void drawhitArea(Graphics g, float x, float y, int w, int h) {
		g.setColor2D(0xffff0000);
		g.drawRect((int) x, (int) y, w, h);
		g.setColor2D(1, 1, 1, 1);
	}

	public void paintHUD(Graphics g) {
		if (ui == null || state == S_LOADING) {
			return;
		}
		// While sliding, both screens draw, with select just to the right of title.
		if (bgOffsetX > -Global.scrWidth) {
			drawTitle(g, bgOffsetX);
		}
		if (bgOffsetX < 0) {
			drawSelect(g, bgOffsetX + Global.scrWidth);
		}
		switch (state) {
		case S_SHOP:
			drawShop(g);
			break;
		case S_COINS:
			drawShop2(g);
			break;
		case S_PACKS:
			drawPacks(g);
			break;
		case S_ACHIEVE:
			drawAchieve(g);
			break;
		case S_SCORE:
			drawScore(g);
			break;
		case S_CREDITS:
			drawCredits(g);
			break;
		}
		drawOKorNot(g);
	}

	// ---------------------------------------------------------------- title

	private static final float[] TITLE_Y = { 200, 265, 330 };

	private int pickTitle(float x, float y) {
		// Ids: 0-2 main buttons, 10-15 bottom row, 20 coins, 21 packs, 22 more points;
		// releasedTitle switches on them.
		for (int i = 0; i < 3; i++) {
			if (in(x, y, 400, TITLE_Y[i], 220, 52)) {
				return i;
			}
		}
		for (int i = 0; i < 6; i++) {
			if (in(x, y, 70 + i * 132, 430, 124, 40)) {
				return 10 + i;
			}
		}
		if (in(x, y, 720, 30, 124, 40)) {
			return 20;
		}
		if (in(x, y, 580, 30, 124, 40)) {
			return 21;
		}
		if (in(x, y, 110, 30, 200, 40)) {
			return 22;
		}
		return -1;
	}

	private void drawTitle(Graphics g, int ox) {
		boolean act = state == S_TITLE;
		frame(g, F_BG_TITLE, ox + 400, 240);
		if (Lan.aboutInfos.length > 0) {
			text(g, Lan.aboutInfos[0], ox + 400, 110, Graphics.HCENTER | Graphics.VCENTER, 40);
		}
		text(g, Lan.gold + " " + gold.getValue(), ox + 20, 30, Graphics.LEFT | Graphics.VCENTER, 20);
		// Button 0 opens level select, 1 the shop, 2 the details page; the labels follow that
		// order.
		String[] main = { Lan.mainMenuStrs[1], Lan.mainMenuStrs[2], Lan.mainMenuStrs[0] };
		for (int i = 0; i < 3; i++) {
			button(g, F_BTN, ox + 400, TITLE_Y[i], main[i], 22, act && pressId == i);
		}
		String[] small = { Lan.mainZi[0], Lan.hiscore, Lan.mainZi[1], Lan.mainZi[2], Lan.mainZi[3],
				Lan.mainZi[4] + " " + (Global.enableSound ? Lan.sndStr[0] : Lan.sndStr[1]) };
		for (int i = 0; i < 6; i++) {
			button(g, F_SBTN, ox + 70 + i * 132, 430, small[i], 14, act && pressId == 10 + i);
		}
		button(g, F_SBTN, ox + 720, 30, Lan.shop2, 16, act && pressId == 20);
		// The pack index is capped at 2 for the label.
		button(g, F_SBTN, ox + 580, 30, Lan.pack[Math.min(giftPackageIndex, 2)], 12, act && pressId == 21);
		if (versionName == null) {
			// Built once, on the first draw.
			versionName = Lan.version + EpicDefenseMain.instance.handler.getVersionName();
		}
		text(g, versionName, ox + 790, 468, Graphics.RIGHT | Graphics.VCENTER, 12);
	}

	private void releasedTitle(int id) {
		IEpicDefenseHandler h = EpicDefenseMain.instance.handler;
		switch (id) {
		case 0:
			setState(S_SELECT);
			break;
		case 1:
			curItemNum = 0;
			setState(S_SHOP);
			break;
		case 2:
			h.showDetails(EpicDefenseCover.class.getPackage().getName());
			// Marks the game as rated and saves that.
			isAlreadyRate2 = 1;
			saveShopRMS();
			break;
		case 10:
			setState(S_ACHIEVE);
			break;
		case 11:
			setState(S_SCORE);
			break;
		case 12:
			setState(S_CREDITS);
			break;
		case 13:
			h.Feedback();
			break;
		case 14:
			h.enterTapJoyOffers();
			break;
		case 15:
			Global.enableSound = !Global.enableSound;
			if (Global.enableSound) {
				playBGM();
				// On the device model checked here, turning sound on also shows a notice.
				if (h.getModel() != null && h.getModel().contains("I9100")) {
					h.showConfirmDialog(Lan.infofor9100);
				}
			} else {
				stopBGM();
			}
			// The sound flag is saved with the level record.
			saveUserRMS();
			break;
		case 20:
			setState(S_COINS);
			break;
		case 21:
			setState(S_PACKS);
			break;
		case 22:
			h.showEnterShopDialog(Lan.getMorePoint);
			break;
		}
	}

	// ---------------------------------------------------------------- level select

	private int pickSelect(float x, float y) {
		for (int i = 0; i < Statics.LIT_MISSION; i++) {
			// Ids: cells 0 to LIT_MISSION-1, arrows 5 and 6, mode 10-11, difficulty 20-22,
			// back/shop/start 30-32. With LIT_MISSION above 5, cell ids would clash with the
			// arrows.
			if (in(x, y, 400 + (i - 2) * 140, 140, 100, 64)) {
				return i;
			}
		}
		if (in(x, y, 70, 40, 124, 40)) {
			return 5;
		}
		if (in(x, y, 730, 40, 124, 40)) {
			return 6;
		}
		for (int i = 0; i < 2; i++) {
			if (in(x, y, 330 + i * 160, 280, 124, 40)) {
				return 10 + i;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (in(x, y, 330 + i * 160, 340, 124, 40)) {
				return 20 + i;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (in(x, y, 150 + i * 250, 430, 220, 52)) {
				return 30 + i;
			}
		}
		return -1;
	}

	private boolean playable(int level) {
		// A level is playable only below OPEN_LV and once unlocked.
		return level < Statics.OPEN_LV && levelOpen[level];
	}

	private void drawSelect(Graphics g, int ox) {
		boolean act = state == S_SELECT;
		frame(g, F_BG_SELECT, ox + 400, 240);
		text(g, (chapter + 1) + ". " + Lan.mapNames[chapter] + "  (" + Lan.bigName[CHAPTER_LAND[chapter]] + ")", ox + 400,
				40, Graphics.HCENTER | Graphics.VCENTER, 22);
		button(g, F_SBTN, ox + 70, 40, "<", 22, act && pressId == 5);
		button(g, F_SBTN, ox + 730, 40, ">", 22, act && pressId == 6);
		for (int i = 0; i < Statics.LIT_MISSION; i++) {
			int level = chapter * Statics.LIT_MISSION + i;
			float cx = ox + 400 + (i - 2) * 140;
			// Locked is checked before selected, so a locked level never shows as selected.
			frame(g, !playable(level) ? F_CELL_LOCK : level == selLevel ? F_CELL_ON : F_CELL, cx, 140);
			text(g, (chapter + 1) + "-" + (i + 1), cx, 140, Graphics.HCENTER | Graphics.VCENTER, 22);
			for (int s = 0; s < 5; s++) {
				frame(g, s < stars[level] ? F_STAR : F_STAR_OFF, cx - 32 + s * 16, 185);
			}
		}
		text(g, Lan.modeMenu[0] + ": " + stars[selLevel] + "/5    " + Lan.modeMenu[1] + ": " + localScore[selLevel],
				ox + 400, 225, Graphics.HCENTER | Graphics.VCENTER, 16);
		text(g, Lan.modeMenu[2], ox + 230, 280, Graphics.RIGHT | Graphics.VCENTER, 18);
		for (int i = 0; i < 2; i++) {
			button(g, F_SBTN, ox + 330 + i * 160, 280, Lan.modeStr[i].trim(), 16, mode == i);
		}
		text(g, Lan.modeMenu[3], ox + 230, 340, Graphics.RIGHT | Graphics.VCENTER, 18);
		for (int i = 0; i < 3; i++) {
			button(g, F_SBTN, ox + 330 + i * 160, 340, Lan.diffStr[i].trim(), 16, diff == i);
		}
		String[] btn = { Lan.modeBtn[2], Lan.modeBtn[0], Lan.modeBtn[1] };
		for (int i = 0; i < 3; i++) {
			button(g, F_BTN, ox + 150 + i * 250, 430, btn[i], 22, act && pressId == 30 + i);
		}
	}

	private void releasedSelect(int id) {
		if (id >= 0 && id < Statics.LIT_MISSION) {
			int level = chapter * Statics.LIT_MISSION + id;
			if (playable(level)) {
				selLevel = level;
			} else {
				SoundPlayer.play(Sys.soundRoot + "error.ogg");
			}
		} else if (id == 5 || id == 6) {
			// Adding BIG_MISSION-1 steps back without going negative: with 12 chapters, 0 goes to
			// 11.
			chapter = (chapter + (id == 5 ? Statics.BIG_MISSION - 1 : 1)) % Statics.BIG_MISSION;
		} else if (id == 10 || id == 11) {
			mode = id - 10;
		} else if (id >= 20 && id <= 22) {
			diff = id - 20;
		} else if (id == 30) {
			setState(S_TITLE);
		} else if (id == 31) {
			curItemNum = 0;
			setState(S_SHOP);
		} else if (id == 32 && playable(selLevel)) {
			SoundPlayer.play(Sys.soundRoot + "menustart.ogg");
			startLevel(selLevel, mode, diff, false);
		}
	}

	// ---------------------------------------------------------------- upgrade shop

	private boolean inLevel() {
		// The cover also draws the shop inside a level; another subsystem is current then.
		return game.currSubSys != this;
	}

	/** SHOP, SHOP2, PACK or FINISH (leave the shop), on the screen the shop was opened from. */
	private void goPage(int page) {
		SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
		// In a level the pages are map manager states; coins and packs reset the slide so they
		// come in from the top.
		if (inLevel()) {
			if (page == EpicDefenseMapManager.SHOP2 || page == EpicDefenseMapManager.PACK) {
				setMenuDorU(true);
				menuOffsetIndex = 0;
			}
			EpicDefenseMapManager.instance.setState(page);
		} else if (page == EpicDefenseMapManager.SHOP2) {
			setState(S_COINS);
		} else if (page == EpicDefenseMapManager.PACK) {
			setState(S_PACKS);
		} else {
			// Leaving the coin page returns to where it was opened from; leaving the shop returns
			// to title or select.
			setState(page == EpicDefenseMapManager.SHOP ? payFrom : shopFrom);
		}
	}

	/** The shop items a shop entry (0-9 towers, 10 lives, 11 gems, 12 auto pick) shows. */
	private int[] entryItems(int entry) {
		// Entries 10, 11 and 12 show items 20, 21 and 22.
		return entry < 10 ? new int[] { entry * 2, entry * 2 + 1 } : new int[] { entry + 10 };
	}

	private int pickShop(float x, float y) {
		// Ids: 0-9 tower grid, 10-12 rows, 20-21 buy buttons, 30-32 bar.
		for (int i = 0; i < 10; i++) {
			if (in(x, y, 85 + (i % 2) * 135, 160 + (i / 2) * 65, 130, 60)) {
				return i;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (in(x, y, 540, 91 + i * 48, 480, 42)) {
				return 10 + i;
			}
		}
		for (int i = 0; i < entryItems(curItemNum).length; i++) {
			if (in(x, y, 660, 300 + i * 75, 124, 40)) {
				return 20 + i;
			}
		}
		return pickBar(x, y);
	}

	private int pickBar(float x, float y) {
		if (in(x, y, 90, 45, 124, 40)) {
			return 30;
		}
		if (in(x, y, 240, 45, 124, 40)) {
			return 31;
		}
		if (in(x, y, 720, 45, 124, 40)) {
			return 32;
		}
		return -1;
	}

	private String itemValueStr(int item, int lv) {
		int v = shopItemData[item][lv - 1];
		if (ITEM_KIND[item] == 3) {
			// The interval in frames is shown over 30, in seconds.
			return Tool.scaleNum(2, v / 30f) + "s";
		}
		// Other items show as +value, with % for chance items.
		return "+" + v + (ITEM_KIND[item] == 2 ? "%" : "");
	}

	private void drawBar(Graphics g, int offy, String title, boolean shopBar) {
		dim(g);
		frame(g, F_PANEL, 400, 240 + offy);
		text(g, title, 400, 45 + offy, Graphics.HCENTER | Graphics.VCENTER, 22);
		text(g, Lan.gold + " " + gold.getValue(), 560, 45 + offy, Graphics.HCENTER | Graphics.VCENTER, 18);
		if (shopBar) {
			button(g, F_SBTN, 90, 45 + offy, Lan.shop2, 16, pressId == 30);
			button(g, F_SBTN, 240, 45 + offy, Lan.pack[Math.min(giftPackageIndex, 2)], 12, pressId == 31);
		}
		button(g, F_SBTN, 720, 45 + offy, Lan.modeBtn[2], 16, pressId == 32);
	}

	public void drawShop(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.shop, true);
		for (int i = 0; i < 10; i++) {
			float cx = 85 + (i % 2) * 135, cy = 160 + (i / 2) * 65 + offy;
			frame(g, curItemNum == i || pressId == i ? F_ITEM + 1 : F_ITEM, cx, cy);
			text(g, Lan.shopItemName[i], cx, cy - 10, Graphics.HCENTER | Graphics.VCENTER, 11);
			text(g, "Lv " + shopItemLevel[i * 2] + " / " + shopItemLevel[i * 2 + 1], cx, cy + 14, Graphics.HCENTER | Graphics.VCENTER, 12);
		}
		for (int i = 0; i < 3; i++) {
			int item = LIFE_ADD + i, lv = shopItemLevel[item];
			float cy = 91 + i * 48 + offy;
			frame(g, curItemNum == 10 + i || pressId == 10 + i ? F_ROW + 1 : F_ROW, 540, cy);
			String name = i == 0 ? Lan.startLifeAdd + lv : i == 1 ? Lan.startstone0 + lv : lv > 0 ? Lan.autopickget : Lan.autoPick;
			text(g, name, 310, cy, Graphics.LEFT | Graphics.VCENTER, 16);
			text(g, lv >= shopItemData[item].length ? Lan.max : "Lv " + lv + "/" + shopItemData[item].length, 770, cy, Graphics.RIGHT | Graphics.VCENTER, 14);
		}
		text(g, Lan.shopItemName[curItemNum], 540, 240 + offy, Graphics.HCENTER | Graphics.VCENTER, 20);
		int[] items = entryItems(curItemNum);
		for (int i = 0; i < items.length; i++) {
			int item = items[i], lv = shopItemLevel[item], max = shopItemData[item].length;
			float cy = 300 + i * 75 + offy;
			String label = curItemNum < 10 ? (i == 0 ? Lan.propZi1 : Lan.propZi2)[curItemNum]
					: curItemNum == 10 ? Lan.lifeStr : curItemNum == 11 ? Lan.stone : Lan.autoPick;
			text(g, label + "  Lv " + lv + "/" + max + (lv > 0 ? "  " + itemValueStr(item, lv) : ""), 310, cy - 8, Graphics.LEFT | Graphics.VCENTER, 16);
			text(g, Lan.shopInfos0[item], 310, cy + 16, Graphics.LEFT | Graphics.VCENTER, 12);
			if (lv >= max) {
				button(g, F_SBTN_OFF, 660, cy, Lan.max, 16, false);
			} else {
				button(g, F_SBTN, 660, cy, Lan.got + " " + itemPrice(item, lv), 14, pressId == 20 + i);
			}
		}
	}

	public void shopPress(float x, float y) {
		pressId = pickShop(x, y);
	}

	public void shopReleased(float x, float y) {
		int id = released(pickShop(x, y), false);
		// The tutorial runs only in a level opened from the finish screen, for steps 15 up to
		// below 100.
		boolean teach = inLevel() && EpicDefenseMapManager.instance.fromFinish && shopTeachStep >= 15 && shopTeachStep < 100;
		if (id >= 0 && id < 13) {
			SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
			curItemNum = id;
			// Steps: 15 (entry 3) goes to 20, a buy to 30, lives to 40, gems to 50, and auto pick
			// to 100, which is saved.
			if (teach && (shopTeachStep == 15 && id == 3 || shopTeachStep == 30 && id == 10 || shopTeachStep == 40 && id == 11)) {
				setshopTeachStep(shopTeachStep == 15 ? 20 : shopTeachStep + 10);
			} else if (teach && shopTeachStep == 50 && id == 12) {
				setshopTeachStep(100);
				saveShopRMS();
			}
		} else if (id == 20 || id == 21) {
			int item = entryItems(curItemNum)[id - 20];
			buyItem(item);
			if (teach && shopTeachStep == 20) {
				setshopTeachStep(30);
			}
		} else if (id == 30) {
			goPage(EpicDefenseMapManager.SHOP2);
		} else if (id == 31) {
			goPage(EpicDefenseMapManager.PACK);
		} else if (id == 32) {
			goPage(EpicDefenseMapManager.FINISH);
		}
	}

	/** Buys the next level of a shop item with gold; too little gold opens dialog 1. */
	boolean buyItem(int item) {
		int lv = shopItemLevel[item];
		// A maxed item costs nothing and changes nothing.
		if (lv >= shopItemData[item].length) {
			return false;
		}
		// spend checks and takes the gold together, so gold a callback adds meanwhile is not lost.
		if (!gold.spend(itemPrice(item, lv))) {
			SoundPlayer.play(Sys.soundRoot + "error.ogg");
			isOKorNotNum = 1;
			return false;
		}
		shopItemLevel[item] = lv + 1;
		SoundPlayer.play(Sys.soundRoot + "TSJ.ogg");
		// Saved at once, so gold and levels stay paired in the record.
		saveShopRMS();
		return true;
	}

	// ---------------------------------------------------------------- coin shop and gift packs

	private int pickCoins(float x, float y) {
		for (int i = 0; i < 6; i++) {
			if (in(x, y, 220 + (i % 2) * 360, 150 + (i / 2) * 100, 340, 80)) {
				return i;
			}
		}
		return in(x, y, 720, 45, 124, 40) ? 32 : -1;
	}

	public void drawShop2(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.iap, false);
		for (int i = 0; i < 6; i++) {
			float cx = 220 + (i % 2) * 360, cy = 150 + (i / 2) * 100 + offy;
			frame(g, pressId == i ? F_IAP + 1 : F_IAP, cx, cy);
			text(g, Lan.iapSum[i].trim(), cx, cy - 14, Graphics.HCENTER | Graphics.VCENTER, 20);
			text(g, Lan.iapPrice[i], cx, cy + 16, Graphics.HCENTER | Graphics.VCENTER, 14);
		}
	}

	public void shop2Press(float x, float y) {
		pressId = pickCoins(x, y);
	}

	public void shop2Released(float x, float y) {
		int id = released(pickCoins(x, y), false);
		if (id >= 0 && id < 6) {
			SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
			// Ids 0-5 are the coin purchases; gift packs use 6-8.
			EpicDefenseMain.instance.handler.buy(id);
			saveShopRMS();
		} else if (id == 32) {
			goPage(EpicDefenseMapManager.SHOP);
		}
	}

	private int pickPacks(float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (in(x, y, 150 + i * 250, 260, 230, 280)) {
				return i;
			}
		}
		return in(x, y, 720, 45, 124, 40) ? 32 : -1;
	}

	public void drawPacks(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.shop2, false);
		for (int i = 0; i < 3; i++) {
			float cx = 150 + i * 250, cy = 260 + offy;
			frame(g, i == giftPackageIndex ? F_CARD : F_CARD_OFF, cx, cy);
			text(g, Lan.pack[i], cx, cy - 110, Graphics.HCENTER | Graphics.VCENTER, 18);
			text(g, Lan.packContext[0] + ": " + libao[i][0], cx, cy - 60, Graphics.HCENTER | Graphics.VCENTER, 16);
			text(g, Lan.packContext[1] + ": +" + libao[i][1], cx, cy - 30, Graphics.HCENTER | Graphics.VCENTER, 16);
			text(g, Lan.packContext[2] + ": +" + libao[i][2], cx, cy, Graphics.HCENTER | Graphics.VCENTER, 16);
			text(g, Lan.packContext[3] + " " + libao[i][3], cx, cy + 30, Graphics.HCENTER | Graphics.VCENTER, 16);
			if (i >= giftPackageIndex) {
				// The price is in cents, shown as units and hundredths: 999 shows as 9.99.
				text(g, Lan.packContext[4] + (libao[i][4] / 100) + "." + (libao[i][4] % 100), cx, cy + 90, Graphics.HCENTER | Graphics.VCENTER, 22);
			} else {
				text(g, Lan.max, cx, cy + 90, Graphics.HCENTER | Graphics.VCENTER, 22);
			}
		}
	}

	public void packPress(float x, float y) {
		pressId = pickPacks(x, y);
	}

	public void packReleased(float x, float y) {
		int id = released(pickPacks(x, y), false);
		// Only the next pack in order can be bought.
		if (id >= 0 && id < 3 && id == giftPackageIndex) {
			SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
			EpicDefenseMain.instance.handler.buy(6 + id);
		} else if (id == 32) {
			goPage(EpicDefenseMapManager.SHOP);
		}
	}

	// ---------------------------------------------------------------- achievements, scores, credits

	private void drawAchieve(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.achievement, false);
		for (int i = 0; i < achieveUnlock.length; i++) {
			// Two columns of 11 rows.
			float cx = 205 + (i / 11) * 390, cy = 90 + (i % 11) * 34 + offy;
			frame(g, achieveUnlock[i] ? F_LINE : F_LINE_OFF, cx, cy);
			text(g, Lan.achieveInfos0[i], cx - 182, cy, Graphics.LEFT | Graphics.VCENTER, 11);
			text(g, "+" + game.mm.achievePoints[i] + " " + Lan.gold, cx + 182, cy, Graphics.RIGHT | Graphics.VCENTER, 12);
		}
	}

	private void drawScore(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.hiscore, false);
		button(g, F_SBTN, 90, 45 + offy, SHARE[Math.min(Sys.lan, 2)], 16, pressId == 33);
		int total = 0;
		for (int c = 0; c < Statics.BIG_MISSION; c++) {
			float cy = 85 + c * 29 + offy;
			text(g, (c + 1) + ". " + Lan.mapNames[c], 40, cy, Graphics.LEFT | Graphics.VCENTER, 14);
			for (int l = 0; l < Statics.LIT_MISSION; l++) {
				int s = localScore[c * Statics.LIT_MISSION + l];
				total += s;
				text(g, s + "", 320 + l * 100, cy, Graphics.HCENTER | Graphics.VCENTER, 14);
			}
		}
		text(g, Lan.total + " " + total, 400, 440 + offy, Graphics.HCENTER | Graphics.VCENTER, 18);
	}

	private void drawCredits(Graphics g) {
		int offy = slide();
		drawBar(g, offy, Lan.credits, false);
		int n = 0;
		for (int i = 0; i < Lan.aboutInfos.length; i++) {
			text(g, Lan.aboutInfos[i], 400, 75 + (n++) * 19 + offy, Graphics.HCENTER | Graphics.VCENTER, 10);
		}
		if (Sys.lan != 0 && Lan.aboutCN != null) {
			for (int i = 0; i < Lan.aboutCN.length; i++) {
				text(g, Lan.aboutCN[i], 400, 75 + (n++) * 19 + offy, Graphics.HCENTER | Graphics.VCENTER, 10);
			}
		}
	}

	// ---------------------------------------------------------------- dialogs

	private String[] tishiButtons() {
		// Dialog 1 has three buttons; the yes/no dialogs have two.
		return isOKorNotNum == 1 ? new String[] { Lan.tishiZi[3], Lan.tishiZi[4], Lan.tishiZi[5] }
				: new String[] { Lan.tishiZi2[2], Lan.tishiZi2[3] };
	}

	private float tishiButtonX(int i, int n) {
		// Three buttons sit at 260, 400 and 540; two sit at 310 and 490.
		return n == 3 ? 260 + i * 140 : 310 + i * 180;
	}

	private int pickTishi(float x, float y) {
		String[] b = tishiButtons();
		for (int i = 0; i < b.length; i++) {
			if (in(x, y, tishiButtonX(i, b.length), 320, 124, 40)) {
				return i;
			}
		}
		return -1;
	}

	public void drawOKorNot(Graphics g) {
		int num = isOKorNotNum;
		if (num <= 0) {
			return;
		}
		dim(g);
		frame(g, F_DIALOG, 400, 240);
		String[] lines = num == 1 ? new String[] { Lan.tishiZi[0], Lan.tishiZi[1], Lan.tishiZi[2] }
				: new String[] { Lan.tishiZi2[0], num == 2 ? Lan.tishiZi2[1] : EXIT_ASK[Math.min(Sys.lan, 2)] };
		for (int i = 0; i < lines.length; i++) {
			text(g, lines[i], 400, 145 + i * 40, Graphics.HCENTER | Graphics.VCENTER, i == 0 ? 22 : 16);
		}
		String[] b = tishiButtons();
		for (int i = 0; i < b.length; i++) {
			button(g, F_SBTN, tishiButtonX(i, b.length), 320, b[i], 14, tishiPress == i);
		}
	}

	public void pressTishi(float x, float y) {
		tishiPress = pickTishi(x, y);
	}

	public void releasedTishi(float x, float y) {
		int id = released(pickTishi(x, y), true);
		int num = isOKorNotNum;
		// A release off the pressed button leaves the dialog open.
		if (id == -1) {
			return;
		}
		SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
		// Any button closes the dialog; button 0 does nothing more.
		isOKorNotNum = 0;
		if (num == 1) {
			if (id == 1) {
				EpicDefenseMain.instance.handler.enterTapJoyOffers();
			} else if (id == 2) {
				goPage(EpicDefenseMapManager.SHOP2);
			}
		} else if (num == 2 && id == 1) {
			game.mm.restart();
		} else if (num == 3 && id == 1) {
			EpicDefenseMain.instance.handler.exitGame();
		}
	}

	// ---------------------------------------------------------------- input

	/** The id let go on if the press (on a dialog button or not) began there too, else -1; the press ends. */
	private int released(int id, boolean dialog) {
		// A press that began elsewhere gives -1; both press ids reset either way.
		int pressed = dialog ? tishiPress : pressId;
		pressId = tishiPress = -1;
		return id == pressed ? id : -1;
	}

	private int pick(float x, float y) {
		switch (state) {
		case S_TITLE:
			return pickTitle(x, y);
		case S_SELECT:
			return pickSelect(x, y);
		case S_SHOP:
			return pickShop(x, y);
		case S_COINS:
			return pickCoins(x, y);
		case S_PACKS:
			return pickPacks(x, y);
		case S_SCORE:
			return in(x, y, 90, 45, 124, 40) ? 33 : pickBar(x, y);
		case S_ACHIEVE:
		case S_CREDITS:
			return pickBar(x, y);
		}
		return -1;
	}

	public void HUDPointerPressed(float x, float y, int id) {
		// Nothing reacts while loading or while the background slides.
		if (state == S_LOADING || bgOffsetX != bgOffsetXTarget) {
			return;
		}
		if (isOKorNotNum > 0) {
			pressTishi(x, y);
			return;
		}
		pressId = pick(x, y);
	}

	public void HUDPointerReleased(float x, float y, int pointer) {
		if (state == S_LOADING || bgOffsetX != bgOffsetXTarget) {
			return;
		}
		if (isOKorNotNum > 0) {
			releasedTishi(x, y);
			return;
		}
		// The shop pages handle their own releases.
		switch (state) {
		case S_SHOP:
			shopReleased(x, y);
			return;
		case S_COINS:
			shop2Released(x, y);
			return;
		case S_PACKS:
			packReleased(x, y);
			return;
		}
		int id = released(pick(x, y), false);
		if (id == -1) {
			return;
		}
		SoundPlayer.play(Sys.soundRoot + "BUTTON.ogg");
		if (state == S_TITLE) {
			releasedTitle(id);
		} else if (state == S_SELECT) {
			releasedSelect(id);
		} else if (id == 32) {
			setState(S_TITLE);
		} else if (id == 33) {
			EpicDefenseMain.instance.handler.shareGame();
		}
	}

	public void keyUp(int keyCode) {
		if (keyCode != Keys.BACK && keyCode != Keys.ESCAPE || state == S_LOADING) {
			return;
		}
		// Back first closes a dialog; on the title it asks to exit.
		if (isOKorNotNum > 0) {
			isOKorNotNum = 0;
		} else if (state == S_TITLE) {
			isOKorNotNum = 3;
		} else if (state == S_SELECT) {
			setState(S_TITLE);
		} else if (state == S_COINS || state == S_PACKS) {
			setState(payFrom);
		} else {
			setState(state == S_SHOP ? shopFrom : S_TITLE);
		}
	}
}
