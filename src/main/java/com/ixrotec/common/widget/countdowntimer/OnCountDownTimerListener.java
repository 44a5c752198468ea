package com.ixrotec.common.widget.countdowntimer;

/**
 * Ticks and the end of a CountDownTimerSupport.
 */
public interface OnCountDownTimerListener {

    void onTick(long millisUntilFinished);

    default void onFinish() {
    }

    /** The countdown was stopped before its end. */
    default void onCancel() {
    }
}
