package com.brivavan.j2me.lcdui;

import java.util.IdentityHashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * J2ME-style drawing over a SpriteBatch. Coordinates are logical, (0,0) top-left with y growing
 * down; a point (x,y) is drawn at GL (x, screenH - y).
 */
public class Graphics {
	/**
	 * Anchor bits combine, as in HCENTER | VCENTER. drawImage reads HCENTER before RIGHT and
	 * VCENTER before BOTTOM, and treats anything else as left or top.
	 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private SpriteBatch batch;
	private Texture white;
	private int screenW, screenH;
	private Matrix4 projection = new Matrix4();
	public float a = 1;
	private Color tint = new Color(1, 1, 1, 1);
	private Color color2D = new Color(1, 1, 1, 1);
	private float scaleX = 1, scaleY = 1;
	private boolean linear;
	private int[] clip;
	private Font font;
	private IdentityHashMap<Texture, TextureFilter[]> ownFilters = new IdentityHashMap<Texture, TextureFilter[]>();

	public Graphics() {
		batch = new SpriteBatch();
		Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		p.setColor(Color.WHITE);
		p.fill();
		white = new Texture(p);
		p.dispose();
		// Needs libGDX running. The screen starts at the window size in pixels until setScreen
		// gives the logical size.
		setScreen(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void setScreen(int w, int h) {
		screenW = w;
		screenH = h;
		// The projection is y-up over w by h; the draw methods flip y themselves.
		setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, w, h));
	}

	public void setProjectionMatrix(Matrix4 combined) {
		// Kept in a field because setClipF projects with the current matrix.
		projection.set(combined);
		batch.setProjectionMatrix(projection);
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	public void begin() {
		batch.begin();
		// end() turns scissoring off, so the stored clip is applied again on each begin.
		applyClip();
	}

	public void end() {
		batch.end();
		Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
	}

	public void flush() {
		batch.flush();
	}

	public void dispose() {
		batch.dispose();
		white.dispose();
	}

	public void enableBlending() {
		batch.enableBlending();
	}

	public void setBlendFunction(int src, int dst) {
		batch.setBlendFunction(src, dst);
	}

	public void setColor(float r, float g, float b, float a) {
		// a keeps the last alpha for callers; tint is the colour sprites draw with.
		this.a = a;
		tint.set(r, g, b, a);
		batch.setColor(tint);
	}

	/** Colour ints without an alpha byte are opaque (J2ME RGB). */
	public static void toColor(int argb, Color c) {
		// An alpha byte of 0 reads as opaque, so a fully transparent colour can't be given as an
		// int. 0xff0000 is opaque red; 0x80ff0000 is red at about half alpha.
		int al = argb >>> 24;
		c.set(((argb >> 16) & 0xff) / 255f, ((argb >> 8) & 0xff) / 255f, (argb & 0xff) / 255f,
				al == 0 ? 1 : al / 255f);
	}

	public void setColor2D(int argb) {
		toColor(argb, color2D);
	}

	public void setColor2D(float r, float g, float b, float a) {
		color2D.set(r, g, b, a);
	}

	public void setColor2DWithRender(int argb) {
		setColor2D(argb);
		// Shapes and sprites then draw with the same colour.
		setColor(color2D.r, color2D.g, color2D.b, color2D.a);
	}

	public void setScale(float sx, float sy) {
		scaleX = sx;
		scaleY = sy;
	}

	public void setFilter(boolean linear) {
		this.linear = linear;
	}

	public void setFont(Font f) {
		font = f;
	}

	public Font getFont() {
		return font;
	}

	/** setFilter(true) draws linear; otherwise a texture draws with the filter it was given. */
	private void filter(Texture t) {
		// A texture's own filters are saved only the first time it is made linear. They are put
		// back on its first draw after setFilter(false).
		TextureFilter[] own = ownFilters.get(t);
		if (linear && t.getMagFilter() != TextureFilter.Linear) {
			// Flushed first; otherwise sprites of this texture already in the batch would draw
			// with the new filter.
			batch.flush();
			if (own == null) {
				ownFilters.put(t, new TextureFilter[] { t.getMinFilter(), t.getMagFilter() });
			}
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		} else if (!linear && own != null) {
			batch.flush();
			ownFilters.remove(t);
			t.setFilter(own[0], own[1]);
		}
	}

	/**
	 * (x,y) is the top-left of the unscaled region, the origin is measured from it downward,
	 * rotation is clockwise on screen.
	 */
	public void draw(TextureRegion r, float x, float y, float originX, float originY, float w, float h, float scaleX,
			float scaleY, float rotation) {
		filter(r.getTexture());
		// The GL y of the bottom edge is screenH - y - h, e.g. 480 - 10 - 50 = 420. The origin is
		// flipped the same way, rotation is negated, and the per-call scale is multiplied by
		// setScale's.
		batch.draw(r, x, screenH - y - h, originX, h - originY, w, h, scaleX * this.scaleX, scaleY * this.scaleY,
				-rotation);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int w = img.getWidth(), h = img.getHeight();
		if ((anchor & HCENTER) != 0) {
			// Halves are integer: an odd width of 51 moves by 25.
			x -= w / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= w;
		}
		if ((anchor & VCENTER) != 0) {
			y -= h / 2;
		} else if ((anchor & BOTTOM) != 0) {
			y -= h;
		}
		draw(img.region, x, y, 0, 0, w, h, 1, 1, 0);
	}

	public void drawString(String str, float x, float y, int anchor) {
		font.drawString(this, str, x, y, anchor, color2D);
	}

	private void shape(float x, float y, float w, float h, float rotation) {
		// Shapes draw with color2D and then give the tint back, so the next sprites are not
		// coloured by it.
		batch.setColor(color2D);
		// The 1x1 white texture is stretched over the box and turns about its top-left corner,
		// which is GL origin (0, h).
		batch.draw(white, x, screenH - y - h, 0, h, w, h, 1, 1, -rotation, 0, 0, 1, 1, false, false);
		batch.setColor(tint);
	}

	public void fillRect(float x, float y, float w, float h) {
		shape(x, y, w, h, 0);
	}

	public void drawRect(float x, float y, float w, float h) {
		// Four one-pixel strips inside the box, so w and h are the outer size.
		shape(x, y, w, 1, 0);
		shape(x, y + h - 1, w, 1, 0);
		shape(x, y, 1, h, 0);
		shape(x + w - 1, y, 1, h, 0);
	}

	public void drawLine(float x1, float y1, float x2, float y2) {
		// One pixel thick, starting at (x1,y1) with its top edge along the line. atan2 in y-down
		// space gives a clockwise on-screen angle, which shape turns into GL.
		shape(x1, y1, (float) Math.hypot(x2 - x1, y2 - y1), 1, MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radDeg);
	}

	/** Filled ellipse sector in the box (x,y,w,h), angles in degrees counter-clockwise from 3 o'clock. */
	public void fillArc(float x, float y, int w, int h, int startAngle, int arcAngle) {
		// About one segment per 6 degrees, at least 4: 360 gives 60, 20 gives 4.
		int n = Math.max(4, Math.abs(arcAngle) / 6);
		// The centre is in GL space, where positive angles turn counter-clockwise on screen; a
		// negative arcAngle sweeps clockwise.
		float cx = x + w / 2f, cy = screenH - y - h / 2f, c = color2D.toFloatBits();
		float[] v = new float[n * 20];
		for (int i = 0; i < n; i++) {
			float a0 = (startAngle + arcAngle * i / (float) n) * MathUtils.degRad;
			float a1 = (startAngle + arcAngle * (i + 1) / (float) n) * MathUtils.degRad;
			float[] px = { cx, cx + MathUtils.cos(a0) * w / 2, cx + MathUtils.cos(a1) * w / 2, cx + MathUtils.cos(a1) * w / 2 };
			float[] py = { cy, cy + MathUtils.sin(a0) * h / 2, cy + MathUtils.sin(a1) * h / 2, cy + MathUtils.sin(a1) * h / 2 };
			for (int k = 0; k < 4; k++) {
				// Each segment is one quad of 4 vertices with 5 floats each (x, y, packed colour,
				// u, v). The last vertex repeats the third, so the quad draws as a triangle from
				// the centre.
				int o = i * 20 + k * 5;
				v[o] = px[k];
				v[o + 1] = py[k];
				v[o + 2] = c;
				// The UV sits at the centre of the white texel.
				v[o + 3] = 0.5f;
				v[o + 4] = 0.5f;
			}
		}
		// Drawn with color2D packed into the vertices; the batch tint and setScale do not apply.
		batch.draw(white, v, 0, v.length);
	}

	/** Clip in screen (HUD) logical coordinates; the whole screen removes the clip. */
	public void setClip(int x, int y, int w, int h) {
		// A clip covering the whole logical screen turns scissoring off.
		if (x <= 0 && y <= 0 && x + w >= screenW && y + h >= screenH) {
			setClipPixels(null);
			return;
		}
		// Converts logical units to back buffer pixels, with y counted from the bottom. Screen
		// 800x480 on 1600x960 turns clip (100,50,200,100) into (200,660,400,200).
		float sx = Gdx.graphics.getBackBufferWidth() / (float) screenW;
		float sy = Gdx.graphics.getBackBufferHeight() / (float) screenH;
		setClipPixels(new int[] { Math.round(x * sx), Math.round((screenH - y - h) * sy), Math.round(w * sx),
				Math.round(h * sy) });
	}

	/** Clip in the logical coordinates of the current projection (the world during the world pass). */
	public void setClipF(float x, float y, float w, float h) {
		// Corners are projected to normalized device space (-1 to 1), then mapped to back buffer
		// pixels. min and max keep the box right if the projection flips an axis.
		Vector3 p0 = new Vector3(x, screenH - y - h, 0).prj(projection);
		Vector3 p1 = new Vector3(x + w, screenH - y, 0).prj(projection);
		float bw = Gdx.graphics.getBackBufferWidth(), bh = Gdx.graphics.getBackBufferHeight();
		int x0 = Math.round((Math.min(p0.x, p1.x) + 1) / 2 * bw), y0 = Math.round((Math.min(p0.y, p1.y) + 1) / 2 * bh);
		int x1 = Math.round((Math.max(p0.x, p1.x) + 1) / 2 * bw), y1 = Math.round((Math.max(p0.y, p1.y) + 1) / 2 * bh);
		setClipPixels(new int[] { x0, y0, x1 - x0, y1 - y0 });
	}

	private void setClipPixels(int[] c) {
		// Sprites already queued draw under the old clip before it changes. Outside begin/end, the
		// new clip waits for begin.
		if (batch.isDrawing()) {
			batch.flush();
		}
		clip = c;
		if (batch.isDrawing()) {
			applyClip();
		}
	}

	private void applyClip() {
		if (clip == null) {
			Gdx.gl.glDisable(GL20.GL_SCISSOR_TEST);
		} else {
			Gdx.gl.glEnable(GL20.GL_SCISSOR_TEST);
			// Negative sizes are passed as 0, since glScissor rejects a negative width or height.
			Gdx.gl.glScissor(clip[0], clip[1], Math.max(0, clip[2]), Math.max(0, clip[3]));
		}
	}
}
