package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion (the engine is not served here). */
public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();

    ITextureRegion getTextureRegion(int pTileIndex);
}
