/*
 * Connects the coupon list footer layout, a LinearLayout root with one required TextView. inflate
 * builds my_coupon_list_foot_view, and bind finds look_all_coupon_history by id and returns a
 * holder of final fields. When that view is absent, bind throws a NullPointerException with the
 * id's resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class MyCouponListFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lookAllCouponHistory;

  private MyCouponListFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lookAllCouponHistory) {
    this.rootView = rootView;
    this.lookAllCouponHistory = lookAllCouponHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponListFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponListFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set layout params. The footer joins parent only
    // through addView when attachToParent is true, and that case requires a parent.
    View root = inflater.inflate(R.layout.my_coupon_list_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponListFootViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.look_all_coupon_history;
      // A view with this id that is not a TextView fails with ClassCastException here rather than
      // reaching the null check.
      TextView lookAllCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (lookAllCouponHistory == null) {
        break missingId;
      }

      return new MyCouponListFootViewBinding((LinearLayout) rootView, lookAllCouponHistory);
    }
    // The message appends the package-qualified name of look_all_coupon_history, the only id this
    // bind can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
