/*
 * Binds the views of the dialog_printbill layout, whose top view is a RelativeLayout, to typed
 * final fields. Both inflate overloads end in bind, which can also take a root inflated elsewhere.
 * bind looks up eight child views by id in a fixed order and builds the object only when all of
 * them are present; otherwise it throws.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

public final class DialogPrintbillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linConn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final BLTextView tvDialogCancle;

  @NonNull
  public final TextView tvDialogOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the child view fields is
   * null.
   */
  private DialogPrintbillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonCancel,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linConn, @NonNull TextView tvContent,
      @NonNull TextView tvContent1, @NonNull BLTextView tvDialogCancle,
      @NonNull TextView tvDialogOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.ivIcon = ivIcon;
    this.linConn = linConn;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvDialogCancle = tvDialogCancle;
    this.tvDialogOk = tvDialogOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintbillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout's own root rather than the
    // parent. Attaching is done by hand below, and a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_printbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintbillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, so only
    // the first missing view in this order is reported. For example, a layout lacking both
    // tv_content and tv_title names tv_content.
    missingId: {
      id = R.id.button_cancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linConn;
      LinearLayout linConn = ViewBindings.findChildViewById(rootView, id);
      if (linConn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancle;
      BLTextView tvDialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ok;
      TextView tvDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new DialogPrintbillBinding((RelativeLayout) rootView, buttonCancel, ivIcon, linConn,
          tvContent, tvContent1, tvDialogCancle, tvDialogOk, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
