/*
 * Adds an offer wall to the game activity that turns earned Tapjoy points into in-game rewards.
 * initTapJoy must run first; checkTapJoy then reads the point balance, spends all of it and grants
 * the same amount through addRewardPoints once the balance is reported as zero. Calling initWaps
 * sets a flag that turns off both Tapjoy paths for the rest of the instance's life.
 */
package com.brivavan.util;

import com.ralrelio.epicdefense0.UMGameAgentLayer;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.Hashtable;

public abstract class CatAndroidApplication_OfferWall_Level extends UMGameAgentLayer {
	private boolean wapInited = false;
	private boolean tapJoyInited = false;

	public void initWaps(String appID) {
		wapInited = true;
	}

	public void initTapJoy(boolean chinaUser, String appID, String appSecretKey) {
		Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();

		if (chinaUser) {
			// Only users marked as in China skip the advertising ID check; logging is on for
			// everyone.
			connectFlags.put("disable_advertising_id_check", "true");
		}
		connectFlags.put("enable_logging", "true");// 调试模式
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), appID, appSecretKey, connectFlags);
		tapJoyInited = true;
	}

	public void enterTapJoyOffers() {
		if (!wapInited && tapJoyInited) {
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
		}
	}

	public void checkTapJoy() {
		if (!wapInited && tapJoyInited) {
			TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
				@Override
				public void getUpdatePointsFailed(String error) {
					System.out.println("TapJoy=================getUpdatePointsFailed");
				}

				@Override
				public void getUpdatePoints(String currencyName, int point) {
					System.out.println("TapJoy=================getUpdatePoints " + point);
					if (point > 0) {
						final int pointTotal = point;
						// 扣除全部积分，成功后转为游戏内奖励
						TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal,
								new TapjoySpendPointsNotifier() {
									@Override
									public void getSpendPointsResponseFailed(String errorResponse) {

									}

									@Override
									public void getSpendPointsResponse(String currencyName, int currentPointTotal) {
										// The reward is granted only if the spend left nothing; a
										// failed spend or a nonzero balance grants nothing.
										if (currentPointTotal == 0) {
											addRewardPoints(pointTotal);
											notifyEvents("get_tapjoy", "" + pointTotal);
										}
									}
								});
					}
				}
			});
		}
	}
}
