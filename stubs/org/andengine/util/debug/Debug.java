package org.andengine.util.debug;

import android.util.Log;

/** Stand-in for AndEngine's Debug (the engine is not served here): logs to logcat. */
public class Debug {
    public static void e(final Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.getMessage(), pThrowable);
    }
}
