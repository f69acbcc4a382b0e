// Stand-in for the engine's background: one bitmap stretched over the buffer.
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class FixedBackground {
    private static Bitmap bitmap;

    public static void onInitialize(int index) {
        bitmap = Game.getBitmap(index);
    }

    public static Bitmap getBitmap() {
        return bitmap;
    }

    public static void onRender() {
        Game.canvas.drawBitmap(bitmap, null, new Rect(0, 0, Game.mBufferWidth, Game.mBufferHeight), null);
    }
}
