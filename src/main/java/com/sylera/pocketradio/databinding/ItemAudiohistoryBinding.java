/*
 * Gives typed access to the nine child views of the item_audiohistory layout under a
 * BLRelativeLayout root. They are a Lottie animation, a content ConstraintLayout, delete and cover
 * images, two image containers and three text views. inflate builds the layout without attaching
 * it, optionally adds it to parent, and passes the root to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemAudiohistoryBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView audioAnim;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Looked up under the id relImg; it is a different view from relImg1, which comes from the
   * separate id rel_img.
   */
  @NonNull
  public final BLRelativeLayout relImg;

  @NonNull
  public final RelativeLayout relImg1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvListen;

  @NonNull
  public final TextView tvTitle;

  private ItemAudiohistoryBinding(@NonNull BLRelativeLayout rootView,
      @NonNull LottieAnimationView audioAnim, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivDel, @NonNull ShapeableImageView ivImage,
      @NonNull BLRelativeLayout relImg, @NonNull RelativeLayout relImg1,
      @NonNull TextView tvContent, @NonNull BLTextView tvListen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.audioAnim = audioAnim;
    this.clContent = clContent;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.relImg = relImg;
    this.relImg1 = relImg1;
    this.tvContent = tvContent;
    this.tvListen = tvListen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiohistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiohistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; the actual attach happens through
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audiohistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiohistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With nine lookups in sequence, only the first absent child is reported, and the lookups
    // after it never run.
    missingId: {
      id = R.id.audio_anim;
      LottieAnimationView audioAnim = ViewBindings.findChildViewById(rootView, id);
      if (audioAnim == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.relImg;
      BLRelativeLayout relImg = ViewBindings.findChildViewById(rootView, id);
      if (relImg == null) {
        break missingId;
      }

      // The id rel_img is distinct from relImg above. Swapping the two would bind each field to
      // the other view, and the typed assignment fails with ClassCastException if their classes
      // differ.
      id = R.id.rel_img;
      RelativeLayout relImg1 = ViewBindings.findChildViewById(rootView, id);
      if (relImg1 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvListen;
      BLTextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children were found by this point. The root cast throws ClassCastException if the
      // layout root is not a BLRelativeLayout.
      return new ItemAudiohistoryBinding((BLRelativeLayout) rootView, audioAnim, clContent, ivDel,
          ivImage, relImg, relImg1, tvContent, tvListen, tvTitle);
    }
    // getResourceName yields the full package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
