// Stand-in for the engine's game object: a box in buffer pixels that acts and draws each frame.
package com.jalreto.game.engine;

import android.graphics.Bitmap;

public abstract class GameObject {
    public float x, y, cw, ch;
    public int w, h;
    public boolean enabled = true;
    /** Whether the object is under a pressed finger. */
    public boolean selected;

    public abstract void onAction();

    public abstract void onRender();

    public void setX(float value) {
        x = value;
    }

    public void setY(float value) {
        y = value;
    }

    public void moveTo(float x, float y) {
        setX(x);
        setY(y);
    }

    public void setW(int value) {
        w = value;
        cw = value / 2f;
    }

    public void setH(int value) {
        h = value;
        ch = value / 2f;
    }

    public void setWidth(int value) {
        setW(value);
    }

    public void setHeight(int value) {
        setH(value);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getHeight() {
        return h;
    }

    public void show() {
        enabled = true;
    }

    public void hide() {
        enabled = false;
    }

    public boolean isVisible() {
        return enabled;
    }

    public Bitmap getBitmap(int index) {
        return Game.getBitmap(index);
    }

    public boolean contains(float px, float py) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }
}
