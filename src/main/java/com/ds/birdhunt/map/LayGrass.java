/*
 * Lays one row of grass tiles edge to edge across the camera, placed lower at zoom 4.
 */
package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class LayGrass extends Entity
{

	public LayGrass(Main m)
	{
		// trawa
		float posY = 160 * m.pixelZoom;
		if (m.pixelZoom == 4.0f)
			posY = 200 * m.pixelZoom;
		
		// Tile size is the 127 x 34 grass image scaled by pixelZoom.
		float wC = 127 * m.pixelZoom;
		float hC = 34 * m.pixelZoom;
		
		for (int i = 0; i*wC < m.CAMERA_WIDTH; i++) {
			Sprite s =  new Sprite(i*wC, posY, wC, hC, m.tm.grass, m.getVertexBufferObjectManager());
			attachChild(s);
		}
	}
}
