package com.jalreto.game.BubbleBlastValentine.utils.sql;

/**
 * One pack of the level list: its total score, whether every level has a score, and whether it can be played.
 */
public final class SQLLevelPackInfo {
    public int LevelPack;
    public int totalScore;
    public boolean finished;
    public boolean Unlocked;
}
