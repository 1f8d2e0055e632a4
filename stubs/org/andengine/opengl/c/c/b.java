// Stand-in for the engine's texture region (AndEngine, shipped under shortened names): the texture it
// lies on.
package org.andengine.opengl.c.c;

public class b {

	private final org.andengine.opengl.c.a_2 texture;

	public b(org.andengine.opengl.c.a_2 texture) {
		// Only the texture is kept, unlike AndEngine, which also stores position and size.
		this.texture = texture;
	}
}
