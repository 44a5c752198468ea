/*
 * Gives typed access to the views of the user selection list item layout: two image views, a
 * ShapeableImageView and a name label. inflate ends in bind, which finds the four views among the
 * root's descendants in field order and builds the binding with the root cast to LinearLayout.
 * Every public field is therefore non-null once construction succeeds. The first missing view
 * aborts bind with a NullPointerException that names its ID.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class DemandSelectUserItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvName;

  private DemandSelectUserItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImg, @NonNull ImageView deviceImg,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.deviceImg = deviceImg;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandSelectUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params built from that parent
   * without adding it; true needs a non-null parent, as addView is called on it.
   */
  @NonNull
  public static DemandSelectUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demand_select_user_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandSelectUserItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it on the failed view: with check_img and
    // device_img present but iv_head absent, the message names iv_head and tv_name is not
    // searched.
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DemandSelectUserItemLayoutBinding((LinearLayout) rootView, checkImg, deviceImg,
          ivHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
