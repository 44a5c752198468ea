/*
 * Holds the views of the dialog_customlovedhsuccess_layout layout in final fields that bind fills
 * once. The inflate overloads create the layout and hand its root to bind, which checks five
 * required children by id. In this layout tvServiceName is a BLTextView, and the root, typed as
 * RelativeLayout, is also exposed as rlComment.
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

public final class DialogCustomlovedhsuccessLayoutBinding implements ViewBinding {
  /**
   * Same object as rlComment, and returned by getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final TextView tvLoveNum;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final BLTextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomlovedhsuccessLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlComment, @NonNull BLTextView tvLeft, @NonNull TextView tvLoveNum,
      @NonNull BLTextView tvRight, @NonNull BLTextView tvServiceName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlComment = rlComment;
    this.tvLeft = tvLeft;
    this.tvLoveNum = tvLoveNum;
    this.tvRight = tvRight;
    this.tvServiceName = tvServiceName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomlovedhsuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomlovedhsuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root. Attaching by hand below keeps that root as the
    // value given to bind.
    View root = inflater.inflate(R.layout.dialog_customlovedhsuccess_layout, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomlovedhsuccessLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which id was absent.
    int id;
    missingId: {
      // rlComment is the root itself. Casting first means a non-RelativeLayout root throws
      // ClassCastException before any child is searched.
      RelativeLayout rlComment = (RelativeLayout) rootView;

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

      id = R.id.tvServiceName;
      // Assigned as BLTextView, so a view with this id must be that type, or the assignment fails
      // with a cast error.
      BLTextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomlovedhsuccessLayoutBinding((RelativeLayout) rootView, rlComment, tvLeft,
          tvLoveNum, tvRight, tvServiceName, tvTitle);
    }
    // Example: if tv_left, tvLoveNum and tv_right are found but tvServiceName is not, id is
    // R.id.tvServiceName. The exception message then ends with its package:id/tvServiceName style
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
