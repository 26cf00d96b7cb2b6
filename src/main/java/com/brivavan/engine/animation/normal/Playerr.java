package com.brivavan.engine.animation.normal;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/** Plays the actions of a sprite file (<path>.bin, see AniGroup); each playAction() is one step of the action. */
public class Playerr {

	public AniGroup ag;
	public int currActionId;
	/** step inside the current action */
	public int currentFrameID;
	private int loop = -1;
	private boolean end, started;
	private float rotate;

	public Playerr(String path) {
		// The file name always ends in ".bin". A path given without that extension gets it
		// appended.
		ag = AniGroup.get(path.endsWith(".bin") ? path : path + ".bin");
	}

	public Playerr(String path, boolean a, boolean b) {
		this(path);
	}

	public Frame getFrame(int i) {
		return ag.frames[i];
	}

	public int getFrameSum() {
		return ag.frames.length;
	}

	public Frame getCurrFrame() {
		// An action id past the end of actions, an empty action or a negative step shows frame 0.
		// A step past the end shows the action's last frame.
		int[] steps = ag.actions.length > currActionId ? ag.actions[currActionId] : null;
		if (steps == null || steps.length == 0 || currentFrameID < 0) {
			return ag.frames[0];
		}
		return ag.frames[steps[Math.min(currentFrameID, steps.length - 1)]];
	}

	/** loop: times to play, -1 for ever */
	public void setAction(int action, int loop) {
		currActionId = action;
		currentFrameID = 0;
		this.loop = loop;
		end = false;
		started = true;
	}

	public void setAction(int action) {
		setAction(action, -1);
	}

	public void playAction() {
		if (end) {
			return;
		}
		// loop counts the plays left. With loop 3 the action wraps twice and stops on its last
		// step after the third play. A loop of 0 or 1 plays it once, and a negative loop wraps for
		// ever.
		if (++currentFrameID >= ag.actions[currActionId].length) {
			if (loop < 0 || --loop > 0) {
				currentFrameID = 0;
			} else {
				currentFrameID = ag.actions[currActionId].length - 1;
				end = true;
			}
		}
	}

	public void playAction(int action, int loop) {
		// Restarts only on the first call or when the action changes, so calling this every tick
		// plays the action instead of resetting it.
		if (!started || action != currActionId) {
			setAction(action, loop);
		} else {
			playAction();
		}
	}

	public boolean isEnd() {
		return end;
	}

	public void setRotate(float deg) {
		rotate = deg;
	}

	public void setFilter(TextureFilter min, TextureFilter mag) {
		for (Texture t : ag.textures) {
			t.setFilter(min, mag);
		}
	}

	public void paint(Graphics g) {
		paint(g, Global.halfScrW, Global.halfScrH);
	}

	public void paint(Graphics g, float x, float y) {
		paint(g, x, y, 1, 1);
	}

	public void paint(Graphics g, float x, float y, float sx, float sy) {
		getCurrFrame().paintFrame(g, x, y, rotate, false, sx, sy);
	}

	public void clear() {
		// A second clear does nothing.
		if (ag != null) {
			ag.release();
			ag = null;
		}
	}
}
