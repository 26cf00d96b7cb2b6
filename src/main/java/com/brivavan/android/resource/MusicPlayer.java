package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.brivavan.engine.Global;

/**
 * Streamed music tracks, by index in the list given to init.
 */
public class MusicPlayer {

	private static Music[] musics = new Music[0];

	public static void init(String[] paths, boolean[] loops) {
		musics = new Music[paths.length];
		// A track that fails to load leaves a null slot, which play and stop skip. loops must be
		// at least as long as paths.
		for (int i = 0; i < paths.length; i++) {
			try {
				musics[i] = Gdx.audio.newMusic(CatFileReader.read(paths[i]));
				musics[i].setLooping(loops[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts track idx unless sound is off; a track already playing keeps playing.
	 */
	public static void play(int idx, float vol, boolean loop) {
		if (!Global.enableSound || musics[idx] == null) {
			return;
		}
		// Looping and volume apply even when the track is already playing.
		musics[idx].setLooping(loop);
		musics[idx].setVolume(vol);
		if (!musics[idx].isPlaying()) {
			musics[idx].play();
		}
	}

	public static void stop(int idx) {
		if (musics[idx] != null) {
			musics[idx].stop();
		}
	}
}
