/*
 * Builds the about screen: four centred lines of text and a back button in the lower right, with
 * the title set last. Both the button and the back key return to the menu, but only while the
 * screen is active.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;

import org.andengine.entity.text.Text;

public class AboutHud extends BasicHud
{
	public AboutHud(Main m)
	{
		super(m);
		
		Text t1 = new Text(0,0,m.fm.f1Size_s,m.getString(R.string.hud_about_t1),m.getVertexBufferObjectManager());
		this.attachChild(t1);		
		
		Text t2 = new Text(0,0,m.fm.f1Size_s,m.getString(R.string.hud_about_t2),m.getVertexBufferObjectManager());
		this.attachChild(t2);	
		
		Text t3 = new Text(0,0,m.fm.f1Size_s,m.getString(R.string.hud_about_t3),m.getVertexBufferObjectManager());
		this.attachChild(t3);
		Text t4 = new Text(0,0,m.fm.f1Size_s,m.getString(R.string.hud_about_t4),m.getVertexBufferObjectManager());
		this.attachChild(t4);
		
		// Rows are 80 units apart, starting at y 220. The three increments after t2 leave two
		// empty rows, so t1 sits at 220, t2 at 300, t3 at 540 and t4 at 620.
		int index=0;
		
		t1.setPosition(m.CAMERA_WIDTH/2-t1.getWidth()/2,220+80*index);
		index++;
		t2.setPosition(m.CAMERA_WIDTH/2-t2.getWidth()/2,220+80*index);
		index++;
		index++;
		index++;
		t3.setPosition(m.CAMERA_WIDTH/2-t3.getWidth()/2,220+80*index);
		index++;
		t4.setPosition(m.CAMERA_WIDTH/2-t4.getWidth()/2,220+80*index);
		index++;
		
		
		
		TextButton back = new TextButton(m,m.getString(R.string.hud_back))
		{
			@Override
			public void onClick()
			{
				AboutHud.this.backKeyDown();
			}
		};
		// Places the button's right edge 30 units in from the camera's right edge and its bottom
		// edge at y 1050.
		back.setPosition(m.CAMERA_WIDTH-30-back.getWidth(),1050-back.getHeight());
		
		// Touch areas are registered on the shared main scene, not on this HUD.
		m.mScene.registerTouchArea(back);
		this.attachChild(back);
		
		this.setTitle(m.getString(R.string.hud_about));
	}
	

	
	@Override
	public void backKeyDown()
	{
		if (active == false) return;
		m.hm.showMenuHud();
	}
	


}
