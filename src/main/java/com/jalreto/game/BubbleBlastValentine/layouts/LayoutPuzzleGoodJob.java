package com.jalreto.game.BubbleBlastValentine.layouts;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;

/**
 * Puzzle level-complete screen: the arcade one with a Retry button beside Next level. Its children are null until
 * onEnter runs.
 */
public class LayoutPuzzleGoodJob extends LayoutArcadeScore
{

  public Button btnRetry;

  @Override
  public void setX(float value)
  {
    super.setX(value);
    btnRetry.setX(LayoutUtils.s(24) + x);
    btnNextLevel.setX(LayoutUtils.s(168) + x);
  }

  @Override
  public void onEnter()
  {
    super.onEnter();
    btnNextLevel.setX(LayoutUtils.s(168));
    btnRetry = LayoutUtils.newButton(R.string.btn_retry, 24, 348, 125, 33);
  }

  @Override
  public void onAction()
  {
    super.onAction();
    if (isReady())
    {
      btnRetry.onAction();
    }
  }

  @Override
  public void onRender()
  {
    super.onRender();
    if (isReady())
    {
      btnRetry.onRender();
    }
  }

}
