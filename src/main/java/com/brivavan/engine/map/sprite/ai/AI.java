package com.brivavan.engine.map.sprite.ai;

import com.brivavan.engine.map.sprite.Role;

/**
 * The movement kind of a role; kind 0 walks the role's path (Role.move does the walking).
 */
public class AI {
	public final int kind;
	public final Role role;

	AI(int kind, Role role) {
		this.kind = kind;
		this.role = role;
	}
}
