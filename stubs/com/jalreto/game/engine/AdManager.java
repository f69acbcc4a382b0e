// Stand-in for the engine's ad manager: there is no ad service to hand the views to.
package com.jalreto.game.engine;

public final class AdManager {

    public static void add(AdLayoutAdsKit ad) {
    }
}
