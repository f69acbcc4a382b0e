package com.jalreto.game.BubbleBlastValentine.utils.solutions;

/**
 * One way to clear a level: how many touches, and the cells touched in order, such as "C3 C3 B5".
 */
public final class SolutionItem {
    public int touches;
    public String solution;

    public SolutionItem(int touches, String solution) {
        this.touches = touches;
        this.solution = solution;
    }
}
