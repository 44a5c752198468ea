/*
 * Wraps the date-time picker layout in a binding that holds only its root, cast to LinearLayout;
 * there are no child views to look up, so bind can fail only on a null or wrongly typed root.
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

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DateTimePickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a
    // NullPointerException carrying the parameter name rather than surviving as a null getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DateTimePickerBinding((LinearLayout) rootView);
  }
}
