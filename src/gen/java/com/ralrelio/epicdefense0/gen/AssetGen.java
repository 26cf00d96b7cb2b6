package com.ralrelio.epicdefense0.gen;

import java.io.File;

/**
 * Writes the game's data files, maps, sprites and placeholder images under the folder given as
 * the first argument; the build runs it before the resources are copied.
 */
public class AssetGen {

	/**
	 * args[0] is required; with no argument the run fails before anything is written.
	 */
	public static void main(String[] args) throws Exception {
		File out = new File(args[0]);
		out.mkdirs();
		DataGen.writeAll(out);
		SpriteGen.writeAll(out);
		CoverSpriteGen.writeAll(out);
	}
}
