// Stand-in for the engine's stage: one screen of the game, entered and left by Game.setStage.
package com.jalreto.game.engine;

public abstract class GameStage {
    private boolean enabled;

    public abstract void onInitialize();

    public abstract void onAction();

    public abstract void onRender();

    public abstract void onBackButton();

    public void onEnter() {
        enabled = true;
    }

    public void onLeave() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the stage is entered again when the game comes back to the front. */
    public boolean enterOnResume() {
        return true;
    }

    public void onCall(int actionId) {
    }

    /** Runs onCall(actionId) on the main thread, after the current action. */
    public void call(final int actionId) {
        Game.handler.post(new Runnable() {
            public void run() {
                onCall(actionId);
            }
        });
    }
}
