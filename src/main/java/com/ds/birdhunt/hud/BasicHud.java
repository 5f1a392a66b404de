/*
 * Base for the menu screens, which override backKeyDown. setTitle creates the large title text at
 * y 50 on its first call and centres it; later calls leave the text unchanged and only recentre
 * it.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.text.Text;

public class BasicHud extends HUD
{
	public boolean active = false;
	protected Main m;
	public Text title;
	
	public BasicHud(Main m)
	{
		this.m = m;
	}
	
	public void backKeyDown()
	{
		
	}
	
	public void setTitle(String text)
	{
		if (title == null)
		{
			title=new Text(0,50,m.fm.f2Size_l,text,m.getVertexBufferObjectManager());
			this.attachChild(title);
		}
		title.setX(m.CAMERA_WIDTH/2-title.getWidth()/2);
	}

}
