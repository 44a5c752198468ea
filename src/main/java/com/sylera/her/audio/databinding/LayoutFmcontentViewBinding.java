/*
 * Binds the FM-content layout, whose root is a RelativeLayout. inflate builds the tree from
 * R.layout.layout_fmcontent_view and passes it to bind. bind looks up seventeen children by id in
 * declaration order, treats the root itself as fmLayout, and builds the binding only once every
 * lookup has succeeded. A missing child makes bind throw a NullPointerException naming the first
 * absent id. vPLeft, vPRight and vToFmList are bound as plain View, so any view class with those
 * ids is accepted.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.R;
import com.sylera.her.audio.ui.view.AudioFmCustomView;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLRelativeLayout;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every public field is final and non-null, because only bind constructs this class and only with
 * views it has found.
 */
public final class LayoutFmcontentViewBinding implements ViewBinding {
  /**
   * Same object as fmLayout, returned with its RelativeLayout type by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioFmCustomView audioFmCustomView;

  @NonNull
  public final LottieAnimationView fmAnim;

  @NonNull
  public final LinearLayout fmInfoLayout;

  @NonNull
  public final RelativeLayout fmLayout;

  @NonNull
  public final BLImageView ivFmCollect;

  @NonNull
  public final ShapeableImageView ivFmCover;

  @NonNull
  public final LottieAnimationView lavFmGuide;

  @NonNull
  public final BLRelativeLayout relFmGuide;

  @NonNull
  public final FrameLayout relFmtop;

  @NonNull
  public final RelativeLayout relFmtop1;

  @NonNull
  public final IndicatorSeekBar tickSeekBar;

  @NonNull
  public final TextView tvFmDes;

  @NonNull
  public final ImageView tvFmRandom;

  @NonNull
  public final TextView tvFmTitle;

  /**
   * Typed as plain View, so nothing beyond its id and generic View behaviour is assumed by the
   * binding.
   */
  @NonNull
  public final View vPLeft;

  @NonNull
  public final View vPRight;

  @NonNull
  public final View vToFmList;

  /**
   * Argument order must match the call in bind. Several arguments share a type, such as the three
   * View values and the two LottieAnimationView values, so a swap would still compile.
   */
  private LayoutFmcontentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioFmCustomView audioFmCustomView, @NonNull LottieAnimationView fmAnim,
      @NonNull LinearLayout fmInfoLayout, @NonNull RelativeLayout fmLayout,
      @NonNull BLImageView ivFmCollect, @NonNull ShapeableImageView ivFmCover,
      @NonNull LottieAnimationView lavFmGuide, @NonNull BLRelativeLayout relFmGuide,
      @NonNull FrameLayout relFmtop, @NonNull RelativeLayout relFmtop1,
      @NonNull IndicatorSeekBar tickSeekBar, @NonNull TextView tvFmDes, @NonNull ImageView tvFmRandom,
      @NonNull TextView tvFmTitle, @NonNull View vPLeft, @NonNull View vPRight,
      @NonNull View vToFmList) {
    this.rootView = rootView;
    this.audioFmCustomView = audioFmCustomView;
    this.fmAnim = fmAnim;
    this.fmInfoLayout = fmInfoLayout;
    this.fmLayout = fmLayout;
    this.ivFmCollect = ivFmCollect;
    this.ivFmCover = ivFmCover;
    this.lavFmGuide = lavFmGuide;
    this.relFmGuide = relFmGuide;
    this.relFmtop = relFmtop;
    this.relFmtop1 = relFmtop1;
    this.tickSeekBar = tickSeekBar;
    this.tvFmDes = tvFmDes;
    this.tvFmRandom = tvFmRandom;
    this.tvFmTitle = tvFmTitle;
    this.vPLeft = vPLeft;
    this.vPRight = vPRight;
    this.vToFmList = vToFmList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFmcontentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFmcontentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be generated; attachToRoot is false so that
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.layout_fmcontent_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutFmcontentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // id is updated before every lookup so that, when a break happens, it still holds the id
      // that was being searched for.
      id = R.id.audioFmCustomView;
      // A view with this id but another class fails the implicit cast with ClassCastException, not
      // the missing-view error.
      AudioFmCustomView audioFmCustomView = ViewBindings.findChildViewById(rootView, id);
      if (audioFmCustomView == null) {
        break missingId;
      }

      id = R.id.fm_anim;
      LottieAnimationView fmAnim = ViewBindings.findChildViewById(rootView, id);
      if (fmAnim == null) {
        break missingId;
      }

      id = R.id.fm_info_layout;
      LinearLayout fmInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmInfoLayout == null) {
        break missingId;
      }

      // The root is bound directly rather than searched for. This cast sits between lookups and
      // sets no id, so a root that is not a RelativeLayout throws ClassCastException, but only
      // after the three earlier children have been found.
      RelativeLayout fmLayout = (RelativeLayout) rootView;

      id = R.id.ivFmCollect;
      BLImageView ivFmCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivFmCollect == null) {
        break missingId;
      }

      id = R.id.iv_fm_cover;
      ShapeableImageView ivFmCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFmCover == null) {
        break missingId;
      }

      id = R.id.lavFmGuide;
      LottieAnimationView lavFmGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavFmGuide == null) {
        break missingId;
      }

      id = R.id.relFmGuide;
      BLRelativeLayout relFmGuide = ViewBindings.findChildViewById(rootView, id);
      if (relFmGuide == null) {
        break missingId;
      }

      id = R.id.rel_fmtop;
      FrameLayout relFmtop = ViewBindings.findChildViewById(rootView, id);
      if (relFmtop == null) {
        break missingId;
      }

      id = R.id.rel_fmtop1;
      RelativeLayout relFmtop1 = ViewBindings.findChildViewById(rootView, id);
      if (relFmtop1 == null) {
        break missingId;
      }

      id = R.id.tickSeekBar;
      IndicatorSeekBar tickSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tickSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_fm_des;
      TextView tvFmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFmDes == null) {
        break missingId;
      }

      id = R.id.tvFmRandom;
      ImageView tvFmRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvFmRandom == null) {
        break missingId;
      }

      id = R.id.tv_fm_title;
      TextView tvFmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFmTitle == null) {
        break missingId;
      }

      // For example, if every earlier view is found but v_p_left is absent, the break leaves id at
      // R.id.v_p_left, and the message names that entry.
      id = R.id.v_p_left;
      View vPLeft = ViewBindings.findChildViewById(rootView, id);
      if (vPLeft == null) {
        break missingId;
      }

      id = R.id.v_p_right;
      View vPRight = ViewBindings.findChildViewById(rootView, id);
      if (vPRight == null) {
        break missingId;
      }

      id = R.id.vToFmList;
      View vToFmList = ViewBindings.findChildViewById(rootView, id);
      if (vToFmList == null) {
        break missingId;
      }

      // rootView fills both the root and the fmLayout parameter.
      return new LayoutFmcontentViewBinding((RelativeLayout) rootView, audioFmCustomView, fmAnim,
          fmInfoLayout, fmLayout, ivFmCollect, ivFmCover, lavFmGuide, relFmGuide, relFmtop,
          relFmtop1, tickSeekBar, tvFmDes, tvFmRandom, tvFmTitle, vPLeft, vPRight, vToFmList);
    }
    // Reached only via break; getResourceName turns id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
