/*
 * Binds the item_sleeptime layout: an ImageView and two TextViews inside a BLLinearLayout root,
 * which is exposed as itemLayout. bind first takes the root as itemLayout, then looks up ivSele,
 * tv_amount and tv_custom in that order. If any is missing, it throws with the first missing one's
 * resource name. The root type is BLLinearLayout, so getRoot returns that type.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemSleeptimeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final BLLinearLayout itemLayout;

  @NonNull
  public final ImageView ivSele;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustom;

  private ItemSleeptimeBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout itemLayout, @NonNull ImageView ivSele, @NonNull TextView tvAmount,
      @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivSele = ivSele;
    this.tvAmount = tvAmount;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleeptimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleeptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the root is attached only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleeptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleeptimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a BLLinearLayout; this cast is the first step and fails before any child
      // lookup.
      BLLinearLayout itemLayout = (BLLinearLayout) rootView;

      // id is updated before each lookup so the error path reads the ID that failed. For example,
      // if ivSele is found and tv_amount is missing, id is R.id.tv_amount when the block is left.
      id = R.id.ivSele;
      ImageView ivSele = ViewBindings.findChildViewById(rootView, id);
      if (ivSele == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      return new ItemSleeptimeBinding((BLLinearLayout) rootView, itemLayout, ivSele, tvAmount,
          tvCustom);
    }
    // getResourceName turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
