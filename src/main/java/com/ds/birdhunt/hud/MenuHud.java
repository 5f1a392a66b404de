/*
 * Builds the main menu layer: link sprites, a purchase icon and a column of centred text buttons.
 * Each one is registered with m.mScene as a touch area and attached to this hud, and its tap is
 * passed to m.am, m.hm or m.mHelper. restart shares the y 280 row with play, and refresh moves
 * whichever buttons do not fit m.isEnd out to x 3000. A successful "bh_noads" purchase turns ads
 * off through m.SetCanShowAds(false).
 */
package com.ds.birdhunt.hud;

import android.util.Log;

import com.ds.birdhunt.Main;
import com.ds.birdhunt.R;
import com.ds.birdhunt.util.IabHelper;
import com.ds.birdhunt.util.IabResult;
import com.ds.birdhunt.util.Purchase;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MenuHud extends BasicHud{
	private TextButton resume;
	private TextButton play;
	private TextButton restart;
	private TextButton setting;
	private TextButton help;
	private TextButton iWantMore;
	private TextButton about;
	private TextButton exit;
	private Sprite iconFB;
	private Sprite iconDcsGame;
	private Sprite iconGP;
	private Sprite iconTrash;
	private Sprite iconTrashDEL;
	
	public MenuHud(Main mainActivity) {
		super(mainActivity);
		
		setTitle(m.getString(R.string.hud_menu));

		// Icon handlers act only on the up event and return false, so unlike TextButton they leave
		// the touch unconsumed.
		iconFB = new Sprite(30, 30, 120, 120, m.tm.iconFB, m.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) m.am.gotoFacebook();
				return false;
			}
		};
		m.mScene.registerTouchArea(iconFB);
		this.attachChild(iconFB);
		
		// Right-aligned with a 50 px margin: for a 720-wide camera, x = 720 - 267 - 50 = 403, so
		// the 267-wide sprite ends at 670.
		iconDcsGame = new Sprite(m.CAMERA_WIDTH - 267 - 50, 50, 267, 180, m.tm.dcsGameAd1, m.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) m.am.gotoDcsGame1();
				return false;
			}
		};
		m.mScene.registerTouchArea(iconDcsGame);
		this.attachChild(iconDcsGame);
		
		iconTrash= new Sprite(30, 400, 90, 135, m.tm.iconTrash, m.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				Log.i("WTF", "set>false");
		        // Request code 10001 and the extra "bh_noads" payload go to m.mHelper; the result
		        // arrives in mPurchaseFinishedListener below.
		        if (pSceneTouchEvent.isActionUp()) m.mHelper.launchPurchaseFlow(m, "bh_noads", 10001, 
		                mPurchaseFinishedListener , "bh_noads");
				return false;
			}
		};
		m.mScene.registerTouchArea(iconTrash);
		this.attachChild(iconTrash);
		// The trash icon is drawn only when m.CanShowAds() is true at construction; otherwise it
		// gets alpha 0.
		if(m.CanShowAds() == false){
			iconTrash.setAlpha(0);
		}
		
		iconGP = new Sprite(30, 180, 120, 120, m.tm.iconGP, m.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) m.am.gotoGooglePlus();
				return false;
			}
		};
		m.mScene.registerTouchArea(iconGP);
		this.attachChild(iconGP);
		
		resume = new TextButton(mainActivity, m.getString(R.string.hud_menu_resume)){
			public void onClick() {
				m.am.resume();
			}
		};
		m.mScene.registerTouchArea(resume);
		// Centred horizontally: with a 720-wide camera and a 200-wide button, x = 360 - 100 = 260;
		// rows step down by 100 from y 180.
		resume.setPosition(m.CAMERA_WIDTH/2 - resume.getWidth()/2, 180);
		this.attachChild(resume);
		
		play = new TextButton(mainActivity, m.getString(R.string.hud_menu_play)){
        	public void onClick() {
        		m.hm.showGameModeHud();
        	}
        };
		m.mScene.registerTouchArea(play);
		play.setPosition(m.CAMERA_WIDTH/2 - play.getWidth()/2, 280);
		this.attachChild(play);
		
		restart = new TextButton(mainActivity, m.getString(R.string.hud_menu_restart)){
			public void onClick(){
				m.hm.showResetGameHud();
			}
		};
		m.mScene.registerTouchArea(restart);
		restart.setPosition(m.CAMERA_WIDTH/2 - restart.getWidth()/2, 280);
		this.attachChild(restart);
		
		setting = new TextButton(mainActivity, m.getString(R.string.hud_menu_setting)){
			public void onClick(){
				m.am.showSettings();
			}
		};
		m.mScene.registerTouchArea(setting);
		setting.setPosition(m.CAMERA_WIDTH/2-setting.getWidth()/2, 380); 
		this.attachChild(setting);
		
		help = new TextButton(mainActivity, m.getString(R.string.hud_menu_help)){
			public void onClick(){
				m.hm.showHelpHud();
			}
		};
		m.mScene.registerTouchArea(help);
		help.setPosition(m.CAMERA_WIDTH/2-help.getWidth()/2, 480);
		
		this.attachChild(help);
		
		iWantMore = new TextButton(mainActivity, m.getString(R.string.hud_menu_iwantmore)){
			public void onClick(){
				m.am.iWantMore();
			}
		};
		m.mScene.registerTouchArea(iWantMore);
		iWantMore.setPosition(m.CAMERA_WIDTH/2-iWantMore.getWidth()/2, 580);
		this.attachChild(iWantMore);
		
		about = new TextButton(mainActivity, m.getString(R.string.hud_menu_about)){
			public void onClick(){
				m.hm.showAboutHud();
			}
		};
		m.mScene.registerTouchArea(about);
		about.setPosition(m.CAMERA_WIDTH/2-about.getWidth()/2, 680); 
		this.attachChild(about);
		
		exit = new TextButton(mainActivity, m.getString(R.string.hud_menu_exit)){
			public void onClick(){
				m.hm.showExitHud();
			}
		};
		m.mScene.registerTouchArea(exit);
		exit.setPosition(m.CAMERA_WIDTH/2-exit.getWidth()/2, 780); 
		this.attachChild(exit);
		
		refresh();
	}
	/**
	 * Swaps the top rows between a finished game (play only) and a game in progress (resume and
	 * restart) by moving the other buttons to x 3000, while their touch areas stay registered.
	 * Nothing here watches m.isEnd, so it must run again when that flag changes.
	 */
	public void refresh(){
		if(m.isEnd){
			play.setX(m.CAMERA_WIDTH/2 - play.getWidth()/2);
			resume.setX(3000);
			restart.setX(3000);
		}else{
			play.setX(3000);
			resume.setX(m.CAMERA_WIDTH/2 - resume.getWidth()/2);
			restart.setX(m.CAMERA_WIDTH/2 - restart.getWidth()/2);
		}
	}
	 /**
	  * Back acts only while this hud is active: after a finished game it opens the exit hud,
	  * otherwise it does what the resume button does.
	  */
	 public void backKeyDown(){
			if(this.active){
				if(m.isEnd){
					m.hm.showExitHud();
				}else{
					m.am.resume();
				}
			}
		}
		  /**
		   * As a field initializer it is set before the constructor body builds iconTrash.
		   */
		  IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener 
		  = new IabHelper.OnIabPurchaseFinishedListener() {
		    
		    @Override
		    public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		    {
		    	Log.i("WTF2", Integer.toString(result.getResponse()));
		      // purchase is read only after a failure has returned early; a success for any other
		      // SKU changes nothing.
		      if (result.isFailure()) {
		    	  Log.i("WTF", "ERROR");
		         return;
		      }
		      else if (purchase.getSku().equals("bh_noads")) {
		    	  Log.i("WTF", "DONE");
		    	  m.SetCanShowAds(false);
		      }
		      
		    }
		  };
}
