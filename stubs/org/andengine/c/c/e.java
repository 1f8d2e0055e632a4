// Stand-in for the engine's scene (AndEngine, shipped under shortened names): an entity that keeps its
// background; it draws nothing.
package org.andengine.c.c;

public class e extends org.andengine.c.a_2 {

	private Background background;
	private boolean backgroundEnabled;

	public void a(Background background) {
		this.background = background;
	}

	public void a(boolean backgroundEnabled) {
		this.backgroundEnabled = backgroundEnabled;
	}

	public Background getBackground() {
		return background;
	}
}
