package com.ralrelio.epicdefense0.gen;

import java.io.File;

import com.ralrelio.epicdefense0.gen.SpriteGen.Sprite;

/**
 * Placeholder panels of the front screen (EpicDefenseCover): UIcover, one plain block per frame, drawn
 * around its centre; the cover writes the texts on them.
 */
public class CoverSpriteGen {

	/** w, h, colour of frames 0.. in the order of EpicDefenseCover's F_ constants */
	static final int[][] FRAMES = {
			{ 800, 480, 0x1B2A4A }, // title background
			{ 800, 480, 0x1F3B2C }, // level select background
			{ 220, 52, 0x8A4B1C }, { 220, 52, 0xE08A2C }, // button, pressed or chosen
			{ 124, 40, 0x8A4B1C }, { 124, 40, 0xE08A2C }, { 124, 40, 0x555555 }, // small button, pressed, off
			{ 100, 64, 0x2F7D3A }, { 100, 64, 0x3F6FD0 }, { 100, 64, 0x4A4A4A }, // level open, chosen, locked
			{ 12, 12, 0xFFD400 }, { 12, 12, 0x2A2A2A }, // star got, star not got
			{ 780, 460, 0x3A2616 }, // panel
			{ 480, 260, 0x4A3020 }, // dialog
			{ 130, 60, 0x5A3F7A }, { 130, 60, 0x9A72D0 }, // shop tower entry, chosen
			{ 480, 42, 0x5A3F7A }, { 480, 42, 0x9A72D0 }, // shop row, chosen
			{ 380, 32, 0x7A6A1A }, { 380, 32, 0x3A3A3A }, // achievement got, not got
			{ 230, 280, 0x8A5A1A }, { 230, 280, 0x4A4A4A }, // gift pack on sale, not
			{ 340, 80, 0x2F6D8A }, { 340, 80, 0x4FA0C8 }, // coin pack, pressed
	};

	/**
	 * Each row of FRAMES gets its own frame with one centred block, so a row's index is its frame
	 * number. Inserting or reordering rows renumbers every later frame the cover uses.
	 */
	public static void writeAll(File outRoot) throws Exception {
		Sprite s = new Sprite("UIcover");
		for (int[] f : FRAMES) {
			s.frame();
			s.icon(f[0], f[1], f[2], null);
		}
		// One action, showing only frame 0.
		s.action(0);
		s.write(outRoot);
	}
}
