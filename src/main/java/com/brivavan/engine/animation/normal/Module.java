package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Holds a texture region together with its width and height.
 */
public class Module {

	public int width, height;
	public TextureRegion textureRegion;
}
