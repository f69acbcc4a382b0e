/*
 * Steps a sprite through looping frame animations and advances a wrapping counter. setBitmapAnim
 * is called once per tick with the index it returned on the previous call. It sets the frame for
 * that step of the current bubble size and returns the next index. getBubbleEclatIndex is a
 * similar stepper that counts up to 100 and wraps back to 0.
 */
package com.jalreto.game.BubbleBlastValentine.engine;

import com.jalreto.game.BubbleBlastValentine.engine.items.Bubble;
import com.jalreto.game.engine.Sprite;

public class BubbleUtils {

	/**
	 * Each size uses a block of seven bitmap ids: base, base+1 to base+3, then base+4 to base+6.
	 * Steps 0 to 12 play base, +1, +2, +3, +2, +1, base, +4, +5, +6, +5, +4, base. The caller must
	 * feed the returned value back in on the next call.
	 */
	public static int setBitmapAnim(Sprite bb, Enums.enumBubbleState state,
			int aIndex, boolean isbubble, Enums.enumCharacter character) {
		switch (state) {
		case micro:
			switch (aIndex) {
			case 0:
				bb.setBitmap(61);
				aIndex++;
				break;
			case 1:
				bb.setBitmap(62);
				aIndex++;
				break;
			case 2:
				bb.setBitmap(63);
				aIndex++;
				break;
			case 3:
				bb.setBitmap(64);
				aIndex++;
				break;
			case 4:
				bb.setBitmap(63);
				aIndex++;
				break;
			case 5:
				bb.setBitmap(62);
				aIndex++;
				break;
			case 6:
				bb.setBitmap(61);
				aIndex++;
				break;
			case 7:
				bb.setBitmap(65);
				aIndex++;
				break;
			case 8:
				bb.setBitmap(66);
				aIndex++;
				break;
			case 9:
				bb.setBitmap(67);
				aIndex++;
				break;
			case 10:
				bb.setBitmap(66);
				aIndex++;
				break;
			case 11:
				bb.setBitmap(65);
				aIndex++;
				break;
			case 12:
				bb.setBitmap(61);
				aIndex++;
				break;
			// At index 13, or any index outside 0 to 12, no bitmap is set and the index goes back
			// to 0. So the frame shown at step 12 stays up for one extra tick before the loop
			// restarts.
			default:
				aIndex = 0;
				break;
			}
			break;
		case mini:
			switch (aIndex) {
			case 0:
				bb.setBitmap(54);
				aIndex++;
				break;
			case 1:
				bb.setBitmap(55);
				aIndex++;
				break;
			case 2:
				bb.setBitmap(56);
				aIndex++;
				break;
			case 3:
				bb.setBitmap(57);
				aIndex++;
				break;
			case 4:
				bb.setBitmap(56);
				aIndex++;
				break;
			case 5:
				bb.setBitmap(55);
				aIndex++;
				break;
			case 6:
				bb.setBitmap(54);
				aIndex++;
				break;
			case 7:
				bb.setBitmap(58);
				aIndex++;
				break;
			case 8:
				bb.setBitmap(59);
				aIndex++;
				break;
			case 9:
				bb.setBitmap(60);
				aIndex++;
				break;
			case 10:
				bb.setBitmap(59);
				aIndex++;
				break;
			case 11:
				bb.setBitmap(58);
				aIndex++;
				break;
			case 12:
				bb.setBitmap(54);
				aIndex++;
				break;
			default:
				aIndex = 0;
				break;
			}
			break;

		case medium:
			switch (aIndex) {
			case 0:
				bb.setBitmap(47);
				aIndex++;
				break;
			case 1:
				bb.setBitmap(48);
				aIndex++;
				break;
			case 2:
				bb.setBitmap(49);
				aIndex++;
				break;
			case 3:
				bb.setBitmap(50);
				aIndex++;
				break;
			case 4:
				bb.setBitmap(49);
				aIndex++;
				break;
			case 5:
				bb.setBitmap(48);
				aIndex++;
				break;
			case 6:
				bb.setBitmap(47);
				aIndex++;
				break;
			case 7:
				bb.setBitmap(51);
				aIndex++;
				break;
			case 8:
				bb.setBitmap(52);
				aIndex++;
				break;
			case 9:
				bb.setBitmap(53);
				aIndex++;
				break;
			case 10:
				bb.setBitmap(52);
				aIndex++;
				break;
			case 11:
				bb.setBitmap(51);
				aIndex++;
				break;
			case 12:
				bb.setBitmap(47);
				aIndex++;
				break;
			default:
				aIndex = 0;
				break;
			}
			break;
		case big:
			// Both branches set the same ids 40 to 46, so isbubble does not change the frames for
			// the big state.
			if (isbubble) {
				switch (aIndex) {
				case 0:
					bb.setBitmap(40);
					aIndex++;
					break;
				case 1:
					bb.setBitmap(41);
					aIndex++;
					break;
				case 2:
					bb.setBitmap(42);
					aIndex++;
					break;
				case 3:
					bb.setBitmap(43);
					aIndex++;
					break;
				case 4:
					bb.setBitmap(42);
					aIndex++;
					break;
				case 5:
					bb.setBitmap(41);
					aIndex++;
					break;
				case 6:
					bb.setBitmap(40);
					aIndex++;
					break;
				case 7:
					bb.setBitmap(44);
					aIndex++;
					break;
				case 8:
					bb.setBitmap(45);
					aIndex++;
					break;
				case 9:
					bb.setBitmap(46);
					aIndex++;
					break;
				case 10:
					bb.setBitmap(45);
					aIndex++;
					break;
				case 11:
					bb.setBitmap(44);
					aIndex++;
					break;
				case 12:
					bb.setBitmap(40);
					aIndex++;
					break;
				default:
					aIndex = 0;
					break;
				}

			} else {
				switch (aIndex) {
				case 0:
					bb.setBitmap(40);
					aIndex++;
					break;
				case 1:
					bb.setBitmap(41);
					aIndex++;
					break;
				case 2:
					bb.setBitmap(42);
					aIndex++;
					break;
				case 3:
					bb.setBitmap(43);
					aIndex++;
					break;
				case 4:
					bb.setBitmap(42);
					aIndex++;
					break;
				case 5:
					bb.setBitmap(41);
					aIndex++;
					break;
				case 6:
					bb.setBitmap(40);
					aIndex++;
					break;
				case 7:
					bb.setBitmap(44);
					aIndex++;
					break;
				case 8:
					bb.setBitmap(45);
					aIndex++;
					break;
				case 9:
					bb.setBitmap(46);
					aIndex++;
					break;
				case 10:
					bb.setBitmap(45);
					aIndex++;
					break;
				case 11:
					bb.setBitmap(44);
					aIndex++;
					break;
				case 12:
					bb.setBitmap(40);
					aIndex++;
					break;
				default:
					aIndex = 0;
					break;
				}

			}
			break;

		// Only reached for a null-free state outside the four cases. The index is returned
		// unchanged and the sprite is left alone.
		default:
			break;
		}
		return aIndex;
	}

	public static int setBitmapEyeAnim(Bubble bb, Enums.enumBubbleState state,
			int aIndex) {
		return -1;
	}

	/**
	 * Gives 101 steps from 0 to 100: 99 becomes 100, and 100 or above becomes 0. Negative input
	 * just goes up by one.
	 */
	public static int getBubbleEclatIndex(int currentIndex) {
		if (currentIndex < 100)
			return currentIndex + 1;
		else
			return 0;
	}

}
