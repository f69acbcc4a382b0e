/*
 * Starts puzzle levels straight on the game stage as the level list does, then taps cells and
 * waits for each chain to settle. The tests check that every solution in the asset file clears its
 * level, how a clear is scored, that running out of touches restarts the level, and the buttons of
 * the panel shown after a clear.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.BubbleBlastValentine.layouts.LayoutTutorial;
import com.jalreto.game.BubbleBlastValentine.stages.StageGame;
import com.jalreto.game.BubbleBlastValentine.stages.StageLevelSelector;
import com.jalreto.game.BubbleBlastValentine.stages.StagePackSelector;
import com.jalreto.game.engine.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** Starts a puzzle level as the level list does. */
    private static void level(int pack, int levelIdx) {
        StageGame.setGameMode(Enums.enumGameMode.puzzle, pack);
        StageGame.setPuzzleGameResume(levelIdx, 0);
        Game.setStage(5);
        Screen.wait(100);
    }

    private static void tapCells(String cells) {
        for (String cell : cells.split(" ")) {
            Screen.tapCell(cell);
        }
    }

    @Test
    public void everyLevelIsClearedByEachOfItsSolutions() throws Exception {
        Screen.start();
        BufferedReader data = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("levels.txt")));
        int levels = 0;
        for (String line; (line = data.readLine()) != null; levels++) {
            String[] level = line.split(";");
            // Each listed solution replays from a fresh start of its level, so one solution's taps
            // never carry into the next.
            for (String solution : level[4].split("\\|")) {
                level(Integer.parseInt(level[0]), Integer.parseInt(level[1]));
                tapCells(solution);
                assertTrue(line + ": " + solution, StageGame.ScoreTotal > 0);
            }
        }
        // Clearing every level of every pack must also leave arcade unlocked.
        assertTrue(levels >= 15);
        assertTrue(modPreferences.prefArcadeUnlocked);
    }

    @Test
    public void burstsScoreTheirRankInTheChainAndTouchesLeftAddUpToTheCap() {
        Screen.start();
        level(1, 1);
        tapCells("B2");
        // Six bursts scored 10 to 60 by their rank in the chain make 210, and 50 comes on top; the
        // whole is both the level and the run score.
        assertEquals(10 + 20 + 30 + 40 + 50 + 60 + 50, StageGame.ScoreLevel);
        assertEquals(StageGame.ScoreLevel, StageGame.ScoreTotal);
        level(1, 4);
        tapCells("C3");
        // This clear is expected to score exactly the level maximum.
        assertEquals(AppVars.maxlvlscore, StageGame.ScoreLevel);
    }

    @Test
    public void runningOutOfTouchesStartsTheLevelAgain() {
        Screen.start();
        level(2, 3);
        // Two touches on C1 run out this level's touches without a clear: sfx167 plays, nothing is
        // scored, and the level restarts so B2 C3 can clear it.
        tapCells("C1 C1");
        assertTrue(Screen.played(R.raw.sfx167));
        assertEquals(0, StageGame.ScoreTotal);
        tapCells("B2 C3");
        assertTrue(StageGame.ScoreTotal > 0);
        Screen.back();
        assertTrue(Game.stage instanceof StageLevelSelector);
    }

    @Test
    public void goodJobPanelRetriesOrGoesOn() {
        Screen.start();
        level(1, 0);
        // The tutorial panel shows on pack 1 level 0 and is gone after the first touch.
        assertTrue(Screen.<LayoutTutorial>field(StageGame.class, "layoutTutorialEx").isReady());
        tapCells("C3");
        assertFalse(Screen.<LayoutTutorial>field(StageGame.class, "layoutTutorialEx").isReady());
        Screen.wait(700);
        // After 700 ms the panel after a clear is up; this button replays the same level with the
        // run score back at 0, and the other goes on to level 1 keeping the 10 scored.
        Screen.tap(86, 364);
        assertEquals(0, StageGame.CurrentLevelPuzzleIndex);
        assertEquals(0, StageGame.ScoreTotal);
        tapCells("C3");
        Screen.wait(700);
        Screen.tap(230, 364);
        assertEquals(1, StageGame.CurrentLevelPuzzleIndex);
        assertEquals(10, StageGame.ScoreTotal);

        level(1, 4);
        tapCells("C3");
        Screen.wait(700);
        Screen.tap(230, 364);
        // After the pack's last level, the next button leads to the pack list instead.
        assertTrue(Game.stage instanceof StagePackSelector);
    }
}
