/*
 * A quit panel whose labels, buttons and background exist from onEnter on; ready, set last in
 * onEnter and cleared first in onLeave, keeps onAction and onRender off them at other times. Each
 * action passes to the three buttons, and each render draws the background, then the title and
 * buttons over it.
 */
package com.jalreto.game.BubbleBlastValentine.layouts;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.tmp.ManagedBitmap;

/**
 * Quit dialog: a title with Yes, No and Other games. Its children are null until onEnter runs.
 */
public class LayoutQuitGame extends GameObject
{

  public ManagedBitmap imgBack;
  public Label txtQuitTheGame;
  public Button btnYes;
  public Button btnNo;
  public Button btnOtherGames;

  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  /**
   * Keeps the onEnter offsets, shifted by this layout's x. Only valid after onEnter.
   */
  @Override
  public void setX(float value)
  {
    super.setX(value);
    txtQuitTheGame.setX(LayoutUtils.s(0) + x);
    btnYes.setX(LayoutUtils.s(24) + x);
    btnNo.setX(LayoutUtils.s(168) + x);
    btnOtherGames.setX(LayoutUtils.s(96) + x);
  }

  public void onEnter()
  {
    // Background panel, freed in onLeave; a new one is made on each onEnter.
    imgBack = new ManagedBitmap(13);
    txtQuitTheGame = LayoutUtils.newLabel(R.string.quit_the_game, 140, 30);
    btnYes = LayoutUtils.newButton(R.string.btn_yes, 24, 250, 125, 33);
    btnNo = LayoutUtils.newButton(R.string.btn_no, 168, 250, 125, 33);
    btnOtherGames = LayoutUtils.newButton(R.string.btn_othergames, 96, 310, 125, 33);
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (ready)
    {
      btnYes.onAction();
      btnNo.onAction();
      btnOtherGames.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      // The panel sits 48 scaled units below the layout's y, at its x.
      Game.drawBitmap(imgBack.getBitmap(), LayoutUtils.s(0) + (int) x, LayoutUtils.s(48) + (int) y);
      txtQuitTheGame.onRender();
      btnYes.onRender();
      btnNo.onRender();
      btnOtherGames.onRender();
    }
  }

  public void onLeave()
  {
    // Cleared before the free so render stops drawing the freed bitmap.
    ready = false;
    imgBack.free();
  }

}
