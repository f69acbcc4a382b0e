/*
 * A plain holder for one list row: its caption text, an optional bitmap and a tag string.
 */
package com.jalreto.game.BubbleBlastValentine.activities.adapters;

import android.graphics.Bitmap;

public class CustomItemList {
	public CustomItemList(String mText, Bitmap mBm, String mTag)
	{
		this.text = mText;
		this.bm = mBm;
		this.tag = mTag;
	}
	public String text="";
	public Bitmap bm=null;
	public String tag="";
}
