package com.badlogic.gdx.graphics.g2d.freetype;

import java.util.ArrayList;
import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.brivavan.engine.Global;
import com.brivavan.j2me.lcdui.Graphics;

/**
 * Glyph cache over FreeType: glyphs are rendered at the build size when first drawn and packed
 * into atlas pages, a new page when one is full; when every page is full the cache starts over.
 * Text is drawn at any size by scaling. A point (x,y) is logical, y down, drawn at GL
 * (x, HUD height - y).
 */
public class FairyMultiFont {
	public static class Page {
		Pixmap pixmap;
		Texture texture;
		TextureRegion region;
		int x, y, rowH;

		public TextureRegion getRegion() {
			return region;
		}
	}

	static class Glyph {
		TextureRegion region;
		float left, top, advance;
	}

	public Page[] pages;
	private String path;
	private int buildSize, texW, texH;
	protected int size;
	private FreeTypeFontGenerator generator;
	private float ascender, lineHeight;
	private HashMap<Character, Glyph> glyphs = new HashMap<Character, Glyph>();
	private HashMap<Character, Float> advances = new HashMap<Character, Float>();
	private Color color = new Color(), old = new Color();

	public FairyMultiFont(String path, int size, int texW, int texH) {
		this(path, size, texW, texH, 16);
	}

	FairyMultiFont(String path, int size, int texW, int texH, int pages) {
		this.path = path;
		this.buildSize = size;
		this.size = size;
		// a page holds at least one glyph of the build size
		int min = MathUtils.nextPowerOfTwo(size * 3 / 2);
		this.texW = Math.max(texW, min);
		this.texH = Math.max(texH, min);
		this.pages = new Page[pages];
	}

	/**
	 * Lazy: the face opens on the first measure or draw. FreeType metrics are 26.6 fixed point,
	 * hence / 64.
	 */
	private void init() {
		if (generator != null) {
			return;
		}
		generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
		generator.setPixelSizes(0, buildSize);
		FreeType.SizeMetrics m = generator.face.getSize().getMetrics();
		ascender = m.getAscender() / 64f;
		lineHeight = m.getHeight() / 64f;
	}

	/** Releases the pages' textures and pixmaps and the FreeType face. */
	public void dispose() {
		// Pages are made on demand, so missing ones are skipped.
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] != null) {
				pages[i].texture.dispose();
				pages[i].pixmap.dispose();
			}
		}
		if (generator != null) {
			generator.dispose();
		}
	}

	public void setSize(int size) {
		this.size = size;
	}

	private Glyph glyph(Graphics g, char c) {
		Glyph gl = glyphs.get(c);
		if (gl != null) {
			return gl;
		}
		gl = new Glyph();
		FreeType.Face face = generator.face;
		if (face.loadChar(c, FreeType.FT_LOAD_DEFAULT)) {
			FreeType.GlyphSlot slot = face.getGlyph();
			gl.advance = slot.getAdvanceX() / 64f;
			if (slot.renderGlyph(FreeType.FT_RENDER_MODE_NORMAL)) {
				FreeType.Bitmap bm = slot.getBitmap();
				// Empty bitmaps, such as a space, and glyphs larger than a page get no region.
				// They are drawn as advance only.
				if (bm.getWidth() > 0 && bm.getRows() > 0 && bm.getWidth() <= texW && bm.getRows() <= texH) {
					Pixmap pm = bm.getPixmap(Pixmap.Format.RGBA8888, Color.WHITE, 1);
					gl.region = pack(g, pm);
					gl.left = slot.getBitmapLeft();
					gl.top = slot.getBitmapTop();
					pm.dispose();
				}
			}
		}
		// Failed glyphs are cached too, so they are never rendered again.
		glyphs.put(c, gl);
		return gl;
	}

	private TextureRegion pack(Graphics g, Pixmap pm) {
		int w = pm.getWidth(), h = pm.getHeight();
		Page p = null;
		for (int i = 0; i < pages.length; i++) {
			if (pages[i] == null) {
				p = pages[i] = newPage();
			} else {
				p = pages[i];
				// Wraps to a new row 1 pixel below the tallest glyph of the current row.
				if (p.x + w > texW) {
					p.x = 0;
					p.y += p.rowH + 1;
					p.rowH = 0;
				}
			}
			if (p.y + h <= texH) {
				break;
			}
			p = null;
		}
		if (p == null) {
			// every page is full: draw what is queued, then start over in the first page
			g.flush();
			// Regions handed out earlier now point at wiped pixels. Clearing the map makes every
			// character render again.
			glyphs.clear();
			for (int i = 0; i < pages.length; i++) {
				if (pages[i] != null) {
					Page q = pages[i];
					q.x = q.y = q.rowH = 0;
					q.pixmap.setColor(0, 0, 0, 0);
					q.pixmap.fill();
					// Uploads the cleared pixmap so the texture matches it.
					q.texture.draw(q.pixmap, 0, 0);
				}
			}
			p = pages[0];
		}
		// The pixmap copy is kept so a cleared page can be uploaded again.
		p.pixmap.drawPixmap(pm, p.x, p.y);
		p.texture.draw(pm, p.x, p.y);
		TextureRegion r = new TextureRegion(p.texture, p.x, p.y, w, h);
		p.x += w + 1;
		p.rowH = Math.max(p.rowH, h);
		return r;
	}

	Page newPage() {
		Page p = new Page();
		p.pixmap = new Pixmap(texW, texH, Pixmap.Format.RGBA8888);
		// Without blending, glyph pixels and the transparent clear replace what is there rather
		// than mix with it.
		p.pixmap.setBlending(Pixmap.Blending.None);
		p.texture = new Texture(p.pixmap);
		p.texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		p.region = new TextureRegion(p.texture);
		return p;
	}

	/** Height of one line at the given size. */
	public int getHeight(int size) {
		init();
		// A line height of 24 at build size 20 gives 36 at size 30.
		return Math.round(lineHeight * size / buildSize);
	}

	/** Width at the size last set or drawn. */
	public float getWidth(String str) {
		init();
		float w = 0, max = 0;
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\n') {
				w = 0;
				continue;
			}
			w += advance(c);
			max = Math.max(max, w);
		}
		// Scaled by this.size, which draw changes.
		return max * size / buildSize;
	}

	private float advance(char c) {
		Float a = advances.get(c);
		if (a == null) {
			FreeType.Face face = generator.face;
			// A character the face cannot load has advance 0.
			a = face.loadChar(c, FreeType.FT_LOAD_DEFAULT) ? face.getGlyph().getAdvanceX() / 64f : 0;
			advances.put(c, a);
		}
		return a;
	}

	public void drawString(Graphics g, String str, float x, float y, int anchor, int rgb, int size) {
		drawStringMulti(g, str, x, y, anchor, rgb, -1, size);
	}

	public void drawStringMulti(Graphics g, String str, float x, float y, int anchor, int rgb, int wrapWidth, int size) {
		Graphics.toColor(rgb, color);
		draw(g, str, x, y, anchor, color, wrapWidth, size);
	}

	/** Lines break at '\n' and, with wrapWidth above 0, at the character that would pass it. */
	public void draw(Graphics g, String str, float x, float y, int anchor, Color c, int wrapWidth, int size) {
		init();
		this.size = size;
		float scale = size / (float) buildSize;
		// Wrap is in build-size units: 200 at scale 1.5 is 133.3.
		float wrap = wrapWidth > 0 ? wrapWidth / scale : Float.MAX_VALUE;
		ArrayList<String> lines = new ArrayList<String>();
		ArrayList<Float> widths = new ArrayList<Float>();
		int start = 0;
		float w = 0;
		for (int i = 0; i <= str.length(); i++) {
			// The end of the string acts as '\n' to close the last line; an empty string gives one
			// empty line.
			char ch = i < str.length() ? str.charAt(i) : '\n';
			float adv = ch == '\n' ? 0 : advance(ch);
			// i > start keeps at least one character per line, even one wider than wrap.
			if (ch == '\n' || (w + adv > wrap && i > start)) {
				lines.add(str.substring(start, i));
				widths.add(w * scale);
				// On a wrap, the breaking character starts the next line.
				start = ch == '\n' ? i + 1 : i;
				w = ch == '\n' ? 0 : adv;
			} else {
				w += adv;
			}
		}
		float lh = lineHeight * scale;
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= lines.size() * lh / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= lines.size() * lh;
		} else if ((anchor & Graphics.BASELINE) != 0) {
			y -= ascender * scale;
		}
		SpriteBatch batch = g.getBatch();
		old.set(batch.getColor());
		batch.setColor(c);
		// the engine's HUD is 480 high unless set
		float hudH = Global.hudHeight > 0 ? Global.hudHeight : 480;
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			float px = x;
			if ((anchor & Graphics.HCENTER) != 0) {
				px -= widths.get(l) / 2;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				px -= widths.get(l);
			}
			// Converts y-down to GL y-up at the baseline: hudH 480, y 100, ascender 16 → 364.
			float base = hudH - (y + l * lh + ascender * scale);
			for (int i = 0; i < line.length(); i++) {
				Glyph gl = glyph(g, line.charAt(i));
				if (gl.region != null) {
					// A glyph's bottom sits at baseline + (top - height), scaled.
					batch.draw(gl.region, px + gl.left * scale, base + (gl.top - gl.region.getRegionHeight()) * scale,
							gl.region.getRegionWidth() * scale, gl.region.getRegionHeight() * scale);
				}
				px += gl.advance * scale;
			}
		}
		batch.setColor(old);
	}
}
