/*
 * Ties the center card layout, a RelativeLayout root with one BLTextView and two TextViews, to
 * typed fields. inflate builds R.layout.layout_vip_center_card and hands the root to bind. bind
 * finds each child by id in turn and returns a holder of final fields, or throws a
 * NullPointerException naming the first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class LayoutVipCenterCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final TextView vipBottomTv;

  @NonNull
  public final TextView vipTv;

  private LayoutVipCenterCardBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView tvRecord, @NonNull TextView vipBottomTv, @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.vipBottomTv = vipBottomTv;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipCenterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipCenterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the addView below does so when attachToParent is
    // true, which therefore requires a parent.
    View root = inflater.inflate(R.layout.layout_vip_center_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipCenterCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Example: a layout lacking only vip_bottom_tv passes the tv_record check, breaks at the
    // second check, and the throw reports vip_bottom_tv.
    missingId: {
      id = R.id.tv_record;
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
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

      // The cast assumes rootView is the layout's root RelativeLayout; any other view type raises
      // ClassCastException instead of the missing-view error.
      return new LayoutVipCenterCardBinding((RelativeLayout) rootView, tvRecord, vipBottomTv,
          vipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
