/*
 * Shared constants for a package name, an auto-close key with an 8-second delay, and a five-day
 * period.
 */
package com.zalbeto.birdsbubbleshooter.api.appdig;

public interface DiggConstant {
    public static final String DIGG_APP_PKGNAME = "com.appcup.bubble";

    public static final String IS_AUTO_CLOSE_KEY = "isAutoClose";
    public static final int AUTO_CLOSE_TIME = 8 * 1000;

    /**
     * 1000 ms × 60 × 60 × 24 × 5 = 432,000,000 ms, which is five days.
     */
    public static final long DIGG_PERIOD_TIME = 1000L * 60 * 60 * 24 * 5;
}
