/*
 * Gives the tutorial panel an outlined, shader-driven touch-me label and shows the panel on entry.
 * onRender draws nothing until StageGame reports the bubbles ready, which keeps the hint off an
 * unfilled board. onAction and onLeave only pass through to the base class.
 */
package com.jalreto.game.BubbleBlastValentine.layoutsEx;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.engine.LabelShader;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutTutorial;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.engine.Game;

public class LayoutTutorialEx  extends LayoutTutorial{

	public LabelShader lblTouchMeShader =  new LabelShader(lblTouchMe,0);
	
	
	 @Override
     public void onEnter() {	
			 super.onEnter();		
			 lblTouchMeShader =  new LabelShader(lblTouchMe,0);
			 lblTouchMe.getPainter().setStrokeColor(Color.BLACK);
			 lblTouchMe.getPainter().setStrokeWidth(5*App.multiplier);	
			 this.show();		 
	 }
	 
	 /**
	  * This is the same helper as on the good-job panel. It sets a gradient from y minus the text
	  * size down to the baseline, then draws the fill before the stroke.
	  */
	 public static void GameDrawTextStrokeGradientVertical(String text, int x, int y, Paint painterFront, Paint painterStroke, int color1, int color2) {

			painterFront.setShader(new LinearGradient(0, y - painterFront.getTextSize(), 0, y, color1, color2, Shader.TileMode.CLAMP));

			Game.drawText(text, x, y, painterFront);
			Game.drawText(text, x, y, painterStroke);

		}

		@Override
		public void onLeave() {	
			super.onLeave();
		}

		@Override
		public void onAction() {
			if (enabled) {
				super.onAction();
			}
		}
		
		@Override
		public void onRender() {
			if (enabled && StageGame.isBubblesReady()) {
				lblTouchMeShader.update();			
				super.onRender();
			}
		}


	

}
