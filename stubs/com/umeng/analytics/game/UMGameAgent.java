// Stand-in for the Umeng game-analytics SDK: each report goes to the device log instead of a server.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void bonus(double coin, int trigger) {
		Log.i(TAG, "bonus " + coin + " " + trigger);
	}

	public static void bonus(String item, int number, double price, int trigger) {
		Log.i(TAG, "bonus " + item + " " + number + " " + price + " " + trigger);
	}

	public static void buy(String item, int number, double price) {
		Log.i(TAG, "buy " + item + " " + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		Log.i(TAG, "use " + item + " " + number + " " + price);
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}

	public static void setPlayerLevel(String level) {
		Log.i(TAG, "setPlayerLevel " + level);
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "pay " + money + " " + coin + " " + source);
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void setPlayerInfo(String playerId, int age, int gender, String source) {
		Log.i(TAG, "setPlayerInfo " + playerId + " " + age + " " + gender + " " + source);
	}
}
