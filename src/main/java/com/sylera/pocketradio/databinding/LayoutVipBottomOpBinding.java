/*
 * Resolves the bottom operation bar from R.layout.layout_vip_bottom_op: under a BLLinearLayout
 * root, bind finds six required children, two layouts, a CheckBox and three TextViews. bind checks
 * them in a fixed order and stops at the first one that is absent, so a single missing id is
 * reported even when several are gone. The resulting holder keeps every view as a non-null final
 * field, alongside the root returned by getRoot.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public final class LayoutVipBottomOpBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLRelativeLayout linSend;

  @NonNull
  public final LinearLayout linSendJr;

  @NonNull
  public final CheckBox loginPhoneCb;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipAgreement;

  private LayoutVipBottomOpBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLRelativeLayout linSend, @NonNull LinearLayout linSendJr,
      @NonNull CheckBox loginPhoneCb, @NonNull TextView tvBottomDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.linSend = linSend;
    this.linSendJr = linSendJr;
    this.loginPhoneCb = loginPhoneCb;
    this.tvBottomDesc = tvBottomDesc;
    this.tvPrice = tvPrice;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBottomOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBottomOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, while parent still shapes its layout
    // params. The addView below attaches the view when asked, and that path requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_vip_bottom_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBottomOpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Order matters for error reports: if linSendJr and tvPrice are both absent, the break at
    // linSendJr fires first, so the exception names only linSendJr.
    missingId: {
      id = R.id.linSend;
      // findChildViewById is generic, so a view with this id that is not a BLRelativeLayout fails
      // with ClassCastException at this assignment rather than at the null check.
      BLRelativeLayout linSend = ViewBindings.findChildViewById(rootView, id);
      if (linSend == null) {
        break missingId;
      }

      id = R.id.linSendJr;
      LinearLayout linSendJr = ViewBindings.findChildViewById(rootView, id);
      if (linSendJr == null) {
        break missingId;
      }

      id = R.id.login_phone_cb;
      CheckBox loginPhoneCb = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCb == null) {
        break missingId;
      }

      id = R.id.tvBottomDesc;
      TextView tvBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      return new LayoutVipBottomOpBinding((BLLinearLayout) rootView, linSend, linSendJr,
          loginPhoneCb, tvBottomDesc, tvPrice, tvVipAgreement);
    }
    // getResourceName turns the numeric id left in id into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
