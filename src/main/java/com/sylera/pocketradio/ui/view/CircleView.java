/*
 * An image view of a fixed size that shows a URL as a circle-cropped picture through Glide.
 * proportion, disX and disY are only stored here, for whatever lays the view out to read back.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * One round contact portrait on the emergency radar. RadarViewGroup places it at (disX, disY) from
 * the centre, at proportion of the radius.
 */
public class CircleView extends AppCompatImageView {

    private static final int SIZE_DP = 40;

    private float proportion;
    private float disX;
    private float disY;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: always 40dp square, e.g. 120 x 120 px at density 3.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public float getDisX() {
        return disX;
    }

    public void setDisX(float disX) {
        this.disX = disX;
    }

    public float getDisY() {
        return disY;
    }

    public void setDisY(float disY) {
        this.disY = disY;
    }

    public void setPortraitIcon(String url) {
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }
}
