package com.brivavan.engine.entity;

import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;

/**
 * Path finder on the pass grid of a map: the shortest walk through four-way neighbours that are
 * not blocked, as tiles packed (tileY << 16) + tileX from the role's tile to the target's.
 */
public class Entity {
	private final PMap map;

	public Entity(PMap map) {
		this.map = map;
	}

	/** The path to the tile holding pixel (px, py), or null when that tile can't be reached. */
	public int[] request(Role role, int px, int py) {
		byte[][] pass = map.pass;
		int w = pass[0].length, h = pass.length;
		// Tiles outside the grid give -1, so a role or a target off the map gets no path.
		int start = tile(w, h, (int) role.x / PMap.tileWH, (int) role.y / PMap.tileWH);
		int goal = tile(w, h, px / PMap.tileWH, py / PMap.tileWH);
		if (start < 0 || goal < 0 || pass[goal / w][goal % w] == PMap.BLOCKED)
			return null;
		int[] from = new int[w * h];
		// from[t] is the tile t was reached from, or -1 while unvisited. The start points to
		// itself so the walk back stops there.
		java.util.Arrays.fill(from, -1);
		int[] queue = new int[w * h];
		int head = 0, tail = 0;
		from[start] = start;
		queue[tail++] = start;
		int[] dx = { 1, -1, 0, 0 }, dy = { 0, 0, 1, -1 };
		// Breadth first: tiles leave the queue in order of distance, so the first time goal is
		// reached its path is a shortest one. Each tile is queued at most once, so w * h slots are
		// enough.
		while (head < tail && from[goal] < 0) {
			int t = queue[head++];
			for (int k = 0; k < 4; k++) {
				int n = tile(w, h, t % w + dx[k], t / w + dy[k]);
				if (n >= 0 && from[n] < 0 && pass[n / w][n % w] != PMap.BLOCKED) {
					from[n] = t;
					queue[tail++] = n;
				}
			}
		}
		if (from[goal] < 0)
			return null;
		// Counts the tiles from goal back to start, both included. When start equals goal the path
		// is one tile long.
		int len = 1;
		for (int t = goal; t != start; t = from[t])
			len++;
		int[] path = new int[len];
		for (int t = goal; len > 0; t = from[t])
			path[--len] = ((t / w) << 16) + t % w;
		return path;
	}

	private static int tile(int w, int h, int tx, int ty) {
		return tx < 0 || ty < 0 || tx >= w || ty >= h ? -1 : ty * w + tx;
	}
}
