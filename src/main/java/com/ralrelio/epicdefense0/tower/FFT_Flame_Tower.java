/*
 * A flame turret that fires FFTbullet shots at one target and shows a particle flame while it
 * fires. The constructor loads a particle definition shared by every instance, builds this
 * turret's own system, finds its velocity initializer and registers the system with the map
 * manager; clear removes it again. Each extraMove tick counts frames and aims the flame at the
 * target. Once the 45-tick period has passed it also spawns a bullet; on every other tick it
 * switches the flame off.
 */
package com.ralrelio.epicdefense0.tower;

import com.brivavan.android.resource.CatFileReader;
import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.editor.particleeditor.data.ParticleSystemDef;
import com.brivavan.engine.Global;
import com.brivavan.engine.Sys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.particle.CatParticleSystem;
import com.brivavan.particle.initializer.IParticleInitializer;
import com.brivavan.particle.initializer.VelocityInitializer;
import com.ralrelio.epicdefense0.EpicDefenseCover;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.bullet.FFTbullet;

import java.io.IOException;
import java.util.ArrayList;

public class FFT_Flame_Tower extends BaseTurret {

	/**
	 * Particle system owned by this turret; it is added to EpicDefenseMapManager.particles in the
	 * constructor and removed in clear.
	 */
	private CatParticleSystem fire;
	/**
	 * Velocity initializer taken from fire; extraMove rewrites it on each shot to aim the flame,
	 * so the particle file must contain one.
	 */
	private VelocityInitializer speed;

	public FFT_Flame_Tower(int id, Entity entity, PMap map) {
		super(id, entity, map);

		// Shot period in extraMove calls: AtkTime must reach 45 before a bullet is spawned.
		perAtkTime = 45;

		type = 1003;
		initAni(type);
		needRoate = true;

		// def is static, so the particle file is read once and shared by all flame towers; a
		// failed read is only printed and def stays non-null, so later towers do not retry.
		if (def == null) {
			def = new ParticleSystemDef();
			try {
				// 读基本信息
				def.read(CatFileReader.read(Sys.particleRoot + "PFire.par").read());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		this.fire = def.createParticleSystem(false);
		// The emitter starts at the centre of collision area 0 of the current animation frame, the
		// same point bullets are spawned from.
		float fx = this.x + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float fy = this.y + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		this.fire.setPosition(fx, fy);
		ArrayList<IParticleInitializer> inits = this.fire.getParticleInitializers();
		for (int i = 0; i < inits.size(); i++) {
			IParticleInitializer p = inits.get(i);
			if (p instanceof VelocityInitializer) {
				speed = (VelocityInitializer) p;
				// Zero velocity keeps the flame still until the first shot aims it.
				speed.setVelocity(0, 0, 0, 0);
				break;
			}
		}
		EpicDefenseMapManager.particles.add(fire);
		initUpgrade();
	}

	public void initUpgrade() {
		// Shop level 0 means no bonus; level n reads entry n-1 of the shop data, so level 1 uses
		// index 0.
		int level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.FLAME_ATT];
		if (level > 0)
			powerAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.FLAME_ATT][level - 1];
		level = EpicDefenseCover.instance.shopItemLevel[EpicDefenseCover.FLAME_RANGE];
		if (level > 0) {
			rangeBoomAdd = EpicDefenseCover.instance.shopItemData[EpicDefenseCover.FLAME_RANGE][level - 1];
		}
	}

	public void clear() {
		super.clear();
		EpicDefenseMapManager.removeParticle(fire);
	}

	protected boolean extraMove(PMap map) {
		// AtkTime keeps growing while no enemy is in sight, so the first shot comes at once when
		// one enters range.
		AtkTime++;
		float fx = this.x + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerX();
		float fy = this.y + this.aniSprite0.getCurrFrame().getCollisionArea(0).centerY();
		fire.setPosition(fx - 10000, fy);

		if (inSight() && AtkTime >= perAtkTime) {
			AtkTime = 0;
			// Dividing by 0.5 doubles the offset from the turret centre to a point half the
			// target's height above its y; e.g. a target 40 px to the right gives dx = 80, passed
			// as -80, -80.
			float dx = (target.x - fx) / .5f;
			float dy = (target.y - target.height / 2 - fy) / .5f;
			// The flame only emits on the tick a bullet is spawned; every other tick sets its life
			// cycle to 0.
			fire.setLifeCycle(Integer.MAX_VALUE);
			speed.setVelocity(-dx, -dx, dy, dy);

			// Blast radius is the base hurt range plus the shop range bonus read in initUpgrade.
			int boomRange = getHurtRange(level) + rangeBoomAdd;
			FFTbullet bullet = FFTbullet.newObject(map, level, boomRange, fx, fy, 3, bean.att + (int) powerAdd,
					getSlowEff(level), getSlowPercent(level), -1000, target);
			EpicDefenseMapManager.anims.addElement(bullet);
			if (Global.enableSound)
				SoundPlayer.play(Sys.soundRoot + "T03.ogg", 0.5f);
		} else {
			fire.setLifeCycle(0);
		}
		return super.extraMove(map);
	}

	public void drawBody(Graphics g, float rx, float ry) {
		drawBody_SameTime(g, rx, ry);
	}

	/**
	 * Shop range bonus added to the bullet's blast radius; it stays 0 at shop level 0.
	 */
	private int rangeBoomAdd;

	private int getHurtRange(int level) {
		return bean.hurtRange;
	}

	public void setLocation(float x, float y) {
		super.setLocation(x, y);
	}

	public int getMaxSight(int level) {
		return super.getMaxSight(level);
	}

	private static ParticleSystemDef def;
	int AtkTime;
	final int perAtkTime;
}
