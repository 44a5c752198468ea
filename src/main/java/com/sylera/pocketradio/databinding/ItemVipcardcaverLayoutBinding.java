/*
 * Binds item_vipcardcaver_layout, rooted at a BLRelativeLayout, to a holder that exposes the root
 * and three required children: the ShapeableImageView ivCover, the RelativeLayout relContent and
 * the BLTextView tvSelect. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent themselves, then pass the view to bind. bind looks up the three children in a
 * fixed order and builds the holder only when all of them are found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemVipcardcaverLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final BLTextView tvSelect;

  private ItemVipcardcaverLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull RelativeLayout relContent,
      @NonNull BLTextView tvSelect) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relContent = relContent;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipcardcaverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipcardcaverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only provides layout params. The addView below is
    // what attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vipcardcaver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipcardcaverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run ivCover, relContent, tvSelect. If several are missing, only the first in this
      // order is reported.
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = ViewBindings.findChildViewById(rootView, id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      BLTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast to BLRelativeLayout runs after all lookups. A root of another class therefore
      // throws ClassCastException here, and only when no child is missing.
      return new ItemVipcardcaverLayoutBinding((BLRelativeLayout) rootView, ivCover, relContent,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
