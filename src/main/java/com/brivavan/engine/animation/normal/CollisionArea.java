package com.brivavan.engine.animation.normal;

public class CollisionArea {

	public float x, y, width, height;

	public CollisionArea(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float centerX() {
		return x + width / 2;
	}

	public float centerY() {
		return y + height / 2;
	}

	public boolean inside(float px, float py) {
		// Edges excluded: with x 0 and width 10, px 10 is not inside but is contained.
		return px > x && px < x + width && py > y && py < y + height;
	}

	public boolean contains(float px, float py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}
}
