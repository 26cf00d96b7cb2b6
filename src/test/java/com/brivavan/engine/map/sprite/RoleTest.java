package com.brivavan.engine.map.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.brivavan.engine.map.perspective.BlankMap;
import com.brivavan.engine.map.perspective.PMap;

/** A role walking a packed path: steps, corners, facing, tile changes and the stop at the end. */
public class RoleTest {

	@Test
	public void walksThePathAndStopsAtItsEnd() {
		PMap.tileWH = 60;
		PMap map = new BlankMap(null);
		Role r = new Role();
		r.setSpeed(40);
		r.setLocation(30, 30);
		// The path tiles are (0,0), (1,0) and (1,2); the role starts at the centre of (0,0).
		r.setPath(new int[] { 0, 1, (2 << 16) + 1 });
		// The flag is cleared so the next move can be seen to set it when it crosses x = 60.
		r.notifyChangedTile = false;
		r.move(map);
		assertEquals(70, r.x, 0.01f);
		assertEquals(Role.RIGHT, r.getDirect());
		assertTrue(r.notifyChangedTile);
		assertEquals(1, r.xTile);
		// A corner carries over the leftover distance: 70 to 90 uses 20, and the other 20 moves y
		// from 30 to 50.
		r.move(map);
		assertEquals(90, r.x, 0.01f);
		assertEquals(50, r.y, 0.01f);
		assertEquals(Role.DOWN, r.getDirect());
		// y goes 90, 130, then stops at 150, the centre of row 2. The path is used up, but the
		// role stands only after one more move.
		for (int i = 0; i < 3; i++)
			r.move(map);
		assertEquals(150, r.y, 0.01f);
		assertEquals(2, r.yTile);
		assertFalse(r.inPath());
		assertFalse(r.isStand());
		r.move(map);
		assertTrue(r.isStand());
		assertEquals(90, r.x, 0.01f);
	}
}
