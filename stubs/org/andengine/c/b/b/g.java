// Stand-in for the engine's velocity range initializer (AndEngine, shipped under shortened names).
package org.andengine.c.b.b;

public class g<T> extends ParticleInitializer {

	public g(float minX, float maxX, float minY, float maxY) {
		super(minX, maxX, minY, maxY);
	}
}
