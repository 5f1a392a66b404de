/*
 * Static helpers that check the screen-size class and turn a tick count into colon-separated time
 * text.
 */
package com.ds.birdhunt;

import android.content.Context;
import android.content.res.Configuration;

public class Helper {
	
	
	public static boolean isTablet(Context context) {
	    // Masks screenLayout down to its size bucket; only the large and xlarge buckets count as a
	    // tablet.
	    boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	    boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    return (xlarge || large);
	}
	
	public static boolean isPhone(Context context) {
	    return isTablet(context) == false;
	}
	
	public static String GetTimeString (int ticks) {
		// Example: 7500 gives 7500/3600 = 2 and (7500 % 3600)/60 = 5, padded to "2:05".
		return Integer.toString(ticks/3600)+":"+ ((((ticks % 3600) / 60) < 10) ? "0" : "") +Integer.toString((ticks % 3600) / 60);
	}
	
	public static String GetTimeString2 (int ticks) {
		// Adds a third field from ticks % 60 scaled by 100/61, so it runs from 0 to 96; for
		// example, 7530 gives "2:05:49".
		return Integer.toString(ticks/3600)+
				":"+ ((((ticks % 3600) / 60) < 10) ? "0" : "") +Integer.toString((ticks % 3600) / 60)+
				":"+ ((((ticks % 60)/61f) * 100 < 10) ? "0" : "") +Integer.toString((int) (((ticks % 60)/61f) * 100));
	}

}
