/*
 * Binds the audio-content layout. Either inflate overload builds the view tree from
 * R.layout.layout_audiocontent_view and passes it to bind. bind finds each required child by id
 * and hands them all to the private constructor, so callers get one object whose public fields
 * reach every view. The root is a LinearLayout that is exposed both through getRoot and as
 * audioLayuot. If any required child is absent, bind stops at the first one and throws instead of
 * returning a partly filled binding.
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
import com.sylera.her.audio.ui.view.ListenSpectrumView;
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.view.mylrcview.LrcView;

/**
 * Only bind creates instances, and only after every lookup succeeds, so every public field is
 * non-null and final for the life of the binding.
 */
public final class LayoutAudiocontentViewBinding implements ViewBinding {
  /**
   * Same object as audioLayuot; kept separately so getRoot can return it with the LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLayuot;

  @NonNull
  public final FrameLayout flAudioFs;

  @NonNull
  public final ImageView floatView;

  @NonNull
  public final LottieAnimationView lavAudioGuide;

  @NonNull
  public final LinearLayout linaudioR;

  @NonNull
  public final ListenSpectrumView listenSpectrumView;

  @NonNull
  public final RelativeLayout llAudioinfo;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final BLRelativeLayout relAudioGuide;

  @NonNull
  public final ImageView tvAudioRandom;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  @NonNull
  public final LrcView vSongLrc;

  /**
   * Private so that no binding can exist without going through the checks in bind.
   */
  private LayoutAudiocontentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioLayuot, @NonNull FrameLayout flAudioFs,
      @NonNull ImageView floatView, @NonNull LottieAnimationView lavAudioGuide,
      @NonNull LinearLayout linaudioR, @NonNull ListenSpectrumView listenSpectrumView,
      @NonNull RelativeLayout llAudioinfo, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull BLRelativeLayout relAudioGuide, @NonNull ImageView tvAudioRandom,
      @NonNull TextView tvSongName, @NonNull TextView tvSongSinger, @NonNull LrcView vSongLrc) {
    this.rootView = rootView;
    this.audioLayuot = audioLayuot;
    this.flAudioFs = flAudioFs;
    this.floatView = floatView;
    this.lavAudioGuide = lavAudioGuide;
    this.linaudioR = linaudioR;
    this.listenSpectrumView = listenSpectrumView;
    this.llAudioinfo = llAudioinfo;
    this.lottieAnimationView = lottieAnimationView;
    this.relAudioGuide = relAudioGuide;
    this.tvAudioRandom = tvAudioRandom;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
    this.vSongLrc = vSongLrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudiocontentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until some container
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudiocontentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // LayoutParams suited to it. Attaching is then done by hand, which makes the inflater return
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_audiocontent_view, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAudiocontentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is itself a bound view, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before any id is recorded.
      LinearLayout audioLayuot = (LinearLayout) rootView;

      // Each lookup sets id first and then breaks on null. For example, if fl_audio_fs is found
      // but float_view is not, the break leaves id at R.id.float_view, and that name is what the
      // error reports.
      id = R.id.fl_audio_fs;
      // The generic result is cast to the variable's type, so a view with this id but a different
      // class throws ClassCastException rather than the missing-view error.
      FrameLayout flAudioFs = ViewBindings.findChildViewById(rootView, id);
      if (flAudioFs == null) {
        break missingId;
      }

      id = R.id.float_view;
      ImageView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.lavAudioGuide;
      LottieAnimationView lavAudioGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavAudioGuide == null) {
        break missingId;
      }

      id = R.id.linaudio_r;
      LinearLayout linaudioR = ViewBindings.findChildViewById(rootView, id);
      if (linaudioR == null) {
        break missingId;
      }

      id = R.id.listenSpectrumView;
      ListenSpectrumView listenSpectrumView = ViewBindings.findChildViewById(rootView, id);
      if (listenSpectrumView == null) {
        break missingId;
      }

      id = R.id.ll_audioinfo;
      RelativeLayout llAudioinfo = ViewBindings.findChildViewById(rootView, id);
      if (llAudioinfo == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.relAudioGuide;
      BLRelativeLayout relAudioGuide = ViewBindings.findChildViewById(rootView, id);
      if (relAudioGuide == null) {
        break missingId;
      }

      id = R.id.tvAudioRandom;
      ImageView tvAudioRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioRandom == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_singer;
      TextView tvSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSinger == null) {
        break missingId;
      }

      id = R.id.v_song_lrc;
      LrcView vSongLrc = ViewBindings.findChildViewById(rootView, id);
      if (vSongLrc == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as audioLayuot, because the layout's root view
      // also carries that binding name.
      return new LayoutAudiocontentViewBinding((LinearLayout) rootView, audioLayuot, flAudioFs,
          floatView, lavAudioGuide, linaudioR, listenSpectrumView, llAudioinfo, lottieAnimationView,
          relAudioGuide, tvAudioRandom, tvSongName, tvSongSinger, vSongLrc);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form,
    // naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
