package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager (the engine is not served here): nothing to manage without a renderer. */
public class TextureManager {
}
