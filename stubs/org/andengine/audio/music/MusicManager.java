package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager (no audio device here): nothing to manage. */
public class MusicManager {
}
