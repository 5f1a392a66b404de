package org.andengine.engine.options;

/** Stand-in for AndEngine's ScreenOrientation (the engine is not served here). */
public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
