package com.brivavan.engine.map.sprite.ai;

import com.brivavan.engine.map.sprite.Role;

public class AIList {

	/**
	 * Every kind gets the same plain AI.
	 */
	public static AI getAI(int kind, Role role) {
		return new AI();
	}
}
