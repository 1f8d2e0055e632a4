// Stand-in for the engine's acceleration listener (AndEngine, shipped under shortened names).
package org.andengine.e.a.a;

public interface c {

	/** The accuracy changed. */
	void a(a accelerationData);

	/** A new reading. */
	void b(a accelerationData);
}
