// Stand-in for the engine's ad view: no ad service is reached; show and hide only mark it visible or not.
package com.jalreto.game.engine;

public class AdLayoutAdsKit {
    public boolean visible;

    public AdLayoutAdsKit(AdType type, AdProvider provider, String adUnitId) {
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public void setMarginLeft(int margin) {
    }

    public void setMarginTop(int margin) {
    }
}
