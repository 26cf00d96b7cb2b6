/*
 * Pooled homing projectile that chases one enemy, speeding up every frame, and on arrival hurts
 * the target and nearby enemies of a matching walk type, then applies either a slow or a burn.
 * Callers get instances through newObject, which reuses idle pool entries via set instead of
 * constructing new ones. The map drives logic each frame and paint to draw it. execute runs once,
 * when logic finds the target within one step; it both marks the bullet dead and returns it to the
 * pool.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class FFTbullet extends BaseBullet {
	
	private static int currIndex;
	/**
	 * Shared by every FFTbullet; it doubles when all entries are busy and keeps its grown length
	 * after releasePool.
	 */
	private static FFTbullet[] nodes = new FFTbullet[32];
	
	private boolean inUse;
	public float slowEffect;
	public float slowProb;
	public int slowTime = 30;
	public BaseEnemy target;
	public int r;
	
	/**
	 * The animation is built here only once; a reused entry just gets a new action from set.
	 */
	public FFTbullet(PMap map, int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		this.map = map;
		type = 3;
		initAni( type);
		set(level,r, x, y, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
	}
	
	
	
	public FFTbullet set(int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		setInUse(true);
		this.dead = false;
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
		aniBullet.setRotate(360 - this.angle + 180);
		g.setFilter(true);
		aniBullet.paint(g, x+offsetX, y+offsetY);
		g.setFilter(false);
	}
	
	public void logic() {
		if (!dead) {
			lineSpeed*=1.1f;
			// The squared distance is truncated to int before the root, e.g. offsets (30,40) give
			// 2500 and a distance of 50. The speed has already grown this frame, e.g. 10 to 11,
			// then 12.1, so the bullet snaps onto the target once the gap is below one step.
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

	@Override
	public void execute() {
		dead = true;
		setInUse(false);
		for (Role role = map.roleList.start; role != null; role = role.next) {
            if (role instanceof BaseEnemy) {
            	BaseEnemy enemy = (BaseEnemy) role;
            	// Splash compares squared distances with r*r to avoid a root, e.g. r 60 admits
            	// enemies closer than 3600 squared units; the target is skipped here because it is
            	// hurt separately below.
            	if (!enemy.equals(target)&&(tox - enemy.x) * (tox - enemy.x) + (toy - enemy.y) * (toy - enemy.y) < r*r) {
            		if (walkType==enemy.bean.walkType||walkType==WALK_ALL) {
            			enemy.hurt(power, false, BaseEnemy.HALO_WATER);
						if(slowTime>0&&slowEffect>0){
							enemy.setHurtColor(0x440000FF, slowTime, false);
							// The speed factor is 1-slowEffect, e.g. 0.3 gives 0.7; water-halo
							// enemies get half the duration, so 30 becomes 15.
							enemy.addBuffSpeed(1-slowEffect, (enemy.halo==BaseEnemy.HALO_WATER?slowTime/2:slowTime), BaseEnemy.HALO_WATER);
						}else if(slowTime==-1000){
							role.BurnTime=0;
							role.BurnHurt=(int)(power+slowEffect);
		           	 }
            		}
            	}
	        }
		}
		target.hurt(power, false, BaseEnemy.HALO_WATER);
		if(slowTime>0&&slowEffect>0){
			target.setHurtColor(0x440000FF, slowTime, false);
			target.addBuffSpeed(1-slowEffect, slowTime,BaseEnemy.HALO_WATER);
		}else if(slowTime==-1000){
			target.BurnTime=0;
			target.BurnHurt=(int)(power+slowEffect);
   	 	}
		// The effect scale follows the splash radius, e.g. r 60 gives 0.5.
		float size=r/120f;
		EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_火火雷子弹特效, x, y, size, size));
	}

	/**
	 * Scans in order and takes the first empty slot, which it constructs, or the first idle
	 * instance, which it reuses via set. If every entry is busy it doubles the array and retries,
	 * and the retry lands in the first new slot, e.g. index 32.
	 */
	public static FFTbullet newObject(PMap map, int level,int r, float tx, float ty, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new FFTbullet(map, level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
				return nodes[i];
			} else if (!nodes[i].isInUse()) {
				return nodes[i].set(level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
			}
		}
		int newLen = nodes.length * 2;
		FFTbullet[] newNodes = new FFTbullet[newLen];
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
	
	/**
	 * Drops every animation and empties all slots, so the next newObject constructs fresh
	 * instances.
	 */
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
