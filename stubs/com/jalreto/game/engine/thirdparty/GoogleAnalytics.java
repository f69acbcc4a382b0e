// Stand-in for the engine's analytics: writes each page to the log.
package com.jalreto.game.engine.thirdparty;

import android.util.Log;

public final class GoogleAnalytics {

    public static void trackAndDispatch(String page) {
        Log.d("GoogleAnalytics", page);
    }
}
