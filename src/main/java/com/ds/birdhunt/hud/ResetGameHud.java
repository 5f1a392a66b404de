/*
 * Confirms a reset: yes marks the game ended and opens the game-mode hud, while no and the back
 * key return to the menu.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

public class ResetGameHud extends BasicHud{
	private TextButton yes;
	private TextButton no;
	public ResetGameHud(Main mainActivity){
		super(mainActivity);
		
		yes = new TextButton(mainActivity, m.getString(R.string.hud_yes)){
			public void onClick(){
				m.isEnd = true;
				m.hm.showGameModeHud();
			}
		};
		m.mScene.registerTouchArea(yes);
		// yes ends 100 px left of centre and no starts 100 px right of it, leaving a 200 px gap.
		yes.setPosition(m.CAMERA_WIDTH/2 -100- yes.getWidth(), 300);
		this.attachChild(yes);
		
		no = new TextButton(mainActivity, m.getString(R.string.hud_no)){
			public void onClick(){
				m.hm.showMenuHud();
			}
		};
		m.mScene.registerTouchArea(no);
		no.setPosition(m.CAMERA_WIDTH/2 +100, 300);
		this.attachChild(no);
		
		setTitle(m.getString(R.string.hud_reset));
	}
	
	public void backKeyDown(){
		if(this.active){
			m.hm.showMenuHud();
		}
	}
}
