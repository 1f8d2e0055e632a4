// Stand-in for the engine's ratio resolution policy (AndEngine, shipped under shortened names): holds the ratio's sides.
package org.andengine.b.c.a;

public class c {

	private final float width, height;

	public c(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
