// Stand-in for the AliPay payment plugin: no payment service is behind it, so every payment ends unpaid.
package com.brivavan.util.alipay;

import android.app.Activity;
import android.util.Log;

import com.brivavan.engine.util.Callback;

public class AliPayPlugin {
	public static final int RESULT_UNPAID = 1;
	private static AliPayPlugin instance;

	public static AliPayPlugin init(Activity activity) {
		if (instance == null) {
			instance = new AliPayPlugin();
		}
		return instance;
	}

	public String getOrderInfo(String tradeNo, String subject, String body, String price) {
		return "out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
				+ "\"";
	}

	public void pay(String orderInfo, Callback callback) {
		Log.i("AliPayPlugin", "not paid: " + orderInfo);
		callback.callback(RESULT_UNPAID);
	}
}
