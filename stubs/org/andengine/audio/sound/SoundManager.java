package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager (no audio device here): nothing to manage. */
public class SoundManager {
}
