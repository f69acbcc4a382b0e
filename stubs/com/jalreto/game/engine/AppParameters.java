// Stand-in for the engine's parameters: the settings the game fills in.
package com.jalreto.game.engine;

public abstract class AppParameters {
    public String ADMOB_MEDIATION_ID, ADMOB_MEDIATION_ID2, ANALYTICS_CHANNEL, SCORELOOP_GAME_ID, SCORELOOP_GAME_SECRET;
    public String MMUSIA_REF_COMPLEMENT, LINK_MARKET_CUSTOM, DEFAULT_LABEL_TYPEFACE;
    public boolean ANALYTICS_ENABLED, SCORELOOP_ENABLED, DEFAULT_KEEPSCREENON_ENABLED;
    public int DEFAULT_BUTTON_SOUND, AOTD_BGCOLOR;
    public int AOTD_TXCOLOR = 0xFFFFFFFF;

    public abstract int getColorMode();

    public abstract int getBufferWidth();

    public abstract int getBufferHeight();

    public abstract String getPack();
}
