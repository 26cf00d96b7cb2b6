package com.brivavan.engine.map.perspective;

/**
 * A whole-map picture layer; these maps have none, so PMap.layer stays empty.
 */
public class Layer {
	/**
	 * Has nothing to release.
	 */
	public void clear() {
	}
}
