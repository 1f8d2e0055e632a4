// Stand-in for one of the engine's particle modifiers (AndEngine, shipped under shortened names).
package org.andengine.c.b.c;

public class e extends ParticleModifier {

	public e(float fromTime, float toTime, float from, float to) {
		super(fromTime, toTime, from, to);
	}
}
