// Stand-in for one of the engine's particle modifiers (AndEngine, shipped under shortened names).
package org.andengine.c.b.c;

public class a extends ParticleModifier {

	public a(float fromTime, float toTime, float from, float to) {
		super(fromTime, toTime, from, to);
	}
}
