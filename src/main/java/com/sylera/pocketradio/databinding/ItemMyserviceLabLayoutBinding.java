/*
 * Binds the item_myservice_lab_layout tree, whose root is a LinearLayout exposed twice: through
 * getRoot and through the itemRoot field. The other four views come from id lookups that bind runs
 * in order after casting the root. The first missing one raises a NullPointerException carrying
 * its resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemMyserviceLabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so itemRoot and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final SquareRelativeLayout sRelCover;

  @NonNull
  public final BLLinearLayout sRelRoot;

  @NonNull
  public final TextView tvName;

  private ItemMyserviceLabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull ShapeableImageView ivCover,
      @NonNull SquareRelativeLayout sRelCover, @NonNull BLLinearLayout sRelRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyserviceLabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyserviceLabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myservice_lab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyserviceLabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and needs no null check, since rootView is a non-null
      // parameter. A root that is not a LinearLayout throws ClassCastException before any id is
      // checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.sRelCover;
      SquareRelativeLayout sRelCover = ViewBindings.findChildViewById(rootView, id);
      if (sRelCover == null) {
        break missingId;
      }

      // Found by id below the root, unlike itemRoot, so it is a distinct view from getRoot().
      id = R.id.sRelRoot;
      BLLinearLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMyserviceLabLayoutBinding((LinearLayout) rootView, itemRoot, ivCover,
          sRelCover, sRelRoot, tvName);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.tv_name when the first three views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
