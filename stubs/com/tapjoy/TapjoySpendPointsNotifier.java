// Stand-in for the Tapjoy offer-wall SDK: callback for spending points.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	public void getSpendPointsResponse(String currencyName, int pointTotal);
	public void getSpendPointsResponseFailed(String error);
}
