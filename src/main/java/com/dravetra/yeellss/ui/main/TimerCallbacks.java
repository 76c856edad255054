/*
 * Tick events from TimerManager's timers, implemented by MainPresenter to update the view.
 */
package com.dravetra.yeellss.ui.main;

public interface TimerCallbacks {
    void holdTimerRun(int clicks);
    void minuteBoostRun(String formattedTime);
    void endMinuteBoost();
    void digitTimerRun();
}
