/*
 * Loads level definitions from Level.bin into the static datas array, one LevelBean per record.
 * Spawn and goal points read from the file are replaced by endpoints of the matching Paths.paths
 * entry. Paths must therefore be set up before load and hold a row for every level record.
 */
package com.ralrelio.epicdefense0.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Level {

	public final static int BYTE = 0;

	public final static int SHORT = 1;

	public final static int INT = 2;

	public final static int STRING = 3;

	public static int[] types;

	public static LevelBean[] datas;

	public static void load() {
		String url = Sys.defRoot + "Level.bin";
		DataInputStream din;

		try {
			din = Tool.getDataInputStream(url);
			int cnt = din.readInt();
			types = new int[cnt];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}
			cnt = din.readInt();
			datas = new LevelBean[cnt];
			for (int i = 0; i < datas.length; i++) {
				LevelBean bean = new LevelBean();
				bean.name = din.readUTF();
				bean.descript = din.readUTF();
				bean.money = din.readInt();
				bean.waves = din.readInt();
				bean.mapName = din.readUTF();
				// Map names are lowercased so later lookups don't depend on the case stored in the
				// file.
				bean.mapName = bean.mapName.toLowerCase();//过滤大小写；
				bean.bornX = new int[5];
				bean.bornY = new int[5];
				bean.targetX = new int[5];
				bean.targetY = new int[5];
				// Each of the five spawn slots reads its pair to keep the stream aligned, then
				// takes the first point of path j modulo the level's path count; with 2 paths,
				// slot 3 uses path 1.
				for (int j = 0; j < 5; j++) {
					// 出生点X1,Y1,X2,Y2......
					bean.bornX[j] = din.readInt();
					bean.bornY[j] = din.readInt();					
					bean.bornX[j] = Paths.paths[i][j % Paths.paths[i].length][0];
					bean.bornY[j] = Paths.paths[i][j % Paths.paths[i].length][1];
				}
				for (int j = 0; j < 5; j++) {
					// 目标点X1,Y1,X2,Y2......
					bean.targetX[j] = din.readInt();
					bean.targetY[j] = din.readInt();
					
					// The target is the last x, y pair of the same path; for a path array of
					// length 10 that is indices 8 and 9.
					bean.targetX[j] = Paths.paths[i][j
							% Paths.paths[i].length][Paths.paths[i][j
							% Paths.paths[i].length].length - 2];
					bean.targetY[j] = Paths.paths[i][j
							% Paths.paths[i].length][Paths.paths[i][j
							% Paths.paths[i].length].length - 1];
				}
				
				// flyType follows the ten coordinate pairs, so it reads correctly only after all
				// twenty ints have been consumed.
				bean.flyType = din.readInt();
				datas[i] = bean;
			}
			din.close();
			din = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class LevelBean {
		// 名字
		public String name;
		// 备注
		public String descript;
		// 金钱
		public int money;
		// 波数
		public int waves;
		// 地图
		public String mapName;
		// 出生点X
		public int[] bornX;
		// 出生点Y
		public int[] bornY;
		// 目标点X
		public int[] targetX;
		// 目标点Y
		public int[] targetY;
		//空中路径点模式
		public int flyType;
	}

}
