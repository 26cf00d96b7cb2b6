// Stand-in for the Google Play in-app billing helper: the items the player owns, of which there are none.
package com.brivavan.billing.google.utils;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
	public List<String> getAllOwnedSkus() {
		return new ArrayList<String>();
	}

	public Purchase getPurchase(String sku) {
		return null;
	}
}
