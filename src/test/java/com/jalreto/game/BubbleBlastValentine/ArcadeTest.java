/*
 * Drives arcade mode through the real screens. Setup unlocks arcade, taps from home into the game
 * stage and checks a new run, and the tests then tap bubbles picked from the private board read by
 * reflection. One test clears boards with the biggest bubbles and checks the score panel and the
 * next level's bonus touches. The other spends touches on the smallest bubbles until the run ends,
 * then tries the game-over panel's rate and retry buttons.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalreto.game.BubbleBlastValentine.engine.items.Bubble;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutArcadeGameOver;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutArcadeScore;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.BubbleBlastValentine.stages.StageGameType;
import com.jalreto.game.engine.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

    @Before
    public void arcade() {
        Screen.start();
        // Set before the taps so the arcade button opens a game instead of showing its unlock
        // rule.
        modPreferences.prefArcadeUnlocked = true;
        Screen.wait(1500);
        Screen.tap(160, 255);
        Screen.wait(800);
        Screen.tap(237, 315);
        assertTrue(Game.stage instanceof StageGame);
        assertNewRun();
    }

    private static void assertNewRun() {
        assertEquals(1, (int) Screen.field(StageGame.class, "arcadeLevel"));
        assertEquals(10, touches());
        assertEquals(0, StageGame.ScoreTotal);
        assertEquals(3, bubbles());
    }

    private static int touches() {
        return Screen.field(StageGame.class, "touches");
    }

    private static int bubbles() {
        int n = 0;
        // The board is a flat array read five cells to a row, with null where no bubble is.
        for (Bubble b : Screen.<Bubble[]>field(StageGame.class, "board")) {
            n += b == null ? 0 : 1;
        }
        return n;
    }

    /** Taps the biggest bubble, or the smallest. */
    private static void tapBubble(boolean biggest) {
        Bubble[] board = Screen.field(StageGame.class, "board");
        int best = -1;
        for (int i = 0; i < board.length; i++) {
            // The comparison is matched against biggest so one loop serves both. With biggest
            // true, a bubble wins when its state orders higher; with false, it wins when its state
            // orders lower or equal, so the last of equal ones is kept.
            if (board[i] != null && (best < 0 || (board[i].state.compareTo(board[best].state) > 0) == biggest)) {
                best = i;
            }
        }
        // Index to cell name: index 7 is column 7 % 5 = 2, letter C, and row 7 / 5 + 1 = 2, giving
        // "C2".
        Screen.tapCell("ABCDE".charAt(best % 5) + "" + (best / 5 + 1));
    }

    private static LayoutArcadeScore scorePanel() {
        return Screen.field(StageGame.class, "layoutArcadeScore");
    }

    private static LayoutArcadeGameOver gameOver() {
        return Screen.field(StageGame.class, "layoutArcadeGameOver");
    }

    @Test
    public void aClearedBoardShowsTheScoreAndNextLevelGivesThreeMoreTouches() {
        // If the run ends first, the game-over retry tap starts over, so the loop can still reach
        // a cleared board.
        while (!scorePanel().isReady()) {
            if (gameOver().isReady()) {
                Screen.tap(230, 364);
            }
            tapBubble(true);
        }
        assertTrue(Screen.played(R.raw.sfx166));
        int left = touches();
        assertEquals("Touches left: " + left, Screen.field(scorePanel().lblTouches, "text"));
        Screen.tap(158, 364);
        assertEquals(2, (int) Screen.field(StageGame.class, "arcadeLevel"));
        assertEquals(left + 3, touches());
        assertEquals(4, bubbles());
    }

    @Test
    public void runningOutEndsTheRunAndRetryStartsANewOne() {
        // Capped at 300 taps so a run that never ends fails instead of hanging.
        for (int taps = 0; !gameOver().isReady(); taps++) {
            assertTrue(taps < 300);
            if (scorePanel().isReady()) {
                Screen.tap(158, 364);
            } else {
                tapBubble(false);
            }
        }
        // The score shown adds the current level's score to the run total.
        assertEquals("Score: " + (StageGame.ScoreTotal + StageGame.ScoreLevel), Screen.field(gameOver().lblScore, "text"));
        Screen.tap(86, 364);
        Intent rate = Screen.started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + Game.getContext().getPackageName(), rate.getDataString());

        Screen.tap(230, 364);
        assertNewRun();
        Screen.back();
        assertTrue(Game.stage instanceof StageGameType);
    }
}
