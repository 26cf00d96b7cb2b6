// Stand-in for the Tapjoy offer-wall SDK: no offer wall to show; a local points balance, credited by nothing here.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String CURRENCY = "points";
	private static TapjoyConnect instance;
	public int tapPoints;

	public static void requestTapjoyConnect(Context context, String appID, String secretKey, Hashtable<String, Object> flags) {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void showOffers() {
		Log.i("TapjoyConnect", "showOffers: no offer wall in this stand-in");
	}

	/**
	 * Answers at once from the local balance; real Tapjoy asks its server.
	 */
	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, tapPoints);
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount < 0 || amount > tapPoints) {
			notifier.getSpendPointsResponseFailed("Balance too low");
			return;
		}
		tapPoints -= amount;
		notifier.getSpendPointsResponse(CURRENCY, tapPoints);
	}
}
