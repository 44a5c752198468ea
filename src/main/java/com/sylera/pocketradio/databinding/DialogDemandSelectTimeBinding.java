/*
 * Binds the dialog_demand_select_time layout, giving typed access to a title text view, cancel and
 * confirm views, and four WheelView children under a ShadowLayout root. inflate passes the tree to
 * bind, which resolves the seven children in a fixed order and throws a NullPointerException
 * naming the first absent id. Only a full set reaches the private constructor. The fields are
 * final, so a binding keeps pointing at the one view tree it was built from.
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

public final class DialogDemandSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final BLTextView confirmTv;

  /**
   * The four WheelView fields come from separate ids; bind checks them in the order day, hour,
   * minute, month, so a layout missing both id_hour and id_month reports id_hour.
   */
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

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null.
   */
  private DialogDemandSelectTimeBinding(@NonNull ShadowLayout rootView, @NonNull TextView cancelTv,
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
  public static DialogDemandSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemandSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; a given parent only shapes layout params
    // here, and the adding happens in the next step.
    View root = inflater.inflate(R.layout.dialog_demand_select_time, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemandSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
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

      // A root of any type other than ShadowLayout throws ClassCastException here, after all seven
      // lookups succeeded.
      return new DialogDemandSelectTimeBinding((ShadowLayout) rootView, cancelTv, confirmTv, idDay,
          idHour, idMinute, idMonth, titleTv);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
