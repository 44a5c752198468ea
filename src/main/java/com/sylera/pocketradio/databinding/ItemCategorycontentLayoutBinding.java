/*
 * Holds typed references to the views of the item_categorycontent_layout layout: an animation
 * view, two images, a square cover container, an inner LinearLayout and a name text. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind resolves the six
 * children by id in field order and constructs the binding only when every one exists. Otherwise
 * it throws a NullPointerException naming the first missing id.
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
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemCategorycontentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final SquareRelativeLayout sRelCover;

  @NonNull
  public final LinearLayout sRelRoot;

  @NonNull
  public final TextView tvName;

  private ItemCategorycontentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull ImageView ivAlbumlist,
      @NonNull ShapeableImageView ivCover, @NonNull SquareRelativeLayout sRelCover,
      @NonNull LinearLayout sRelRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.ivAlbumlist = ivAlbumlist;
    this.ivCover = ivCover;
    this.sRelCover = sRelCover;
    this.sRelRoot = sRelRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorycontentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorycontentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the inflater returns the layout's own root; the
    // optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_categorycontent_layout, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch calls it, so a caller asking to attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorycontentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names and ids differ in style, for example audioAnim comes from audio_anim and
      // tvName from tv_name. A renamed id in the layout must be matched on its line here.
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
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

      id = R.id.sRelCover;
      SquareRelativeLayout sRelCover = ViewBindings.findChildViewById(rootView, id);
      if (sRelCover == null) {
        break missingId;
      }

      id = R.id.sRelRoot;
      LinearLayout sRelRoot = ViewBindings.findChildViewById(rootView, id);
      if (sRelRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded, so every field handed to the constructor is
      // non-null.
      return new ItemCategorycontentLayoutBinding((LinearLayout) rootView, audioAnim, ivAlbumlist,
          ivCover, sRelCover, sRelRoot, tvName);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
