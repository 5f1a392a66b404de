/*
 * Offers three difficulty buttons, centred and stacked down from y 320 in steps of 100. Easy,
 * normal and hard call am.play with 0, 1 and 2, the same values GameOverHud maps back to these
 * labels. A back button and the back key return to the game-mode screen while the screen is
 * active.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

public class DifficultHud extends BasicHud
{
	private TextButton hard;
	private TextButton easy;
	private TextButton normal;
	
	public DifficultHud(Main m)
	{
		super(m);
		
		this.setTitle(m.getString(R.string.hud_difficult));
		
		// Rows: easy at y 320, normal at 420, hard at 520.
		int index=0;
				
		easy = new TextButton(m,m.getString(R.string.hud_difficult_easy))
		{
			@Override
			public void onClick()
			{
				DifficultHud.this.m.am.play(0);
			}
		};
		// Each button is registered on the shared main scene so it receives touches.
		m.mScene.registerTouchArea(easy);
		
		easy.setPosition(m.CAMERA_WIDTH/2-easy.getWidth()/2,320+100*index);
        this.attachChild(easy);
        
        index++;
        

		normal = new TextButton(m,m.getString(R.string.hud_difficult_normal))
		{
			@Override
			public void onClick()
			{
				DifficultHud.this.m.am.play(1);
			}
		};
		m.mScene.registerTouchArea(normal);
		
		normal.setPosition(m.CAMERA_WIDTH/2-normal.getWidth()/2,320+100*index);
        this.attachChild(normal);
        		
		index++;
		
        hard = new TextButton(m,m.getString(R.string.hud_difficult_hard))
		{
			@Override
			public void onClick()
			{
				DifficultHud.this.m.am.play(2);
			}
		};
		m.mScene.registerTouchArea(hard);
		
		hard.setPosition(m.CAMERA_WIDTH/2-hard.getWidth()/2,320+100*index);
        this.attachChild(hard);
        index++;
        
		
		
		TextButton back = new TextButton(m,m.getString(R.string.hud_back))
		{
			@Override
			public void onClick()
			{
				DifficultHud.this.backKeyDown();
			}
		};
		
		back.setPosition(m.CAMERA_WIDTH-30-back.getWidth(),1050-back.getHeight());
		
		m.mScene.registerTouchArea(back);
		this.attachChild(back);
		
	}

	

	@Override
	public void backKeyDown()
	{
		// Ignores the key while this screen is inactive, so a hidden HUD cannot switch screens.
		if (active == false) return;
		m.hm.showGameModeHud();
	}
	
}
