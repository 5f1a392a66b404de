package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for AndEngine's TexturePacker extension (the engine is not served here): regions by id. */
public class TexturePackTextureRegionLibrary {
    private final Map<Integer, TexturePackerTextureRegion> mIDMapping = new HashMap<>();

    public void put(final TexturePackerTextureRegion pTexturePackerTextureRegion) {
        this.mIDMapping.put(pTexturePackerTextureRegion.getID(), pTexturePackerTextureRegion);
    }

    public TexturePackerTextureRegion get(final int pID) {
        return this.mIDMapping.get(pID);
    }
}
