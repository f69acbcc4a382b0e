/*
 * Feeds a list of ScoreLevel entries to a UIList roller, wrapped in null padding rows that
 * RollerItemLevel draws as blank. Every row is the full buffer wide and 65 scaled units high.
 * getItemUI reuses the cached row object when one is passed in.
 */
package com.jalreto.game.BubbleBlastValentine.utils;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.utils.levels.ScoreLevel;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.ui.UIList;

import java.util.ArrayList;

public final class RollerAdapterLevel implements UIList.UIAdapter
{
	private ArrayList<ScoreLevel> data;

	public RollerAdapterLevel(ArrayList<ScoreLevel> levels)
	{
		data = new ArrayList<ScoreLevel>();
		// One null row before and three after; 10 levels give 14 rows.
		data.add(null);
		for (int i = 0; i < levels.size(); i++)
		{
			data.add(levels.get(i));
		}
		data.add(null);
		data.add(null);
		data.add(null);
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public ScoreLevel getItem(int position)
	{
		// Returns null for padding rows; a position outside 0 to getCount()-1 throws.
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0L;
	}

	@Override
	public int getItemWidth(int position)
	{
		return Game.mBufferWidth;
	}

	@Override
	public int getItemHeight(int position)
	{
		return App.scalei(65);
	}

	@Override
	public int getMaxHeight()
	{
		// Sum of all row heights including padding; 14 rows give 14 × scalei(65).
		int ret = 0;
		final int n = getCount();
		for (int i = 0; i < n; i++)
		{
			ret += getItemHeight(i);
		}
		return ret;
	}

	@Override
	public GameObject getItemUI(int position, GameObject cache, UIList list)
	{
		// The cache must be a RollerItemLevel or null, otherwise the cast throws.
		RollerItemLevel o = (RollerItemLevel) cache;
		if (o == null)
		{
			o = new RollerItemLevel();
		}
		o.data = getItem(position);
		o.pos = position;
		return o;
	}
}
