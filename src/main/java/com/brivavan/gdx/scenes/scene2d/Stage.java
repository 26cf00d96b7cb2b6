package com.brivavan.gdx.scenes.scene2d;

import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Stage of the given logical size, stretched over the window or extended to keep the aspect
 * ratio; it takes all input through libGDX's stage.
 */
public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage {

	public Stage(float width, float height, boolean stretch) {
		// Stretch scales the logical size to fill the window and may distort; extend keeps the
		// aspect ratio and widens one axis instead.
		super(stretch ? new StretchViewport(width, height) : new ExtendViewport(width, height));
	}
}
