/*
 * Keeps one SQLite helper tied to the application context. The first time the database is created,
 * it builds the levels table from the asset file, with every score at 0. Callers open the data
 * through getDatabase, and getAllLevelsPacks turns it into per-pack totals whose locks chain from
 * one pack to the next.
 */
package com.jalreto.game.BubbleBlastValentine.utils.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The levels database: each level of assets/levels.txt with its best score. A line of that file is pack (from 1),
 * index (from 0), touches, board and solutions, separated by ';'.
 */
public final class SQLLevelsManager extends SQLiteOpenHelper {

    private static SQLLevelsManager instance;
    private final Context context;

    private SQLLevelsManager(Context context) {
        super(context, "levels.db", null, 1);
        this.context = context;
    }

    public static SQLiteDatabase getDatabase(Context context) {
        Context app = context.getApplicationContext();
        // The helper is rebuilt when the application context is not the one it was made with, so
        // the database is never opened through a stale context.
        if (instance == null || instance.context != app) {
            instance = new SQLLevelsManager(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key (pack, idx) makes a second line with the same pack and index fail its insert,
        // and score defaults to 0 so unplayed levels count as unscored.
        db.execSQL("CREATE TABLE levels (pack INTEGER, idx INTEGER, touches INTEGER, board TEXT, solutions TEXT,"
                + " score INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (pack, idx))");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("levels.txt")))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isEmpty()) {
                    // The ';'-separated fields bind in order to the five placeholders; the INTEGER
                    // columns turn their numeric text into numbers.
                    db.execSQL("INSERT INTO levels (pack, idx, touches, board, solutions) VALUES (?, ?, ?, ?, ?)", line.split(";"));
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset aborts database creation rather than leaving the table
            // without levels.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every pack with its total score; pack 1 is unlocked, and each pack after a finished one. Scores and locks are
     * always both given.
     */
    public static SQLLevelPacks getAllLevelsPacks(Context context, boolean withScores, boolean withLocks) {
        SQLLevelPacks packs = new SQLLevelPacks();
        // MIN(score) > 0 gives 1 only when no level of the pack still has score 0; ORDER BY pack
        // lets the loop chain the locks in pack order.
        try (Cursor c = getDatabase(context).rawQuery("SELECT pack, SUM(score), MIN(score) > 0 FROM levels GROUP BY pack ORDER BY pack", null)) {
            // Starts true so the first pack is unlocked, and each later pack takes the finished
            // flag of the one before: finished flags 1, 0, 0 give unlocked true, true, false.
            boolean previousFinished = true;
            while (c.moveToNext()) {
                SQLLevelPackInfo pack = new SQLLevelPackInfo();
                pack.LevelPack = c.getInt(0);
                pack.totalScore = c.getInt(1);
                pack.finished = c.getInt(2) == 1;
                pack.Unlocked = previousFinished;
                previousFinished = pack.finished;
                packs.add(pack);
            }
        }
        return packs;
    }
}
