/*
 * Binds the left image and left text of the access_item_choose_gateway layout under a
 * ConstraintLayout root. inflate creates the view tree and always delegates to bind. So a layout
 * that lacks either view fails at inflate time with a NullPointerException naming the missing id,
 * not later at first use.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessItemChooseGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for the life of the binding, because bind never builds a holder without it.
   */
  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final TextView tvLeftInfo;

  private AccessItemChooseGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftImg, @NonNull TextView tvLeftInfo) {
    this.rootView = rootView;
    this.ivLeftImg = ivLeftImg;
    this.tvLeftInfo = tvLeftInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemChooseGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemChooseGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout params even when it is not attached. attachToParent
    // true needs parent to be non-null.
    View root = inflater.inflate(R.layout.access_item_choose_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemChooseGatewayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is checked first, so when both views are missing the error names iv_leftImg.
      id = R.id.iv_leftImg;
      ImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_left_info;
      TextView tvLeftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftInfo == null) {
        break missingId;
      }

      // The root's type is checked only here: a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new AccessItemChooseGatewayBinding((ConstraintLayout) rootView, ivLeftImg, tvLeftInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
