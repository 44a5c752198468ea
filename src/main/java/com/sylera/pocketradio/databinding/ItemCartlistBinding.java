/*
 * Holds typed references to the views of the item_cartlist layout: a cover image, a quantity
 * picker, name and price texts, and a bottom line view. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id and builds the binding only if
 * all five are found; the first missing one ends the search and is reported by resource name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.view.GoodsCateringNumberPickerView;

public final class ItemCartlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final GoodsCateringNumberPickerView numPick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vBottomLine;

  private ItemCartlistBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivCover,
      @NonNull GoodsCateringNumberPickerView numPick, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.numPick = numPick;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that container while
    // still returning the root, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_cartlist, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.numPick;
      GoodsCateringNumberPickerView numPick = ViewBindings.findChildViewById(rootView, id);
      if (numPick == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemCartlistBinding((ConstraintLayout) rootView, ivCover, numPick, tvName, tvPrice,
          vBottomLine);
    }
    // Reached only by a break, when id holds the first id whose view was not found;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
