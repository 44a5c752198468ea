/*
 * Binds the view_circlefriendsbar layout to typed references for nine views under a FrameLayout
 * root: five BLImageView, one RelativeLayout and three BLTextView. Inflating leads to bind. bind
 * finds each child by id in field order and throws a NullPointerException naming the first one
 * absent, so callers never get a partly filled binding.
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
import com.noober.background.view.BLTextView;

public final class ViewCirclefriendsbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLImageView ivAlbumBg;

  @NonNull
  public final BLImageView ivDynciatextBg;

  @NonNull
  public final BLImageView ivMyBg;

  @NonNull
  public final RelativeLayout relBottomBar;

  /**
   * Typed as BLImageView, like tcDyncUnread. The assignment in bind casts to that type, so a view
   * of another type under this id throws ClassCastException.
   */
  @NonNull
  public final BLImageView tcContactsUnread;

  @NonNull
  public final BLImageView tcDyncUnread;

  @NonNull
  public final BLTextView tvAlbum;

  @NonNull
  public final BLTextView tvDynciatext;

  @NonNull
  public final BLTextView tvMy;

  /**
   * Private, so instances come only from bind. Five of the arguments are BLImageView, so their
   * order must match the call in bind or the wrong views get bound without a compile error.
   */
  private ViewCirclefriendsbarBinding(@NonNull FrameLayout rootView, @NonNull BLImageView ivAlbumBg,
      @NonNull BLImageView ivDynciatextBg, @NonNull BLImageView ivMyBg,
      @NonNull RelativeLayout relBottomBar, @NonNull BLImageView tcContactsUnread,
      @NonNull BLImageView tcDyncUnread, @NonNull BLTextView tvAlbum,
      @NonNull BLTextView tvDynciatext, @NonNull BLTextView tvMy) {
    this.rootView = rootView;
    this.ivAlbumBg = ivAlbumBg;
    this.ivDynciatextBg = ivDynciatextBg;
    this.ivMyBg = ivMyBg;
    this.relBottomBar = relBottomBar;
    this.tcContactsUnread = tcContactsUnread;
    this.tcDyncUnread = tcDyncUnread;
    this.tvAlbum = tvAlbum;
    this.tvDynciatext = tvDynciatext;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCirclefriendsbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCirclefriendsbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the view is attached by hand below, only when attachToParent is set;
    // either way the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.view_circlefriendsbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCirclefriendsbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With iv_album_bg present but iv_dynciatext_bg absent, the break leaves id at
    // R.id.iv_dynciatext_bg. The thrown message names that id, and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_album_bg;
      BLImageView ivAlbumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBg == null) {
        break missingId;
      }

      id = R.id.iv_dynciatext_bg;
      BLImageView ivDynciatextBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynciatextBg == null) {
        break missingId;
      }

      id = R.id.iv_my_bg;
      BLImageView ivMyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBg == null) {
        break missingId;
      }

      id = R.id.rel_bottom_bar;
      RelativeLayout relBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (relBottomBar == null) {
        break missingId;
      }

      id = R.id.tcContactsUnread;
      BLImageView tcContactsUnread = ViewBindings.findChildViewById(rootView, id);
      if (tcContactsUnread == null) {
        break missingId;
      }

      id = R.id.tcDyncUnread;
      BLImageView tcDyncUnread = ViewBindings.findChildViewById(rootView, id);
      if (tcDyncUnread == null) {
        break missingId;
      }

      id = R.id.tv_album;
      BLTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_dynciatext;
      BLTextView tvDynciatext = ViewBindings.findChildViewById(rootView, id);
      if (tvDynciatext == null) {
        break missingId;
      }

      id = R.id.tv_my;
      BLTextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewCirclefriendsbarBinding((FrameLayout) rootView, ivAlbumBg, ivDynciatextBg,
          ivMyBg, relBottomBar, tcContactsUnread, tcDyncUnread, tvAlbum, tvDynciatext, tvMy);
    }
    // The message carries the resource name of the id that failed, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
