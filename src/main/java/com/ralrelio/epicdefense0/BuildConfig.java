package com.ralrelio.epicdefense0;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
