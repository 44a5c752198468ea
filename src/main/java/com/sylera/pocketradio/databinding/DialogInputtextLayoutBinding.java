/*
 * Inflates dialog_inputtext_layout, or wraps an existing view, and exposes its RelativeLayout root
 * plus seven typed views. Both inflate overloads delegate to bind, which is the only place an
 * instance is built. bind looks up six children by id in a fixed order and throws on the first one
 * that is missing. rlComment is not looked up at all: bind stores the root itself in it, so
 * rlComment and getRoot() return the same object.
 */
package com.sylera.pocketradio.databinding;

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

import com.sylera.pocketradio.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class DialogInputtextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLEditText etInputMessage;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final BLTextView ivConfirm;

  /**
   * Because this is the root, any change made through it, such as visibility or padding, applies
   * to the whole inflated layout and not to one child.
   */
  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogInputtextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLEditText etInputMessage, @NonNull ImageView ivClean,
      @NonNull BLTextView ivConfirm, @NonNull RelativeLayout rlComment,
      @NonNull BLTextView tvCancle, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivClean = ivClean;
    this.ivConfirm = ivConfirm;
    this.rlComment = rlComment;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputtextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the layout root no container-based LayoutParams; use the three-argument
    // overload to have them built against a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputtextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_inputtext_layout, parent, false);
    if (attachToParent) {
      // This dereferences parent, so calling with attachToParent true and a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputtextLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in written order. For example, with both iv_clean and tvTitle missing, the
    // exception names iv_clean, because that lookup fails first.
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

      // This cast runs before tv_cancle, tvContent and tvTitle are checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, even when one of those later
      // children is also missing.
      RelativeLayout rlComment = (RelativeLayout) rootView;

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as rlComment, so the two fields
      // always refer to one object.
      return new DialogInputtextLayoutBinding((RelativeLayout) rootView, etInputMessage, ivClean,
          ivConfirm, rlComment, tvCancle, tvContent, tvTitle);
    }
    // The int id is converted to its full resource name so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
