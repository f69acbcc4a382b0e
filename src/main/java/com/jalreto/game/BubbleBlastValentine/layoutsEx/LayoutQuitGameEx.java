/*
 * Gives the quit-game panel an outlined, shader-driven title. onEnter builds a new label shader
 * and a black stroke after the base setup, and uses a 25-scaled title size for the ko language.
 * While enabled, onRender updates the shader before the base draw.
 */
package com.jalreto.game.BubbleBlastValentine.layoutsEx;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.engine.LabelShader;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutQuitGame;
import com.jalreto.game.engine.Game;

public final class LayoutQuitGameEx extends LayoutQuitGame {
	
	public LabelShader lblQuitGameShader =  new LabelShader(txtQuitTheGame,0);
	
	@Override
    public void onEnter() {
		super.onEnter();
		lblQuitGameShader =  new LabelShader(txtQuitTheGame,0);
		txtQuitTheGame.getPainter().setStrokeColor(Color.BLACK);
		txtQuitTheGame.getPainter().setStrokeWidth(5*App.multiplier);
		
		if (Game.getResString(R.string.gfxlang).equals("ko")){
			txtQuitTheGame.setSize(25*App.multiplier);
		}
	}
	
	@Override
	public void onRender() {
		if (enabled) {			
			lblQuitGameShader.update();
			super.onRender();
		}
	}
	
}
