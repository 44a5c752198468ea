/*
 * Renders a millisecond countdown as text, refreshed once per second, and reports the end to a
 * listener. start cancels any running timer, shows the starting value at once and builds an
 * Android CountDownTimer; its ticks and its finish all go through show. show formats the value
 * according to the DynamicConfig set by dynamicShow. The timer field is the only running state,
 * and stop and detaching from the window both cancel it so no tick reaches a view that is gone.
 */
package com.ixrotec.common.widget.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Counts down and shows the time left as [d天] hh:mm:ss (the units set by dynamicShow); tells
 * the end listener when it reaches zero.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /**
     * Default config: hours, minutes and seconds with ":" between them, and no day part.
     */
    private DynamicConfig config = new DynamicConfig.Builder().build();
    private CountDownTimer timer;
    private OnCountdownEndListener endListener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dynamicShow(DynamicConfig config) {
        this.config = config;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /** Starts (or restarts) counting down millis milliseconds. */
    public void start(long millis) {
        // Cancelling first means a second start replaces the old countdown instead of running two
        // timers that both write the text and both fire the end listener.
        stop();
        show(millis);
        // A zero or negative start shows a zero value and returns without a timer, so the end
        // listener is not called in that case.
        if (millis <= 0) {
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                show(left);
            }

            @Override
            public void onFinish() {
                show(0);
                // Cleared so that a later stop does not cancel a timer that has already finished.
                timer = null;
                if (endListener != null) {
                    endListener.onEnd(CountdownView.this);
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Integer division drops the part of a second that is left, so a tick with 59,980 ms left
        // shows 59 seconds.
        long s = Math.max(0, millis) / 1000;
        // Each unit starts as the whole total in that unit and is cut to its range only when the
        // next larger unit is shown, so hiding a larger unit lets the smaller one run past its
        // range. With 90,061 s and days shown this gives 1天01:01:01; with the default config it
        // gives 25:01:01.
        long day = s / 86400, hour = s / 3600, minute = s / 60, second = s;
        StringBuilder sb = new StringBuilder();
        if (config.showDay) {
            sb.append(day).append("天");
            hour %= 24;
        }
        if (config.showHour) {
            sb.append(String.format(Locale.US, "%02d", hour));
            minute %= 60;
        }
        if (config.showMinute) {
            sb.append(sb.length() > 0 && config.showHour ? config.suffixHour : "").append(String.format(Locale.US, "%02d", minute));
            second %= 60;
        }
        if (config.showSecond) {
            sb.append(sb.length() > 0 ? config.suffixMinute : "").append(String.format(Locale.US, "%02d", second));
        }
        setText(sb);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
