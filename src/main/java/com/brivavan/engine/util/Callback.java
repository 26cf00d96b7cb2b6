package com.brivavan.engine.util;

public interface Callback {

	/**
	 * The meaning of code is set by whoever hands out the callback.
	 */
	void callback(int code);
}
