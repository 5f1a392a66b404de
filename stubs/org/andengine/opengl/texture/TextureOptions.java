package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions (the engine is not served here): named options only. */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
