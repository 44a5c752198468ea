/*
 * Binds the item_more_album_sleep view tree, rooted at a RelativeLayout, to typed final
 * references. inflate builds the tree from the resource and calls bind. bind uses the root as
 * itemRoot and finds the other five children by id in a fixed order. If any lookup comes back
 * empty, bind throws a NullPointerException that names that id, and no binding is returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

@SuppressWarnings("ALL")
public final class ItemMoreAlbumSleepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  /**
   * This field is the root view itself, assigned in bind by casting rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final BLRelativeLayout relItem;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so callers get instances only from bind after every lookup has succeeded.
   */
  private ItemMoreAlbumSleepBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull RelativeLayout itemRoot,
      @NonNull ImageView ivAlbumlist, @NonNull ShapeableImageView ivImage,
      @NonNull BLRelativeLayout relItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivAlbumlist = ivAlbumlist;
    this.ivImage = ivImage;
    this.relItem = relItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreAlbumSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreAlbumSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only supplies its layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_more_album_sleep, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreAlbumSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // The cast runs after audio_anim is found but before the other lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException even if later children are missing.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.iv_albumlist;
      ImageView ivAlbumlist = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumlist == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The variable type makes findChildViewById cast to ShapeableImageView. A view with id
      // iv_image of another class throws ClassCastException here.
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.relItem;
      BLRelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four looked-up children after audio_anim are non-null here, and the root has already
      // passed its cast.
      return new ItemMoreAlbumSleepBinding((RelativeLayout) rootView, audioAnim, itemRoot,
          ivAlbumlist, ivImage, relItem, tvName);
    }
    // For example, a layout lacking relItem produces a message ending in id/relItem, and tv_name
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
