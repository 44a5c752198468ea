/*
 * Gives typed, non-null references to the views of the home_feed_demand_music_layout layout. This
 * includes a LottieAnimationView and a BLLinearLayout group that the default feed binding does not
 * carry. The inflate overloads inflate that layout and finish in bind, which may also be called on
 * a root inflated elsewhere. bind finds each required child by id in a fixed order, throws on the
 * first one absent, and passes them all to the private constructor, which only stores them.
 * getRoot returns the root, a BLRelativeLayout; unlike the default feed binding, no public field
 * aliases it.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedDemandMusicLayoutBinding implements ViewBinding {
  /**
   * The only reference to the root. bind casts the view it was given, and every child field is
   * found beneath this object.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final ShapeableImageView demandImg;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final BLRelativeLayout normalRy;

  @NonNull
  public final BLLinearLayout playDemandMusicLy;

  @NonNull
  public final ImageView playMusicImg;

  @NonNull
  public final TextView playMusicTv;

  @NonNull
  public final TextView reversalContentTv;

  @NonNull
  public final ShapeableImageView reversalImg;

  @NonNull
  public final BLRelativeLayout reversalRy;

  @NonNull
  public final TextView reversalSourceTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind after all nineteen lookups have passed.
   */
  private HomeFeedDemandMusicLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView closeTv, @NonNull ImageView commentImg, @NonNull TextView commentTv,
      @NonNull TextView contentTv, @NonNull ImageView deleteTv,
      @NonNull ShapeableImageView demandImg, @NonNull ShapeableImageView headImg,
      @NonNull LottieAnimationView lottieAnim, @NonNull ImageView moreImg,
      @NonNull ShapeableImageView normalImg, @NonNull BLRelativeLayout normalRy,
      @NonNull BLLinearLayout playDemandMusicLy, @NonNull ImageView playMusicImg,
      @NonNull TextView playMusicTv, @NonNull TextView reversalContentTv,
      @NonNull ShapeableImageView reversalImg, @NonNull BLRelativeLayout reversalRy,
      @NonNull TextView reversalSourceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.deleteTv = deleteTv;
    this.demandImg = demandImg;
    this.headImg = headImg;
    this.lottieAnim = lottieAnim;
    this.moreImg = moreImg;
    this.normalImg = normalImg;
    this.normalRy = normalRy;
    this.playDemandMusicLy = playDemandMusicLy;
    this.playMusicImg = playMusicImg;
    this.playMusicTv = playMusicTv;
    this.reversalContentTv = reversalContentTv;
    this.reversalImg = reversalImg;
    this.reversalRy = reversalRy;
    this.reversalSourceTv = reversalSourceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedDemandMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedDemandMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params suited to parent.
    // Attachment then happens only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_feed_demand_music_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedDemandMusicLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can read the id whose lookup failed.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the missing view. With
      // lottie_anim and time_tv both absent, the search stops at lottie_anim and only that one is
      // named.
      id = R.id.close_tv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.demand_img;
      ShapeableImageView demandImg = ViewBindings.findChildViewById(rootView, id);
      if (demandImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      // The generic lookup result is cast to LottieAnimationView at this assignment, so a view
      // with this id but another class throws ClassCastException instead of being reported
      // missing.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.normal_ry;
      BLRelativeLayout normalRy = ViewBindings.findChildViewById(rootView, id);
      if (normalRy == null) {
        break missingId;
      }

      id = R.id.play_demand_music_ly;
      // A BLLinearLayout group found under the root, not the root itself, so it can be missing
      // like any other child.
      BLLinearLayout playDemandMusicLy = ViewBindings.findChildViewById(rootView, id);
      if (playDemandMusicLy == null) {
        break missingId;
      }

      id = R.id.play_music_img;
      ImageView playMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (playMusicImg == null) {
        break missingId;
      }

      id = R.id.play_music_tv;
      TextView playMusicTv = ViewBindings.findChildViewById(rootView, id);
      if (playMusicTv == null) {
        break missingId;
      }

      id = R.id.reversal_content_tv;
      TextView reversalContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reversalContentTv == null) {
        break missingId;
      }

      id = R.id.reversal_img;
      ShapeableImageView reversalImg = ViewBindings.findChildViewById(rootView, id);
      if (reversalImg == null) {
        break missingId;
      }

      id = R.id.reversal_ry;
      BLRelativeLayout reversalRy = ViewBindings.findChildViewById(rootView, id);
      if (reversalRy == null) {
        break missingId;
      }

      id = R.id.reversal_source_tv;
      TextView reversalSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (reversalSourceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups broke out; the cast throws
      // ClassCastException if the root is not a BLRelativeLayout.
      return new HomeFeedDemandMusicLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, contentTv, deleteTv, demandImg, headImg, lottieAnim, moreImg, normalImg,
          normalRy, playDemandMusicLy, playMusicImg, playMusicTv, reversalContentTv, reversalImg,
          reversalRy, reversalSourceTv, timeTv);
    }
    // getResourceName expands the numeric id into its package:id/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no public field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
