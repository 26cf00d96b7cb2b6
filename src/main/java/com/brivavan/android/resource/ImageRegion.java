package com.brivavan.android.resource;

/**
 * The shown size of images stored larger than they show (e.g. padded textures), by path.
 */
public class ImageRegion {

	private static String[] paths = new String[0];
	private static int[] widths, heights;

	/**
	 * The arrays are kept as given and must be at least as long as p.
	 */
	public static void set(String[] p, int[] w, int[] h) {
		paths = p;
		widths = w;
		heights = h;
	}

	/**
	 * {width, height} registered for path (one of the two paths ending with the other), else null.
	 */
	public static int[] get(String path) {
		for (int i = 0; i < paths.length; i++) {
			// A suffix match in either direction, and the first match wins: "a.png" matches
			// "img/a.png".
			if (path.endsWith(paths[i]) || paths[i].endsWith(path)) {
				return new int[] { widths[i], heights[i] };
			}
		}
		return null;
	}
}
