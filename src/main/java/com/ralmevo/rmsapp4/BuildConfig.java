package com.ralmevo.rmsapp4;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
