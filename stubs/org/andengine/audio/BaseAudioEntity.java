/*
 * Only flags change, so nothing sounds; pause() counts only while playing, and resume() only after
 * pause().
 */
package org.andengine.audio;

/** Stand-in for AndEngine's BaseAudioEntity (no audio device here): playing, paused, looping and volume state. */
public class BaseAudioEntity {
    private boolean mPlaying = false;
    private boolean mPaused = false;
    private boolean mLooping = false;
    private float mVolume = 1;

    public void play() {
        this.mPlaying = true;
        this.mPaused = false;
    }

    public void pause() {
        if (this.mPlaying) {
            this.mPlaying = false;
            this.mPaused = true;
        }
    }

    public void resume() {
        if (this.mPaused) {
            this.play();
        }
    }

    public void stop() {
        this.mPlaying = false;
        this.mPaused = false;
    }

    public boolean isPlaying() {
        return this.mPlaying;
    }

    public boolean isPaused() {
        return this.mPaused;
    }

    public boolean isLooping() {
        return this.mLooping;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public float getVolume() {
        return this.mVolume;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }
}
