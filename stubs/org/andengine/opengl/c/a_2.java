// Stand-in for the engine's texture (AndEngine, shipped under shortened names): loading hands it to
// the texture manager; nothing is drawn.
package org.andengine.opengl.c;

public class a_2 {

	private final TextureManager textureManager;
	private final f textureOptions;

	public a_2(TextureManager textureManager, f textureOptions) {
		this.textureManager = textureManager;
		this.textureOptions = textureOptions;
	}

	/** Loads the texture. */
	public void f() {
		textureManager.load(this);
	}
}
