/*
 * Turns menu and HUD choices into changes of game state. Pausing freezes scene updates and shows
 * the menu HUD, and resuming undoes both. play() resets the map and round flags before the dog
 * starts a round. The other methods finish the activity, open the settings screen or hand fixed
 * web pages to the system.
 */
package com.ds.birdhunt.manager;

import android.content.Intent;
import android.net.Uri;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.Settings;

public class ActionManager extends Manager {

	public ActionManager(Main m) {
		super(m);
	}

	/**
	 * Setting ignore-update stops the scene from advancing actors while the menu is shown;
	 * resume() clears it again.
	 */
	public void pause() {
		m.isPaused = true;
		m.mScene.setIgnoreUpdate(true);
		m.hm.showMenuHud();
	}

	public void resume() {
		m.isPaused = false;
		m.mScene.setIgnoreUpdate(false);
		m.hm.showGameHud();
	}

	public void exit() {
		m.finish();
	}

	public void showSettings() {
		Intent i = new Intent(m, Settings.class);
		m.startActivity(i);
	}

	/**
	 * ACTION_VIEW lets the system pick the app that opens the page; with no such app installed,
	 * startActivity throws ActivityNotFoundException.
	 */
	public void iWantMore() {

		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
		m.startActivity(browserIntent);
	}

	public void gotoFacebook() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.facebook.com/example.studio.games"));
		m.startActivity(browserIntent);
	}

	public void gotoDcsGame1() {
		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.example.game2"));
		m.startActivity(browserIntent);
	}
	
	public void gotoGooglePlus() {
		Intent browserIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("https://plus.google.com/000000000000000000000/posts"));
		m.startActivity(browserIntent);
	}

	public void play(int difficult) {
		// reset() reuses the stored difficult value, so a restarted round keeps the difficulty
		// chosen here.
		m.difficult = difficult;
		m.actm.map.reset();
		m.isEnd = false;
		m.canIShoot = false;
		m.actm.dog.start();
		m.hm.showGameHud();
		resume();
	}

	public void reset() {
		play(m.difficult);
	}

	public void gameOver() {
		m.actm.dog.laughter();
	}

	public void nextWave() {
		m.actm.dog.wellDone();
	}
}
