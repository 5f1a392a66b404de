/*
 * Builds the loading screen: a background sprite from the activity's loading texture, with the
 * localized loading text centred horizontally at y = 160.
 */
package com.ds.birdhunt;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class LoadingEntity extends Entity {
	
	private Main activity;
	private Sprite background;
	
	/**
	 * Needs activity.tm and activity.fm to exist already, as Main creates both before constructing
	 * this.
	 */
	public LoadingEntity(Main activity) {
		this.activity = activity;
		background = new Sprite(0f, 0f, 1920f, Main.CAMERA_HEIGHT, activity.tm.loading, activity.getVertexBufferObjectManager());
		attachChild(background);

		Text _text = new Text(0f, 0f, activity.fm.f2Size_l, activity.getString(R.string.loading), activity.getVertexBufferObjectManager());
		_text.setPosition((activity.CAMERA_WIDTH / 2) - _text.getWidth()/2, 160f);
		attachChild(_text);
	}

}
