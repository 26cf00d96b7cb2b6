package com.badlogic.gdx.graphics.g2d.freetype.demo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.engine.GdxTestApp;

public class FontDemoTest {

	/** Pixels of the 800x480 window whose red, green and blue lie in the given ranges. */
	static int count(int r0, int r1, int g0, int g1, int b0, int b1) {
		// Four bytes per pixel in RGBA order; the alpha byte is skipped.
		byte[] px = ScreenUtils.getFrameBufferPixels(0, 0, 800, 480, false);
		int n = 0;
		for (int i = 0; i < px.length; i += 4) {
			// Java bytes are signed, so the mask gives 0..255.
			int r = px[i] & 0xff, g = px[i + 1] & 0xff, b = px[i + 2] & 0xff;
			if (r >= r0 && r <= r1 && g >= g0 && g <= g1 && b >= b0 && b <= b1) {
				n++;
			}
		}
		return n;
	}

	static int orange() {
		// Bright red, middling green and little blue count as orange text.
		return count(180, 255, 90, 170, 0, 80);
	}

	@Test
	public void fDesktopShowsFMain() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				FMain m = new FMain();
				m.create();
				m.render();
				assertTrue(orange() > 50);
			}
		});
	}

	static int grey() {
		// Dark grey has all three channels between 8 and 80.
		return count(8, 80, 8, 80, 8, 80);
	}

	@Test
	public void singleDrawsTextAndSwapsFontOnClick() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				TestFontSingle t = new TestFontSingle();
				t.create();
				t.render();
				assertTrue(orange() > 500);
				// the font's 512x512 atlas, tinted grey, lies over the top left corner
				assertTrue(grey() > 15000);
				t.touchDown(10, 10, 0, 0);
				t.render();
				t.render();
				assertTrue(orange() > 500);
				// the new font's atlas is 32x32
				assertTrue(grey() < 5000);
			}
		});
	}

	@Test
	public void multiDrawsPagesTextAndOutlines() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				TestFontMulti t = new TestFontMulti();
				t.create();
				// the first frame fills the pages, the second draws them under the text
				t.render();
				t.render();
				assertTrue(orange() > 500);
				// the red outlines around each line, the grey atlas page under them
				assertTrue(count(200, 255, 0, 40, 0, 40) > 500);
				assertTrue(grey() > 500);
			}
		});
	}
}
