/*
 * Binds five views of the access_item_device_search_item layout, whose root is a
 * BLConstraintLayout, into one immutable holder. bind resolves them in declaration order inside a
 * labeled block. Each missing view breaks out with its id still recorded, and the code after the
 * block turns that id into a resource name for the exception. Both inflate overloads funnel into
 * bind, so the same checks apply whether the tree is new or passed in.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;
import com.noober.background.view.BLConstraintLayout;

public final class AccessItemDeviceSearchItemBinding implements ViewBinding {
  /**
   * Private, but getRoot returns it typed as BLConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references as one unit and
   * holds no children itself.
   */
  @NonNull
  public final Group groupScanTimeout;

  @NonNull
  public final ImageView ivRoundCircle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelectTip;

  @NonNull
  public final TextView tvSelectTip2;

  private AccessItemDeviceSearchItemBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupScanTimeout, @NonNull ImageView ivRoundCircle, @NonNull TextView tvHint,
      @NonNull TextView tvSelectTip, @NonNull TextView tvSelectTip2) {
    this.rootView = rootView;
    this.groupScanTimeout = groupScanTimeout;
    this.ivRoundCircle = ivRoundCircle;
    this.tvHint = tvHint;
    this.tvSelectTip = tvSelectTip;
    this.tvSelectTip2 = tvSelectTip2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are
    // not turned into container params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_item_device_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemDeviceSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error. If group_scan_timeout and tv_hint are both absent, the
      // message names group_scan_timeout because the first break wins.
      id = R.id.group_scan_timeout;
      Group groupScanTimeout = ViewBindings.findChildViewById(rootView, id);
      if (groupScanTimeout == null) {
        break missingId;
      }

      id = R.id.iv_round_circle;
      ImageView ivRoundCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundCircle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // tv_select_tip and tv_select_tip_2 are separate ids, each bound to its own field.
      id = R.id.tv_select_tip;
      TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_select_tip_2;
      TextView tvSelectTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip2 == null) {
        break missingId;
      }

      // All five locals are non-null at this point. A root that is not a BLConstraintLayout throws
      // ClassCastException here.
      return new AccessItemDeviceSearchItemBinding((BLConstraintLayout) rootView, groupScanTimeout,
          ivRoundCircle, tvHint, tvSelectTip, tvSelectTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
