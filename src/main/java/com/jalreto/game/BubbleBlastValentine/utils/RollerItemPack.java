/*
 * Draws one roller row for a level pack. Null padding rows draw nothing. A selected row gets a
 * filled highlight behind it. Unlocked packs show the pack number and total score, with an icon
 * that tells finished packs from unfinished ones. Locked packs show only the number, with a locked
 * icon made of two bitmaps. Text goes into a label placed right of the icon. The list sets
 * position and size on the row before it renders.
 */
package com.jalreto.game.BubbleBlastValentine.utils;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPackInfo;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public class RollerItemPack extends GameObject {

	public SQLLevelPackInfo data;
	public Label label;
	public int pos;
	/**
	 * Shared by every RollerItemPack instance; the colour is set before each draw.
	 */
	private static Paint paint = Label.createLabelPaint(App.scalef(20.0f), Color.WHITE, false,false,false); 
	
	public RollerItemPack()
	{
		this.label = new Label();
		this.label.setSize(App.scalef(16));
		this.label.setColor(Color.BLACK);
		this.label.setHorizontalAlign((byte) 1);
		this.label.setVerticalAlign((byte) 0);
	}

	@Override
	public void onAction()
	{
	
	}
	
	@Override
	public void onRender()
	{
		// Padding rows from RollerAdapterPack carry null data and stay blank.
		if (data != null) {
			if (selected==true) {
				paint.setColor(0xFFFDCD52);
				Game.drawRect((int)x,(int)y,w,h,paint);
			}
			String sData = "";
			paint.setColor(0xFF000000); // Black
			String format = Game.getResString(R.string.rollerPack);
			// LevelPack is shown as stored, with no offset, unlike the level rows which add 1.
			sData = String.format(format, data.LevelPack );
			if (data.Unlocked)
			{
					// Unlocked packs always show the total score, even when it is 0. finished
					// chooses bitmap 6, otherwise bitmap 5, as for levels.
					sData += "\n" + String.format(Game.getResString(R.string.rollerScore), data.totalScore);
					if (data.finished)
					{
						Game.drawBitmap(Game.getBitmap(6), (int)x+App.scalei(15), (int)y+App.scalei(20));
					}
					else {
						Game.drawBitmap(Game.getBitmap(5), (int)x+App.scalei(15), (int)y+App.scalei(20));
					}
			}
			else {
				// Locked packs get bitmap 7 with bitmap 20 on top at a further 15 unit offset, and
				// no score line.
				Game.drawBitmap(Game.getBitmap(7), (int)x+App.scalei(15), (int)y+App.scalei(20));
				Game.drawBitmap(Game.getBitmap(20), (int)x+App.scalei(30), (int)y+App.scalei(36));
			}
			
			// Label fills the row right of a 50 scaled unit icon column; the row's full height
			// allows two text lines.
			label.setX(x + App.scalei(50));
			label.setY(y);
			label.setWidth(w - App.scalei(50));
			label.setHeight(h);			
			label.setText(sData);
			label.onRender();
				
		}
	}
	
}
