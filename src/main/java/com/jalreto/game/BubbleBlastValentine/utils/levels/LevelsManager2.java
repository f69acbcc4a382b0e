package com.jalreto.game.BubbleBlastValentine.utils.levels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalreto.game.BubbleBlastValentine.modPreferences;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelPackInfo;
import com.jalreto.game.BubbleBlastValentine.utils.sql.SQLLevelsManager;

import java.util.ArrayList;

/**
 * Levels, scores and unlocks, read from and saved to the levels database. In an unlocked pack the first level is
 * unlocked, and each level after one with a score.
 */
public final class LevelsManager2 {

    private final Context context;

    private LevelsManager2(Context context) {
        this.context = context;
    }

    public static LevelsManager2 getInstance(Context context) {
        return new LevelsManager2(context);
    }

    private SQLiteDatabase db() {
        return SQLLevelsManager.getDatabase(context);
    }

    public int getLatestUnlockedLevelPack() {
        int latest = 1;
        for (SQLLevelPackInfo pack : SQLLevelsManager.getAllLevelsPacks(context, true, true)) {
            if (pack.Unlocked) {
                latest = pack.LevelPack;
            }
        }
        return latest;
    }

    /** The pack's levels in order; the flag is not used, locks are always given. */
    public ArrayList<ScoreLevel> getScoresLevel(int pack, boolean withLocks) {
        ArrayList<ScoreLevel> levels = new ArrayList<ScoreLevel>();
        boolean previousScored = getLatestUnlockedLevelPack() >= pack;
        try (Cursor c = db().rawQuery("SELECT idx, score FROM levels WHERE pack = ? ORDER BY idx", new String[] {"" + pack})) {
            while (c.moveToNext()) {
                ScoreLevel level = new ScoreLevel();
                level.LevelPack = pack;
                level.LevelIdx = c.getInt(0);
                level.Score = c.getInt(1);
                level.Unlocked = previousScored;
                previousScored = previousScored && level.Score > 0;
                levels.add(level);
            }
        }
        return levels;
    }

    public int getLatestUnlockedLevel(int pack) {
        int latest = 0;
        for (ScoreLevel level : getScoresLevel(pack, true)) {
            if (level.Unlocked) {
                latest = level.LevelIdx;
            }
        }
        return latest;
    }

    /** The sum of the pack's scores up to and including levelIdx. */
    public int getLevelPackScore(int pack, int levelIdx) {
        try (Cursor c = db().rawQuery("SELECT SUM(score) FROM levels WHERE pack = ? AND idx <= ?", new String[] {"" + pack, "" + levelIdx})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The level's touches, board and solutions, or null past the pack's last level. */
    public String[] getLevel(int pack, int levelIdx) {
        try (Cursor c = db().rawQuery("SELECT touches, board, solutions FROM levels WHERE pack = ? AND idx = ?", new String[] {"" + pack, "" + levelIdx})) {
            return c.moveToFirst() ? new String[] {c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    /** Keeps the better of the saved score and this one. Once pack 1 is finished, arcade is unlocked for good. */
    public void saveScore(int pack, int levelIdx, int score) {
        db().execSQL("UPDATE levels SET score = ? WHERE pack = ? AND idx = ? AND score < ?", new Object[] {score, pack, levelIdx, score});
        if (!modPreferences.prefArcadeUnlocked && SQLLevelsManager.getAllLevelsPacks(context, true, true).get(0).finished) {
            modPreferences.prefArcadeUnlocked = true;
            modPreferences.save(context);
        }
    }
}
