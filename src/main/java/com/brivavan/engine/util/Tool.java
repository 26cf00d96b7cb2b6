package com.brivavan.engine.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.brivavan.j2me.lcdui.Font;
import com.brivavan.j2me.lcdui.Image;

public class Tool {

	private static final Random random = new Random();

	/** 0 to n-1 */
	public static int getRandom(int n) {
		// n must be positive, or Random.nextInt throws.
		return random.nextInt(n);
	}

	/** min to max, both included */
	public static int getRandomIn(int min, int max) {
		// e.g. 3 to 5: nextInt(3) gives 0 to 2, so 3 to 5. If max is below min it throws.
		return min + random.nextInt(max - min + 1);
	}

	/** true pct times in a hundred */
	public static boolean getProb(int pct) {
		return getProb(pct, 100);
	}

	/** true a times in b */
	public static boolean getProb(int a, int b) {
		// a of 0 is never true, and a of at least b is always true. b must be positive.
		return random.nextInt(b) < a;
	}

	public static int sqrt(int n) {
		// Rounded down: 10 gives 3. A negative n gives 0, because NaN casts to 0.
		return (int) Math.sqrt(n);
	}

	public static float getDistance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/**
	 * Loads an image asset; a path given without extension is tried with ".png", then ".jpg".
	 */
	public static Image getImage(String path) {
		// The path as given is tried first, so a name that already has its extension wins.
		String[] tries = { path, path + ".png", path + ".jpg" };
		for (int i = 0; i < tries.length; i++) {
			if (Gdx.files.internal(tries[i]).exists()) {
				try {
					return Image.createImage(tries[i]);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		// An image missing in all three forms is fatal.
		throw new RuntimeException("image not found: " + path);
	}

	public static DataInputStream getDataInputStream(String path) {
		// An internal asset. The caller closes the stream.
		return new DataInputStream(new BufferedInputStream(Gdx.files.internal(path).read()));
	}

	/**
	 * Cuts str into lines no wider than width in font f, breaking between any two characters.
	 */
	public static String[] cutString(Font f, String str, float width) {
		ArrayList<String> lines = new ArrayList<String>();
		int start = 0;
		for (int i = 1; i <= str.length(); i++) {
			// i - start > 1 keeps at least one character per line, so a character wider than width
			// gets a line of its own. e.g. "abcdef" at three characters' width gives "abc", "def".
			if (i - start > 1 && f.stringWidth(str.substring(start, i)) > width) {
				lines.add(str.substring(start, i - 1));
				start = i - 1;
			}
		}
		// An empty str gives one empty line.
		lines.add(str.substring(start));
		return lines.toArray(new String[lines.size()]);
	}

	/**
	 * Cuts str into lines of chrWidth-wide characters, no wider than width.
	 */
	public static String[] cutString(int chrWidth, String str, int width) {
		// A width below one character still gives one character per line, and a chrWidth of 0
		// counts as 1.
		int per = Math.max(1, width / Math.max(1, chrWidth));
		// e.g. 10 characters at 4 per line give 3 lines, the last holding 2. An empty str gives
		// one empty line.
		String[] lines = new String[Math.max(1, (str.length() + per - 1) / per)];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = str.substring(Math.min(str.length(), i * per), Math.min(str.length(), (i + 1) * per));
		}
		return lines;
	}

	/**
	 * Cuts str into lines no wider than width in font f, breaking at token; a word wider than a
	 * line is cut between characters.
	 */
	public static String[] cutToken(Font f, String str, float width, String token) {
		ArrayList<String> lines = new ArrayList<String>();
		String line = null;
		String[] words = split(str, token);
		for (int i = 0; i < words.length; i++) {
			// Words are rejoined with token, so the lines keep it between words.
			String joined = line == null ? words[i] : line + token + words[i];
			if (f.stringWidth(joined) <= width) {
				line = joined;
				continue;
			}
			if (line != null) {
				lines.add(line);
			}
			// A word that doesn't fit the current line starts a new one. It is left whole if it
			// fits alone and cut otherwise, and its last part takes the words that follow.
			String[] parts = cutString(f, words[i], width);
			for (int j = 0; j < parts.length - 1; j++) {
				lines.add(parts[j]);
			}
			line = parts[parts.length - 1];
		}
		if (line != null) {
			lines.add(line);
		}
		return lines.toArray(new String[lines.size()]);
	}

	/** v with the given number of decimals */
	public static String scaleNum(int digits, float v) {
		// new BigDecimal(float) keeps the float's exact binary value: 2.675f lies just below
		// 2.675, so 2 digits give 2.67. toPlainString never uses an exponent.
		return new BigDecimal(v).setScale(digits, RoundingMode.HALF_UP).toPlainString();
	}

	public static String[] split(String str, String sep) {
		ArrayList<String> parts = new ArrayList<String>();
		int start = 0;
		int at;
		// sep must not be empty, since an empty one matches at start without moving on. Separators
		// at an end or side by side give empty parts: "a,,b" gives "a", "", "b".
		while ((at = str.indexOf(sep, start)) >= 0) {
			parts.add(str.substring(start, at));
			start = at + sep.length();
		}
		parts.add(str.substring(start));
		return parts.toArray(new String[parts.size()]);
	}
}
