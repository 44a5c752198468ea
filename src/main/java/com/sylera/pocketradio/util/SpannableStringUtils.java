/*
 * Fluent wrapper around one SpannableString. setString replaces the text and drops any spans added
 * before it. The add methods attach a span only when its range fits the current text. loadView
 * puts the result on a TextView and, after a click span, switches the view to link movement.
 */
package com.sylera.pocketradio.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds styled text in one chain: setString, then spans over [start, end), then loadView. Each
 * getInstance call starts a new chain.
 */
public class SpannableStringUtils {

    private SpannableString spannable = new SpannableString("");
    /**
     * Set by any click span that was applied, and not cleared even by a later setString.
     */
    private boolean hasClickSpan;

    public static SpannableStringUtils getInstance() {
        return new SpannableStringUtils();
    }

    public SpannableStringUtils setString(CharSequence text) {
        // Null becomes empty text, so every span added afterwards is out of range and skipped.
        spannable = new SpannableString(text == null ? "" : text);
        return this;
    }

    public SpannableStringUtils addForeColorSpan(int start, int end, int color) {
        if (inRange(start, end)) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Text size in px. */
    public SpannableStringUtils addSizeSpan(int start, int end, int sizePx) {
        if (inRange(start, end)) {
            spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringUtils addClickSpan(int start, int end, ClickableSpan span) {
        if (inRange(start, end)) {
            spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hasClickSpan = true;
        }
        return this;
    }

    /** Shows the text; links become tappable without the tap highlight. */
    public void loadView(TextView textView) {
        if (textView == null) {
            return;
        }
        if (hasClickSpan) {
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(spannable);
    }

    private boolean inRange(int start, int end) {
        // Start is inclusive, end is exclusive, and the range must be non-empty. On "abcd", (0,4)
        // and (1,2) pass, while (2,2) and (3,5) are skipped silently.
        return start >= 0 && start < end && end <= spannable.length();
    }
}
