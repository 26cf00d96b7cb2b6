package com.brivavan.particle;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.ScreenUtils;
import com.brivavan.android.resource.CatFileReader;
import com.brivavan.editor.particleeditor.data.ParticleSystemDef;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.particle.initializer.VelocityInitializer;

public class CatParticleSystemTest {

	static int red(int x, int y) {
		// Only the red channel is read; y is flipped because the framebuffer starts at the bottom.
		return ScreenUtils.getFrameBufferPixels(x, 479 - y, 1, 1, false)[0] & 0xff;
	}

	/** as FFT_Flame_Tower fires at a target 100 px to its right: emitter at x - 10000, x speed negated */
	@Test
	public void flameEmitsTowardTheTarget() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				ParticleSystemDef def = new ParticleSystemDef();
				try {
					def.read(CatFileReader.read("epic/particle/PFire.par").read());
				} catch (java.io.IOException e) {
					throw new AssertionError(e);
				}
				CatParticleSystem fire = def.createParticleSystem(false);
				VelocityInitializer speed = (VelocityInitializer) fire.getParticleInitializers().get(0);
				// dx = 100 / 0.5 = 200.
				float fx = 200, fy = 240, dx = 100 / .5f;
				fire.setPosition(fx - 10000, fy);
				// One update runs with an unbounded life cycle, then four more with it set to 0,
				// for 0.2 s in all.
				fire.setLifeCycle(Integer.MAX_VALUE);
				speed.setVelocity(-dx, -dx, 0, 0);
				fire.onUpdate(0.04f);
				fire.setLifeCycle(0);
				for (int i = 0; i < 4; i++) {
					fire.onUpdate(0.04f);
				}
				Gdx.gl.glClearColor(0, 0, 0, 1);
				Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
				Graphics g = new Graphics();
				g.setScreen(800, 480);
				g.begin();
				fire.paint(g, 0, 0);
				g.end();
				// The flame is bright 32 px to the right of fx, on the target's side, and dark 32
				// px to the left.
				assertTrue(red(232, 240) > 100);
				assertTrue(red(168, 240) < 20);
				g.dispose();
			}
		});
	}
}
