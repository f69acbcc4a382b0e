/*
 * Styles and animates the puzzle-mode level-complete panel on top of LayoutPuzzleGoodJob. onEnter
 * resets the slide factor and runs the base setup. It then applies outlined labels, button text
 * sizes and per-language size tweaks, plays the clap sound, shows the banner and shows the panel.
 * While enabled, each onAction moves factor toward 1 to slide the panel in from the right, and
 * turns a Next Level or Retry click into a StageGame level launch. onRender refreshes the title
 * shader before the base drawing.
 */
package com.jalreto.game.BubbleBlastValentine.layoutsEx;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.engine.LabelShader;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutPuzzleGoodJob;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutUtils;
import com.jalreto.game.BubbleBlastValentine.modCommon;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;

public class LayoutPuzzleGoodJobEx extends LayoutPuzzleGoodJob{

	/**
	 * Slide-in progress from 0 toward 1. It is reset on both enter and leave, so every showing of
	 * the panel slides in from the start.
	 */
	private float factor = 0.0f;
	/**
	 * onEnter builds a fresh shader for lblGoodJob after the base setup, so each entry replaces
	 * this one.
	 */
	public LabelShader lblGoodJobShader =  new LabelShader(lblGoodJob,0);
	
	
	 @Override
     public void onEnter() {
		 factor = 0.0f;
		 // The base setup runs first, so the strokes and sizes set below are the last ones
		 // applied.
		 super.onEnter();

		 btnRetry.setTextSize(15*App.multiplier);
		 btnNextLevel.setTextSize(15*App.multiplier);
		 
		 lblGoodJobShader =  new LabelShader(lblGoodJob,0);
		 lblGoodJob.getPainter().setStrokeColor(Color.BLACK);
		 lblGoodJob.getPainter().setStrokeWidth(5*App.multiplier);
		 
		 // Level
		 lblLevel.setColor(Color.WHITE);
		 lblLevel.getPainter().setStrokeColor(Color.BLACK);
		 lblLevel.getPainter().setStrokeWidth(5*App.multiplier);
		 
		 // Score
		 lblScore.setColor(Color.WHITE);
		 lblScore.getPainter().setStrokeColor(Color.BLACK);
		 lblScore.getPainter().setStrokeWidth(5*App.multiplier);
		 
		 // Total Move
		 lblTouches.setColor(Color.WHITE);
		 lblTouches.getPainter().setStrokeColor(Color.BLACK);
		 lblTouches.getPainter().setStrokeWidth(5*App.multiplier);
		 
		 //Button Next Level
		 btnNextLevel.getLabel().getPainter().setStrokeColor(Color.BLACK);
		 btnNextLevel.getLabel().getPainter().setStrokeWidth(2*App.multiplier);
		 
		 //Button Retry
		 btnRetry.getLabel().getPainter().setStrokeColor(Color.GRAY);
		 btnRetry.getLabel().getPainter().setStrokeWidth(2*App.multiplier);
		 
		 // The gfxlang resource drives per-language sizing. For pt, ptbr, ro and nl the Retry text
		 // drops from 15 to 12 times App.multiplier.
		 if(Game.getResString(R.string.gfxlang).equals("pt") ||
				Game.getResString(R.string.gfxlang).equals("ptbr")||
				Game.getResString(R.string.gfxlang).equals("ro")  ||
				Game.getResString(R.string.gfxlang).equals("nl")){
			 btnRetry.setTextSize(12*App.multiplier);
		 }
		 
		 // For de, es and ro the Next Level text shrinks to LayoutUtils.s(13). Since ro is in both
		 // checks, it shrinks both buttons.
		 if(Game.getResString(R.string.gfxlang).equals("de") ||
		    Game.getResString(R.string.gfxlang).equals("es")||
		    Game.getResString(R.string.gfxlang).equals("ro")){
		    btnNextLevel.setTextSize(LayoutUtils.s(13));
		 }
		 
		 // Only the first matching branch runs. Languages not listed here keep the title size set
		 // by the base layout.
		 if(Game.getResString(R.string.gfxlang).equals("de")){
			 lblGoodJob.setSize(LayoutUtils.s(44));
		}else if(Game.getResString(R.string.gfxlang).equals("es")){
			lblGoodJob.setSize(LayoutUtils.s(34));
		}else if(Game.getResString(R.string.gfxlang).equals("pt")||
				Game.getResString(R.string.gfxlang).equals("ptbr")){
			lblGoodJob.setSize(LayoutUtils.s(34));
		}else if(Game.getResString(R.string.gfxlang).equals("sv")||
				Game.getResString(R.string.gfxlang).equals("ro")){
			lblGoodJob.setSize(LayoutUtils.s(34));
		}else if(Game.getResString(R.string.gfxlang).equals("lt")){
			 lblGoodJob.setSize(LayoutUtils.s(34));
		}else if(Game.getResString(R.string.gfxlang).equals("nl")){
			 lblGoodJob.setSize(LayoutUtils.s(34));
		}
		 
		 else if(Game.getResString(R.string.gfxlang).equals("pl")){
			 lblGoodJob.setSize(LayoutUtils.s(40));
		 }
		 		 
		 App.SoundClap.play();
		
		 App.showBanner();
		 this.show();
		 
    }
	 
	 /**
	  * The fill gets a vertical gradient that runs from the top of the text (y minus the text
	  * size) down to the baseline y, clamped beyond those ends. With text size 40 and y 100, the
	  * gradient spans y 60 to 100. The stroke is drawn after the fill so the outline sits on top.
	  * The shader stays set on painterFront after the call.
	  */
	 public static void GameDrawTextStrokeGradientVertical(String text, int x, int y, Paint painterFront, Paint painterStroke, int color1, int color2) {

			painterFront.setShader(new LinearGradient(0, y - painterFront.getTextSize(), 0, y, color1, color2, Shader.TileMode.CLAMP));

			Game.drawText(text, x, y, painterFront);
			Game.drawText(text, x, y, painterStroke);

		}

		@Override
		public void onLeave() {
			factor = 0.0f;
			super.onLeave();
		
		}

		@Override
		public void onAction() {
			if (enabled) {
				super.onAction();
			
				// Slide in until the animation factor reaches 1
				if (factor < 1.0f) {
					// Each frame adds 0.07. After 15 frames factor is about 1.05, so on the next
					// frame the else branch pins it to exactly 1 and places the panel at its final
					// x. Once factor equals 1, neither branch runs.
					factor += 0.07;
					// Interpolates x from 580 times multiplier down to 0.
					this.setX(MathUtils.lerpOvershoot(580 * App.multiplier, 0 * App.multiplier, factor));
				} else if (factor != 1.0f) {
					factor = 1.0f;
					this.setX(MathUtils.lerpOvershoot(580 * App.multiplier, 0 * App.multiplier, factor));
				}
				
				// Next Level launches through StageGame and then hides this panel.
				if (btnNextLevel.onClick){
					modCommon.Log_d("Btn next level");
					StageGame.launchNextLevel();
					hide();
				}
				
				if (btnRetry.onClick){
				    modCommon.Log_d("Btn Retry");
					
					// Retry takes this level's score back out of the running total and decrements
					// the puzzle index. It then makes the same launchNextLevel call that Next
					// Level uses.
					StageGame.ScoreTotal -=StageGame.ScoreLevel;
					StageGame.CurrentLevelPuzzleIndex--;
					StageGame.launchNextLevel();
					hide();
				}
			}
		}
		
		@Override
		public void onRender() {
			if (enabled) {
				// The shader is updated before the base render so the title draws with its current
				// shader state.
				lblGoodJobShader.update();
				
				super.onRender();
			}
		}


	

}
