/*
 * Loads the enemy definition table from Enemys.bin under Sys.defRoot into the static datas array,
 * one EnemysBean per record, for lookup by index. The file starts with a count and that many type
 * bytes, kept in types. Then comes a record count, and each record's fields follow in a fixed
 * order.
 */
package com.ralrelio.epicdefense0.def;

import com.brivavan.engine.Sys;
import com.brivavan.engine.util.Tool;

import java.io.DataInputStream;

public class Enemys {

	public final static int BYTE = 0;

	public final static int SHORT = 1;

	public final static int INT = 2;

	public final static int STRING = 3;

	public static int[] types;

	public static EnemysBean[] datas;

	public static void load() {
		String url = Sys.defRoot + "Enemys.bin";
		DataInputStream din;

		try {
			din = Tool.getDataInputStream(url);
			// A read error is caught and printed; in that case datas may be unset, or hold null
			// entries after the record that failed.
			int cnt = din.readInt();
			types = new int[cnt];
			for (int i = 0; i < types.length; i++) {
				types[i] = din.readByte();
			}
			cnt = din.readInt();
			datas = new EnemysBean[cnt];
			for (int i = 0; i < datas.length; i++) {
				EnemysBean bean = new EnemysBean();
				// id is the record's position in the file, so datas[id] finds the same bean again.
				bean.id = i;
				bean.name = din.readUTF();
				bean.descript = din.readUTF();
				bean.anim = din.readUTF();
				bean.life = din.readByte();
				bean.hp = din.readInt();
				bean.shield = din.readInt();
				bean.money = din.readInt();
				bean.speed = din.readFloat();
				bean.walkType = din.readInt();
				bean.special = din.readInt();
				bean.score = din.readInt();
				// height is stored as an int in the file and widened to float.
				bean.height = din.readInt();
				datas[i] = bean;
			}
			din.close();
			din = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class EnemysBean {

		public int id;
		// 名字
		public String name;
		// 备注
		public String descript;
		// 动画
		public String anim;
		// 可救
		public byte life;
		// 血
		public int hp;
		// 护盾
		public int shield;
		// 金钱
		public int money;
		// 速度
		public float speed;
		// 行走方式
		public int walkType;
		// 特殊效果
		public int special;
		// 积分
		public int score;
		// 血条高度
		public float height;
	}

}
