/*
 * Binds the layout_albumdetail_top layout: a cover ShapeableImageView and two TextViews for the
 * song and album names, with the LinearLayout root exposed again as linTop. bind handles
 * iv_song_cover, the root, tv_song_albumname and tv_song_name in that order. A missing child stops
 * it with a NullPointerException naming that ID. The caller gets either a binding with every field
 * set or an exception.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.her.audio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAlbumdetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivSongCover;

  /**
   * Refers to the root view itself, not a child; it and rootView are the same object.
   */
  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvSongAlbumname;

  @NonNull
  public final TextView tvSongName;

  private LayoutAlbumdetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivSongCover, @NonNull LinearLayout linTop,
      @NonNull TextView tvSongAlbumname, @NonNull TextView tvSongName) {
    this.rootView = rootView;
    this.ivSongCover = ivSongCover;
    this.linTop = linTop;
    this.tvSongAlbumname = tvSongAlbumname;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumdetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumdetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_albumdetail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumdetailTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_song_cover;
      ShapeableImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      // This cast sits between two lookups. A missing iv_song_cover is reported before the root's
      // type is checked, while a missing tv_song_albumname is reported only after this cast has
      // passed.
      LinearLayout linTop = (LinearLayout) rootView;

      id = R.id.tv_song_albumname;
      TextView tvSongAlbumname = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAlbumname == null) {
        break missingId;
      }

      // This is the last required child; reaching the constructor means all three lookups returned
      // non-null views.
      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      return new LayoutAlbumdetailTopBinding((LinearLayout) rootView, ivSongCover, linTop,
          tvSongAlbumname, tvSongName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
