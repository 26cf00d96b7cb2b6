// Stand-in for the promotion service's reward callback.
package com.brivavan.promotion;

public interface IPromoSystemRewardHandler {
	public void rewardCoins(int coins);
}
