package com.brivavan.engine.util;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.brivavan.engine.GdxTestApp;

public class ToolTest {

	@Test
	public void getImageFindsPngForPathWithoutExtension() throws Exception {
		// nanoTime gives each run its own folder.
		File dir = new File(System.getProperty("java.io.tmpdir"), "tooltest" + System.nanoTime());
		dir.mkdirs();
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "probe.png"));
		final String path = new File(dir, "probe").getAbsolutePath();
		int w = GdxTestApp.call(new Callable<Integer>() {
			@Override
			public Integer call() {
				// The path has no extension; a width of 30 shows that probe.png was found and
				// loaded.
				return Tool.getImage(path).getWidth();
			}
		});
		assertEquals(30, w);
	}
}
