/*
 * Shows one shot sprite centred on the given point and turned by a random multiple of 90 degrees.
 * The thirteenth update sets the dead flag, because the check runs before steps is incremented.
 */
package com.ds.birdhunt.efect;

import com.ds.birdhunt.Main;

import org.andengine.entity.sprite.Sprite;

public class Shot extends Efect
{

	private int steps = 0;
	private int liveSteps = 12;
	private Sprite s;
	
	public Shot(Main m,float x,float y)
	{
		super(m);
		s = new Sprite(0,0,Main.pixelZoom*18,Main.pixelZoom*17,m.tm.efect_shot,m.getVertexBufferObjectManager());
		s.setPosition(x-s.getWidth()/2,y-s.getHeight()/2);
		this.attachChild(s);
		
		int rand = (int)(Math.random()*4);
		s.setRotation(rand*90);
	}
	
	@Override
	public void update()
	{
		
		if (steps>=liveSteps)
		{
			isDeat=true;
		}
		
		steps++;
	}

}
