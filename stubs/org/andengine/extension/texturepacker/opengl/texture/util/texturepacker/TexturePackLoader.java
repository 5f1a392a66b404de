package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's TexturePacker extension (the engine is not served here): reads a
 * TexturePacker XML (a texture element with the image's name and size, one textureregion per
 * region) and opens the image that it names.
 */
public class TexturePackLoader {
    private final TextureManager mTextureManager;
    private final String mAssetBasePath;

    public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
        this.mTextureManager = pTextureManager;
        this.mAssetBasePath = pAssetBasePath;
    }

    public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
        try (InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            BitmapTextureAtlas texture = null;
            final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("texture".equals(parser.getName())) {
                    // Only opened and closed, so a missing image throws; its pixels are never read
                    // into the atlas, whereas AndEngine's loader builds the texture from that
                    // image.
                    pAssetManager.open(this.mAssetBasePath + attribute(parser, "file")).close();
                    texture = new BitmapTextureAtlas(this.mTextureManager, Integer.parseInt(attribute(parser, "width")),
                            Integer.parseInt(attribute(parser, "height")), TextureOptions.BILINEAR);
                } else if ("textureregion".equals(parser.getName()) && texture != null) {
                    library.put(new TexturePackerTextureRegion(texture, Integer.parseInt(attribute(parser, "x")),
                            Integer.parseInt(attribute(parser, "y")), Integer.parseInt(attribute(parser, "width")),
                            Integer.parseInt(attribute(parser, "height")), Integer.parseInt(attribute(parser, "id")),
                            attribute(parser, "src"), Boolean.parseBoolean(attribute(parser, "rotated"))));
                } else {
                    throw new TexturePackParseException("Unexpected element: '" + parser.getName() + "'.");
                }
            }
            if (texture == null) {
                throw new TexturePackParseException("No texture element in '" + pAssetPath + "'.");
            }
            return new TexturePack(texture, library);
        } catch (final IOException | XmlPullParserException | NumberFormatException e) {
            throw new TexturePackParseException(e);
        }
    }

    private static String attribute(final XmlPullParser pParser, final String pName) throws TexturePackParseException {
        final String value = pParser.getAttributeValue(null, pName);
        if (value == null) {
            throw new TexturePackParseException("Missing attribute: '" + pName + "'.");
        }
        return value;
    }
}
