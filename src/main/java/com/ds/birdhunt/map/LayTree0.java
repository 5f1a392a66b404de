/*
 * Places one bush at a random x on a fixed row, chosen once when the layer is built.
 */
package com.ds.birdhunt.map;

import android.util.Log;

import com.ds.birdhunt.Main;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class LayTree0 extends Entity
{
	private Main m;
	public LayTree0(Main m)
	{
		this.m = m;
		loadBush();
	}
	
	private void loadBush()
	{
		float wC = 31 * m.pixelZoom;
		float hC = 34 * m.pixelZoom;
		float posY = 138 * m.pixelZoom;
		if (m.pixelZoom == 4.0f)
			posY = 178 * m.pixelZoom;
		
		// random position in unscaled pixels, keeping a 31px margin on both sides
		float x = (int) ((31 + (Math.random() * ((m.CAMERA_WIDTH/m.pixelZoom) - 62))) * m.pixelZoom);
		Log.i("bush x", Float.toString(x));
		// With CAMERA_WIDTH 480 and zoom 2, x falls between 62 and just under 418, and the int
		// cast makes it a whole pixel.
		Sprite s =  new Sprite(x, posY, wC, hC, m.tm.bush, m.getVertexBufferObjectManager());
		attachChild(s);
	}

}
