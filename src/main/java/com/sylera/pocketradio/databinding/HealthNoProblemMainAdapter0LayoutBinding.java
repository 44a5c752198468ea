/*
 * Wraps the health_no_problem_main_adapter_0_layout layout, whose root is a BLLinearLayout,
 * without binding any child views. inflate builds the tree, and bind only checks for null and
 * casts the root, so getRoot is the only way this class gives to reach the layout's views.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;

public final class HealthNoProblemMainAdapter0LayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  private HealthNoProblemMainAdapter0LayoutBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthNoProblemMainAdapter0LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthNoProblemMainAdapter0LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_no_problem_main_adapter_0_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthNoProblemMainAdapter0LayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure bind reports itself, and the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new HealthNoProblemMainAdapter0LayoutBinding((BLLinearLayout) rootView);
  }
}
