// Stand-in for the Google Play in-app billing helper: the result of a billing call.
package com.brivavan.billing.google.utils;

public class IabResult {
	public static final int OK = 0;
	public static final int UNPAID = 1;
	public static final int ITEM_NOT_OWNED = 8;

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
