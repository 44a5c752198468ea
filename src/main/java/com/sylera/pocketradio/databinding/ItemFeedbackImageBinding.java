/*
 * Wraps the item_feedback_image layout, a RelativeLayout root with two image views and a text
 * view. inflate builds the tree and passes it to bind. bind finds item_image, item_remove and
 * tv_image_num in that order and returns the binding only if all three exist. Otherwise it throws
 * a NullPointerException with the missing id's name.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemRemove;

  @NonNull
  public final TextView tvImageNum;

  private ItemFeedbackImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull ImageView itemRemove, @NonNull TextView tvImageNum) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemRemove = itemRemove;
    this.tvImageNum = tvImageNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, the root is added
    // afterwards through addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so the error path below can report which view was not
    // found.
    missingId: {
      ImageView itemImage;
      id = R.id.item_image;
      itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      ImageView itemRemove;
      id = R.id.item_remove;
      itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      TextView tvImageNum;
      id = R.id.tv_image_num;
      tvImageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImageNum == null) {
        break missingId;
      }

      // getRoot() returns this cast root. A different top-level view type throws
      // ClassCastException here.
      return new ItemFeedbackImageBinding((RelativeLayout) rootView, itemImage, itemRemove,
          tvImageNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
