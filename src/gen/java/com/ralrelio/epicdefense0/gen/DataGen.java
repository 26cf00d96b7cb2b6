package com.ralrelio.epicdefense0.gen;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Writes the definition tables (Tower.bin, Enemys.bin, Level.bin, lv<i>.bin), one map per level
 * (def/map<i>.map, roads along the level's routes in def/Paths.java), the map tile sheets and the
 * range image. Layouts are those the readers in def/ and EpicDefenseMap.loadBaseMap read.
 */
public class DataGen {
	/**
	 * W and H count tiles of TILE pixels: 25 × 60 = 1500 and 15 × 60 = 900, the size of the bg
	 * sheets in SHEETS.
	 */
	static final int LEVELS = 60, TILE = 60, W = 25, H = 15;
	static final byte FREE = 0, ROAD = 2;

	/** name, buildMoney, att, sight, delay, slowEff, slowTime, slowPercent, hurtRange (bulletType 2: ground and sky) */
	static final Object[][] TOWERS = {
			{ "Stone", 10, 26, 150, 20, 0f, 0, 0f, 0 },
			{ "Volcano", 30, 60, 130, 40, 0f, 0, 0f, 0 },
			{ "Flame", 30, 30, 160, 25, 0f, 0, 0f, 60 },
			{ "Arch", 30, 40, 180, 30, 0.3f, 30, 0.3f, 0 },
			{ "Link", 30, 50, 170, 30, 0f, 0, 0f, 0 },
			{ "Thunder", 30, 90, 170, 35, 0f, 0, 0f, 0 },
			{ "Ball", 30, 10, 170, 30, 1f, 30, 0.3f, 0 },
			{ "Wave", 30, 30, 120, 40, 0.4f, 45, 1f, 0 },
			{ "WaterBullet", 30, 40, 170, 30, 0.3f, 30, 1f, 80 },
			{ "Ice", 30, 30, 170, 30, 1f, 40, 0.3f, 80 },
			{ "Holy", 30, 120, 200, 30, 0f, 0, 0f, 0 } };
	/** name, hp, shield, money, speed, walkType (7 and 10 cross on a line: sky), special, score, hp bar height */
	static final Object[][] ENEMIES = {
			{ "Grunt", 40, 0, 2, 1.5f, 0, 0, 10, 40 },
			{ "Runner", 30, 0, 2, 2.5f, 0, 0, 10, 40 },
			{ "Brute", 80, 0, 3, 1f, 0, 0, 20, 50 },
			{ "Beetle", 60, 0, 3, 1.5f, 0, 0, 15, 30 },
			{ "Bat", 40, 0, 3, 2f, 0, 0, 15, 30 },
			{ "Knight", 60, 40, 4, 1.2f, 0, 0, 25, 50 },
			{ "Golem", 120, 0, 5, 0.8f, 0, 1, 30, 60 },
			{ "Wyvern", 60, 0, 4, 2f, 1, 0, 25, 60 },
			{ "Shaman", 50, 30, 4, 1.5f, 0, 0, 20, 45 },
			{ "Giant", 150, 60, 6, 0.8f, 0, 0, 40, 70 },
			{ "Dragon", 200, 0, 10, 1.5f, 1, 0, 100, 80 } };
	/** per chapter (5 levels): background sheet and terrain (0 forest, 1 lava, 2 desert, 3 snow) */
	static final String[] CHAPTER_BG = { "bg00", "bg20", "bg01", "bg30", "bg20", "bg30", "bg10", "bg30", "bg10", "bg01", "bg20", "bg10" };
	/**
	 * Indexed by l / 5, so 12 entries cover the 60 levels; levels 5..9 use entry 1.
	 */
	static final int[] CHAPTER_TERRAIN = { 0, 2, 0, 3, 2, 3, 1, 3, 1, 0, 2, 1 };
	static final String[] TERRAIN = { "forest", "lava", "desert", "snow" };
	/** ground colour of each background, road colour and sheet size of each path sheet (sizes as in Region.java) */
	static final Object[][] SHEETS = {
			{ "bg00", 0x3c7a3c, 1500, 900 }, { "bg01", 0x55703a, 1500, 900 }, { "bg10", 0x5a2a22, 1500, 900 },
			{ "bg20", 0xd8c078, 1500, 900 }, { "bg30", 0xdfe8f0, 1500, 900 },
			{ "path0", 0xa07848, 300, 300 }, { "path1", 0xb0a090, 300, 300 }, { "path2", 0x8a5a2a, 240, 180 },
			{ "path3", 0x7890a8, 420, 420 } };
	static final int WAVES = 3, PER_WAVE = 8;

	public static void writeAll(File outRoot) throws IOException {
		File def = new File(outRoot, "epic/def"), img = new File(outRoot, "epic/img"), png = new File(outRoot, "epic/png");
		def.mkdirs();
		img.mkdirs();
		png.mkdirs();
		List<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] t : TOWERS)
			rows.add(new Object[] { t[0], t[0] + " tower", (byte) 1, "Towermod", 2, t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8] });
		table(new File(def, "Tower.bin"), rows);
		rows.clear();
		for (int i = 0; i < ENEMIES.length; i++) {
			Object[] e = ENEMIES[i];
			// The E%02d names (E00..E10) match the enemy sprites SpriteGen.world writes.
			rows.add(new Object[] { e[0], e[0] + "", String.format("E%02d", i), (byte) 1, e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8] });
		}
		table(new File(def, "Enemys.bin"), rows);

		List<List<int[]>> routes = routes();
		rows.clear();
		for (int l = 0; l < LEVELS; l++) {
			Object[] r = new Object[26];
			r[0] = "Level " + (l + 1);
			r[1] = TERRAIN[CHAPTER_TERRAIN[l / 5]];
			// Grows by 5 per level: 40 for the first level, 335 for the last.
			r[2] = 40 + 5 * l;
			r[3] = WAVES;
			r[4] = "map" + l;
			for (int k = 5; k < 26; k++)
				r[k] = 0;
			rows.add(r);
			// Every level needs at least one route in Paths.java. With none, w % routes in waves
			// divides by zero.
			waves(new File(def, "lv" + l + ".bin"), l, routes.get(l).size());
			map(new File(def, "map" + l + ".map"), l, routes.get(l));
		}
		table(new File(def, "Level.bin"), rows);

		for (Object[] s : SHEETS) {
			BufferedImage b = new BufferedImage((Integer) s[2], (Integer) s[3], BufferedImage.TYPE_INT_RGB);
			Graphics2D g = b.createGraphics();
			g.setColor(new Color((Integer) s[1]));
			g.fillRect(0, 0, b.getWidth(), b.getHeight());
			g.dispose();
			ImageIO.write(b, "png", new File(img, s[0] + ".png"));
		}
		BufferedImage ring = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = ring.createGraphics();
		g.setColor(Color.WHITE);
		g.setStroke(new BasicStroke(4));
		// The 4-pixel stroke is centred on an oval from 2 to 61, so it spans 0..63 and stays
		// inside the 64-pixel image.
		g.drawOval(2, 2, 59, 59);
		g.dispose();
		ImageIO.write(ring, "png", new File(png, "range.png"));
	}

	/**
	 * Waves of level l: each wave 8 of one enemy kind on route (wave % routes), kinds going round
	 * all 11 over the levels; the last wave adds a boss with halo 1..4.
	 */
	static void waves(File f, int l, int routes) throws IOException {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (int w = 0; w < WAVES; w++) {
			// wave, path, enemyId, sum, divide, hpPercent, delay, money, stone, gold0, gold1, halo
			rows.add(new Object[] { w + 1, w % routes, (l * WAVES + w) % ENEMIES.length, PER_WAVE, 40, 1f, 0, 2, 1, 0, 1, 0 });
			if (w == WAVES - 1)
				rows.add(new Object[] { w + 1, 0, l % 7, 1, 40, 3f, PER_WAVE * 40, 10, 2, 1, 2, 1 + l % 4 });
		}
		table(f, rows);
	}

	/** Map of level l: a background sheet on layer 0, road tiles on layer 1, road not buildable. */
	static void map(File f, int l, List<int[]> routes) throws IOException {
		byte[][] pass = new byte[W][H];
		for (int[] r : routes)
			for (int i = 0; i + 3 < r.length; i += 2)
				for (int x = r[i], y = r[i + 1];; ) {
					pass[x][y] = ROAD;
					if (x == r[i + 2] && y == r[i + 3])
						break;
					// x is walked first, then y, so a diagonal pair of points draws an L.
					if (x != r[i + 2])
						x += Integer.signum(r[i + 2] - x);
					else
						y += Integer.signum(r[i + 3] - y);
				}
		int terrain = CHAPTER_TERRAIN[l / 5];
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		out.writeByte(2);
		out.writeUTF(CHAPTER_BG[l / 5]);
		out.writeUTF("path" + terrain);
		out.writeUTF(TERRAIN[terrain]);
		out.writeInt(TILE);
		out.writeInt(TILE);
		out.writeInt(W);
		out.writeInt(H);
		out.writeByte(2);
		for (int layer = 0; layer < 2; layer++)
			for (int x = 0; x < W; x++)
				for (int y = 0; y < H; y++)
					out.writeInt(layer == 0 ? y * W + x : pass[x][y] == ROAD ? W * H : -1);
		out.write(new byte[2 * W * H]);
		for (int x = 0; x < W; x++)
			out.write(pass[x]);
		out.writeBoolean(false);
		for (int i = 0; i < 3; i++)
			out.writeInt(0);
		out.close();
	}

	/**
	 * The routes of each level, read from the statements of def/Paths.java (found from the working
	 * directory, or from the basedir property), leaving out the closing {0,0} slot.
	 */
	static List<List<int[]>> routes() throws IOException {
		File src = new File(System.getProperty("basedir", "."), "src/main/java/com/ralrelio/epicdefense0/def/Paths.java");
		Map<String, int[]> arrays = new HashMap<String, int[]>();
		List<List<int[]>> levels = new ArrayList<List<int[]>>();
		for (int l = 0; l < LEVELS; l++)
			levels.add(new ArrayList<int[]>());
		// Only lines of exactly these forms match, after // comments are cut and the line is
		// trimmed. Anything else is skipped without notice.
		Pattern decl = Pattern.compile("int\\[\\] (\\w+) = new int\\[(\\d+)\\];");
		Pattern set = Pattern.compile("(\\w+)\\[(\\d+)\\] = (\\d+);");
		// The index in level<n>[i] is ignored: routes keep file order. Levels of LEVELS or more
		// are dropped.
		Pattern route = Pattern.compile("level(\\d+)\\[\\d+\\] = (?:(\\w+)|new int\\[\\]\\{([\\d, ]+)\\});");
		for (String line : Files.readAllLines(src.toPath(), java.nio.charset.StandardCharsets.UTF_8)) {
			line = line.replaceAll("//.*", "").trim();
			Matcher m;
			if ((m = decl.matcher(line)).matches())
				arrays.put(m.group(1), new int[Integer.parseInt(m.group(2))]);
			else if ((m = set.matcher(line)).matches())
				arrays.get(m.group(1))[Integer.parseInt(m.group(2))] = Integer.parseInt(m.group(3));
			else if ((m = route.matcher(line)).matches() && Integer.parseInt(m.group(1)) < LEVELS) {
				// The stored array itself is added, so element sets after this line still reach
				// the route.
				int[] r = m.group(2) != null ? arrays.get(m.group(2)) : parse(m.group(3));
				levels.get(Integer.parseInt(m.group(1))).add(r);
			}
		}
		return levels;
	}

	private static int[] parse(String list) {
		String[] s = list.split(",\\s*");
		int[] r = new int[s.length];
		for (int i = 0; i < s.length; i++)
			r[i] = Integer.parseInt(s[i].trim());
		return r;
	}

	/** Column types (0 byte, 2 int or float, 3 string), then the rows, as the def/ readers read them. */
	static void table(File f, List<Object[]> rows) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		// Column count and types come from the first row only. Every row must match it, and an
		// empty list throws.
		out.writeInt(rows.get(0).length);
		for (Object o : rows.get(0))
			out.writeByte(o instanceof String ? 3 : o instanceof Byte ? 0 : 2);
		out.writeInt(rows.size());
		for (Object[] r : rows)
			for (Object o : r) {
				if (o instanceof String)
					out.writeUTF((String) o);
				else if (o instanceof Byte)
					out.writeByte((Byte) o);
				else if (o instanceof Float)
					out.writeFloat((Float) o);
				else
					out.writeInt((Integer) o);
			}
		out.close();
	}
}
