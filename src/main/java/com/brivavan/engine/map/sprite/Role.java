package com.brivavan.engine.map.sprite;

import com.brivavan.engine.animation.normal.Frame;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.ai.AI;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A unit on the map. Each move() it either moves itself (extraMove returns true) or walks its
 * path: waypoints packed (tileY << 16) + tileX, reached at the tile centres, speed pixels a tick.
 */
public class Role {
	/**
	 * Facings; playAniState looks them up in the state table.
	 */
	public static final int DOWN = 0, UP = 1, LEFT = 2, RIGHT = 3;

	public float x, y;
	public int width, height;
	public int id, type;
	public String name;
	public int depth;
	public Playerr anim;
	public Entity entity;
	public PMap map;
	public Role next;
	public float speed;
	public int[] path;
	public int pIndex;
	public float moveX, moveY;
	public boolean notifyChangedTile;
	public int xTile, yTile;
	/** burning lasts while BurnTime < 90; the burn hurts every perBurnTime ticks */
	public int BurnTime = 90, BurnHurt, perBurnTime = 10;
	public AI ai;

	private boolean collidable = true, visible = true;
	private int direct;
	private int[][] stateTable;

	public Role() {
	}

	public Role(int id, Role sprite, Entity entity, PMap map) {
		this.id = id;
		this.entity = entity;
		this.map = map;
		init();
	}

	public void init() {
	}

	public void reload() {
	}

	public void clear() {
		if (anim != null)
			anim.clear();
	}

	public void logic() {
	}

	public void paint(Graphics g, float offx, float offy) {
		if (visible)
			drawBody(g, offx, offy);
	}

	public void drawBody(Graphics g, float offx, float offy) {
		if (anim != null)
			anim.paint(g, x + offx, y + offy);
	}

	/** Returns true when the role moved itself and the path step is to be skipped. */
	protected boolean extraMove(PMap m) {
		return false;
	}

	/** Plays the action the state table gives for the facing. */
	protected void playAniState(PMap m) {
		if (anim == null || stateTable == null)
			return;
		for (int i = 0; i < stateTable.length; i++)
			if (stateTable[i][0] == direct && anim.currActionId != stateTable[i][1])
				anim.setAction(stateTable[i][1], -1);
	}

	public void move(PMap m) {
		// When extraMove returns true the path step is skipped, but the animation is still chosen.
		if (!extraMove(m))
			walkPath();
		playAniState(m);
	}

	/** One tick along the path; what is left of the step after a waypoint goes on to the next. */
	private void walkPath() {
		// Sums only this tick's travel; isStand reads it.
		moveX = moveY = 0;
		float step = getSpeed();
		while (inPath() && step > 0) {
			// Waypoints are tile centres: with tileWH 32, (3 << 16) + 5 is (5*32+16, 3*32+16) =
			// (176, 112).
			float tx = (path[pIndex] & 0xffff) * PMap.tileWH + PMap.tileWH / 2;
			float ty = (path[pIndex] >>> 16) * PMap.tileWH + PMap.tileWH / 2;
			float dx = tx - x, dy = ty - y, d = (float) Math.sqrt(dx * dx + dy * dy);
			// A waypoint within reach is taken exactly, and the rest of the step carries on toward
			// the next. e.g. speed 5 with the waypoint 3 away moves 3 to it, then 2 beyond.
			if (d <= step) {
				pIndex++;
				step -= d;
			} else {
				dx = dx * step / d;
				dy = dy * step / d;
				step = 0;
			}
			// A zero move keeps the old facing. The larger axis sets the facing, and x wins a tie.
			if (dx != 0 || dy != 0)
				direct = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? LEFT : RIGHT) : (dy < 0 ? UP : DOWN);
			x += dx;
			y += dy;
			moveX += dx;
			moveY += dy;
		}
		// notifyChangedTile is set on a tile change and left set; this class never clears it.
		updateTile();
	}

	private void updateTile() {
		int tx = (int) x / PMap.tileWH, ty = (int) y / PMap.tileWH;
		if (tx != xTile || ty != yTile)
			notifyChangedTile = true;
		xTile = tx;
		yTile = ty;
	}

	public boolean inScreen(float offx, float offy, float w, float h) {
		// The margin is at least two tiles, or the role's larger side, so a role partly off the
		// view is still drawn.
		float m = Math.max(PMap.tileWH * 2, Math.max(width, height));
		return x + offx > -m && x + offx < w + m && y + offy > -m && y + offy < h + m;
	}

	public void setLocation(float x, float y) {
		this.x = x;
		this.y = y;
		updateTile();
	}

	public void setBaseLoc(float x, float y) {
	}

	public void setCollidable(boolean collidable) {
		this.collidable = collidable;
	}

	public boolean isCollidable() {
		return collidable;
	}

	public void setMoveStyle(int style) {
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getSpeed() {
		return speed;
	}

	/** Size of the shown frame of anim. */
	public void setRect() {
		// anim must be set before this is called.
		Frame f = anim.getCurrFrame();
		width = f.width;
		height = f.height;
	}

	public int getDirect() {
		return direct;
	}

	/** Rows of {facing, action}. */
	public void setStateTable(int[][] table) {
		stateTable = table;
	}

	public void setPath(int[] path) {
		// setPath starts at waypoint 0, while walkTo starts at 1 because a found path begins with
		// the role's own tile.
		this.path = path;
		pIndex = 0;
	}

	/** Asks the entity for a path from here to the pixel point; false, keeping the old path, when there is none. */
	public boolean walkTo(int px, int py) {
		int[] p = entity.request(this, px, py);
		if (p == null)
			return false;
		path = p;
		pIndex = 1;
		return true;
	}

	public boolean canWalkTo(int px, int py) {
		// Runs a full search and throws the result away.
		return entity.request(this, px, py) != null;
	}

	public boolean inPath() {
		return path != null && pIndex < path.length;
	}

	public boolean isStand() {
		return moveX == 0 && moveY == 0;
	}

	public boolean isLocked() {
		return false;
	}

	public float getDistance(Role r) {
		return Tool.getDistance(x, y, r.x, r.y);
	}
}
