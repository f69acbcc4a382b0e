/*
 * Shows the levels of the pack in App.currentPackSelected as a scrolling Roller2 list that slides
 * up into place on entry. onEnter reloads the levels and scrolls to the latest unlocked one.
 * onAction animates the list through factor, then sends input to the dialog when it is ready, or
 * to the list otherwise. Clicking an unlocked level starts a puzzle game, while clicking a locked
 * one opens the dialog with the unlock rule.
 */
package com.jalreto.game.BubbleBlastValentine.stages;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutUtils;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutDialogEx;
import com.jalreto.game.BubbleBlastValentine.modCommon;
import com.jalreto.game.BubbleBlastValentine.utils.Roller2;
import com.jalreto.game.BubbleBlastValentine.utils.RollerAdapterLevel;
import com.jalreto.game.BubbleBlastValentine.utils.levels.LevelsManager2;
import com.jalreto.game.BubbleBlastValentine.utils.levels.ScoreLevel;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.game.engine.ui.UIList;

import java.util.ArrayList;

public class StageLevelSelector extends GameStage implements UIList.OnItemClickListener {

	/**
	 * Slide-in progress, from 0 to 1. It is reset on both enter and leave.
	 */
	private float factor;
	private LayoutDialogEx layoutDialogEx;
	private Roller2 list;
	public Label lblSelectLevel;
	/**
	 * Refilled from LevelsManager2 on each onEnter.
	 */
	private ArrayList<ScoreLevel> levels;

	@Override
	public void onBackButton() {
		// Back closes the dialog first, and only leaves for pack select when no dialog is shown.
		if (layoutDialogEx.isVisible()) {
			layoutDialogEx.hide();
		} else {
			Game.setStage(App.GAME_MODE_PACK_SELECT);
		}
	}

	@Override
	public void onInitialize() {
		list = new Roller2();
		list.setFriction(0.96f);
		list.setUnits(LayoutUtils.s(50));
		list.setWidth(App.scalei(300));
		list.setHeight(App.scalei(300));
		list.setX(App.scalei(10));
		// Rests 90 scaled units above the buffer bottom. With scale 1 and a buffer height of 480,
		// y = 480 - 300 - 90 = 90.
		list.setY(Game.getBufferHeight() - list.getHeight() - App.scalei(90));
		list.setOnItemClickListener(this);
		levels = new ArrayList<ScoreLevel>();

		lblSelectLevel = new Label();
		lblSelectLevel.setX(LayoutUtils.s(0));
		lblSelectLevel.setY(LayoutUtils.s(26));
		lblSelectLevel.setW(LayoutUtils.s(320));
		lblSelectLevel.setH(LayoutUtils.s(20));
		lblSelectLevel.setColor(Color.WHITE);
		lblSelectLevel.setSize(LayoutUtils.s(20));
		lblSelectLevel.setText(R.string.choose_a_level);
		lblSelectLevel.setHorizontalAlign((byte) 0);

		layoutDialogEx = new LayoutDialogEx();
		lblSelectLevel.getPainter().setStrokeColor(Color.BLACK);
		lblSelectLevel.getPainter().setStrokeWidth(2f * App.multiplier);
		factor = 0;
	}

	@Override
	public void onEnter() {
		App.running = false;
		levels = LevelsManager2.getInstance(Game.getContext()).getScoresLevel(
				App.currentPackSelected, false);
		// A fresh adapter wraps the reloaded levels, so unlock changes appear on each entry.
		list.setList(new RollerAdapterLevel(levels));
		// Scrolls to the latest unlocked level of the current pack.
		list.setPosition(LevelsManager2.getInstance(Game.getContext())
				.getLatestUnlockedLevel(App.currentPackSelected), false);
		
		modCommon.Log_d("Pack Count : " + levels.size());

		factor = 0;
		super.onEnter();
	}

	@Override
	public void onLeave() {
		factor = 0;
		super.onLeave();
	}
	
	

	@Override
	public void onAction() {
		if (isEnabled()) {
			// Steps 0.07 per tick, moving the list from y 580 (scaled) toward its resting y.
			if (factor < 1) {
				factor = (float) (factor + 0.07);
				list.moveTo(
						App.scalei(10),
						(int) (MathUtils.lerpOvershoot(580f * App.multiplier,
								Game.getBufferHeight() - list.getHeight()
										- App.scalei(90), factor)));

			} else if (factor != 1) {
				// The final tick snaps factor to exactly 1 so the list lands on its target. After
				// that the list is no longer moved.
				factor = 1;
				list.moveTo(
						App.scalei(10),
						(int) (MathUtils.lerpOvershoot(580f * App.multiplier,
								Game.getBufferHeight() - list.getHeight()
										- App.scalei(90), factor)));
			}

			lblSelectLevel.onAction();

			// While the dialog is ready, the list gets no input.
			if (layoutDialogEx.isReady()) {
				layoutDialogEx.onAction();
				if (layoutDialogEx.btnOk.onClick) {
					layoutDialogEx.onLeave();
				}
			} else {
				list.onAction();
			}
		}
	}

	@Override
	public void onRender() {
		if (isEnabled()) {
			if (FixedBackground.getBitmap() != null) {
				FixedBackground.onRender();
			}
			lblSelectLevel.onRender();
			list.onRender();
			if (layoutDialogEx.isReady()) {
				layoutDialogEx.onRender();
			}
			AdMask.onRender();
		}
	}

	@Override
	public void onItemClick(int position, UIList list) {
		// The level comes from the list's adapter at the clicked position; a null item does
		// nothing.
		ScoreLevel e = (ScoreLevel) list.getList().getItem(position);
		if (e != null) {
			modCommon.Log_d( "Clicked : " + position + " | Pack : "
					+ e.LevelPack);

			if (e.Unlocked) {
				App.currentPackSelected = e.LevelPack;
				StageGame.setGameMode(Enums.enumGameMode.puzzle, e.LevelPack);
				// The game resumes using the stored score of the level at index LevelIdx - 1 in
				// the pack.
				StageGame.setPuzzleGameResume(e.LevelIdx, LevelsManager2
						.getInstance(Game.getContext()).getLevelPackScore(
								App.currentPackSelected, e.LevelIdx - 1));
				Game.setStage(App.GAME_MODE_GAME);
				modCommon.Log_d("Level selected index : " + e.LevelIdx);
				// Analytics reports the level as LevelIdx + 1.
				GoogleAnalytics.trackAndDispatch("Mode/"
						+ Enums.enumGameMode.puzzle.toString() + "/Pack"
						+ e.LevelPack + "/StartLevel/" + (e.LevelIdx + 1));
				App.SoundPop004.play();
				
			}
			else if (!e.Unlocked) {
				layoutDialogEx.onEnter();
				// The unlock rule is filled with the clicked position and the position before it.
				layoutDialogEx.lblDialog
				.setText(String.format(Game.getResString(R.string.puzzle_level_unlock_rule),
								"" + position, "" + (position - 1)));
				App.SoundOuh.play();
			}
		}
	}
}
