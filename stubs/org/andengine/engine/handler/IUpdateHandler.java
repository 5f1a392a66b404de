package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler (the engine is not served here). */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
