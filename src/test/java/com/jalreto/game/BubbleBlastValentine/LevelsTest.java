/*
 * Checks the pack and level lists and how saved scores unlock progress. The screen tests reach the
 * pack list from home with 800 ms between screens, read the list adapter and dialog by reflection,
 * and tap rows at two fixed heights. The storage tests call the level manager directly and read
 * results through it, the SQL helper and the arcade preference. The last test saves scores before
 * the lists are shown, so a new start must pick them up.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.BubbleBlastValentine.layoutsEx.LayoutDialogEx;
import com.jalreto.game.BubbleBlastValentine.stages.StageGameType;
import com.jalreto.game.BubbleBlastValentine.stages.StageLevelSelector;
import com.jalreto.game.BubbleBlastValentine.stages.StagePackSelector;
import com.jalreto.game.BubbleBlastValentine.utils.levels.LevelsManager2;
import com.jalreto.game.BubbleBlastValentine.utils.levels.ScoreLevel;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPackInfo;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelsManager;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.ui.UIList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    private static final float ROW1 = 187, ROW2 = 252;

    private static void packList() {
        Screen.start();
        Screen.wait(1500);
        Screen.tap(160, 255);
        Screen.wait(800);
        Screen.tap(77, 315);
        Screen.wait(800);
    }

    /** What the stage's list shows, from its first row, under the padding row. */
    private static UIList.UIAdapter rows() {
        return Screen.<UIList>field(Game.stage, "list").getList();
    }

    private static LayoutDialogEx dialog() {
        return Screen.field(Game.stage, "layoutDialogEx");
    }

    private static LevelsManager2 levels() {
        return LevelsManager2.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsShowEveryPackAndTheFirstPacksLevels() {
        packList();
        // Three packs plus four rows that are not packs; item 1 is pack 1, so data starts after
        // one leading row.
        assertEquals(3 + 4, rows().getCount());
        SQLLevelPackInfo pack1 = (SQLLevelPackInfo) rows().getItem(1);
        assertEquals(1, pack1.LevelPack);
        assertTrue(pack1.Unlocked);
        assertEquals(0, pack1.totalScore);
        assertFalse(((SQLLevelPackInfo) rows().getItem(2)).Unlocked);
        assertFalse(((SQLLevelPackInfo) rows().getItem(3)).Unlocked);

        // With no scores only pack 1 is open, so its row opens its level list, which starts
        // unscrolled.
        Screen.tap(160, ROW1);
        assertTrue(Game.stage instanceof StageLevelSelector);
        Screen.wait(800);
        assertEquals(5 + 4, rows().getCount());
        assertTrue(((ScoreLevel) rows().getItem(1)).Unlocked);
        assertFalse(((ScoreLevel) rows().getItem(2)).Unlocked);
        assertEquals(0f, Screen.<UIList>field(Game.stage, "list").getScroll(), 0);
    }

    @Test
    public void lockedRowsShowTheirRuleUntilOkOrBack() {
        packList();
        // Pack 2 is locked with no scores, so its row opens the rule dialog instead of a level
        // list.
        Screen.tap(160, ROW2);
        assertTrue(dialog().isReady());
        assertEquals("Finish pack 1 to unlock pack 2", Screen.field(dialog().lblDialog, "text"));
        // Ok closes the dialog; a second tap reopens it, and Back then closes only the dialog and
        // stays on the pack list.
        Screen.tap(158, 316);
        assertFalse(dialog().isReady());
        Screen.tap(160, ROW2);
        Screen.back();
        assertFalse(dialog().isReady());
        assertTrue(Game.stage instanceof StagePackSelector);

        Screen.tap(160, ROW1);
        Screen.wait(800);
        Screen.back();
        assertTrue(Game.stage instanceof StagePackSelector);
        Screen.wait(800);
        Screen.tap(160, ROW1);
        Screen.wait(800);
        // Level 2's row in pack 1 shows the level rule rather than the pack rule.
        Screen.tap(160, ROW2);
        assertEquals("Finish level 1 to unlock level 2", Screen.field(dialog().lblDialog, "text"));
        Screen.tap(158, 316);
        Screen.back();
        assertTrue(Game.stage instanceof StagePackSelector);
        Screen.wait(800);

        Screen.tap(160, ROW1);
        Screen.wait(800);
        // With the dialog up on the level list, Back closes only the dialog; the later Backs walk
        // from levels to packs to the mode screen.
        Screen.tap(160, ROW2);
        Screen.back();
        assertFalse(dialog().isReady());
        assertTrue(Game.stage instanceof StageLevelSelector);
        Screen.back();
        assertTrue(Game.stage instanceof StagePackSelector);
        Screen.back();
        assertTrue(Game.stage instanceof StageGameType);
    }

    @Test
    public void scoresUnlockTheNextLevelPackAndArcade() {
        Screen.start();
        // A lower score after a higher one keeps the higher, and a score on level 0 unlocks level
        // 1 but not level 2.
        levels().saveScore(1, 0, 100);
        levels().saveScore(1, 0, 50);
        assertEquals(100, levels().getScoresLevel(1, true).get(0).Score);
        assertTrue(levels().getScoresLevel(1, true).get(1).Unlocked);
        assertFalse(levels().getScoresLevel(1, true).get(2).Unlocked);
        assertEquals(1, levels().getLatestUnlockedLevel(1));
        assertFalse(modPreferences.prefArcadeUnlocked);

        // Levels 1 to 4 get 10, 20, 30 and 40, so every level of pack 1 has a score and the pack
        // counts as finished.
        for (int i = 1; i < 5; i++) {
            levels().saveScore(1, i, 10 * i);
        }
        // The expected value sums levels 0, 1 and 2: 100 + 10 + 20 = 130.
        assertEquals(100 + 10 + 20, levels().getLevelPackScore(1, 2));
        assertTrue(SQLLevelsManager.getAllLevelsPacks(Game.getContext(), true, true).get(0).finished);
        // Finishing pack 1 unlocks pack 2 and its first level, not pack 3, and unlocks arcade as
        // well.
        assertEquals(2, levels().getLatestUnlockedLevelPack());
        assertTrue(levels().getScoresLevel(2, true).get(0).Unlocked);
        assertFalse(levels().getScoresLevel(3, true).get(0).Unlocked);
        assertTrue(modPreferences.prefArcadeUnlocked);
    }

    @Test
    public void progressIsThereAfterANewStart() {
        Screen.start();
        for (int i = 0; i < 5; i++) {
            levels().saveScore(1, i, 100);
        }
        // Cleared after saving, so the pack list must set it again from the stored scores.
        modPreferences.prefArcadeUnlocked = false;

        packList();
        assertTrue(modPreferences.prefArcadeUnlocked);
        assertEquals(500, ((SQLLevelPackInfo) rows().getItem(1)).totalScore);
        assertTrue(((SQLLevelPackInfo) rows().getItem(2)).Unlocked);
        // With pack 2 open, the list opens scrolled by 65 scaled pixels.
        assertEquals(App.scalei(65), Screen.<UIList>field(Game.stage, "list").getScroll(), 0);
    }
}
