// Stand-in for the engine's atlas region factory (AndEngine, shipped under shortened names).
package org.andengine.opengl.c.a.a;

import android.content.Context;

public class b {

	/** Adds the asset to the atlas at (x, y) and gives its region. */
	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String assetPath, int x, int y) {
		atlas.addSource(assetPath);
		return new org.andengine.opengl.c.c.b(atlas);
	}
}
