/*
 * Quadratic Lagrange interpolation through three points: k moves x linearly from x1 to x3, y
 * follows the parabola; needs distinct x values.
 */
package com.jalreto.game.BubbleBlastValentine.utils;

public class maths {

	
	//
	// Interpolation
	//
	public static void interpol(float x1, float y1,float x2, float y2,float x3, float y3, float k, float[] res)
	{
		float x;
		float y;
		
		x = x1 + (x3-x1) * k;
		y = (x - x3) * y1 * (x - x2) / ((x1-x3)*(x1-x2))
			+(x - x1) * y2 * (x - x3) / ((x2-x1)*(x2-x3))
			+(x - x1) * y3 * (x - x2) / ((x3-x1)*(x3-x2));

		res[0] = x;
		res[1] = y;

	}
}
