package com.brivavan.engine.map.perspective;

import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.Sys;
import com.brivavan.engine.map.MapManager;
import com.brivavan.engine.map.event.Event;
import com.brivavan.engine.map.sprite.Block;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.map.sprite.RoleList;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

/**
 * A tile map with roles, decoration blocks and a pass grid. The map file is
 * Sys.defRoot + name + ".map", read by loadBaseMap.
 */
public class PMap {
	/** pass values: free ground (walkable, buildable), blocked (tower), road (walkable only) */
	public static final byte FREE = 0, BLOCKED = 1, ROAD = 2;

	/**
	 * Side of a square tile in pixels, shared by every map. All pixel-to-tile sums divide by it,
	 * so it must be set before any of them run.
	 */
	public static int tileWH;

	public MapManager mm;
	public RoleList roleList = new RoleList();
	public Vector evtList = new Vector();
	public int viewX, viewY, viewWidth, viewHeight;
	public int mapRealWidth, mapRealHeight;
	public byte[][] pass;
	public int bgColor;
	public boolean shutDownMap, openRadar, needSortBottomSpr, needSortTopSpr, cleared;
	public Block[] mapSprite_bottom = new Block[0], mapSprite = new Block[0], mapSprite_top = new Block[0];
	public int tileLayer, tileXSum, tileYSum;
	public MapTile[][][] mapArray;
	public String[] imgName;
	public String mapPlace;
	public Vector excitableBlock = new Vector(), hittableBlock = new Vector();
	public Layer[] layer = new Layer[0];

	private boolean forceMinRect;
	private HashMap<String, Image> images = new HashMap<String, Image>();

	/**
	 * Lower depth is drawn first. Equal depths are ordered by foot y, so whatever stands lower on
	 * screen is drawn over the rest.
	 */
	private static final Comparator<Object> DEPTH = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			float da = depth(a), db = depth(b);
			return da != db ? Float.compare(da, db) : Float.compare(y(a), y(b));
		}
	};

	public PMap(MapManager mm) {
		this.mm = mm;
	}

	/**
	 * Drops the previous map and its roles, reads the named map and ends the loading bar.
	 * bornX/bornY, movieMode and autoScript belong to maps with scripts; these maps have none.
	 */
	public void loadMap(String name, int bornX, int bornY, boolean movieMode, boolean autoScript) {
		// A map already cleared is not cleared again.
		if (!cleared)
			clear();
		// A fresh list, so roles of the old map never stay on the new one.
		roleList = new RoleList();
		evtList.removeAllElements();
		excitableBlock.removeAllElements();
		hittableBlock.removeAllElements();
		try {
			DataInputStream din = Tool.getDataInputStream(Sys.defRoot + name + ".map");
			loadBaseMap(din);
			din.close();
		} catch (IOException e) {
			// A missing or unreadable map file is fatal, and the message names the map.
			throw new RuntimeException("map " + name, e);
		}
		// Clamped only after the load has set the map size.
		adjustViewPort();
		cleared = false;
		// 100 marks the loading bar as done.
		SimpleGame.loadingStop = 100;
	}

	public void loadBaseMap(DataInputStream din) throws IOException {
	}

	public void paint(Graphics g, float offx, float offy, boolean withNpc) {
	}

	public void drawNormalTile(Graphics g, float offx, float offy) {
	}

	public void drawBg(Graphics g, boolean front) {
	}

	public void drawSprites(Block[] blocks, Graphics g, float offx, float offy, boolean top) {
		for (int i = 0; i < blocks.length; i++)
			blocks[i].paint(g, offx, offy);
	}

	/** Roles and middle blocks drawn together, by depth and then by y. */
	public void drawSprites(RoleList roles, Block[] blocks, Graphics g, float offx, float offy, boolean withNpc) {
		// A copy: only this list is sorted, and the blocks array keeps its order.
		ArrayList<Object> all = new ArrayList<Object>(Arrays.asList(blocks));
		// Only roles within a margin of the view are added; see Role.inScreen.
		if (withNpc)
			for (Role r = roles.start; r != null; r = r.next)
				if (r.inScreen(offx, offy, viewWidth, viewHeight))
					all.add(r);
		// Collections.sort is stable, so items equal in depth and y keep the blocks-then-roles
		// order.
		java.util.Collections.sort(all, DEPTH);
		for (Object o : all) {
			if (o instanceof Role)
				((Role) o).paint(g, offx, offy);
			else
				((Block) o).paint(g, offx, offy);
		}
	}

	private static float depth(Object o) {
		return o instanceof Role ? ((Role) o).depth : ((Block) o).depth;
	}

	private static float y(Object o) {
		// A block's foot is its bottom edge, y + height, to match a role's y.
		return o instanceof Role ? ((Role) o).y : ((Block) o).y + ((Block) o).height;
	}

	public void sort(Block[] blocks) {
		// Sorts in place, using the same order drawSprites draws in.
		Arrays.sort(blocks, DEPTH);
	}

	public void drawSmallMap(Graphics g) {
	}

	public Image getImage(String name) {
		// Each name is loaded once and kept until clearHash.
		Image img = images.get(name);
		if (img == null) {
			img = Tool.getImage(Sys.imgRoot + name);
			images.put(name, img);
		}
		return img;
	}

	public void clearHash() {
		for (Image img : images.values())
			img.recycle();
		// Empties the cache, so the next getImage of a name loads it afresh.
		images.clear();
	}

	public void reload() {
	}

	/** Releases the roles and blocks; loadMap or reload rebuilds them. */
	public void clear() {
		// Roles stay in the list; loadMap replaces the list afterwards.
		for (Role r = roleList.start; r != null; r = r.next)
			r.clear();
		for (Block[] blocks : new Block[][] { mapSprite_bottom, mapSprite, mapSprite_top })
			for (int i = 0; i < blocks.length; i++)
				blocks[i].clear();
		clearHash();
		cleared = true;
	}

	/** Keeps the view on the map; with forceMinRect the view is at least the whole map. */
	public void adjustViewPort() {
		// Grows the view to the map size and never shrinks it.
		if (forceMinRect) {
			viewWidth = Math.max(viewWidth, mapRealWidth);
			viewHeight = Math.max(viewHeight, mapRealHeight);
		}
		// min before max: when the view is wider than the map the offset ends at 0. e.g. map 300,
		// view 480, viewX 50 gives max(0, min(50, -180)) = 0.
		viewX = Math.max(0, Math.min(viewX, mapRealWidth - viewWidth));
		viewY = Math.max(0, Math.min(viewY, mapRealHeight - viewHeight));
	}

	public void setMapOffset(int x, int y) {
		viewX = x;
		viewY = y;
		adjustViewPort();
	}

	public void setViewport(int x, int y, int w, int h) {
		viewX = x;
		viewY = y;
		viewWidth = w;
		viewHeight = h;
		adjustViewPort();
	}

	public void setForceMinRect(boolean force) {
		forceMinRect = force;
		adjustViewPort();
	}

	/** Fires the events on the tile under (x, y). */
	public void checkJump(float x, float y) {
		for (int i = 0; i < evtList.size(); i++) {
			Event e = (Event) evtList.elementAt(i);
			// The cast binds before the division: 70.9 with tileWH 32 is tile 2. checkEvent fires
			// only when the main hero also stands on the event's tile.
			if (e.xTile == (int) x / tileWH && e.yTile == (int) y / tileWH)
				e.checkEvent(mm);
		}
	}

	/** The visible, collidable role standing on the tile, or null. */
	public Role getRole(int tx, int ty) {
		for (Role r = roleList.start; r != null; r = r.next)
			if (r.xTile == tx && r.yTile == ty && r.isCollidable() && r.isVisible())
				return r;
		return null;
	}

	public boolean isPassType(int tx, int ty, int type) {
		return getPassType(tx, ty) == type;
	}

	/** The pass value of the tile; outside the map a tile counts as blocked. */
	public int getPassType(int tx, int ty) {
		// A missing grid, a negative index or one past a row's end reads as BLOCKED, so callers
		// need no bounds check.
		if (pass == null || ty < 0 || tx < 0 || ty >= pass.length || tx >= pass[ty].length)
			return BLOCKED;
		return pass[ty][tx];
	}

	public void addRole(Role r) {
		roleList.add(r);
	}
}
