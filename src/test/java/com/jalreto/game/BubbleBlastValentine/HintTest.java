/*
 * Opens level 0 of pack 1 as the level list does and taps the hint button. It checks that the
 * dialog lists that level's solutions with their touch counts. After Back closes the dialog, the
 * board must be unchanged, so the listed one-touch solution still clears the level.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HintTest {

    @Test
    public void hintListsTheLevelsSolutionsAndLeavesTheBoard() {
        Screen.start();
        StageGame.setGameMode(Enums.enumGameMode.puzzle, 1);
        StageGame.setPuzzleGameResume(1, 0);
        Game.setStage(5);
        Screen.wait(100);
        Screen.tap(292, 20);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter solutions = dialog.getListView().getAdapter();
        // This level has three solutions; row 1 is the second, shown with a 1-based number.
        assertEquals(3, solutions.getCount());
        TextView row = solutions.getView(1, null, dialog.getListView()).findViewById(R.id.txtTitle);
        assertEquals("#2) Touches : 1\nA4", row.getText().toString());

        // Back goes to the dialog's own window, since the dialog and not the activity has the keys
        // while it shows.
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screen.wait(100);
        assertFalse(dialog.isShowing());
        Screen.tapCell("A4");
        // The expected 210 + 50 only holds if the hint left the board as it was before the dialog
        // opened.
        assertEquals(210 + 50, StageGame.ScoreLevel);
    }
}
