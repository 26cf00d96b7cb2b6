package com.badlogic.gdx.graphics.g2d.freetype;

/**
 * Glyph cache in one texture: glyphs are rendered when first drawn; when the texture is full
 * the cache starts over.
 */
public class FairyFont extends FairyMultiFont {
	public Page page;

	public FairyFont(String path, int size, int texW, int texH) {
		super(path, size, texW, texH, 1);
		// One page only, so a full page makes the cache start over.
		page = pages[0] = newPage();
	}
}
