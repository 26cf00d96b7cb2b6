/*
 * Declares an empty Role subclass that adds no fields or behaviour.
 */
package com.ralrelio.epicdefense0.enemy;

import com.brivavan.engine.map.sprite.Role;

public class TestPathEnemy extends Role{
}
