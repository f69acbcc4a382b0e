package com.jalreto.game.BubbleBlastValentine.utils;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.ui.UIList;

/**
 * List without a slide bar whose rows are 65 scaled units high, matching the adapters'
 * getItemHeight. It snaps scrolling to whole rows.
 */
public final class Roller2 extends UIList implements UIList.OnScrollListener, UIList.OnItemClickListener
{
	public Roller2()
	{
		super();
		setSlideBar(null);
		setOnScrollListener(this);
		setOnItemClickListener(this);
	}
	
	@Override
	public void onRender()
	{
		// Both bars are drawn at the same offset, 10 scaled units above the list. The down bar is
		// drawn after the items, so it covers them.
		int OfsY = (int)y - App.scalei(10);
		//Render Up Bar
		Game.drawBitmap(Game.getBitmap(107), 0, OfsY);

		super.onRender();

		//Render Down Bar
		Game.drawBitmap(Game.getBitmap(108),0  , OfsY);
	}
	
	@Override
	public void onScrollStateChanged(UIList view , int scrollState)
	{
		// Snap to the nearest item once scrolling stops
		if (scrollState == 0)
		{
			float s = App.scalei(65);
			// Example: scroll 150 with s = 65 gives Int(2.31 + 0.5) = 2, so the scroll becomes 130;
			// scroll 180 gives Int(2.77 + 0.5) = 3, so it becomes 195.
			float scroll = MathUtils.Int(view.getScroll() / s + 0.5f) * s;
			setScroll(scroll);
		}
	}

	@Override
	public void onItemClick(int position, UIList list)
	{
		float s = App.scalei(65);
		setScroll(position * s);
	}
}
