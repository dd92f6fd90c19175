/*
 * Runs a CountDownTimer from inside a TextView subclass but leaves the displayed text to the
 * listener, which receives the remaining time on each tick. timerRunning is set on start and
 * cleared on finish.
 */
package com.talnevo.bus.widget.CountDownView;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that counts down from its initial time, one tick a second, and tells its listener.
 */
public class CountDownView extends TextView {
    private long initialTime;
    private boolean timerRunning;
    private TimerListener listener;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialTime(long millis) {
        initialTime = millis;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    /**
     * setInitialTime must come first, because with the default of 0 the timer finishes at once.
     * Each call starts a new timer, so callers check isTimerRunning before calling.
     */
    public void start() {
        timerRunning = true;
        new CountDownTimer(initialTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) listener.onUpdate(CountDownView.this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                if (listener != null) listener.timerElapsed();
            }
        }.start();
    }
}
