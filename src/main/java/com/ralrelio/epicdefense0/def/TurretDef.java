/*
 * Loads tower definitions from Tower.bin under Sys.defRoot into static tables: a byte-coded type
 * list and one TowerBean per record. load must run before datas or types are read, because both
 * stay null until then.
 */
package com.ralrelio.epicdefense0.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class TurretDef {

	public static TowerBean[] datas;
	public static int[] types;

	public static class TowerBean {
		public String name, anim, descript;
		public byte area;
		public int buildMoney, bulletType, delay, sight, att;
		public int slowTime, hurtRange;
		public float slowEff, slowPercent;
	}
	
	public static final int BYTE = 0;
	public static final int SHORT = 1;
	public static final int INT = 2;
	public static final int STRING = 3;
	public static void load() {
		String path = Sys.defRoot + "Tower.bin";
		try {
			DataInputStream din = Tool.getDataInputStream(path);
			int len = din.readInt();
			types = new int[len];
			for (int i = 0; i < types.length; i++)
				types[i] = din.readByte();

			int dataLen = din.readInt();
			datas = new TowerBean[dataLen];
			for (int i = 0; i < dataLen; i++) {
				TowerBean bean = new TowerBean();
				// Fields are read in a fixed order, so the file layout and this read sequence must
				// change together.
				bean.name = din.readUTF();
				bean.descript=din.readUTF();
				bean.area=din.readByte();
				bean.anim = din.readUTF();
				bean.bulletType = din.readInt();
	
				bean.buildMoney = din.readInt();
				bean.att = din.readInt();
				bean.sight=din.readInt();
				bean.delay=din.readInt();
				bean.slowEff=din.readFloat();
				bean.slowTime=din.readInt();
				bean.slowPercent=din.readFloat();
				bean.hurtRange=din.readInt();
				datas[i]=bean;
			}
			din.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
