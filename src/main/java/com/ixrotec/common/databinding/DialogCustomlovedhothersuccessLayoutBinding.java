/*
 * Binds the dialog_customlovedhothersuccess_layout resource: a RelativeLayout root with a title, a
 * phone-number text, a service-name BLTextView and two BLTextView buttons. Both inflate overloads
 * end in bind. bind takes the root itself as rlComment, then looks up the five children by id in a
 * fixed order. It builds the holder only when all five are found. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ixrotec.common.R;

public final class DialogCustomlovedhothersuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final BLTextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserPhone;

  private DialogCustomlovedhothersuccessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlComment, @NonNull BLTextView tvLeft, @NonNull BLTextView tvRight,
      @NonNull BLTextView tvServiceName, @NonNull TextView tvTitle, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.rlComment = rlComment;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomlovedhothersuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomlovedhothersuccessLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params. The returned view is therefore the
    // layout root, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_customlovedhothersuccess_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomlovedhothersuccessLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // rlComment is the root cast to RelativeLayout, not a looked-up child, so it is the same
      // object getRoot() returns. The cast throws ClassCastException before any lookup if the root
      // has another type.
      RelativeLayout rlComment = (RelativeLayout) rootView;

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

      // tvServiceName must be a BLTextView, while tvTitle and tvUserPhone below only need to be
      // TextViews. The generic lookup result is cast on assignment.
      id = R.id.tvServiceName;
      BLTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root appears twice, once as
      // rootView and once as rlComment.
      return new DialogCustomlovedhothersuccessLayoutBinding((RelativeLayout) rootView, rlComment,
          tvLeft, tvRight, tvServiceName, tvTitle, tvUserPhone);
    }
    // The lookups run in the order tv_left, tv_right, tvServiceName, tvTitle, tvUserPhone. For
    // example, if tvServiceName and tvUserPhone are both absent, id is R.id.tvServiceName at the
    // break, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
