/*
 * Shows one list row for the sound setting and keeps it in step with modPreferences.prefSound:
 * onCreate adds the row, showOptions fills its text and icon from the flag, and a click flips the
 * flag, saves it and refills the row.
 */
package com.jalreto.game.BubbleBlastValentine.activities;

import android.app.ListActivity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalreto.game.BubbleBlastValentine.R;
import com.jalreto.game.BubbleBlastValentine.activities.adapters.CustomItemList;
import com.jalreto.game.BubbleBlastValentine.activities.adapters.OptionsAdapter;
import com.jalreto.game.BubbleBlastValentine.modPreferences;

/**
 * Settings: one option, sound on or off. A tap flips and saves it.
 */
public final class PreferencesActivity extends ListActivity {

    private OptionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OptionsAdapter(this);
        // A blank row; showOptions sets its text and bitmap before the adapter is attached.
        adapter.myDatas.add(new CustomItemList("", null, "sound"));
        showOptions();
        setListAdapter(adapter);
    }

    private void showOptions() {
        CustomItemList sound = adapter.myDatas.get(0);
        sound.text = getString(modPreferences.prefSound ? R.string.pref_sound_on : R.string.pref_sound_off);
        sound.bm = BitmapFactory.decodeResource(getResources(), modPreferences.prefSound ? R.drawable.sound_on : R.drawable.sound_off);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // Any position toggles, since the list holds only the sound row.
        modPreferences.prefSound = !modPreferences.prefSound;
        modPreferences.save(this);
        // Runs after save so the row shows the flag just stored.
        showOptions();
    }
}
