package com.badlogic.gdx.graphics.g2d.freetype.demo;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.freetype.FairyFont;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * The demo: a BaseStage with its Box2D world, and a line of text drawn with a FairyFont.
 */
public class FMain implements ApplicationListener {
	private BaseStage stage;

	private FairyFont font;

	private Graphics g;

	@Override
	public void create() {
		g = new Graphics();
		g.setScreen(800, 480);
		stage = new BaseStage(800, 480, true);
		font = new FairyFont("data/font.ttf", 32, 512, 512);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		// The world steps by the same frame delta the stage just acted on, with 6 velocity and 2
		// position iterations.
		stage.world.step(Gdx.graphics.getDeltaTime(), 6, 2);
		stage.draw();
		g.begin();
		// Anchored at (400, 240), the centre of the 800x480 screen set in create.
		font.drawStringMulti(g, "Font Demo \u5b57\u4f53 \ud55c\uae00", 400, 240, Graphics.HCENTER | Graphics.VCENTER,
				0xFF8800, 760, 32);
		g.end();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
		g.dispose();
	}
}
