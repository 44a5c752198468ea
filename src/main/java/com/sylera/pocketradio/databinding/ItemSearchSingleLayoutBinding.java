/*
 * Inflates or wraps the item_search_single_layout layout and keeps typed references to four
 * required child views under a LinearLayout root: a Lottie animation view, an image view, a
 * ShapeableImageView cover and a title TextView. inflate builds the tree and hands it to bind.
 * bind looks each child up in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSearchSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim1;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; it stores the views that bind has already confirmed, with no further checks.
   */
  private ItemSearchSingleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim1, @NonNull ImageView ivAlbumlist,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim1 = audioAnim1;
    this.ivAlbumlist = ivAlbumlist;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added manually only when attachToParent is true; in that case
    // a null parent causes a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_search_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSingleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return means audioAnim1, iv_albumlist, ivCover and tvTitle were all found; the
    // first missing one causes a break out of this block with its ID left in id.
    missingId: {
      id = R.id.audioAnim1;
      LottieAnimationView audioAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim1 == null) {
        break missingId;
      }

      id = R.id.iv_albumlist;
      ImageView ivAlbumlist = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumlist == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemSearchSingleLayoutBinding((LinearLayout) rootView, audioAnim1, ivAlbumlist,
          ivCover, tvTitle);
    }
    // Resolves the missing ID to its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
