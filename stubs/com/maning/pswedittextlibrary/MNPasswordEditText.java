// Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary, JitPack-only, not served by any registry): a plain code field that reports each change and when all digits are in.
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MNPasswordEditText extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private static final int DEFAULT_LENGTH = 6;

    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        // In this stub the field draws as a plain text field and reads no style attributes of its
        // own, unlike the library's boxed digit cells.
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onTextChange(s.toString(), s.length() >= codeLength());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    private int codeLength() {
        for (InputFilter f : getFilters()) {
            if (f instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) f).getMax();
            }
        }
        return DEFAULT_LENGTH;
    }
}
