// Stand-in for the maker's game engine, which can't be had: a plain view, loop, drawing buffer and asset loader with only the members the game calls.
package com.jalreto.game.engine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class Game {
    public static int mBufferWidth, mBufferHeight, mBufferCW;
    public static long tick;
    /** The canvas of the buffer that the current stage draws into. */
    public static Canvas canvas;
    public static GameStage stage;
    /** Touch state in buffer pixels. A tap (a release near its press) is true for one action. */
    public static boolean touching, tapped;
    public static float touchX, touchY, downX, downY, tapX, tapY;

    static GameApplication app;
    static GameActivity activity;
    static Bitmap buffer;
    static Handler handler;
    static final ArrayList<GameStage> stages = new ArrayList<GameStage>();
    static int firstStage;
    private static GameRate actionRate = GameRate.normal, renderRate = GameRate.normal;
    private static AppParameters parameters;
    private static final HashMap<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
    private static final HashMap<Integer, Sound> sounds = new HashMap<Integer, Sound>();

    private static final Runnable action = new Runnable() {
        public void run() {
            tick++;
            stage.onAction();
            tapped = false;
            handler.postDelayed(this, 1000 / actionRate.fps);
        }
    };

    private static final Runnable render = new Runnable() {
        public void run() {
            canvas.drawColor(Color.BLACK);
            stage.onRender();
            activity.view.invalidate();
            handler.postDelayed(this, 1000 / renderRate.fps);
        }
    };

    static void init(GameApplication application) {
        app = application;
        handler = new Handler(Looper.getMainLooper());
        stages.clear();
        stage = null;
        bitmaps.clear();
        sounds.clear();
        Sound.pool = new android.media.SoundPool.Builder().setMaxStreams(8).build();
        parameters = app.onCreateParameters();
        mBufferWidth = parameters.getBufferWidth();
        mBufferHeight = parameters.getBufferHeight();
        mBufferCW = mBufferWidth / 2;
        buffer = Bitmap.createBitmap(mBufferWidth, mBufferHeight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(buffer);
        app.onEngineInitialize();
    }

    /** Enters the first stage, or enters the current one again if it asks for that, and runs the loop. */
    static void resume() {
        if (stage == null) {
            setStage(firstStage);
        } else if (stage.enterOnResume()) {
            stage.onEnter();
        }
        handler.post(action);
        handler.post(render);
    }

    static void pause() {
        handler.removeCallbacks(action);
        handler.removeCallbacks(render);
    }

    static boolean onTouch(MotionEvent e, int viewWidth, int viewHeight) {
        touchX = e.getX() * mBufferWidth / viewWidth;
        touchY = e.getY() * mBufferHeight / viewHeight;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = touchX;
            downY = touchY;
            touching = true;
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            touching = false;
            if (Math.hypot(touchX - downX, touchY - downY) < scalef(16)) {
                tapped = true;
                tapX = touchX;
                tapY = touchY;
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return true;
    }

    public static String getResString(int resId) {
        return app.getString(resId);
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isHD() {
        return getDisplayWidth() >= 480;
    }

    public static boolean isTablet() {
        return app.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpi(int value) {
        return (int) (value * app.getResources().getDisplayMetrics().density);
    }

    public static float screenTobufferY(float value) {
        return value * mBufferHeight / getDisplayHeight();
    }

    public static int getSurfaceWidth() {
        return mBufferWidth;
    }

    public static int getSurfaceHeight() {
        return mBufferHeight;
    }

    public static int getDisplayWidth() {
        return app.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return app.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getBufferHeight() {
        return mBufferHeight;
    }

    /** Loads assets/gfx/index.png once; HD buffers get it scaled by 1.5. */
    public static Bitmap getBitmap(int index) {
        Bitmap bitmap = bitmaps.get(index);
        if (bitmap == null) {
            try (InputStream in = app.getAssets().open("gfx/" + index + ".png")) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (isHD()) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 3 / 2, bitmap.getHeight() * 3 / 2, true);
            }
            bitmaps.put(index, bitmap);
        }
        return bitmap;
    }

    public static void drawBitmap(Bitmap bitmap, float x, float y) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

    public static void drawBitmap(Bitmap bitmap, int x, int y, int angle, float scale, Paint paint) {
        canvas.save();
        canvas.rotate(angle, x + bitmap.getWidth() / 2f, y + bitmap.getHeight() / 2f);
        canvas.scale(scale, scale, x + bitmap.getWidth() / 2f, y + bitmap.getHeight() / 2f);
        canvas.drawBitmap(bitmap, x, y, paint);
        canvas.restore();
    }

    public static void drawRect(float x, float y, float w, float h, Paint paint) {
        canvas.drawRect(x, y, x + w, y + h, paint);
    }

    public static void drawRoundRect(int x, int y, int w, int h, int radius, Paint paint) {
        canvas.drawRoundRect(new RectF(x, y, x + w, y + h), radius, radius, paint);
    }

    public static void drawText(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }

    /** Scales a value of the 320-wide layout to the buffer. */
    public static float scalef(float value) {
        return value * mBufferWidth / 320f;
    }

    public static int scalei(int value) {
        return (int) scalef(value);
    }

    public static AppParameters getParameters() {
        return parameters;
    }

    public static Sound getSound(int id) {
        Sound sound = sounds.get(id);
        if (sound == null) {
            sounds.put(id, sound = new Sound(id));
        }
        return sound;
    }

    public static boolean getAntiAliasEnabled() {
        return true;
    }

    public static void setActionRate(GameRate rate) {
        actionRate = rate;
    }

    public static void setRenderRate(GameRate rate) {
        renderRate = rate;
    }

    public static void Quit() {
        activity.finish();
    }

    public static Activity getContext() {
        return activity;
    }

    public static void setStage(int stageId) {
        if (stage != null) {
            stage.onLeave();
        }
        stage = stages.get(stageId - 1);
        stage.onEnter();
    }

    /** Opens the address in the string setting facebook_page. */
    public static void showFacebookPage() {
        Resources res = app.getResources();
        String page = res.getString(res.getIdentifier("facebook_page", "string", app.getPackageName()));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
    }
}
