/*
 * Moves a spinning sprite along a curved path from a start point to below the bottom of the
 * buffer. load, run from the constructor and from onReset, picks a random bitmap and spin. setXY
 * then fixes the start point and calls setEffect to choose the other two path points. onAction
 * raises an interpolation factor from 0 to 1 and places the sprite through maths.interpol, so
 * setXY must follow each reset. The sprite disables itself once its y passes the buffer height.
 */
package com.jalreto.game.BubbleBlastValentine.engine.items;

import com.jalreto.game.BubbleBlastValentine.App;
import com.jalreto.game.BubbleBlastValentine.utils.maths;
import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.MathUtils;
import com.jalreto.game.engine.Sprite;

public final class Star extends Sprite {
    private boolean displayEyes;
    /**
     * factor is progress along the path, 0 at the start point and 1 at xFin/yFin; xPointe/yPointe
     * is the third point passed to maths.interpol.
     */
    private float factor, xStart, yStart, xPointe, yPointe, xFin, yFin;
    /**
     * Reused on every onAction call as the output of maths.interpol, x first and then y.
     */
    private float[] xy = new float[2];

    private int rotationSpeed;

    public Star() {
        load();
    }

    @Override
    public void onReset() {
        load();
    }
	
	private void load()
	{
        setAntiAlias(Game.getAntiAliasEnabled());

        switch((int)(Math.random()*6)){
		case 0:
            setBitmap(26);
            displayEyes = false;
			break;
		case 1:
            setBitmap(27);
            displayEyes = false;
			break;
		case 2:
            setBitmap(28);
            displayEyes = false;
			break;
		case 3:
            setBitmap(29);
            displayEyes = false;
			break;
		case 4:
            setBitmap(30);
            displayEyes = false;
			break;
		case 5:
            setBitmap(31);
            displayEyes = false;
			break;
		}

        factor = 0.0f;

        if (MathUtils.randomb())
            rotationSpeed = -MathUtils.randomi(1, 10);
		else
            rotationSpeed = MathUtils.randomi(1, 10);
	}

    public Star setXY(float _x, float _y) {
        xStart = _x;
        yStart = _y;

        setEffect();
        x = _x;
        y = _y;
        factor = 0.0f;
        setAngle((int) (Math.random() * 360));
        return this;
    }

    @Override
    public void onAction() {
        if (enabled) {
            if (factor < 1.0f) {
                // Grows by 0.015 per call, so it passes 1 after about 67 calls and is then held at
                // 1.
                factor += 0.015;
            } else
                factor = 1.0f;

            setAngle(getAngle() + rotationSpeed);

            // This check sees the position from the previous call, because the new position is set
            // only below.
            if (y > Game.mBufferHeight)
                enabled = false;

            maths.interpol(xStart, yStart, xPointe, yPointe, xFin, yFin,
                    factor, xy);
            x = xy[0];
            y = xy[1];
        }
	}

	public void setEffect() {
        // Case 1 puts the end point up to 300*App.multiplier right of the start, and the other
        // case puts it left. In both, the end lies 200*App.multiplier below the bottom edge. The
        // third point sits midway in x, and its y is yStart divided by three times a random
        // fraction: yStart 300 with fraction 0.5 gives 200.
        int randTargetType = (int) (Math.random() * 2);
        switch (randTargetType) {
            case 1:
                xFin = xStart + ((float) Math.random() * 300 * App.multiplier);
                yFin = Game.mBufferHeight + App.multiplier * 200;
                xPointe = ((xStart + xFin) / 2);
                yPointe = yStart / (((float) Math.random()) * 3);
                break;
            default:
                xFin = xStart - ((float) Math.random() * 300 * App.multiplier);
                yFin = Game.mBufferHeight + App.multiplier * 200;
                xPointe = ((xStart + xFin) / 2);
                yPointe = yStart / (((float) Math.random()) * 3);
                break;
        }
    }
	
	@Override
	public void onRender() {
		if (getBitmap() != null)
			try {
				super.onRender();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if (displayEyes) {

            // Draws bitmap 32 over the star at the same position and angle.
            Game.drawBitmap(Game.getBitmap(32), (int) x, (int) y,
                    getAngle(), 1,
                    App.GameBasePaint);
        }

	}
}
