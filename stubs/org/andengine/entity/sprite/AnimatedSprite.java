package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's AnimatedSprite (the engine is not served here): steps through its tiles as the engine ticks. */
public class AnimatedSprite extends Sprite {
    private long mFrameDuration;
    private boolean mLoop;
    private boolean mAnimationRunning = false;
    private float mAnimationMillisElapsed;
    private int mCurrentTileIndex = 0;

    public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
                          final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ITiledTextureRegion getTiledTextureRegion() {
        return (ITiledTextureRegion) this.getTextureRegion();
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        this.mFrameDuration = pFrameDurationEach;
        this.mLoop = pLoop;
        this.mAnimationMillisElapsed = 0;
        this.mAnimationRunning = true;
    }

    public boolean isAnimationRunning() {
        return this.mAnimationRunning;
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (this.mAnimationRunning) {
            this.mAnimationMillisElapsed += pSecondsElapsed * 1000;
            final int tileCount = this.getTiledTextureRegion().getTileCount();
            final int frames = (int) (this.mAnimationMillisElapsed / this.mFrameDuration);
            if (this.mLoop) {
                this.mCurrentTileIndex = frames % tileCount;
            } else {
                this.mCurrentTileIndex = Math.min(frames, tileCount - 1);
                this.mAnimationRunning = frames < tileCount;
            }
        }
    }
}
