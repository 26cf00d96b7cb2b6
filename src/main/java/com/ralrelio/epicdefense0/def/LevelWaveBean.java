/*
 * Holds one wave row from a wave table file; Level0Waves.load fills these fields in declaration
 * order, matching the file layout.
 */
package com.ralrelio.epicdefense0.def;

public class LevelWaveBean {

	public int wave;

	public int path;

	public int enemyId;

	public int sum;

	public int divide;

	public float hpPercent;

	public int delay;

	public int money;

	public int stone;

	public int gold0;

	public int gold1;

	public int halo;
	
	public LevelWaveBean() {
	}

}
