// Stand-in for the cross-promotion overlay: shows no panel, takes no input, owes no reward.
package com.brivavan.promotion.ui;

import com.brivavan.j2me.lcdui.Graphics;
import com.brivavan.promotion.IPromoSystemDeviceHandler;
import com.brivavan.promotion.IPromoSystemRewardHandler;
import com.brivavan.promotion.IPromotionSystemStateListener;
import com.brivavan.promotion.PromoProtocol;

public class PromotionSystem {
	private static PromotionSystem instance;
	public IPromoSystemDeviceHandler handler;
	public PromoProtocol promoProtrol = new PromoProtocol();

	public PromotionSystem(IPromoSystemDeviceHandler handler, boolean enabled) {
		this.handler = handler;
		instance = this;
	}

	public static PromotionSystem getInstance() {
		return instance;
	}

	public static void getReward(IPromoSystemRewardHandler rewardHandler) {
	}

	public static void showRate() {
	}

	public void setStateListener(IPromotionSystemStateListener listener) {
	}

	public void paintHUD(Graphics g) {
	}

	public boolean HUDPointerPressed(float x, float y, int id) {
		return false;
	}

	public boolean HUDPointerDragged(float x, float y, int id) {
		return false;
	}

	public boolean HUDPointerReleased(float x, float y, int id) {
		return false;
	}
}
