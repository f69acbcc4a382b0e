/*
 * Runs the game-mode selection screen. onEnter clears the running flag, the pack and the character
 * selection, loads background 2, builds a fresh LayoutGameTypeEx and restarts the slide-in at
 * factor 0. Each onAction advances factor and lerps the puzzle button, the arcade button and the
 * heading toward their resting x. A Puzzle click goes to pack selection. An Arcade click starts
 * arcade mode if arcade is unlocked; otherwise it goes through call(115) to onCall, which shows
 * the unlock rule as a toast. onRender draws the background, the stars, bitmap 21, the layout's
 * widgets, a lock overlay and the ad mask, in that order.
 */
package com.jalreto.game.BubbleBlastValentine.stages;

import android.widget.Toast;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutGameTypeEx;
import com.jalreto.game.BubbleBlastValentine.modPreferences;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;

public final class StageGameType extends GameStage {

	/**
	 * Slide-in progress shared by all three widgets. It is reset only in onEnter.
	 */
	private float factor;
	private LayoutGameTypeEx layoutGameTypeEx;
	private Enums.enumGameMode type;

	@Override
	public void onInitialize() {
		// do nothing
	}

	@Override
	public void onEnter() {
		super.onEnter();
		App.running = false;
		App.currentPackSelected = 0;
		App.selectedChar = 0;
		
		FixedBackground.onInitialize(2);
		layoutGameTypeEx = new LayoutGameTypeEx();
		factor = 0;
		layoutGameTypeEx.onEnter();
		
    	GoogleAnalytics.trackAndDispatch("Modes/");
	}

	@Override
	public void onLeave() {
		if(layoutGameTypeEx.isReady()){
			layoutGameTypeEx.onLeave();
		}
		super.onLeave();
	}

	@Override
	public void onAction() {
		if (!isEnabled()) {
			return;
		}
		
		// Stars
		App.stars.onAction();
		
		
		// Once factor reaches or passes 1 it is pinned to 1 every frame. Fifteen steps of 0.07
		// carry it past 1.
		if (factor < 1.0f)
			factor += 0.07;
		else
			factor = 1.0f;
		
		if (layoutGameTypeEx.isReady()) {
			// Start and end x values, scaled by multiplier: the puzzle button goes from 480 to 0,
			// the arcade button from 580 to 160, and the heading from 1000 to 0. The y positions
			// stay fixed at 290 and 230.
			layoutGameTypeEx.btnPuzzle.moveTo((int) MathUtils.lerpOvershoot(
					480 * App.multiplier, 0 * App.multiplier, factor), 290
					* App.multiplier);
			layoutGameTypeEx.btnArcade.moveTo((int) MathUtils.lerpOvershoot(
					580 * App.multiplier, 160 * App.multiplier, factor), 290
					* App.multiplier);

			layoutGameTypeEx.lblChooseGameMode
					.moveTo((int) MathUtils.lerpOvershoot(1000 * App.multiplier,
							0 * App.multiplier, factor), 230 * App.multiplier);

			layoutGameTypeEx.onAction();
			if (layoutGameTypeEx.btnPuzzle.onClick ){
				type = Enums.enumGameMode.puzzle;
				layoutGameTypeEx.onLeave();
				// Both modes reset the character to heart before changing stage.
				StageGame.setCharacter(Enums.enumCharacter.heart, false);
				GoogleAnalytics.trackAndDispatch("Mode/" + Enums.enumGameMode.puzzle.toString() + "/");
				Game.setStage(App.GAME_MODE_PACK_SELECT);
	
			}
			
			if (layoutGameTypeEx.btnArcade.onClick ){			
				if (!modPreferences.prefArcadeUnlocked){
					// While arcade is locked, the click only triggers call(115), which onCall
					// below turns into a toast.
					call(115);
				}else{
					type = Enums.enumGameMode.arcade;
					layoutGameTypeEx.onLeave();
					StageGame.setCharacter(Enums.enumCharacter.heart, false);
					GoogleAnalytics.trackAndDispatch("Mode/" + Enums.enumGameMode.arcade.toString() + "/");
					StageGame.setGameMode(Enums.enumGameMode.arcade, 0);
					Game.setStage(App.GAME_MODE_GAME);	
				}
			}
	
		}
	}

	@Override
	public void onRender() {
		if (!isEnabled()) {
			return;
		}
		
		// MenuBackground
		if (FixedBackground.getBitmap() != null){
			FixedBackground.onRender();
		}
		
		// Stars
		App.stars.onRender();

		Game.drawBitmap(Game.getBitmap(21), 0, 0);

		if (layoutGameTypeEx.isReady()) {

			layoutGameTypeEx.lblChooseGameMode.onRender();
			layoutGameTypeEx.btnPuzzle.onRender();
			layoutGameTypeEx.btnArcade.onRender();

			// Overlay shown on the arcade button while it is locked
			if (!modPreferences.prefArcadeUnlocked){
				// Draws the lock bitmap 5 and 10 scaled pixels from the arcade button's x and y,
				// on top of the button.
				Game.drawBitmap(
						Game.getBitmap(20),
						layoutGameTypeEx.btnArcade.x + 5 * App.multiplier,
						layoutGameTypeEx.btnArcade.y + 10 * App.multiplier);
			}
		}
		
		AdMask.onRender();
	}

	@Override
	public void onBackButton() {
		if (!isEnabled()) {
			return;
		}
		// Back returns to the main menu unless the stage is disabled.
		Game.setStage(App.GAME_MODE_MENU_MAIN);
	}

	@Override
	public void onCall(int id) {
		// 115 is the only id handled; any other id is ignored.
		if (id == 115) {
			Toast.makeText(Game.getContext(),
					Game.getResString(R.string.gamemode_arcade_unlock_rule),
					Toast.LENGTH_LONG).show();
		}

	}





	

}
