/*
 * Wraps a layout whose LinearLayout root is the only view it exposes; there are no child ids to
 * resolve. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;

public final class LayoutListenerattentivelyEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutListenerattentivelyEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListenerattentivelyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListenerattentivelyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Adding it to a parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_listenerattentively_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListenerattentivelyEmptyBinding bind(@NonNull View rootView) {
    // The null check is the only validation. The cast then throws ClassCastException if the root
    // is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListenerattentivelyEmptyBinding((LinearLayout) rootView);
  }
}
