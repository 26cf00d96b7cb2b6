package com.brivavan.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Application shell: a world pass through the camera that pans and pinch-zooms over the map, then
 * a HUD pass. Points given to and taken from the game are logical and y-down; a world point
 * (x, y) sits at (x, scrHeight - y) in the camera's space.
 */
public class StageApplicationAdapter implements ApplicationListener {

	public static StageApplicationAdapter instance;
	// sprite batch flushes of the last frame
	public static int renderCallsTime;

	public OrthographicCamera camera;
	public OrthographicCamera hudCamera;
	public Graphics g;

	// zoom the camera eases to: 1 shows one map pixel per screen pixel, less shows more map
	public float targetPinchZoom = 1;
	public float minPinchZoom = 1;
	public float maxPinchZoom = 1;
	private float pinchZoom = 1, pinchStep = 0.05f;
	private boolean enablePinchZoom;
	private float[] limit;
	private long frameNanos, lastFrame;
	private boolean[] consumed = new boolean[20];

	public StageApplicationAdapter() {
		// create sets this again, so it ends up pointing at the adapter whose create ran last.
		instance = this;
	}

	/** Called from create() before the cameras and Graphics are made. */
	public void initGameSettings() {
	}

	@Override
	public void create() {
		instance = this;
		// Runs first because the cameras and Graphics below are sized from Global's screen and HUD
		// sizes.
		initGameSettings();
		camera = new OrthographicCamera(Global.scrWidth, Global.scrHeight);
		camera.position.set(Global.scrWidth / 2f, Global.scrHeight / 2f, 0);
		// Must follow the camera: it reads the viewport size, and its clamp also updates the
		// camera.
		setLimitRect(0, 0, Global.scrWidth, Global.scrHeight);
		hudCamera = new OrthographicCamera(Global.hudWidth, Global.hudHeight);
		hudCamera.position.set(Global.hudWidth / 2f, Global.hudHeight / 2f, 0);
		// The HUD camera never moves, so one update here is enough.
		hudCamera.update();
		g = new Graphics();
		g.setScreen(Global.hudWidth, Global.hudHeight);
		Gdx.input.setInputProcessor(new Input());
	}

	@Override
	public void render() {
		// Time left until this frame's slot. Before setFps, frameNanos is 0, so wait is never
		// positive and there is no cap.
		long wait = lastFrame + frameNanos - System.nanoTime();
		if (wait > 0) {
			try {
				// Split into whole milliseconds and the nanosecond rest; 16,666,666 ns sleeps 16
				// ms plus 666,666 ns.
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			} catch (InterruptedException e) {
			}
			// Advancing by a fixed step keeps a steady cadence despite sleep overshoot. A late
			// frame resets to now instead of catching up.
			lastFrame += frameNanos;
		} else {
			lastFrame = System.nanoTime();
		}
		// Runs before drawing, so this frame already uses the new zoom and clamped position.
		updateZoom();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		g.setProjectionMatrix(camera.combined);
		render(g);
		// Read between the passes, so the world and HUD flushes are summed.
		int calls = g.getBatch().renderCalls;
		g.setProjectionMatrix(hudCamera.combined);
		renderHUD(g);
		renderCallsTime = calls + g.getBatch().renderCalls;
	}

	/** World pass, drawn through the camera. */
	public void render(Graphics g) {
	}

	/** HUD pass, drawn in screen logical coordinates. */
	public void renderHUD(Graphics g) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		g.dispose();
	}

	public void setFps(int fps) {
		// fps must not be 0, since that divides by zero. 30 gives 33,333,333 ns.
		frameNanos = 1000000000L / fps;
	}

	/** Turns pan and pinch zoom of the camera on or off. */
	public void setEnablePinchZoom(boolean enable) {
		enablePinchZoom = enable;
	}

	/**
	 * Keeps the view inside this world rectangle (the screen until a map sets one); minPinchZoom
	 * becomes the zoom that shows all of it.
	 */
	public void setLimitRect(float x, float y, float w, float h) {
		limit = new float[] { x, y, w, h };
		// The zoom that fits the whole rectangle, at most 1. For an 800x480 viewport and a
		// 1600x960 rectangle, max(0.5, 0.5) gives 0.5.
		minPinchZoom = Math.min(1, Math.max(camera.viewportWidth / w, camera.viewportHeight / h));
		clampCamera();
	}

	/** Zoom range, and the most the zoom moves towards targetPinchZoom in one frame. */
	public void setPinchZoomSettings(float min, float max, float step) {
		// A later setLimitRect replaces this minimum, so the call order decides which one holds.
		minPinchZoom = min;
		maxPinchZoom = max;
		pinchStep = step;
	}

	/** Centres the view on world point (x, y). */
	public void setCameraPos(float x, float y) {
		// World y runs down and camera y runs up.
		camera.position.set(x, Global.scrHeight - y, 0);
		clampCamera();
	}

	/** World point at the centre of the view. */
	public Vector2 getCameraPos() {
		return new Vector2(camera.position.x, Global.scrHeight - camera.position.y);
	}

	/** Where world point (x, y) shows on the HUD. */
	public Vector2 convertPt2HUD(float x, float y) {
		// Fraction across the view, with 0 at the left edge and 0.5 at the centre.
		float nx = (x - camera.position.x) / (camera.viewportWidth * camera.zoom) + 0.5f;
		float ny = (Global.scrHeight - y - camera.position.y) / (camera.viewportHeight * camera.zoom) + 0.5f;
		// ny counts from the bottom, so 1 - ny turns it y-down. The camera centre maps to the
		// middle of the HUD.
		return new Vector2(nx * Global.hudWidth, (1 - ny) * Global.hudHeight);
	}

	/** World point under HUD point (x, y). */
	private Vector2 convertHUD2Pt(float x, float y) {
		// Inverse of convertPt2HUD.
		float gx = camera.position.x + (x / Global.hudWidth - 0.5f) * camera.viewportWidth * camera.zoom;
		float gy = camera.position.y + (0.5f - y / Global.hudHeight) * camera.viewportHeight * camera.zoom;
		return new Vector2(gx, Global.scrHeight - gy);
	}

	private void updateZoom() {
		// Clamped every frame because the public field can be written directly.
		targetPinchZoom = Math.max(minPinchZoom, Math.min(maxPinchZoom, targetPinchZoom));
		// Moves at most one step a frame and snaps when within a step, so it never overshoots.
		// Going from 1 to 1.12 with step 0.05 gives 1.05, 1.10, 1.12.
		if (Math.abs(targetPinchZoom - pinchZoom) <= pinchStep) {
			pinchZoom = targetPinchZoom;
		} else {
			pinchZoom += targetPinchZoom > pinchZoom ? pinchStep : -pinchStep;
		}
		// pinchZoom 2 sets camera.zoom 0.5, which halves the world width shown.
		camera.zoom = 1 / pinchZoom;
		clampCamera();
	}

	private void clampCamera() {
		// Half the visible world extent at the current zoom.
		float hw = camera.viewportWidth * camera.zoom / 2, hh = camera.viewportHeight * camera.zoom / 2;
		float left = limit[0], right = limit[0] + limit[2];
		// limit is y-down; this turns it into the camera's y-up bottom and top edges.
		float bottom = Global.scrHeight - limit[1] - limit[3], top = Global.scrHeight - limit[1];
		// A rectangle no wider than the view is centred. Otherwise the centre stays hw inside its
		// edges: with left 0, right 1600 and hw 400, x stays within 400..1200.
		camera.position.x = right - left <= 2 * hw ? (left + right) / 2 : Math.max(left + hw, Math.min(right - hw, camera.position.x));
		camera.position.y = top - bottom <= 2 * hh ? (top + bottom) / 2 : Math.max(bottom + hh, Math.min(top - hh, camera.position.y));
		camera.update();
	}

	public boolean pTouchDown(float x, float y, int pointerID) {
		return false;
	}

	public boolean pTouchDragged(float x, float y, int pointerID) {
		return false;
	}

	public boolean pTouchUp(float x, float y, int pointerID) {
		return false;
	}

	public void pHUDToucDown(float x, float y, int pointerID) {
	}

	public void pHUDTouchDragged(float x, float y, int pointerID) {
	}

	public void pHUDTouchUp(float x, float y, int pointerID) {
	}

	public void pKeyTyped(char keyCode) {
	}

	public void pKeyDown(int keycode) {
	}

	public void pKeyUp(int keycode) {
	}

	/**
	 * Each touch goes to the HUD hook, then in world coordinates to the world hook; one the world
	 * hook does not consume may pan or pinch-zoom the camera.
	 */
	private class Input implements InputProcessor {

		/**
		 * Target zoom when the touch began; the pinch ratio scales from it.
		 */
		private float startZoom;

		private final GestureDetector gestures = new GestureDetector(new GestureAdapter() {
			@Override
			public boolean touchDown(float x, float y, int pointer, int button) {
				startZoom = targetPinchZoom;
				return false;
			}

			@Override
			public boolean pan(float x, float y, float deltaX, float deltaY) {
				// Only a touch that the world hook did not consume on pointer 0 pans.
				if (enablePinchZoom && !consumed[0]) {
					// Screen pixels become world units. x is subtracted so the map follows the
					// finger. y is added because screen y runs down.
					camera.position.x -= deltaX * camera.viewportWidth * camera.zoom / Gdx.graphics.getWidth();
					camera.position.y += deltaY * camera.viewportHeight * camera.zoom / Gdx.graphics.getHeight();
					clampCamera();
				}
				return true;
			}

			@Override
			public boolean zoom(float initialDistance, float distance) {
				// Both of the first two pointers must be unconsumed. With startZoom 1 and fingers
				// spreading from 200 to 300 px, the target becomes 1.5 before clamping.
				if (enablePinchZoom && !consumed[0] && !consumed[1]) {
					targetPinchZoom = Math.max(minPinchZoom, Math.min(maxPinchZoom, startZoom * distance / initialDistance));
				}
				return true;
			}
		});

		private float hudX(int screenX) {
			// A 1000 px touch on a 1920 px screen with hudWidth 960 gives 500.
			return screenX * (float) Global.hudWidth / Gdx.graphics.getWidth();
		}

		private float hudY(int screenY) {
			return screenY * (float) Global.hudHeight / Gdx.graphics.getHeight();
		}

		@Override
		public boolean touchDown(int screenX, int screenY, int pointer, int button) {
			float x = Global.HUDcurrX = hudX(screenX), y = Global.HUDcurrY = hudY(screenY);
			pHUDToucDown(x, y, pointer);
			Vector2 p = convertHUD2Pt(x, y);
			// A down overwrites the pointer's flag, while a drag can only set it. Pointers 20 and
			// above reach the hook but are never recorded.
			if (pointer < consumed.length) {
				consumed[pointer] = pTouchDown(p.x, p.y, pointer);
			}
			// Fed after the hooks, so pan and zoom already see this touch's consumed flag.
			gestures.touchDown(screenX, screenY, pointer, button);
			return true;
		}

		@Override
		public boolean touchDragged(int screenX, int screenY, int pointer) {
			float x = Global.HUDcurrX = hudX(screenX), y = Global.HUDcurrY = hudY(screenY);
			pHUDTouchDragged(x, y, pointer);
			Vector2 p = convertHUD2Pt(x, y);
			if (pTouchDragged(p.x, p.y, pointer) && pointer < consumed.length) {
				consumed[pointer] = true;
			}
			gestures.touchDragged(screenX, screenY, pointer);
			return true;
		}

		@Override
		public boolean touchUp(int screenX, int screenY, int pointer, int button) {
			float x = Global.HUDcurrX = hudX(screenX), y = Global.HUDcurrY = hudY(screenY);
			pHUDTouchUp(x, y, pointer);
			Vector2 p = convertHUD2Pt(x, y);
			// The result is ignored, and the flag stays until the pointer's next down.
			pTouchUp(p.x, p.y, pointer);
			gestures.touchUp(screenX, screenY, pointer, button);
			return true;
		}

		@Override
		public boolean keyDown(int keycode) {
			pKeyDown(keycode);
			return true;
		}

		@Override
		public boolean keyUp(int keycode) {
			pKeyUp(keycode);
			return true;
		}

		@Override
		public boolean keyTyped(char character) {
			pKeyTyped(character);
			return true;
		}

		@Override
		public boolean mouseMoved(int screenX, int screenY) {
			return false;
		}

		@Override
		public boolean scrolled(float amountX, float amountY) {
			return false;
		}
	}
}
