// Stand-in for the engine's ad formats.
package com.jalreto.game.engine;

public enum AdType {
    SMARTBANNER, BANNER, SQUARE
}
