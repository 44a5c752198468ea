/*
 * Wraps the inflated dialog_coupon_user_rules layout and gives typed references to its eleven
 * named child views and its ShadowLayout root. Both inflate overloads lead into bind. bind looks
 * up each child by id and stops at the first one it cannot find. Only after all eleven are found
 * does it run the private constructor, so a binding object exists only when every one of those
 * views was present. Callers read the public final fields directly, and nothing in the class
 * changes after construction.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class DialogCouponUserRulesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ShadowLayout so callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView manJianTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Declared as BLTextView, so the view under now_user_tv must be of that type; otherwise the
   * unchecked result of findChildViewById fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final BLTextView nowUserTv;

  @NonNull
  public final TextView priceLeftTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView quanImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout topLy;

  @NonNull
  public final TextView userFwTv;

  @NonNull
  public final TextView userXzTv;

  @NonNull
  public final TextView zheKouTv;

  /**
   * Private, so bind is the only way in; every argument has already passed bind's null check,
   * which is what keeps the NonNull fields true.
   */
  private DialogCouponUserRulesBinding(@NonNull ShadowLayout rootView, @NonNull TextView manJianTv,
      @NonNull TextView nameTv, @NonNull BLTextView nowUserTv, @NonNull TextView priceLeftTv,
      @NonNull TextView priceTv, @NonNull ImageView quanImg, @NonNull TextView timeTv,
      @NonNull LinearLayout topLy, @NonNull TextView userFwTv, @NonNull TextView userXzTv,
      @NonNull TextView zheKouTv) {
    this.rootView = rootView;
    this.manJianTv = manJianTv;
    this.nameTv = nameTv;
    this.nowUserTv = nowUserTv;
    this.priceLeftTv = priceLeftTv;
    this.priceTv = priceTv;
    this.quanImg = quanImg;
    this.timeTv = timeTv;
    this.topLy = topLy;
    this.userFwTv = userFwTv;
    this.userXzTv = userXzTv;
    this.zheKouTv = zheKouTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponUserRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponUserRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so a given parent still supplies layout
    // params while the attach happens separately below; the returned view is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.dialog_coupon_user_rules, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponUserRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order; if both name_tv and time_tv are absent, the block exits at
    // name_tv and only that id is reported.
    missingId: {
      id = R.id.man_jian_tv;
      TextView manJianTv = ViewBindings.findChildViewById(rootView, id);
      if (manJianTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_user_tv;
      BLTextView nowUserTv = ViewBindings.findChildViewById(rootView, id);
      if (nowUserTv == null) {
        break missingId;
      }

      id = R.id.price_left_tv;
      TextView priceLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.quan_img;
      ImageView quanImg = ViewBindings.findChildViewById(rootView, id);
      if (quanImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_ly;
      LinearLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.user_fw_tv;
      TextView userFwTv = ViewBindings.findChildViewById(rootView, id);
      if (userFwTv == null) {
        break missingId;
      }

      id = R.id.user_xz_tv;
      TextView userXzTv = ViewBindings.findChildViewById(rootView, id);
      if (userXzTv == null) {
        break missingId;
      }

      id = R.id.zhe_kou_tv;
      TextView zheKouTv = ViewBindings.findChildViewById(rootView, id);
      if (zheKouTv == null) {
        break missingId;
      }

      // The cast runs only after all children are found, so a root that is not a ShadowLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new DialogCouponUserRulesBinding((ShadowLayout) rootView, manJianTv, nameTv, nowUserTv,
          priceLeftTv, priceTv, quanImg, timeTv, topLy, userFwTv, userXzTv, zheKouTv);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
