// Stand-in for the engine's host activity: a full-screen view showing the game's buffer, the loop while resumed, touches and Back handed to the game.
package com.jalreto.game.engine;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class GameActivity extends Activity {
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Game.activity = this;
        final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        view = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawBitmap(Game.buffer, null, new Rect(0, 0, getWidth(), getHeight()), paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return Game.onTouch(event, getWidth(), getHeight());
            }
        };
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Game.resume();
    }

    @Override
    protected void onPause() {
        Game.pause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Game.stage.onBackButton();
        return true;
    }
}
