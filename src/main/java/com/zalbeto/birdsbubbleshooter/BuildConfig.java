package com.zalbeto.birdsbubbleshooter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
