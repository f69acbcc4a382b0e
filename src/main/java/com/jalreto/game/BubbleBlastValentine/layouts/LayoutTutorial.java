package com.jalreto.game.BubbleBlastValentine.layouts;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

/**
 * First-level hint over the board, shown until the first touch. Its label is null until onEnter runs.
 */
public class LayoutTutorial extends GameObject
{

  public Label lblTouchMe;

  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  public void onEnter()
  {
    lblTouchMe = LayoutUtils.newLabel(R.string.touch_me, 300, 30);
    ready = true;
  }

  @Override
  public void onAction()
  {
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      lblTouchMe.onRender();
    }
  }

  public void onLeave()
  {
    ready = false;
  }

}
