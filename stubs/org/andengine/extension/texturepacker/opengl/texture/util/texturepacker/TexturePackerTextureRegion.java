package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for AndEngine's TexturePacker extension (the engine is not served here): a region with its id and source name. */
public class TexturePackerTextureRegion extends TextureRegion {
    private final int mID;
    private final String mSource;

    public TexturePackerTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight,
                                      final int pID, final String pSource, final boolean pRotated) {
        super(pTexture, pX, pY, pWidth, pHeight, pRotated);
        this.mID = pID;
        this.mSource = pSource;
    }

    public int getID() {
        return this.mID;
    }

    public String getSource() {
        return this.mSource;
    }
}
