/*
 * Holds game-wide constants and ids read elsewhere, such as pack counts, a level score cap and the
 * analytics id used by AppParams.
 */
package com.jalreto.game.BubbleBlastValentine;

public final class AppVars {

    public static final int HintAppID = 5;

    public static final int LevelPackCount = 55;
    public static final String LevelCount4History = "5500";

    public static String GGAdsense = "";
    public static String GGAnalytics = "UA-XXXXXXXX-X";

    public static final int maxlvlscore = 750;

}
