package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font (the engine is not served here): a typeface at a size, drawn by nothing. */
public class Font {
    private final ITexture mTexture;
    private final float mSize;

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
                final boolean pAntiAlias, final int pColor) {
        this.mTexture = pTexture;
        this.mSize = pSize;
    }

    public float getLineHeight() {
        return this.mSize;
    }

    public void load() {
        this.mTexture.load();
    }
}
