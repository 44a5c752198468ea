/*
 * Binds a dialog action-list layout with a FrameLayout root that holds a title, a horizontal line
 * and two linear containers. bind looks up the four children in order, stops at the first one
 * absent and reports its id. The root is taken by cast, not by lookup. It therefore appears twice:
 * privately as rootView_ for getRoot, and publicly as the rootView field.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicDialogActionItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout llActionContainer;

  /**
   * Same object as the root returned by getRoot, exposed publicly under this name.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private PublicDialogActionItemsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View horizontalLine, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout llActionContainer, @NonNull FrameLayout rootView_,
      @NonNull TextView tvTitle) {
    // Parameter and field names cross over here. Since bind passes the same cast root for both,
    // the two fields still refer to one object.
    this.rootView_ = rootView;
    this.horizontalLine = horizontalLine;
    this.layoutContainer = layoutContainer;
    this.llActionContainer = llActionContainer;
    this.rootView = rootView_;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PublicDialogActionItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogActionItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent by hand, which needs parent to be non-null;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.public_dialog_action_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogActionItemsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      // Cast rather than found, since findChildViewById searches only beneath the root's children.
      // The cast sits between lookups, so a non-FrameLayout root throws ClassCastException before
      // tv_title is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PublicDialogActionItemsLayoutBinding((FrameLayout) rootView, horizontalLine,
          layoutContainer, llActionContainer, rootView_, tvTitle);
    }
    // id holds whichever of the four lookups failed first, for example R.id.ll_action_container
    // when horizontal_line and layout_container were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
