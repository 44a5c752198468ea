/*
 * Binds the access_ys_failed_fragment layout: the inflate overloads inflate it and pass the root
 * to bind, which fetches seven required views by id and stores them in public final fields
 * alongside the ConstraintLayout root. The lookup order is btn_connect, btn_retry, iv_device,
 * ll_btn_container, tv_failed_hint, tv_failed_reason, tv_serial_no. The first missing view stops
 * the search with a NullPointerException naming it.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessYsFailedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvFailedHint;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvSerialNo;

  private AccessYsFailedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnRetry, @NonNull ImageView ivDevice,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvFailedHint,
      @NonNull TextView tvFailedReason, @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnRetry = btnRetry;
    this.ivDevice = ivDevice;
    this.llBtnContainer = llBtnContainer;
    this.tvFailedHint = tvFailedHint;
    this.tvFailedReason = tvFailedReason;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params and is not attached anywhere.
   */
  @NonNull
  public static AccessYsFailedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessYsFailedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, which is what bind needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.access_ys_failed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the seven views must exist under rootView; a layout lacking, say, tv_serial_no
   * makes this throw after the first six lookups succeed.
   */
  @NonNull
  public static AccessYsFailedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_failed_hint;
      TextView tvFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedHint == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      TextView tvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two same-typed ones, such as
      // btnConnect and btnRetry or two of the three TextViews, would still compile but bind the
      // wrong views.
      return new AccessYsFailedFragmentBinding((ConstraintLayout) rootView, btnConnect, btnRetry,
          ivDevice, llBtnContainer, tvFailedHint, tvFailedReason, tvSerialNo);
    }
    // The message names the id's resource entry, so a crash log points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
