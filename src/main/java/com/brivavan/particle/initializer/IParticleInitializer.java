package com.brivavan.particle.initializer;

import com.brivavan.particle.CatParticleSystem.Particle;

/** Sets up each particle as it is emitted. */
public interface IParticleInitializer {

	/**
	 * Runs once per particle, after the system has set its position and life.
	 */
	void onInit(Particle p);
}
