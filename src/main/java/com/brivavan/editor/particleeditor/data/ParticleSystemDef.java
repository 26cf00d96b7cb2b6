package com.brivavan.editor.particleeditor.data;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.brivavan.particle.CatParticleSystem;
import com.brivavan.particle.initializer.VelocityInitializer;

/**
 * A particle system read from a .par file: "key=value" lines (java.util.Properties) with rate (particles a
 * second), max, lifeMin, lifeMax (seconds), sizeStart, sizeEnd (px), colorStart, colorEnd (hex AARRGGBB),
 * accelY (px/s/s), spread (px) and the velocity bounds vxMin, vxMax, vyMin, vyMax (px/s).
 */
public class ParticleSystemDef {

	private final Properties properties = new Properties();

	public void read(InputStream in) throws IOException {
		try {
			properties.load(in);
		} finally {
			// The stream is closed even when load throws.
			in.close();
		}
	}

	private float floatValue(String key) {
		// A missing key reads as 0, and a malformed value throws NumberFormatException.
		return Float.parseFloat(properties.getProperty(key, "0"));
	}

	private int color(String key) {
		// Parsed as a long so values above 7FFFFFFF fit; the cast keeps the 32 bits. A missing key
		// gives opaque white.
		return (int) Long.parseLong(properties.getProperty(key, "FFFFFFFF"), 16);
	}

	/** emitting: whether it emits from the start, until setLifeCycle says otherwise */
	public CatParticleSystem createParticleSystem(boolean emitting) {
		// max goes through float and is truncated, so "50.7" gives 50.
		CatParticleSystem ps = new CatParticleSystem(floatValue("rate"), (int) floatValue("max"), floatValue("lifeMin"), floatValue("lifeMax"),
				floatValue("sizeStart"), floatValue("sizeEnd"), color("colorStart"), color("colorEnd"), floatValue("accelY"), floatValue("spread"));
		ps.getParticleInitializers().add(new VelocityInitializer(floatValue("vxMin"), floatValue("vxMax"), floatValue("vyMin"), floatValue("vyMax")));
		ps.setLifeCycle(emitting ? Integer.MAX_VALUE : 0);
		return ps;
	}
}
