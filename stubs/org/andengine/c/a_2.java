// Stand-in for the engine's entity (AndEngine, shipped under shortened names): a node that keeps its
// children, position and scale; it draws nothing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

	private final List<a_2> children = new ArrayList<>();
	private float x, y;
	private float scaleX = 1, scaleY = 1;

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Attaches a child. */
	public void b(a_2 child) {
		// A child that already has a parent still attaches here; AndEngine throws.
		children.add(child);
	}

	/** Detaches a child. */
	public void c(a_2 child) {
		children.remove(child);
	}

	/** Scales both axes. */
	public void e(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void d(float scaleX) {
		this.scaleX = scaleX;
	}

	public void c(float scaleY) {
		this.scaleY = scaleY;
	}

	/** Sets the position. */
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public List<a_2> getChildren() {
		return Collections.unmodifiableList(children);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
