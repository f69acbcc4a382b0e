/*
 * Shows the level packs in a scrolling roller and lets the player open an unlocked pack or see why
 * a locked one is closed. onEnter reloads the packs from the database, wraps them in a
 * RollerAdapterPack and scrolls to the latest unlocked pack. onAction slides the roller up into
 * place, then sends input to the dialog while it is open and to the roller otherwise. A click on
 * an unlocked pack stores it in App.currentPackSelected and switches to the level select stage. A
 * click on a locked pack opens the dialog with the unlock rule.
 */
package com.jalreto.game.BubbleBlastValentine.stages;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutUtils;
import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutDialogEx;
import com.jalreto.game.BubbleBlastValentine.modCommon;
import com.jalreto.game.BubbleBlastValentine.utils.Roller2;
import com.jalreto.game.BubbleBlastValentine.utils.RollerAdapterPack;
import com.jalreto.game.BubbleBlastValentine.utils.levels.LevelsManager2;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPackInfo;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPacks;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelsManager;
import com.jalreto.game.engine.FixedBackground;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameRate;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.ui.UIList;

public final class StagePackSelector extends GameStage implements UIList.OnItemClickListener
{

	private Roller2 list;
	private SQLLevelPacks packs;
	public Label lblSelectPack = null;

	private LayoutDialogEx layoutDialogEx;
	/**
	 * Slide-in progress from 0 to 1, reset on enter and leave so the roller slides up again each
	 * time the stage is shown.
	 */
	private float factor;
	private GameRate _rate;

	@Override
	public void onInitialize()
	{
		list = new Roller2();
		list.setFriction(0.96f);
		list.setUnits(LayoutUtils.s(50));
		list.setWidth(App.scalei(300));
		list.setHeight(App.scalei(300));
		list.setX(App.scalei(10));
		// Bottom of the roller sits 90 scaled units above the buffer bottom; onAction animates
		// towards this same y.
		list.setY(Game.getBufferHeight() - list.getHeight() - App.scalei(90));
		list.setOnItemClickListener(this);
		
		packs = new SQLLevelPacks();
		
		lblSelectPack = new Label();
		lblSelectPack.setColor(Color.WHITE);
		lblSelectPack.setX(LayoutUtils.s(0));
		lblSelectPack.setY(LayoutUtils.s(26));
		lblSelectPack.setW(LayoutUtils.s(320));
		lblSelectPack.setH(LayoutUtils.s(20));
		lblSelectPack.setSize(LayoutUtils.s(20));
		lblSelectPack.setText(R.string.choose_a_puzzle_pack);
		lblSelectPack.setHorizontalAlign((byte) 0);
		lblSelectPack.getPainter().setStrokeColor(Color.BLACK);
		lblSelectPack.getPainter().setStrokeWidth(2 * App.multiplier);
		// gfxlang values ro and ptbr shrink the heading from 20 to 17 and 18 scaled units.
		if (Game.getResString(R.string.gfxlang).equals("ro")) {
			lblSelectPack.setSize(LayoutUtils.s(17));
		}
		else if (Game.getResString(R.string.gfxlang).equals("ptbr")) {
			lblSelectPack.setSize(LayoutUtils.s(18));
		}
		layoutDialogEx = new LayoutDialogEx();
		
		factor = 0;
	}

	@Override
	public void onEnter()
	{
		App.running = false;
		// Packs are reloaded on every entry, so unlocks earned in other stages appear here.
		packs = SQLLevelsManager.getAllLevelsPacks(Game.getContext(), true , true);
		list.setList(new RollerAdapterPack(packs));
		list.setPosition(LevelsManager2.getInstance(Game.getContext()).getLatestUnlockedLevelPack()-1, false);
		
		modCommon.Log_d("Pack Count : " + packs.size());
		factor = 0;
		super.onEnter();
	}
	
	@Override
	public void onLeave()
	{
		factor = 0;
		super.onLeave();
	}

	@Override
	public boolean enterOnResume()
	{
		return false;
	}

	@Override
	public void onBackButton()
	{
		// Back closes an open dialog first and only leaves the stage when none is showing.
		if (layoutDialogEx.isReady()) {
			layoutDialogEx.onLeave();
		}
		else {
			Game.setStage(App.GAME_MODE_GAME_TYPE);
		}
	}

	@Override
	public void onAction()
	{
		if (isEnabled())
		{
			// Each frame adds 0.07, so after 14 frames factor is about 0.98 and the 15th gives
			// about 1.05, an overshoot frame; the next frame clamps it to exactly 1, and later
			// frames skip the move.
			if (factor<1) {
				factor += 0.07;
				list.moveTo(App.scalei(10) , (int)MathUtils.lerpOvershoot(580 * App.multiplier , Game.getBufferHeight() - list.getHeight() - App.scalei(90), factor));
			} else if (factor!=1) {
				factor = 1;
				list.moveTo(App.scalei(10) , (int)MathUtils.lerpOvershoot(580 * App.multiplier , Game.getBufferHeight() - list.getHeight() - App.scalei(90), factor));
			}
				lblSelectPack.onAction();
				// While the dialog is ready the roller gets no onAction, so it cannot be scrolled
				// or clicked behind the dialog.
				if (layoutDialogEx.isReady()) {
					layoutDialogEx.onAction();
					if (layoutDialogEx.btnOk.onClick)
					{
						layoutDialogEx.onLeave();
					}
				} else {
					list.onAction();
				}
		}
	}

	@Override
	public void onRender()
	{
		if (isEnabled())
		{
			// Drawn back to front: background, heading, roller, dialog on top, then the ad mask
			// last.
			if (FixedBackground.getBitmap()!=null) {
				FixedBackground.onRender();
			}
			lblSelectPack.onRender();
			list.onRender();
			if (layoutDialogEx.isReady()) {
				layoutDialogEx.onRender();
			}
			AdMask.onRender();
		}
	}

	@Override
	public void onItemClick(int position, UIList list)
	{
		SQLLevelPackInfo m = (SQLLevelPackInfo) list.getList().getItem(position);
		// Padding rows from the adapter hold null and are ignored.
		if (m!=null) // Handle Header
		{
			if (m.Unlocked) {
				App.currentPackSelected = m.LevelPack;
				Game.setStage(App.GAME_MODE_LEVEL_SELECT);
				App.SoundPop004.play();
			}
			else {
			if (m.Unlocked==false) {
				// The dialog is entered before its text is set, so the text shows up on its first
				// render.
				layoutDialogEx.onEnter();
				// Both values come from the row position, which counts the leading padding row;
				// position 3 fills the rule with 3 and 2.
				layoutDialogEx.lblDialog.setText(String.format(Game.getResString(R.string.puzzle_pack_unlock_rule), "" + position,  "" + (position - 1)));
				App.SoundOuh.play();
			}
				
			}
			
		}
	}
}
