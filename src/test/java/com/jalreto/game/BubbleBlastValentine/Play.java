/*
 * Replays a text script against the real app and prints what changes. Each command goes to the
 * decor view of a showing dialog if there is one, otherwise to the top activity's. After each
 * command, report compares the latest toast, dialog and started intents with what it last saw and
 * prints only new ones. Activities started with a component are built and pushed on a stack, and
 * finished ones above the launcher are popped, so input reaches the screen a user would see.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalreto.game.BubbleBlastValentine.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game from its launcher and plays the script named by -Dplay.script, a command a line: tap X Y (then
 * 300 ms pass), drag X1 Y1 X2 Y2 (view pixels), back, wait MS, shot FILE.png. After each it prints what a user would
 * notice.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Activity stack with the launcher at the bottom: getLast is the launcher, peek is the top.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Last toast and dialog printed, compared by identity so each is reported once.
     */
    private Object toast, dialog;
    /**
     * Text last printed for the top pushed activity; emptied when one closes so the screen below
     * is printed again.
     */
    private String screenText = "";
    private boolean finished;

    @Test
    public void play() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play.script")))) {
            String[] a = line.trim().split("\\s+");
            // A blank line splits to one empty token and is skipped, as are lines starting with
            // '#'.
            if (a[0].isEmpty() || a[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            // Looked up before each command, so input goes to a dialog for as long as it shows.
            Dialog shownDialog = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
            Activity top = screens.peek().get();
            View view = shownDialog != null ? shownDialog.getWindow().getDecorView() : top.getWindow().getDecorView();
            switch (a[0]) {
                case "tap":
                    // Down, 50 ms, up, then 300 ms, so work queued by the tap runs before report
                    // looks at the screen.
                    touch(view, MotionEvent.ACTION_DOWN, a[1], a[2]);
                    idle(50);
                    touch(view, MotionEvent.ACTION_UP, a[1], a[2]);
                    idle(300);
                    break;
                case "drag":
                    touch(view, MotionEvent.ACTION_DOWN, a[1], a[2]);
                    for (int i = 1; i <= 5; i++) {
                        idle(40);
                        // Five evenly spaced moves: a drag from x 0 to 100 moves through 20, 40,
                        // 60, 80 and 100.
                        float x = Float.parseFloat(a[1]) + (Float.parseFloat(a[3]) - Float.parseFloat(a[1])) * i / 5;
                        float y = Float.parseFloat(a[2]) + (Float.parseFloat(a[4]) - Float.parseFloat(a[2])) * i / 5;
                        touch(view, MotionEvent.ACTION_MOVE, "" + x, "" + y);
                    }
                    touch(view, MotionEvent.ACTION_UP, a[3], a[4]);
                    idle(100);
                    break;
                case "back":
                    (shownDialog != null ? shownDialog.getWindow() : top.getWindow()).getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    (shownDialog != null ? shownDialog.getWindow() : top.getWindow()).getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    idle(100);
                    break;
                case "wait":
                    idle(Long.parseLong(a[1]));
                    break;
                case "shot":
                    // Captures the view that would take input, so a showing dialog is drawn
                    // without the activity behind it.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    try (FileOutputStream out = new FileOutputStream(a[1])) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    break;
                default:
                    System.out.println("unknown command");
            }
            report();
        }
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static long downTime;

    private static void touch(View view, int action, String x, String y) {
        long now = SystemClock.uptimeMillis();
        // Moves and the up reuse the time of the last down, which ties the events of one gesture
        // together.
        downTime = action == MotionEvent.ACTION_DOWN ? now : downTime;
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, Float.parseFloat(x), Float.parseFloat(y), 0));
    }

    private void report() {
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Drains every intent started since the last report; intents with no component are printed
        // but not opened.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("  intent: " + i);
            if (i.getComponent() != null) {
                // The current top is paused before the new activity is built and set up on top of
                // it.
                screens.peek().pause();
                screens.push(Robolectric.buildActivity(classOf(i), i).setup());
                idle(100);
            }
        }
        // Only a new dialog that is showing gets printed; idling first lets its content lay out.
        if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
            dialog = ShadowDialog.getLatestDialog();
            idle(100);
            System.out.println("  dialog: " + texts(((Dialog) dialog).getWindow().getDecorView()));
        }
        // Finished activities above the launcher are torn down in order and the one below resumed;
        // the launcher is never popped, so its finishing is reported separately.
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            System.out.println("  closed " + screens.peek().get().getClass().getSimpleName());
            screens.pop().pause().stop().destroy();
            screens.peek().resume();
            screenText = "";
        }
        // Prints the top pushed activity's text when it changes; the launcher's own screen is not
        // printed.
        if (screens.size() > 1 && !texts(screens.peek().get().getWindow().getDecorView()).equals(screenText)) {
            screenText = texts(screens.peek().get().getWindow().getDecorView());
            System.out.println("  screen " + screens.peek().get().getClass().getSimpleName() + ": " + screenText);
        }
        // Printed once, the first time the bottom activity is found finishing.
        if (!finished && screens.getLast().get().isFinishing()) {
            finished = true;
            System.out.println("  the launcher activity finished");
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent i) {
        try {
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins the text of every TextView under the view, depth first, each in brackets, such as
     * "[Play][More]".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return "[" + ((TextView) view).getText() + "]";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
