/*
 * Pooled homing ice projectile that chases one enemy, with speed growing each frame, and on
 * arrival damages the target if it is still alive. A random roll gates the extra work. Only when
 * the roll succeeds are nearby enemies of a matching walk type hurt and possibly frozen, and the
 * target frozen with a sound. newObject reuses idle entries via set, logic moves the bullet and
 * calls execute once it is within one step, and execute frees the pool slot at once.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.android.resource.SoundPlayer;
import com.brivavan.engine.Sys;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class IceBullet extends BaseBullet  {
	
	private static int currIndex;
	private static IceBullet[] nodes = new IceBullet[32];
	
	private boolean inUse;
	public float slowEffect;
	public float slowProb;
	public int slowTime = 30;
	public BaseEnemy target;
	public int r;
	
	public IceBullet(PMap map, int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		this.map = map;
		type = 8;
		initAni( type);
		set(level,r, x, y, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
	}
	
	
	
	public IceBullet set(int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		setInUse(true);
		dead=false;
		this.r=r;
		this.x = x;
		this.y = y;
		this.power = power;
		this.lineSpeed = lineSpeed;
		this.slowEffect = slowEffect;
		this.slowProb = slowProb;
		this.slowTime = slowTime;
		this.target = target;
		aniBullet.setAction(ani0, -1);
		return this;
	}
	
	public void paint(Graphics g, float offsetX, float offsetY) {
		getAngle();
		// The rotation is 360 minus angle minus 90, e.g. an angle of 0 gives 270.
		aniBullet.setRotate(360 - this.angle - 90);
		g.setFilter(true);
		aniBullet.paint(g, x+offsetX, y+offsetY);
		g.setFilter(false);
	}
	
	public void logic() {
		if (!dead) {
			lineSpeed*=1.1f;
			// The squared distance is truncated to int before the root; once it falls below this
			// frame's already-grown step, the bullet snaps onto the target.
			if (Tool.sqrt((int)((x-target.centerX())*(x-target.centerX())+(y-target.centerY())*(y-target.centerY())))<lineSpeed) {
				x = target.centerX();
				y = target.centerY();
				execute();
			} else {
				float[] speeds=calcSpeed(x, y, target.centerX(), target.centerY(), lineSpeed);
				x += speeds[0];
				y += speeds[1];
				aniBullet.playAction();
			}
		}
	}
	
	public void clear() {
		inUse = false;
	}

	public void execute() {
		dead = true;
		setInUse(false);
		// A target already at zero hp takes no damage and triggers no splash, but the hit effect
		// at the end still plays.
		if(target.hp>0)
		{
			// This call passes 100 as a second argument to Tool.getProb. A slowProb of 0 skips
			// everything inside, including the splash damage, and 1 skips the roll.
			if ( slowProb!=0&&(slowProb==1||Tool.getProb((int) (slowProb * 100), 100)) ) {
				if(slowTime>0&&slowEffect>0){
					for (Role role = map.roleList.start; role != null; role = role.next) {
				            if (role instanceof BaseEnemy) {
				            	BaseEnemy enemy = (BaseEnemy) role;
				            	// Splash is centred on tox and toy with squared radius r*r; it
				            	// skips the target itself and, below, enemies already at zero hp.
				            	if (!enemy.equals(target)&&(tox - enemy.x) * (tox - enemy.x) + (toy - enemy.y) * (toy - enemy.y) < r*r) {
				            		if (walkType==enemy.bean.walkType||walkType==WALK_ALL) {
				            			if(enemy.hp>0)
				            			{
				            				enemy.hurt(power, false, BaseEnemy.HALO_WATER);

						            		// Each neighbour's freeze is gated on the main
						            		// target's buffRemain and halo, the same test used for
						            		// the target below; water-halo neighbours get half the
						            		// duration, e.g. 30 becomes 15.
						            		if(slowTime>0&&slowEffect>0&&target.buffRemain<=0&&target.halo!=BaseEnemy.HALO_WATER){
												enemy.setHurtColor(0x880000FF, slowTime, false);
												enemy.addBuffSpeed(1-slowEffect, (enemy.halo==BaseEnemy.HALO_WATER?slowTime/2:slowTime), BaseEnemy.HALO_WATER);
												EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_水水水子弹冰冻, enemy.x, enemy.centerY(), slowTime, enemy));
											}
				            			}
				            		}
				            	}
					        }
						}
					// The target is frozen only with no remaining buff and no water halo, and only
					// this branch plays the freeze sound.
					if(slowTime>0&&slowEffect>0&&target.buffRemain<=0&&target.halo!=BaseEnemy.HALO_WATER){
						target.setHurtColor(0x880000FF, slowTime, false);
	    				target.addBuffSpeed(1-slowEffect, (target.halo==BaseEnemy.HALO_WATER?slowTime/2:slowTime), BaseEnemy.HALO_WATER);
	    				EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_水水水子弹冰冻, target.x, target.centerY(), slowTime, target));
	    				SoundPlayer.play(Sys.soundRoot+"iceeffect.ogg");
					    }
				}
			}
			// Damage lands after any freeze, whether or not the roll succeeded.
			target.hurt(power, false, BaseEnemy.HALO_WATER);
		}
		
		// Added on every hit, even when the target was already dead.
		EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_水水水子弹特效, target.x, target.centerY()));
	}
	
	

	/**
	 * Uses the same doubling pool as the other bullets.
	 */
	public static IceBullet newObject(PMap map, int level,int r, float tx, float ty, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new IceBullet(map, level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
				return nodes[i];
			} else if (!nodes[i].isInUse()) {
				return nodes[i].set(level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
			}
		}
		int newLen = nodes.length * 2;
		IceBullet[] newNodes = new IceBullet[newLen];
		for (int i = 0; i < nodes.length; i++) {
			newNodes[i] = nodes[i];
		}
		nodes = newNodes;
		return newObject(map, level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
	}
	
	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}

	public boolean isInUse() {
		return inUse;
	}
	
	private void release(){
		aniBullet.clear();
		aniBullet = null;
	}
	
	public static void releasePool() {
		currIndex=0;
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] != null) {
				nodes[i].release();
				nodes[i] = null;
			}
		}
	}

}
