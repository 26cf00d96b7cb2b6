// Stand-in for the Umeng analytics SDK: events go to the device log instead of a server.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, event + " " + label);
	}

	public static void onEvent(Context context, String event, Map<String, String> values) {
		Log.i(TAG, event + " " + values);
	}
}
