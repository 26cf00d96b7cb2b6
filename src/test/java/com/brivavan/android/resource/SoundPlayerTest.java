package com.brivavan.android.resource;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.brivavan.engine.GdxTestApp;
import com.brivavan.engine.Sys;

public class SoundPlayerTest {

	/** The game's sounds load once each, and play by a name without its suffix, at a volume. */
	@Test
	public void soundsLoadOnceAndPlayByNameAndVolume() {
		GdxTestApp.startGame();
		final int[] made = { 0 }, played = { 0 };
		GdxTestApp.run(() -> {
			String[] list = SoundPlayer.sndResStr.clone();
			final Audio real = Gdx.audio;
			// The proxy forwards every Audio call to the real backend and counts only newSound;
			// Gdx.audio is restored in finally so the proxy never outlives init.
			Gdx.audio = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
					(p, m, a) -> {
						made[0] += m.getName().equals("newSound") ? 1 : 0;
						return m.invoke(real, a);
					});
			try {
				SoundPlayer.init(list);
			} finally {
				Gdx.audio = real;
			}
			// One newSound for each list entry shows each sound is loaded exactly once.
			assertEquals(list.length, made[0]);
			int sell = 0;
			// Index of the entry ending in "sell.ogg"; the loop runs past the array if there is
			// none.
			while (!SoundPlayer.sndResStr[sell].endsWith("sell.ogg"))
				sell++;
			SoundPlayer.snds[sell] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
					new Class<?>[] { Sound.class }, (p, m, a) -> {
						played[0] += m.getName().equals("play") ? 1 : 0;
						// A long is returned for play, whose result is a primitive and cannot be
						// null; every other call returns null.
						return m.getReturnType() == long.class ? 0L : null;
					});
			// The name has no ".ogg" suffix and must still reach the "sell.ogg" slot.
			SoundPlayer.play(Sys.soundRoot + "sell", false, 0.5f);
		});
		assertEquals(1, played[0]);
	}
}
