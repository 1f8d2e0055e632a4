// Stand-in for the engine's FPS logger, an update handler (AndEngine, shipped under shortened names):
// it logs nothing, as nothing is drawn.
package org.andengine.c.f;

public class c {
}
