/*
 * Spawns a burst of twelve fragments, each given one of three hit textures at random, at a hit
 * point. Each update moves every fragment by its own fixed velocity, turns it by its own fixed
 * angle and shrinks it, and the effect marks itself dead after thirty updates. The lists items,
 * moves and rotates are read by the same index, so addItem has to append to all three together.
 */
package com.ds.birdhunt.efect;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.VectorFH;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BirdHit extends Efect
{
	
	Random r = new Random();
	private int steps = 0;
	private int liveSteps = 30;
	private final int minRadius = 1;
	private final int maxRadius = 180;
	
	public List<Sprite> items = new ArrayList<Sprite>();
	private List<VectorFH> moves = new ArrayList<VectorFH>();
	protected List<Float> rotates = new ArrayList<Float>();
	

	public BirdHit(Main m,float x,float y)
	{
		super(m);
		// Shifts the origin up and left by three zoomed pixels; every fragment starts at local
		// 0,0.
		this.setX(x-Main.pixelZoom*3);
		this.setY(y-Main.pixelZoom*3);
		ITextureRegion t;
		for (int i=0;i<12;++i)
		{
			switch ((int)(Math.random()*3))
			{
				case 0:
					t=m.tm.efect_bird_hit_0;
					break;
					
				case 1:
					t=m.tm.efect_bird_hit_1;
					break;
					
				default:
					t=m.tm.efect_bird_hit_2;
			}
			addItem(new Sprite(0,0,Main.pixelZoom*6,Main.pixelZoom*4,t,m.getVertexBufferObjectManager()));
			
		}
		
	}
	
	public void addItem(Sprite item)
	{
		item.setRotation((float)Math.random()*360);
		items.add(item);
		
		// Each axis takes an integer from -180 to 179 and divides it by 30 with integer division,
		// so per-step speeds run from -6 to 5; for example, 100 gives 3.
		moves.add(new VectorFH((r.nextInt(maxRadius*2)-maxRadius) *1/liveSteps,(r.nextInt(maxRadius*2)-maxRadius) *1/liveSteps));

		// Per-step spin ranges up to 180π/30, about 18.8 degrees.
		rotates.add((float)(r.nextFloat()*(maxRadius*Math.PI))/liveSteps);
		
		this.attachChild(item);
	}
	
	@Override
	public void update()
	{
		VectorFH pos;
		Sprite s;
		for (int i=0;i<items.size();++i)
		{
			s = items.get(i);
			pos = moves.get(i);
			
			s.setPosition(s.getX() + pos.x, s.getY()+pos.y);
			s.setRotation(rotates.get(i) + s.getRotation());
			// Scale falls from 1 on the first update to 1/30 on the last, because steps is still
			// 29 when the death check fires.
			s.setScale(1-(float)steps/liveSteps);
		}
		
		steps++;
		if (steps == liveSteps)
		{
			isDeat = true;
			return;
		}
	}

}
