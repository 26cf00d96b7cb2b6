/*
 * Root game object that also shows the staged level-loading screen. The static block loads turret,
 * enemy and level tables and the binary data once, and picks a random loading background. The
 * constructor builds the promotion overlay and the sprite fonts, and onLoadFinish creates the
 * cover and map manager and shows the cover first. HUD touches go to the promotion overlay first
 * and reach the base game only when it did not take them. While loading, drawLoading advances a
 * progress counter and fires each level-setup step at a fixed count, then frees the loading
 * sprites at 100.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.CollisionArea;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.util.AniFont;
import com.brivavan.engine.util.Painter;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Font;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.promotion.IPromotionSystemStateListener;
import com.brivavan.promotion.ui.PromotionSystem;
import com.ralrelio.epicdefense0.def.Enemys;
import com.ralrelio.epicdefense0.def.Level;
import com.ralrelio.epicdefense0.def.LevelData;
import com.ralrelio.epicdefense0.def.TurretDef;
import com.ralrelio.epicdefense0.lan.Lan;
import com.me.Math.GameRandom;

public class EpicDefenseGame extends SimpleGame {

	/**
	 * Created in onLoadFinish and null before it, as is mm.
	 */
	public EpicDefenseCover cover;
	public EpicDefenseMapManager mm;

	public static AniFont aniFont0;
	public static AniFont aniFont1;
	public static AniFont aniFont2;
	public static AniFont aniFont3;
	public static AniFont aniFont4;
	public static AniFont aniFont4_1;
	public static AniFont aniFont5;
	public static AniFont aniFont6;

	public static SimpleGame instance;

	static {
		TurretDef.load();
		Enemys.load();

		Level.load();
		LevelData.load();

		Global.loadBin();

		loadBgIndex = GameRandom.result(3);
	}

	/**
	 * Plain static ints; drawStringWithSplit compares the split argument against them by value.
	 */
	public static int SPLIT_NONE = 0;
	public static int SPLIT_CHAR = 1;
	public static int SPLIT_WORD = 2;

	public EpicDefenseGame() {
		instance = this;
		
		// Reads the promotion handler from EpicDefenseMain.instance, which that class's
		// constructor sets before create builds this game.
		promoSystem = new PromotionSystem(EpicDefenseMain.instance.promoHandler, true);
		promoSystem.setStateListener(new IPromotionSystemStateListener() {
			// Ad state at the moment the panel opened, so hiding it turns ads back on only if they
			// were on before.
			private boolean lastAdEnable = false;
			@Override
			public void stateChanged(int oldState, int newState) {
				// -1 means the promotion panel is hidden; ads are paused while it is shown
				if (newState == -1 && lastAdEnable == true) {
					EpicDefenseMain.instance.handler.setEnableAdRequest(true);
				} else if (newState == 1 || newState == 0 || newState == 2 || newState == 3) {
					// Only the step out of the hidden state records the ad state; a move between
					// shown states would otherwise record the false just set below.
					if (oldState == -1) {
						lastAdEnable = EpicDefenseMain.instance.handler.isAdEnabled();
					}
					EpicDefenseMain.instance.handler.setEnableAdRequest(false);
				}
			}
		});
		
		instance = this;
		// Each font pairs a sprite sheet with a character table and cell size from Lan; aniFont3
		// and aniFont6 share the chr6 table.
		aniFont4 = new AniFont(new Playerr(Sys.spriteRoot + "UI_Char4"), Lan.chr4, Lan.chr4Width, Lan.chr4Height);
		aniFont5 = new AniFont(new Playerr(Sys.spriteRoot + "UI_Char5"), Lan.chr5, Lan.chr5Width, Lan.chr5Height);
		aniFont6 = new AniFont(new Playerr(Sys.spriteRoot + "UI_Char6"), Lan.chr6, Lan.chr4Width, Lan.chr4Height);
		aniFont0 = new AniFont(new Playerr(Sys.spriteRoot + "UIchar0", true, true), Lan.chr0, Lan.chr5Width, Lan.chr5Height);
		aniFont1 = new AniFont(new Playerr(Sys.spriteRoot + "UIchar1", true, true), Lan.chr1, Lan.chr5Width, Lan.chr5Height);
		aniFont2 = new AniFont(new Playerr(Sys.spriteRoot + "UIchar2", true, true), Lan.chr2, Lan.chr5Width, Lan.chr5Height);
		aniFont3 = new AniFont(new Playerr(Sys.spriteRoot + "UIchar3", true, true), Lan.chr6, Lan.chr5Width, Lan.chr5Height);
		aniFont4_1 = new AniFont(new Playerr(Sys.spriteRoot + "UIchar4", true, true), Lan.chr4_1, Lan.chr4Width, Lan.chr4Height);
	}

	public static final void drawString(Graphics g, String str, float x, float y, int anchor, int outColor, int foreColor) {
		Painter.drawString(g, str, x, y, anchor, outColor, foreColor);
	}

	/**
	 * Lines are stacked one font height apart from y: with a height of 20 and y of 100 they are
	 * drawn at 100, 120 and 140.
	 */
	public static final void drawStringWithSplit(Graphics g, String str, float x, float y, int anchor, int width,
			int split) {
		// A split value other than the three constants leaves lines null and the loop throws.
		String[] lines = null;
		if (split == SPLIT_NONE) {
			lines = new String[] {
				str
			};
		} else if (split == SPLIT_CHAR) {
			lines = Tool.cutString(g.getFont(), str, width);
		} else if (split == SPLIT_WORD) {
			lines = Tool.cutToken(g.getFont(), str, width, " ");
		}
		for (int ii = 0; ii < lines.length; ii++) {
			g.drawString(lines[ii], x, ii * g.getFont().getHeight() + y, anchor);
		}
	}

	public static final void drawString(Graphics g, String str, float x, float y, int anchor, int outColor, int foreColor, Font f) {
		// The color is reset to opaque white afterwards so later drawing is not tinted by the
		// string colors.
		g.setFont(f);
		Painter.drawString(g, str, x, y, anchor, outColor, foreColor);
		g.setColor2D(1, 1, 1, 1);
	}

	public static final void drawString(Graphics g, String str, float x, float y, int anchor, int color, Font f) {
		g.setFont(f);
		Painter.drawString(g, str, x, y, anchor, color);
		g.setColor2D(1, 1, 1, 1);
	}

	@Override
	public void onLoadFinish() {
		super.onLoadFinish();

		cover = new EpicDefenseCover(this);
		mm = new EpicDefenseMapManager(this);
		// Whatever index is passed, the override below replaces it with -1.
		setCurrSys(cover, -1, true, true, false);
	}
	
	public PromotionSystem promoSystem;
	
	@Override
	public void renderHUD(Graphics g) {
		super.renderHUD(g);
		// The overlay is painted after the base HUD so it sits on top.
		promoSystem.paintHUD(g);
	}
	
	@Override
	public void HUDPointerPressed(float x, float y, int id) {
		// True means the overlay took the touch and the game must not also act on it.
		boolean block = promoSystem.HUDPointerPressed(x, y, id);
		if (!block) {
			super.HUDPointerPressed(x, y, id);
		}
	}
	
	@Override
	public void HUDPointerDragged(float x, float y, int id) {
		boolean block = promoSystem.HUDPointerDragged(x, y, id);
		if (!block) {
			super.HUDPointerDragged(x, y, id);
		}
	}

	@Override
	public void HUDPointerReleased(float x, float y, int id) {
		boolean block = promoSystem.HUDPointerReleased(x, y, id);
		if (!block) {
			super.HUDPointerReleased(x, y, id);
		}
	}
	
	@Override
	public void drawLoading(Graphics g) {
		if (showLoading) {
			// Progress advances by one per call only while below loadingStop, so loading can be
			// held at a step.
			if (loadingProgress < loadingStop) {
				loadingProgress++;
			}
			// Runs every frame; it builds the sprites only when missing but picks curload and
			// recomputes the bar area each time.
			initLoadPlarerr();
			// Map resources load in slices every fourth step, at 4, 8 and so on up to 100.
			if (loadingProgress % 4 == 0) {
				mm.loadResource();
			}
			curload.getFrame(0).paintFrame(g);
			// The clip width grows with progress: a 400-pixel bar at 25 shows its first 100 pixels
			// of frame 5.
			g.setClip((int) rect.x, (int) rect.y, (int) rect.width * loadingProgress / 100, (int) rect.height);
			curload.getFrame(5).paintFrame(g, rect.x, rect.centerY());
			g.setClip(0, 0, Global.scrWidth, Global.scrHeight);
			// Setup is spread over frames in a fixed order: clear the cover at 1, set the level
			// and stop its music at 2, build the default start at 7, load the mission's map at 9
			// and start background music at 80.
			switch (loadingProgress) {
				case 1:
					EpicDefenseCover.instance.clear();
					break;
				case 2:
					EpicDefenseCover.instance.game.mm.setLevel(EpicDefenseCover.instance.curMission,
							EpicDefenseCover.instance.mode, EpicDefenseCover.instance.diff);
					EpicDefenseCover.stopBGM();
					break;
				case 7:
					EpicDefenseCover.instance.game.mm.initDefaultStart();
					break;
				case 9:
					EpicDefenseCover.instance.game.mm.map.loadMap(
							Level.datas[EpicDefenseCover.instance.curMission].mapName, -1, -1, false,
							true);
					break;
				case 80:
					EpicDefenseMapManager.playBG(EpicDefenseCover.BgMusicIndex);
					break;
				default:
					break;
			}
			// At 100 the loading state is reset, a new background is drawn for the next load, and
			// the sprites are cleared and nulled so initLoadPlarerr builds them again.
			if (loadingProgress == 100) {
				loadingStop = 0;
				showLoading = false;
				loadBgIndex = GameRandom.result(3);
				curload.clear();
				curload = null;
				load1.clear();
				load1 = null;
				load2.clear();
				load2 = null;
				load3.clear();
				load3 = null;
			}
		}
	}

	private Playerr load1, load2, load3, curload;
	private CollisionArea rect;
	private CollisionArea[] loadArea;

	/**
	 * Builds the three loading screens for the current language (1 and 2 get their own sprites,
	 * any other code the English ones), then makes the one chosen by loadBgIndex current.
	 */
	private void initLoadPlarerr() {
		switch (Sys.lan) {
			case 1:
				if (load1 == null) {
					load1 = new Playerr(Sys.spriteRoot + "UIloading1_cn", true, true);
				}

				if (load2 == null) {
					load2 = new Playerr(Sys.spriteRoot + "UIloading2_cn", true, true);
				}
				if (load3 == null) {
					load3 = new Playerr(Sys.spriteRoot + "UIloading3_cn", true, true);
				}
				break;
			case 2:
				if (load1 == null) {
					load1 = new Playerr(Sys.spriteRoot + "UIloading1_tw", true, true);
				}

				if (load2 == null) {
					load2 = new Playerr(Sys.spriteRoot + "UIloading2_tw", true, true);
				}
				if (load3 == null) {
					load3 = new Playerr(Sys.spriteRoot + "UIloading3_tw", true, true);
				}
				break;
			default:
				if (load1 == null) {
					load1 = new Playerr(Sys.spriteRoot + "UIloading1_en", true, true);
				}

				if (load2 == null) {
					load2 = new Playerr(Sys.spriteRoot + "UIloading2_en", true, true);
				}
				if (load3 == null) {
					load3 = new Playerr(Sys.spriteRoot + "UIloading3_en", true, true);
				}
				break;
		}
		switch (loadBgIndex) {
			case 0:
				curload = load1;
				break;
			case 1:
				curload = load2;
				break;
			case 2:
				curload = load3;
				break;
		}
		loadArea = curload.getFrame(0).getReformedCollisionAreas(Global.halfScrW, Global.halfScrH);
		curload.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		curload.setAction(0, -1);
		// The first collision area of frame 0, centered on the screen, gives the progress bar's
		// bounds.
		rect = curload.getFrame(0).getReformedCollisionArea(0, Global.halfScrW, Global.halfScrH);
	}

	/**
	 * Chooses which of load1 to load3 is shown; set in the static block and again after each load.
	 */
	public static int loadBgIndex;

	@Override
	public void setCurrSys(SubSys s, int index, boolean isClearOld, boolean reInter, boolean clearData) {
		// The index is always replaced with -1 before the base class sees it.
		super.setCurrSys(s, -1, isClearOld, reInter, clearData);
	}

}
