/*
 * A text label that works as a button. While enabled, the up event runs onClick, which subclasses
 * override, and then plays the menu click sound.
 */
package com.ds.birdhunt.hud;

import com.ds.birdhunt.Main;

import java.util.Date;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class TextButton extends Text {
	private boolean isDown = false;
	private long timeDown =  0;
	public boolean isSelected = false;
	public boolean isEnabled = true;
	private Main m;
	
	public TextButton(Main mainActivity, String text) {
		super(0, 0, mainActivity.fm.f1Size_l, text, mainActivity.getVertexBufferObjectManager());
		m = mainActivity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
		boolean b = false;
		if(isEnabled){
			if(pSceneTouchEvent.isActionUp()){
				onClick();
				m.sudm.playMenuClick();
				isDown = false;
	        	b = true;
			}else if(pSceneTouchEvent.isActionDown()){
				isDown = true;
	    		timeDown = new Date().getTime();
	    		b = true;
			}else if(pSceneTouchEvent.isActionMove()){
			}else{
				//cancel
	    		isDown = false;
	    		b = true;
			}
		}
		return b;
	}
	
	public void onClick(){
	}
}
