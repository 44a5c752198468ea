/*
 * Text view that shows a phone number with its middle characters replaced by asterisks, and
 * colours the visible parts with the primary colour.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylera.pocketradio.R;

/**
 * 被屏蔽的text
 */
public class MaskedTextView extends AppCompatTextView {
    public MaskedTextView(Context context) {
        super(context);
    }

    public MaskedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置电话号码
     *
     * @param phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        // Empty or null input leaves the current text unchanged. Any other value needs at least 7
        // characters, or substring throws. For "abcdefghijk" the result is "abc **** hijk".
        if (!TextUtils.isEmpty(phoneNumber)) {
            String maskedNumber = phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
            setMaskedText(maskedNumber);
        }
    }

    /**
     * 设置屏蔽数据的span
     *
     * @param text
     */
    private void setMaskedText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // The first span covers the first three characters. The second span starts at index 8,
        // just past the asterisks.
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)), 0, 3, 0);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.colorPrimary)), 8, text.length() - 1, 0);
        super.setText(spannableString);
    }

    private int getColor(int colorId) {
        return getResources().getColor(colorId, null);
    }
}
