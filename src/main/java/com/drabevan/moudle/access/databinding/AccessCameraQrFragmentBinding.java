/*
 * Binds the camera QR layout, a ConstraintLayout root holding a nested ConstraintLayout, an image,
 * a checkbox, a button and two text views, to typed fields. Callers either inflate or bind an
 * existing view. bind finds all six children by id before constructing, so a returned binding
 * never has a missing field, and any gap ends in a NullPointerException naming the view.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessCameraQrFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbDesc;

  /**
   * A ConstraintLayout child, separate from the root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clQrcodeBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAccessTips;

  @NonNull
  public final TextView tvLightTips;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private AccessCameraQrFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull CheckBox cbDesc, @NonNull ConstraintLayout clQrcodeBg,
      @NonNull ImageView ivQrcode, @NonNull TextView tvAccessTips, @NonNull TextView tvLightTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbDesc = cbDesc;
    this.clQrcodeBg = clQrcodeBg;
    this.ivQrcode = ivQrcode;
    this.tvAccessTips = tvAccessTips;
    this.tvLightTips = tvLightTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessCameraQrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessCameraQrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the addView call
    // below.
    View root = inflater.inflate(R.layout.access_camera_qr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessCameraQrFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent id stops the rest from being tried.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_desc;
      CheckBox cbDesc = ViewBindings.findChildViewById(rootView, id);
      if (cbDesc == null) {
        break missingId;
      }

      id = R.id.cl_qrcode_bg;
      ConstraintLayout clQrcodeBg = ViewBindings.findChildViewById(rootView, id);
      if (clQrcodeBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_accessTips;
      TextView tvAccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTips == null) {
        break missingId;
      }

      id = R.id.tv_lightTips;
      TextView tvLightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTips == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root to be that type; otherwise a
      // ClassCastException escapes.
      return new AccessCameraQrFragmentBinding((ConstraintLayout) rootView, btnNext, cbDesc,
          clQrcodeBg, ivQrcode, tvAccessTips, tvLightTips);
    }
    // With the first five found but tv_lightTips absent, id equals R.id.tv_lightTips and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
