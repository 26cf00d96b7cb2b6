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
				// Action 1 is played once; each playAction advances one step.
				p.setAction(1, 1);
				for (int i = 1; i <= 3; i++) {
					p.playAction();
					assertEquals(i, p.currentFrameID);
				}
				assertFalse(p.isEnd());
				// Past its last step (index 3 of four), the one-shot action holds there and
				// reports isEnd.
				p.playAction();
				assertTrue(p.isEnd());
				assertEquals(3, p.currentFrameID);
				// Switching to another action restarts at step 0.
				p.playAction(0, -1);
				assertEquals(0, p.currActionId);
				assertEquals(0, p.currentFrameID);
				// Six steps of the six-step looping action wrap back to step 0, and it never ends.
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
}
