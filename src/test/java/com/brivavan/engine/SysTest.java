package com.brivavan.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.brivavan.android.resource.ImageRegion;
import com.ralrelio.epicdefense0.EpicDefenseDesktop;
import com.ralrelio.epicdefense0.Region;

public class SysTest {

	@Test
	public void desktopInitSetsLanguageAndRootsWithoutLibgdx() {
		new EpicDefenseDesktop().init();
		assertEquals(1, Sys.lan);
		assertEquals("epic/sprite/", Sys.spriteRoot);
		assertEquals("epic/def/", Sys.defRoot);
	}

	@Test
	public void unsupportedLanguageFallsBackToFirstSupported() {
		Sys.setSupportedLanguage(2, 0);
		try {
			assertFalse(Sys.isSupported(1));
			assertEquals(2, Sys.getDefaultLanguage());
		} finally {
			Sys.setSupportedLanguage(0, 1, 2);
		}
	}

	@Test
	public void regionSizeFoundForRootedPath() {
		ImageRegion.set(Region.paths, Region.widths, Region.heights);
		assertArrayEquals(new int[] { 1500, 900 }, ImageRegion.get("epic/img/bg00.png"));
	}
}
