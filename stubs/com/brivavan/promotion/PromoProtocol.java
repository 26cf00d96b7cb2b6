// Stand-in for the promotion server's protocol: there is no server, so nothing is sent.
package com.brivavan.promotion;

public class PromoProtocol {
	public boolean sendOrderFeedback(String app, String orderId, String sku, long time) {
		return false;
	}
}
