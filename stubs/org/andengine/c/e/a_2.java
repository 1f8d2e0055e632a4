// Stand-in for the engine's sprite (AndEngine, shipped under shortened names): an entity that holds its
// texture region; it draws nothing.
package org.andengine.c.e;

import org.andengine.opengl.VertexBufferObjectManager;

public class a_2 extends org.andengine.c.a_2 {

	private final org.andengine.opengl.c.c.b textureRegion;

	public a_2(float x, float y, org.andengine.opengl.c.c.b textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.textureRegion = textureRegion;
	}
}
