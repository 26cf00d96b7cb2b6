/*
 * Reads one wave table file into LevelWaveBean records, each holding a wave's enemy, count, timing
 * and reward fields.
 */
package com.ralrelio.epicdefense0.def;

import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Level0Waves {

	public final static int BYTE = 0;

	public final static int SHORT = 1;

	public final static int INT = 2;

	public final static int STRING = 3;

	public static int[] types;

	public static LevelWaveBean[] datas;

	public Level0Waves() {
	}

	/**
	 * Each call allocates a fresh datas array and returns it, so arrays returned earlier stay
	 * intact while the static field points only at the latest one.
	 */
	public static LevelWaveBean[] load(String url) {

		DataInputStream din;

		try {
			din = Tool.getDataInputStream(url);
			int cnt = din.readInt();
			types = new int[cnt];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}
			cnt = din.readInt();
			datas = new LevelWaveBean[cnt];
			for (int i = 0; i < datas.length; i++) {
				LevelWaveBean bean = new LevelWaveBean();
				bean.wave = din.readInt();
				bean.path = din.readInt();
				bean.enemyId = din.readInt();
				bean.sum = din.readInt();
				bean.divide = din.readInt();
				bean.hpPercent = din.readFloat();
				bean.delay = din.readInt();
				bean.money = din.readInt();
				bean.stone = din.readInt();
				bean.gold0 = din.readInt();
				bean.gold1 = din.readInt();
				bean.halo = din.readInt();
				datas[i] = bean;
			}
			din.close();
			din = null;
		} catch (Exception e) {
			// Any read failure, including a missing file, makes the result null rather than a
			// partial table.
			datas = null;
		}
		return datas;
	}

}
