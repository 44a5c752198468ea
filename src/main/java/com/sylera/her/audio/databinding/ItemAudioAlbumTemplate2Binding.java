/*
 * Wraps the item_audio_album_template_2 layout so callers reach its animation, image and name
 * views through final typed fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which resolves each required child and either builds the holder or throws naming the first
 * absent id. The root LinearLayout doubles as itemRoot, so getRoot and itemRoot hand back the same
 * object.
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

public final class ItemAudioAlbumTemplate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemAudioAlbumTemplate2Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ShapeableImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioAlbumTemplate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioAlbumTemplate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so bind receives the layout root itself; a given parent
    // only supplies layout parameters, and attaching is done by hand afterwards. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_audio_album_template_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioAlbumTemplate2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; itemRoot is the
      // root itself, not a looked-up child.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAudioAlbumTemplate2Binding((LinearLayout) rootView, audioAnim, itemRoot,
          ivImage, tvName);
    }
    // Reached only through a break, so id holds the first failing lookup in order: if both
    // iv_image and tv_name are absent, iv_image is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
