/*
 * Binds the dialog_wen_selectimehour layout: inflate builds the view tree and passes it to bind,
 * which finds six required children by ID, reuses the root as rlRealCertRoot, and stores them all
 * in public final fields. Lookups sit in a labeled block, so the first absent child exits with its
 * ID still in id. That ID becomes a resource name in the thrown NullPointerException.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.sylera.her.audio.ui.view.TimeHMCustomPickerView;
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding for a layout file.
 */
public final class DialogWenSelectimehourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout linCancleCustom;

  @NonNull
  public final BLLinearLayout linSelectOkTime;

  @NonNull
  public final LinearLayout llMoneyContent;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlRealCertRoot;

  @NonNull
  public final TimeHMCustomPickerView timepicker;

  private DialogWenSelectimehourBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull BLLinearLayout linCancleCustom, @NonNull BLLinearLayout linSelectOkTime,
      @NonNull LinearLayout llMoneyContent, @NonNull RelativeLayout relTitle,
      @NonNull RelativeLayout rlRealCertRoot, @NonNull TimeHMCustomPickerView timepicker) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linCancleCustom = linCancleCustom;
    this.linSelectOkTime = linSelectOkTime;
    this.llMoneyContent = llMoneyContent;
    this.relTitle = relTitle;
    this.rlRealCertRoot = rlRealCertRoot;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWenSelectimehourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, layout attributes on the layout's root are not applied as
    // layout params, and the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWenSelectimehourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below through
    // parent.addView, so a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wen_selectimehour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWenSelectimehourBinding bind(@NonNull View rootView) {
    // id carries the ID of the lookup in progress, and a break leaves it set so the message names
    // the first missing view. For example, a layout lacking lin_select_ok_time reports that ID and
    // never searches ll_money_content or later.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin_cancle_custom;
      BLLinearLayout linCancleCustom = ViewBindings.findChildViewById(rootView, id);
      if (linCancleCustom == null) {
        break missingId;
      }

      id = R.id.lin_select_ok_time;
      BLLinearLayout linSelectOkTime = ViewBindings.findChildViewById(rootView, id);
      if (linSelectOkTime == null) {
        break missingId;
      }

      id = R.id.ll_money_content;
      LinearLayout llMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyContent == null) {
        break missingId;
      }

      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      // This is the root itself rather than a found child, so it never triggers a break and is
      // always equal to rootView.
      RelativeLayout rlRealCertRoot = (RelativeLayout) rootView;

      id = R.id.timepicker;
      TimeHMCustomPickerView timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // Both RelativeLayout arguments are the same root object.
      return new DialogWenSelectimehourBinding((RelativeLayout) rootView, ivClose, linCancleCustom,
          linSelectOkTime, llMoneyContent, relTitle, rlRealCertRoot, timepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
