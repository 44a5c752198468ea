/*
 * Builds a horizontal row of equal-width text buttons, one per TARGETS label, and reports each tap
 * to the registered ShareItemClickListener by the label's index. The other two interfaces are
 * declared here for callers that report share outcomes; nothing in this view calls them.
 */
package com.sylera.pocketradio.share.weights;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The row of share targets in the share sheet: position 0 a WeChat friend, 1 the moments. */
public class QyShareView extends LinearLayout {

    public interface ShareItemClickListener {
        /**
         * darenTag receives the tapped label's index in TARGETS.
         */
        void shareItemChick(int darenTag);
    }

    public interface ShareSuccessListener {
        void shareSuccess(int clickPosittion);

        void shareClick();

        /** The share failed. */
        default void shareError() {
        }
    }

    public interface OnShareResponseListener {
        void onSuccess();

        void onCancel();

        void onFail(String message);
    }

    /**
     * Order matters: a label's index here is the position passed to shareItemChick.
     */
    private static final String[] TARGETS = {"微信好友", "朋友圈"};

    private ShareItemClickListener itemClickListener;

    public QyShareView(Context context) {
        this(context, null);
    }

    public QyShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TARGETS.length; i++) {
            // Copied into a final local so each click lambda captures its own index rather than
            // the loop counter.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(TARGETS[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                // The listener is read at click time, so it can be set after construction; taps
                // before that are dropped.
                if (itemClickListener != null) {
                    itemClickListener.shareItemChick(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so each of the two targets takes half.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setShareItemClickListener(ShareItemClickListener listener) {
        itemClickListener = listener;
    }
}
