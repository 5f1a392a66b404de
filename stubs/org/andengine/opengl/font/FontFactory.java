package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/** Stand-in for AndEngine's FontFactory (the engine is not served here): a missing font asset throws. */
public class FontFactory {
    public static Font createFromAsset(final FontManager pFontManager, final TextureManager pTextureManager,
                                       final int pTextureWidth, final int pTextureHeight, final TextureOptions pTextureOptions,
                                       final AssetManager pAssetManager, final String pAssetPath, final float pSize,
                                       final boolean pAntiAlias, final int pColor) {
        // The path is used as given; AndEngine's FontFactory prefixes the base path set by its
        // setAssetBasePath.
        final Typeface typeface = Typeface.createFromAsset(pAssetManager, pAssetPath);
        return new Font(pFontManager, new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, pTextureOptions),
                typeface, pSize, pAntiAlias, pColor);
    }
}
