/*
 * Wraps the view_footer layout, whose FrameLayout root is the only view it exposes. bind looks up
 * no children, so unlike bindings with children it cannot fail on a missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;

import java.util.Objects;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand only when attachToParent is set; the parent otherwise only
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast; a root that is not a
    // FrameLayout throws ClassCastException on the next line instead.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewFooterBinding((FrameLayout) rootView);
  }
}
