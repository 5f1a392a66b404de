/*
 * Loads the game's music and sound effects and plays them according to the user's settings. Two
 * looping tracks, theme and gameBack, run together, and update() crossfades them: toward theme
 * when m.isEnd is set, toward gameBack otherwise. Volumes and on/off flags are read from Settings
 * only in uploadVolume(), so changed settings take effect once it runs again. pauseMusic() records
 * which tracks were playing, so playMusic() resumes only those.
 */
package com.ds.birdhunt.manager;

import android.util.Log;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.Settings;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class SoundsManager extends Manager{


	private Music theme; // background
	private Music gameBack; // background
	private Sound menuClick;
	private Sound bird0;
	private Sound bird1;
	private Sound bird2;
	private Sound dogBark;
	private Sound dogLaughter;
	private Sound dogPain;
	private Sound gunReload;
	private Sound shot;
	
	private Random rand = new Random();
	
	
	private float volumeSounds = 1f;
	private float volumeMusic = 1f;

	private boolean isSoundsEnabled = true;
	private boolean isMusicEnabled = true;

	/**
	 * These start values mean a playMusic() call made before any pauseMusic() resumes only the
	 * theme.
	 */
	private boolean themeHasPlay = true;
	private boolean gameBackHasPlay = false;

	/**
	 * This is the crossfade step per update() call, so a full fade from 1 to 0 takes about 100
	 * calls.
	 */
	private float volumeChange = 0.01f;
	/**
	 * themeVolume and gameBackVolume are crossfade levels that multiply volumeMusic. They start
	 * with the theme fully up and gameBack silent.
	 */
	private float themeVolume = 1f;
	private float gameBackVolume = 0f;

	
	public SoundsManager(Main m) {
		super(m);
		
		// With music enabled both tracks start at once; uploadVolume() then silences gameBack
		// through its zero crossfade level.
		gameBack = loadMusic(gameBack, "music/back_wind.mp3");
		gameBack.setLooping(true);
		if (Settings.isMusicEnabled(m)) gameBack.play();
		
		theme = loadMusic(theme, "music/The-Builder-Full-Piece.mp3");
		if (theme != null) {
			theme.setLooping(true);
			if (Settings.isMusicEnabled(m)) theme.play();
		}
		menuClick = loadSound(menuClick, "sud/menu_click.mp3");
		bird0 = loadSound(bird0, "sud/bird_0.mp3");
		bird1 = loadSound(bird1, "sud/bird_1.mp3");
		bird2 = loadSound(bird2, "sud/bird_2.mp3");
		
		dogBark = loadSound(dogBark, "sud/dog_bark.mp3");
		dogLaughter = loadSound(dogLaughter, "sud/dog_laughter.mp3");
		dogPain = loadSound(dogPain, "sud/dog_pain.mp3");
		gunReload = loadSound(gunReload, "sud/gun_reload.mp3");
		shot = loadSound(shot, "sud/shot.mp3");
		
		uploadVolume();
	}

	/**
	 * On a load failure the error is logged and the passed-in value is returned, which for these
	 * fields is still null. Callers then get null instead of an exception.
	 */
	private Music loadMusic(Music music, String url) {
		try {
			music = MusicFactory.createMusicFromAsset(m.getEngine()
					.getMusicManager(), m, url);
		} catch (Exception e) {
			Log.e("SoundManager", "can't load :'" + url + "'");
			e.printStackTrace();
		}
		return music;
	}

	private Sound loadSound(Sound sound, String url) {
		try {

			sound = SoundFactory.createSoundFromAsset(m.getEngine()
					.getSoundManager(), m, url);
		} catch (Exception e) {
			Log.e("SoundManager", "can't load :'" + url + "'");
			e.printStackTrace();
		}
		return sound;
	}

	public void uploadVolume() {

		// Stored settings are divided by 10, so a stored 7 gives a volume of 0.7.
		volumeSounds = Settings.getSoundsVolume(m)/10f;
		volumeMusic = (Settings.getMusicVolume(m))/10f;

		isSoundsEnabled = Settings.isSoundsEnabled(m);
		isMusicEnabled = Settings.isMusicEnabled(m);

		// Music volume is the settings volume times the current crossfade level; for example, 0.7
		// × 0.5 gives 0.35.
		theme.setVolume(volumeMusic*themeVolume);
		gameBack.setVolume(volumeMusic*gameBackVolume);
		
		bird0.setVolume(volumeSounds);
		bird1.setVolume(volumeSounds);
		bird2.setVolume(volumeSounds);
		
		dogBark.setVolume(volumeSounds);
		dogLaughter.setVolume(volumeSounds);
		dogPain.setVolume(volumeSounds);
		
		gunReload.setVolume(volumeSounds);
		shot.setVolume(volumeSounds);
		
	}

	/**
	 * Must run before playMusic(): it saves each track's playing state, which playMusic() reads,
	 * and then pauses both tracks.
	 */
	public void pauseMusic() {
		themeHasPlay = theme.isPlaying();
		gameBackHasPlay = gameBack.isPlaying();
		
		pauseTheme();
		pauseGameBack();
	}

	public void playMusic() {
		if (themeHasPlay) {
			playTheme();
		}
		if (gameBackHasPlay) {
			playGameBack();
		}
	}

	public void update() {
		
		// At the end of a round the theme fades in and gameBack fades out by volumeChange per
		// call; during play the reverse happens. Each level is checked before it is stepped, so it
		// can end one step past 0 or 1.
		if(m.isEnd){
			if(themeVolume <= 1f){
				themeVolume += volumeChange;
				theme.setVolume(volumeMusic*themeVolume);
			}
			if(gameBackVolume >= 0f){
				gameBackVolume -= volumeChange;
				gameBack.setVolume(volumeMusic*gameBackVolume);
			}
		}else{
			if(themeVolume >= 0f){
				themeVolume -= volumeChange;
				theme.setVolume(volumeMusic*themeVolume);
			}
			if(gameBackVolume <= 1f){
				gameBackVolume += volumeChange;
				gameBack.setVolume(volumeMusic*gameBackVolume);
			}
		}
		
	}

	public void playTheme() {
		// isMusicEnabled is the value cached by uploadVolume(), not a fresh read of Settings.
		if (isMusicEnabled) {
			if (theme != null)
				theme.play();
		}

	}

	public void pauseTheme() {
		if (theme != null) {
			theme.pause();
		}

	}

	public void stopTheme() {
		if (theme != null) {
			theme.pause();
			theme.stop();
		}
	}
	
	public void playGameBack() {
		if (isMusicEnabled) {
			if (gameBack != null)
				gameBack.play();
		}

	}

	public void pauseGameBack() {
		if (gameBack != null) {
			gameBack.pause();
		}

	}

	public void stopGameBack() {
		if (gameBack != null) {
			gameBack.pause();
			gameBack.stop();
		}
	}

	public void playMenuClick() {
		if (isSoundsEnabled) {
			if (menuClick != null)
				menuClick.play();
		}
	}

	public void playBird() {
		
		if (isSoundsEnabled) {
			// nextInt(2) yields 0 or 1, choosing bird0 or bird2 with equal odds; bird1 is played
			// only by playBirdPain().
			switch(rand.nextInt(2)){
				case 0:
					if (bird0 != null)
						bird0.play();
					break;
				case 1: 
					if (bird2 != null)
						bird2.play();
					break;
			}
		}
	}

	public void playBirdPain() {
		if (isSoundsEnabled) {
			if (bird1 != null)
				bird1.play();
		}
	}
	
	public void playDogBark() {
		if (isSoundsEnabled) {
			if (dogBark != null)
				dogBark.play();
		}
	}
	public void playDogLaughter() {
		if (isSoundsEnabled) {
			if (dogLaughter != null)
				dogLaughter.play();
		}
	}
	/**
	 * Any running laughter is stopped before the pain sound starts, so the pain sound is not heard
	 * over it.
	 */
	public void playDogPain() {
		if (isSoundsEnabled) {
			if (dogLaughter != null)
				dogLaughter.stop();
		}
		if (isSoundsEnabled) {
			if (dogPain != null)
				dogPain.play();
		}
	}
	public void playGunReload() {
		if (isSoundsEnabled) {
			if (gunReload != null)
				gunReload.play();
		}
	}
	public void playShot() {
		if (isSoundsEnabled) {
			if (shot != null)
				shot.play();
		}
	}

}
