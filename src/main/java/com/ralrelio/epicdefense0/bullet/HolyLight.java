/*
 * Pooled homing projectile that chases one enemy with speed growing each frame. It keeps a short
 * trail of past positions, which paint draws as faint copies behind the head. On arrival it hurts
 * only its target, after optionally slowing it on a random roll. newObject hands out idle or new
 * pool entries, logic advances the position and the trail each frame, and execute fires once the
 * target is within one step.
 */
package com.ralrelio.epicdefense0.bullet;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.ralrelio.epicdefense0.Effect;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;
import com.ralrelio.epicdefense0.enemy.BaseEnemy;

public class HolyLight extends BaseBullet {
	
	private static int currIndex;
	private static HolyLight[] nodes = new HolyLight[32];
	
	private boolean inUse;
	public float slowEffect;
	public float slowProb;
	public int slowTime = 30;
	public BaseEnemy target;
	/**
	 * Holds two past positions, oldest at index 0; set allocates fresh arrays and fills both with
	 * the spawn point, so the first frames draw the copies there.
	 */
	public float[] trailX = new float[2];
	public float[] trailY = new float[2];
	
	public HolyLight(PMap map, int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		this.map = map;
		type = 9;
		initAni( type);
		set(level,r, x, y, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
	}
	
	
	
	public HolyLight set(int level,int r, float x, float y, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		setInUse(true);
		this.dead = false;
		this.x = x;
		this.y = y;
		this.power = power;
		this.lineSpeed = lineSpeed;
		this.target = target;
		this.slowEffect = slowEffect;
		this.slowProb = slowProb;
		this.slowTime = slowTime;
		trailX=new float[2];
		trailY=new float[2];
		for (int i = 0; i < trailX.length; i++) {
			trailX[i]=x;
			trailY[i]=y;
		}
		aniBullet.setAction(ani0, -1);
		return this;
	}
	
	public void paint(Graphics g, float offsetX, float offsetY) {
		getAngle();
		aniBullet.setRotate(180 - this.angle + 90);
		g.setFilter(true);
		// trail copies, fading in towards the head
		for (int i = 0; i < trailX.length; i++) {
			// Alpha is 0.15 times the index, so index 0 is fully transparent and index 1 is drawn
			// at 0.15; the colour is reset after each copy so the head draws opaque.
			g.setColor(1f, 1f, 1f, 0.15f*i);
			aniBullet.paint(g, trailX[i]+offsetX, trailY[i]+offsetY);
			g.setColor(1f, 1f, 1f, 1f);
		}
		aniBullet.paint(g, x+offsetX, y+offsetY);
		g.setFilter(false);
	}
	
	public void logic() {
		if (!dead) {
			lineSpeed*=1.1f;
			if (Tool.sqrt((int)((x-target.centerX())*(x-target.centerX())+(y-target.centerY())*(y-target.centerY())))<lineSpeed) {
				x = target.centerX();
				y = target.centerY();
				execute();
			} else {
				float[] speeds=calcSpeed(x, y, target.centerX(), target.centerY(), lineSpeed);
				// The trail shifts before the move: each entry drops one index and the pre-move
				// position goes last. With length 2 the trail holds the positions from one and two
				// frames back.
				for (int i = 1; i < trailX.length; i++) {
					trailX[i-1]=trailX[i];
					trailY[i-1]=trailY[i];
				}
				trailX[trailX.length-1]=x;
				trailY[trailY.length-1]=y;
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
		// A slowProb of 0 never slows and 1 always slows without a roll; any other value passes a
		// percentage to Tool.getProb, e.g. 0.25 becomes 25. The slow is applied before the damage.
		if ( slowProb!=0&&(slowProb==1||Tool.getProb((int) (slowProb * 100))) ) {
			if(slowTime>0&&slowEffect>0){
				target.setHurtColor(0x440000FF, slowTime, false);
				target.addBuffSpeed(1-slowEffect, slowTime, BaseEnemy.HALO_HOLY);
			    }
		}
		
		target.hurt(power, false, BaseEnemy.HALO_HOLY);
		// Targets with any halo other than HALO_NONE get the full-size hit effect; all others get
		// half size.
		if(target.halo!=BaseEnemy.HALO_NONE)
		{
			EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_水火雷子弹特效, target.x, target.centerY(), 1f, 1f, target));
		}else{
			EpicDefenseMapManager.effects.addElement(new Effect(Effect.EFFECT_水火雷子弹特效, target.x, target.centerY(), 0.5f, 0.5f, target));
		}
	}

	/**
	 * Same pool scheme as the other bullets: the first empty or idle slot wins, otherwise the
	 * array doubles and the call retries.
	 */
	public static HolyLight newObject(PMap map, int level,int r, float tx, float ty, float lineSpeed, int power, float slowEffect ,float slowProb ,int slowTime, BaseEnemy target) {
		for (int i = 0; i < nodes.length; i++) {
			if (nodes[i] == null) {
				nodes[i] = new HolyLight(map, level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
				return nodes[i];
			} else if (!nodes[i].isInUse()) {
				return nodes[i].set(level,r, tx, ty, lineSpeed, power, slowEffect ,slowProb ,slowTime, target);
			}
		}
		int newLen = nodes.length * 2;
		HolyLight[] newNodes = new HolyLight[newLen];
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
