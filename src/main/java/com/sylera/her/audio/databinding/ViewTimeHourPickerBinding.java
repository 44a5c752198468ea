/*
 * Binds the view_time_hour_picker layout, a RelativeLayout root with three WheelView children for
 * day, hour and minute. inflate produces the root and passes it to bind. bind fetches the children
 * in the order day, hour, minute, then either returns a binding with all three set or throws an
 * exception naming the first absent ID. Callers reach the wheels through the three public fields
 * and use getRoot to place the picker in a container.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;

public final class ViewTimeHourPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView idDay;

  @NonNull
  public final WheelView idHour;

  @NonNull
  public final WheelView idMinute;

  private ViewTimeHourPickerBinding(@NonNull RelativeLayout rootView, @NonNull WheelView idDay,
      @NonNull WheelView idHour, @NonNull WheelView idMinute) {
    this.rootView = rootView;
    this.idDay = idDay;
    this.idHour = idHour;
    this.idMinute = idMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeHourPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeHourPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. If attachToParent is true, the root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_time_hour_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeHourPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_day;
      WheelView idDay = ViewBindings.findChildViewById(rootView, id);
      if (idDay == null) {
        break missingId;
      }

      id = R.id.id_hour;
      WheelView idHour = ViewBindings.findChildViewById(rootView, id);
      if (idHour == null) {
        break missingId;
      }

      id = R.id.id_minute;
      WheelView idMinute = ViewBindings.findChildViewById(rootView, id);
      if (idMinute == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ViewTimeHourPickerBinding((RelativeLayout) rootView, idDay, idHour, idMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name that getResourceName returns for the missing
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
