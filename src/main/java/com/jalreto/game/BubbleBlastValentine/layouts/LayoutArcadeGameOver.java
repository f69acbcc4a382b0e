/*
 * Builds and runs the arcade game-over screen: onEnter creates a background bitmap, three white
 * full-width labels and two buttons, then sets ready. While ready, onAction and onRender forward
 * each frame to the children, painting the background first and AdMask last. setX and setY
 * re-place each child at a fixed offset from the layout origin. onLeave clears ready and frees the
 * background.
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

public abstract class LayoutArcadeGameOver extends GameObject
{

  public Button btnRetry;
  public Button btnRateTheGame;
  public ManagedBitmap imgBack;
  public Label lblGameOver;
  public Label lblNoMoreTouches;
  public Label lblScore;

  /**
   * True only from the end of onEnter until the next onLeave.
   */
  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  @Override
  public void setX(float value)
  {
    // Children read the field x, not value, so this call must come first. With x = 10, btnRetry
    // lands at LayoutUtils.s(168) + 10. All children must already exist, so calling this before
    // onEnter throws.
    super.setX(value);
    lblGameOver.setX(LayoutUtils.s(0) + x);
    lblNoMoreTouches.setX(LayoutUtils.s(0) + x);
    lblScore.setX(LayoutUtils.s(0) + x);
    btnRetry.setX(LayoutUtils.s(168) + x);
    btnRateTheGame.setX(LayoutUtils.s(24) + x);
  }

  @Override
  public void setY(float value)
  {
    super.setY(value);
    lblGameOver.setY(LayoutUtils.s(72) + y);
    lblNoMoreTouches.setY(LayoutUtils.s(164) + y);
    lblScore.setY(LayoutUtils.s(228) + y);
    btnRetry.setY(LayoutUtils.s(348) + y);
    btnRateTheGame.setY(LayoutUtils.s(348) + y);
  }

  /**
   * Offsets set here ignore the current x and y, so setX and setY must be called again afterwards
   * to move the children with the layout.
   */
  public void onEnter()
  {
    imgBack = new ManagedBitmap(13);
    lblGameOver = new Label();
    lblGameOver.setX(LayoutUtils.s(0));
    lblGameOver.setY(LayoutUtils.s(72));
    lblGameOver.setW(LayoutUtils.s(320));
    lblGameOver.setH(LayoutUtils.s(48));
    lblGameOver.setColor(Color.WHITE);
    lblGameOver.setSize(LayoutUtils.s(50));
    lblGameOver.setText(R.string.img_gameover);
    lblGameOver.setGravity(0);
    lblNoMoreTouches = new Label();
    lblNoMoreTouches.setX(LayoutUtils.s(0));
    lblNoMoreTouches.setY(LayoutUtils.s(164));
    lblNoMoreTouches.setW(LayoutUtils.s(320));
    lblNoMoreTouches.setH(LayoutUtils.s(48));
    lblNoMoreTouches.setColor(Color.WHITE);
    lblNoMoreTouches.setSize(LayoutUtils.s(20));
    lblNoMoreTouches.setText(R.string.gameover_nomoretouch);
    lblNoMoreTouches.setGravity(0);
    lblScore = new Label();
    lblScore.setX(LayoutUtils.s(0));
    lblScore.setY(LayoutUtils.s(228));
    lblScore.setW(LayoutUtils.s(320));
    lblScore.setH(LayoutUtils.s(48));
    lblScore.setColor(Color.WHITE);
    lblScore.setSize(LayoutUtils.s(20));
    lblScore.setText(R.string.goodJobScore);
    lblScore.setGravity(0);
    btnRetry = new Button();
    btnRetry.setX(LayoutUtils.s(168));
    btnRetry.setY(LayoutUtils.s(348));
    btnRetry.setW(LayoutUtils.s(125));
    btnRetry.setH(LayoutUtils.s(33));
    btnRetry.setTextColor(Color.WHITE);
    btnRetry.setTextSize(LayoutUtils.s(14));
    btnRetry.setBackgrounds(getBitmap(15), null, null, null);
    btnRetry.setNinePatch(false);
    btnRetry.setText(R.string.btn_retry);
    // A zero sound id leaves the button without a sound set.
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      btnRetry.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    btnRateTheGame = new Button();
    // Before LayoutUtils.s, this button spans 24 to 149 and btnRetry spans 168 to 293 on the same
    // row, 19 apart.
    btnRateTheGame.setX(LayoutUtils.s(24));
    btnRateTheGame.setY(LayoutUtils.s(348));
    btnRateTheGame.setW(LayoutUtils.s(125));
    btnRateTheGame.setH(LayoutUtils.s(33));
    btnRateTheGame.setTextColor(Color.WHITE);
    btnRateTheGame.setTextSize(LayoutUtils.s(14));
    btnRateTheGame.setBackgrounds(getBitmap(15), null, null, null);
    btnRateTheGame.setNinePatch(false);
    btnRateTheGame.setText(R.string.btn_ratethegame);
    if (Game.getParameters().DEFAULT_BUTTON_SOUND != 0)
    {
      btnRateTheGame.setSound(Game.getSound(Game.getParameters().DEFAULT_BUTTON_SOUND));
    }
    // Set last, so onAction and onRender never reach a half-built set of children.
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (ready)
    {
      lblGameOver.onAction();
      lblNoMoreTouches.onAction();
      lblScore.onAction();
      btnRetry.onAction();
      btnRateTheGame.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      // The background is offset 48 down, and the children drawn after it appear on top.
      Game.drawBitmap(imgBack.getBitmap(), LayoutUtils.s(0) + (int) x, LayoutUtils.s(48) + (int) y);
      lblGameOver.onRender();
      lblNoMoreTouches.onRender();
      lblScore.onRender();
      btnRetry.onRender();
      btnRateTheGame.onRender();
      AdMask.onRender();
    }
  }

  public void onLeave()
  {
    // Cleared before freeing, so onRender stops using imgBack. Calling this before onEnter
    // dereferences a null imgBack.
    ready = false;
    imgBack.free();
    System.gc();
  }

}
