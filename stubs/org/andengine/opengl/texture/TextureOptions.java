package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions (the engine is not served here): named options only. */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions(false);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

    private final boolean mPreMultiplyAlpha;

    private TextureOptions(final boolean pPreMultiplyAlpha) {
        this.mPreMultiplyAlpha = pPreMultiplyAlpha;
    }

    public boolean isPreMultiplyAlpha() {
        return this.mPreMultiplyAlpha;
    }
}
