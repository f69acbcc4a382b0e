/*
 * Outlines the game mode screen's text in black once LayoutGameType.onEnter has built it: the
 * title at 4 times App.multiplier, twice the width of the two button labels.
 */
package com.jalreto.game.BubbleBlastValentine.layoutsEx;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutGameType;

public final class LayoutGameTypeEx extends LayoutGameType {

	@Override
	public void onEnter() {
		// Must run first; the labels are null before it.
		super.onEnter();
		lblChooseGameMode.getPainter().setStrokeColor(Color.BLACK);
		lblChooseGameMode.getPainter().setStrokeWidth(4 * App.multiplier);
		btnPuzzle.getLabel().getPainter().setStrokeColor(Color.BLACK);
		btnPuzzle.getLabel().getPainter().setStrokeWidth(2 * App.multiplier);
		btnArcade.getLabel().getPainter().setStrokeColor(Color.BLACK);
		btnArcade.getLabel().getPainter().setStrokeWidth(2 * App.multiplier);
	}
}
