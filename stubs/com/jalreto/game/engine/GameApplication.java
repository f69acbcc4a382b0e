// Stand-in for the engine's application: starts the engine, which asks the game for its parameters and stages.
package com.jalreto.game.engine;

import android.app.Application;

public abstract class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Game.init(this);
    }

    public abstract void onEngineInitialize();

    public abstract AppParameters onCreateParameters();

    /** Stages are numbered from 1 in the order they are added. */
    public void addStage(GameStage stage) {
        Game.stages.add(stage);
        stage.onInitialize();
    }

    public void setFirstStage(int stageId) {
        Game.firstStage = stageId;
    }
}
