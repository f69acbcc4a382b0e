// Stand-in for the engine's app-of-the-day button: its ad service can't be had, so it is a plain box in the parameters' colours.
package com.jalreto.game.engine.thirdparty;

import android.graphics.Paint;

import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;

public class AppOfDayButton extends Button {
    private final Paint paint = new Paint();

    public AppOfDayButton(int x, int y, int w, int h) {
        super(x, y, w, h, true, "app", null, null, null, null);
        paint.setColor(Game.getParameters().AOTD_BGCOLOR);
        setTextColor(Game.getParameters().AOTD_TXCOLOR);
    }

    @Override
    public void onRender() {
        Game.drawRect(x, y, w, h, paint);
        super.onRender();
    }
}
