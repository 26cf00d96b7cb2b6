/*
 * Implements an invisible, non-colliding role that acts as a camera. Each move method shifts the
 * map view by 5 pixels in one direction and then places the watcher at the centre of the screen
 * over the new view. The drawing and animation hooks are empty, so it never renders.
 */
package com.ralrelio.epicdefense0;

import com.brivavan.engine.Global;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Graphics;

public class Watcher extends Role {
	public Watcher(int id, Role Sprite, Entity entity, PMap map) {
		super(id, Sprite, entity, map);
		// Collision is turned off so the camera never blocks or hits other roles.
		this.setCollidable(false);
	}

	public void init() {

	}

	public void reload() {

	}

	public void drawBody(Graphics g, float w, float h) {

	}

	protected void playAniState(PMap map) {

	}

	public void moveDown(PMap map, boolean flag) {
		// The location is read from viewX and viewY after setMapOffset, so it follows whatever
		// offset the map keeps. For example, a view of (100, 40) on an 800x480 screen requests
		// (100, 45) and places the watcher at (500, 285).
		map.setMapOffset(map.viewX, map.viewY + 5);
		this.setLocation(map.viewX + Global.scrWidth / 2, map.viewY
				+ Global.scrHeight / 2);
	}

	public void moveUp(PMap map, boolean flag) {
		map.setMapOffset(map.viewX, map.viewY - 5);
		this.setLocation(map.viewX + Global.scrWidth / 2, map.viewY
				+ Global.scrHeight / 2);
	}

	public void moveLeft(PMap map, boolean flag) {
		map.setMapOffset(map.viewX - 5, map.viewY);
		this.setLocation(map.viewX + Global.scrWidth / 2, map.viewY
				+ Global.scrHeight / 2);
	}

	public void moveRight(PMap map, boolean flag) {
		map.setMapOffset(map.viewX + 5, map.viewY);
		this.setLocation(map.viewX + Global.scrWidth / 2, map.viewY
				+ Global.scrHeight / 2);
	}

	/**
	 * Always returns true, with no extra movement check.
	 */
	protected boolean extraMove(PMap map) {
		return true;
	}

}
