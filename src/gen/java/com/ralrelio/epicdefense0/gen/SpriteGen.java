package com.ralrelio.epicdefense0.gen;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.imageio.ImageIO;

/** Placeholder sprites: <out>/epic/sprite/<name>.bin with <name>.png beside it, built with Sprite (used by CoverSpriteGen too). */
public class SpriteGen {

	/**
	 * Shape codes; they are also part of the module cache key in put.
	 */
	public static final int RECT = 0, OVAL = 1, RING = 2, TEXT = 3;
	static final String[] LANS = { "cn", "tw", "en" };
	static final int FIRE = 0xE53935, WATER = 0x1E88E5, THUNDER = 0xFDD835, GOLD = 0xFFC107;
	/** towers in Towermod order (static action 2k) */
	static final String[] TOWER = { "STN", "VOL", "ARC", "FLM", "WAT", "LNK", "THU", "BAL", "WAV", "ICE", "HOL" };
	static final int[] TOWER_RGB = { 0x9E9E9E, 0xBF360C, 0x8D6E63, 0xFF7043, 0x29B6F6, 0xAB47BC, 0xFFEE58, 0x7E57C2,
			0x26A69A, 0xB3E5FC, 0xFFF8E1 };
	/** shop item i shows tower getTower(i + 1) */
	static final int[] SHOP_TOWER = { 1, 3, 2, 5, 6, 7, 8, 4, 9, 10 };
	static final Font FONT = new Font(Font.SANS_SERIF, Font.BOLD, 12);

	public static int dark(int rgb) {
		// Halves each channel. The mask drops the bit shifted in from the next channel: 0xE53935 →
		// 0x721C1A.
		return (rgb >> 1) & 0x7F7F7F;
	}

	static int hue(int i, int n) {
		// n evenly spaced hues. The alpha byte is dropped, so draw makes the colour opaque.
		return Color.HSBtoRGB(i / (float) n, 0.7f, 0.95f) & 0xFFFFFF;
	}

	/**
	 * Builds one sprite: deduplicated module images, frames of three lists (0 module placements
	 * {image, x, y}, 1 areas, 2 hurt rects) and actions as lists of frame numbers.
	 */
	public static class Sprite {
		final String name;
		final ArrayList<BufferedImage> images = new ArrayList<BufferedImage>();
		final HashMap<String, Integer> keys = new HashMap<String, Integer>();
		final ArrayList<ArrayList<int[]>[]> frames = new ArrayList<ArrayList<int[]>[]>();
		final ArrayList<int[]> actions = new ArrayList<int[]>();
		int ox, oy;

		public Sprite(String name) {
			this.name = name;
		}

		/**
		 * Lets callers give 800 × 480 screen coordinates. Everything added afterwards is stored
		 * relative to the centre (400,240).
		 */
		public Sprite screen() {
			ox = 400;
			oy = 240;
			return this;
		}

		@SuppressWarnings("unchecked")
		public int frame() {
			frames.add(new ArrayList[] { new ArrayList<int[]>(), new ArrayList<int[]>(), new ArrayList<int[]>() });
			return frames.size() - 1;
		}

		/**
		 * Pads with empty frames so the returned frame is number n. With 3 frames, frameAt(5) adds
		 * 3 and 4 and returns 5. If n is already passed, it just returns the next frame.
		 */
		public int frameAt(int n) {
			while (frames.size() < n) {
				frame();
			}
			return frame();
		}

		ArrayList<int[]> cur(int i) {
			// Always the last frame, so adding anything before the first frame() throws.
			return frames.get(frames.size() - 1)[i];
		}

		Sprite put(int shape, int x, int y, int w, int h, int rgb, String word) {
			// Position is not in the key, so equal shape, size, colour and word share one image.
			String key = shape + "," + w + "," + h + "," + rgb + "," + word;
			Integer m = keys.get(key);
			if (m == null) {
				keys.put(key, m = images.size());
				images.add(draw(shape, w, h, rgb, word));
			}
			cur(0).add(new int[] { m, x, y });
			return this;
		}

		public Sprite box(int x, int y, int w, int h, int rgb, String word) {
			return put(RECT, x - ox, y - oy, w, h, rgb, word);
		}

		public Sprite oval(int x, int y, int w, int h, int rgb, String word) {
			return put(OVAL, x - ox, y - oy, w, h, rgb, word);
		}

		public Sprite ring(int x, int y, int w, int h, int rgb, String word) {
			return put(RING, x - ox, y - oy, w, h, rgb, word);
		}

		public Sprite text(int x, int y, int w, int h, int rgb, String word) {
			return put(TEXT, x - ox, y - oy, w, h, rgb, word);
		}

		public Sprite icon(int w, int h, int rgb, String word) {
			// Ignores ox and oy. A 46 × 40 icon sits at (-23,-20), centred on the anchor.
			return put(RECT, -w / 2, -h / 2, w, h, rgb, word);
		}

		/** a module of the given shape centred on the anchor, whatever screen() says */
		public Sprite centred(int shape, int w, int h, int rgb, String word) {
			return put(shape, -w / 2, -h / 2, w, h, rgb, word);
		}

		public Sprite area(int x, int y, int w, int h) {
			cur(1).add(new int[] { x - ox, y - oy, w, h });
			return this;
		}

		public Sprite hurt(int x, int y, int w, int h) {
			cur(2).add(new int[] { x - ox, y - oy, w, h });
			return this;
		}

		public Sprite action(int... steps) {
			actions.add(steps);
			return this;
		}

		public void write(File outRoot) throws IOException {
			File dir = new File(outRoot, "epic/sprite");
			dir.mkdirs();
			// The atlas is 1024 wide unless one image is wider. Images go left to right in rows
			// with a 1-pixel gap.
			int maxW = 1024, x = 0, y = 0, rowH = 0;
			for (BufferedImage b : images) {
				maxW = Math.max(maxW, b.getWidth());
			}
			int[][] at = new int[images.size()][];
			for (int i = 0; i < at.length; i++) {
				BufferedImage b = images.get(i);
				if (x + b.getWidth() > maxW) {
					x = 0;
					y += rowH + 1;
					rowH = 0;
				}
				at[i] = new int[] { x, y };
				x += b.getWidth() + 1;
				rowH = Math.max(rowH, b.getHeight());
			}
			// Height stays at least 1 when there are no images.
			BufferedImage atlas = new BufferedImage(maxW, Math.max(1, y + rowH), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = atlas.createGraphics();
			for (int i = 0; i < at.length; i++) {
				g.drawImage(images.get(i), at[i][0], at[i][1], null);
			}
			g.dispose();
			ImageIO.write(atlas, "png", new File(dir, name + ".png"));
			DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, name + ".bin")));
			out.writeShort(1);
			out.writeUTF(name + ".png");
			out.writeShort(images.size());
			for (int i = 0; i < at.length; i++) {
				out.writeByte(0);
				shorts(out, at[i][0], at[i][1], images.get(i).getWidth(), images.get(i).getHeight());
			}
			out.writeShort(frames.size());
			for (ArrayList<int[]>[] f : frames) {
				out.writeShort(f[0].size());
				for (int[] p : f[0]) {
					shorts(out, p);
				}
				for (int k = 1; k <= 2; k++) {
					// These counts are single bytes, so more than 255 areas or hurt rects in a
					// frame wrap around.
					out.writeByte(f[k].size());
					for (int[] a : f[k]) {
						shorts(out, a);
					}
				}
			}
			out.writeShort(actions.size());
			for (int[] a : actions) {
				out.writeShort(a.length);
				shorts(out, a);
			}
			out.close();
		}
	}

	static void shorts(DataOutputStream out, int... v) throws IOException {
		for (int i : v) {
			out.writeShort(i);
		}
	}

	static BufferedImage draw(int shape, int w, int h, int rgb, String word) {
		BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = b.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		// An alpha of 0 means opaque, so 0xRRGGBB is solid while 0xAA000000 stays translucent. A
		// fully transparent colour cannot be given.
		Color c = new Color(rgb >>> 24 == 0 ? rgb | 0xFF000000 : rgb, true);
		g.setColor(c);
		if (shape == RECT) {
			g.fillRect(0, 0, w, h);
			g.setColor(c.darker());
			g.drawRect(0, 0, w - 1, h - 1);
		} else if (shape == OVAL) {
			g.fillOval(0, 0, w - 1, h - 1);
		} else if (shape == RING) {
			// The stroke is at least 3, or w / 40 for large rings (815 wide → 20). It is inset by
			// t / 2 to stay in the image.
			int t = Math.max(3, w / 40);
			g.setStroke(new BasicStroke(t));
			g.drawOval(t / 2, t / 2, w - t - 1, h - t - 1);
		}
		if (word != null && word.length() > 0) {
			// TEXT starts at the full height; other shapes start at 3/4 of it, at most 48.
			int size = shape == TEXT ? h : Math.min(48, h * 3 / 4);
			FontMetrics fm;
			do {
				g.setFont(FONT.deriveFont((float) size));
				fm = g.getFontMetrics();
			} while (fm.stringWidth(word) > w - 2 && --size > 6);
			int tx = (w - fm.stringWidth(word)) / 2, ty = (h - fm.getHeight()) / 2 + fm.getAscent();
			// Weighted brightness (0.3, 0.6, 0.1) below 140 gets white text, otherwise black.
			boolean light = shape == TEXT || (c.getRed() * 3 + c.getGreen() * 6 + c.getBlue()) / 10 < 140;
			if (shape == TEXT) {
				g.setColor(Color.BLACK);
				for (int d = 0; d < 4; d++) {
					// Black outline made of four copies: d = 0..3 shift to x - 1, x + 1, y - 1 and
					// y + 1.
					g.drawString(word, tx + (d < 2 ? d * 2 - 1 : 0), ty + (d < 2 ? 0 : d * 2 - 5));
				}
			}
			g.setColor(shape == TEXT ? c : light ? Color.WHITE : Color.BLACK);
			g.drawString(word, tx, ty);
		}
		g.dispose();
		return b;
	}

	public static void writeAll(File outRoot) throws Exception {
		fonts(outRoot);
		control(outRoot);
		for (int l = 0; l < 3; l++) {
			for (int k = 1; k <= 3; k++) {
				loading(outRoot, k, LANS[l]);
			}
			finish(outRoot, LANS[l]);
			shengji(outRoot, LANS[l]);
		}
		tutorial(outRoot);
		chengjiu(outRoot);
		world(outRoot);
		towers(outRoot);
		bullets(outRoot);
		File par = new File(outRoot, "epic/particle");
		par.mkdirs();
		FileOutputStream o = new FileOutputStream(new File(par, "PFire.par"));
		// ISO-8859-1 keeps the bytes exactly as written, one per character.
		o.write(("# flame jet (ParticleSystemDef); the tower sets the velocity when it fires\nrate=500\nmax=300\n"
				+ "lifeMin=0.35\nlifeMax=0.55\nsizeStart=20\nsizeEnd=6\ncolorStart=FFFFD040\ncolorEnd=40FF2000\n"
				+ "accelY=-60\nspread=4\n").getBytes("ISO-8859-1"));
		o.close();
	}

	/** frame k shows glyph k of the charset (AniFont draws glyph k only while there are more than k + 1 frames) */
	static void fonts(File out) throws IOException {
		String[] names = { "UI_Char4", "UI_Char5", "UI_Char6", "UIchar0", "UIchar1", "UIchar2", "UIchar3", "UIchar4" };
		String[] sets = { "0123456789/ ", "0123456789 ", "0123456789+ ", "0123456789x/ ", "0123456789G ", "0123456789+ ",
				"0123456789+ ", "0123456789- " };
		int[] big = { 1, 0, 1, 0, 0, 0, 0, 1 };
		int[] rgb = { 0xFFFFFF, 0xFFF59D, 0x76FF03, 0xFFFFFF, 0xFFD54F, 0x69F0AE, 0xB2FF59, 0xFFFFFF };
		for (int i = 0; i < names.length; i++) {
			Sprite s = new Sprite(names[i]);
			int w = big[i] == 1 ? 16 : 12, h = big[i] == 1 ? 22 : 16;
			for (char c : sets[i].toCharArray()) {
				s.frame();
				// A space becomes a blank frame: the TEXT image is made but nothing is drawn on
				// it.
				s.text(-w / 2, -h / 2, w, h, rgb[i], c == ' ' ? null : "" + c);
			}
			// The trailing empty frame keeps the frame count above k + 1 for the last glyph.
			s.frame();
			s.write(out);
		}
	}

	static void control(File out) throws IOException {
		Sprite s = new Sprite("UIcontrol").screen();
		s.frame();
		s.box(6, 4, 504, 38, 0x3E2723, null).box(10, 8, 48, 30, 0xC62828, "LIFE").box(172, 8, 50, 30, GOLD, "COIN");
		s.box(346, 8, 52, 30, 0x1565C0, "WAVE").box(4, 396, 668, 80, 0x3E2723, null);
		int[][] a = { { 60, 8, 110, 30 }, { 222, 8, 120, 30 }, { 398, 8, 108, 30 }, { 688, 4, 52, 44 }, { 744, 4, 52, 44 },
				{ 744, 428, 52, 48 }, { 744, 100, 52, 44 }, { 96, 410, 50, 50 }, { 196, 410, 50, 50 }, { 296, 410, 50, 50 },
				{ 10, 402, 76, 70 }, { 146, 420, 44, 30 }, { 246, 420, 44, 30 }, { 346, 420, 44, 30 }, { 420, 412, 60, 40 } };
		// Area order is its index in frame 0: rows of a are 0..14, the eleven slots 15..25 and the
		// last one 26.
		for (int[] r : a) {
			s.area(r[0], r[1], r[2], r[3]);
		}
		for (int i = 0; i <= 10; i++) {
			// Slots sit at x 490, 506, ..., 650, 16 apart and 14 wide.
			s.area(490 + i * 16, 414, 14, 30);
		}
		s.area(744, 360, 52, 52);
		s.frame();
		s.icon(46, 40, 0x43A047, "HELP");
		s.frame();
		s.icon(46, 44, 0x546E7A, "PAUSE");
		s.frame();
		s.icon(46, 44, 0x2E7D32, "PLAY");
		s.frame();
		s.icon(46, 40, 0x5D4037, "1x");
		s.frame();
		s.icon(46, 40, 0xFF6F00, "3x");
		int[] gem = { FIRE, WATER, THUNDER };
		for (int i = 0; i < 3; i++) {
			s.frame();
			s.centred(OVAL, 40, 40, gem[i], "FWT".substring(i, i + 1));
		}
		s.frame();
		s.icon(70, 62, 0x78909C, "BUILD");
		s.frame();
		s.icon(12, 26, GOLD, null);
		s.frame();
		s.icon(12, 26, 0xFFE082, null);
		s.frame();
		s.centred(OVAL, 24, 32, 0xFFFFFF, null);
		s.frame();
		s.icon(46, 40, 0xD32F2F, "SELL");
		for (int i = 0; i < 8; i++) {
			s.frame();
			s.centred(OVAL, 16 + i * 6, 16 + i * 6, 0x80FFF176, null);
		}
		s.frame();
		s.centred(OVAL, 18, 18, GOLD, "$");
		s.frame();
		s.icon(46, 40, 0x6D4C41, "MENU");
		// Frames 14..21 are the growing ovals. The third action holds frame 21 for two more steps.
		s.action(14, 15, 16, 17, 18, 19, 20).action(14, 15, 16, 17, 18, 19, 20, 21);
		s.action(14, 15, 16, 17, 18, 19, 20, 21, 21, 21);
		s.write(out);
	}

	static void loading(File out, int k, String lan) throws IOException {
		Sprite s = new Sprite("UIloading" + k + "_" + lan).screen();
		s.frame();
		s.box(0, 0, 800, 480, hue(k, 6), "LOADING " + k + " " + lan.toUpperCase());
		s.box(146, 376, 508, 32, 0x212121, null).area(150, 380, 500, 24);
		// Frames 1..4 stay empty; the bar is frame 5.
		s.frameAt(5);
		// put skips ox and oy: the bar starts at the anchor and reaches 12 pixels above and below
		// it.
		s.put(RECT, 0, -12, 500, 24, 0x76FF03, null);
		s.action(0);
		s.write(out);
	}

	static void finish(File out, String lan) throws IOException {
		Sprite s = new Sprite("UIfinish_" + lan).screen();
		s.frame();
		s.box(200, 60, 400, 360, 0x5D4037, null).area(250, 80, 300, 60);
		for (int i = 0; i < 5; i++) {
			s.area(245 + i * 66, 150, 50, 50);
		}
		for (int i = 0; i < 4; i++) {
			// For i = 0..3, x is 220, 310, 490, 400, so the last two areas are in right-to-left
			// order.
			s.area(220 + (i < 2 ? i : 5 - i) * 90, 270, 80, 56);
		}
		s.frame();
		s.area(250, 80, 300, 60);
		for (int i = 0; i < 5; i++) {
			s.area(245 + i * 66, 150, 50, 50);
		}
		for (int i = 0; i < 3; i++) {
			s.area(250 + i * 105, 270, 90, 56);
		}
		s.frame();
		s.icon(300, 60, GOLD, "VICTORY");
		s.frame();
		s.icon(300, 60, 0x757575, "DEFEAT");
		s.frame();
		s.centred(OVAL, 48, 48, 0xFFEB3B, "*");
		s.frame();
		s.centred(OVAL, 48, 48, 0x424242, null);
		String[] words = { "MENU", "RETRY", "NEXT" };
		int[] rgb = { 0x1976D2, 0x388E3C, 0xF57C00 };
		for (int i = 0; i < 3; i++) {
			s.frame();
			// Frames 6..11 alternate dark and bright for MENU, RETRY and NEXT.
			s.icon(80, 56, dark(rgb[i]), words[i]);
			s.frame();
			s.icon(80, 56, rgb[i], words[i]);
		}
		s.frame();
		for (int i = 0; i < 4; i++) {
			s.area(275, 100 + i * 75, 250, 60);
		}
		s.frame();
		s.icon(250, 60, 0xD7CCC8, null);
		s.frame();
		s.icon(250, 60, dark(0xD7CCC8), null);
		s.frame();
		s.icon(80, 56, dark(0x8E24AA), "SHOP");
		s.frame();
		s.icon(80, 56, 0x8E24AA, "SHOP");
		s.write(out);
	}

	static void shengji(File out, String lan) throws IOException {
		Sprite s = new Sprite("UIshengji_" + lan).screen();
		s.frame();
		// Frame 0 stays empty and the panel is frame 1; the tower ovals are frames 2..11.
		s.frame();
		s.box(80, 40, 640, 400, 0x5D4037, null).box(100, 220, 340, 90, 0xBCAAA4, null).box(450, 60, 250, 150, 0xBCAAA4, null);
		s.box(100, 316, 600, 110, 0xBCAAA4, null);
		for (int i = 0; i < 10; i++) {
			int k = SHOP_TOWER[i];
			// Five per row, 70 apart: item 7 lands at (240,140).
			s.box(100 + i % 5 * 70, 70 + i / 5 * 70, 60, 60, TOWER_RGB[k], TOWER[k]).area(100 + i % 5 * 70, 70 + i / 5 * 70, 60, 60);
		}
		s.area(670, 44, 46, 46).area(110, 226, 80, 80).area(200, 226, 230, 30);
		for (int i = 0; i < 3; i++) {
			s.area(200 + i * 45, 266, 36, 36);
		}
		s.area(460, 70, 230, 30).area(460, 105, 230, 30).area(110, 340, 580, 24).area(460, 140, 230, 30).area(460, 175, 230, 30);
		for (int i = 0; i < 10; i++) {
			s.frame();
			s.centred(OVAL, 70, 70, TOWER_RGB[SHOP_TOWER[i]], TOWER[SHOP_TOWER[i]]);
		}
		// Frames 12..21 stay empty; X and its dark copy are 22 and 23.
		s.frameAt(22);
		s.icon(40, 40, 0xE53935, "X");
		s.frame();
		s.icon(40, 40, dark(0xE53935), "X");
		for (int m = 0; m < 10; m++) {
			// Items 6 and 7 swap here. Frames 24..47 stay empty and the icons are 48..57.
			int k = SHOP_TOWER[m == 6 ? 7 : m == 7 ? 6 : m];
			s.frameAt(48 + m);
			s.icon(76, 76, TOWER_RGB[k], TOWER[k]);
		}
		for (int i = 0; i < 4; i++) {
			s.frame();
			s.centred(RING, 40 + i * 16, 40 + i * 16, 0xFFFF8D, null);
		}
		// Rings are frames 58..61; the first action pulses back down.
		s.action(58, 59, 60, 61, 60, 59).action(58, 59, 60, 61);
		s.write(out);
	}

	static void tutorial(File out) throws IOException {
		Sprite s = new Sprite("UItut").screen();
		s.frame();
		s.area(0, 200, 800, 120).area(350, 260, 100, 44);
		int[][] target = { { 10, 402, 76, 70 }, { 96, 410, 250, 50 }, { 96, 410, 50, 50 }, { 744, 360, 52, 52 } };
		for (int[] t : target) {
			for (int b = 0; b < 2; b++) {
				s.frame();
				// Alpha 0xAA is nonzero, so the band stays translucent.
				s.box(0, 170, 800, 72, 0xAA000000, null);
				s.ring(t[0] - 10 - b * 4, t[1] - 10 - b * 4, t[2] + 20 + b * 8, t[3] + 20 + b * 8, 0xFFEB3B, null);
			}
		}
		for (int k = 0; k < 4; k++) {
			int[] steps = new int[16];
			for (int i = 0; i < 16; i++) {
				// Target k shows frame 1 + 2k for 8 steps, then its wider ring 2 + 2k for 8. For
				// example, k = 1 gives 3 ×8 then 4 ×8.
				steps[i] = 1 + 2 * k + i / 8;
			}
			s.action(steps);
		}
		// Frames 9..53 stay empty; OK is 54 and TAP 55.
		s.frameAt(54);
		s.icon(100, 44, 0x43A047, "OK");
		s.frame();
		s.centred(OVAL, 44, 44, 0xFF9800, "TAP");
		s.write(out);
	}

	/** achievement banners 0..20 are frames 6..26, drawn centred; CA2 of frame 0 is the banner's rect at its place */
	static void chengjiu(File out) throws IOException {
		Sprite s = new Sprite("UIchengjiu").screen();
		s.frame();
		s.area(0, 0, 800, 480).area(180, 95, 440, 90).area(180, 95, 440, 90);
		for (int i = 0; i <= 20; i++) {
			s.frameAt(6 + i);
			// Drawn in put coordinates, so the banner is centred. The badge sits 6 pixels inside
			// its left edge.
			s.put(RECT, -220, -45, 440, 90, 0xFCEEB6, null).put(RECT, -214, -35, 64, 70, hue(i, 21), "#" + (i + 1));
		}
		s.write(out);
	}

	/** pickables, build marks, halos, hp bars, shields, arrows, gift, ice and the enemies */
	static void world(File out) throws IOException {
		Sprite s = new Sprite("UIpickable");
		int[] rgb = { FIRE, WATER, THUNDER, GOLD, 0x43A047 };
		String[] words = { "F", "W", "T", "$", "M" };
		for (int b = 0; b < 2; b++) {
			for (int i = 0; i < 5; i++) {
				s.frame();
				// Frames 0..4 hold the plain pickables and 5..9 the larger, brighter ones.
				s.oval(-14 - b * 2, -14 - b * 2, 28 + b * 4, 28 + b * 4, b == 0 ? rgb[i] : rgb[i] | 0x404040, words[i]);
			}
		}
		// Action 0 is the gold pickable, then fire, water, thunder, M.
		for (int i : new int[] { 3, 0, 1, 2, 4 }) {
			s.action(i, i, i, i, i + 5, i + 5, i + 5, i + 5);
		}
		s.write(out);
		s = new Sprite("UIbuild");
		s.frame();
		// Stroke 815 / 40 = 20 pixels.
		s.ring(-407, -407, 815, 815, 0xFFFFFF, null);
		s.frame();
		s.icon(40, 40, 0xD50000, "NO");
		s.frame();
		s.icon(40, 40, 0x00C853, "OK");
		s.write(out);
		s = new Sprite("FW");
		for (int i = 0; i < 4; i++) {
			s.frame();
			s.oval(-48, -48, 96, 96, new int[] { FIRE, WATER, THUNDER, 0xAB47BC }[i], null);
		}
		s.write(out);
		s = new Sprite("HP");
		for (int c : new int[] { 0x212121, 0x00E676, 0x18FFFF }) {
			s.frame();
			s.box(-18, -3, 36, 6, c, null);
		}
		s.write(out);
		s = new Sprite("SHIELD");
		for (int i = 0; i < 4; i++) {
			s.frame();
			s.ring(-22 - i % 2 * 3, -22 - i % 2 * 3, 44 + i % 2 * 6, 44 + i % 2 * 6, i < 2 ? 0x40C4FF : 0xE1F5FE, null);
		}
		s.action(0, 0, 0, 1, 1, 1).action(2, 3, 2, 3);
		s.write(out);
		s = new Sprite("ArrowGo");
		for (int d = 0; d < 4; d++) {
			s.frame();
			s.icon(24, 24, 0xFF6D00, "v^<>".substring(d, d + 1));
			s.action(d);
		}
		s.write(out);
		s = new Sprite("UIlibao");
		s.frame();
		s.icon(60, 50, 0xD500F9, "GIFT");
		s.frame();
		s.icon(66, 56, 0xEA80FC, "GIFT");
		int[] flash = new int[20];
		for (int i = 0; i < 20; i++) {
			// Gives 0,0,1,1,0,0,...: the two frames swap every two steps.
			flash[i] = i / 2 % 2;
		}
		s.action(0).action(flash);
		s.write(out);
		s = new Sprite("ice");
		for (int i = 0; i < 4; i++) {
			s.frame();
			s.oval(-10 - i * 4, -10 - i * 4, 20 + i * 8, 20 + i * 8, 0xB3E5FC, null);
			s.action(i, i, i, i, i, i);
		}
		s.write(out);
		int[] size = { 30, 30, 28, 34, 34, 30, 34, 32, 36, 44, 48 };
		for (int e = 0; e <= 10; e++) {
			s = new Sprite("E" + (e < 10 ? "0" : "") + e);
			int w = size[e], h = w + 4, c = hue(e, 11);
			for (int d = 0; d < 4; d++) {
				for (int b = 0; b < 2; b++) {
					s.frame();
					// Frames 2d and 2d + 1 face D, U, L, R; the second is 3 pixels higher.
					s.oval(-w / 2, -h - b * 3, w, h, c, e + "DULR".substring(d, d + 1));
				}
				s.action(2 * d, 2 * d, 2 * d, 2 * d, 2 * d + 1, 2 * d + 1, 2 * d + 1, 2 * d + 1);
			}
			s.frame();
			s.oval(-w / 2, -h / 2, w, h / 2, dark(c), "X");
			for (int d = 0; d < 4; d++) {
				// Actions 4..7 all show frame 8, the fallen enemy.
				s.action(8, 8, 8, 8, 8, 8);
			}
			s.write(out);
		}
	}

	/** Towermod: static action 2k = frame k (CA0 muzzle; frame 0 also CA1, CA2 stone slots), its animated action 6 steps */
	static void towers(File out) throws IOException {
		Sprite s = new Sprite("Towermod");
		for (int k = 0; k < 11; k++) {
			s.frame();
			s.box(-20, -36, 40, 50, TOWER_RGB[k], TOWER[k]).area(-6, -46, 12, 12);
			if (k == 0) {
				s.area(-19, -32, 12, 12).area(7, -32, 12, 12);
			}
		}
		for (int k = 0; k < 11; k++) {
			for (int i = 0; i < 4; i++) {
				s.frame();
				s.oval(-5 - i * 2, -45 - i * 2, 10 + i * 4, 10 + i * 4, TOWER_RGB[k] | 0x606060, null);
			}
		}
		for (int i = 0; i < 4; i++) {
			s.frame();
			s.oval(-10 - i * 6, -10 - i * 6, 20 + i * 12, 20 + i * 12, 0xC0FFFF00, null);
		}
		for (int a = 0; a <= 22; a++) {
			// Even a below 22 shows static frame a / 2. The rest ping-pong the glow of tower k,
			// frames 11 + 4k..14 + 4k. a = 22 uses k = 6, frames 35..38.
			int k = a == 22 ? 6 : a / 2, f = 11 + 4 * k;
			if (a == 13) {
				// Action 13 uses the yellow rings, frames 55..58, instead of tower 6's glow.
				s.action(55, 56, 57, 58, 58, 58);
			} else if (a % 2 == 0 && a != 22) {
				s.action(k);
			} else {
				s.action(f, f + 1, f + 2, f + 3, f + 2, f + 1);
			}
		}
		int[] gem = { FIRE, THUNDER, WATER };
		for (int i = 0; i < 3; i++) {
			// Frames 59..76 stay empty; the gems are fire 77, thunder 78, water 79.
			s.frameAt(77 + i);
			s.oval(-6, -6, 12, 12, gem[i], null);
		}
		s.write(out);
	}

	/**
	 * Bullet: effect actions 0..25 (four frames each, growing), A11 the beam strip, frames 64..66 stun stars,
	 * A26 + t the flying projectile of BaseBullet.initAni(t), t = 0..9.
	 */
	static void bullets(File out) throws IOException {
		Sprite s = new Sprite("Bullet");
		for (int a = 0; a < 36; a++) {
			// The effects before a = 16 fill frames 0..63. These four stars go in 64..67 (the last
			// is empty), so later actions start at 4a + 4.
			if (a == 16) {
				for (int i = 0; i < 4; i++) {
					s.frame();
					if (i < 3) {
						s.oval(-7 + i * 7 - 7, -24, 14, 14, 0xFFEB3B, "*");
					}
				}
			}
			for (int i = 0; i < 4; i++) {
				s.frame();
				// Effects grow 8, 14, 20, 26; projectiles alternate between 6 and 7.
				int c = hue(a, 36), r = a >= 26 ? 6 + i % 2 : 8 + 6 * i;
				if (a == 11) {
					s.put(RECT, 0, -5, 32, 10, 0xFFFF8D, null);
				} else if (a == 18) {
					s.icon(36 + 2 * i, 40, 0x80D8FF, null);
				} else {
					s.oval(-r, -r, 2 * r, 2 * r, a == 6 ? 0xFF6D00 : c, null);
				}
			}
			int n = a >= 26 ? 4 : a == 1 ? 17 : a == 22 ? 11 : a == 25 ? 12 : 8;
			int[] steps = new int[n];
			for (int i = 0; i < n; i++) {
				// Spreads n steps over the four frames. With n = 8 this gives 0,0,1,1,2,2,3,3.
				steps[i] = (a < 16 ? 4 * a : 4 * a + 4) + (a >= 26 ? i : i * 4 / n);
			}
			s.action(steps);
		}
		s.write(out);
	}
}
