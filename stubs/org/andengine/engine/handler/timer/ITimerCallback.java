package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's ITimerCallback (the engine is not served here). */
public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
