/*
 * An edit text that puts a clear icon in its end compound-drawable slot while it has focus and
 * holds text, and empties itself when that icon is tapped. The view registers itself as its own
 * focus listener and text watcher, so every focus change and edit recomputes the icon through
 * updateClearIcon. A focus listener set from outside is stored and called after that recompute
 * instead of replacing it. The clear-status listener hears only real flips of visibility.
 */
package com.drabevan.commonui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties it. {@link OnClearStatusListener} hears each change of the icon's visibility.
 */
public class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public interface OnClearStatusListener {
        void onClearStatus(boolean clearVisible);
    }

    private Drawable mClearDrawable;
    private boolean mClearVisible;
    private OnClearStatusListener mListener;
    private View.OnFocusChangeListener mOuterFocusListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative compound drawables is the end slot. A drawable set there in XML
        // becomes the clear icon; otherwise the platform clear icon is used.
        Drawable end = getCompoundDrawablesRelative()[2];
        mClearDrawable = end != null ? end : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // setCompoundDrawablesRelative draws a drawable only within bounds already set, so the
            // intrinsic size is applied once here.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // super is called because the override below would only store this view as the outer
        // listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    public void setOnClearStatusListener(OnClearStatusListener listener) {
        mListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        mOuterFocusListener = l;
    }

    /** Uses the drawable resource as the text cursor (API 29+); 0 keeps the theme's cursor. */
    public void updateCursorDrawableRes(int cursorDrawableRes) {
        if (cursorDrawableRes != 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            setTextCursorDrawable(cursorDrawableRes);
        }
    }

    public boolean isClearVisible() {
        return mClearVisible;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back unchanged, so only the end slot
        // toggles.
        setCompoundDrawablesRelative(d[0], d[1], visible ? mClearDrawable : null, d[3]);
        if (mClearVisible != visible) {
            mClearVisible = visible;
            if (mListener != null) mListener.onClearStatus(visible);
        }
    }

    private void updateClearIcon() {
        Editable text = getText();
        setClearIconVisible(hasFocus() && text != null && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClearVisible && mClearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Hit test for a left-to-right layout: with a width of 400, an end padding of 16 and a
            // 48 px icon, a tap counts when x >= 336.
            int iconStart = getWidth() - getPaddingEnd() - mClearDrawable.getIntrinsicWidth();
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // In a right-to-left layout the icon sits at the left, so the test flips: with the
            // same numbers, a tap counts when x <= 64.
            if (rtl ? event.getX() <= getPaddingEnd() + mClearDrawable.getIntrinsicWidth() : event.getX() >= iconStart) {
                // Clearing the text fires onTextChanged, which hides the icon. Returning true
                // consumes the tap, so the cursor does not move.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon();
        if (mOuterFocusListener != null) mOuterFocusListener.onFocusChange(v, hasFocus);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without an icon there is nothing to toggle.
        if (mClearDrawable != null) updateClearIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
