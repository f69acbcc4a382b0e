package com.jalreto.game.BubbleBlastValentine;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
