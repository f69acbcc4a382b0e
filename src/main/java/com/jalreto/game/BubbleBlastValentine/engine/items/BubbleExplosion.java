/*
 * Plays a one-shot 64x64 frame animation. The constructor or onReset rewinds it to step 0, and
 * each onAction call while enabled advances one step. When the frames run out the sprite disables
 * itself, so onRender stops drawing it until onReset runs again.
 */
package com.jalreto.game.BubbleBlastValentine.engine.items;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.Sprite;

public class BubbleExplosion extends Sprite {

	/**
	 * Step counter read by onAction; it runs from 0 to 40, and only onReset or the constructor
	 * sets it back to 0.
	 */
	public int animationIdx;

	/**
	 * Sets the same start state as onReset, except that anti-aliasing is left unchanged.
	 */
	public BubbleExplosion() {
		show();
		animationIdx = 0;
		setSize(64, 64);
		setBitmap(69);
	}

	public void onReset() {
		show();
		animationIdx = 0;
		setSize(64, 64);
		setBitmap(69);

		// Re-reads the global anti-alias setting on every reset, so a changed setting applies the
		// next time the explosion plays.
		setAntiAlias(Game.getAntiAliasEnabled());
	}

	public void onAction() {
		if (enabled) {
			// Steps 0 and 1 both show bitmap 69, so that first frame lasts two calls. Steps 2 to
			// 38 show bitmaps 70 to 106 in order, which makes 39 drawn calls in all.
			switch (animationIdx) {
			case 0:
				setBitmap(69);
				animationIdx++;
				break;
			case 1:
				setBitmap(69);
				animationIdx++;
				break;
			case 2:
				setBitmap(70);
				animationIdx++;
				break;
			case 3:
				setBitmap(71);
				animationIdx++;
				break;
			case 4:
				setBitmap(72);
				animationIdx++;
				break;
			case 5:
				setBitmap(73);
				animationIdx++;
				break;
			case 6:
				setBitmap(74);
				animationIdx++;
				break;
			case 7:
				setBitmap(75);
				animationIdx++;
				break;
			case 8:
				setBitmap(76);
				animationIdx++;
				break;
			case 9:
				setBitmap(77);
				animationIdx++;
				break;
			case 10:
				setBitmap(78);
				animationIdx++;
				break;
			case 11:
				setBitmap(79);
				animationIdx++;
				break;
			case 12:
				setBitmap(80);
				animationIdx++;
				break;
			case 13:
				setBitmap(81);
				animationIdx++;
				break;
			case 14:
				setBitmap(82);
				animationIdx++;
				break;
			case 15:
				setBitmap(83);
				animationIdx++;
				break;
			case 16:
				setBitmap(84);
				animationIdx++;
				break;
			case 17:
				setBitmap(85);
				animationIdx++;
				break;
			case 18:
				setBitmap(86);
				animationIdx++;
				break;
			case 19:
				setBitmap(87);
				animationIdx++;
				break;
			case 20:
				setBitmap(88);
				animationIdx++;
				break;
			case 21:
				setBitmap(89);
				animationIdx++;
				break;
			case 22:
				setBitmap(90);
				animationIdx++;
				break;
			case 23:
				setBitmap(91);
				animationIdx++;
				break;
			case 24:
				setBitmap(92);
				animationIdx++;
				break;
			case 25:
				setBitmap(93);
				animationIdx++;
				break;
			case 26:
				setBitmap(94);
				animationIdx++;
				break;
			case 27:
				setBitmap(95);
				animationIdx++;
				break;
			case 28:
				setBitmap(96);
				animationIdx++;
				break;
			case 29:
				setBitmap(97);
				animationIdx++;
				break;
			case 30:
				setBitmap(98);
				animationIdx++;
				break;
			case 31:
				setBitmap(99);
				animationIdx++;
				break;
			case 32:
				setBitmap(100);
				animationIdx++;
				break;
			case 33:
				setBitmap(101);
				animationIdx++;
				break;
			case 34:
				setBitmap(102);
				animationIdx++;
				break;
			case 35:
				setBitmap(103);
				animationIdx++;
				break;
			case 36:
				setBitmap(104);
				animationIdx++;
				break;
			case 37:
				setBitmap(105);
				animationIdx++;
				break;
			case 38:
				setBitmap(106);
				animationIdx++;
				break;
			case 39:
				// Ends the animation. The index moves to 40, which no case matches, so later calls
				// change nothing unless onReset rewinds it.
				enabled = false;
				animationIdx++;
				break;
			}

		}

	}

	@Override
	public void onRender() {
		// Draws only while enabled and holding a bitmap; an exception from the base renderer is
		// printed and swallowed so it does not leave this method.
		if (enabled) {
			if (getBitmap() != null) {
				try {
					super.onRender();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        }
	}
}
