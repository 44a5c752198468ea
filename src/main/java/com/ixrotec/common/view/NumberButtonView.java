/*
 * Inflates the given layout into itself and looks up the sub button, the add button and the number
 * field by fixed ids, so every layout passed in must contain button_sub, button_add and
 * middle_count. A button click reads the current number, steps it by one and writes it back
 * through clamp. Each text change then reaches afterTextChanged, which reparses the text, rewrites
 * it clamped when it differs and forwards the TextWatcher callbacks to the optional
 * OnInputNumberListener. minDefaultNum is both the lower bound and the fallback for empty or
 * unparsable text.
 */
package com.ixrotec.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrotec.common.R;

/**
 * The number pickers' common part: a number with - and + buttons, kept between the minimum and
 * the maximum; typed numbers are clamped the same way.
 */
public abstract class NumberButtonView extends LinearLayout implements View.OnClickListener, TextWatcher {

    protected View subText;
    protected View addText;
    protected EditText mNumText;
    /**
     * The upper bound of clamp, unbounded until setMaxValue is called.
     */
    private int maxValue = Integer.MAX_VALUE;
    /**
     * Serves as the lower bound and as the value put in place of empty or non-numeric text.
     */
    private int minDefaultNum = 0;
    private OnInputNumberListener onInputNumberListener;

    NumberButtonView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        subText = findViewById(R.id.button_sub);
        addText = findViewById(R.id.button_add);
        mNumText = findViewById(R.id.middle_count);
        subText.setOnClickListener(this);
        addText.setOnClickListener(this);
        mNumText.addTextChangedListener(this);
        // The editable attribute defaults to true when it is not set in XML.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberButton);
        setEditable(ta.getBoolean(R.styleable.NumberButton_editable, true));
        ta.recycle();
    }

    public void setEditable(boolean editable) {
        mNumText.setFocusable(editable);
        // A DigitsKeyListener lets the field accept digits only, and a null key listener stops
        // typing altogether.
        mNumText.setKeyListener(editable ? new DigitsKeyListener() : null);
    }

    int currentNumber() {
        try {
            // Empty text, or digits too large for an int such as "99999999999", throws and falls
            // through to the catch.
            return Integer.parseInt(mNumText.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Writing the fallback back into the field also fires afterTextChanged.
            mNumText.setText(String.valueOf(minDefaultNum));
            return minDefaultNum;
        }
    }

    public NumberButtonView setCurrentNum(int num) {
        mNumText.setText(String.valueOf(clamp(num)));
        return this;
    }

    public NumberButtonView setMaxValue(int maxValue) {
        // Applies only to later changes; the number already shown is not re-clamped.
        this.maxValue = maxValue;
        return this;
    }

    public NumberButtonView setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        return this;
    }

    public NumberButtonView setMinValue(int minValue) {
        // Writes the same field as setMinDefaultNum, so there is no separate minimum.
        return setMinDefaultNum(minValue);
    }

    public NumberButtonView setOnInputNumberListener(OnInputNumberListener listener) {
        this.onInputNumberListener = listener;
        return this;
    }

    public void setAddBg(int resId) {
        setIcon(addText, resId);
    }

    public void setSubBg(int resId) {
        setIcon(subText, resId);
    }

    private static void setIcon(View view, int resId) {
        // Uses setImageResource for ImageView buttons and a background for other views, so a
        // layout may use either kind of view.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    private int clamp(int num) {
        // With min 1 and max 5, 0 becomes 1, 7 becomes 5 and 3 stays 3. If max is below min, min
        // wins.
        return Math.max(minDefaultNum, Math.min(maxValue, num));
    }

    @Override
    public void onClick(View v) {
        int num = currentNumber();
        if (v == subText) {
            // The step starts from the number shown, so pressing - at the minimum leaves it
            // unchanged.
            mNumText.setText(String.valueOf(clamp(num - 1)));
        } else if (v == addText) {
            mNumText.setText(String.valueOf(clamp(num + 1)));
        }
        // Keeps the cursor at the end of the new text.
        mNumText.setSelection(mNumText.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (onInputNumberListener != null) {
            onInputNumberListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onInputNumberListener != null) {
            onInputNumberListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is detached while the text is rewritten so that the setText below does not
        // re-enter this method.
        mNumText.removeTextChangedListener(this);
        String text = s.toString().trim();
        int num;
        try {
            num = TextUtils.isEmpty(text) ? minDefaultNum : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            num = minDefaultNum;
        }
        String clamped = String.valueOf(clamp(num));
        // Rewrites the field only when the text differs. For example, "007" is replaced by "7",
        // while "7" is left alone so typing isn't disturbed.
        if (!clamped.equals(text)) {
            mNumText.setText(clamped);
            mNumText.setSelection(clamped.length());
        }
        mNumText.addTextChangedListener(this);
        // Forwarded only after the field has been normalised.
        if (onInputNumberListener != null) {
            onInputNumberListener.afterTextChanged(s);
        }
    }

    /**
     * Receives the number field's TextWatcher callbacks in the order the field fires them.
     */
    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
