package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD (the engine is not served here): a scene without background. */
public class HUD extends Scene {
    public HUD() {
        this.setBackgroundEnabled(false);
    }
}
