package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Sound (no audio device here). */
public class Sound extends BaseAudioEntity {
    public Sound(final SoundManager pSoundManager) {
    }
}
