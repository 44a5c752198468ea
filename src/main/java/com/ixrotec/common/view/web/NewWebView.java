/*
 * Subclasses WebView without adding behaviour; each constructor only forwards to the matching
 * WebView constructor.
 */
package com.ixrotec.common.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the in-app pages.
 */
public class NewWebView extends WebView {

    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
