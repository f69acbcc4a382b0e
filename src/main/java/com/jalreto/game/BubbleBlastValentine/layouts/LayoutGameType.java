package com.jalreto.game.BubbleBlastValentine.layouts;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.engine.Button;
import com.jalreto.game.engine.GameObject;
import com.jalreto.game.engine.Label;

/**
 * Game mode choice: a title over the Puzzle and Arcade buttons, which the stage moves and draws. Its children are
 * null until onEnter runs.
 */
public class LayoutGameType extends GameObject
{

  public Label lblChooseGameMode;
  public Button btnPuzzle;
  public Button btnArcade;

  private boolean ready;

  public boolean isReady()
  {
    return ready;
  }

  public void onEnter()
  {
    lblChooseGameMode = LayoutUtils.newLabel(R.string.choose_game_mode, 0, 24);
    btnPuzzle = LayoutUtils.newButton(R.string.btn_puzzle, 0, 0, 155, 50);
    btnPuzzle.setTextSize(LayoutUtils.s(24));
    btnArcade = LayoutUtils.newButton(R.string.btn_arcade, 0, 0, 155, 50);
    btnArcade.setTextSize(LayoutUtils.s(24));
    ready = true;
  }

  @Override
  public void onAction()
  {
    if (ready)
    {
      btnPuzzle.onAction();
      btnArcade.onAction();
    }
  }

  @Override
  public void onRender()
  {
    if (ready)
    {
      lblChooseGameMode.onRender();
      btnPuzzle.onRender();
      btnArcade.onRender();
    }
  }

  public void onLeave()
  {
    ready = false;
  }

}
