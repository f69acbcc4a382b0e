/*
 * Builds and runs an arcade score screen: onEnter creates a background bitmap, four white
 * full-width labels and one button, then sets ready. While ready, onAction and onRender pass each
 * frame to the children, painting the background first and AdMask last. setX and setY move each
 * child to a fixed offset from the layout origin. onLeave clears ready and frees the background.
 */
package com.jalreto.game.BubbleBlastValentine.layouts;

import android.graphics.Color;

import com.jalreto.game.BubbleBlastValentine.AdMask;
import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.tmp.ManagedBitmap;

public abstract class LayoutArcadeScore extends GameObject
{

  public ManagedBitmap imgBack;
  public Label lblGoodJob;
  public Label lblTouches;
  public Label lblLevel;
  public Button btnNextLevel;
  public Label lblScore;

  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  @Override
  public void setX(float value)
  {
    super.setX(value);
    // Offsets use the field x as left by super.setX. With x = 10, btnNextLevel moves to
    // LayoutUtils.s(96) + 10. This needs onEnter to have created the children.
    lblGoodJob.setX(LayoutUtils.s(0) + x);
    lblLevel.setX(LayoutUtils.s(0) + x);
    lblScore.setX(LayoutUtils.s(0) + x);
    lblTouches.setX(LayoutUtils.s(0) + x);
    btnNextLevel.setX(LayoutUtils.s(96) + x);
  }

  @Override
  public void setY(float value)
  {
    super.setY(value);
    // Label rows sit at 72, 164, 204 and 240, with the button below them at 348.
    lblGoodJob.setY(LayoutUtils.s(72) + y);
    lblLevel.setY(LayoutUtils.s(164) + y);
    lblScore.setY(LayoutUtils.s(204) + y);
    lblTouches.setY(LayoutUtils.s(240) + y);
    btnNextLevel.setY(LayoutUtils.s(348) + y);
  }

  /**
   * Children start at offsets from 0,0, not from the current x and y. Call setX and setY
   * afterwards if the layout has moved.
   */
  public void onEnter()
  {
    imgBack = new ManagedBitmap(13);
    lblGoodJob = new Label();
    lblGoodJob.setX(LayoutUtils.s(0));
    lblGoodJob.setY(LayoutUtils.s(72));
    lblGoodJob.setW(LayoutUtils.s(320));
    lblGoodJob.setH(LayoutUtils.s(48));
    lblGoodJob.setColor(Color.WHITE);
    lblGoodJob.setSize(LayoutUtils.s(50));
    lblGoodJob.setText(R.string.img_goodjob);
    lblGoodJob.setGravity(0);
    lblLevel = new Label();
    lblLevel.setX(LayoutUtils.s(0));
    lblLevel.setY(LayoutUtils.s(164));
    lblLevel.setW(LayoutUtils.s(320));
    lblLevel.setH(LayoutUtils.s(48));
    lblLevel.setColor(Color.WHITE);
    lblLevel.setSize(LayoutUtils.s(20));
    lblLevel.setText(R.string.goodJobLevel);
    lblLevel.setGravity(0);
    lblScore = new Label();
    lblScore.setX(LayoutUtils.s(0));
    lblScore.setY(LayoutUtils.s(204));
    lblScore.setW(LayoutUtils.s(320));
    lblScore.setH(LayoutUtils.s(48));
    lblScore.setColor(Color.WHITE);
    lblScore.setSize(LayoutUtils.s(20));
    lblScore.setText(R.string.goodJobScore);
    lblScore.setGravity(0);
    lblTouches = new Label();
    lblTouches.setX(LayoutUtils.s(0));
    lblTouches.setY(LayoutUtils.s(240));
    lblTouches.setW(LayoutUtils.s(320));
    lblTouches.setH(LayoutUtils.s(48));
    lblTouches.setColor(Color.WHITE);
    lblTouches.setSize(LayoutUtils.s(20));
    lblTouches.setText(R.string.goodJobTouches);
    lblTouches.setGravity(0);
    btnNextLevel = new Button();
    // Before LayoutUtils.s, the 125-wide button spans 96 to 221 of the labels' 320 width.
    btnNextLevel.setX(LayoutUtils.s(96));
    btnNextLevel.setY(LayoutUtils.s(348));
    btnNextLevel.setW(LayoutUtils.s(125));
    btnNextLevel.setH(LayoutUtils.s(33));
    btnNextLevel.setTextColor(Color.WHITE);
    btnNextLevel.setTextSize(LayoutUtils.s(14));
    btnNextLevel.setBackgrounds(getBitmap(15), null, null, null);
    btnNextLevel.setNinePatch(false);
    btnNextLevel.setText(R.string.btn_nextlevel);
    // Zero means no sound is attached.
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      btnNextLevel.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    // Set after every field is assigned, so the guarded methods never see a null child.
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (ready)
    {
      lblGoodJob.onAction();
      lblLevel.onAction();
      lblScore.onAction();
      lblTouches.onAction();
      btnNextLevel.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      // Drawn 48 below the origin and before the children, so they paint over it.
      Game.drawBitmap(imgBack.getBitmap(), LayoutUtils.s(0) + (int) x, LayoutUtils.s(48) + (int) y);
      lblGoodJob.onRender();
      lblLevel.onRender();
      lblScore.onRender();
      lblTouches.onRender();
      btnNextLevel.onRender();
      // AdMask goes last, after every widget of this screen.
      AdMask.onRender();
    }
  }

  public void onLeave()
  {
    // Cleared first, so rendering stops before imgBack is freed. The widgets stay until the next
    // onEnter replaces them.
    ready = false;
    imgBack.free();
    System.gc();
  }

}
