/*
 * Two static flags mirrored to a private SharedPreferences file, with Sound.enabled copied from
 * prefSound after every load and save so sound follows the setting at once.
 */
package com.jalreto.game.BubbleBlastValentine;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalreto.game.engine.Sound;

/**
 * Settings and unlocks kept in SharedPreferences: loaded at start, saved on change. The game's sounds follow prefSound.
 */
public final class modPreferences {

    public static boolean prefArcadeUnlocked = false;
    public static boolean prefSound = true;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        // Missing keys give arcade locked and sound on.
        prefArcadeUnlocked = preferences(context).getBoolean("prefArcadeUnlocked", false);
        prefSound = preferences(context).getBoolean("prefSound", true);
        Sound.enabled = prefSound;
    }

    public static void save(Context context) {
        // Both flags are written in one edit; apply stores them without waiting for the write.
        preferences(context).edit().putBoolean("prefArcadeUnlocked", prefArcadeUnlocked).putBoolean("prefSound", prefSound).apply();
        Sound.enabled = prefSound;
    }
}
