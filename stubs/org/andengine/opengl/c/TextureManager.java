// Stand-in for the engine's texture manager (AndEngine, shipped under shortened names): it keeps the
// textures loaded; nothing goes to graphics memory.
package org.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<a_2> loadedTextures = new HashSet<>();

	void load(a_2 texture) {
		loadedTextures.add(texture);
	}
}
