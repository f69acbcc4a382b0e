// Stand-in for the engine's ad networks.
package com.jalreto.game.engine;

public enum AdProvider {
    ADMOBMEDIATION
}
