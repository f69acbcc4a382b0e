/*
 * Builds and runs a screen of four image buttons under a heading: onEnter creates a background
 * bitmap, a white label and four 64-by-64 buttons in a two-by-two grid, then sets ready. While
 * ready, onAction and onRender forward each frame to the label and buttons, drawing the background
 * underneath them. setX and setY shift every child by the layout origin. onLeave clears ready and
 * frees the background.
 */
package com.jalreto.game.BubbleBlastValentine.layouts;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.tmp.ManagedBitmap;

public abstract class LayoutChooseCharacter extends GameObject
{

  public Label lblChooseChar;
  public Button imgChar01;
  public Button imgChar02;
  public Button imgChar03;
  public Button imgChar04;
  /**
   * Background bitmap, created in onEnter and freed in onLeave.
   */
  public ManagedBitmap ImgBack;

  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  @Override
  public void setX(float value)
  {
    // Grid columns are at 72 and 192. With x = 10, imgChar01 and imgChar03 land at
    // LayoutUtils.s(72) + 10. Children read the field x, so this needs onEnter to have run.
    super.setX(value);
    lblChooseChar.setX(LayoutUtils.s(0) + x);
    imgChar01.setX(LayoutUtils.s(72) + x);
    imgChar02.setX(LayoutUtils.s(192) + x);
    imgChar03.setX(LayoutUtils.s(72) + x);
    imgChar04.setX(LayoutUtils.s(192) + x);
  }

  @Override
  public void setY(float value)
  {
    super.setY(value);
    // Rows at 108 and 252 leave 80 units between the 64-high buttons.
    lblChooseChar.setY(LayoutUtils.s(36) + y);
    imgChar01.setY(LayoutUtils.s(108) + y);
    imgChar02.setY(LayoutUtils.s(108) + y);
    imgChar03.setY(LayoutUtils.s(252) + y);
    imgChar04.setY(LayoutUtils.s(252) + y);
  }

  /**
   * Offsets here do not include x and y, so reposition with setX and setY after entry if the
   * layout has moved.
   */
  public void onEnter()
  {
    ImgBack = new ManagedBitmap(4);
    lblChooseChar = new Label();
    lblChooseChar.setX(LayoutUtils.s(0));
    lblChooseChar.setY(LayoutUtils.s(36));
    lblChooseChar.setW(LayoutUtils.s(320));
    lblChooseChar.setH(LayoutUtils.s(48));
    lblChooseChar.setColor(Color.WHITE);
    lblChooseChar.setSize(LayoutUtils.s(20));
    lblChooseChar.setText(R.string.choose_character);
    lblChooseChar.setGravity(0);
    // Each button differs only in its position and in the bitmap index passed to getBitmap, 26
    // through 29.
    imgChar01 = new Button();
    imgChar01.setX(LayoutUtils.s(72));
    imgChar01.setY(LayoutUtils.s(108));
    imgChar01.setW(LayoutUtils.s(64));
    imgChar01.setH(LayoutUtils.s(64));
    imgChar01.setTextColor(Color.WHITE);
    imgChar01.setTextSize(LayoutUtils.s(20));
    imgChar01.setBackgrounds(getBitmap(26), null, null, null);
    imgChar01.setNinePatch(false);
    // No caption is set, so the button is told apart by its bitmap alone.
    imgChar01.setText(null);
    // A zero default sound id leaves the button without a sound set.
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      imgChar01.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    imgChar02 = new Button();
    imgChar02.setX(LayoutUtils.s(192));
    imgChar02.setY(LayoutUtils.s(108));
    imgChar02.setW(LayoutUtils.s(64));
    imgChar02.setH(LayoutUtils.s(64));
    imgChar02.setTextColor(Color.WHITE);
    imgChar02.setTextSize(LayoutUtils.s(20));
    imgChar02.setBackgrounds(getBitmap(27), null, null, null);
    imgChar02.setNinePatch(false);
    imgChar02.setText(null);
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      imgChar02.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    imgChar03 = new Button();
    imgChar03.setX(LayoutUtils.s(72));
    imgChar03.setY(LayoutUtils.s(252));
    imgChar03.setW(LayoutUtils.s(64));
    imgChar03.setH(LayoutUtils.s(64));
    imgChar03.setTextColor(Color.WHITE);
    imgChar03.setTextSize(LayoutUtils.s(20));
    imgChar03.setBackgrounds(getBitmap(28), null, null, null);
    imgChar03.setNinePatch(false);
    imgChar03.setText(null);
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      imgChar03.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    imgChar04 = new Button();
    imgChar04.setX(LayoutUtils.s(192));
    imgChar04.setY(LayoutUtils.s(252));
    imgChar04.setW(LayoutUtils.s(64));
    imgChar04.setH(LayoutUtils.s(64));
    imgChar04.setTextColor(Color.WHITE);
    imgChar04.setTextSize(LayoutUtils.s(20));
    imgChar04.setBackgrounds(getBitmap(29), null, null, null);
    imgChar04.setNinePatch(false);
    imgChar04.setText(null);
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      imgChar04.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    // Set only after all five children exist, since onAction and onRender dereference them.
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (ready)
    {
      lblChooseChar.onAction();
      imgChar01.onAction();
      imgChar02.onAction();
      imgChar03.onAction();
      imgChar04.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      // Drawn at the origin with no offset, and before the children so they paint over it.
      Game.drawBitmap(ImgBack.getBitmap(), (int) x, (int) y);
      lblChooseChar.onRender();
      imgChar01.onRender();
      imgChar02.onRender();
      imgChar03.onRender();
      imgChar04.onRender();
    }
  }

  public void onLeave()
  {
    // Cleared before freeing ImgBack, so onRender stops drawing it. onEnter must have run first,
    // or ImgBack is null.
    ready = false;
    ImgBack.free();
    System.gc();
  }

}
