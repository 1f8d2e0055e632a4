// Stand-in for the engine's rectangle spawn area (AndEngine, shipped under shortened names): holds its bounds.
package org.andengine.c.b.a;

public class d {

	private final float centerX, centerY, width, height;

	public d(float centerX, float centerY, float width, float height) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.width = width;
		this.height = height;
	}
}
