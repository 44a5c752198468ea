/*
 * Holds typed references to the three required children of item_contactseditor_layout: a BLView, a
 * ShapeableImageView and an inner RelativeLayout. Inflation goes through the three-argument
 * inflate, which hands the root to bind. bind looks up each child by ID in declaration order and
 * either builds the binding or throws, naming the first ID it did not find. The binding keeps no
 * state beyond these final view references.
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
import com.noober.background.view.BLView;

public final class ItemContactseditorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLView bViewSelect;

  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * This child is found by ID and is distinct from the root, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout relCallItemRoot;

  private ItemContactseditorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLView bViewSelect, @NonNull ShapeableImageView ivBg,
      @NonNull RelativeLayout relCallItemRoot) {
    this.rootView = rootView;
    this.bViewSelect = bViewSelect;
    this.ivBg = ivBg;
    this.relCallItemRoot = relCallItemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactseditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactseditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the item view itself. The root is
    // added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contactseditor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactseditorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bViewSelect;
      BLView bViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (bViewSelect == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.relCallItemRoot;
      RelativeLayout relCallItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (relCallItemRoot == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a RelativeLayout
      // throws ClassCastException here, after all children were found.
      return new ItemContactseditorLayoutBinding((RelativeLayout) rootView, bViewSelect, ivBg,
          relCallItemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
