package com.ralrelio.epicdefense0;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.util.AniFont;
import com.brivavan.j2me.lcdui.Graphics;

public class LoadingScreenTest {

	static int[] rgb(int x, int y) {
		// GL rows count from the bottom of the 480-high screen, so y is flipped; returns red,
		// green and blue.
		byte[] p = ScreenUtils.getFrameBufferPixels(x, 479 - y, 1, 1, false);
		return new int[] { p[0] & 0xff, p[1] & 0xff, p[2] & 0xff };
	}

	static Graphics clear() {
		// Pure red everywhere, so a pixel left undrawn is easy to tell.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Graphics g = new Graphics();
		g.setScreen(800, 480);
		g.begin();
		return g;
	}

	/** the bar of the loading screen (progress rect 150,380 500x24) is drawn up to the progress */
	@Test
	public void loadingShowsBackgroundAndBarUpToProgress() {
		final EpicDefenseMain main = GdxTestApp.startGame();
		GdxTestApp.frames(2);
		GdxTestApp.run(new Runnable() {
			public void run() {
				main.game.setCurrSys(EpicDefenseCover.instance, -1, true, true, false);
				EpicDefenseCover.instance.startLevel(0, 0, 0, false);
			}
		});
		for (int i = 0; i < 900 && SimpleGame.loadingProgress < 12; i++) {
			GdxTestApp.frames(1);
		}
		GdxTestApp.run(new Runnable() {
			public void run() {
				SimpleGame.loadingStop = SimpleGame.loadingProgress;
				// 5 px per percent over the 500 px bar; progress 12 ends at 210.
				int end = 150 + 5 * SimpleGame.loadingProgress;
				Graphics g = clear();
				main.game.drawLoading(g);
				g.end();
				SimpleGame.loadingStop = 100;
				// Samples 4 px inside and 4 px past the bar's end, at y 392, the middle of the 24
				// px bar.
				int[] bg = rgb(20, 20), bar = rgb(end - 4, 392), track = rgb(end + 4, 392);
				// The background must cover the red.
				assertTrue(!(bg[0] > 200 && bg[1] < 50 && bg[2] < 50));
				assertTrue(bar[1] > 200 && bar[0] < 150);
				assertTrue(track[1] < 100);
				g.dispose();
			}
		});
	}

	static int lit(int x0, int y0, int w, int h) {
		int n = 0;
		// Counts pixels with green above 128, 4 bytes per pixel, in a region flipped to GL's
		// bottom-up rows.
		byte[] p = ScreenUtils.getFrameBufferPixels(x0, 480 - y0 - h, w, h, false);
		for (int i = 0; i < p.length; i += 4) {
			n += (p[i + 1] & 0xff) > 128 ? 1 : 0;
		}
		return n;
	}

	/** AniFont picks glyph k of its sprite font for character k of its charset */
	@Test
	public void aniFontDrawsDigits() {
		GdxTestApp.startGame();
		int[] n = GdxTestApp.call(new Callable<int[]>() {
			public int[] call() {
				Graphics g = clear();
				AniFont f = EpicDefenseGame.aniFont4;
				f.drawString(g, "1", 100, 100, Graphics.TOP | Graphics.LEFT);
				f.drawString(g, "8", 200, 100, Graphics.TOP | Graphics.LEFT);
				f.drawString(g, " ", 300, 100, Graphics.TOP | Graphics.LEFT);
				g.end();
				g.dispose();
				return new int[] { lit(100, 100, 16, 22), lit(200, 100, 16, 22), lit(300, 100, 16, 22) };
			}
		});
		assertTrue(n[0] > 10 && n[1] > n[0] && n[2] == 0);
		// a word wider than the split width is broken at the width: 8 digits in 3 wide give 3, 3 and 2
		int[] rows = GdxTestApp.call(new Callable<int[]>() {
			public int[] call() {
				Graphics g = clear();
				AniFont f = EpicDefenseGame.aniFont4;
				int w = f.chrAniWidth, h = f.chrAniHeight;
				f.drawStringWithSplit(g, "88888888", 100, 100, Graphics.TOP | Graphics.LEFT, 1, 3 * w, AniFont.SPLIT_WORD,
						false);
				g.end();
				g.dispose();
				// The first row must be dark past three glyphs, and the third row must hold the
				// last two.
				return new int[] { lit(100 + 3 * w, 100, 5 * w, h), lit(100, 100 + 2 * h, 2 * w, h) };
			}
		});
		assertTrue(rows[0] == 0 && rows[1] > 10);
	}
}
