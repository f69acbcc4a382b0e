/*
 * Checks the home screen. After 1500 ms of intro the home stage shows, and each test taps one
 * button and checks the stage or started intent it leads to. The quit flow swaps the banner ad for
 * the square ad while its dialog is up, and each of the dialog's buttons is tried in turn.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalreto.game.BubbleBlastValentine.stages.StageGameType;
import com.jalreto.game.BubbleBlastValentine.stages.StageHome;
import com.jalreto.game.engine.Game;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static void home() {
        Screen.start();
        Screen.wait(1500);
    }

    @Test
    public void startDropsTheLogoThenSlidesTheButtonsIn() {
        Screen.start();
        // At 400 ms the intro is running: stars exist and its sound has played; the home stage is
        // checked only after the further 1100 ms.
        Screen.wait(400);
        assertTrue(App.stars.total > 0);
        assertTrue(Screen.played(R.raw.sfx168));
        Screen.wait(1100);
        assertTrue(Game.stage instanceof StageHome);
        // Colours at three points, checked once the buttons have slid into place.
        assertEquals(0xFFFF4081, Screen.pixel(160, 100));
        assertEquals(0xFFE91E63, Screen.pixel(90, 240));
        assertEquals(0xFF3B5998, Screen.pixel(235, 345));
        assertTrue(App.adBanner.visible);
    }

    @Test
    public void playOpensGameMode() {
        home();
        Screen.tap(160, 255);
        assertTrue(Game.stage instanceof StageGameType);
    }

    @Test
    public void moreGamesOpensTheMoreGamesScreen() {
        home();
        Screen.tap(160, 306);
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), Screen.started().getComponent().getClassName());
    }

    @Test
    public void facebookOpensItsPage() {
        home();
        Screen.tap(256, 365);
        Intent intent = Screen.started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Screen.text(R.string.facebook_page), intent.getDataString());
    }

    @Test
    public void smallMoreGamesButtonOpensTheMakersGamesInTheStore() {
        home();
        Screen.tap(64, 365);
        Intent intent = Screen.started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void backOpensTheQuitDialog() {
        home();
        // Back on home opens the quit dialog after 800 ms, hiding the banner and showing the
        // square ad.
        Screen.back();
        Screen.wait(800);
        assertFalse(App.adBanner.visible);
        assertTrue(App.adSquare.visible);
        // This button closes the dialog and brings the banner back.
        Screen.tap(230, 266);
        assertTrue(App.adBanner.visible);
        assertFalse(App.adSquare.visible);

        Screen.back();
        Screen.wait(800);
        // A second Back while the dialog is up also closes it and restores the banner.
        Screen.back();
        assertTrue(App.adBanner.visible);

        Screen.back();
        Screen.wait(800);
        // Another button of the dialog opens the more-games screen.
        Screen.tap(158, 326);
        assertEquals(MMUSIAMoreGamesActivity.class.getName(), Screen.started().getComponent().getClassName());

        Screen.back();
        Screen.wait(800);
        // The last button finishes the activity.
        Screen.tap(86, 266);
        assertTrue(Game.getContext().isFinishing());
    }
}
