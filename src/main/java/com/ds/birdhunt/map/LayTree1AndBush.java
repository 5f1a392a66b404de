/*
 * Builds the lower foreground: ground tiles across the camera over an olive rectangle filling the
 * rest of the screen, plus one tree at a random x. The ground is attached before the tree, so the
 * tree draws over it.
 */
package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class LayTree1AndBush extends Entity
{
	private Main m;
	public LayTree1AndBush(Main m)
	{
		this.m = m;
		loadGround();
		loadTree();
	}
	
	private void loadGround()
	{
		// tlo dolne
		float posY = 190 * m.pixelZoom;
		if (m.pixelZoom == 4.0f)
			posY = 230 * m.pixelZoom;
		
		float wC = 128 * m.pixelZoom;
		float hC = 52 * m.pixelZoom;
		
		// The fill starts two pixels above the bottom of the ground row so that the two overlap.
		Rectangle rec = new Rectangle(0, posY + hC - 2, m.CAMERA_WIDTH, Main.CAMERA_HEIGHT - posY, m.getVertexBufferObjectManager());
		rec.setColor(new Color(0.49803922f, 0.5019608f, 0f));
		attachChild(rec);
		
		for (int i = 0; i*wC < m.CAMERA_WIDTH; i++) {
			Sprite s =  new Sprite(i*wC, posY, wC, hC, m.tm.ground, m.getVertexBufferObjectManager());
			attachChild(s);
		}
	}
	
	private void loadTree()
	{
		float posY = 75 * m.pixelZoom;
		if (m.pixelZoom == 4.0f)
			posY = 115 * m.pixelZoom;
		
		float wC = 69 * m.pixelZoom;
		float hC = 123 * m.pixelZoom;
		
		// The int cast truncates the unscaled position before scaling, so x is a multiple of
		// pixelZoom; e.g. width 480 at zoom 2 gives 0 to 340 in steps of 2, keeping the tree
		// inside the camera.
		float x = (int) (Math.random() * ((m.CAMERA_WIDTH - wC) / m.pixelZoom)) * m.pixelZoom;
		Sprite s =  new Sprite(x, posY, wC, hC, m.tm.tree, m.getVertexBufferObjectManager());
		attachChild(s);
	}

}
