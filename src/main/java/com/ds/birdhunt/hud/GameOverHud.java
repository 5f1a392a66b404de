/*
 * Shows end-of-game results: wave or elapsed time depending on mode, shots fired, hit percentage
 * and difficulty, followed by a button back to the menu. The constructor only creates and lays out
 * the texts. refresh writes the values from the shared game state and picks which of the wave and
 * time rows are visible. The menu button also counts presses and calls m.showInterstitial on some
 * of them.
 */
package com.ds.birdhunt.hud;

import android.util.Log;

import com.ds.birdhunt.Helper;
import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

import org.andengine.entity.text.Text;

public class GameOverHud extends BasicHud
{
	/**
	 * Counts down menu-button presses. Starting at 1 means the first press reaches zero and
	 * triggers m.showInterstitial, after which the count resets to maxAdCounter, so presses 1, 6
	 * and 11 trigger it. The back key does not count.
	 */
	public int adCounter=1;
	public int maxAdCounter=5;
	
	private TextButton backToMenu;

	
	private Text waveLabel;
	private Text wave;
	private Text timeLabel;
	private Text time;
	private Text shootsLabel;
	private Text shoots;
	private Text effectivenessLabel;
	private Text effectiveness;
	private Text difficultLabel;
	private Text difficult;
	
	public GameOverHud(Main m)
	{
		super(m);
	
		this.setTitle(m.getString(R.string.hud_game_over));
		
		waveLabel = new Text(0,0,m.fm.f1Size_m,m.getString(R.string.hud_game_over_wave),m.getVertexBufferObjectManager());
		this.attachChild(waveLabel);
		
		wave = new Text(0,0,m.fm.f1Size_m,"", 31,m.getVertexBufferObjectManager());
		this.attachChild(wave);
		
		timeLabel = new Text(0,0,m.fm.f1Size_m,m.getString(R.string.hud_game_over_time),m.getVertexBufferObjectManager());
		this.attachChild(timeLabel);
		
		time=new Text(0,0,m.fm.f1Size_m,"", 31,m.getVertexBufferObjectManager());
		this.attachChild(time);

		shootsLabel = new Text(0,0,m.fm.f1Size_m,m.getString(R.string.hud_game_over_shoots),m.getVertexBufferObjectManager());
		this.attachChild(shootsLabel);
		shoots = new Text(0,0,m.fm.f1Size_m,"", 31,m.getVertexBufferObjectManager());
		this.attachChild(shoots);
		
		effectivenessLabel = new Text(0,0,m.fm.f1Size_m,m.getString(R.string.hud_game_over_effectiveness),m.getVertexBufferObjectManager());
		this.attachChild(effectivenessLabel);
		effectiveness = new Text(0,0,m.fm.f1Size_m,"", 31,m.getVertexBufferObjectManager());
		this.attachChild(effectiveness);
		
		difficultLabel = new Text(0,0,m.fm.f1Size_m,m.getString(R.string.hud_game_over_difficult),m.getVertexBufferObjectManager());
		this.attachChild(difficultLabel);
		
		difficult = new Text(0,0,m.fm.f1Size_m,"", 31,m.getVertexBufferObjectManager());
		this.attachChild(difficult);

		backToMenu = new TextButton(m,m.getString(R.string.hud_game_over_back))
		{
			@Override
			public void onClick()
			{
				GameOverHud.this.adCounter--;
				
				if (GameOverHud.this.adCounter==0)
				{
					GameOverHud.this.adCounter = GameOverHud.this.maxAdCounter;
					GameOverHud.this.m.showInterstitial();
				}
				
				// The menu is shown whether or not showInterstitial was called.
				GameOverHud.this.m.hm.showMenuHud();
			}
		};
		m.mScene.registerTouchArea(backToMenu);
		this.attachChild(backToMenu);
		int index=0;
		
		// The wave and time rows share the first line at y 270; refresh makes at most one of them
		// visible.
		waveLabel.setPosition(m.CAMERA_WIDTH/2-waveLabel.getWidth()-20,270+index*80);
		wave.setPosition(m.CAMERA_WIDTH/2+20,270+index*80);
		
		timeLabel.setPosition(m.CAMERA_WIDTH/2-timeLabel.getWidth()-20,270+index*80);
		time.setPosition(m.CAMERA_WIDTH/2+20,270+index*80);
		
		index++;
		shootsLabel.setPosition(m.CAMERA_WIDTH/2-shootsLabel.getWidth()-20,270+index*80);
		shoots.setPosition(m.CAMERA_WIDTH/2+20,270+index*80);
		
		index++;
		effectivenessLabel.setPosition(m.CAMERA_WIDTH/2-effectivenessLabel.getWidth()-20,270+index*80);
		effectiveness.setPosition(m.CAMERA_WIDTH/2+20,270+index*80);

		index++;
		difficultLabel.setPosition(m.CAMERA_WIDTH/2-difficultLabel.getWidth()-20,270+index*80);
		difficult.setPosition(m.CAMERA_WIDTH/2+20,270+index*80);
		
		// The two increments leave an empty row, so the button lands at 270 + 5*80 = 670.
		index++;
		index++;
		backToMenu.setPosition(m.CAMERA_WIDTH/2-backToMenu.getWidth()/2,270+index*80);
		
	}
	

	
	
	@Override
	public void backKeyDown()
	{
		if (active == false) return;
		m.hm.showMenuHud();
	}
	
	public void refresh()
	{
		waveLabel.setVisible(false);
		wave.setVisible(false);
		timeLabel.setVisible(false);
		time.setVisible(false);
		
		if (m.gameMode == Main.GameMode.WAVES)
		{
			waveLabel.setVisible(true);
			wave.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.BIRDS100)
		{
			timeLabel.setVisible(true);
			time.setVisible(true);
		}
		else if (m.gameMode == Main.GameMode.TIME30SEC)
		{
			timeLabel.setVisible(true);
			time.setVisible(true);			
		}
			
		
		// Both value texts are rewritten on every call; visibility alone decides which one
		// appears.
		time.setText(Helper.GetTimeString(m.time));
		
		wave.setText(Integer.toString(m.actm.map.wave));
		// Shots fired: kills plus misses.
		shoots.setText(Integer.toString(m.allKillBird + m.shootsCount));
		
		// Hits divided by shots, rounded to a percentage: 30 kills and 10 misses give 30/40 =
		// 0.75, shown as 75%. With no shots at all, the float division is 0/0, which gives NaN,
		// and Math.round turns that into 0, so it shows 0%.
		effectiveness.setText(Integer.toString(Math.round(((float)m.allKillBird/(m.allKillBird+m.shootsCount))*100))+"%");
		
		Log.i("all",Integer.toString(m.allKillBird));
		Log.i("shoot",Integer.toString(m.shootsCount));
		
		// Only 0, 1 and 2 set the text; any other value leaves the previous text unchanged.
		if (m.difficult == 0) difficult.setText(m.getString(R.string.hud_difficult_easy));
		if (m.difficult == 1) difficult.setText(m.getString(R.string.hud_difficult_normal));
		if (m.difficult == 2) difficult.setText(m.getString(R.string.hud_difficult_hard));
		
	}

}
