package com.jalreto.game.BubbleBlastValentine.utils.levels;

/**
 * One level of a pack, LevelIdx from 0, with its best score (0 while unplayed) and whether it can be played.
 */
public final class ScoreLevel {
    public int LevelPack;
    public int LevelIdx;
    public int Score;
    public boolean Unlocked;
}
