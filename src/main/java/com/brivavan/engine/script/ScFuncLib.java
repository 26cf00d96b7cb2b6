package com.brivavan.engine.script;

import com.brivavan.engine.map.MapManager;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.map.sprite.ai.AIList;

/**
 * Functions the map scripts and map files call.
 */
public class ScFuncLib {

	/** Places a role with the given id and AI kind at the centre of a tile of the map. */
	public static Role loadEnemy(MapManager mm, int id, int aiKind, int xTile, int yTile) {
		Role r = new Role(id, null, mm.entity, mm.map);
		r.ai = AIList.getAI(aiKind, r);
		// The tile centre: with tileWH 32, tile (2, 4) is (80, 144). setLocation also sets xTile
		// and yTile.
		r.setLocation(xTile * PMap.tileWH + PMap.tileWH / 2, yTile * PMap.tileWH + PMap.tileWH / 2);
		// addRole ignores a role already in the list.
		mm.map.addRole(r);
		return r;
	}
}
