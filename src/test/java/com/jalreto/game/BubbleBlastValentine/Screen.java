/*
 * Static helpers the tests share to drive the app through its own input paths. They build the
 * launcher, send touches and Back to the current activity and advance the main looper. They also
 * read played sounds, started intents, pixels and private fields. Positions are in game buffer
 * pixels and are scaled to the view's size on each call, so tests hold whatever size the view has.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalreto.game.BubbleBlastValentine.activities.MainActivity;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sound;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Plays the game as its player does: starts the launcher, taps at game pixels, presses Back, lets time pass. */
final class Screen {

    static void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    static void wait(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static View view() {
        // The game's view is the first child of the current activity's content frame.
        return ((ViewGroup) Game.getContext().findViewById(android.R.id.content)).getChildAt(0);
    }

    static void tap(float x, float y) {
        View view = view();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Game x to view x is x * viewWidth / bufferWidth: with a view twice the buffer width,
            // game x 160 becomes 320.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / Game.mBufferWidth,
                    y * view.getHeight() / Game.mBufferHeight, 0));
        }
        wait(100);
    }

    /** Taps a board cell such as "C3" and waits until no projectile flies. */
    static void tapCell(String cell) {
        // Cells are 64 pixels square below a 40-pixel top strip, and the tap hits a cell's centre:
        // "C3" is x 2*64+32 = 160, y 40+2*64+32 = 200. Only a one-letter, one-digit name maps this
        // way.
        tap((cell.charAt(0) - 'A') * 64 + 32, 40 + (cell.charAt(1) - '1') * 64 + 32);
        // Steps 100 ms at a time until the stage reports its bubbles ready, then one step more.
        while (!StageGame.isBubblesReady()) {
            wait(100);
        }
        wait(100);
    }

    static void back() {
        Game.getContext().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.getContext().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        wait(100);
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean played(int rawId) {
        // Asks the shadow of the game's sound pool whether this sound id was played.
        return shadowOf(Sound.pool).wasResourcePlayed(rawId);
    }

    /** The colour shown at a game pixel. */
    static int pixel(float x, float y) {
        View view = view();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (x * view.getWidth() / Game.mBufferWidth), (int) (y * view.getHeight() / Game.mBufferHeight));
    }

    /** A private field of the game, as a player sees it on screen. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            // A Class owner reads a static field, passing null as the target; any other owner
            // reads its own instance field. Only fields declared on that exact class are found,
            // not inherited ones.
            return (T) f.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}
