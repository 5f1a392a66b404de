package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion (the engine is not served here): equal tiles, row by row; it answers as its first tile. */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITextureRegion[] mTextureRegions;

    public TiledTextureRegion(final ITextureRegion... pTextureRegions) {
        this.mTextureRegions = pTextureRegions;
    }

    public static TiledTextureRegion create(final ITexture pTexture, final int pTextureX, final int pTextureY,
                                            final int pTextureWidth, final int pTextureHeight,
                                            final int pTileColumns, final int pTileRows, final boolean pRotated) {
        final ITextureRegion[] textureRegions = new ITextureRegion[pTileColumns * pTileRows];
        final int tileWidth = pTextureWidth / pTileColumns;
        final int tileHeight = pTextureHeight / pTileRows;
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                textureRegions[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth,
                        pTextureY + row * tileHeight, tileWidth, tileHeight, pRotated);
            }
        }
        return new TiledTextureRegion(textureRegions);
    }

    @Override
    public int getTileCount() {
        return this.mTextureRegions.length;
    }

    @Override
    public ITextureRegion getTextureRegion(final int pTileIndex) {
        return this.mTextureRegions[pTileIndex];
    }

    /**
     * Always tile 0 here; AndEngine's TiledTextureRegion answers these from its current tile,
     * chosen with setCurrentTileIndex.
     */
    @Override
    public ITexture getTexture() {
        return this.mTextureRegions[0].getTexture();
    }

    @Override
    public float getTextureX() {
        return this.mTextureRegions[0].getTextureX();
    }

    @Override
    public float getTextureY() {
        return this.mTextureRegions[0].getTextureY();
    }

    @Override
    public float getWidth() {
        return this.mTextureRegions[0].getWidth();
    }

    @Override
    public float getHeight() {
        return this.mTextureRegions[0].getHeight();
    }

    @Override
    public boolean isRotated() {
        return this.mTextureRegions[0].isRotated();
    }
}
