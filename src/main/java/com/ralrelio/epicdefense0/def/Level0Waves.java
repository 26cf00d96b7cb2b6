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
	 * Reads one level's wave table and returns it. The result is also kept in the static datas
	 * field.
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
				LevelWaveBean o = new LevelWaveBean();
				o.wave = din.readInt();
				o.path = din.readInt();
				o.enemyId = din.readInt();
				o.sum = din.readInt();
				o.divide = din.readInt();
				o.hpPercent = din.readFloat();
				o.delay = din.readInt();
				o.money = din.readInt();
				o.stone = din.readInt();
				o.gold0 = din.readInt();
				o.gold1 = din.readInt();
				o.halo = din.readInt();
				datas[i] = o;
			}
			din.close();
			din = null;
		} catch (Exception e) {
			datas = null;
		}
		return datas;
	}

}
