package com.brivavan.j2me.lcdui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.engine.GdxTestApp;

public class GraphicsTest {

	/** RGB at logical (x,y) of the 800x480 window, y down. */
	static int[] rgb(int x, int y) {
		// GL framebuffer rows start at the bottom, so y is flipped within the 480 px height.
		byte[] p = ScreenUtils.getFrameBufferPixels(x, 479 - y, 1, 1, false);
		return new int[] { p[0] & 0xff, p[1] & 0xff, p[2] & 0xff };
	}

	@Test
	public void colourWithoutAlphaIsOpaqueAndRegionsShowUpright() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				Pixmap pm = new Pixmap(1, 2, Pixmap.Format.RGBA8888);
				// The colours are RGBA8888: row 0 is blue and row 1 is green.
				pm.drawPixel(0, 0, 0x0000ffff);
				pm.drawPixel(0, 1, 0x00ff00ff);
				Texture t = new Texture(pm);
				Gdx.gl.glClearColor(1, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				Graphics g = new Graphics();
				g.setScreen(800, 480);
				g.begin();
				// A colour with no alpha byte is drawn fully opaque.
				g.setColor2D(0x00ff00);
				g.fillRect(0, 0, 10, 10);
				g.setColor2D(0x880000ff);
				g.fillRect(20, 0, 10, 10);
				g.draw(new TextureRegion(t), 40, 0, 0, 0, 10, 20, 1, 1, 0);
				g.end();
				assertArrayEquals(new int[] { 0, 255, 0 }, rgb(5, 5));
				// 0x88 = 136 of 255, so red = 255 * 119 / 255 = 119 and blue = 136; a tolerance of
				// 4 allows for rounding.
				int[] half = rgb(25, 5);
				// 0x88 alpha: blue over the red clear colour
				assertTrue(Math.abs(half[0] - 119) < 4 && half[1] == 0 && Math.abs(half[2] - 136) < 4);
				// Texture row 0 appears at the top (y 5) and row 1 below it (y 15), so the region
				// is not flipped.
				assertArrayEquals(new int[] { 0, 0, 255 }, rgb(45, 5));
				assertArrayEquals(new int[] { 0, 255, 0 }, rgb(45, 15));
				g.dispose();
				t.dispose();
				pm.dispose();
			}
		});
	}
}
