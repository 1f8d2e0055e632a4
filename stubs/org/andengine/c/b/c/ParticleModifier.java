// Stand-in for the engine's particle modifier type (AndEngine, shipped under shortened names): holds
// the values it was made with.
package org.andengine.c.b.c;

public abstract class ParticleModifier {

	private final float[] values;

	protected ParticleModifier(float... values) {
		this.values = values;
	}
}
