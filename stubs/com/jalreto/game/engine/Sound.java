// Stand-in for the engine's sound: plays res/raw/sfx<id> through Android's SoundPool, and nothing while sound is switched off.
package com.jalreto.game.engine;

import android.media.SoundPool;

public class Sound {
    public static boolean enabled = true;
    public static SoundPool pool;
    private final int soundId;

    Sound(int id) {
        soundId = pool.load(Game.app, Game.app.getResources().getIdentifier("sfx" + id, "raw", Game.app.getPackageName()), 1);
    }

    public void play() {
        if (enabled) {
            pool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
