/*
 * Loads a tile map and three layers of sprite blocks from a binary stream, draws them each frame
 * with the manager's stone, money and range overlays between the layers, and can free and later
 * rebuild its images. loadBaseMap must run first, since it fills mapImg, mapArray, pass and the
 * three block arrays that paint, reload and clear all read. clear releases images and sets
 * cleared, and reload works only while cleared is true: it reloads images by the names kept from
 * loading, then resets the flag. Each frame is drawn in this order: background, bottom blocks,
 * tiles, roles with middle blocks, top blocks, foreground, then the tint and the roles of two
 * listed types on top.
 */
package com.ralrelio.epicdefense0;

import com.badlogic.gdx.graphics.Texture;
import com.brivavan.engine.Global;
import com.brivavan.engine.SimpleGame;
import com.brivavan.engine.Sys;
import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.engine.map.MapManager;
import com.brivavan.engine.map.perspective.BlankMap;
import com.brivavan.engine.map.perspective.MapTile;
import com.brivavan.engine.map.perspective.PMap;
import com.brivavan.engine.map.sprite.AnimatedBlock;
import com.brivavan.engine.map.sprite.Block;
import com.brivavan.engine.map.sprite.Role;
import com.brivavan.engine.map.sprite.StillBlock;
import com.brivavan.engine.script.ScFuncLib;
import com.brivavan.engine.util.Tool;
import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.j2me.lcdui.Image;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;

public class EpicDefenseMap extends BlankMap {
	/**
	 * Half-transparent green and red (alpha 0x88) that callers pass to setLightLine and that
	 * drawLayer0 compares against.
	 */
	public static final int COLOR_GREEN = 0x8800FF00;
	public static final int COLOR_RED = 0x88FF0000;
	/**
	 * Tile coordinates of the light line; -1 means none is set, and drawLayer0 returns at once
	 * while either one is negative.
	 */
	private int llX = -1, llY = -1;
	/**
	 * color is the value last given to setLightLine; offset goes up by one on each drawLayer0 call
	 * and wraps from 179 back to 0.
	 */
	private int color, offset;

	public EpicDefenseMap(MapManager norm, String mapName, int bornX, int bornY, boolean movieMode, boolean executeAutoScript, int pIndex) {
		super(norm, mapName, bornX, bornY, movieMode, executeAutoScript, pIndex);
	}

	public EpicDefenseMap(MapManager norm) {
		super(norm);
	}

	/**
	 * One whole tile-sheet image per entry of imgName, filled by loadBaseMap and reload and
	 * recycled by clear.
	 */
	public Image mapImg[];

	/**
	 * The screen is filled with bgColor first so that areas no layer covers still get a color.
	 * Blocks and roles are placed at offx - viewX, offy - viewY, while tiles get offx, offy
	 * unchanged.
	 */
	@Override
	public void paint(Graphics g, float offx, float offy, boolean withNpc) {
		g.setColor2D(this.bgColor);
		g.fillRect(0, 0, Global.scrWidth, Global.scrHeight);
		// With shutDownMap set, only the roles inside the view are drawn; tiles, blocks, overlays
		// and the tint are all skipped.
		if (shutDownMap) {
			Role role = this.roleList.start;
			while (role != null) {
				if (role.inScreen(offx - viewX, offy - viewY, viewWidth, viewHeight))
					role.paint(g, offx - viewX, offy - viewY);
				role = role.next;
			}
			return;
		}
		drawBg(g, true);
		drawSprites(mapSprite_bottom, g, offx - viewX, offy - viewY, false);
		drawNormalTile(g, offx, offy);
		drawLayer0(g, offx, offy);
		// Sorting runs after the bottom blocks were already drawn this frame, so a new order shows
		// from the next frame; each flag is reset so one request causes one sort.
		if (needSortBottomSpr) {
			sort(mapSprite_bottom);
			needSortBottomSpr = false;
		}
		if (needSortTopSpr) {
			sort(mapSprite_top);
			needSortTopSpr = false;
		}
		// The manager's overlays are drawn after the tiles and before the roles, so roles and top
		// blocks cover them.
		EpicDefenseMapManager.instance.drawStoneAndMoney(g, offx, offy);
		EpicDefenseMapManager.instance.draw攻击范围圈(g, offx, offy);
		drawSprites(roleList, mapSprite, g, offx - viewX, offy - viewY, withNpc);
		drawSprites(mapSprite_top, g, offx - viewX, offy - viewY, true);
		drawBg(g, false);
		// In the TEACH state the whole frame is darkened with a translucent black fill of a fixed
		// 2048 by 2048 size, and the color is then reset to -1, which has every bit set.
		if (((EpicDefenseMapManager) this.mm).gameState == EpicDefenseMapManager.TEACH) {
			g.setFilter(false);
			g.setColor2D(0x44000000);
			g.fillRect(0, 0, 2048, 2048);
			g.setColor2D(-1);
		}
		if (Sys.ENABLE_RADAR && openRadar)
			drawSmallMap(g);

		// roles of these types are painted above everything else
		Role role = this.roleList.start;
		// These roles are painted here, after the tint and the radar, so they show over both; the
		// type codes 2007 and 2010 must match exactly.
		while (role != null) {
			if (role.type == 2007
					|| role.type == 2010) {
				if (role.inScreen(offx - viewX, offy - viewY,
						viewWidth, viewHeight))
					role.paint(g, offx - viewX, offy - viewY);
			}
			role = role.next;
		}

	}

	/**
	 * Draws every non-null tile of every layer, layer 0 first so higher layers cover it, at column
	 * times tileWH plus offx and row times tileWH plus offy; with tileWH 32, the cell at column 3,
	 * row 2 lands at (96 + offx, 64 + offy).
	 */
	@Override
	public void drawNormalTile(Graphics g, float offx, float offy) {
		for (int k = 0; k < tileLayer; k++) {
			for (int j = 0; j < tileYSum; j++)
				for (int i = 0; i < tileXSum; i++)
					if (mapArray[k][j][i] != null)
						mapArray[k][j][i].drawCell(g, i * tileWH + offx, j
								* tileWH + offy);
		}
		if (Statics.showTile) {
		}
	}

	/**
	 * Does nothing until setLightLine has given non-negative tile coordinates; after that, each
	 * call steps offset through 0 to 179.
	 */
	public void drawLayer0(Graphics g, float offx, float offy) {
		if (llX < 0 || llY < 0)
			return;
		offset = (offset + 1) % 180;
		if (color == (0x4400FF00)) {

		} else if (color == (COLOR_GREEN)) {
			for (int t = 0; t < 2; t++) {
			}
		} else if (color == (COLOR_RED)) {
			for (int t = 0; t < 2; t++) {
			}
		}

	}

	/**
	 * Stores the tile and color that drawLayer0 reads; a negative coordinate turns the line off.
	 */
	public void setLightLine(int tileX, int tileY, int color) {
		this.llX = tileX;
		this.llY = tileY;
		this.color = color;
	}

	/**
	 * The stream is read in a fixed order, so these reads must match the writer field by field:
	 * image names, place, tile size, grid size, tile indices, rotations, pass grid, optional
	 * enemies, then bottom, middle and top blocks. Progress is shown by setting
	 * SimpleGame.loadingStop to 30, 50 and 70 and forcing a repaint each time.
	 */
	@Override
	public void loadBaseMap(DataInputStream din) throws IOException {
		// The count is a signed byte, so there are at most 127 sheets, and a negative count makes
		// the array creation throw.
		imgName = new String[din.readByte()];
		for (int i = 0; i < imgName.length; i++)
			imgName[i] = din.readUTF();
		mapPlace = din.readUTF();
		int tileW = din.readInt();
		int tileH = din.readInt();
		PMap.tileWH = tileW;
		PMap.tileWH = tileH;
		mapImg = new Image[imgName.length];
		// Linear filtering smooths each sheet when tiles are scaled.
		for (int i = 0; i < mapImg.length; i++) {
			mapImg[i] = Tool.getImage(Sys.imgRoot + imgName[i] + ".png");
			mapImg[i].texture.setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
		}
		SimpleGame.loadingStop = 30;
		this.mm.game.forceRepaint();
		tileXSum = din.readInt();
		tileYSum = din.readInt();
		tileLayer = din.readByte();
		// Map size in pixels; for example, 40 columns of 32-pixel tiles give 1280.
		mapRealWidth = tileWH * tileXSum;
		mapRealHeight = tileWH * tileYSum;
		viewWidth = Global.scrWidth;
		viewHeight = Global.scrHeight;
		int endIndex[] = new int[imgName.length];
		int total = 0;
		// endIndex holds running totals of tiles per sheet, so sheet i owns the global indices
		// from endIndex[i-1] up to endIndex[i]-1; sheets of 4x4 and 2x3 tiles give 16 and 22, and
		// the second owns 16 to 21.
		for (int i = 0; i < mapImg.length; i++) {
			int tileSum = (mapImg[i].getWidth() / tileW)
					* (mapImg[i].getHeight() / tileH);
			total += tileSum;
			endIndex[i] = total;
		}
		mapArray = new MapTile[tileLayer][tileYSum][tileXSum];
		Image[] imgCell = new Image[total];
		for (int i = 0; i < endIndex.length; i++) {
			int imgWidth = mapImg[i].getWidth() / tileWH;
			int start;
			if (i == 0)
				start = 0;
			else
				start = endIndex[i - 1];
			// Tiles are cut from each sheet row by row: on a sheet 4 tiles wide, j - start = 6 is
			// column 2, row 1.
			for (int j = start; j < endIndex[i]; j++) {
				int tilex = ((j - start) % imgWidth) * tileWH;
				int tiley = ((j - start) / imgWidth) * tileWH;
				imgCell[j] = Image.createImage(mapImg[i], tilex, tiley, tileWH, tileWH, 0);
			}
		}
		int no;
		// Tile indices are stored column by column (x outer, y inner) for each layer; a negative
		// index leaves the cell null, that is empty.
		for (int k = 0; k < tileLayer; k++) {
			for (int i = 0; i < tileXSum; i++)
				for (int j = 0; j < tileYSum; j++) {
					no = din.readInt();
					if (no >= 0)
						mapArray[k][j][i] = new MapTile(imgCell[no], no);
				}
		}
		for (int i = 0; i < total; i++)
			imgCell[i] = null;
		for (int k = 0; k < tileLayer; k++) {
			for (int i = 0; i < tileXSum; i++) {
				for (int j = 0; j < tileYSum; j++) {
					// One rotation byte is read for every cell, in the same column order,
					// including empty cells, so later reads stay aligned.
					byte rotate = din.readByte();
					if (mapArray[k][j][i] != null)
						mapArray[k][j][i].setRotate(rotate);
				}
			}
		}
		pass = new byte[tileYSum][tileXSum];
		for (int i = 0; i < tileXSum; i++)
			for (int j = 0; j < tileYSum; j++) {
				// With Sys.BYTE_LOGIC_MAP set, each cell's pass value is one raw byte; otherwise
				// it is a boolean, where true becomes 0 and false becomes 1.
				if (Sys.BYTE_LOGIC_MAP) {
					pass[j][i] = din.readByte();
				} else {
					pass[j][i] = din.readBoolean() == true ? (byte) 0 : (byte) 1;
				}
			}
		// An optional enemy list follows; each entry is an id and a tile position, passed to
		// ScFuncLib.loadEnemy with 0 as the third argument.
		if (din.readBoolean()) {
			int size = din.readInt();
			for (int i = 0; i < size; i++) {
				int id = din.readInt();
				int xTile = din.readInt();
				int yTile = din.readInt();
				ScFuncLib.loadEnemy(this.mm, id, 0, xTile, yTile);
			}

		}
		SimpleGame.loadingStop = 50;
		this.mm.game.forceRepaint();
		/*
		 * 底层贴图
		 */
		int annaSum = din.readInt();
		// Each block record starts with a flag: true means an animated block (action number and
		// sprite path) and false a still image (rotation byte and image name). Both kinds end with
		// position, size, hurt value and depth. An animated block whose action has collision or
		// hurt areas is also added to excitableBlock or hittableBlock.
		mapSprite_bottom = new Block[annaSum];
		for (int i = 0; i < annaSum; i++) {
			Block block;
			if (din.readBoolean()) {
				int aniNo = din.readInt();
				String location = din.readUTF();
				AnimatedBlock animatedBlock = new AnimatedBlock();
				System.out.println("Sys.spriteRoot + location = "
						+ Sys.spriteRoot + location);
				Playerr anim = new Playerr(Sys.spriteRoot + location, true,
						true);
				anim.playAction(aniNo, -1);
				animatedBlock.setAni(anim, aniNo);
				boolean isCollision = animatedBlock.ag
						.withCollisionBlock(aniNo);
				if (isCollision)
					excitableBlock.addElement(animatedBlock);
				boolean isHurt = animatedBlock.ag.withHurtBlock(aniNo);
				if (isHurt)
					hittableBlock.addElement(animatedBlock);
				block = animatedBlock;
			} else {
				StillBlock tmpBlock = new StillBlock();
				tmpBlock.setRotate(din.readByte());
				tmpBlock.name = din.readUTF();
				tmpBlock.img = getImage(tmpBlock.name);
				block = tmpBlock;
			}
			// id is the index within this layer's array, so the same ids repeat across the three
			// layers.
			block.id = i;
			block.x = din.readInt();
			block.y = din.readInt();
			block.width = din.readInt();
			block.height = din.readInt();
			block.hurtValue = din.readShort();
			block.depth = din.readShort();
			mapSprite_bottom[i] = block;
		}
		/* 中层贴图 */
		annaSum = din.readInt();
		// Middle blocks use the same record layout as the bottom ones.
		mapSprite = new Block[annaSum];
		for (int i = 0; i < annaSum; i++) {
			Block block;
			if (din.readBoolean()) {
				int aniNo = din.readInt();
				String location = din.readUTF();
				AnimatedBlock animatedBlock = new AnimatedBlock();
				Playerr anim = new Playerr(Sys.spriteRoot + location, true,
						true);
				anim.playAction(aniNo, -1);
				animatedBlock.setAni(anim, aniNo);
				boolean isCollision = animatedBlock.ag
						.withCollisionBlock(aniNo);
				if (isCollision)
					excitableBlock.addElement(animatedBlock);
				boolean isHurt = animatedBlock.ag.withHurtBlock(aniNo);
				if (isHurt)
					hittableBlock.addElement(animatedBlock);
				block = animatedBlock;
			} else {
				StillBlock tmpBlock = new StillBlock();
				tmpBlock.setRotate(din.readByte());
				tmpBlock.name = din.readUTF();
				tmpBlock.img = getImage(tmpBlock.name);
				block = tmpBlock;
			}
			block.id = i;
			block.x = din.readInt();
			block.y = din.readInt();
			block.width = din.readInt();
			block.height = din.readInt();
			block.hurtValue = din.readShort();
			block.depth = din.readShort();
			mapSprite[i] = block;
		}
		/* 顶层 */
		annaSum = din.readInt();
		// Top blocks use the same record layout as well.
		mapSprite_top = new Block[annaSum];
		for (int i = 0; i < annaSum; i++) {
			Block block;
			if (din.readBoolean()) {
				int aniNo = din.readInt();
				String location = din.readUTF();
				AnimatedBlock animatedBlock = new AnimatedBlock();
				Playerr anim = new Playerr(Sys.spriteRoot + location, true,
						true);
				anim.playAction(aniNo, -1);
				animatedBlock.setAni(anim, aniNo);
				boolean isCollision = animatedBlock.ag
						.withCollisionBlock(aniNo);
				if (isCollision)
					excitableBlock.addElement(animatedBlock);
				boolean isHurt = animatedBlock.ag.withHurtBlock(aniNo);
				if (isHurt)
					hittableBlock.addElement(animatedBlock);
				block = animatedBlock;
			} else {
				StillBlock tmpBlock = new StillBlock();
				tmpBlock.setRotate(din.readByte());
				tmpBlock.name = din.readUTF();
				tmpBlock.img = getImage(tmpBlock.name);
				block = tmpBlock;
			}
			block.id = i;
			block.x = din.readInt();
			block.y = din.readInt();
			block.width = din.readInt();
			block.height = din.readInt();
			block.hurtValue = din.readShort();
			block.depth = din.readShort();
			mapSprite_top[i] = block;
		}
		SimpleGame.loadingStop = 70;
		this.mm.game.forceRepaint();

	}

	/**
	 * Runs only after clear has set cleared. It reopens the tile sheets by name, reloads each
	 * block's image or animation and every role, refits the viewport, then resets the flag so that
	 * a second call does nothing.
	 */
	@Override
	public void reload() {
		if (!cleared)
			return;
		Image[] mapImg = new Image[imgName.length];
		for (int i = 0; i < mapImg.length; i++) {
			mapImg[i] = Tool.getImage(Sys.imgRoot + imgName[i] + ".png");
			mapImg[i].texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		this.mapImg = mapImg;

		for (int i = 0; i < mapSprite_bottom.length; i++) {
			// Any block that is not a StillBlock is cast to AnimatedBlock, matching the two kinds
			// that loadBaseMap creates.
			if (mapSprite_bottom[i] instanceof StillBlock) {
				StillBlock block = (StillBlock) mapSprite_bottom[i];
				block.img = getImage(block.name);
			} else {
				AnimatedBlock ab = (AnimatedBlock) mapSprite_bottom[i];
				ab.reload();
			}
		}
		for (int i = 0; i < mapSprite.length; i++) {
			if (mapSprite[i] instanceof StillBlock) {
				StillBlock block = (StillBlock) mapSprite[i];
				block.img = getImage(block.name);
			} else {
				AnimatedBlock ab = (AnimatedBlock) mapSprite[i];
				ab.reload();
			}
		}
		for (int i = 0; i < mapSprite_top.length; i++) {
			if (mapSprite_top[i] instanceof StillBlock) {
				StillBlock block = (StillBlock) mapSprite_top[i];
				block.img = getImage(block.name);
			} else {
				AnimatedBlock ab = (AnimatedBlock) mapSprite_top[i];
				ab.reload();
			}
		}
		Role role = roleList.start;
		while (role != null) {
			role.reload();
			role = role.next;
		}
		adjustViewPort();
		cleared = false;
	}

	/**
	 * Recycles the tile sheets, clears every block, layer and role, calls clearHash, asks for a
	 * garbage collection, then sets cleared so that reload will rebuild. On a second call the
	 * sheet loop is skipped because mapImg is then null.
	 */
	@Override
	public void clear() {
		int i;
		if (mapImg != null) {
			for (i = 0; i < mapImg.length; i++) {
				mapImg[i].recycle();
				mapImg[i] = null;
			}
			mapImg = null;
		}
		// The null check on mapSprite_bottom also stands guard for the middle and top arrays, the
		// layers and the roles, so these are expected to be loaded together.
		if (mapSprite_bottom != null) {
			for (i = 0; i < mapSprite_bottom.length; i++)
				mapSprite_bottom[i].clear();
			for (i = 0; i < mapSprite.length; i++) {
				mapSprite[i].clear();
			}
			for (i = 0; i < mapSprite_top.length; i++) {
				mapSprite_top[i].clear();
			}
			for (i = 0; i < layer.length; i++)
				layer[i].clear();
			Role r = roleList.start;
			while (r != null) {
				r.clear();
				r = r.next;
			}
		}
		clearHash();
		System.gc();
		cleared = true;
	}
}
