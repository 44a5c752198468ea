/*
 * Range bar whose inner view is inset from both ends according to the given temperatures and
 * filled with a two-stop gradient. setProgress turns temperature differences into margins and
 * picks a colour pair by sign. The gradient then stops part of the way toward the second colour,
 * by the fraction of the width the bar keeps. Because setProgress reads getWidth and getHeight, it
 * depends on the view having been laid out.
 */
package com.sylera.pocketradio.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.WidgetTemperatureProgressBinding;

public class TemperatureProgressView extends RelativeLayout {
    private WidgetTemperatureProgressBinding binding;

    public TemperatureProgressView(Context context) {
        this(context,null);
    }

    public TemperatureProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TemperatureProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding= WidgetTemperatureProgressBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.widget_temperature_progress,this));
    }

    /**
     * 设置温度范围控件
     *
     * @param lowTemp
     * @param lowTempDec
     * @param highTemp
     * @param highTempDec
     */
    public void setProgress(int lowTemp, int lowTempDec, int highTemp, int highTempDec) {
        LayoutParams layoutParams = (LayoutParams) binding. viewProgress.getLayoutParams();
        // Each degree of difference is 1.5 pixels. lowTemp 10 and highTemp 20 give a left margin
        // of 15; lowTempDec 30 and highTempDec 25 give 7, after 7.5 is truncated.
        int leftMargin = (int) ((highTemp - lowTemp) * 1.5f);
        int rightMargin = (int) ((lowTempDec - highTempDec) * 1.5f);
        // Only the left margin is floored at zero; the right one is applied as computed.
        if (leftMargin > 0) {
            layoutParams.leftMargin = leftMargin;
        } else {
            layoutParams.leftMargin = 0;
        }

        layoutParams.rightMargin = rightMargin;
        binding. viewProgress.setLayoutParams(layoutParams);

        // With a width of 300 and margins of 15 and 7, the fraction is 278 / 300, about 0.93.
        float fraction = (getWidth() - leftMargin - rightMargin) * 1.0f / (getWidth() * 1.0f);
        ArgbEvaluator evaluator = new ArgbEvaluator();

        int startColor = -16729622;
        int endColor = -16711723;
        // Positive highTemp and highTempDec switch to a second colour pair. Negative highTemp with
        // positive highTempDec takes the midpoint of each pair. Every other case keeps the first
        // pair.
        if (highTemp > 0 && highTempDec > 0) {
            startColor = -17408;
            endColor = -65536;
        } else if (highTemp < 0 && highTempDec > 0) {
            startColor = (int) evaluator.evaluate(0.5f, startColor, endColor);
            endColor = (int) evaluator.evaluate(0.5f, -17408, -65536);
        }

        // The bar ends fraction of the way toward endColor, so a shorter bar shows less of the colour
        // range.
        int[] gradientColor = new int[]{startColor, (int) evaluator.evaluate(fraction, startColor, endColor)};//手动修改起始位置颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor);
        float round = getHeight() / 2.0f;
        // Each corner radius is half the view height, which gives rounded ends.
        gradientDrawable.setCornerRadii(new float[]{round, round, round, round, round, round, round, round});
        binding. viewProgress.setBackground(gradientDrawable);
    }
}
