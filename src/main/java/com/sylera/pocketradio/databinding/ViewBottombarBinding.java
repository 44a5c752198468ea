/*
 * Binds the view_bottombar layout to typed references for twenty-five views under a FrameLayout
 * root. inflate builds the view tree and hands its root to bind. bind looks up twenty-four
 * children by id in a fixed order and throws a NullPointerException naming the first id not found,
 * so a returned binding never carries a null view. flBottomRoot is the root itself rather than a
 * looked-up child. Every field is final and set once, in the private constructor.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ViewBottombarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLView bBtop;

  @NonNull
  public final FrameLayout flAudio;

  /**
   * Not a separate child: bind stores the root view here, so this field and getRoot return the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout flBottomRoot;

  @NonNull
  public final FrameLayout flMigu;

  @NonNull
  public final FrameLayout flUniversity;

  @NonNull
  public final BLImageView ivAlbumBg;

  @NonNull
  public final BLImageView ivAlbumImg;

  @NonNull
  public final BLImageView ivAudioBg;

  @NonNull
  public final BLImageView ivCameraBg;

  @NonNull
  public final BLImageView ivMiguBg;

  @NonNull
  public final BLImageView ivMyBg;

  @NonNull
  public final BLImageView ivServiceBg;

  @NonNull
  public final BLImageView ivUniversityBg;

  @NonNull
  public final BLLinearLayout linCameraBg;

  @NonNull
  public final RelativeLayout relBottomBar;

  @NonNull
  public final RelativeLayout rlCameraRoot;

  @NonNull
  public final BLTextView tvAlbum;

  @NonNull
  public final BLTextView tvAudio;

  /**
   * Declared as BLImageView despite the tv prefix, as are tvMyUnread and tvUnread. The assignment
   * in bind casts to that type, so a view of another type under this id throws ClassCastException.
   */
  @NonNull
  public final BLImageView tvCallUnread;

  @NonNull
  public final BLTextView tvMigu;

  @NonNull
  public final BLTextView tvMy;

  @NonNull
  public final BLImageView tvMyUnread;

  @NonNull
  public final BLTextView tvService;

  @NonNull
  public final BLTextView tvUniversity;

  @NonNull
  public final BLImageView tvUnread;

  /**
   * Private, so bind is the only way to build an instance. Many arguments share a type, so
   * swapping two would still compile but bind the wrong views; the order must match the call in
   * bind.
   */
  private ViewBottombarBinding(@NonNull FrameLayout rootView, @NonNull BLView bBtop,
      @NonNull FrameLayout flAudio, @NonNull FrameLayout flBottomRoot,
      @NonNull FrameLayout flMigu, @NonNull FrameLayout flUniversity,
      @NonNull BLImageView ivAlbumBg, @NonNull BLImageView ivAlbumImg,
      @NonNull BLImageView ivAudioBg, @NonNull BLImageView ivCameraBg,
      @NonNull BLImageView ivMiguBg, @NonNull BLImageView ivMyBg,
      @NonNull BLImageView ivServiceBg, @NonNull BLImageView ivUniversityBg,
      @NonNull BLLinearLayout linCameraBg, @NonNull RelativeLayout relBottomBar,
      @NonNull RelativeLayout rlCameraRoot, @NonNull BLTextView tvAlbum, @NonNull BLTextView tvAudio,
      @NonNull BLImageView tvCallUnread, @NonNull BLTextView tvMigu, @NonNull BLTextView tvMy,
      @NonNull BLImageView tvMyUnread, @NonNull BLTextView tvService,
      @NonNull BLTextView tvUniversity, @NonNull BLImageView tvUnread) {
    this.rootView = rootView;
    this.bBtop = bBtop;
    this.flAudio = flAudio;
    this.flBottomRoot = flBottomRoot;
    this.flMigu = flMigu;
    this.flUniversity = flUniversity;
    this.ivAlbumBg = ivAlbumBg;
    this.ivAlbumImg = ivAlbumImg;
    this.ivAudioBg = ivAudioBg;
    this.ivCameraBg = ivCameraBg;
    this.ivMiguBg = ivMiguBg;
    this.ivMyBg = ivMyBg;
    this.ivServiceBg = ivServiceBg;
    this.ivUniversityBg = ivUniversityBg;
    this.linCameraBg = linCameraBg;
    this.relBottomBar = relBottomBar;
    this.rlCameraRoot = rlCameraRoot;
    this.tvAlbum = tvAlbum;
    this.tvAudio = tvAudio;
    this.tvCallUnread = tvCallUnread;
    this.tvMigu = tvMigu;
    this.tvMy = tvMy;
    this.tvMyUnread = tvMyUnread;
    this.tvService = tvService;
    this.tvUniversity = tvUniversity;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottombarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottombarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent is only used for layout params
    // at this step.
    View root = inflater.inflate(R.layout.view_bottombar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottombarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both fl_audio and tvUnread are absent,
      // only fl_audio is named, because the break happens there first.
      id = R.id.bBtop;
      BLView bBtop = ViewBindings.findChildViewById(rootView, id);
      if (bBtop == null) {
        break missingId;
      }

      id = R.id.fl_audio;
      FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is used directly. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flBottomRoot = (FrameLayout) rootView;

      id = R.id.flMigu;
      FrameLayout flMigu = ViewBindings.findChildViewById(rootView, id);
      if (flMigu == null) {
        break missingId;
      }

      id = R.id.flUniversity;
      FrameLayout flUniversity = ViewBindings.findChildViewById(rootView, id);
      if (flUniversity == null) {
        break missingId;
      }

      id = R.id.iv_album_bg;
      BLImageView ivAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBg == null) {
        break missingId;
      }

      id = R.id.iv_album_img;
      BLImageView ivAlbumImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumImg == null) {
        break missingId;
      }

      id = R.id.iv_audio_bg;
      BLImageView ivAudioBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBg == null) {
        break missingId;
      }

      id = R.id.iv_camera_bg;
      BLImageView ivCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.iv_migu_bg;
      BLImageView ivMiguBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMiguBg == null) {
        break missingId;
      }

      id = R.id.iv_my_bg;
      BLImageView ivMyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBg == null) {
        break missingId;
      }

      id = R.id.iv_service_bg;
      BLImageView ivServiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceBg == null) {
        break missingId;
      }

      id = R.id.iv_university_bg;
      BLImageView ivUniversityBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUniversityBg == null) {
        break missingId;
      }

      id = R.id.lin_camera_bg;
      BLLinearLayout linCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (linCameraBg == null) {
        break missingId;
      }

      id = R.id.rel_bottom_bar;
      RelativeLayout relBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (relBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_camera_root;
      RelativeLayout rlCameraRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraRoot == null) {
        break missingId;
      }

      id = R.id.tv_album;
      BLTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      BLTextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvCallUnread;
      BLImageView tvCallUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUnread == null) {
        break missingId;
      }

      id = R.id.tv_migu;
      BLTextView tvMigu = ViewBindings.findChildViewById(rootView, id);
      if (tvMigu == null) {
        break missingId;
      }

      id = R.id.tv_my;
      BLTextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tvMyUnread;
      BLImageView tvMyUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUnread == null) {
        break missingId;
      }

      id = R.id.tv_service;
      BLTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_university;
      BLTextView tvUniversity = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversity == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      BLImageView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // flBottomRoot goes fourth and is the same object as the cast root passed first.
      return new ViewBottombarBinding((FrameLayout) rootView, bBtop, flAudio, flBottomRoot, flMigu,
          flUniversity, ivAlbumBg, ivAlbumImg, ivAudioBg, ivCameraBg, ivMiguBg, ivMyBg, ivServiceBg,
          ivUniversityBg, linCameraBg, relBottomBar, rlCameraRoot, tvAlbum, tvAudio, tvCallUnread,
          tvMigu, tvMy, tvMyUnread, tvService, tvUniversity, tvUnread);
    }
    // getResourceName returns the full package:id/name form, so the message reads Missing required
    // view with ID: followed by that name, for example ending in id/tv_my.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
