// Stand-in for the engine's options (AndEngine, shipped under shortened names): holds what it is given.
package org.andengine.b.c;

public class b {

	private final boolean fullScreen;
	public final e screenOrientation;
	private final org.andengine.b.c.a.c resolutionPolicy;
	public final org.andengine.b.a.a_2 camera;
	private final Options options = new Options();

	public b(boolean fullScreen, e screenOrientation, org.andengine.b.c.a.c resolutionPolicy, org.andengine.b.a.a_2 camera) {
		this.fullScreen = fullScreen;
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public Options e() {
		return options;
	}
}
