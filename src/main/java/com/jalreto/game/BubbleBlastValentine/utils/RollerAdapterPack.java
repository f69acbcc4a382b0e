/*
 * Feeds the SQLLevelPackInfo entries to the pack roller, wrapped in null padding rows that
 * RollerItemPack draws as blank. Each row is the full buffer wide and 65 scaled units high.
 * getItemUI fills a reused or new RollerItemPack with the item and its position.
 */
package com.jalreto.game.BubbleBlastValentine.utils;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPackInfo;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.ui.UIList;

import java.util.ArrayList;

public final class RollerAdapterPack implements UIList.UIAdapter
{
	private ArrayList<SQLLevelPackInfo> data;

	public RollerAdapterPack(ArrayList<SQLLevelPackInfo> packs)
	{
		data = new ArrayList<SQLLevelPackInfo>();
		// One leading and three trailing null rows; 5 packs give 9 rows, and pack i sits at
		// position i+1.
		data.add(null);
		for (int i = 0; i < packs.size(); i++)
		{
			data.add(packs.get(i));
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
	public SQLLevelPackInfo getItem(int position)
	{
		// Null at padding positions, which StagePackSelector.onItemClick skips.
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
		// Total height of all rows including padding; 9 rows give 9 × scalei(65).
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
		// Cache must be a RollerItemPack or null, otherwise the cast throws.
		RollerItemPack o = (RollerItemPack) cache;
		if (o == null)
		{
			o = new RollerItemPack();
		}
		o.data = getItem(position);
		o.pos = position;
		return o;
	}
}
