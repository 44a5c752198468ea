/*
 * Holds the views of the dialog_customlovedhstyle_layout layout as final fields that bind fills
 * once. Either inflate overload creates the layout and passes its root to bind, and bind can also
 * wrap a root inflated elsewhere. bind looks up six required children by id and fails on the first
 * one that is absent. The root must be a RelativeLayout, and rlComment is that same root object.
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

public final class DialogCustomlovedhstyleLayoutBinding implements ViewBinding {
  /**
   * Same view as rlComment and the value getRoot() returns.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomlovedhstyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlComment, @NonNull TextView tvContent, @NonNull BLTextView tvLeft,
      @NonNull TextView tvLoveNum, @NonNull BLTextView tvRight, @NonNull TextView tvServiceName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlComment = rlComment;
    this.tvContent = tvContent;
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
  public static DialogCustomlovedhstyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomlovedhstyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent here only supplies layout params
    // and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_customlovedhstyle_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomlovedhstyleLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that when the labelled block is left the
    // exception names the view that was missing.
    int id;
    missingId: {
      // The root doubles as rlComment, and this cast runs before any lookup. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, not with the missing-view error.
      RelativeLayout rlComment = (RelativeLayout) rootView;

      id = R.id.tvContent;
      // Lookups run in a fixed order and the first null stops the search. Later ids are not
      // checked.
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

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomlovedhstyleLayoutBinding((RelativeLayout) rootView, rlComment,
          tvContent, tvLeft, tvLoveNum, tvRight, tvServiceName, tvTitle);
    }
    // Example: if tvContent is found but tv_left is not, id still holds R.id.tv_left.
    // getResourceName then yields a name of the form package:id/tv_left, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
