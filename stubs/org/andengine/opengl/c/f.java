// Stand-in for the engine's texture options (AndEngine, shipped under shortened names).
package org.andengine.opengl.c;

public class f {

	/**
	 * These hold no filter or wrap settings, unlike AndEngine's texture options.
	 */
	public static final f f = new f();
	public static final f b = new f();
}
