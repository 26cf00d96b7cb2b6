// Stand-in for the Umeng analytics SDK: player gender codes.
package com.umeng.analytics;

public enum Gender {
	Male(1);

	private final int value;

	Gender(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
