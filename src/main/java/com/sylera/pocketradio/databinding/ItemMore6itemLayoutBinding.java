/*
 * Provides typed fields for the item_more6item_layout view tree, rooted at a LinearLayout. inflate
 * turns the resource into a tree and defers to bind. bind reuses the root as itemRoot and locates
 * the remaining children by id, one at a time. The first child that cannot be found stops the
 * process with a NullPointerException naming its resource.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("ALL")
public final class ItemMore6itemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivCover;

  /**
   * This field is typed as a plain RelativeLayout, so it accepts RelativeLayout or any subclass in
   * the layout.
   */
  @NonNull
  public final RelativeLayout sRelCover;

  @NonNull
  public final RelativeLayout sRelRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, and bind passes rootView both as the root and, through its cast,
   * as itemRoot.
   */
  private ItemMore6itemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivAlbumlist, @NonNull ShapeableImageView ivCover,
      @NonNull RelativeLayout sRelCover, @NonNull RelativeLayout sRelRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivAlbumlist = ivAlbumlist;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned object is the same one held in itemRoot.
    return rootView;
  }

  @NonNull
  public static ItemMore6itemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMore6itemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only derives layout params from parent. Whether the root
    // joins parent depends on attachToParent.
    View root = inflater.inflate(R.layout.item_more6item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMore6itemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // itemRoot is not looked up, because the root view itself fills that role. A root that is
      // not a LinearLayout throws ClassCastException here, after the audio_anim check.
      LinearLayout itemRoot = (LinearLayout) rootView;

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

      id = R.id.sRelCover;
      // A lookup whose view exists but is not a RelativeLayout fails at this assignment with
      // ClassCastException, not through the missing-id path.
      RelativeLayout sRelCover = ViewBindings.findChildViewById(rootView, id);
      if (sRelCover == null) {
        break missingId;
      }

      id = R.id.sRelRoot;
      RelativeLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all six child lookups are non-null, so every @NonNull field is
      // satisfied.
      return new ItemMore6itemLayoutBinding((LinearLayout) rootView, audioAnim, itemRoot,
          ivAlbumlist, ivCover, sRelCover, sRelRoot, tvDesc, tvTitle);
    }
    // The id left from the last lookup is turned into its full resource name; with only tvTitle
    // absent, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
