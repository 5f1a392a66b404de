/*
 * Lists game modes as centred buttons, stepped 120 units down from y 250. Each button writes its
 * mode into m.gameMode before opening the difficulty screen, so the mode is already set when the
 * difficulty button calls am.play. The back button and the back key return to the menu, but only
 * while this screen is active.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

public class GameModeHud extends BasicHud
{
	private TextButton mode1;
	private TextButton mode2;
	private TextButton mode3;
	private TextButton mode4;
	private TextButton mode5;
	

	public GameModeHud(Main m)
	{
		super(m);
		
		this.setTitle(m.getString(R.string.hud_game_mode));
     
		// Rows: waves at y 250, 100 birds at 370, 30 seconds at 490, 2 minutes at 610.
		int index=0;
				
		mode1 = new TextButton(m,m.getString(R.string.hud_game_mode_waves))
		{
			@Override
			public void onClick()
			{
				GameModeHud.this.m.gameMode = Main.GameMode.WAVES;
				GameModeHud.this.m.hm.showDifficultHud();
			}
		};
		m.mScene.registerTouchArea(mode1);
		mode1.setPosition(m.CAMERA_WIDTH/2-mode1.getWidth()/2,250+120*index);
        this.attachChild(mode1);
        
        index++;
        
        mode2 = new TextButton(m,m.getString(R.string.hud_game_mode_100birds))
		{
			@Override
			public void onClick()
			{
				GameModeHud.this.m.gameMode = Main.GameMode.BIRDS100;
				GameModeHud.this.m.hm.showDifficultHud();
			}
		};
		m.mScene.registerTouchArea(mode2);
		mode2.setPosition(m.CAMERA_WIDTH/2-mode2.getWidth()/2,250+120*index);
        this.attachChild(mode2);
        index++;
        
        mode3 = new TextButton(m,m.getString(R.string.hud_game_mode_time30sec))
		{
			@Override
			public void onClick()
			{
				GameModeHud.this.m.gameMode = Main.GameMode.TIME30SEC;
				GameModeHud.this.m.hm.showDifficultHud();
			}
		};
		m.mScene.registerTouchArea(mode3);
		mode3.setPosition(m.CAMERA_WIDTH/2-mode3.getWidth()/2,250+120*index);
        this.attachChild(mode3);
        index++;
 
        // mode5 takes the fourth row, at index 3.
        mode5 = new TextButton(m,m.getString(R.string.hud_game_mode_time2min))
		{
			@Override
			public void onClick()
			{
				GameModeHud.this.m.gameMode = Main.GameMode.TIME2MIN;
				GameModeHud.this.m.hm.showDifficultHud();
			}
		};
		m.mScene.registerTouchArea(mode5);
		mode5.setPosition(m.CAMERA_WIDTH/2-mode5.getWidth()/2,250+120*index);
        this.attachChild(mode5);
        index++;
		
		
		
		TextButton back = new TextButton(m,m.getString(R.string.hud_back))
		{
			@Override
			public void onClick()
			{
				GameModeHud.this.backKeyDown();
			}
		};
		
		// Uses the same bottom-right back position as the other screens: 30 units in from the
		// right, bottom edge at y 1050.
		back.setPosition(m.CAMERA_WIDTH-30-back.getWidth(),1050-back.getHeight());
		
		m.mScene.registerTouchArea(back);
		this.attachChild(back);
		
	}

	

	@Override
	public void backKeyDown()
	{
		// Ignores the key while inactive, so a hidden HUD cannot switch screens.
		if (active == false) return;
		m.hm.showMenuHud();
	}
	
}
