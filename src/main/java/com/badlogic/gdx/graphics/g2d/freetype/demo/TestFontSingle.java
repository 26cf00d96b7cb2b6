/*
 * Each frame this demo draws a multi-line sample with a single-page FairyFont, then draws that
 * page's texture over it at the origin, tinted. The sample ends one line with a character taken
 * from counter, which goes up by one per frame, so a new character is asked for on every frame. A
 * tap swaps in a 64-size font with 32x32 textures, and counter is not reset.
 */
package com.badlogic.gdx.graphics.g2d.freetype.demo;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.freetype.FairyFont;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.IOException;

public class TestFontSingle implements ApplicationListener, InputProcessor {
	private FairyFont font;

	private Graphics g;

	@Override
	public void create() {

		Global.setDevSize(800, 600);
		g = new Graphics();
		g.setScreen(800, 600);
		font = new FairyFont("data/font.ttf", 32, 512, 512);
		// The font is built at 32 and then given setSize(24) before its first draw.
		font.setSize(24);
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
		// The appended char is counter+20000 after the increment, so the first frame shows 20001,
		// the second 20002, and so on for as long as the app runs.
		String str = "A B CDEFGHIJKLMNOPQR\n"
				+ "STUVWXYZ\n"
				+ "abcdefghijklmnopqrstuvwxyz\n"
				+ "1234567890\n"
				+ "!`?'.,;:()[]{}<>|/@^$-%+=#_&~\n"
				+ "\u6bce\u53ce\u713c\u5e30\u6c17\u6bcf\u987e\u8fbe\u30d6\u30e9\u30c3\u30af\u30da\u30c3\u30d1\u30fc\u30b9\u30c6\u30fc\u30ad\u4f60\u597d" + (char)(++counter + 20000) + "\n"
				+ "\uadf8\uac83\uc744 \uc774\ub9ac\uc640 \uc2a4\ud0c0 \uc2dc\ub300\ub97c \uc7ac\uc0dd! \uc624 \ub9e4\uc77c \ubcf5\uc6a9\ud558\ub294 \uc778\uc13c\ud2f0\ube0c, \ub2f9\uc2e0\uc740 \ud655\uc2e4\ud788 \uc18c\ud504\ud2b8 \uc5bb\uc744";

		// The text is drawn first so that the page image drawn next lies on top of it.
		font.drawStringMulti(g, str , 20, 0, Graphics.TOP | Graphics.LEFT, 0xFF8800, 300, 24);
		
		try {
			g.setColor2DWithRender(0x88666666);
			// The page is drawn at 0,0 under the 0x88666666 tint and the colour is then set back
			// to white. If Image.createImage throws IOException, only the stack trace is printed
			// and the frame still ends with g.end.
			g.drawImage(Image.createImage(font.page.getRegion().getTexture()), 0, 0, Graphics.TOP | Graphics.LEFT);
			g.setColor2DWithRender(0xffffff);
		} catch (IOException e) {
			e.printStackTrace();
		}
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
	 * Only render changes it, so its value keeps growing across font swaps.
	 */
	int counter;

	public static void main(String[] args) {
		new LwjglApplication(new TestFontSingle(), "123", 800, 600);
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

		// A tap disposes the font for one at size 64 and a 32x32 texture size, and the counter
		// keeps running.
		font.dispose();
		font = new FairyFont("data/font.ttf", 64, 32, 32);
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
