// Stand-in for the engine's scene-populated callback (AndEngine, shipped under shortened names).
package org.andengine.f.a;

public interface c {
	void a();
}
