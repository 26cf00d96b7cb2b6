// Stand-in for the promotion service's device interface: the members the game's handlers implement.
package com.brivavan.promotion;

public interface IPromoSystemDeviceHandler {
	public int getVersionCode();
	public boolean isGooglePlayUser();
	public void exitGame();
	public String getIMEI();
	public String[] getInstalledPackages();
	public void showDetails(String packageName);
	public void prepareFeedbackReward();
	public void addRewardPoints(int coins);
}
