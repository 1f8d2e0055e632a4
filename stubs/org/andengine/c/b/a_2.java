// Stand-in for the engine's particle system (AndEngine, shipped under shortened names): an entity that
// keeps its emitter, rates, maximum count, region, blend function, initializers and modifiers; it
// spawns and draws nothing.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.c.b.b.ParticleInitializer;
import org.andengine.c.b.c.ParticleModifier;
import org.andengine.opengl.VertexBufferObjectManager;

public class a_2 extends org.andengine.c.a_2 {

	private final org.andengine.c.b.a.d emitter;
	public final float rateMin, rateMax;
	public final int maxParticles;
	private final org.andengine.opengl.c.c.b textureRegion;
	private int blendSource, blendDestination;
	private final List<ParticleInitializer> initializers = new ArrayList<>();
	private final List<ParticleModifier> modifiers = new ArrayList<>();

	public a_2(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int maxParticles,
			org.andengine.opengl.c.c.b textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this.emitter = emitter;
		this.rateMin = rateMin;
		this.rateMax = rateMax;
		this.maxParticles = maxParticles;
		this.textureRegion = textureRegion;
	}

	/** Sets the blend function. */
	public void a(int source, int destination) {
		blendSource = source;
		blendDestination = destination;
	}

	public void a(ParticleInitializer initializer) {
		initializers.add(initializer);
	}

	/** Removes an initializer; one that it does not hold, null too, changes nothing. */
	public void b(ParticleInitializer initializer) {
		initializers.remove(initializer);
	}

	public void a(ParticleModifier modifier) {
		modifiers.add(modifier);
	}

	public List<ParticleInitializer> getInitializers() {
		return Collections.unmodifiableList(initializers);
	}
}
