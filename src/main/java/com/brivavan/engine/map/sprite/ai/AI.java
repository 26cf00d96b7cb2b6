package com.brivavan.engine.map.sprite.ai;

/**
 * The movement AI of a role: kind 0 walks the role's path, which Role.move does.
 */
public class AI {
}
