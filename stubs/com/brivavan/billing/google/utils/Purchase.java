// Stand-in for the Google Play in-app billing helper: an owned item.
package com.brivavan.billing.google.utils;

public class Purchase {
	public String mOrderId;
	private String sku;

	public String getSku() {
		return sku;
	}

	public String toString() {
		return "Purchase " + mOrderId + " " + sku;
	}
}
