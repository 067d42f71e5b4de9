package com.mitevik.casinodeluxe;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
