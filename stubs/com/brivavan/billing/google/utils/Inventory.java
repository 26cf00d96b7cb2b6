// Stand-in for the Google Play in-app billing helper: the items the player owns.
package com.brivavan.billing.google.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();

	public List<String> getAllOwnedSkus() {
		return new ArrayList<String>(purchases.keySet());
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
