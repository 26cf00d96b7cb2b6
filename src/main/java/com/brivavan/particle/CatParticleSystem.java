package com.brivavan.particle;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.particle.initializer.IParticleInitializer;

/**
 * Emits round particles from its position while its life cycle lasts, moves them and draws them additively.
 * The system's x axis is that of the flame tower: a system x of X is the map's x of X + ORIGIN_X, and x
 * velocities point to smaller map x (the tower places its emitter at x - 10000 and negates the x speed).
 */
public class CatParticleSystem {

	private static final float ORIGIN_X = 10000;

	public static class Particle {
		public float x, y, vx, vy, age, life;
	}

	/**
	 * One 32 px white circle shared by every system, made on the first paint that has particles.
	 */
	private static TextureRegion dot;
	private final ArrayList<IParticleInitializer> initializers = new ArrayList<IParticleInitializer>();
	private final ArrayList<Particle> particles = new ArrayList<Particle>();
	private float x, y, pending;
	private int lifeCycle;
	final float rate, lifeMin, lifeMax, sizeStart, sizeEnd, accelY, spread;
	final int max;
	final Color colorStart = new Color(), colorEnd = new Color(), tint = new Color();

	public CatParticleSystem(float rate, int max, float lifeMin, float lifeMax, float sizeStart, float sizeEnd,
			int colorStart, int colorEnd, float accelY, float spread) {
		this.rate = rate;
		this.max = max;
		this.lifeMin = lifeMin;
		this.lifeMax = lifeMax;
		this.sizeStart = sizeStart;
		this.sizeEnd = sizeEnd;
		Color.argb8888ToColor(this.colorStart, colorStart);
		Color.argb8888ToColor(this.colorEnd, colorEnd);
		this.accelY = accelY;
		this.spread = spread;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public ArrayList<IParticleInitializer> getParticleInitializers() {
		return initializers;
	}

	/** updates left to emit; Integer.MAX_VALUE emits until changed, 0 stops */
	public void setLifeCycle(int updates) {
		lifeCycle = updates;
	}

	public void onUpdate(float dt) {
		// Walks backwards so remove(i) does not skip the following particle.
		for (int i = particles.size() - 1; i >= 0; i--) {
			Particle p = particles.get(i);
			p.age += dt;
			// A particle is dropped, without moving, on the update where its age reaches its life.
			if (p.age >= p.life) {
				particles.remove(i);
				continue;
			}
			// Velocity changes before position, so the new speed already moves it this update.
			p.vy += accelY * dt;
			p.x -= p.vx * dt;
			p.y += p.vy * dt;
		}
		// A stopped system drops the leftover fraction, so restarting does not start with a burst.
		if (lifeCycle <= 0) {
			pending = 0;
			return;
		}
		// Integer.MAX_VALUE is never counted down.
		if (lifeCycle != Integer.MAX_VALUE) {
			lifeCycle--;
		}
		// Fractional emission carries over: rate 30 with dt 1/60 adds 0.5, one particle every
		// other update. While max particles live the count keeps growing, so freed room fills at
		// once.
		for (pending += rate * dt; pending >= 1 && particles.size() < max; pending--) {
			Particle p = new Particle();
			p.x = x + MathUtils.random(-spread, spread);
			p.y = y + MathUtils.random(-spread, spread);
			p.life = MathUtils.random(lifeMin, lifeMax);
			for (int i = 0; i < initializers.size(); i++) {
				// Initializers run after position and life are set and may overwrite them.
				initializers.get(i).onInit(p);
			}
			particles.add(p);
		}
	}

	public void paint(Graphics g, float offx, float offy) {
		if (particles.isEmpty()) {
			return;
		}
		if (dot == null) {
			Pixmap pm = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
			pm.setColor(Color.WHITE);
			pm.fillCircle(16, 16, 15);
			dot = new TextureRegion(new Texture(pm));
			pm.dispose();
		}
		// Additive blending while drawing, then back to normal alpha blending.
		g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		for (int i = 0; i < particles.size(); i++) {
			Particle p = particles.get(i);
			// t runs from 0 to just below 1: size 20 shrinking to 4 is 12 at half life.
			float t = p.age / p.life, s = sizeStart + (sizeEnd - sizeStart) * t;
			tint.set(colorStart).lerp(colorEnd, t);
			g.setColor(tint.r, tint.g, tint.b, tint.a);
			// Centred on the particle and turning about its centre.
			g.draw(dot, p.x + ORIGIN_X + offx - s / 2, p.y + offy - s / 2, s / 2, s / 2, s, s, 1, 1, 0);
		}
		// The white tint is restored so later sprites are not coloured by the last particle.
		g.setColor(1f, 1f, 1f, 1f);
		g.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
}
