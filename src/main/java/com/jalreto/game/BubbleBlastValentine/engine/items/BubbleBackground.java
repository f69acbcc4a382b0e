/*
 * Animates a translucent 32x32 sprite that climbs from the bottom of the buffer to the top while
 * swaying sideways and spinning. onReset picks a random bitmap, spin, column and pace, and
 * onAction moves it and calls onReset again once it reaches y 0, so each instance loops.
 */
package com.jalreto.game.BubbleBlastValentine.engine.items;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite;

public class BubbleBackground extends Sprite {

	private int speed;
	private int rotationStep = 1;
	private long gameTick;

	private float angle;
	private float xOrig;

	public void onReset() {
		show();
		setSize(32, 32);
		switch ((int) (Math.random() * 4)) {
		case 0:
            setBitmap(Game.getBitmap(5));
			break;
		case 1:
            setBitmap(Game.getBitmap(6));
			break;
		case 2:
            setBitmap(Game.getBitmap(7));
			break;
		case 3:
            setBitmap(Game.getBitmap(8));
			break;
		}

		switch ((int) (Math.random() * 10)) {
		case 0:
			rotationStep = 1;
			break;
		case 1:
			rotationStep = -1;
			break;
		case 2:
			rotationStep = 2;
			break;
		case 3:
			rotationStep = -2;
			break;
		case 4:
			rotationStep = 3;
			break;
		case 5:
			rotationStep = -3;
			break;
		case 6:
			rotationStep = 4;
			break;
		case 7:
			rotationStep = -4;
			break;
		case 8:
			rotationStep = 5;
			break;
		case 9:
			rotationStep = -5;
			break;
		}

		setAlpha(150);

		x = (float) (Math.random() * Game.mBufferWidth);
		y = Game.mBufferHeight;
		xOrig = x;

		speed = (int) (Math.random() * 5);

        setAntiAlias(Game.getAntiAliasEnabled());
    }

	public void onAction() {
		// Steps only after more than speed ticks have passed since the last step, so a larger
		// speed means a slower climb.
		if (Game.tick - gameTick > speed) {
			gameTick = Game.tick;

			angle = (angle + 10) % 360;
			y += -1;
			// Sway width uses integer division: speed 0 gives 30 pixels, speed 3 gives 30/4 = 7.
			x = xOrig + (float) Math.cos(MathUtils.toRadian(angle))
					* (30 / (speed + 1));
		}

		setAngle(getAngle() + rotationStep);
		if (y <= 0) {
			onReset();
        }
    }
}
