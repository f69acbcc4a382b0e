/*
 * Holds the game's enumerations for stage, direction, difficulty, character, background, bubble
 * size and game mode. Code elsewhere can depend on the order of these constants through ordinal()
 * and values().
 */
package com.jalreto.game.BubbleBlastValentine.engine;

public class Enums {

	public enum enumStageGame {

		Game

	}

	public enum enumDirection {

		top, left, bottom, right

	}

	
	public enum enumGameDifficulty {

		easy, normal, hard

	}

	public enum enumCharacter
	{
		shamrock,
		balloon,
		potofgold,
		BUNNY,//rabbit
		heart,
		EGG4WITHEYES
	}
	
	public enum enumBackground
	{
		back001,
		back002,
		back003,
		back004,
		back005,
		back006

	}

	/**
	 * BubbleUtils.setBitmapAnim picks a different block of frames for each of these four sizes.
	 */
	public enum enumBubbleState {
		micro, mini, medium, big
	}

	public enum enumGameMode {
		puzzle,
		arcade
	}
}
