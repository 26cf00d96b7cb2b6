package com.brivavan.particle.initializer;

import com.badlogic.gdx.math.MathUtils;
import com.brivavan.particle.CatParticleSystem.Particle;

/** Gives each particle a velocity (px per second) picked between the bounds, in the system's axes. */
public class VelocityInitializer implements IParticleInitializer {

	private float minX, maxX, minY, maxY;

	public VelocityInitializer(float minX, float maxX, float minY, float maxY) {
		setVelocity(minX, maxX, minY, maxY);
	}

	/**
	 * New bounds only affect particles emitted afterwards.
	 */
	public void setVelocity(float minX, float maxX, float minY, float maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public void onInit(Particle p) {
		// CatParticleSystem subtracts vx, so a positive vx moves toward smaller system x.
		p.vx = MathUtils.random(minX, maxX);
		p.vy = MathUtils.random(minY, maxY);
	}
}
