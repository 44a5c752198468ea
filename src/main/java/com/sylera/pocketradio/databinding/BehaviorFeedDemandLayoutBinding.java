/*
 * Binds the behavior_feed_demand_layout layout, a BLLinearLayout root, to typed fields for its
 * Lottie animation, play icon, audio and video covers, audio and video containers, title and four
 * point-use labels. inflate builds the tree and hands the root to bind. bind resolves eleven
 * children by id in declaration order. It reuses the root itself as linDemandView instead of
 * searching for it. The first absent id ends the search and throws, so the constructor only ever
 * receives non-null views.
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
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class BehaviorFeedDemandLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LottieAnimationView demandAudioAnim;

  @NonNull
  public final ImageView ivDeMandAudioPlay;

  @NonNull
  public final ShapeableImageView ivDemandAudioCover;

  @NonNull
  public final ShapeableImageView ivDemandVideoCover;

  /**
   * Holds the same object as rootView, so it is identical to what getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final BLLinearLayout linDemandView;

  /**
   * The lookup result is assigned to this library type. If the view under relDemandAudio is a
   * plain RelativeLayout, the assignment throws ClassCastException instead of taking the
   * missing-id path.
   */
  @NonNull
  public final SquareRelativeLayout relDemandAudio;

  @NonNull
  public final RelativeLayout relDemandVideo;

  @NonNull
  public final TextView tvDemandTitle;

  @NonNull
  public final BLTextView tvPointUseListen;

  @NonNull
  public final BLTextView tvPointUseListen1;

  @NonNull
  public final BLTextView tvPointUseLook;

  @NonNull
  public final BLTextView tvPointUseLook1;

  private BehaviorFeedDemandLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull LottieAnimationView demandAudioAnim, @NonNull ImageView ivDeMandAudioPlay,
      @NonNull ShapeableImageView ivDemandAudioCover,
      @NonNull ShapeableImageView ivDemandVideoCover, @NonNull BLLinearLayout linDemandView,
      @NonNull SquareRelativeLayout relDemandAudio, @NonNull RelativeLayout relDemandVideo,
      @NonNull TextView tvDemandTitle, @NonNull BLTextView tvPointUseListen,
      @NonNull BLTextView tvPointUseListen1, @NonNull BLTextView tvPointUseLook,
      @NonNull BLTextView tvPointUseLook1) {
    this.rootView = rootView;
    this.demandAudioAnim = demandAudioAnim;
    this.ivDeMandAudioPlay = ivDeMandAudioPlay;
    this.ivDemandAudioCover = ivDemandAudioCover;
    this.ivDemandVideoCover = ivDemandVideoCover;
    this.linDemandView = linDemandView;
    this.relDemandAudio = relDemandAudio;
    this.relDemandVideo = relDemandVideo;
    this.tvDemandTitle = tvDemandTitle;
    this.tvPointUseListen = tvPointUseListen;
    this.tvPointUseListen1 = tvPointUseListen1;
    this.tvPointUseLook = tvPointUseLook;
    this.tvPointUseLook1 = tvPointUseLook1;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedDemandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedDemandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, so bind always starts
    // from the BLLinearLayout defined by the layout.
    View root = inflater.inflate(R.layout.behavior_feed_demand_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedDemandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks straight to the code after
    // it, where id still holds the id that was just tried.
    missingId: {
      id = R.id.demand_audio_anim;
      LottieAnimationView demandAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (demandAudioAnim == null) {
        break missingId;
      }

      id = R.id.ivDeMandAudioPlay;
      ImageView ivDeMandAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivDeMandAudioPlay == null) {
        break missingId;
      }

      id = R.id.ivDemandAudioCover;
      ShapeableImageView ivDemandAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDemandAudioCover == null) {
        break missingId;
      }

      id = R.id.ivDemandVideoCover;
      ShapeableImageView ivDemandVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDemandVideoCover == null) {
        break missingId;
      }

      // This cast runs after the four image and animation lookups but before the rest. If the root
      // is not a BLLinearLayout, a ClassCastException is raised here even when a later id is also
      // missing.
      BLLinearLayout linDemandView = (BLLinearLayout) rootView;

      id = R.id.relDemandAudio;
      SquareRelativeLayout relDemandAudio = ViewBindings.findChildViewById(rootView, id);
      if (relDemandAudio == null) {
        break missingId;
      }

      id = R.id.relDemandVideo;
      RelativeLayout relDemandVideo = ViewBindings.findChildViewById(rootView, id);
      if (relDemandVideo == null) {
        break missingId;
      }

      id = R.id.tvDemandTitle;
      TextView tvDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandTitle == null) {
        break missingId;
      }

      id = R.id.tvPointUseListen;
      BLTextView tvPointUseListen = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseListen == null) {
        break missingId;
      }

      id = R.id.tvPointUseListen1;
      BLTextView tvPointUseListen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseListen1 == null) {
        break missingId;
      }

      id = R.id.tvPointUseLook;
      BLTextView tvPointUseLook = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseLook == null) {
        break missingId;
      }

      id = R.id.tvPointUseLook1;
      BLTextView tvPointUseLook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUseLook1 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linDemandView, and both refer to
      // the same view.
      return new BehaviorFeedDemandLayoutBinding((BLLinearLayout) rootView, demandAudioAnim,
          ivDeMandAudioPlay, ivDemandAudioCover, ivDemandVideoCover, linDemandView, relDemandAudio,
          relDemandVideo, tvDemandTitle, tvPointUseListen, tvPointUseListen1, tvPointUseLook,
          tvPointUseLook1);
    }
    // getResourceName gives the full name, for example "com.sylera.pocketradio:id/tvPointUseLook1",
    // so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
