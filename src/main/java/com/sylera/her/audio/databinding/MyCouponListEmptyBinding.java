/*
 * Binds the empty coupon-list layout: a LinearLayout root holding one required TextView. inflate
 * builds R.layout.my_coupon_list_empty and passes it to bind. bind finds coupon_name_tv and either
 * wraps it with the root or throws a NullPointerException naming that id.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;

public final class MyCouponListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponNameTv;

  /**
   * Only bind calls this, after couponNameTv has been found.
   */
  private MyCouponListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponNameTv) {
    this.rootView = rootView;
    this.couponNameTv = couponNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent contributes only
    // LayoutParams.
    View root = inflater.inflate(R.layout.my_coupon_list_empty, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponListEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only lookup, so any error this method throws always names coupon_name_tv.
      id = R.id.coupon_name_tv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException here.
      return new MyCouponListEmptyBinding((LinearLayout) rootView, couponNameTv);
    }
    // Reached only when couponNameTv was not found; getResourceName makes the id readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
