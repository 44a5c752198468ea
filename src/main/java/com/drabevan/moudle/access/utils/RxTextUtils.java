/*
 * Pending style settings sit in the builder's fields until applyLast appends the current piece,
 * puts the matching spans over just that range, and clears the settings for the next piece.
 * append, create and into each flush the piece before going on. Because a flush clears the text,
 * flushing again adds nothing. That makes it safe to call create more than once, or create and
 * then into, on the same builder.
 */
package com.drabevan.moudle.access.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last (the text
 * given to getBuilder, then each append).
 */
public final class RxTextUtils {
    private RxTextUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private int foregroundColor;
        private boolean hasForeground;
        private int backgroundColor;
        private boolean hasBackground;
        /**
         * -1 means no relative size has been set; any other value, even 1, adds a
         * RelativeSizeSpan.
         */
        private float proportion = -1f;
        private boolean underline;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text == null ? "" : text;
        }

        public Builder append(CharSequence text) {
            // The previous piece is written out with its own styles first, so later style calls
            // apply only to the new text.
            applyLast();
            this.text = text == null ? "" : text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForeground = true;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            hasBackground = true;
            return this;
        }

        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            clickSpan = span;
            return this;
        }

        public SpannableStringBuilder create() {
            // This returns the builder's own SpannableStringBuilder rather than a copy, so later
            // appends through this builder change that same object.
            applyLast();
            return builder;
        }

        /** Sets the text on the view; clickable pieces get link movement. */
        public void into(TextView textView) {
            create();
            if (textView == null) {
                return;
            }
            // Without LinkMovementMethod, taps on a ClickableSpan are not delivered, so it is set
            // only when at least one clickable piece exists.
            if (builder.getSpans(0, builder.length(), ClickableSpan.class).length > 0) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }

        private void applyLast() {
            // Text is null right after a flush, so a second create or into does not append the
            // last piece again.
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // Exclusive at both ends, so text inserted later at either edge of the piece does not
            // take on its styles.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (hasForeground) builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            if (hasBackground) builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, flag);
            if (proportion != -1f) builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            if (underline) builder.setSpan(new UnderlineSpan(), start, end, flag);
            if (clickSpan != null) builder.setSpan(clickSpan, start, end, flag);
            // Resetting keeps styles from carrying over; for example, setForegroundColor on "a"
            // followed by append("b") leaves "b" uncoloured.
            text = null;
            hasForeground = false;
            hasBackground = false;
            proportion = -1f;
            underline = false;
            clickSpan = null;
        }
    }
}
