package com.brivavan.engine.map.perspective;

import com.brivavan.engine.map.MapManager;

/**
 * A map with no content until loadMap; the second constructor loads the named map at once.
 */
public class BlankMap extends PMap {

	public BlankMap(MapManager mm) {
		super(mm);
	}

	public BlankMap(MapManager mm, String mapName, int bornX, int bornY, boolean movieMode, boolean executeAutoScript, int pIndex) {
		super(mm);
		// Loads during construction, before any subclass fields are set.
		loadMap(mapName, bornX, bornY, movieMode, executeAutoScript);
	}
}
