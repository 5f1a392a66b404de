/*
 * Stores what it is given and acts on none of it. The constructor takes the RatioResolutionPolicy
 * class itself, where AndEngine's takes any IResolutionPolicy. Of the option groups, only
 * dithering, the sound and music flags and the stream count are kept.
 */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions (the engine is not served here): plain holders of the options. */
public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final RatioResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final RenderOptions mRenderOptions = new RenderOptions();
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
                         final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mFullscreen = pFullscreen;
        this.mScreenOrientation = pScreenOrientation;
        this.mResolutionPolicy = pResolutionPolicy;
        this.mCamera = pCamera;
    }

    public boolean isFullscreen() {
        return this.mFullscreen;
    }

    public ScreenOrientation getScreenOrientation() {
        return this.mScreenOrientation;
    }

    public RatioResolutionPolicy getResolutionPolicy() {
        return this.mResolutionPolicy;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public RenderOptions getRenderOptions() {
        return this.mRenderOptions;
    }

    public AudioOptions getAudioOptions() {
        return this.mAudioOptions;
    }

    public static class RenderOptions {
        private boolean mDithering = false;

        public RenderOptions setDithering(final boolean pDithering) {
            this.mDithering = pDithering;
            return this;
        }

        public boolean isDithering() {
            return this.mDithering;
        }
    }

    public static class AudioOptions {
        private boolean mNeedsSound = false;
        private boolean mNeedsMusic = false;
        private final SoundOptions mSoundOptions = new SoundOptions();

        public AudioOptions setNeedsSound(final boolean pNeedsSound) {
            this.mNeedsSound = pNeedsSound;
            return this;
        }

        public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
            this.mNeedsMusic = pNeedsMusic;
            return this;
        }

        public boolean needsSound() {
            return this.mNeedsSound;
        }

        public boolean needsMusic() {
            return this.mNeedsMusic;
        }

        public SoundOptions getSoundOptions() {
            return this.mSoundOptions;
        }
    }

    public static class SoundOptions {
        private int mMaxSimultaneousStreams = 5;

        public SoundOptions setMaxSimultaneousStreams(final int pMaxSimultaneousStreams) {
            this.mMaxSimultaneousStreams = pMaxSimultaneousStreams;
            return this;
        }

        public int getMaxSimultaneousStreams() {
            return this.mMaxSimultaneousStreams;
        }
    }
}
