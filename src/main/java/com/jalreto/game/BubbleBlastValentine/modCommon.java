package com.jalreto.game.BubbleBlastValentine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

public final class modCommon {

    public static void Log_d(String message) {
        if (BuildConfig.DEBUG) {
            Log.d("Game", message);
        }
    }

    /** Opens the store's list of the maker's other games. */
    public static void showOthersBB(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Jalreto")));
    }

    /** The game's font for a graphics language, chosen as App chooses it. */
    public static Typeface getTypeFace(Context context, String gfxlang) {
        if (gfxlang.equals("lt") || gfxlang.equals("pl") || gfxlang.equals("tr")) {
            return Typeface.createFromAsset(context.getAssets(), "foo.ttf");
        }
        return Typeface.createFromAsset(context.getAssets(), "survivant.ttf");
    }
}
