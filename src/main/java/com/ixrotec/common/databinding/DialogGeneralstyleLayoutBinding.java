/*
 * Holds the views of the dialog_generalstyle_layout layout, an input dialog with text entry, a
 * clear icon, content text and two BLTextView actions, in final fields that bind fills once.
 * inflate creates the layout and calls bind, which looks up seven child ids in order and throws
 * naming the first absent one. The RelativeLayout root is stored twice, as rootView and as
 * rlComment.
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

public final class DialogGeneralstyleLayoutBinding implements ViewBinding {
  /**
   * Same object as rlComment; getRoot() returns it.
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
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogGeneralstyleLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DialogGeneralstyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralstyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root even when a parent is given.
    // The parent then contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_generalstyle_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralstyleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A null result exits the block, and this id goes into
    // the error message.
    int id;
    missingId: {
      id = R.id.et_input_message;
      // The input, clear icon and container are checked before the root cast. A missing one of
      // these is reported even if the root has the wrong type.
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

      // rlComment is the root itself. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlComment = (RelativeLayout) rootView;

      id = R.id.tvContent;
      // The remaining lookups follow field order, and the first missing id ends the search.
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

      return new DialogGeneralstyleLayoutBinding((RelativeLayout) rootView, etInputMessage, ivClean,
          relInput, rlComment, tvContent, tvLeft, tvRight, tvTitle);
    }
    // Example: if every view but tvTitle is found, id is R.id.tvTitle. The message ends with its
    // package:id/tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
