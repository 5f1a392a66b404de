package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.actor.Bird;

/**
 * Runs a round: keeps up to birdOnScreen birds alive until birdCount have been sent, then decides
 * the outcome.
 */
public class Map
{
	/**
	 * These starting values equal what setNewWave yields for wave 1.
	 */
	public int wave = 1;
	
	private boolean isRun = false;
	private int speed = 1;
	public int birdStarted = 0;
	
	public int birdCount = 10; 			// ile wysle ptakow (zaleznie od fali)
	private int birdOnScreen = 2;		// ile na raz (zaleznie od fali)
	public int needToWin = 4;
	
	private Main m;
		
	public Map(Main m)
	{
		this.m = m;
	}
	
	public void update()
	{
		if (isRun == true) {
			
			if (birdStarted < birdCount) {	// jesli nie wyslal wszystkich ptakow
				// dodaje kureczaki
				for (int i = 0; i < (birdOnScreen - m.actm.livingBirdsOnScreen) && birdStarted < birdCount; i++) {
					Bird b = new Bird(m);
					b.speed = speed;
					m.actm.addBird(b);
					birdStarted++;
					m.allBird++;
					m.hm.game.update(); // odswiezenie informacji o liczbie ptakow i zabitych
				}
			} else { // jesli jednak wyslal wszystkich ptakow
				// The round is judged only after the last bird leaves, so birds still in flight
				// can count toward killBird.
				if (m.actm.livingBirdsOnScreen <= 0) {
					if (m.gameMode == Main.GameMode.WAVES) {
						if (m.killBird >= needToWin) m.am.nextWave(); 	// jesli w falach i udany zestrzel
						else m.am.gameOver(); 							// jesli w falach i nieudany zestrzel
					} else if (m.gameMode == Main.GameMode.BIRDS100) { 	// jesli w 100 ptakow
						m.am.gameOver(); 				   	// koniec gry w 100 ptakow
					}
					// Clearing isRun makes nextWave or gameOver fire once per round.
					isRun = false;
				}
				
			}
			
			if (m.gameMode == Main.GameMode.TIME30SEC || m.gameMode == Main.GameMode.TIME2MIN)
				if(m.timeLeft == 0) { // koniec czasu
					m.am.gameOver();
					m.canIShoot = false;
					isRun = false;
			}
		}
	}
	
	public void reset() 
	{
		isRun = false;
		// Set to 0 because setNewWave increments it first, so waves mode starts at wave 1.
		wave = 0;
		m.allKillBird = 0;
		m.allBird = 0;
		m.time = 0;
		m.shootsCount = 0;
	
		m.actm.removeAllActors();
		
		if (m.gameMode == Main.GameMode.WAVES) { 				// tryb fali
			setNewWave();
		} else if (m.gameMode == Main.GameMode.BIRDS100) { 	// tryb 100 birdow
			m.killBird = 0;
			birdStarted = 0;
			
			speed = 5;
			birdCount = 100;  			// ile wysle ptakow
			birdOnScreen = 20;			// ile na raz
			needToWin = 100;
			
			m.hm.game.update();
			
		} else if (m.gameMode == Main.GameMode.TIME30SEC) { 	// 30sek
			m.killBird = 0;
			birdStarted = 0;
			
			speed = 5;
			m.timeLeft = 1800;
			birdCount = 1000;  // ile wysle ptakow (domyslnie 10)
			birdOnScreen = 10;	// ile na raz
			needToWin = 1000;
			
			m.hm.game.update();
			
		} else if (m.gameMode == Main.GameMode.TIME2MIN) { 	// 2 min
			m.killBird = 0;
			birdStarted = 0;
		
			speed = 5;
			m.timeLeft = 7200;
			birdCount = 1000;  // ile wysle ptakow (domyslnie 10)
			birdOnScreen = 10;	// ile na raz
			needToWin = 1000;
			
			m.hm.game.update();
		}
		
	}
	
	public void run() 
	{
		isRun = true;
	}
	
	public void setNewWave()
	{
		m.killBird = 0;
		birdStarted = 0;
		wave++; // doliczam o jedno kolejna fale
		speed = wave;
		
		// Wave 1 gives 10 birds, 2 on screen, and needs 0.44 * 10 = 4. Wave 3 gives 14 birds, 3 on
		// screen, and needs 7.
		birdCount = (2*wave) + 8; //dla fali 1 wysle 10 ptakow
		
		birdOnScreen = (wave / 2) + 2;
		
		float needPom = (float) (0.4 + (wave * 0.04));
		// The cap applies from wave 13 on (0.92 becomes 0.9), so wave 13 needs 30 of 34 birds.
		if (needPom > 0.9)
			needPom = 0.9f;
		
		needToWin = (int) (birdCount * needPom); // wymagana czesc ptakow, najwyzej 90%
		
		m.hm.game.update();
	}

}
