package com.brivavan.engine.animation.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivavan.engine.GdxTestApp;

public class PlayerrTest {

	@Test
	public void actionsStepOnceOrLoopAndEnd() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				// SHIELD: A0 six steps looping, A1 four steps (the hit)
				Playerr p = new Playerr("epic/sprite/SHIELD");
				p.setAction(1, 1);
				for (int i = 1; i <= 3; i++) {
					p.playAction();
					assertEquals(i, p.currentFrameID);
				}
				assertFalse(p.isEnd());
				p.playAction();
				assertTrue(p.isEnd());
				assertEquals(3, p.currentFrameID);
				p.playAction(0, -1);
				assertEquals(0, p.currActionId);
				assertEquals(0, p.currentFrameID);
				for (int i = 0; i < 6; i++) {
					p.playAction(0, -1);
				}
				assertEquals(0, p.currentFrameID);
				assertFalse(p.isEnd());
				assertTrue(p.getCurrFrame() == p.getFrame(0));
				p.clear();
			}
		});
	}

	@Test
	public void collisionAreasReformAroundTheGivenPoint() {
		GdxTestApp.run(new Runnable() {
			public void run() {
				Playerr p = new Playerr("epic/sprite/UIcontrol");
				Frame f = p.getFrame(0);
				CollisionArea life = f.getReformedCollisionArea(0, 400, 240);
				CollisionArea again = f.getReformedCollisionAreas(400, 240)[0];
				assertEquals(life.x, again.x, 0);
				assertEquals(f.getCollisionArea(0).x + 400, life.x, 0);
				assertTrue(life.inside(life.centerX(), life.centerY()));
				assertEquals(3, f.getCollisionAreas(0, 2).length);
				p.clear();
			}
		});
	}
}
