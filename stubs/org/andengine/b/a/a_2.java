// Stand-in for the engine's camera (AndEngine, shipped under shortened names): holds its bounds, draws nothing.
package org.andengine.b.a;

public class a_2 {

	public final float x, y, width, height;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
