/*
 * Holds the views of the dialog_customlovestyle_layout layout, including an input field, a clear
 * icon and its container, in final fields that bind fills once. inflate creates the layout and
 * delegates to bind. bind checks eight child ids in order and throws on the first absent one. The
 * root must be a RelativeLayout and is exposed both through getRoot() and as rlComment.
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

public final class DialogCustomlovestyleLayoutBinding implements ViewBinding {
  /**
   * The root view, which is the same object stored in rlComment.
   */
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
  public final TextView tvLoveNum;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomlovestyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLEditText etInputMessage, @NonNull ImageView ivClean,
      @NonNull RelativeLayout relInput, @NonNull RelativeLayout rlComment,
      @NonNull TextView tvContent, @NonNull BLTextView tvLeft, @NonNull TextView tvLoveNum,
      @NonNull BLTextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivClean = ivClean;
    this.relInput = relInput;
    this.rlComment = rlComment;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvLoveNum = tvLoveNum;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomlovestyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomlovestyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attaching is wanted, it
    // happens in the next step with addView.
    View root = inflater.inflate(R.layout.dialog_customlovestyle_layout, parent, false);
    // When true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomlovestyleLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently searched; leaving the labelled block on a null lookup carries this
    // id to the error message.
    int id;
    missingId: {
      // The first three lookups happen before the root is cast. On a non-RelativeLayout root, a
      // missing et_input_message, iv_clean or rel_input is reported as a missing view before any
      // ClassCastException.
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

      // The root serves as rlComment. No lookup is needed, but the cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout rlComment = (RelativeLayout) rootView;

      id = R.id.tvContent;
      // From here the remaining five ids are checked in field order. The first null skips every
      // later check.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLoveNum;
      TextView tvLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveNum == null) {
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

      return new DialogCustomlovestyleLayoutBinding((RelativeLayout) rootView, etInputMessage,
          ivClean, relInput, rlComment, tvContent, tvLeft, tvLoveNum, tvRight, tvTitle);
    }
    // Example: with et_input_message present but iv_clean absent, id holds R.id.iv_clean. The
    // message ends with a resource name of the form package:id/iv_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
