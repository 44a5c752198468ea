package com.ixrotec.common.widget.countdowntimer;

import android.os.CountDownTimer;

/**
 * A countdown that can be started again after stop or reset: start runs from the full time,
 * stop cancels it, reset cancels it and forgets the remaining time.
 */
public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;
    private OnCountDownTimerListener listener;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        run(millisInFuture);
    }

    /** Stops the running countdown and keeps the time left for resume. */
    public void pause() {
        if (timer != null) {
            cancelTimer();
            paused = true;
        }
    }

    /** Goes on from where pause stopped; does nothing unless paused. */
    public void resume() {
        if (paused) {
            run(remaining);
        }
    }

    private long remaining;
    private boolean paused;

    private void run(long millis) {
        cancelTimer();
        paused = false;
        remaining = millis;
        timer = new CountDownTimer(millis, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        boolean wasRunning = timer != null;
        cancelTimer();
        paused = false;
        if (wasRunning && listener != null) {
            listener.onCancel();
        }
    }

    public void reset() {
        cancelTimer();
        paused = false;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
