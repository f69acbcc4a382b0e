/*
 * Backs a list of option rows, each showing a caption and a bitmap, from the public myDatas list
 * that callers fill directly. getCount and getItem read that list, and getView turns one entry
 * into a row view. Row views are inflated once and then reused, with a ViewHolder kept in each
 * view's tag. The typeface is loaded once in the constructor and applied to every new row.
 */
package com.jalreto.game.BubbleBlastValentine.activities.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.modCommon;

import java.util.ArrayList;

public class OptionsAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Public and mutable, so callers add rows here themselves; getCount reports its current size.
	 */
	public ArrayList<CustomItemList> myDatas = new ArrayList<CustomItemList>();
	private Typeface tf;


	public OptionsAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		tf = modCommon.getTypeFace(context, context.getString(R.string.gfxlang));
	}
	
    @Override
    public int getCount() {
        return myDatas.size();
    }

    @Override
    public CustomItemList getItem(int position) {
		return myDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

	/**
	 * A new row gets its typeface and black text only when first inflated; reused rows keep those
	 * settings and only get new text and image.
	 */
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.item_option, null);
			holder = new ViewHolder();
			holder.txtText = (TextView) convertView.findViewById(R.id.txtTitle);
			holder.txtText.setTypeface(tf);
			holder.txtText.setTextColor(Color.BLACK);
			holder.img = (ImageView)convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// This branch is only reached if the list is asked for a position past the end of myDatas.
		// It shows the loading text and leaves the image from the view's last use in place.
		if (position >= myDatas.size())
		{
			holder.txtText.setText(mContext.getString(R.string.loading));
		} else
		{
			CustomItemList item = myDatas.get(position);
			holder.txtText.setText(item.text);
			holder.img.setImageBitmap(item.bm);
		}
		return convertView;
    }

	public static class ViewHolder
	{
		TextView txtText;
		ImageView img;
	}
}
