// Stand-in for the engine's list: rows from an adapter, scrolled by drag with friction, a tapped row reported to its listener.
package com.jalreto.game.engine.ui;

import android.graphics.Bitmap;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;

public class UIList extends GameObject {

    public interface OnItemClickListener {
        void onItemClick(int position, UIList list);
    }

    /** State 0: the list has stopped. */
    public interface OnScrollListener {
        void onScrollStateChanged(UIList view, int scrollState);
    }

    public interface UIAdapter {
        int getCount();

        Object getItem(int position);

        long getItemId(int position);

        int getItemWidth(int position);

        int getItemHeight(int position);

        int getMaxHeight();

        GameObject getItemUI(int position, GameObject cache, UIList list);
    }

    private UIAdapter list;
    private GameObject[] cache;
    private OnScrollListener onScrollListener;
    private OnItemClickListener onItemClickListener;
    private float scroll, speed, friction = 0.9f, lastY;
    private boolean dragging, moving;

    /** This stand-in draws no slide bar. */
    public void setSlideBar(Bitmap bar) {
    }

    /** Rows give their own heights, so the units are not needed here. */
    public void setUnits(int units) {
    }

    public void setFriction(float value) {
        friction = value;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public float getScroll() {
        return scroll;
    }

    public void setScroll(float value) {
        scroll = Math.max(0, Math.min(value, list.getMaxHeight() - h));
    }

    public void setList(UIAdapter adapter) {
        list = adapter;
        cache = new GameObject[adapter.getCount()];
    }

    public UIAdapter getList() {
        return list;
    }

    /** Scrolls so that the row at position is the top one. */
    public void setPosition(int position, boolean smooth) {
        float top = 0;
        for (int i = 0; i < position; i++) {
            top += list.getItemHeight(i);
        }
        setScroll(top);
    }

    @Override
    public void onAction() {
        if (Game.touching && contains(Game.downX, Game.downY)) {
            if (dragging) {
                speed = lastY - Game.touchY;
                setScroll(scroll + speed);
            }
            dragging = moving = true;
            lastY = Game.touchY;
        } else if (moving) {
            dragging = false;
            speed *= friction;
            setScroll(scroll + speed);
            if (Math.abs(speed) < 1) {
                moving = false;
                speed = 0;
                onScrollListener.onScrollStateChanged(this, 0);
            }
        }
        if (Game.tapped && contains(Game.tapX, Game.tapY)) {
            float rowY = Game.tapY - y + scroll;
            for (int i = 0; i < list.getCount(); i++) {
                rowY -= list.getItemHeight(i);
                if (rowY < 0) {
                    onItemClickListener.onItemClick(i, this);
                    break;
                }
            }
        }
    }

    @Override
    public void onRender() {
        Game.canvas.save();
        Game.canvas.clipRect(x, y, x + w, y + h);
        float top = y - scroll;
        for (int i = 0; i < list.getCount(); i++) {
            int height = list.getItemHeight(i);
            if (top + height > y && top < y + h) {
                GameObject o = cache[i] = list.getItemUI(i, cache[i], this);
                o.moveTo(x, top);
                o.setW(list.getItemWidth(i));
                o.setH(height);
                o.selected = Game.touching && o.contains(Game.touchX, Game.touchY);
                o.onRender();
            }
            top += height;
        }
        Game.canvas.restore();
    }
}
