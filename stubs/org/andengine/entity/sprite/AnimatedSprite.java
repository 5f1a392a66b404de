package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite (the engine is not served here): keeps how it is animated; nothing draws its tiles. */
public class AnimatedSprite extends Sprite {
    private long mFrameDuration;
    private boolean mLoop;

    public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
                          final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        this.mFrameDuration = pFrameDurationEach;
        this.mLoop = pLoop;
    }
}
