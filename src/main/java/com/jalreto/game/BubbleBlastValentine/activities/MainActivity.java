package com.jalreto.game.BubbleBlastValentine.activities;

import android.os.Bundle;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.modPreferences;
import com.jalreto.game.engine.GameActivity;

/**
 * The launcher: the engine's game screen, with the saved settings and the ad views ready before the first stage.
 */
public final class MainActivity extends GameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modPreferences.load(this);
        App.onCreateAdViews();
    }
}
