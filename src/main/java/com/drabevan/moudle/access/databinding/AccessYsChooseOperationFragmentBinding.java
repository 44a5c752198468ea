/*
 * Wraps the access_ys_choose_operation_fragment layout. inflate builds the view tree, and bind
 * finds six required children: btnConnect, btnReset, a ShapeableImageView, two LinearLayouts and
 * the tvSerialNo TextView. bind stores them with the root cast to ConstraintLayout. getRoot
 * returns the view to display, and the public fields give direct access to each child. The lookups
 * run in a fixed order, and the first missing id ends binding with a NullPointerException naming
 * it.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.drabevan.moudle.access.R;

public final class AccessYsChooseOperationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final LinearLayout llDescContent;

  @NonNull
  public final TextView tvSerialNo;

  /**
   * Private; bind reaches it only after all six lookups returned views, so none of the fields is
   * null.
   */
  private AccessYsChooseOperationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnect, @NonNull Button btnReset, @NonNull ShapeableImageView ivDevice,
      @NonNull LinearLayout llBtnContainer, @NonNull LinearLayout llDescContent,
      @NonNull TextView tvSerialNo) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.ivDevice = ivDevice;
    this.llBtnContainer = llBtnContainer;
    this.llDescContent = llDescContent;
    this.tvSerialNo = tvSerialNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessYsChooseOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessYsChooseOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and uses parent only for
    // layout params. Attachment, when requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.access_ys_choose_operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessYsChooseOperationFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each id is stored before its lookup; e.g. with btn_connect and btn_reset found but iv_device
    // missing, id is left at R.id.iv_device for the message.
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_device;
      // The found view is cast to ShapeableImageView, so the layout's iv_device must be that class
      // or a subclass, or ClassCastException follows.
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.ll_desc_content;
      LinearLayout llDescContent = ViewBindings.findChildViewById(rootView, id);
      if (llDescContent == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AccessYsChooseOperationFragmentBinding((ConstraintLayout) rootView, btnConnect,
          btnReset, ivDevice, llBtnContainer, llDescContent, tvSerialNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
