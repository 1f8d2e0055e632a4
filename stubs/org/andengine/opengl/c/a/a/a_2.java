// Stand-in for the engine's texture atlas (AndEngine, shipped under shortened names): a texture that
// keeps the assets placed on it as its sources; nothing is decoded or drawn.
package org.andengine.opengl.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.c.TextureManager;

public class a_2 extends org.andengine.opengl.c.a_2 {

	private final int width, height;
	private final List<String> sources = new ArrayList<>();

	public a_2(TextureManager textureManager, int width, int height, org.andengine.opengl.c.f textureOptions) {
		super(textureManager, textureOptions);
		this.width = width;
		this.height = height;
	}

	void addSource(String assetPath) {
		sources.add(assetPath);
	}

	/** Drops its sources. */
	public void l() {
		sources.clear();
	}
}
