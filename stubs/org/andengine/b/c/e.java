// Stand-in for the engine's screen orientation (AndEngine, shipped under shortened names).
package org.andengine.b.c;

public enum e {
	LANDSCAPE_SENSOR, PORTRAIT_SENSOR
}
