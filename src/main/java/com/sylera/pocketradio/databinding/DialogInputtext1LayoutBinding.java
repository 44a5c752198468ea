/*
 * Inflates the dialog_inputtext1_layout resource, or wraps a view that is already inflated, and
 * exposes the layout's LinearLayout root plus eight typed child views as final fields. The
 * constructor is private, so both inflate overloads end in bind, and bind is the only path that
 * builds an instance. bind looks up each child id in a fixed order and stops at the first one it
 * does not find, so a binding either has every field non-null or is never created.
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
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class DialogInputtext1LayoutBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout, and getRoot returns exactly
   * this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etInputMessage;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final BLTextView ivConfirm;

  /**
   * Declared as a plain View, so any caller that needs methods of a more specific type has to cast
   * this itself.
   */
  @NonNull
  public final View rlComment;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogInputtext1LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etInputMessage, @NonNull ImageView ivClean,
      @NonNull BLTextView ivConfirm, @NonNull View rlComment, @NonNull BLTextView tvCancle,
      @NonNull TextView tvContent, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivClean = ivClean;
    this.ivConfirm = ivConfirm;
    this.rlComment = rlComment;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputtext1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams for the layout root,
    // so the root's layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputtext1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which is the view that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_inputtext1_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before bind ever runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputtext1LayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Ids are tried in the order written. For example, if both iv_clean and tvTips are absent, the
    // iv_clean lookup fails first and ends the block, so the exception names only iv_clean.
    missingId: {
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

      id = R.id.iv_confirm;
      BLTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      View rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      BLTextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      return new DialogInputtext1LayoutBinding((LinearLayout) rootView, etInputMessage, ivClean,
          ivConfirm, rlComment, tvCancle, tvContent, tvTips, tvTitle);
    }
    // getResourceName turns the int id held in id into its package:type/entry name, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
