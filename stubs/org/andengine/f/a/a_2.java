// Stand-in for the engine's resources-created callback (AndEngine, shipped under shortened names).
package org.andengine.f.a;

public interface a_2 {
	void a();
}
