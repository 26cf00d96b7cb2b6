package com.brivavan.engine.map.sprite;

import com.brivavan.engine.animation.normal.AniGroup;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * A block that loops one action of a sprite, drawn with its anchor at (x, y).
 */
public class AnimatedBlock extends Block {
	public AniGroup ag;
	private Playerr ani;
	private String path;
	private int aniNo;

	public void setAni(Playerr ani, int aniNo) {
		this.ani = ani;
		this.aniNo = aniNo;
		ag = ani.ag;
		path = ag.path;
	}

	public void paint(Graphics g, float offx, float offy) {
		// Each paint advances the animation one step, so it runs at the paint rate.
		ani.playAction();
		ani.paint(g, x + offx, y + offy);
	}

	public void reload() {
		// Loads the sprite file again from the saved path and restarts action aniNo, looping for
		// ever.
		setAni(new Playerr(path, true, true), aniNo);
		ani.playAction(aniNo, -1);
	}

	public void clear() {
		ani.clear();
	}
}
