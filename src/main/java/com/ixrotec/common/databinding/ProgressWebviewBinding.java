/*
 * Binds the progress_webview layout by inflating it straight into a caller-supplied parent, so the
 * parent itself serves as the root. inflate attaches the layout's views to parent. bind then finds
 * a HorizontalProgressView and a NewWebView by id beneath that view and keeps them together with
 * it.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;
import com.ixrotec.common.view.web.HorizontalProgressView;
import com.ixrotec.common.view.web.NewWebView;

public final class ProgressWebviewBinding implements ViewBinding {
  /**
   * Kept without any cast, so it is whatever view bind received, which from inflate is the parent
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final NewWebView webview;

  private ProgressWebviewBinding(@NonNull View rootView, @NonNull HorizontalProgressView progress,
      @NonNull NewWebView webview) {
    this.rootView = rootView;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named exception before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. That is
    // why no addView follows and bind is given parent.
    inflater.inflate(R.layout.progress_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      HorizontalProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      NewWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ProgressWebviewBinding(rootView, progress, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
