/*
 * Binds the item_more_single_layout tree: a LinearLayout root holding a Lottie animation, two
 * images and a name TextView. inflate builds the tree from the layout resource, attaches it when
 * asked, and delegates to bind. bind looks up the four children in a fixed order: audio_anim,
 * iv_albumlist, iv_image, tv_name. It stops at the first one not found, so only that id appears in
 * the thrown message even when more are absent.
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

public final class ItemMoreSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  /**
   * Same object as rootView, exposed publicly under the name itemRoot.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView ivAlbumlist;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemMoreSingleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull LinearLayout itemRoot,
      @NonNull ImageView ivAlbumlist, @NonNull ShapeableImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.itemRoot = itemRoot;
    this.ivAlbumlist = ivAlbumlist;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself, for example through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and that root is what bind receives.
    View root = inflater.inflate(R.layout.item_more_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSingleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing audio_anim is reported before a wrong
      // root type is noticed.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.iv_albumlist;
      ImageView ivAlbumlist = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumlist == null) {
        break missingId;
      }

      // Example: if iv_image and tv_name are both absent, this check breaks first and the message
      // names iv_image.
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

      return new ItemMoreSingleLayoutBinding((LinearLayout) rootView, audioAnim, itemRoot,
          ivAlbumlist, ivImage, tvName);
    }
    // getResourceName gives "package:type/name", e.g. "com.sylera.pocketradio:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
