/*
 * Adds black outlines to the dialog's text and OK label after LayoutDialog.onEnter has made them,
 * with the width scaled, e.g. 2 px at multiplier 1 and 3 px at 1.5.
 */
package com.jalreto.game.BubbleBlastValentine.layoutsEx;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutDialog;

public final class LayoutDialogEx extends LayoutDialog {

	@Override
	public void onEnter() {
		super.onEnter();
		lblDialog.getPainter().setStrokeColor(Color.BLACK);
		lblDialog.getPainter().setStrokeWidth(2 * App.multiplier);
		btnOk.getLabel().getPainter().setStrokeColor(Color.BLACK);
		btnOk.getLabel().getPainter().setStrokeWidth(2 * App.multiplier);
	}
}
