/*
 * Callbacks of CountDownView: the remaining millis on each tick, then one call at the end.
 */
package com.talnevo.bus.widget.CountDownView;

public interface TimerListener {
    void timerElapsed();

    void onUpdate(CountDownView timer, long millisUntilFinished);
}
