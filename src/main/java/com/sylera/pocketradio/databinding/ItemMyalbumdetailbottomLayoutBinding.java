/*
 * Binds the item_myalbumdetailbottom_layout tree: a BLRelativeLayout root plus two required
 * children that bind looks up in a fixed order. Both inflate overloads end in bind, and a missing
 * id ends in a NullPointerException naming it, so a returned instance never has null fields.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLView;

public final class ItemMyalbumdetailbottomLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final BLView selView;

  private ItemMyalbumdetailbottomLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivContent, @NonNull BLView selView) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.selView = selView;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyalbumdetailbottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyalbumdetailbottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params. The root is attached by the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_myalbumdetailbottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyalbumdetailbottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ivContent is absent, the block is left at once and selView is never looked up; id then
    // still holds R.id.ivContent for the message.
    missingId: {
      id = R.id.ivContent;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.selView;
      BLView selView = ViewBindings.findChildViewById(rootView, id);
      if (selView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a BLRelativeLayout or this cast throws.
      return new ItemMyalbumdetailbottomLayoutBinding((BLRelativeLayout) rootView, ivContent,
          selView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
