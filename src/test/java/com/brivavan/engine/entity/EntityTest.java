package com.brivavan.engine.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.brivavan.engine.map.perspective.BlankMap;
import com.brivavan.engine.map.perspective.PMap;
import com.ralrelio.epicdefense0.enemy.TestPathEnemy;

/** Path finding on the pass grid, with a role that has no map, as EnemyHandler.testPath uses it. */
public class EntityTest {
	private PMap map;
	private TestPathEnemy role;

	@Before
	public void setUp() {
		// tileWH is static, so it is set before the map is built.
		PMap.tileWH = 60;
		map = new BlankMap(null);
		// pass is [row][column]: 3 rows and 5 columns, all open (0).
		map.pass = new byte[3][5];
		role = new TestPathEnemy();
		role.entity = new Entity(map);
		role.setLocation(0, 60);
	}

	private static int t(int x, int y) {
		// The tile is packed with y in the high 16 bits and x in the low bits; for example, t(4,
		// 2) = 131076.
		return (y << 16) + x;
	}

	@Test
	public void goesAroundBlockedTilesOverRoadAndGround() {
		for (int x = 2; x < 4; x++)
			map.pass[0][x] = map.pass[1][x] = PMap.BLOCKED;
		map.pass[2][2] = PMap.ROAD;
		// With 60 px tiles, (90, 90) is tile (1, 1), and the path starts on the role's own tile.
		role.setLocation(90, 90);
		assertTrue(role.walkTo(4 * 60, 60));
		// Columns 2 and 3 are blocked in rows 0 and 1, so the path drops to row 2, where ROAD
		// counts as walkable.
		assertArrayEquals(new int[] { t(1, 1), t(1, 2), t(2, 2), t(3, 2), t(4, 2), t(4, 1) }, role.path);
		assertTrue(role.inPath());
	}

	@Test
	public void unreachableOrBlockedTargetGivesNoPathAndKeepsTheOldOne() {
		int[] old = { t(0, 1) };
		role.path = old;
		for (int y = 0; y < 3; y++)
			map.pass[y][2] = PMap.BLOCKED;
		// Column 2 is blocked in every row, so (4, 1) cannot be reached.
		assertFalse(role.walkTo(4 * 60, 60));
		// y = 180 is row 3, outside the 3-row grid.
		assertFalse(role.canWalkTo(1 * 60, 3 * 60));
		// The target tile (2, 0) is itself blocked.
		assertNull(role.entity.request(role, 2 * 60, 0));
		// Failed requests leave the previous path untouched.
		assertSame(old, role.path);
		assertTrue(role.canWalkTo(60, 0));
	}
}
