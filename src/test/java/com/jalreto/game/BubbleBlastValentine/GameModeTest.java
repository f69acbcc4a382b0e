/*
 * Checks the mode screen, reached from home by the play tap once the intro has had time to run. A
 * locked arcade button shows its unlock rule as a toast and stays on this screen, the puzzle
 * button opens the pack list, and Back returns home.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalreto.game.BubbleBlastValentine.stages.StageGameType;
import com.jalreto.game.BubbleBlastValentine.stages.StageHome;
import com.jalreto.game.BubbleBlastValentine.stages.StagePackSelector;
import com.jalreto.game.engine.Game;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameModeTest {

    @Before
    public void gameMode() {
        Screen.start();
        Screen.wait(1500);
        Screen.tap(160, 255);
        Screen.wait(800);
    }

    @Test
    public void lockedArcadeShowsItsUnlockRule() {
        // Reads the colour drawn at this point while arcade is still locked.
        assertEquals(0xFFB71C1C, Screen.pixel(172, 305));
        Screen.tap(237, 315);
        assertEquals(Screen.text(R.string.gamemode_arcade_unlock_rule), ShadowToast.getTextOfLatestToast());
        assertTrue(Game.stage instanceof StageGameType);
    }

    @Test
    public void puzzleOpensThePackList() {
        Screen.tap(77, 315);
        assertTrue(Game.stage instanceof StagePackSelector);
    }

    @Test
    public void backGoesHome() {
        Screen.back();
        assertTrue(Game.stage instanceof StageHome);
    }
}
