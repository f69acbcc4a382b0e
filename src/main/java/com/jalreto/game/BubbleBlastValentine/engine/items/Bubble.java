/*
 * A board sprite whose bitmap follows its state, with the animation frame index carried between
 * calls to BubbleUtils.setBitmapAnim.
 */
package com.jalreto.game.BubbleBlastValentine.engine.items;

import com.jalreto.game.BubbleBlastValentine.engine.BubbleUtils;
import com.jalreto.game.BubbleBlastValentine.engine.Enums;
import com.jalreto.game.engine.Sprite;

/**
 * A bubble on the board: its size, animated through the frames of that size.
 */
public final class Bubble extends Sprite {

	public Enums.enumBubbleState state;
	private int animationIdx;
	private final boolean isBubble;
	private final Enums.enumCharacter character;

	public Bubble(Enums.enumBubbleState state, boolean isBubble, Enums.enumCharacter character) {
		this.state = state;
		this.isBubble = isBubble;
		this.character = character;
		// Sets the first frame at once, so a new bubble has a bitmap before its first action.
		onAction();
	}

	@Override
	public void onReset() {
		animationIdx = 0;
	}

	@Override
	public void onAction() {
		// The returned index is kept and passed back on the next action.
		animationIdx = BubbleUtils.setBitmapAnim(this, state, animationIdx, isBubble, character);
	}
}
