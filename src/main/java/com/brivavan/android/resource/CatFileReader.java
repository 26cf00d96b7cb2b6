package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Where sound and particle assets are read from.
 */
public class CatFileReader {

	public static FileHandle read(String path) {
		// Paths resolve as libGDX internal files, which are read-only.
		return Gdx.files.internal(path);
	}
}
