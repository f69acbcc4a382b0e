/*
 * Covers a bottom strip of the surface, as tall as a banner ad, with a translucent black rectangle
 * each time onRender is called.
 */
package com.jalreto.game.BubbleBlastValentine;

import android.graphics.Paint;

import com.jalreto.game.engine.Game;

public final class AdMask {

    private static float adHeight;
    private static Paint paint;

    static {
        paint = new Paint();
        paint.setColor(0xdd000000);
        // Tablets reserve 90 dp and phones 50 dp, converted from screen to buffer units.
        if (Game.isTablet()) {
            adHeight = Game.screenTobufferY(Game.dpi(90));
        } else {
            adHeight = Game.screenTobufferY(Game.dpi(50));
        }
    }

    public static void onRender() {
        Game.drawRect(0, Game.getSurfaceHeight() - adHeight, Game.getSurfaceWidth(),
                adHeight, paint);
    }
}
