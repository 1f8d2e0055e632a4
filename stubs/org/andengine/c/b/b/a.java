// Stand-in for one of the engine's particle initializers (AndEngine, shipped under shortened names).
package org.andengine.c.b.b;

public class a extends ParticleInitializer {

	public a(float from, float to) {
		super(from, to);
	}
}
