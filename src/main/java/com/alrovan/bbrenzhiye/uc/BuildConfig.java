package com.alrovan.bbrenzhiye.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
