/*
 * Owns one instance of each HUD screen and switches the camera between them. Every show method
 * first parks all HUDs through hideAllHud(). It then sets the chosen HUD on the camera, moves it
 * to y=0 and marks it active, so exactly one HUD is active after any show call. backKeyDown()
 * forwards the key to whichever HUD the camera holds at that moment.
 */
package com.ds.birdhunt.manager;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.hud.AboutHud;
import com.ds.birdhunt.hud.BasicHud;
import com.ds.birdhunt.hud.DifficultHud;
import com.ds.birdhunt.hud.ExitGameHud;
import com.ds.birdhunt.hud.GameHud;
import com.ds.birdhunt.hud.GameModeHud;
import com.ds.birdhunt.hud.GameOverHud;
import com.ds.birdhunt.hud.HelpHud;
import com.ds.birdhunt.hud.MenuHud;
import com.ds.birdhunt.hud.ResetGameHud;

public class HudManager extends Manager {

	private MenuHud menu;
	private AboutHud about;
	private DifficultHud difficult;
	private ExitGameHud exit;
	private ResetGameHud reset;
	public GameHud game;
	private GameOverHud gameOver;
	private HelpHud help;
	private GameModeHud modes;

	/**
	 * Every HUD is built here at once, so the show methods only reposition and flag existing
	 * objects.
	 */
	public HudManager(Main m) {
		super(m);
		about = new AboutHud(m);
		difficult = new DifficultHud(m);
		exit = new ExitGameHud(m);
		game = new GameHud(m);
		gameOver = new GameOverHud(m);
		menu = new MenuHud(m);
		reset = new ResetGameHud(m);
		help = new HelpHud(m);
		modes = new GameModeHud(m);
	}

	/**
	 * Parks each HUD at y=2000 and clears active; a new HUD must be added here.
	 */
	private void hideAllHud() {
		menu.setY(2000);
		menu.active = false;
		about.setY(2000);
		about.active = false;
		difficult.setY(2000);
		difficult.active = false;
		modes.setY(2000);
		modes.active = false;
		exit.setY(2000);
		exit.active = false;
		game.setY(2000);
		game.active = false;
		gameOver.setY(2000);
		gameOver.active = false;
		reset.setY(2000);
		reset.active = false;
		help.setY(2000);
		help.active = false;
	}

	/**
	 * The back key reaches only the HUD shown when it is pressed, so a HUD that it shows does not
	 * take the same key.
	 */
	public void backKeyDown() {

		((BasicHud) m.mCamera.getHUD()).backKeyDown();
	}

	public void showGameHud() {
		hideAllHud();

		m.mCamera.setHUD(game);
		game.setY(0);
		game.active = true;
		// start() runs after active is set, and it runs on every show, including each resume from
		// the menu.
		game.start();
	}

	public void showMenuHud() {
		hideAllHud();

		m.mCamera.setHUD(menu);
		menu.setY(0);
		menu.active = true;
		// refresh() runs on every show, after the menu is placed and marked active.
		menu.refresh();
	}

	public void showAboutHud() {
		hideAllHud();

		m.mCamera.setHUD(about);
		about.setY(0);
		about.active = true;
	}

	public void showGameOverHud() {
		hideAllHud();

		m.mCamera.setHUD(gameOver);
		gameOver.setY(0);
		gameOver.active = true;
		// refresh() runs on every show, after the game-over HUD is placed and marked active.
		gameOver.refresh();
	}

	public void showExitHud() {
		hideAllHud();

		m.mCamera.setHUD(exit);
		exit.setY(0);
		exit.active = true;
	}

	public void showResetGameHud() {
		hideAllHud();

		m.mCamera.setHUD(reset);
		reset.setY(0);
		reset.active = true;
	}

	public void showDifficultHud() {
		hideAllHud();

		m.mCamera.setHUD(difficult);
		difficult.setY(0);
		difficult.active = true;
	}
	
	public void showGameModeHud() {
		hideAllHud();

		m.mCamera.setHUD(modes);
		modes.setY(0);
		modes.active = true;
	}

	public void showHelpHud() {
		hideAllHud();

		m.mCamera.setHUD(help);
		help.setY(0);
		help.active = true;
	}
}
