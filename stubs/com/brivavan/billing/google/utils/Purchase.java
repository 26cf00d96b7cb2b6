// Stand-in for the Google Play in-app billing helper: an owned item.
package com.brivavan.billing.google.utils;

public class Purchase {
	public String mOrderId;
	private final String sku;

	Purchase(String orderId, String sku) {
		mOrderId = orderId;
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String toString() {
		return "Purchase " + mOrderId + " " + sku;
	}
}
