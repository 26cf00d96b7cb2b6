package com.brivavan.engine.animation.normal;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Sprite data read once per path and shared by the players of that path. File layout (DataInput, big-endian):
 * short images, each UTF file name beside the .bin; short modules, each (byte image, short x, y, w, h);
 * short frames, each (short n, n x (short module, short dx, short dy), byte areas, each (short x, y, w, h),
 * byte hurt areas, the same); short actions, each (short steps, steps x short frame).
 */
public class AniGroup {

	/**
	 * Keyed by the exact path string, so two spellings of one file load twice.
	 */
	private static final HashMap<String, AniGroup> loaded = new HashMap<String, AniGroup>();

	public String path;
	public Texture[] textures;
	public Module[] modules;
	public Frame[] frames;
	public int[][] actions;
	int users;

	/**
	 * Each get must be paired with one release. On a load error nothing is cached.
	 */
	static AniGroup get(String path) {
		AniGroup ag = loaded.get(path);
		if (ag == null) {
			ag = new AniGroup();
			ag.path = path;
			try {
				ag.load(new DataInputStream(Gdx.files.internal(path).read()));
			} catch (IOException e) {
				throw new RuntimeException("sprite " + path, e);
			}
			loaded.put(path, ag);
		}
		ag.users++;
		return ag;
	}

	/** the textures go after the frame being drawn, which may still hold them in the batch */
	void release() {
		// At zero the entry leaves the cache, so the next get loads the file again.
		if (--users == 0) {
			loaded.remove(path);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					for (Texture t : textures) {
						t.dispose();
					}
				}
			});
		}
	}

	private void load(DataInputStream in) throws IOException {
		// Keeps the trailing slash: "sprite/hero.bin" gives "sprite/". A path without '/' gives
		// "".
		String dir = path.substring(0, path.lastIndexOf('/') + 1);
		// Counts are signed shorts, so each is at most 32767.
		textures = new Texture[in.readShort()];
		for (int i = 0; i < textures.length; i++) {
			textures[i] = new Texture(Gdx.files.internal(dir + in.readUTF()));
		}
		modules = new Module[in.readShort()];
		for (int i = 0; i < modules.length; i++) {
			Module m = modules[i] = new Module();
			// The image index is a signed byte, so only indices 0..127 are usable.
			Texture t = textures[in.readByte()];
			int x = in.readShort(), y = in.readShort();
			m.width = in.readShort();
			m.height = in.readShort();
			m.textureRegion = new TextureRegion(t, x, y, m.width, m.height);
		}
		frames = new Frame[in.readShort()];
		for (int i = 0; i < frames.length; i++) {
			Frame f = frames[i] = new Frame();
			int n = in.readShort();
			f.modules = new Module[n];
			f.mx = new float[n];
			f.my = new float[n];
			// Bounding box of the placed modules; k == 0 seeds it. Modules at dx -10 (w 20) and dx
			// 5 (w 30) give x0 -10, x1 35, width 45. A frame with no modules gets size 0.
			int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
			for (int k = 0; k < n; k++) {
				Module m = f.modules[k] = modules[in.readShort()];
				int dx = in.readShort(), dy = in.readShort();
				f.mx[k] = dx;
				f.my[k] = dy;
				if (k == 0 || dx < x0) x0 = dx;
				if (k == 0 || dy < y0) y0 = dy;
				if (k == 0 || dx + m.width > x1) x1 = dx + m.width;
				if (k == 0 || dy + m.height > y1) y1 = dy + m.height;
			}
			// Only the box size is kept, not its origin.
			f.width = x1 - x0;
			f.height = y1 - y0;
			f.areas = readAreas(in);
			f.hurts = readAreas(in);
		}
		actions = new int[in.readShort()][];
		for (int i = 0; i < actions.length; i++) {
			int[] steps = actions[i] = new int[in.readShort()];
			for (int k = 0; k < steps.length; k++) {
				steps[k] = in.readShort();
			}
		}
		in.close();
	}

	private static CollisionArea[] readAreas(DataInputStream in) throws IOException {
		// The area count is a signed byte, so at most 127 areas.
		CollisionArea[] r = new CollisionArea[in.readByte()];
		for (int i = 0; i < r.length; i++) {
			r[i] = new CollisionArea(in.readShort(), in.readShort(), in.readShort(), in.readShort());
		}
		return r;
	}

	public boolean withCollisionBlock(int action) {
		// An action with no steps has no areas and returns false.
		for (int f : actions[action]) {
			if (frames[f].areas.length > 0) {
				return true;
			}
		}
		return false;
	}

	public boolean withHurtBlock(int action) {
		for (int f : actions[action]) {
			if (frames[f].hurts.length > 0) {
				return true;
			}
		}
		return false;
	}
}
