package com.brivavan.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.engine.Global;

public class StageApplicationAdapterTest {

	@Test
	public void hudHookFirstThenWorldTouchInMapCoordinatesAfterPan() {
		final StringBuilder log = new StringBuilder();
		final boolean[] consume = { false };
		GdxTestApp.run(new Runnable() {
			@Override
			public void run() {
				// Save the shared static instance and input processor, so the finally block can
				// restore them for later tests that share the one GL window.
				StageApplicationAdapter old = StageApplicationAdapter.instance;
				InputProcessor oldInput = Gdx.input.getInputProcessor();
				StageApplicationAdapter a = new StageApplicationAdapter() {
					@Override
					public void initGameSettings() {
						Global.setScreenResolution(800, 480);
						Global.setHUDResolution(800, 480);
						setEnablePinchZoom(true);
					}

					@Override
					public void pHUDToucDown(float x, float y, int pointerID) {
						log.append("hud " + x + "," + y + " ");
					}

					@Override
					public boolean pTouchDown(float x, float y, int pointerID) {
						log.append("world " + x + "," + y + " at " + Global.HUDcurrX + " ");
						return consume[0];
					}
				};
				try {
					a.create();
					// A 1500x900 world with the camera at its centre; screen and HUD are both
					// 800x480, so one screen pixel is one map unit.
					a.setLimitRect(0, 0, 1500, 900);
					a.setCameraPos(750, 450);
					InputProcessor in = Gdx.input.getInputProcessor();
					// an unconsumed drag pans the camera 200 to the right
					in.touchDown(400, 240, 0, 0);
					in.touchDragged(300, 240, 0);
					in.touchDragged(200, 240, 0);
					in.touchUp(200, 240, 0, 0);
					// Dragging 200 screen pixels to the left moves the camera 200 to the right:
					// 750 + 200 = 950.
					assertEquals(950, a.getCameraPos().x, 0.01f);
					// a consumed one does not
					consume[0] = true;
					in.touchDown(400, 240, 0, 0);
					in.touchDragged(300, 240, 0);
					in.touchDragged(200, 240, 0);
					in.touchUp(200, 240, 0, 0);
					assertEquals(950, a.getCameraPos().x, 0.01f);
					log.setLength(0);
					in.touchDown(100, 40, 0, 0);
					in.touchUp(100, 40, 0, 0);
					// The HUD hook runs before the world callback, and HUDcurrX is already set by
					// then. The world point adds the camera's top-left (950 - 400, 450 - 240) =
					// (550, 210) to (100, 40).
					assertEquals("hud 100.0,40.0 world 650.0,250.0 at 100.0 ", log.toString());
					// convertPt2HUD maps the world point back to the HUD x it came from.
					assertEquals(100, a.convertPt2HUD(650, 250).x, 0.01f);
				} finally {
					a.dispose();
					StageApplicationAdapter.instance = old;
					Gdx.input.setInputProcessor(oldInput);
				}
			}
		});
	}
}
