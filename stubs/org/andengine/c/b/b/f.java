// Stand-in for one of the engine's particle initializers (AndEngine, shipped under shortened names).
package org.andengine.c.b.b;

public class f extends ParticleInitializer {

	public f(float from, float to) {
		super(from, to);
	}
}
