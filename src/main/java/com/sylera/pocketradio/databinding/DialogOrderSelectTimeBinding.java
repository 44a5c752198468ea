/*
 * Inflates dialog_order_select_time, or wraps an existing view, and exposes a ShadowLayout root,
 * two text children and four WheelView children. Both inflate overloads pass the inflated root to
 * bind, which is the only way an instance is created. bind searches the ids in the order written,
 * not in field order, and the first one it cannot find stops the binding with a
 * NullPointerException that names it.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogOrderSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final BLTextView confirmTv;

  @NonNull
  public final WheelView idDay;

  @NonNull
  public final WheelView idHour;

  @NonNull
  public final WheelView idMinute;

  @NonNull
  public final WheelView idMonth;

  @NonNull
  public final TextView titleTv;

  private DialogOrderSelectTimeBinding(@NonNull ShadowLayout rootView, @NonNull TextView cancelTv,
      @NonNull BLTextView confirmTv, @NonNull WheelView idDay, @NonNull WheelView idHour,
      @NonNull WheelView idMinute, @NonNull WheelView idMonth, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.idDay = idDay;
    this.idHour = idHour;
    this.idMinute = idMinute;
    this.idMonth = idMonth;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned and handed to bind.
    View root = inflater.inflate(R.layout.dialog_order_select_time, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSelectTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // id_month is checked after id_minute, even though the fields list idMonth last among the
    // wheels. So if id_day and id_month are both missing, id_day is reported, and if only id_month
    // and title_tv are missing, id_month is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      BLTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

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

      id = R.id.id_month;
      WheelView idMonth = ViewBindings.findChildViewById(rootView, id);
      if (idMonth == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ShadowLayout cast happens only after all seven children are found; a root of any other
      // type throws ClassCastException here.
      return new DialogOrderSelectTimeBinding((ShadowLayout) rootView, cancelTv, confirmTv, idDay,
          idHour, idMinute, idMonth, titleTv);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
