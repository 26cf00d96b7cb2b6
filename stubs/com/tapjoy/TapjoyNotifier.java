// Stand-in for the Tapjoy offer-wall SDK: callback for the points balance.
package com.tapjoy;

public interface TapjoyNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);
	public void getUpdatePointsFailed(String error);
}
