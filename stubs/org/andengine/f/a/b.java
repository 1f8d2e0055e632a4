// Stand-in for the engine's scene-created callback (AndEngine, shipped under shortened names).
package org.andengine.f.a;

public interface b {
	void a(org.andengine.c.c.e scene);
}
