// Stand-in for the Google Play in-app billing helper: no store is behind it, so every purchase ends unpaid and nothing is owned.
package com.brivavan.billing.google.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		public void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		public void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		public void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Inventory inventory = new Inventory();

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), inventory);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		listener.onIabPurchaseFinished(new IabResult(IabResult.UNPAID, "Not paid: " + sku), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new IabResult(IabResult.ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
	}

	public void flagEndAsync() {
	}
}
