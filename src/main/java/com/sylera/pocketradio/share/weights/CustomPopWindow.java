/*
 * Wraps one PopupWindow as wide as its parent and as tall as its content, pinned to the bottom of
 * the anchor's window. showAtBottom returns the wrapper so calls can be chained, and dissmiss
 * checks isShowing first, so it can be called when the popup is already closed.
 */
package com.sylera.pocketradio.share.weights;

import android.view.View;
import android.widget.PopupWindow;

/** A popup shown at the bottom of the window it is given. */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    public CustomPopWindow(View content, boolean dismissOnBack) {
        // The fourth argument is PopupWindow's focusable flag; a focusable popup receives key
        // events, so Back closes it.
        popupWindow = new PopupWindow(content, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, dismissOnBack);
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAtBottom(View anchor) {
        popupWindow.showAtLocation(anchor, android.view.Gravity.BOTTOM, 0, 0);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
