/*
 * Robolectric tests of the sound option on the settings screen, which each test reaches by
 * starting the game, waiting, tapping a fixed point and building PreferencesActivity from the
 * intent that Screen.started() returns. One test checks that clicking the first row flips its
 * title from on to off and that a newly opened screen still shows off. The other checks that, with
 * sound off, a restarted game plays neither of the checked effects.
 */
package com.jalreto.game.BubbleBlastValentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jalreto.game.BubbleBlastValentine.activities.PreferencesActivity;
import com.jalreto.game.engine.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static PreferencesActivity openSettings() {
        Screen.start();
        Screen.wait(1500);
        Screen.tap(192, 365);
        return Robolectric.buildActivity(PreferencesActivity.class, Screen.started()).setup().get();
    }

    private static String option(PreferencesActivity settings) {
        return ((TextView) settings.getListView().getChildAt(0).findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void soundOptionFlipsAndIsKept() {
        PreferencesActivity settings = openSettings();
        assertEquals(Screen.text(R.string.pref_sound_on), option(settings));
        shadowOf(settings.getListView()).performItemClick(0);
        Screen.wait(100);
        assertEquals(Screen.text(R.string.pref_sound_off), option(settings));
        settings.finish();

        // The field is set back to true before reopening, so the off title must come from the kept
        // choice rather than from this field.
        modPreferences.prefSound = true;
        assertEquals(Screen.text(R.string.pref_sound_off), option(openSettings()));
    }

    @Test
    public void soundsAreSilentWhileOff() {
        PreferencesActivity settings = openSettings();
        assertTrue(Screen.played(R.raw.sfx168));
        shadowOf(settings.getListView()).performItemClick(0);
        settings.finish();
        // Clears the played record so the checks below see only sounds from the restart.
        shadowOf(Sound.pool).clearPlayed();

        Screen.start();
        Screen.wait(1500);
        assertFalse(Screen.played(R.raw.sfx168));
        assertFalse(Screen.played(R.raw.sfx165));
    }
}
