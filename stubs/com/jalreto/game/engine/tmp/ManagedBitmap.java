// Stand-in for the engine's managed bitmap: holds a loaded bitmap until freed.
package com.jalreto.game.engine.tmp;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;

public class ManagedBitmap {
    private Bitmap bitmap;

    public ManagedBitmap(int index) {
        bitmap = Game.getBitmap(index);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void free() {
        bitmap = null;
    }
}
