/*
 * Draws one roller row for a level. Null data draws nothing. A selected row gets a filled
 * highlight. An icon shows whether the level is locked, unplayed or scored. A label to the right
 * of the icon shows the level number and, once scored, the score. The list sets position and size
 * on the row before it renders.
 */
package com.jalreto.game.BubbleBlastValentine.utils;

import android.graphics.Color;
import android.graphics.Paint;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.utils.levels.ScoreLevel;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

public final class RollerItemLevel extends GameObject {

	public ScoreLevel data;
	public Label label;
	public int pos;
	/**
	 * Static, so every row shares one Paint; its colour is set before each draw.
	 */
	private static Paint paint = Label.createLabelPaint(App.scalef(20.0f), Color.WHITE, false,false,false); 
	
	public RollerItemLevel()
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
		if (data != null) {
			if (selected==true) {
				paint.setColor(0xFFFDCD52);
				Game.drawRect((int)x,(int)y,w,h,paint);
			}
			String sData = "";
			paint.setColor(0xFF000000); // Black
			String format = Game.getResString(R.string.rollerLevel);
			// LevelIdx is zero-based; LevelIdx 0 is shown as level 1.
			sData = String.format(format, (data.LevelIdx+1) );
			if (data.Unlocked)
			{
				// Score 0 means not yet scored: bitmap 5 and no score line; any other score adds a
				// second line and uses bitmap 6.
				if (data.Score==0) {
					Game.drawBitmap(Game.getBitmap(5), (int)x+App.scalei(15),  (int)y+App.scalei(20));
				}
				else {
					sData += "\n" + String.format(Game.getResString(R.string.rollerScore), data.Score);
					Game.drawBitmap(Game.getBitmap(6), (int)x+App.scalei(15), (int)y+App.scalei(20));
				}
			}
			else {
				// Locked rows draw bitmap 7 with bitmap 20 on top, offset by 15 scaled units.
				Game.drawBitmap(Game.getBitmap(7), (int)x+App.scalei(15), (int)y+App.scalei(20));
				Game.drawBitmap(Game.getBitmap(20), (int)x+App.scalei(30), (int)y+App.scalei(36));
			}
			
			// The label starts 50 scaled units in and is narrowed by the same amount, leaving room
			// for the icon.
			label.setX(x + App.scalei(50));
			label.setY(y);
			label.setWidth(w - App.scalei(50));
			label.setHeight(h);			
			label.setText(sData);
			label.onRender();
				
		}
	}
	
}
