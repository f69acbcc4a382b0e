/*
 * Supplies the engine's configuration for this game. The constructor sets ad and analytics ids,
 * the default typeface and button sound, keep-screen-on and a background colour. The overrides
 * pick the colour mode from the Android SDK version, and the back-buffer size and asset pack name
 * from whether the device is HD.
 */
package com.jalreto.game.BubbleBlastValentine;

import com.jalreto.game.engine.AppParameters;
import com.jalreto.game.engine.Game;

public final class AppParams extends AppParameters {
    public AppParams() {
        super();
        
        ADMOB_MEDIATION_ID = "YOUR_ADMOB_MEDIATION_ID";
        ADMOB_MEDIATION_ID2 = "YOUR_ADMOB_MEDIATION_ID2";
        //Google analytics
        ANALYTICS_ENABLED = true;
        ANALYTICS_CHANNEL = AppVars.GGAnalytics;
        //ScoreLoop
        SCORELOOP_ENABLED = false;
        SCORELOOP_GAME_ID = "";
        SCORELOOP_GAME_SECRET = "";     
        MMUSIA_REF_COMPLEMENT = "BubbleBlastValentine";
        //App market page
        LINK_MARKET_CUSTOM = "-BubbleBlastValentine";

        // This choice must agree with the typeface chosen in App.onEngineInitialize, where the
        // same three languages load foo.ttf.
        if (Game.getResString(R.string.gfxlang).equals("lt") || Game.getResString(R.string.gfxlang).equals("pl") || Game.getResString(R.string.gfxlang).equals("tr")) {
            DEFAULT_LABEL_TYPEFACE = "foo.ttf";
        } else {
            DEFAULT_LABEL_TYPEFACE = "survivant.ttf";
        }

        DEFAULT_BUTTON_SOUND = 168;

        DEFAULT_KEEPSCREENON_ENABLED = true;

        AOTD_BGCOLOR = 0xff880000;
    }
    
    @Override
    public int getColorMode() {
        // SDK versions above 4 get mode 2; older ones get mode 1.
        if (Game.getAndroidSDKVersion() > 4) {
            return 2;
        } else {
            return 1;
        }
    }
    
    @Override
    public int getBufferWidth() {
        // The HD buffer is 480x720 and the other is 320x480. Both are 2:3 portrait, so HD is a
        // uniform 1.5 times scale, matching App.multiplier.
        if (Game.isHD()) {
            return 480;
        } else {
            return 320;
        }
    }

    @Override
    public int getBufferHeight() {
        if (Game.isHD()) {
            return 720;
        } else {
            return 480;
        }
    }
    
    @Override
    public String getPack(){
        if (Game.isHD()) {
            return "HD";
        } else {
            return "";
        }
    }
}
