package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture (the engine is not served here). */
public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    boolean isLoadedToHardware();
}
