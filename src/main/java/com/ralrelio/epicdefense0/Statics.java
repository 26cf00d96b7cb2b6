/*
 * Holds global flags, save-file names and level counts shared across the game as static fields.
 */
package com.ralrelio.epicdefense0;

import com.brivavan.engine.animation.normal.Playerr;

public class Statics {
	//用于测试路线是否正确，是否需要显示地形排列的tile
	public static boolean showTile = false;
	public static boolean autoPick = false;

	// 存入文件名
	public static String levelRecName = "epic_rec";
	public static String levelRecNameTemp = "epic_rec_temp";

	public static final int OPEN_LV = 60;// 开放关卡
	
	public static final int LV_SUM = 60;// 关卡总数
	
	/**
	 * These evaluate to 12 and 5.
	 */
	public static final int BIG_MISSION = 24 / 2;
	public static final int LIT_MISSION = 10 / 2;

	/**
	 * Each array has 22 slots, which start out null until something fills them.
	 */
	public static Playerr[] aniSprite = new Playerr[22];
	public static Playerr[] aniBullet = new Playerr[22];
	public static boolean adRemoved;
}
