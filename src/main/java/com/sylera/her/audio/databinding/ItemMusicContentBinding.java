/*
 * Binds the item_music_content layout: a LottieAnimationView, a ShapeableImageView and a TextView
 * found by ID, with the LinearLayout root kept as both rootView and itemRoot. bind checks the
 * three children in a fixed order and stops at the first missing one. So the error names only one
 * ID even if several are absent. Callers use the public fields directly after inflate or bind.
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

public final class ItemMusicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: bind throws if audio_anim is not found under the root.
   */
  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemMusicContentBinding(@NonNull LinearLayout rootView,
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
  public static ItemMusicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment waits for the addView call below.
    View root = inflater.inflate(R.layout.item_music_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if both iv_image and tv_name are missing, audio_anim is found and id moves to
      // R.id.iv_image. The break fires there, and the exception names iv_image only.
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // This cast comes after the audio_anim lookup, so a missing audio_anim is reported before a
      // wrong root type would fail here.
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

      return new ItemMusicContentBinding((LinearLayout) rootView, audioAnim, itemRoot, ivImage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
