/*
 * Builds one single-line TextView per string, ellipsised at the end, as children of a ViewFlipper.
 * The flipper shows them one at a time and switches every three seconds with fade animations. Each
 * child's click handler carries its own index and reads the listener when the tap happens, so
 * setOnItemClickListener works before or after startWithList.
 */
package com.ixrotec.common.view.yc.ycbannerlib.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Texts that scroll up one after the other; a tap reports the text shown.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval between flips, in milliseconds.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the texts and starts flipping when there is more than one. */
    public void startWithList(List<String> texts) {
        // Stopping and clearing first makes repeated calls replace the texts instead of adding to
        // them; a null list leaves the view empty and stopped.
        stopFlipping();
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(texts.get(i));
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Captured per iteration so each tap reports its own index.
            final int position = i;
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv);
        }
        // A single text is shown without flipping, and an empty list shows nothing.
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
