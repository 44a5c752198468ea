/*
 * Binds the item_audio_albumdetail row layout, exposing its animation, image and index, singer and
 * title texts as final fields. The inflate overloads only create the view tree and hand it to
 * bind. bind looks children up one by one in a fixed order, stopping at the first miss and
 * reporting its resource name in a NullPointerException. itemRoot is not a child but the root
 * LinearLayout again, so it and getRoot return one object.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudioAlbumdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTitle;

  private ItemAudioAlbumdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvIndex, @NonNull TextView tvSinger,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivImage = ivImage;
    this.tvIndex = tvIndex;
    this.tvSinger = tvSinger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps only the parameters its own layout gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAlbumdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that root is the inflated layout rather than the parent;
    // attaching happens below only when asked, and asking with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_audio_albumdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAlbumdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // Casting the root rather than looking it up means a layout whose root is not a LinearLayout
      // fails with ClassCastException, not the missing-view message.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The lookups run in this order, which decides the reported id: with tv_index and tv_title
      // both absent, the loop leaves at tv_index.
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both fields point at the same
      // view.
      return new ItemAudioAlbumdetailBinding((LinearLayout) rootView, audioAnim, itemRoot, ivImage,
          tvIndex, tvSinger, tvTitle);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
