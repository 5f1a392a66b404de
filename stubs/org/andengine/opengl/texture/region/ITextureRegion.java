package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's ITextureRegion (the engine is not served here). */
public interface ITextureRegion {
    ITexture getTexture();

    float getTextureX();

    float getTextureY();

    float getWidth();

    float getHeight();

    boolean isRotated();
}
