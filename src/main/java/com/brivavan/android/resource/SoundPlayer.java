/*
 * Loads a fixed list of sound resources through libGDX and plays them by index or by path,
 * throttling playback with per-sound timestamps. init fills parallel arrays indexed by sound id,
 * so it must run before any play call; setSndLength, setMultiSum and setReplace refine those
 * arrays afterwards. Path overloads append the suffix, optionally map an alias through replace,
 * then pick the first resource whose name ends with the path and delegate to an index overload.
 * Index overloads skip playback when the global switch is off, when too many sounds count as still
 * playing, or when per-sound timing rejects it.
 */
package com.brivavan.android.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.brivavan.engine.Global;

public class SoundPlayer {

	/**
	 * Appended by init and by the path overloads to any name lacking it; set it before init so
	 * stored names and lookups agree.
	 */
	public static String suffix = ".ogg";
	public static boolean enableSound = true ;
	/**
	 * A non-forced play is dropped once the number of sounds counted as still playing reaches
	 * this; the default leaves no practical cap.
	 */
	public static int maxSndSum = Integer.MAX_VALUE;

	public static void setSuffix(String suffix) {
		SoundPlayer.suffix = suffix;
	}

	public static void setMaxSndSum(int maxSndSum) {
		SoundPlayer.maxSndSum = maxSndSum;
	}

	private static boolean enableCenterSnd;

	private static float centerX, centerY;
	private static float effectRadius;
	private static float effectRadius2;
	private static float minSnd;

	/**
	 * effectRadius2 is cached so getVolume can take a squared distance and callers need no square
	 * root.
	 */
	public static void setSoundCenter(boolean enable, float x, float y, float r, float minSnd) {
		enableCenterSnd = enable;
		centerX = x;
		centerY = y;
		effectRadius = r;
		effectRadius2 = r * r;
		SoundPlayer.minSnd = minSnd;
	}

	/**
	 * Volume falls linearly with squared distance. Example: r = 10 gives effectRadius2 = 100;
	 * distance2 = 36 gives (100 - 36) / 100 = 0.64, distance2 = 99 gives 0.01, which is raised to
	 * minSnd if that is higher, and anything past 100 returns minSnd. With centering off the
	 * result is 1.
	 */
	public static float getVolume(float distance2) {
		if (enableCenterSnd) {
			if (distance2 > effectRadius2) {
				return minSnd;
			} else {
				float vol = (effectRadius2 - distance2) / effectRadius2;
				if (vol < minSnd) {
					vol = minSnd;
				}
				return vol;
			}
		} else {
			return 1;
		}
	}

	public static String[] sndResStr;
	public static Sound[] snds;
	/**
	 * Start time in ms of each sound's latest play; zero until first played, so a first play
	 * passes every timing check.
	 */
	private static long[] lastPlayTime;

	/**
	 * Expected duration in ms per sound; a sound counts as playing while less than this has passed
	 * since its last start. Entries stay zero until set, and such sounds never count.
	 */
	public static long[] sndLength;

	/**
	 * Minimum gap in ms between starts of the same sound; init leaves every entry at zero.
	 */
	public static long[] minDivide;

	/**
	 * Optional per-sound start times, one per allowed overlapping instance; a null row means multi
	 * plays are limited only by minDivide.
	 */
	public static long[][] multiSum;

	/**
	 * An empty array returns before any array is created. The suffix is appended in place, so the
	 * caller's array changes. A failed load leaves that slot null, and play then skips it
	 * silently.
	 */
	public static void init(String[] sndRes) {
		if (sndRes.length == 0) {
			return;
		}
		for (int i = 0; i < sndRes.length; i++) {
			if (!sndRes[i].endsWith(suffix)) {
				sndRes[i] = sndRes[i] + suffix;
			}
		}
		sndResStr = sndRes;
		snds = new Sound[sndResStr.length];
		lastPlayTime = new long[sndResStr.length];
		sndLength = new long[sndResStr.length];
		minDivide = new long[sndResStr.length];
		multiSum = new long[sndResStr.length][];
		for (int i = 0; i < snds.length; i++) {
			try {
				snds[i] = Gdx.audio.newSound(CatFileReader.read(sndResStr[i]));
				Gdx.app.debug("cat-engine", "new sound " + sndResStr[i]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The new slots are all zero, so the first num multi plays of id start at once.
	 */
	public static void setMultiSum(int id, int num) {
		multiSum[id] = new long[num];
	}

	public static void setSndLength(int id, long length) {
		sndLength[id] = length;
	}

	/**
	 * The whole array is replaced; it needs an entry for every sound id because the concurrency
	 * count reads sndLength for each of them.
	 */
	public static void setSndLength(long[] length) {
		sndLength = length;
	}

	public static void play(int id, boolean multi, float vol) {
		if (Global.enableSound) {
			if (vol <= 0) {
				return;
			}
			play(id, multi, vol, false);
		}
	}

	/**
	 * replace is aligned with sndResStr by index: a path equal to replace[i] becomes sndResStr[i].
	 * Matching uses endsWith, so the first resource ending with the path wins.
	 */
	public static void play(String path, boolean multi, float vol) {
		if (Global.enableSound) {
			if (vol <= 0) {
				return;
			}
			if (!path.endsWith(suffix)) {
				path = path + suffix;
			}
			if (replace != null) {
				for (int i = 0; i < replace.length; i++) {
					if (replace[i].equals(path)) {
						path = sndResStr[i];
						break;
					}
				}
			}
			for (int i = 0; i < sndResStr.length; i++) {
				if (sndResStr[i].endsWith(path)) {
					play(i, multi, vol, false);
					return;
				}
			}
		}
	}

	public static void play(int id, boolean multi, float vol, boolean force) {
		if (Global.enableSound) {
			if (vol <= 0) {
				return;
			}
			if (!force) {
				// Counts every sound started less than its length ago. Example: maxSndSum 3 and
				// three sounds started 100 ms ago with length 500 gives sum 3, so the play is
				// dropped.
				int sum = 0;
				long curr = System.currentTimeMillis();
				for (int i = 0; i < lastPlayTime.length; i++) {
					if (curr - lastPlayTime[i] < sndLength[i]) {
						sum++;
					}
				}
				if (sum >= maxSndSum) // 超过最大限制数,则return;
				{
					return;
				}
			}

			if (snds[id] != null) {
				if (System.currentTimeMillis() - lastPlayTime[id] > minDivide[id]) {
					// A non-multi sound waits until its previous play should have ended, so it
					// never overlaps itself.
					if (!multi && System.currentTimeMillis() - lastPlayTime[id] > sndLength[id]) {
						snds[id].play(vol);
						lastPlayTime[id] = System.currentTimeMillis();
					} else if (multi) {
						if (multiSum[id] == null) {
							snds[id].play(vol);
							lastPlayTime[id] = System.currentTimeMillis();
						} else {

							// find the slot that was played longest ago
							long min = Long.MAX_VALUE;
							int minId = 0;
							for (int i = 0; i < multiSum[id].length; i++) {
								if (multiSum[id][i] < min) {
									min = multiSum[id][i];
									minId = i;
								}
							}

							if (sndLength[id] + min < System.currentTimeMillis()) {
								snds[id].play(vol);
								multiSum[id][minId] = System.currentTimeMillis();
								lastPlayTime[id] = System.currentTimeMillis();
							}
							return;
						}
					}
				}
			}
		}
	}

	public static void closeSound(String path) {
		
	}

	public static void play(int id, boolean multi) {
		play(id, multi, false);
	}

	/**
	 * Same throttling as the volume overload, but plays at the base volume from setBaseVolume and
	 * has no volume check.
	 */
	public static void play(int id, boolean multi, boolean force) {
		if (Global.enableSound) {
			if (!force) {
				int sum = 0;
				long curr = System.currentTimeMillis();
				for (int i = 0; i < lastPlayTime.length; i++) {
					if (curr - lastPlayTime[i] < sndLength[i]) {
						sum++;
					}
				}
				if (sum >= maxSndSum) // 超过最大限制数,则return;
				{
					return;
				}
			}

			if (snds[id] != null) {
				if (System.currentTimeMillis() - lastPlayTime[id] > minDivide[id]) {
					if (!multi && System.currentTimeMillis() - lastPlayTime[id] > sndLength[id]) {
						snds[id].play(volume);
						lastPlayTime[id] = System.currentTimeMillis();
					} else if (multi) {
						if (multiSum[id] == null) {
							snds[id].play(volume);
							lastPlayTime[id] = System.currentTimeMillis();
						} else {
							// find the slot that was played longest ago
							long min = Long.MAX_VALUE;
							int minId = 0;
							for (int i = 0; i < multiSum[id].length; i++) {
								if (multiSum[id][i] < min) {
									min = multiSum[id][i];
									minId = i;
								}
							}
							if (sndLength[id] + min < System.currentTimeMillis()) {
								snds[id].play(volume);
								multiSum[id][minId] = System.currentTimeMillis();
								lastPlayTime[id] = System.currentTimeMillis();
							}
							return;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Alias names aligned by index with the resources given to init.
	 */
	public static String[] replace;

	public static void setReplace(String[] replace) {
		SoundPlayer.replace = replace;
	}

	public static void play(String path, boolean multi) {
		if (Global.enableSound) {
			if (!path.endsWith(suffix)) {
				path = path + suffix;
			}
			if (replace != null) {
				for (int i = 0; i < replace.length; i++) {
					if (replace[i].equals(path)) {
						path = sndResStr[i];
						break;
					}
				}
			}
			for (int i = 0; i < sndResStr.length; i++) {
				if (sndResStr[i].endsWith(path)) {
					play(i, multi);
					return;
				}
			}
		}
	}

	public static void play(String path, boolean multi, boolean force) {
		if (Global.enableSound) {
			if (!path.endsWith(suffix)) {
				path = path + suffix;
			}
			if (replace != null) {
				for (int i = 0; i < replace.length; i++) {
					if (replace[i].equals(path)) {
						path = sndResStr[i];
						break;
					}
				}
			}
			for (int i = 0; i < sndResStr.length; i++) {
				if (sndResStr[i].endsWith(path)) {
					play(i, multi, force);
					return;
				}
			}
		}
	}

	/**
	 * Always plays as multi at the given volume.
	 */
	public static void play(String path, float vol) {
		if (Global.enableSound) {
			if (vol <= 0) {
				return;
			}
			if (!path.endsWith(suffix)) {
				path = path + suffix;
			}
			if (replace != null) {
				for (int i = 0; i < replace.length; i++) {
					if (replace[i].equals(path)) {
						path = sndResStr[i];
						break;
					}
				}
			}
			for (int i = 0; i < sndResStr.length; i++) {
				if (sndResStr[i].endsWith(path)) {
					play(i, true, vol);
					return;
				}
			}
		}
	}

	/**
	 * Always plays as multi at the base volume.
	 */
	public static void play(String path) {
		if (Global.enableSound) {
			if (!path.endsWith(suffix)) {
				path = path + suffix;
			}
			if (replace != null) {
				for (int i = 0; i < replace.length; i++) {
					if (replace[i].equals(path)) {
						path = sndResStr[i];
						break;
					}
				}
			}
			for (int i = 0; i < sndResStr.length; i++) {
				if (sndResStr[i].endsWith(path)) {
					play(i, true);
					return;
				}
			}
		}
	}

	/**
	 * Used by the overloads that take no volume argument.
	 */
	private static float volume = 1;

	public static void setBaseVolume(float vol) {
		volume = vol;
	}
}
