/*
 * Binds the dialog_commimg1_layout resource: a RelativeLayout root holding an input field with a
 * clear icon inside a RelativeLayout, a title, a content text and two BLTextView buttons. Both
 * inflate overloads end in bind, which looks up seven children by id in a fixed order and takes
 * the root itself as rlComment. bind builds the holder only after every lookup succeeds. The first
 * child found missing is named in a NullPointerException.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

public final class DialogCommimg1LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLEditText etInputMessage;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RelativeLayout relInput;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogCommimg1LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLEditText etInputMessage, @NonNull ImageView ivClean,
      @NonNull RelativeLayout relInput, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvContent, @NonNull BLTextView tvLeft, @NonNull BLTextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivClean = ivClean;
    this.relInput = relInput;
    this.rlComment = rlComment;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommimg1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommimg1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so bind receives the layout root and not parent.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_commimg1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommimg1LayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The input field must be a BLEditText. The generic lookup result is cast on assignment, so
      // a plain EditText under this id throws ClassCastException.
      id = R.id.et_input_message;
      BLEditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.rel_input;
      RelativeLayout relInput = ViewBindings.findChildViewById(rootView, id);
      if (relInput == null) {
        break missingId;
      }

      // rlComment is not looked up: it is the root cast to RelativeLayout, so rlComment and
      // getRoot() are the same object. This step cannot take the missing-view path, and id still
      // holds R.id.rel_input from the step before.
      RelativeLayout rlComment = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root is cast again for the
      // rootView field and is the same object as rlComment.
      return new DialogCommimg1LayoutBinding((RelativeLayout) rootView, etInputMessage, ivClean,
          relInput, rlComment, tvContent, tvLeft, tvRight, tvTitle);
    }
    // The lookups run in the order et_input_message, iv_clean, rel_input, tvContent, tv_left,
    // tv_right, tvTitle. For example, if both iv_clean and tv_right are absent, id is
    // R.id.iv_clean at the break, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
