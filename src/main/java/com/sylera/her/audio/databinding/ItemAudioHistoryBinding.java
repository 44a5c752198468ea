/*
 * Binds the item_audio_history row layout and exposes its animation, check image, cover image and
 * singer, test and title texts. inflate builds the tree and passes it to bind; bind resolves the
 * children in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException carrying the resource name of the first absent child. The root LinearLayout
 * is stored twice, privately for getRoot and publicly as itemRoot.
 */
package com.sylera.her.audio.databinding;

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
import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAudioHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTitle;

  private ItemAudioHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivCheck, @NonNull ShapeableImageView ivImage, @NonNull TextView tvSinger,
      @NonNull TextView tvTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.tvSinger = tvSinger;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters apply and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root pointing at the layout's own root for bind; a
    // true attachToParent adds it by hand and needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_audio_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root of another type throws ClassCastException
      // before any further ids are checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // Each lookup sets id first so a break leaves it on the view that failed.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the holder is non-null.
      return new ItemAudioHistoryBinding((LinearLayout) rootView, audioAnim, itemRoot, ivCheck,
          ivImage, tvSinger, tvTest, tvTitle);
    }
    // For example, with tv_singer and tv_title both absent, the break happens at tv_singer and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
