package com.ad.tebakacakkata;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
