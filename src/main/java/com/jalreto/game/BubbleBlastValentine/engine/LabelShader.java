/*
 * Fills a label's text with a bitmap pattern that turns a little more each frame. The constructor
 * builds a clamped BitmapShader from a game bitmap. update() rebuilds the shader's matrix and sets
 * the shader on the label's fill paint, so it must be called every frame to keep the pattern
 * moving.
 */
package com.jalreto.game.BubbleBlastValentine.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Shader;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Label;

public class LabelShader {
	private Label label;
	private BitmapShader bs;
	private Bitmap bm;
	private int angle;
	private Matrix matrix;

	public LabelShader(Label label) {
		this.label = label;
		matrix = new Matrix();
		bm = Game.getBitmap(0);
		bs = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	public LabelShader(Label label, int bitmapId) {
		this.label = label;
		matrix = new Matrix();
		bm = Game.getBitmap(bitmapId);
		bs = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	/**
	 * The net transform moves the bitmap's center to the origin, doubles its size, rotates it by
	 * angle degrees, and then moves it to x = Game.mBufferCW at the label's vertical center.
	 * preTranslate runs before the postScale already in the matrix, which is what puts the center
	 * shift first.
	 */
	public void update() {

		// One degree per call, so at 60 calls per second the pattern makes a full turn every 6
		// seconds.
		angle++;
		matrix.reset();

		matrix.postScale(2, 2);
		matrix.preTranslate(-bm.getWidth()/2, -bm.getHeight()/2);
		matrix.postRotate(angle);

		matrix.postTranslate(Game.mBufferCW, label.getY() + label.getHeight() / 2);
		bs.setLocalMatrix(matrix);
		label.getPainter().getFillPaint().setShader(bs);
	}
}
