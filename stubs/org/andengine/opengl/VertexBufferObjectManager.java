// Stand-in for the engine's vertex-buffer manager (AndEngine, shipped under shortened names): there is
// no graphics memory here, so it holds nothing.
package org.andengine.opengl;

public class VertexBufferObjectManager {
}
