// Stand-in for the engine's texture region factory (AndEngine, shipped under shortened names).
package org.andengine.opengl.c.c;

public class d {

	/** A region over the whole texture. */
	public static b a(org.andengine.opengl.c.a_2 texture) {
		// The region gets no size from the texture, unlike AndEngine's factory.
		return new b(texture);
	}
}
