/*
 * Animated spectrum drawn as a grid of circles, 20 columns by as many rows as fit the height,
 * driven by random bar heights rather than audio data. beginAnimation waits 500 ms and then starts
 * a Timer that, every 500 ms, picks random targets and smooths them with
 * highlightWaveformWithSpectrum. Each tick sends five interpolated frames plus the final target to
 * draw on the main thread. draw copies a list into soundMeters and invalidates, and onDraw lights
 * circles from it. stopAnimation clears the meters, cancels the timer and sets cancelAnimation,
 * which makes draw ignore frames still queued.
 */
package com.sylera.her.audio.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 频谱视图
 */
public class ListenSpectrumView extends View {

    /**
     * Rate is 0.5 seconds, used for the start delay, the timer period and the final frame;
     * RateCount is the number of intermediate frames per tick.
     */
    private static final float Rate = 0.5f;
    private static final int RateCount = 5;
    /**
     * Lit-circle colors indexed by row from the top; rows past the last entry reuse it.
     */
    private String[] colors = {
            "#2f1b32",
            "#3f1e44",
            "#522259",
            "#6b2476",
            "#882496",
            "#882496",
            "#a223b4",
            "#bd1dd3",
            "#d511ed",
            "#e400ff"
    };
    private int xCount;
    private int yCount;
    private float viewMargin;
    private float fillMargin;
    private List<Float> soundMeters;
    private boolean cancelAnimation;
    private Timer timer;

    public ListenSpectrumView(Context context) {
        super(context);
        init();
    }

    public ListenSpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        this.xCount = 20;
        this.viewMargin = 0;
        setBackgroundColor(Color.TRANSPARENT);
        draw(new ArrayList<>());
    }

    public void draw(List<Float> soundMeters) {
        if (cancelAnimation) {
            return;
        }
        this.soundMeters = new ArrayList<>(soundMeters);
        invalidate();
    }

    public void beginAnimation() {
        stopAnimation();
        cancelAnimation = false;
        Interpolator interpolator = new AccelerateInterpolator();
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelAnimation) {
                    return;
                }

                // If beginAnimation runs twice within 500 ms, both posted runnables pass the
                // check, so the second cancels the first one's timer instead of leaving two
                // running.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (!(xCount > 0 && yCount > 0)) {
                                return;
                            }

                            List<Float> targetMeters = new ArrayList<>();
                            Random random = new Random();
                            for (int i = 0; i < xCount; i++) {
                                // Targets fall in 1..yCount-1; with yCount 1, nextInt(0) throws
                                // and the catch drops the tick.
                                int value = random.nextInt(yCount - 1) + 1;
                                targetMeters.add(Float.valueOf(value));
                            }

                            // Copied because draw replaces soundMeters on the main thread while
                            // this runs on the timer thread; with no previous frame every source
                            // is yCount, which lights no row, so the bars grow from empty.
                            final List<Float> sourceMeters = new ArrayList<>(soundMeters);
                            if (CollectionUtils.isEmpty(sourceMeters)) {
                                for (int i = 0; i < xCount; i++) {
                                    sourceMeters.add(Float.valueOf(yCount));
                                }
                            }

                            final List<Float> circles = highlightWaveformWithSpectrum(targetMeters);
                            if (!sourceMeters.isEmpty()) {
                                final List<List<Float>> rates = new ArrayList<>();
                                for (int i = 0; i < RateCount; i++) {
                                    rates.add(new ArrayList<>());
                                }
                                for (int i = 0; i < rates.size(); i++) {
                                    List<Float> rateList = rates.get(i);
                                    for (int j = 0; j < sourceMeters.size(); j++) {
                                        if (CollectionUtils.isEmpty(circles) || CollectionUtils.isEmpty(sourceMeters) || CollectionUtils.isEmpty(rates)) {
                                            continue;
                                        }

                                        // Frame i holds source + (target - source) * (i + 1) / 5,
                                        // so source 10 and target 4 give 8.8, 7.6, 6.4, 5.2 and 4,
                                        // the last frame equal to the target.
                                        float value = circles.get(j) - sourceMeters.get(j);
                                        value = value / rates.size();
                                        value = value * (i + 1);
                                        value = value + sourceMeters.get(j);
                                        rateList.add(value);
                                    }
                                }

                                post(() -> {
                                    //渐变动画
                                    for (int i = 0; i < rates.size(); i++) {
                                        List<Float> rate = rates.get(i);
                                        if (rate == null || rate.isEmpty()) {
                                            continue;
                                        }
                                        // AccelerateInterpolator squares the fraction, giving
                                        // about 13, 55, 125, 222 and 347 ms, so the frames bunch
                                        // early and spread toward the final target drawn at 500
                                        // ms, when the next tick fires.
                                        float fraction = (i + 1) / 6.0f;
                                        long delayed = (long) (interpolator.getInterpolation(fraction) * Rate * 1000);
                                        postDelayed(() -> draw(rate), delayed);
                                    }
                                });

                                //目标数量动画
                                long delayed = (long) (interpolator.getInterpolation(1.0f) * Rate * 1000);
                                postDelayed(() -> draw(circles), delayed);
                            } else {
                                draw(circles);
                            }

                        } catch (Exception ignored) {
                        }
                    }
                }, 0, (long) (Rate * 1000));
            }
        }, (long) (Rate * 1000));
    }


    public void stopAnimation() {
        this.soundMeters = new ArrayList<>();
        invalidate();
        cancelAnimation = true;

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Smooths the values with weights 2, 4, 9, 1, 2 (sum 18) over a five-wide window that starts
     * two places left of the output position. The weighted mean is then averaged with the window's
     * first sample, not its centre. The first and last two values are copied unchanged, so four or
     * more inputs keep their length. For window 3, 5, 7, 2, 4: 99 / 18 = 5.5, then (5.5 + 3) / 2 =
     * 4.25.
     */
    private List<Float> highlightWaveformWithSpectrum(List<Float> samples) {
        List<Float> newSamples = new ArrayList<>();

        List<Float> weights = new ArrayList<Float>();
        weights.add(2f);
        weights.add(4f);
        weights.add(9f);
        weights.add(1f);
        weights.add(2f);

        float weightSum = 0;

        //compute weightSum
        for (float e : weights) {
            weightSum += e;
        }
        int len = weights.size() / 2;

        //deal with left egde
        newSamples.addAll(samples.subList(0, len));

        for (int i = len; i < samples.size() - len; i++) {
            int start = i - len;
            float avg = samples.get(start);

            //這個sum在最後是併來用來調整結果的；
            int playLen = i + len - start + 1;
            playLen = playLen < weights.size() ? playLen : weights.size();
            float sum = 0;

            for (int j = 0; j < playLen; j++) {
                sum += samples.get(start) * weights.get(j);
                start++;
            }

            sum /= weightSum;
            sum = (sum + avg) / 2;
            newSamples.add(sum);
        }

        //deal with right edge
        newSamples.addAll(samples.subList(samples.size() - len, samples.size()));

        return newSamples;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundMeters == null) {
            return;
        }
        // Circles and gaps share one size, so 20 circles and 19 gaps fill the width: 390 px gives
        // 390 / 39 = 10.
        float circleSize = (getWidth() - viewMargin * 2) / (xCount * 2 - 1f);
        if (yCount == 0) {
            // Computed once, while fillMargin is still 0; a 205 px height gives 205 / 20 = 10
            // rows, and the margin then centres them: (205 - 190) / 2 = 7.5.
            yCount = (int) ((getHeight() - fillMargin * 2) / (circleSize + circleSize));
        }
        fillMargin = (getHeight() - ((yCount * 2 - 1) * circleSize)) / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < xCount; j++) {
            for (int i = 0; i < yCount; i++) {
                float x = viewMargin + j * (circleSize + circleSize) + circleSize / 2f;
                float y = fillMargin + i * (circleSize + circleSize) + circleSize / 2f;

                paint.clearShadowLayer();
                paint.setColor(Color.parseColor("#202020"));

                if (soundMeters.size() > j) {
                    float maxValue = 1f;
                    float minValue = 0;
                    // Columns read the meters from the end, so the last value is drawn in the
                    // leftmost column.
                    float value = (soundMeters.get(soundMeters.size() - j - 1) - minValue) / maxValue;
                    // A row is lit when its index from the top exceeds the value, so smaller
                    // values give taller bars: value 3 lights rows 4 and below, and value yCount
                    // lights none.
                    if (value < i) {
                        int colorPos = i < colors.length ? i : colors.length - 1;
                        String colorString = colors[colorPos];
                        //中心
                        paint.setShadowLayer(5, 0, 0, Color.argb(255, 255, 0, 0));
                        paint.setColor(Color.parseColor(colorString));
                    } else {
                        paint.setShadowLayer(1, 0, 1, Color.argb(18, 255, 255, 255));
                    }
                } else {
                    paint.setShadowLayer(1, 0, 1, Color.argb(18, 255, 255, 255));
                }
                canvas.drawCircle(x, y, circleSize / 2f, paint);
            }
        }
    }
}
