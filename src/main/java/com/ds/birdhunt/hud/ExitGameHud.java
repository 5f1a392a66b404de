/*
 * Asks whether to leave the game. Yes calls am.exit; no, or the back key while active, shows the
 * menu. Both buttons sit on row y 300, 100 units to either side of the centre line.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

public class ExitGameHud extends BasicHud
{
	private TextButton yes;
	private TextButton no;
	
	public ExitGameHud(Main m)
	{
		super(m);
		
		this.setTitle(m.getString(R.string.hud_exit));

		yes = new TextButton(m,m.getString(R.string.hud_yes))
		{
			@Override
			public void onClick()
			{
				ExitGameHud.this.m.am.exit();
			}
		};
		m.mScene.registerTouchArea(yes);
		yes.setPosition(m.CAMERA_WIDTH/2-100-yes.getWidth(),300);
        this.attachChild(yes);
		
		no = new TextButton(m,m.getString(R.string.hud_no))
		{
			@Override
			public void onClick()
			{
				ExitGameHud.this.m.hm.showMenuHud();
			}
		};
		m.mScene.registerTouchArea(no);
		no.setPosition(m.CAMERA_WIDTH/2+100,300);
        this.attachChild(no);

	}
	

	
	
	@Override
	public void backKeyDown()
	{
		if (active == false) return;
		m.hm.showMenuHud();
	}
	


}
