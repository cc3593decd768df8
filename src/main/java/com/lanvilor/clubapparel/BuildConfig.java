package com.lanvilor.clubapparel;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
