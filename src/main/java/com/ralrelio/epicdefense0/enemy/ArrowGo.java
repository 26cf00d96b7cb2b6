/*
 * Moves an arrow sprite and paints a fading trail from a rolling history of its last 20 positions
 * and directions. Each step, extraMove records the history and removes the arrow from the map's
 * role list once it is off the path and no longer moving. drawBody replays that history with
 * rising opacity. After clear, both the removal check and drawing are skipped.
 */
package com.ralrelio.epicdefense0.enemy;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.j2me.lcdui.Graphics;

public class ArrowGo extends Role {
	public float[] lastX, lastY;
	public int[] lastDir;
	private int sum = 20;
	/**
	 * Shared counter that gives each new arrow the next id, starting at 999.
	 */
	public static int lastID = 999;
	private int delayMax = 1;
	private int delay;
	private int alreadyOut = 0;
	public boolean cleared;

	public ArrowGo(Entity e, PMap m) {
		lastX = new float[sum];
		lastY = new float[sum];
		lastDir = new int[sum];
		entity = e;
		map = m;
		id = lastID++;
		speed = 60;
		init();
	}

	@Override
	public void init() {
		anim = new Playerr(Sys.spriteRoot + "ArrowGo", true, true);
		setMoveStyle(0);
		setStateTable(new int[][] { { 0, 0 }, { 1, 1 }, { 2, 2 },
				{ 3, 3 } });
		for (int i = lastX.length - 1; i >= 0; i--)
			lastDir[i] = getDirect();

	}

	@Override
	protected boolean extraMove(PMap map) {
		boolean r = true;
		// The first call only raises delay from 0 to 1, and every later call records history and
		// moves.
		if (delay >= delayMax) {
			alreadyOut++;
			// shift the trail history and append the current position
			for (int i = 1; i < lastX.length; i++) {
				lastX[i - 1] = lastX[i];
				lastY[i - 1] = lastY[i];
				lastDir[i - 1] = lastDir[i];
			}
			lastX[sum - 1] = this.x;
			lastY[sum - 1] = this.y;
			lastDir[sum - 1] = getDirect();
			if (!cleared) {
				if (!inPath() && this.moveX == 0 && this.moveY == 0) {
					map.roleList.remove(this);
					return r;
				}
			}
			return super.extraMove(map);
		} else
			delay++;
		return r;
	}

	@Override
	public void drawBody(Graphics g, float offx, float offy) {
		if (delay >= delayMax && !cleared) {
			if(alreadyOut>1){
				anim.playAction(getDirect(), -1);
				anim.paint(g, x + offx, y + offy);
				// Only filled slots are drawn: with alreadyOut 5 and sum 20, i runs from 19 to 17
				// at alpha (i+1)/20, so the newest is opaque.
				for (int i = lastX.length - 1; i > -1 && i > sum - alreadyOut + 1; i--) {
					g.setColor(1, 1, 1, 1.f / sum * (i + 1));
					anim.playAction(lastDir[i], -1);
					anim.paint(g, lastX[i] + offx, lastY[i] + offy);
					g.setColor(1, 1, 1, 1);

				}
			}
		 
		}
	}

	@Override
	public void clear() {
		if (!cleared && anim != null){
			anim.clear();
			cleared = true;
		}
	}

}
