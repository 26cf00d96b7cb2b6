/*
 * Holds per-level balance tables and the loaded wave lists. load fills levels with one wave table
 * per level record, so Level.load must run first to set the count through Level.datas.
 * loadCurMission loads a single mission instead. loadDiff can overwrite the difficulty table and
 * the speed-up value held in EpicDefenseMapManager from a text file.
 */
package com.ralrelio.epicdefense0.def;

import com.badlogic.gdx.utils.StreamUtils;
import com.brivavan.engine.Sys;
import com.ralrelio.epicdefense0.EpicDefenseMapManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class LevelData {

	/**
	 * Indexed by level, then by wave row; an entry is null when its file could not be read.
	 */
	public static LevelWaveBean[][] levels;
	private static final int missionNum = 60;
	private static final int diffNum = 3;
	// 难度设置     从左到右 普通    困难  疯狂
	public static int[][] diffHpPercent = {
		{40,71,101},{45,78,111},{50,87,124},{58,99,141},{66,113,160},{77,130,184},
		{84,142,200},{97,162,228},{129,215,300},{106,177,247},{166,275,384},{181,299,416},
		{232,379,526},{217,352,488},{242,391,540},{291,468,645},{387,620,853},{263,419,575},
		{471,745,1021},{369,581,794},{629,986,1344},{610,953,1295},{467,725,984},{776,1199,1623},
		{544,838,1131},{809,1239,1669},{947,1442,1938},{636,964,1292},{969,1464,1959},{722,1086,1449},
		{1075,1610,2144},{898,1337,1778},{1052,1561,2070},{753,1113,1472},{606,890,1175},{1204,1763,2322},
		{1313,1915,2515},{1227,1781,2335},{1357,1960,2565},{1102,1587,2071},{1129,1618,2108},{1487,2124,2760},
		{925,1315,1704},{1550,2195,2840},{1227,1729,2233},{1734,2435,3137},{1374,1922,2471},{1745,2433,3120},
		{1299,1804,2309},{1438,1990,2540},{1967,2710,3454},{1550,2127,2705},{2015,2757,3498},{1585,2160,2734},
		{1207,1639,2070},{1706,2308,2909},{1720,2317,2915},{1303,1750,2197},{1745,2334,2925},{1320,1760,2200}};
	//星星难度动画（从低难度到高难度）
	public static float[][] starLife ={
		{1.0f,0.75f,0.5f,0.25f,0.0f},{1.0f,0.75f,0.5f,0.25f,0.0f},{1.0f,0.75f,0.5f,0.25f,0.0f}
		};
	/**
	 * The same five steps as starLife in rising order, with three identical rows.
	 */
	public static float[][] starLife2 ={
		{0.0f,0.25f,0.5f,0.75f,1.0f},{0.0f,0.25f,0.5f,0.75f,1.0f},{0.0f,0.25f,0.5f,0.75f,1.0f}
		};
	
	public static boolean[] firmPath={true,true,true,true,true,true,true,true,true,true,true,true,true,
									  true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,
									  true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,
									  true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,
									  true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true  };
	public static final int HALO_FIRE = 1;
	public static final int HALO_ICE = 2;
	public static final int HALO_THUNDER = 3;
	
	public static final int HALO_FIRE_SMALL = 4;
	public static final int HALO_ICE_SMALL = 5;
	public static final int HALO_THUNDER_SMALL = 6;
	// 宝石随机掉落概率
		public static int[] stoneDropPercent = {100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
			                                    100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
			                                    100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
			                                    100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,100,
			                                    100,100,100,100,100,100  };
	
	public final static int[][] stoneSum = {
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},
		{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999},{9999,9999,9999}
};
	//      普通   困难  疯狂
		public static float[] unlimitAddPercent = {1.5f,2f,2.5f};
	/**
	 * Reads lv0.bin, lv1.bin and onward, one file per Level record; if Level.datas has not been
	 * loaded, this throws.
	 */
	public static void load() {

		levels = new LevelWaveBean[Level.datas.length][];
		for (int i = 0; i < levels.length; i++) {
			String url = Sys.defRoot + "lv" + i + ".bin";
			levels[i] = Level0Waves.load(url);
		}
	}

	/**
	 * Replaces levels with a fresh array sized to the level count and fills only the CurMission
	 * slot, so every other entry becomes null; CurMission must lie within that count.
	 */
	public static void loadCurMission(int CurMission) {
		levels = new LevelWaveBean[Level.datas.length][];
		String url = Sys.defRoot + "Lv" + CurMission + ".bin";
		levels[CurMission] = Level0Waves.load(url);
	}
	/**
	 * Overrides diffHpPercent from diff.txt. The first number read goes to speedUp[0], and later
	 * numbers fill the table row by row. A file that can't be read or parsed leaves both as they were.
	 */
	public static void loadDiff() {
		int i,j;
		// Copies of each row are kept so that an exception can restore the table; every cell is
		// then set to -1 to mark it unfilled.
		int[][] old = new int[diffHpPercent.length][];
		int oldSpeedUp = EpicDefenseMapManager.speedUp[0];
		BufferedReader in = null;
		for(i=0;i<diffHpPercent.length;i++){
			old[i] = diffHpPercent[i].clone();
			for(j=0;j<diffHpPercent[i].length;j++)
				diffHpPercent[i][j]=-1;
		}
		String cString = "";
		String url = Sys.defRoot+"diff.txt";
		try{
String result = "";
			
			// speedUp[0] is zeroed so the first number parsed is taken as the speed-up value.
			EpicDefenseMapManager.speedUp[0]=0;
			in = new BufferedReader(
                                   new InputStreamReader(new FileInputStream(url)));
			String line;
            while((line=in.readLine())!=null){
                // Lines are joined with a line break, so numbers on two lines stay apart.
                result += line + "\n";
            }
			boolean isNum = false;
            // Characters are scanned one at a time; a run of digits forms a number, which is
            // stored when a non-digit ends it. The newline appended after each line makes sure the
            // last number on the final line is flushed. Signs and decimal points split numbers, so
            // -5 reads as 5 and 1.5 as 1 and 5.
            for (int iCount = 0; iCount < result.length(); iCount++) {
                //循环读每个字节
                for (int iCount2 = 0; iCount2 < 10; iCount2++) {
                    if ((String.valueOf(result.charAt(iCount))).equals(String
                            .valueOf(iCount2))) {
                        isNum = true;
                    }
                }
                if (isNum) {
                    //如果该字节是数字的话，将数字添加到字符串cString后
                	cString += result.charAt(iCount);
                    isNum = false;
                } else {
                    //如果已找到一个数字
                    if (cString != "") {
                        // While speedUp[0] is still 0 the number goes there, so a leading 0 in the
                        // file leaves it at 0 and the next number is taken for it as well.
                        if(EpicDefenseMapManager.speedUp[0]!=0){
                        	// Cells are walked row by row across three columns, and the number
                        	// goes into the first cell still holding -1; the fifth table value
                        	// lands at i = 4, which is row 1, column 1.
                        	for(i=0;i<diffHpPercent.length*3;i++){
                                if(diffHpPercent[i/3][i%3]==-1){
                                	diffHpPercent[i/3][i%3]=Integer.parseInt(cString);
                                	System.out.print(diffHpPercent[i/3][i%3]+"\t");
                                	if(i%3==2){
                                		System.out.println();
                                	}
                                	break;
                                }
                            }
                        }else{
                        	EpicDefenseMapManager.speedUp[0]=Integer.parseInt(cString);
                        }
                    }
                    cString = "";
                }
            }
        } catch (Exception e) {
        	// A missing file, or a number too large for int, restores the saved rows and speed-up;
        	// a file that simply holds too few numbers leaves the unfilled cells at -1.
        	diffHpPercent = old;
        	EpicDefenseMapManager.speedUp[0] = oldSpeedUp;
        } finally {
        	StreamUtils.closeQuietly(in);
        }
	}

}
