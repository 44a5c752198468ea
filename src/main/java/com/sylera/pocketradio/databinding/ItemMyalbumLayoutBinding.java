/*
 * Wraps an inflated item_myalbum_layout tree whose root is a SquareRelativeLayout and exposes
 * three required child views. The inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind. bind looks up the three ids in order and throws on the first one it
 * cannot find, so an instance always holds non-null views.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemMyalbumLayoutBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BLImageView ivIsSelect;

  @NonNull
  public final ImageView ivPlay;

  private ItemMyalbumLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull BLImageView ivIsSelect,
      @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIsSelect = ivIsSelect;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyalbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyalbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // addView below performs the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_myalbum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyalbumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when ivPlay is the one missing, the break leaves id
    // at R.id.ivPlay and that name goes into the message.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIsSelect;
      BLImageView ivIsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIsSelect == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SquareRelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemMyalbumLayoutBinding((SquareRelativeLayout) rootView, ivCover, ivIsSelect,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
