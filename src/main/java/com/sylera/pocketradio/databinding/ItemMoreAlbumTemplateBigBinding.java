/*
 * Wraps an inflated item_more_album_template_big view tree and keeps typed references to its root
 * RelativeLayout, its LottieAnimationView and its ShapeableImageView. Both inflate overloads build
 * the tree and pass it to bind. bind looks up each child by id and returns a binding, or throws
 * naming the first id it could not find. The root is held twice: as rootView for getRoot and as
 * the public itemRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMoreAlbumTemplateBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.audio_anim. bind checks it first, so its id is the one reported when both
   * children are absent.
   */
  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  private ItemMoreAlbumTemplateBigBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull RelativeLayout itemRoot,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAlbumTemplateBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root has no parent and no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAlbumTemplateBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_album_template_big, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAlbumTemplateBigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break reports the first view not found, e.g.
    // "com.sylera.pocketradio:id/audio_anim".
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // itemRoot is the root view itself, cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemMoreAlbumTemplateBigBinding((RelativeLayout) rootView, audioAnim, itemRoot,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
