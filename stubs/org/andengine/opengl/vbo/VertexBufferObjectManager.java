package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager (the engine is not served here): nothing to manage without a renderer. */
public class VertexBufferObjectManager {
}
