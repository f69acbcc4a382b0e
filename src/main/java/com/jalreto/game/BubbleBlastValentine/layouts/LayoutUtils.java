package com.jalreto.game.BubbleBlastValentine.layouts;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public final class LayoutUtils {

    /** Scales a value of the 320-wide layout by App.multiplier. */
    public static int s(int value) {
        return (int) (value * App.multiplier);
    }

    /** A white label centred across the layout, as the arcade layouts build theirs. */
    public static Label newLabel(int textResId, int y, int size) {
        Label label = new Label();
        label.setY(s(y));
        label.setW(s(320));
        label.setH(s(48));
        label.setColor(Color.WHITE);
        label.setSize(s(size));
        label.setText(textResId);
        label.setGravity(0);
        return label;
    }

    /** A button on the panel button face, with the default button sound. */
    public static Button newButton(int textResId, int x, int y, int w, int h) {
        Button button = new Button();
        button.moveTo(s(x), s(y));
        button.setW(s(w));
        button.setH(s(h));
        button.setTextColor(Color.WHITE);
        button.setTextSize(s(16));
        button.setBackgrounds(Game.getBitmap(15), null, null, null);
        button.setNinePatch(true);
        button.setText(textResId);
        if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0) {
            button.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
        }
        return button;
    }
}
