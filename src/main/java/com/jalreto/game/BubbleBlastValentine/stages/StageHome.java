/*
 * Runs the home menu. onEnter parks every button off-screen and resets the counters, and onAction
 * then steps one counter per tick. That counter first drops the logo in, then slides the buttons
 * in, and after that each button's onClick is polled to change stage or open an activity. The back
 * button toggles a quit dialog. While that dialog is ready, onAction animates and polls only the
 * dialog, and onRender draws it in place of the ad mask. The "more games" caption under the BBs
 * button is built lazily and redrawn every frame.
 */
package com.jalreto.game.BubbleBlastValentine.stages;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.activities.PreferencesActivity;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutQuitGameEx;
import com.jalreto.game.BubbleBlastValentine.modCommon;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.AppOfDayButton;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public final class StageHome extends GameStage{
	/**
	 * Each button is built once in onInitialize at (1000,1000), off-screen, and only gets a real
	 * position from the slide-in in onAction.
	 */
	private Button btnPlay, btnMoreGames, btnFB, btnSettings, btnBBs;
	
	private AppOfDayButton appOfTheDay;
	private LayoutQuitGameEx layoutQuitGameEx;
	/**
	 * factor runs 0 to 1, first for the logo drop and then, after a reset, for the button slide.
	 * layoutQuitGameFactor runs 0 to 1 for the quit dialog slide.
	 */
	private float factor, layoutQuitGameFactor;
	/**
	 * Vertical draw offset of the logo bitmap. It starts at -500 so the logo begins above the
	 * screen.
	 */
	private int logoY;
	/**
	 * Stays false while the logo drops. Once true, factor is reused for the button slide.
	 */
	private boolean logoPositionned;

    @Override
    public void onInitialize() {
    	modCommon.Log_d("StageHome onInitialize");
    	// Sizes scale with App.multiplier, so a multiplier of 2 gives a 322x100 play button.
    	btnPlay = new Button(1000,1000, (int) (161*App.multiplier),(int) (50*App.multiplier), true, Game.getResString(R.string.btnPlay), Game.getBitmap(16), null, null,null);
    	btnPlay.setTypeface(App.tfBase);
    	btnPlay.getLabel().y += 5f;
    	btnPlay.getLabel().setSize(30f * App.multiplier);
    	btnPlay.getLabel().getPainter().setStrokeColor(0xFF000080);
    	btnPlay.getLabel().getPainter().setStrokeWidth(4f * App.multiplier);

    	// Romanian text gets a 20 label instead of 30.
    	if (Game.getResString(R.string.gfxlang).equals("ro")) {
    		btnPlay.getLabel().setSize(20f * App.multiplier);
    	}

    	btnMoreGames = new Button(1000,1000, (int) (125*App.multiplier),(int) (33*App.multiplier), true, Game.getResString(R.string.btnMoreGames), Game.getBitmap(16), null, null,null);
    	btnMoreGames.setTypeface(App.tfBase);
    	btnMoreGames.getLabel().y += 5f;
    	// Label size depends on the graphics language; any language not listed falls back to 25.
    	if (Game.getResString(R.string.gfxlang).equals("en")) {
    		btnMoreGames.getLabel().setSize(20f * App.multiplier);
    	} else if (Game.getResString(R.string.gfxlang).equals("de")) {
    		btnMoreGames.getLabel().setSize(18f * App.multiplier);
    	} else if (Game.getResString(R.string.gfxlang).equals("ro")) {
    		btnMoreGames.getLabel().setSize(15f * App.multiplier);
    	} else if (Game.getResString(R.string.gfxlang).equals("lt")) {
    		btnMoreGames.getLabel().setSize(20f * App.multiplier);
    	} else if (Game.getResString(R.string.gfxlang).equals("nl")) {
    		btnMoreGames.getLabel().setSize(20f * App.multiplier);
    	} else if (Game.getResString(R.string.gfxlang).equals("tr")) {
    		btnMoreGames.getLabel().setSize(20f * App.multiplier);
    	} else {
    		btnMoreGames.getLabel().setSize(25f * App.multiplier);
    	}
    	
    	btnMoreGames.getLabel().getPainter().setStrokeColor(0xFF000080);
    	btnMoreGames.getLabel().getPainter().setStrokeWidth(2f * App.multiplier);
 
    	// Icon-only buttons with empty text, 50x50 before scaling.
    	btnFB = new Button(1000, 1000,(int) (50*App.multiplier), (int) (50*App.multiplier), true, "", Game.getBitmap(17), null, null, null);
  
    	btnSettings = new Button(1000, 1000,(int) (50*App.multiplier), (int) (50*App.multiplier), true, "", Game.getBitmap(25), null, null, null);

    	btnBBs = new Button(1000, 1000,(int) (50*App.multiplier), (int) (50*App.multiplier), true, "", Game.getBitmap(11), null, null, null);

    	// Created here but only opened from onBackButton.
    	layoutQuitGameEx = new LayoutQuitGameEx();

    	
    }



    /**
     * Both are created on the first EnsureLabel call and reused every frame after that.
     */
    private Label label;
	private Paint background;
	// Draws a "more games" caption on a rounded box under the BBs button
	private void EnsureLabel() {
		float btnW = btnBBs.getW();
		float btnH = btnBBs.getH();
		
		if (background == null) {
			background = new Paint();
			background.setColor(Game.getParameters().AOTD_BGCOLOR);
		}
		if (label == null) {
			label = new Label();
			label.setColor(Game.getParameters().AOTD_TXCOLOR);
			label.setTypeface(Typeface.DEFAULT);
			label.setHorizontalAlign((byte)0);
			label.setVerticalAlign((byte)0);
			label.setSize(Game.scalef(8));			
			label.setText("more games");
		}
		final float padW = Game.scalef(8);

		// The box is at least as wide as the button and widens when the text plus 8 scaled units
		// is wider. For example, btnW 50 and text 60 give w = 68.
		float w = Math.max(btnW, label.getMesuredWidth() + padW); 
		float h = Game.scalef(12);
		float x = btnBBs.x + 0;	// Horizontal padding
		// Puts the box bottom 4 scaled units below the button's bottom edge, so it overlaps the
		// lower part of the icon.
		float y = btnBBs.y + 0 + btnH - h + Game.scalef(4);	// Vertical padding
		label.setH((int)h);
		label.setW((int)w);
		// The label is anchored at the button's horizontal centre. Box x is then taken back from
		// that centre by half the width, so with button x 100, btnW 50 and w 68, the label x is
		// 125 and the box x is 91.
		label.setX(x + btnW * 0.5f);
		label.setY(y + 0.75f * h);
		x = label.getX() - (label.getW() * .5f);					
		Game.drawRoundRect((int)x, (int)y, (int)w, (int)h, Game.scalei(3), background);
		label.onRender();
	}

	
    @Override
    public void onEnter() {
        super.onEnter();
        // A new app-of-the-day button is made on each entry and parked off-screen.
        appOfTheDay = new AppOfDayButton(1000,1000, (int) (50*App.multiplier),(int) (50*App.multiplier));
        
        App.running = false;
        btnPlay.setX(1000 * App.multiplier);
    	btnMoreGames.setX(1000 * App.multiplier);
    	btnFB.setX(1000 * App.multiplier);
    	btnSettings.setX(1000 * App.multiplier);
    	btnBBs.setX(1000 * App.multiplier);
    	modCommon.Log_d("StageHome onEnter");
    	factor = 0;
    	layoutQuitGameFactor = 0;
    	// Together with factor 0, this restarts the logo drop from above the screen.
    	logoY = -500;
    	FixedBackground.onInitialize(2);  
        logoPositionned = false;
        appOfTheDay.moveTo(1000 * App.multiplier, 1000* App.multiplier);
        App.showBanner();
    }

	@Override
    public void onLeave() {
		modCommon.Log_d("StageHome onLeave");
		// Closes a still-open quit dialog so it does not persist into the next entry.
		if(layoutQuitGameEx.isReady()) layoutQuitGameEx.onLeave();
		if (appOfTheDay != null) {
			appOfTheDay.moveTo(1000 * App.multiplier, 1000* App.multiplier);
		}
		super.onLeave();
    }

    @Override    public void onAction() {
    	
        if (isEnabled()) {        	
        	
			App.stars.onAction();		
			 
			if (layoutQuitGameEx.isReady()) {
				// Steps 0.06 per tick and caps at 1, so the slide takes about 17 ticks.
				if (layoutQuitGameFactor < 1) {
					layoutQuitGameFactor = (float) (layoutQuitGameFactor + 0.06);
				} else {
					layoutQuitGameFactor = 1;
				}
				
				// Slides the dialog from x 380 (scaled) to 0, with overshoot.
				layoutQuitGameEx.setX((int) (MathUtils.lerpOvershoot(380f * App.multiplier, 0f, layoutQuitGameFactor)));
			
				layoutQuitGameEx.onAction();
				// Yes quits the game. No and other-games both close the dialog and swap the square
				// ad back for the banner, and other-games also launches the cross-promotion screen
				// and logs an event.
				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnYes.onClick) {
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					Game.Quit();
					layoutQuitGameFactor = 0;
				}
				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnNo.onClick) {
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					layoutQuitGameFactor = 0;
					App.showBanner();
					App.hideSquare();
				}
				if (layoutQuitGameEx.isReady() && layoutQuitGameEx.btnOtherGames.onClick) {
					layoutQuitGameEx.hide();
					layoutQuitGameEx.onLeave();
					App.showBanner();
					App.hideSquare();
					layoutQuitGameFactor = 0;
					MMUSIA.launchBeforeExit(Game.getContext(), 999999);
					GoogleAnalytics.trackAndDispatch("MMOtherGames");
				}
			} else {
				// Steps 0.07 per tick. From 0.98 it goes to about 1.05 for one tick, and is set to
				// 1 on the next.
				if (factor < 1) {
					factor = (float) (factor + 0.07);
				} else {
					factor = 1;
				}
				if (logoPositionned) {
		        	
		        	// Buttons slide in from the right with overshoot. Play stops at x 80 and More
		        	// games at x 98 (scaled).
		        	btnPlay.moveTo((int) (MathUtils.lerpOvershoot(380f * App.multiplier, 80f * App.multiplier, factor)), 230f * App.multiplier);
	            	btnMoreGames.moveTo((int) MathUtils.lerpOvershoot(580f * App.multiplier, 98f * App.multiplier, factor), 290f * App.multiplier);
	            	if(appOfTheDay != null)
	            	{
	            		// The bottom row centres on fifths of 640 scaled units: BBs at 64, app of
	            		// the day at 128, settings at 192, Facebook at 256. Each button's x is its
	            		// centre minus half its width.
	            		appOfTheDay.moveTo((int)(MathUtils.lerpOvershoot(580f * App.multiplier, ((640*App.multiplier)/5)-appOfTheDay.getW()/2, factor)), 340f * App.multiplier);
	            	}
	        		btnFB.moveTo((int)(MathUtils.lerpOvershoot(580f * App.multiplier, ((1280*App.multiplier)/5)-btnFB.getW()/2, factor)), 340f * App.multiplier);	        		
	        		btnSettings.moveTo((int)(MathUtils.lerpOvershoot(580f * App.multiplier, ((960*App.multiplier)/5)-btnSettings.getW()/2, factor)), 340f * App.multiplier);
	        		btnBBs.moveTo((int)(MathUtils.lerpOvershoot(580f * App.multiplier, ((320*App.multiplier*1f)/5)-btnBBs.getW()/2, factor)), 340f * App.multiplier);
	        		
				} else if (!logoPositionned) {
					// The three star bursts and the pop fire only on a tick where factor compares
					// equal to 0.56f.
					if (factor == .56f) {
						App.sendStars(40f * App.multiplier, 196f * App.multiplier, 5, 1);
						App.sendStars(160f * App.multiplier, 150f * App.multiplier, 5, 1);
						App.sendStars(280f * App.multiplier, 196f * App.multiplier, 5, 1);
	                    App.SoundPop004.play();
					}
					
					// When the logo lands, logoY snaps to 0 and factor returns to 0, so the button
					// slide starts from the beginning of the same counter.
					if (factor == 1) {
						logoPositionned = true;
						factor = 0;
						logoY = 0;
						App.SoundClap.play();
					} else {
	            		logoY = (int) (MathUtils.lerpOvershoot(-500f * App.multiplier, 0f, factor));	            	
					}
				}
				
				// Buttons are polled on every tick, including during the logo drop while they are
				// still off-screen.
				btnPlay.onAction();
		        if(btnPlay.onClick) {
		            App.sendStars(btnPlay.x + (btnPlay.cw), btnPlay.y + (btnPlay.ch), 5, 1);
		            Game.setStage(App.GAME_MODE_GAME_TYPE);
		            
		        }
		        btnMoreGames.onAction();
		    	if(btnMoreGames.onClick) {
		    		// Opens with request code 0; settings uses 1001.
		    		Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class), 0);
		    	}

		    	btnFB.onAction();
		    	if(btnFB.onClick) {
		    		Game.showFacebookPage();
		    	}

                btnSettings.onAction();
		    	if(btnSettings.onClick) {
		    		Intent intent = new Intent(Game.getContext(), PreferencesActivity.class);
		    		Game.getContext().startActivityForResult(intent, 1001);
		    	}
                btnBBs.onAction();
		    	if(btnBBs.onClick) {		    		
		    		// Action id 10 is the only id onCall acts on.
		    		call(10);
		    	}
		    	
		        if (appOfTheDay != null) {
		            appOfTheDay.onAction();
		        }
		    	
			}            
        }
    }

	@Override
	public void onCall(int actionId) {
		// Any other id is ignored.
		if (actionId==10){
		modCommon.showOthersBB(Game.getContext());
		}
		
	}
	@Override
	public void onRender() {
		if (isEnabled()) {
			
			// The background is drawn only once its bitmap exists.
			if (FixedBackground.getBitmap()!=null) {FixedBackground.onRender();}
			
			App.stars.onRender();
			
			btnPlay.onRender();
			
			btnMoreGames.onRender();
			btnFB.onRender();
			btnSettings.onRender();
			btnBBs.onRender();
			if (appOfTheDay!=null) {
				appOfTheDay.onRender();
			}
			
            // The caption is drawn after the buttons so it covers the bottom of btnBBs. The logo
            // comes next, so it is on top of both.
            EnsureLabel();
			
			Game.drawBitmap(Game.getBitmap(21), 0, logoY);
			
			// The dialog is drawn last. The ad mask is drawn only when no dialog is showing.
			if(layoutQuitGameEx.isReady()) {
				layoutQuitGameEx.onRender();				
			} else {
				AdMask.onRender();
			}
		}
	}
	
	
	@Override
	public void onBackButton() {
		
		modCommon.Log_d("StageHome backButton");
		// Opening resets the slide so the dialog enters from x 380, and swaps the banner ad for
		// the square one. Closing reverses both.
		if (!layoutQuitGameEx.isReady()) {
			layoutQuitGameFactor = 0; 			
			layoutQuitGameEx.onEnter();
			layoutQuitGameEx.show();
			App.hideBanner();
			App.showSquare();
		} else {
			layoutQuitGameEx.hide();
			layoutQuitGameEx.onLeave();
			layoutQuitGameFactor = 0;
			App.showBanner();
			App.hideSquare();
		}
	}
}
