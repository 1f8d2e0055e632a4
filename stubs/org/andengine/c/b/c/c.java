// Stand-in for the engine's particle lifetime (AndEngine, shipped under shortened names).
package org.andengine.c.b.c;

public class c extends ParticleModifier {

	public c(float lifetime) {
		super(lifetime, lifetime);
	}

	public c(float minLifetime, float maxLifetime) {
		super(minLifetime, maxLifetime);
	}
}
