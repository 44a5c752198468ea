/*
 * Exposes the item_feedimg layout, whose BLLinearLayout root doubles as itemLayout, plus one
 * ShapeableImageView. bind casts the root first, then looks up ivFeedImg and throws a
 * NullPointerException naming it when it is absent.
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
import com.noober.background.view.BLLinearLayout;

public final class ItemFeedimgBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as getRoot(); bind passes the cast root for both.
   */
  @NonNull
  public final BLLinearLayout itemLayout;

  @NonNull
  public final ShapeableImageView ivFeedImg;

  private ItemFeedimgBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout itemLayout,
      @NonNull ShapeableImageView ivFeedImg) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivFeedImg = ivFeedImg;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout params. addView runs below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedimgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    BLLinearLayout itemLayout = (BLLinearLayout) rootView;

    // The root was already cast to BLLinearLayout above, so a wrong root type throws
    // ClassCastException before ivFeedImg is even searched.
    int id;
    missingId: {
      ShapeableImageView ivFeedImg;
      id = R.id.ivFeedImg;
      ivFeedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedImg == null) {
        break missingId;
      }

      // The binding is returned only once ivFeedImg is found; otherwise control falls through to
      // the error below.
      return new ItemFeedimgBinding((BLLinearLayout) rootView, itemLayout, ivFeedImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
