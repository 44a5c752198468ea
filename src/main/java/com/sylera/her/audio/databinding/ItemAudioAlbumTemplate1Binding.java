/*
 * Binds the item_audio_album_template_1 layout: a LinearLayout root with a LottieAnimationView
 * (audio_anim) and a ShapeableImageView (iv_image) below it. bind finds both children in that
 * order and throws a NullPointerException naming the first one missing. Otherwise it returns a
 * binding that also exposes the root as itemRoot.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudioAlbumTemplate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  /**
   * Not a child view: bind sets it to the root itself, so itemRoot and getRoot() are the same
   * view.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  private ItemAudioAlbumTemplate1Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAlbumTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only supplies layout params, and the caller's
    // attachToParent decides the addView below.
    View root = inflater.inflate(R.layout.item_audio_album_template_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAlbumTemplate1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before iv_image is searched for.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemRoot.
      return new ItemAudioAlbumTemplate1Binding((LinearLayout) rootView, audioAnim, itemRoot,
          ivImage);
    }
    // If audio_anim is missing, id still holds R.id.audio_anim and the message ends in
    // :id/audio_anim; iv_image is then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
