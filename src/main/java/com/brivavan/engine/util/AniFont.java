/*
 * Draws text with a sprite font: each character is looked up in chrAniStr, and the Playerr frame
 * at the same index is painted as its glyph, one chrAniWidth step right of the last. Every draw
 * method first turns the Graphics anchor bits into a base point, then walks the characters. The
 * variants differ in scaling, tinting, wrapping and how they step past characters with no glyph.
 * drawMsg reveals one more character per call, and after clear no draw method can run.
 */
package com.brivavan.engine.util;

import com.brivavan.engine.animation.normal.Playerr;
import com.brivavan.j2me.lcdui.Graphics;

public class AniFont {

	public static int SPLIT_NONE = 0, SPLIT_CHAR = 1, SPLIT_WORD = 2;
	public int drawNum;
	public float scale = 1;
	public Playerr ani;
	/**
	 * Size of module 0 of the animation's graphics, used as the glyph's own box when placing the
	 * base point, while chrAniWidth and chrAniHeight are the step between characters and between
	 * lines.
	 */
	public int realWidth, realHeight;
	public char[] chrAniStr;
	public int chrAniWidth, chrAniHeight;

	public AniFont(Playerr ani, char[] chrAniStr, int chrAniWidth,
			int chrAniHeight) {
		this.ani = ani;
		realWidth = ani.ag.modules[0].width;
		realHeight = ani.ag.modules[0].height;
		this.chrAniStr = chrAniStr;
		this.chrAniWidth = chrAniWidth;
		this.chrAniHeight = chrAniHeight;
	}

	public void setScale(float s) {
		scale = s;
	}

	/**
	 * Draws at scale 1 with integer anchor math. A character with no glyph adds no width, and a
	 * space adds a step only once something has been drawn, so leading spaces are dropped.
	 */
	public void drawString(Graphics g, String str, float x, float y, int anchor) {
		final char[] strChrs = str.toCharArray();
		// The base point starts half a glyph box in from (x, y), and the anchor then shifts it
		// back; with realWidth 12, chrAniWidth 10 and five characters, HCENTER gives x + 6 - (4 *
		// 10 / 2 + 6) = x - 20.
		float baseX = x + realWidth / 2;
		float baseY = y + realHeight / 2;

		if ((anchor & Graphics.HCENTER) != 0) {
			baseX -= (strChrs.length - 1) * chrAniWidth / 2 + realWidth / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			baseX -= (strChrs.length - 1) * chrAniWidth + realWidth;
		}

		if ((anchor & Graphics.VCENTER) != 0) {
			baseY -= realHeight / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0
				|| (anchor & Graphics.BASELINE) != 0) {
			baseY -= realHeight;
		}

		float xAdd = 0, yAdd = 0;
		for (int i = 0; i < strChrs.length; i++) {
			char c = strChrs[i];
			for (int k = 0; k < chrAniStr.length; k++) {
				// A glyph is painted only when the animation has more than k + 1 frames.
				if (chrAniStr[k] == c && ani.getFrameSum() > k + 1) {
					ani.getFrame(k).paintFrame(g, (baseX + xAdd),
							(baseY + yAdd), false);
					xAdd += chrAniWidth;
					break;
				}
				if (c == ' ') {
					if (xAdd != 0) {
						xAdd += chrAniWidth;
					}
					break;
				}
			}
		}
	}

	/**
	 * Lowercases and scales the text, wrapping at splitWidth by character or by word. With
	 * handleColorSuffix, "#" plus six hex digits recolours the text after it. A newline or
	 * carriage return starts a new line, a tab advances four steps, and the colour is reset to
	 * white at the end.
	 */
	public void drawStringWithSplit(Graphics g, String str, float x, float y,
			int anchor, float scale, float splitWidth, int splitType,
			boolean handleColorSuffix) {
		float cAniWidth = chrAniWidth * scale, cAniHeight = chrAniHeight
				* scale;
		float rWidth = realWidth * scale, rHeight = realHeight * scale;
		final char[] strChrs = str.toLowerCase().toCharArray();
		float baseX = x + rWidth / 2;
		float baseY = y + rHeight / 2;

		if ((anchor & Graphics.HCENTER) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth / 2 + rWidth / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth + rWidth;
		}

		if ((anchor & Graphics.VCENTER) != 0) {
			baseY -= rHeight / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0
				|| (anchor & Graphics.BASELINE) != 0) {
			baseY -= rHeight;
		}

		float xAdd = 0, yAdd = 0;
		for (int i = 0; i < strChrs.length; i++) {
			char c = strChrs[i];
			for (int k = 0; k < chrAniStr.length; k++) {
				// The marker uses itself and the next six characters; "#ff0000" sets red 1, green
				// 0, blue 0 and keeps the current alpha.
				if (handleColorSuffix && c == '#') {
					StringBuffer hexDigits = new StringBuffer();
					hexDigits.append(strChrs[i + 1]).append(strChrs[i + 2])
							.append(strChrs[i + 3]).append(strChrs[i + 4])
							.append(strChrs[i + 5]).append(strChrs[i + 6]);
					int clr = Integer.parseInt(hexDigits.toString(), 16);
					i += 6;
					float r = (((clr >> 16) & 0xff) / 255.f);
					float gg = (((clr >> 8) & 0xff) / 255.f);
					float b = (((clr >> 0) & 0xff) / 255.f);
					g.setColor(r, gg, b, g.a);
					break;
				}

				if (splitType != SPLIT_NONE) {
					if (splitType == SPLIT_CHAR) {
						// When the next glyph would pass splitWidth, the line moves down and i--
						// makes the same character be tried again at the start of the new line.
						if (xAdd + cAniWidth > splitWidth) {
							xAdd = 0;
							yAdd += cAniHeight;
							i--;
							break;
						}
					} else if (splitType == SPLIT_WORD) {
						if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
							// w runs from this character to the next whitespace, so the test asks
							// whether the rest of the word fits: with cAniWidth 10, splitWidth 50,
							// xAdd 30 and a three-letter word, 30 + 30 > 50 and the word moves
							// down.
							float w = cAniWidth;
							int maxChrs = (int) (splitWidth / cAniWidth);
							for (int j = i + 1; j < strChrs.length; j++) {
								if (strChrs[j] != ' ' && strChrs[j] != '\t'
										&& strChrs[j] != '\n'
										&& strChrs[j] != '\r') {
									w += cAniWidth;
								} else {
									break;
								}
							}
							// a word wider than a whole line is broken at the line's end, as SPLIT_CHAR does
							if (xAdd > 0 && (w <= splitWidth ? w + xAdd > splitWidth : xAdd + cAniWidth > splitWidth)) {
								// The xAdd > 0 test lets a line always take at least one
								// character, so i-- can't retry the same one forever.
								xAdd = 0;
								yAdd += cAniHeight;
								i--;
								break;
							}
						}
					}
				}

				if (chrAniStr[k] == c && ani.getFrameSum() > k + 1) {
					ani.getFrame(k).paintFrame(g, (baseX + xAdd),
							(baseY + yAdd), 0, false, scale, scale);
					xAdd += cAniWidth;
					break;
				} else if (c == '\n' || c == '\r') {
					xAdd = 0;
					yAdd += cAniHeight;
					break;
				} else if (c == '\t') {
					xAdd += cAniWidth * 4;
					break;
				} else if (c == ' ') {
					if (xAdd != 0) {
						xAdd += cAniWidth;
					}
					break;
				}
			}
		}
		g.setColor(1, 1, 1, g.a);
	}

	/**
	 * Each character is placed i steps from the base point whatever came before, so characters
	 * with no glyph, spaces included, leave a one-step gap; there is no wrapping.
	 */
	public void drawString(Graphics g, String str, float x, float y,
			int anchor, float scale) {
		float cAniWidth = chrAniWidth * scale, cAniHeight = chrAniHeight
				* scale;
		float rWidth = realWidth * scale, rHeight = realHeight * scale;
		final char[] strChrs = str.toCharArray();
		float baseX = x + rWidth / 2;
		float baseY = y + rHeight / 2;

		if ((anchor & Graphics.HCENTER) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth / 2 + rWidth / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth + rWidth;
		}

		if ((anchor & Graphics.VCENTER) != 0) {
			baseY -= rHeight / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0
				|| (anchor & Graphics.BASELINE) != 0) {
			baseY -= rHeight;
		}

		for (int i = 0; i < strChrs.length; i++) {
			char c = Character.toLowerCase(strChrs[i]);
			for (int k = 0; k < chrAniStr.length; k++) {
				if (chrAniStr[k] == c && ani.getFrameSum() > k + 1) {
					ani.getFrame(k).paintFrame(g, (baseX + i * cAniWidth),
							(baseY), 0, false, scale, scale);
					break;
				}
			}
		}
	}

	/**
	 * clr's low 24 bits are RGB: 0xff8000 gives red 1, green about 0.5, blue 0.
	 */
	public void drawString(Graphics g, String str, float x, float y,
			int anchor, float scale, int clr) {
		float r = (((clr >> 16) & 0xff) / 255.f);
		float gg = (((clr >> 8) & 0xff) / 255.f);
		float b = (((clr >> 0) & 0xff) / 255.f);
		g.setColor(r, gg, b, g.a);

		float cAniWidth = chrAniWidth * scale, cAniHeight = chrAniHeight
				* scale;
		float rWidth = realWidth * scale, rHeight = realHeight * scale;
		final char[] strChrs = str.toCharArray();
		float baseX = x + rWidth / 2;
		float baseY = y + rHeight / 2;

		if ((anchor & Graphics.HCENTER) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth / 2 + rWidth / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			baseX -= (strChrs.length - 1) * cAniWidth + rWidth;
		}

		if ((anchor & Graphics.VCENTER) != 0) {
			baseY -= rHeight / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0
				|| (anchor & Graphics.BASELINE) != 0) {
			baseY -= rHeight;
		}

		for (int i = 0; i < strChrs.length; i++) {
			char c = Character.toLowerCase(strChrs[i]);
			for (int k = 0; k < chrAniStr.length; k++) {
				if (chrAniStr[k] == c && ani.getFrameSum() > k + 1) {
					ani.getFrame(k).paintFrame(g, (baseX + i * cAniWidth),
							(baseY), 0, false, scale, scale);
					break;
				}
			}
		}
		g.setColor(1, 1, 1, g.a);
	}

	/**
	 * Anchors the single glyph box; unlike the string methods, it skips the frame-count check.
	 */
	public void drawChar(Graphics g, char c, int x, int y, int anchor) {
		c = Character.toLowerCase(c);
		int baseX = x + realWidth / 2, baseY = y + realHeight / 2;

		if ((anchor & Graphics.HCENTER) != 0) {
			baseX -= realWidth / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			baseX -= realWidth;
		}

		if ((anchor & Graphics.VCENTER) != 0) {
			baseY -= realHeight / 2;
		} else if ((anchor & Graphics.BOTTOM) != 0
				|| (anchor & Graphics.BASELINE) != 0) {
			baseY -= realHeight;
		}

		for (int k = 0; k < chrAniStr.length; k++) {
			if (chrAniStr[k] == c) {
				ani.getFrame(k).paintFrame(g, baseX, baseY, false);
				break;
			}
		}
	}

	/**
	 * Draws only the first drawNum characters of the lines from Tool.cutString, and drawNum grows
	 * by one per call. Returns true only once drawNum exceeds the character count: for "abc",
	 * calls one to three return false and the fourth returns true. Nothing in this class sets
	 * drawNum back.
	 */
	public boolean drawMsg(Graphics g, String msg, int x, int y, int width,
			int height) {
		String[] infos = Tool.cutString(chrAniWidth, msg, width);
		drawNum++;
		g.setColor2D(0xffffffff);
		int offx = x;
		int offy = y;
		int fontHeight = chrAniHeight;
		int drawedIndex = 0;
		int drawedSum = 0;
		for (int i = 0; i < infos.length; i++) {
			for (int j = 0; j < infos[i].length(); j++) {
				char c = infos[i].charAt(j);
				drawChar(g, c, offx, offy, Graphics.TOP | Graphics.LEFT);
				offx += chrAniWidth;
				drawedIndex++;
				drawedSum++;
				if (drawedSum == drawNum) {
					return false;
				}
			}
			offx = x;
			offy += fontHeight;
		}
		return true;
	}

	/**
	 * After this, ani and chrAniStr are null.
	 */
	public void clear() {
		ani.clear();
		ani = null;
		chrAniStr = null;
	}
}
