package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Supertype of the bullets, pickups and one-shot effects that EpicDefenseMapManager steps and
 * draws. initAni loads the Bullet sprite and picks the projectile action of a bullet type
 * (1 stone, 2 arch, 3 flame, 4 water, 5 link, 7 ball, 8 ice, 9 holy).
 */
public class BaseBullet {
	/** the Bullet sprite's projectile of type t is action PROJECTILE + t */
	private static final int PROJECTILE = 26;
	/** walkType of a bullet that hits every walk type */
	protected static final int WALK_ALL = 2;

	public boolean dead;
	public PMap map;
	public int type;
	public float x, y;
	/** the point the last calcSpeed aimed at: the target, and the centre of a splash */
	public float tox, toy;
	public int power;
	public float lineSpeed;
	public Playerr aniBullet;
	public int ani0;
	public int walkType;
	public float angle;

	public void initAni(int type) {
		// Each instance loads its own sprite player; pools reuse it, so this runs only on
		// construction.
		aniBullet = new Playerr(Sys.spriteRoot + "Bullet", true, true);
		ani0 = PROJECTILE + type;
		// Every bullet set up here hits every walk type.
		walkType = WALK_ALL;
	}

	/** Step of lineSpeed toward (tox, toy), split by Manhattan distance; keeps (tox, toy). */
	public float[] calcSpeed(float x, float y, float tox, float toy, float lineSpeed) {
		this.tox = tox;
		this.toy = toy;
		// The step's |dx| + |dy| equals lineSpeed, so diagonal steps are shorter. E.g. a distance
		// of (3, 4) at speed 7 gives step (3, 4), length 5. Coincident points make tdis 0 and the
		// step NaN; Arch hits before reaching that.
		float xdis = tox - x, ydis = toy - y, tdis = Math.abs(xdis) + Math.abs(ydis);
		return new float[] { xdis / tdis * lineSpeed, ydis / tdis * lineSpeed };
	}

	/** Sets angle, in degrees, to the direction from (x, y) to (tox, toy). */
	public void getAngle() {
		// atan2 gives -180 to 180 degrees; 0 points along +x.
		angle = (float) Math.toDegrees(Math.atan2(toy - y, tox - x));
	}

	public void logic() {
	}

	public void paint(Graphics g, float offx, float offy) {
	}

	/** Applies the bullet's effect now. */
	public void execute() {
	}

	/** Hands the bullet back to its pool. */
	public void clear() {
	}
}
