/*
 * Binds a layout whose top view is a CoordinatorLayout holding a ShadowLayout, an ImageView and a
 * RecyclerView. inflate builds the layout and hands it to bind. bind finds the three children in
 * order and throws, naming the first missing id, if any is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.widget.sylera.ShadowLayout;

public final class ActivityOrderDetailsDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ShadowLayout bottomSheet;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final RecyclerView rcy;

  /**
   * Holds the same CoordinatorLayout object as root, because bind passes the top view to the
   * constructor twice. It gives public access to the top view alongside getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  private ActivityOrderDetailsDataBinding(@NonNull CoordinatorLayout root,
      @NonNull ShadowLayout bottomSheet, @NonNull ImageView closeImg, @NonNull RecyclerView rcy,
      @NonNull CoordinatorLayout rootView) {
    this.root = root;
    this.bottomSheet = bottomSheet;
    this.closeImg = closeImg;
    this.rcy = rcy;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderDetailsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same rule as the other inflate: the inflater never attaches, and attachToParent being true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_details_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      ShadowLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      // This is the same view object as rootView, so the root and rootView fields end up referring
      // to one CoordinatorLayout. The cast throws a ClassCastException if the layout's top element
      // is of another class.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      return new ActivityOrderDetailsDataBinding((CoordinatorLayout) rootView, bottomSheet,
          closeImg, rcy, rootView_);
    }
    // Reached when any lookup fails. The lookups run in the order bottom_sheet, close_img, rcy, so
    // the message names the first of these that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
