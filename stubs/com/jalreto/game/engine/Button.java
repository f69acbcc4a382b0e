// Stand-in for the engine's button: a background and a label; onClick is true for one action after a tap inside it, and its sound plays.
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;

public class Button extends GameObject {
    public boolean onClick;
    private final Label label = new Label();
    private Bitmap background;
    private boolean ninePatch;
    private Sound sound;

    public Button() {
    }

    /** The background is stretched over the button when ninePatch is set, else drawn at its own size. */
    public Button(int x, int y, int w, int h, boolean ninePatch, String text, Bitmap background, Bitmap pressed, Bitmap disabled, Bitmap focused) {
        moveTo(x, y);
        setW(w);
        setH(h);
        this.ninePatch = ninePatch;
        setText(text);
        this.background = background;
    }

    public void setTextColor(int color) {
        label.setColor(color);
    }

    public void setTextSize(float size) {
        label.setSize(size);
    }

    public void setBackgrounds(Bitmap background, Bitmap pressed, Bitmap disabled, Bitmap focused) {
        this.background = background;
    }

    public void setNinePatch(boolean value) {
        ninePatch = value;
    }

    public void setText(int stringResId) {
        label.setText(stringResId);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setSound(Sound value) {
        sound = value;
    }

    public void setTypeface(Typeface typeface) {
        label.setTypeface(typeface);
    }

    /** The caption; its x and y are offsets inside the button. */
    public Label getLabel() {
        return label;
    }

    @Override
    public void onAction() {
        onClick = enabled && Game.tapped && contains(Game.tapX, Game.tapY);
        if (onClick && sound != null) {
            sound.play();
        }
    }

    @Override
    public void onRender() {
        if (background != null && ninePatch) {
            Game.canvas.drawBitmap(background, null, new RectF(x, y, x + w, y + h), null);
        } else if (background != null) {
            Game.drawBitmap(background, x, y);
        }
        label.setW(w);
        label.setH(h);
        label.render(x, y);
    }
}
