// Stand-in for the engine's maths helpers.
package com.jalreto.game.engine;

public final class MathUtils {

    /** From from to to as t goes from 0 to 1, passing to a little before settling on it. */
    public static float lerpOvershoot(float from, float to, float t) {
        float s = 1.70158f, u = t - 1;
        return from + (to - from) * (u * u * ((s + 1) * u + s) + 1);
    }

    public static float toRadian(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    public static boolean randomb() {
        return Math.random() < 0.5;
    }

    /** A random int from min to max, both included. */
    public static int randomi(int min, int max) {
        return min + (int) (Math.random() * (max - min + 1));
    }

    public static int Int(float value) {
        return (int) Math.floor(value);
    }
}
