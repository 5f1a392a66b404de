package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TextureRegion (the engine is not served here): a rectangle of a texture. */
public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private final float mTextureX;
    private final float mTextureY;
    private final float mWidth;
    private final float mHeight;
    private final boolean mRotated;

    /**
     * This stub only stores the rectangle it is given, unlike AndEngine, whose constructor also
     * derives UV coordinates from the texture's size.
     */
    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY,
                         final float pWidth, final float pHeight, final boolean pRotated) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mRotated = pRotated;
    }

    @Override
    public ITexture getTexture() {
        return this.mTexture;
    }

    @Override
    public float getTextureX() {
        return this.mTextureX;
    }

    @Override
    public float getTextureY() {
        return this.mTextureY;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public boolean isRotated() {
        return this.mRotated;
    }
}
