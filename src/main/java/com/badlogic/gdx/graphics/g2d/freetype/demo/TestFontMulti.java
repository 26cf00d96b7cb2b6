/*
 * Each frame this demo draws every glyph-page texture of a FairyMultiFont at the origin, tinted.
 * It then draws sample lines at growing sizes, each boxed to its measured width, and adds heap and
 * texture-memory readouts. counter goes up by five per frame, so each frame asks the font for five
 * characters it has not drawn yet. A tap swaps in a 64-size font with 32x32 pages and resets
 * counter.
 */
package com.badlogic.gdx.graphics.g2d.freetype.demo;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.freetype.FairyMultiFont;
import com.brivavan.engine.Global;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

public class TestFontMulti implements ApplicationListener, InputProcessor {
	private FairyMultiFont font;

	private Graphics g;

	@Override
	public void create() {

		Global.setDevSize(800, 600);
		g = new Graphics();
		g.setScreen(800, 600);
		font = new FairyMultiFont("data/font.ttf", 32, 512, 512);

		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void dispose() {
		g.dispose();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		g.begin();
		int textureMemory = 0;
		for (int i = 0; i < font.pages.length; i++) {
			// Null entries in pages are skipped, so pages that are not in use add nothing to the
			// image or to the memory total.
			if (font.pages[i] == null)
				continue;
			try {
				// The tint is set before the page is drawn and set back to white afterwards, so
				// the text drawn later is not tinted.
				g.setColor2DWithRender(0x44666666);
				g.drawImage(Image.createImage(font.pages[i].getRegion().getTexture()), 0, 0, Graphics.TOP | Graphics.LEFT);
				textureMemory += font.pages[i].getRegion().getTexture().getWidth()
						* font.pages[i].getRegion().getTexture().getHeight() * 4;
				g.setColor2DWithRender(0xffffff);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		textureMemory /= 1024;
		// The last line is built from five chars at counter+20000, each after its own increment.
		// On the first frame these are 20001 to 20005, and on the next frame 20006 to 20010.
		String[] lines = Tool.split("ABCDEFG\nHIJKLMN\nOPQRST\nUVWXYZ\nabcdefg\nhijklmn\nopqrst\nuvwxyz\n"
				+ "1234567890\n!`?'.,;:()[]{}\n<>|/@^$-%+=#_&~\n"
				+ "\u6bce\u53ce\u713c\u5e30\u6c17\u6bcf\u987e\u8fbe\u30d6\u30e9\n"
				+ "\u30c3\u30af\u30da\u30c3\u30d1\u30fc\u30b9\u30c6\u30fc\u30ad\n" + "\uadf8\uac83\uc744 \uc774\ub9ac\uc640 \uc2a4\ud0c0 \uc2dc\ub300\ub97c \uc7ac\uc0dd! \uc624 \ub9e4\uc77c \ubcf5\uc6a9\ud558\ub294 \uc778\uc13c\ud2f0\ube0c, \ub2f9\uc2e0\uc740 \ud655\uc2e4\ud788 \uc18c\ud504\ud2b8 \uc5bb\uc744\n" + (char) (++counter + 20000)
				+ (char) (++counter + 20000) + (char) (++counter + 20000) + (char) (++counter + 20000) + (char) (++counter + 20000), "\n");
		int posY = -80;
		for (int i = 0; i < lines.length; i++) {
			// Line i is drawn at size i*3+12 (12, 15, 18, ...), and posY moves down by the same
			// amount, so each line starts where the previous one ended.
			font.drawString(g, lines[i], 200 , posY, Graphics.TOP | Graphics.LEFT, 0xFF8800, i * 3 + 12);
			g.setColor2D(0xFF0000);
			// The box width comes from font.getWidth for the same line, and its height is the
			// line's size, so any mismatch between measured and drawn text shows up.
			g.drawRect(200 , posY + 120, font.getWidth(lines[i]), i * 3 + 12);
			posY += i * 3 + 12;
		}
		font.drawStringMulti(g, "Native Heap=" + Gdx.app.getNativeHeap() / 1024 + "K", 20 , -100, Graphics.TOP | Graphics.LEFT,
				0xFF8800, 3000, 16);
		font.drawStringMulti(g, "Java Heap=" + Gdx.app.getJavaHeap() / 1024 + "K" , 20, -80, Graphics.TOP | Graphics.LEFT,
				0xFF8800, 3000, 16);
		font.drawStringMulti(g, "\u8d34\u56fe\u5185\u5b58=" + textureMemory + "K" , 20, -60, Graphics.TOP | Graphics.LEFT, 0xFF8800, 3000, 16);

		g.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Read and advanced only inside render, and set back to zero by touchDown.
	 */
	int counter;

	public static void main(String[] args) {
		new LwjglApplication(new TestFontMulti(), "123", 800, 600);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// A tap disposes the current font for a new one at size 64 with a 32x32 texture size and
		// restarts the counter.
		font.dispose();
		font = new FairyMultiFont("data/font.ttf", 64, 32, 32);
		counter = 0;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
