package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/** Stand-in for AndEngine's RenderSurfaceView (no renderer is served here): a plain view that hands its touches to the engine. */
public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final BaseGameActivity pRendererListener) {
        this.mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        if (this.mEngine != null) {
            this.mEngine.onTouch(this, pMotionEvent);
        }
        return true;
    }
}
