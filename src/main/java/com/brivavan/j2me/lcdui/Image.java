package com.brivavan.j2me.lcdui;

import java.io.IOException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.brivavan.android.resource.ImageRegion;

/**
 * J2ME-style image over a texture. An image file registered in ImageRegion holds its picture in
 * the top-left part of the given size.
 */
public class Image {
	public Texture texture;
	public TextureRegion region;
	private int width, height;

	private Image(Texture texture, TextureRegion region, int width, int height) {
		this.texture = texture;
		this.region = region;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Throws IOException for a missing file or for a texture that fails to load.
	 */
	public static Image createImage(String path) throws IOException {
		FileHandle fh = Gdx.files.internal(path);
		if (!fh.exists()) {
			throw new IOException("no image " + path);
		}
		Texture t;
		try {
			t = new Texture(fh);
		} catch (RuntimeException e) {
			throw new IOException(path, e);
		}
		// With a registered size, width and height are that size. The region is the top-left part
		// of that size when it fits in the texture; otherwise the whole texture is drawn at that
		// size.
		int[] wh = ImageRegion.get(path);
		if (wh == null) {
			return createImage(t);
		}
		TextureRegion r = wh[0] <= t.getWidth() && wh[1] <= t.getHeight() ? new TextureRegion(t, 0, 0, wh[0], wh[1])
				: new TextureRegion(t);
		return new Image(t, r, wh[0], wh[1]);
	}

	public static Image createImage(Texture t) throws IOException {
		return new Image(t, new TextureRegion(t), t.getWidth(), t.getHeight());
	}

	/** Part (x,y,w,h) of src in its logical pixels; sharing its texture. */
	public static Image createImage(Image src, int x, int y, int w, int h, int transform) {
		// Texture pixels per logical pixel. A 200 px region for width 100 gives 2, so part x 10, w
		// 30 becomes region x 20, w 60.
		float sx = src.region.getRegionWidth() / (float) src.width;
		float sy = src.region.getRegionHeight() / (float) src.height;
		TextureRegion r = new TextureRegion(src.region, Math.round(x * sx), Math.round(y * sy), Math.round(w * sx),
				Math.round(h * sy));
		return new Image(src.texture, r, w, h);
	}

	public void recycle() {
		// Disposes the texture shared by every part cut from this image.
		texture.dispose();
	}
}
