// Stand-in for the engine's scene background (AndEngine, shipped under shortened names): holds its
// colour, draws nothing.
package org.andengine.c.c;

public class Background {

	private final float red, green, blue;

	public Background(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
