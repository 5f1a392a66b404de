/*
 * Drives updates from the main looper, where AndEngine runs its own update thread. start() resets
 * the tick count and posts the first tick. Each tick passes the measured seconds since the last
 * tick to the engine's handlers, then the scene, then the HUD. stop() removes the queued tick.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Engine (no engine or renderer is served here): while started it ticks
 * 60 times a second of the main looper's clock, and hands touches to the camera's HUD, then to
 * the scene, in camera coordinates.
 */
public class Engine {
    private static final float TICKS_PER_SECOND = 60f;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private Scene mScene;
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    private final FontManager mFontManager = new FontManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning = false;
    private long mStartTime;
    private long mLastTickTime;
    private long mTicks;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - Engine.this.mLastTickTime) / 1000f;
            Engine.this.mLastTickTime = now;
            Engine.this.onUpdate(secondsElapsed);
            if (Engine.this.mRunning) {
                Engine.this.scheduleNextTick();
            }
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mStartTime = this.mLastTickTime = SystemClock.uptimeMillis();
            this.mTicks = 0;
            this.scheduleNextTick();
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    private void scheduleNextTick() {
        this.mTicks++;
        // Tick n is due at the start time plus n*1000/60 ms, cut to whole ms (tick 1 at +16, tick
        // 3 at +50), so a late tick does not delay later ones.
        this.mHandler.postAtTime(this.mTick, this.mStartTime + (long) (this.mTicks * 1000 / TICKS_PER_SECOND));
    }

    public void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        if (this.mCamera.hasHUD()) {
            this.mCamera.getHUD().onUpdate(pSecondsElapsed);
        }
    }

    /** Scales the view's point to the camera and offers it to the HUD, then to the scene. */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (!this.mRunning || pView.getWidth() == 0 || pView.getHeight() == 0) {
            return false;
        }
        final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(),
                pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth(),
                pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight());
        if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSceneTouchEvent(touchEvent)) {
            return true;
        }
        return this.mScene != null && this.mScene.onSceneTouchEvent(touchEvent);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public EngineOptions getEngineOptions() {
        return this.mEngineOptions;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public MusicManager getMusicManager() {
        return this.mMusicManager;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }
}
