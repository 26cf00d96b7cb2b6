/*
 * A stage that takes input itself and holds an 80x48 orthographic camera and a Box2D world with no
 * gravity. Its coordinate helper maps stage pixels to world units, and dispose frees the world
 * before the stage.
 */
package com.badlogic.gdx.graphics.g2d.freetype.demo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.brivavan.gdx.scenes.scene2d.Stage;

public class BaseStage extends Stage implements InputProcessor {

	OrthographicCamera camera;

	World world;

	public BaseStage(float width, float height, boolean stretch) {
		super(width, height, stretch);

		Gdx.input.setInputProcessor(this);

		camera = new OrthographicCamera(80, 48);

		world = new World(new Vector2(0, 0), true);

	}

	@Override
	public void draw() {
		super.draw();
	}

	@Override
	public void dispose() {
		world.dispose();
		super.dispose();
	}

	public Vector2 gdxCoordinateToBox2D(float x, float y) {
		float scale = 10;
		// At 10 pixels per unit, the stage centre becomes the origin and y points up. For an
		// 800x480 stage, (400,240) maps to (0,0) and (0,0) maps to (-40,24).
		return new Vector2((x / scale - this.getWidth() / (2 * scale)), (this.getHeight() / (2 * scale) - y / scale));
	}
}
