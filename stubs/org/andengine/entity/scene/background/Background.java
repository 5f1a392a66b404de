package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Background (the engine is not served here): its colour. */
public class Background {
    private final Color mColor;

    public Background(final Color pColor) {
        this.mColor = pColor;
    }

    public Color getColor() {
        return this.mColor;
    }
}
