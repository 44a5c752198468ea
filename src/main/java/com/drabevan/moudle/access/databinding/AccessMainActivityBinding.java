/*
 * Binds the access_main_activity layout, whose ConstraintLayout root is its only bound view. bind
 * does no child lookups; it exposes the root both through getRoot and as fragmentRootLayout.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabevan.moudle.access.R;

public final class AccessMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentRootLayout;

  private AccessMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentRootLayout) {
    this.rootView = rootView;
    this.fragmentRootLayout = fragmentRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessMainActivityBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this is the only check in bind; a null rootView throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentRootLayout is the root object itself. A root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout fragmentRootLayout = (ConstraintLayout) rootView;

    // Both arguments are the same instance.
    return new AccessMainActivityBinding((ConstraintLayout) rootView, fragmentRootLayout);
  }
}
