// Stand-in for the engine's acceleration reading (AndEngine, shipped under shortened names): the
// accelerometer's accuracy and its x and y values, as the sensor gives them.
package org.andengine.e.a.a;

public class a {

	private int accuracy;
	private float x, y;

	/** Sets the accuracy. */
	public void a(int accuracy) {
		this.accuracy = accuracy;
	}

	public void setValues(float[] values) {
		x = values[0];
		y = values[1];
	}

	/** The x value. */
	public float a() {
		return x;
	}

	/** The y value. */
	public float b() {
		return y;
	}
}
