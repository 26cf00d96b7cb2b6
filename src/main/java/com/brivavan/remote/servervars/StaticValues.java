/*
 * Holds settings as strings and reads them back as typed values. Each scalar getter returns its
 * default when the key is missing or the text doesn't parse. save and load use a count followed by
 * UTF key/value pairs, the format RemoteClient's cache stores. The static instance lets print dump
 * the map to the debug log.
 */
package com.brivavan.remote.servervars;

import com.badlogic.gdx.Gdx;
import com.brivavan.engine.storage.DataBase;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 一般情况下，配置过的数值会存在这里。 当服务端有更新过的值的时候，就会赋值到这里
 * 
 */
public class StaticValues implements Serializable {

	/**
	 * Set by every constructor, so with several objects it is the last one built.
	 */
	public static StaticValues instance = null;

	/**
	 * Volatile, so a map swapped in whole by another thread, as RemoteClient's fetch does, is seen
	 * by readers.
	 */
	public volatile HashMap<String, String> maps = new HashMap<String, String>();

	public StaticValues() {
		instance = this;
	}

	public void put(String key, String value) {
		maps.put(key, value);
	}

	public int getIntValue(String key) {
		return getIntValue(key, 0);
	}

	/**
	 * A value such as "12a" fails to parse, prints its trace and leaves the default.
	 */
	public int getIntValue(String key, int defalutvalue) {
		String value = maps.get(key);
		if (value != null)
			try {
				defalutvalue = Integer.parseInt(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return defalutvalue;
	}

	public float getFloatValue(String key) {
		return getFloatValue(key, 0.0f);
	}

	public float getFloatValue(String key, float defalutvalue) {
		String value = maps.get(key);
		if (value != null)
			try {
				defalutvalue = Float.parseFloat(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return defalutvalue;
	}

	/**
	 * Null when the key is missing; an item that doesn't parse stays 0, so "1,x,3" gives {1, 0,
	 * 3}.
	 */
	public int[] getIntArrayValue(String key) {
		String value = maps.get(key);
		int[] arrays = null;
		if (value != null) {
			String[] values = value.split(",");
			arrays = new int[values.length];
			for (int i = 0; i < arrays.length; i++) {
				try {
					arrays[i] = Integer.parseInt(values[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return arrays;
	}

	/**
	 * Same rules as the int version: null when missing, 0 for an item that doesn't parse.
	 */
	public float[] getFloatArrayValue(String key) {
		String value = maps.get(key);
		float[] arrays = null;
		if (value != null) {
			String[] values = value.split(",");
			arrays = new float[values.length];
			for (int i = 0; i < arrays.length; i++) {
				try {
					arrays[i] = Float.parseFloat(values[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return arrays;
	}

	public String[] getStringArrayValue(String key) {
		String value = maps.get(key);
		String[] arrays = null;
		if (value != null)
			arrays = value.split(",");
		return arrays;
	}

	public double getDoubleValue(String key) {
		return getDoubleValue(key, 0.0);
	}

	public double getDoubleValue(String key, double defalutvalue) {
		String value = maps.get(key);
		if (value != null)
			try {
				defalutvalue = Double.parseDouble(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return defalutvalue;
	}

	/**
	 * Boolean.parseBoolean doesn't throw: any present value other than "true", in any case, gives
	 * false rather than the default.
	 */
	public boolean getBoolean(String key, boolean defalutvalue) {
		String value = maps.get(key);
		if (value != null)
			try {
				defalutvalue = Boolean.parseBoolean(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		return defalutvalue;
	}

	public String getStringValue(String key) {
		return getStringValue(key, "");
	}

	public String getStringValue(String key, String defalutvalue) {
		String value = maps.get(key);
		if (value == null)
			value = defalutvalue;
		return value;
	}

	public static void print() {
		if (instance != null) {
			Iterator<Map.Entry<String, String>> iter = instance.maps.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				Object key = entry.getKey();
				Object val = entry.getValue();
				Gdx.app.debug("lc2", (String) key + " = " + (String) val);
			}
		}
	}

	/**
	 * The writes must match load: a count, then key and value for each entry.
	 */
	public void save(DataBase db) {
		db.putInt(maps.size());
		Iterator<Map.Entry<String, String>> iter = maps.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			db.putUTF(key);
			db.putUTF(val);
		}
	}

	/**
	 * Clears first, so after a short or broken record the map holds only the pairs read before the
	 * error.
	 */
	public void load(DataInputStream din) {
		try {
			maps.clear();
			int size = din.readInt();
			for (int i = 0; i < size; i++) {
				String key = din.readUTF();
				String value = din.readUTF();
				maps.put(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
