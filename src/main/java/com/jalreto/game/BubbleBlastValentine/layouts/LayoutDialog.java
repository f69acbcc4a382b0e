package com.jalreto.game.BubbleBlastValentine.layouts;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;
import com.jalreto.game.engine.tmp.ManagedBitmap;

/**
 * Message panel closed by OK. It is ready, and visible, from onEnter until onLeave or hide, so either closes it. Its
 * children are null until onEnter runs.
 */
public class LayoutDialog extends GameObject
{

  public ManagedBitmap imgBack;
  public Label lblDialog;
  public Button btnOk;

  private boolean ready;

  public boolean isReady()
  {
    return ready && enabled;
  }

  @Override
  public boolean isVisible()
  {
    return isReady();
  }

  public void onEnter()
  {
    imgBack = new ManagedBitmap(13);
    lblDialog = LayoutUtils.newLabel(R.string.loading, 180, 16);
    btnOk = LayoutUtils.newButton(R.string.btn_ok, 96, 300, 125, 33);
    show();
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (isReady())
    {
      btnOk.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (isReady())
    {
      Game.drawBitmap(imgBack.getBitmap(), LayoutUtils.s(0) + (int) x, LayoutUtils.s(48) + (int) y);
      lblDialog.onRender();
      btnOk.onRender();
    }
  }

  public void onLeave()
  {
    ready = false;
    imgBack.free();
  }

}
