// Stand-in for the engine's sprite: a bitmap drawn into its box, turned by its angle.
package com.jalreto.game.engine;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

public abstract class Sprite extends GameObject {
    private Bitmap bitmap;
    private int angle;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public abstract void onReset();

    public void setBitmap(int index) {
        bitmap = Game.getBitmap(index);
    }

    public void setBitmap(Bitmap value) {
        bitmap = value;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setSize(int width, int height) {
        setW(width);
        setH(height);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public void setAngle(int value) {
        angle = value;
    }

    public int getAngle() {
        return angle;
    }

    /** Draws the bitmap at its own size unless a size was set. */
    @Override
    public void onRender() {
        int bw = w > 0 ? w : bitmap.getWidth(), bh = h > 0 ? h : bitmap.getHeight();
        Game.canvas.save();
        Game.canvas.rotate(angle, x + bw / 2f, y + bh / 2f);
        Game.canvas.drawBitmap(bitmap, null, new RectF(x, y, x + bw, y + bh), paint);
        Game.canvas.restore();
    }
}
