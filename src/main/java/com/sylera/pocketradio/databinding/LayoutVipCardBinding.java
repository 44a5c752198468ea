/*
 * Collects the card layout rooted at a RelativeLayout: inflate builds R.layout.layout_vip_card,
 * and bind gathers seven required children (two BLTextViews, a ShapeableImageView, a LinearLayout
 * and three TextViews) into a holder of final fields. tv_record and vip_bottom_tv are also looked
 * up by the center card binding, and each binding resolves these ids only against the root it is
 * given. Binding fails with a NullPointerException naming the first absent id, checked in field
 * order.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class LayoutVipCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final BLTextView tvZz;

  @NonNull
  public final ShapeableImageView vipBgIv;

  @NonNull
  public final LinearLayout vipBgLy;

  @NonNull
  public final TextView vipBottom2Tv;

  @NonNull
  public final TextView vipBottomTv;

  @NonNull
  public final TextView vipTv;

  private LayoutVipCardBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView tvRecord,
      @NonNull BLTextView tvZz, @NonNull ShapeableImageView vipBgIv, @NonNull LinearLayout vipBgLy,
      @NonNull TextView vipBottom2Tv, @NonNull TextView vipBottomTv, @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.tvZz = tvZz;
    this.vipBgIv = vipBgIv;
    this.vipBgLy = vipBgLy;
    this.vipBottom2Tv = vipBottom2Tv;
    this.vipBottomTv = vipBottomTv;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only sets layout params during inflation; attaching is done separately,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // The seven lookups run in field order. For example, if every view exists except vip_tv, six
    // lookups succeed, id ends as R.id.vip_tv, and the break skips the return.
    missingId: {
      id = R.id.tv_record;
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_zz;
      BLTextView tvZz = ViewBindings.findChildViewById(rootView, id);
      if (tvZz == null) {
        break missingId;
      }

      id = R.id.vip_bg_iv;
      ShapeableImageView vipBgIv = ViewBindings.findChildViewById(rootView, id);
      if (vipBgIv == null) {
        break missingId;
      }

      id = R.id.vip_bg_ly;
      LinearLayout vipBgLy = ViewBindings.findChildViewById(rootView, id);
      if (vipBgLy == null) {
        break missingId;
      }

      id = R.id.vip_bottom2_tv;
      TextView vipBottom2Tv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottom2Tv == null) {
        break missingId;
      }

      id = R.id.vip_bottom_tv;
      TextView vipBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomTv == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // Reaching this line means every local is non-null, which is what lets the fields carry
      // @NonNull; the root cast still requires a RelativeLayout.
      return new LayoutVipCardBinding((RelativeLayout) rootView, tvRecord, tvZz, vipBgIv, vipBgLy,
          vipBottom2Tv, vipBottomTv, vipTv);
    }
    // Only the failing path gets here, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
