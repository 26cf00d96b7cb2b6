package com.brivavan.engine.map.event;

import com.brivavan.engine.map.MapManager;
import com.brivavan.engine.map.sprite.Role;

/**
 * A trigger on one map tile; it fires once, when the main hero stands on that tile.
 */
public class Event {
	public int xTile, yTile;
	public boolean fired;

	public boolean checkEvent(MapManager mm) {
		Role hero = mm.getMainHero();
		// Once fired, later checks return false even when the hero stands on the tile.
		if (fired || hero.xTile != xTile || hero.yTile != yTile)
			return false;
		fired = true;
		return true;
	}
}
