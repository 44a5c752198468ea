/*
 * Binds the view_birthday_selector layout to typed references for its three WheelView children
 * (day, month, year) under a RelativeLayout root. Both inflate overloads end in bind, which looks
 * each child up by id and throws a NullPointerException naming the first id it cannot find. A
 * returned binding therefore holds all three views, each set once through the private constructor.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;

public final class ViewBirthdaySelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView idDay;

  @NonNull
  public final WheelView idMonth;

  @NonNull
  public final WheelView idYear;

  private ViewBirthdaySelectorBinding(@NonNull RelativeLayout rootView, @NonNull WheelView idDay,
      @NonNull WheelView idMonth, @NonNull WheelView idYear) {
    this.rootView = rootView;
    this.idDay = idDay;
    this.idMonth = idMonth;
    this.idYear = idYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBirthdaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand means a given parent only supplies layout
    // params here; the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_birthday_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBirthdaySelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run day, month, year. If only the month wheel is absent, id still holds R.id.id_month
    // at the break, so the message names id_month and the year lookup never runs.
    missingId: {
      id = R.id.id_day;
      WheelView idDay = ViewBindings.findChildViewById(rootView, id);
      if (idDay == null) {
        break missingId;
      }

      id = R.id.id_month;
      WheelView idMonth = ViewBindings.findChildViewById(rootView, id);
      if (idMonth == null) {
        break missingId;
      }

      id = R.id.id_year;
      WheelView idYear = ViewBindings.findChildViewById(rootView, id);
      if (idYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ViewBirthdaySelectorBinding((RelativeLayout) rootView, idDay, idMonth, idYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
