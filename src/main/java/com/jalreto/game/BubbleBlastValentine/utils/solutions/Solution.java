package com.jalreto.game.BubbleBlastValentine.utils.solutions;

/**
 * A level's solutions, read from the level data, where they are separated by '|'.
 */
public final class Solution {
    public SolutionItem[] solutions;

    public Solution(String data) {
        String[] parts = data.split("\\|");
        solutions = new SolutionItem[parts.length];
        for (int i = 0; i < parts.length; i++) {
            solutions[i] = new SolutionItem(parts[i].split(" ").length, parts[i]);
        }
    }
}
