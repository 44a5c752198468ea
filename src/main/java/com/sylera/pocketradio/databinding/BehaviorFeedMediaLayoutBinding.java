/*
 * Binds the behavior_feed_media_layout layout, a BLLinearLayout root, to typed fields for two
 * titles, audio, TV and video covers, a play icon, an on-state row and two Lottie animations. The
 * root also serves as linMediaView. inflate creates the tree and calls bind. bind resolves nine
 * children by id in a fixed order, with the root cast placed midway. It throws on the first
 * missing id, so a returned binding has every field non-null.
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
import com.noober.background.view.BLLinearLayout;

public final class BehaviorFeedMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView feedOnGoingTitleNew;

  @NonNull
  public final TextView feedOnTitle;

  @NonNull
  public final ShapeableImageView ivAudioCover;

  @NonNull
  public final ImageView ivMediaPlay;

  @NonNull
  public final ShapeableImageView ivTvCover;

  @NonNull
  public final ShapeableImageView ivVideoCover;

  /**
   * A child row found by lookup, distinct from linMediaView, which is the root.
   */
  @NonNull
  public final LinearLayout linMediaOnState;

  /**
   * The same instance as rootView and getRoot, taken from the root by a cast.
   */
  @NonNull
  public final BLLinearLayout linMediaView;

  @NonNull
  public final LottieAnimationView mediaAnim;

  @NonNull
  public final LottieAnimationView mediaAudioAnim;

  private BehaviorFeedMediaLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView feedOnGoingTitleNew, @NonNull TextView feedOnTitle,
      @NonNull ShapeableImageView ivAudioCover, @NonNull ImageView ivMediaPlay,
      @NonNull ShapeableImageView ivTvCover, @NonNull ShapeableImageView ivVideoCover,
      @NonNull LinearLayout linMediaOnState, @NonNull BLLinearLayout linMediaView,
      @NonNull LottieAnimationView mediaAnim, @NonNull LottieAnimationView mediaAudioAnim) {
    this.rootView = rootView;
    this.feedOnGoingTitleNew = feedOnGoingTitleNew;
    this.feedOnTitle = feedOnTitle;
    this.ivAudioCover = ivAudioCover;
    this.ivMediaPlay = ivMediaPlay;
    this.ivTvCover = ivTvCover;
    this.ivVideoCover = ivVideoCover;
    this.linMediaOnState = linMediaOnState;
    this.linMediaView = linMediaView;
    this.mediaAnim = mediaAnim;
    this.mediaAudioAnim = mediaAudioAnim;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root rather than parent, so bind receives
    // the BLLinearLayout it expects.
    View root = inflater.inflate(R.layout.behavior_feed_media_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; a break leaves it at the id that failed, which the code
    // after the block turns into the exception message.
    missingId: {
      id = R.id.feedOnGoingTitleNew;
      TextView feedOnGoingTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (feedOnGoingTitleNew == null) {
        break missingId;
      }

      id = R.id.feedOnTitle;
      TextView feedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedOnTitle == null) {
        break missingId;
      }

      id = R.id.ivAudioCover;
      ShapeableImageView ivAudioCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioCover == null) {
        break missingId;
      }

      id = R.id.ivMediaPlay;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.ivTvCover;
      ShapeableImageView ivTvCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTvCover == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ShapeableImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.linMediaOnState;
      LinearLayout linMediaOnState = ViewBindings.findChildViewById(rootView, id);
      if (linMediaOnState == null) {
        break missingId;
      }

      // The cast sits after seven successful lookups and before mediaAnim. If the root is a plain
      // LinearLayout and mediaAnim is also missing, the caller sees a ClassCastException, not the
      // missing-view message.
      BLLinearLayout linMediaView = (BLLinearLayout) rootView;

      id = R.id.mediaAnim;
      LottieAnimationView mediaAnim = ViewBindings.findChildViewById(rootView, id);
      if (mediaAnim == null) {
        break missingId;
      }

      // The lookup result is assigned as a LottieAnimationView, so a view of another class under
      // media_audio_anim raises ClassCastException rather than breaking.
      id = R.id.media_audio_anim;
      LottieAnimationView mediaAudioAnim = ViewBindings.findChildViewById(rootView, id);
      if (mediaAudioAnim == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups and the cast have succeeded.
      return new BehaviorFeedMediaLayoutBinding((BLLinearLayout) rootView, feedOnGoingTitleNew,
          feedOnTitle, ivAudioCover, ivMediaPlay, ivTvCover, ivVideoCover, linMediaOnState,
          linMediaView, mediaAnim, mediaAudioAnim);
    }
    // getResourceName gives the full name, for example "com.sylera.pocketradio:id/mediaAnim", which
    // pins down the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
