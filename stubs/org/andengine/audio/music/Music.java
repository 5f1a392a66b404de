package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Music (no audio device here). */
public class Music extends BaseAudioEntity {
    public Music(final MusicManager pMusicManager) {
    }
}
