/*
 * Builds the upper backdrop: city tiles repeated across the camera above a green rectangle filling
 * the screen below.
 */
package com.ds.birdhunt.map;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class LayBackground extends Entity
{
	
	public LayBackground(Main m)
	{
		// Heights are unscaled pixels times pixelZoom; at zoom 4 the row sits at 130 instead of
		// 90.
		float posY = 90 * m.pixelZoom;
		if (m.pixelZoom == 4.0f)
			posY = 130 * m.pixelZoom;
		
		// tlo gorne
		float wC = 73 * m.pixelZoom;
		float hC = 56 * m.pixelZoom;
					
		Rectangle rec = new Rectangle(0, posY + hC - 2, m.CAMERA_WIDTH, Main.CAMERA_HEIGHT - posY, m.getVertexBufferObjectManager());
		rec.setColor(new Color(0.6313725490196078f, 0.8588235294117647f, 0.6274509803921569f));
		attachChild(rec);
		
		// With width 480 and zoom 2, tiles start at 0, 146, 292 and 438.
		for (int i = 0; i*wC < m.CAMERA_WIDTH; i++) {
			Sprite s =  new Sprite(i*wC, posY, wC, hC, m.tm.city, m.getVertexBufferObjectManager());
			attachChild(s);
		}
	
	}

}
