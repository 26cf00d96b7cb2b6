package com.brivavan.engine.map;

import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.SubSys;
import com.brivavan.engine.entity.Entity;
import com.brivavan.engine.map.perspective.BlankMap;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.Role;

/**
 * A subsystem that plays a map: the map, its path finder and the heroes. initMap() runs in the
 * constructor, initHero() in init().
 */
public class MapManager extends SubSys {
	public PMap map;
	public Entity entity;
	public Role[] heroes;
	public int heroSum = 1;

	public MapManager(SimpleGame game) {
		super(game);
		// The Entity keeps the map it is given here, so a map set later is not seen by the path
		// finder.
		initMap();
		entity = new Entity(map);
	}

	protected void initMap() {
		map = new BlankMap(this);
	}

	protected void initHero() {
		// Slots start null. getMainHero reads slot 0, so heroSum must be at least 1.
		heroes = new Role[heroSum];
	}

	public void init() {
		initHero();
	}

	public void clear() {
		map.clear();
	}

	public Role getMainHero() {
		return heroes[0];
	}

	/** One tick of movement for every role on the map. */
	public void roleMove() {
		// Follows next as it goes; RoleList.remove leaves a removed role's next in place, so
		// removing a role during its move still reaches the rest.
		for (Role r = map.roleList.start; r != null; r = r.next)
			r.move(map);
	}

	/** Stops the heroes where they are, before a map is loaded. */
	public void initDefaultStart() {
		// Before init() there are no heroes to stop.
		if (heroes == null)
			return;
		for (int i = 0; i < heroes.length; i++)
			if (heroes[i] != null) {
				heroes[i].path = null;
				heroes[i].moveX = heroes[i].moveY = 0;
			}
	}
}
