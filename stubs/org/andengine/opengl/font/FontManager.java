package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager (the engine is not served here): nothing to manage without a renderer. */
public class FontManager {
}
