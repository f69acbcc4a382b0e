// Stand-in for the engine's label: text with a fill and an optional stroke, centred (align 0) or from the top left (align 1) of its box.
package com.jalreto.game.engine;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

public class Label extends GameObject {

    public static final class Painter {
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

        Painter() {
            fill.setColor(0xFFFFFFFF);
            stroke.setStyle(Paint.Style.STROKE);
        }

        public Paint getFillPaint() {
            return fill;
        }

        public void setStrokeColor(int color) {
            stroke.setColor(color);
        }

        public void setStrokeWidth(float width) {
            stroke.setStrokeWidth(width);
        }
    }

    private static final HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();
    private final Painter painter = new Painter();
    private String text = "";
    private byte horizontalAlign, verticalAlign;

    public Label() {
        setSize(Game.scalef(20));
        setTypeface(loadTypeface(Game.getParameters().DEFAULT_LABEL_TYPEFACE));
    }

    public static Typeface loadTypeface(String assetFile) {
        Typeface typeface = typefaces.get(assetFile);
        if (typeface == null) {
            typefaces.put(assetFile, typeface = Typeface.createFromAsset(Game.app.getAssets(), assetFile));
        }
        return typeface;
    }

    public static Paint createLabelPaint(float size, int color, boolean bold, boolean italic, boolean underline) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setFakeBoldText(bold);
        paint.setTextSkewX(italic ? -0.25f : 0);
        paint.setUnderlineText(underline);
        return paint;
    }

    public void setText(int stringResId) {
        setText(Game.getResString(stringResId));
    }

    public void setText(String value) {
        text = value == null ? "" : value;
    }

    public void setColor(int color) {
        painter.fill.setColor(color);
    }

    public void setSize(float size) {
        painter.fill.setTextSize(size);
        painter.stroke.setTextSize(size);
    }

    public void setGravity(int gravity) {
        horizontalAlign = verticalAlign = (byte) gravity;
    }

    public void setTypeface(Typeface typeface) {
        painter.fill.setTypeface(typeface);
        painter.stroke.setTypeface(typeface);
    }

    public void setHorizontalAlign(byte align) {
        horizontalAlign = align;
    }

    public void setVerticalAlign(byte align) {
        verticalAlign = align;
    }

    public float getMesuredWidth() {
        float width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, painter.fill.measureText(line));
        }
        return width;
    }

    public Painter getPainter() {
        return painter;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onRender() {
        render(0, 0);
    }

    /** Draws the text in its box moved by (dx, dy), line by line, the stroke under the fill. */
    void render(float dx, float dy) {
        String[] lines = text.split("\n");
        float lineHeight = painter.fill.getFontSpacing();
        Paint.Align align = horizontalAlign == 0 ? Paint.Align.CENTER : Paint.Align.LEFT;
        painter.fill.setTextAlign(align);
        painter.stroke.setTextAlign(align);
        float tx = dx + x + (horizontalAlign == 0 ? w / 2f : 0);
        float ty = dy + y + (verticalAlign == 0 ? (h - lineHeight * lines.length) / 2f : 0) - painter.fill.ascent();
        for (String line : lines) {
            if (painter.stroke.getStrokeWidth() > 0) {
                Game.canvas.drawText(line, tx, ty, painter.stroke);
            }
            Game.canvas.drawText(line, tx, ty, painter.fill);
            ty += lineHeight;
        }
    }
}
