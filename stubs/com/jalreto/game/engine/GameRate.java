// Stand-in for the engine's rates, in frames a second.
package com.jalreto.game.engine;

public enum GameRate {
    normal(30), faster(60);

    final int fps;

    GameRate(int fps) {
        this.fps = fps;
    }
}
