/*
 * Binds the access_ys_reset_fragment layout to five required views (a Button, a CheckBox, a
 * ShapeableImageView, a LinearLayout and a TextView) plus its ConstraintLayout root. The inflate
 * overloads inflate the layout unattached and call bind. bind checks each id in order and either
 * returns a fully populated binding or throws a NullPointerException naming the first absent id.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabevan.moudle.access.R;

public final class AccessYsResetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbDo;

  /**
   * Material ShapeableImageView; the view with id iv_device must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvSerialNo;

  private AccessYsResetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbDo, @NonNull ShapeableImageView ivDevice,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbDo = cbDo;
    this.ivDevice = ivDevice;
    this.llBtnContainer = llBtnContainer;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessYsResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it receives the root through
   * addView.
   */
  @NonNull
  public static AccessYsResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.access_ys_reset_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a layout with btn_next, cb_do and iv_device but no ll_btn_container fails on the
   * fourth lookup, and tv_serial_no is never searched.
   */
  @NonNull
  public static AccessYsResetFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_do;
      CheckBox cbDo = ViewBindings.findChildViewById(rootView, id);
      if (cbDo == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // rootView itself is stored as the private root and returned later by getRoot.
      return new AccessYsResetFragmentBinding((ConstraintLayout) rootView, btnNext, cbDo, ivDevice,
          llBtnContainer, tvSerialNo);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
