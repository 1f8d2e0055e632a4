// Stand-in for the engine's particle initializer type (AndEngine, shipped under shortened names): holds
// the values it was made with.
package org.andengine.c.b.b;

public abstract class ParticleInitializer {

	public final float[] values;

	protected ParticleInitializer(float... values) {
		this.values = values;
	}
}
