/*
 * Builds the help screen as a HUD: a help image covering the camera, five localized labels at
 * fixed camera positions, and a back button. The button's onClick and the back key both go through
 * backKeyDown, which returns to the menu HUD.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class HelpHud extends BasicHud{
	public HelpHud(Main mainActivity) {
		super(mainActivity);
		
		// Attached first, so the labels attached after it are drawn on top of the image.
		Sprite sHelp = new Sprite(0, 0, m.CAMERA_WIDTH, Main.CAMERA_HEIGHT, m.tm.help, m.getVertexBufferObjectManager());
		this.attachChild(sHelp);
		
		Text t1 = new Text(0, 0, m.fm.f1Size_m, m.getString(R.string.hud_help_t1), m.getVertexBufferObjectManager());
		t1.setPosition(240, 170);
		this.attachChild(t1);
		
		Text t2 = new Text(0, 0, m.fm.f1Size_m, m.getString(R.string.hud_help_t2), m.getVertexBufferObjectManager());
		t2.setPosition(240, 230);
		this.attachChild(t2);
		
		Text t3 = new Text(0, 0, m.fm.f1Size_m, m.getString(R.string.hud_help_t3), m.getVertexBufferObjectManager());
		// Right-aligned 240 units in from the camera's right edge, mirroring t2's 240-unit left
		// offset; with camera width W and text width w, x = W - 240 - w.
		t3.setPosition(m.CAMERA_WIDTH - 240 - t3.getWidth(), 230);
		this.attachChild(t3);
		
		
		Text t4 = new Text(0, 0, m.fm.f1Size_m, m.getString(R.string.hud_help_t4), m.getVertexBufferObjectManager());
		t4.setPosition(m.CAMERA_WIDTH - 240 - t4.getWidth(), 170);
		this.attachChild(t4);
		
		Text t5 = new Text(0, 0, m.fm.f1Size_m, m.getString(R.string.hud_help_t5), m.getVertexBufferObjectManager());
		// Right edge of the text sits at x = 1140 whatever its translated length.
		t5.setPosition(1140 - t5.getWidth(), 350);
		this.attachChild(t5);
		
		TextButton back = new TextButton(mainActivity, m.getString(R.string.hud_back)){
			public void onClick(){
        		backKeyDown();
			}
		};
		// Bottom-right corner: 30 units in from the right edge, with the bottom edge at y = 1050.
		back.setPosition(m.CAMERA_WIDTH - 30 - back.getWidth(), 1050 - back.getHeight());
		// Registered on the scene because AndEngine delivers taps only to registered touch areas;
		// attaching alone would draw a button that never receives onClick.
		m.mScene.registerTouchArea(back);
		this.attachChild(back);
				
		setTitle(m.getString(R.string.hud_help));
	}
	
	public void backKeyDown(){
		// Acts only while the inherited active flag is set, so a back key reaching this HUD when
		// it is not active does nothing.
		if(this.active){
			m.hm.showMenuHud();
		}
	}
}
