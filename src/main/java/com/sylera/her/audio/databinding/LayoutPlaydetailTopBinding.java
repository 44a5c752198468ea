/*
 * Binds the play-detail top layout, a LinearLayout root holding a cover image and two text views.
 * inflate builds R.layout.layout_playdetail_top and passes it to bind. bind finds each child by
 * id, exposes the root as linTop, and throws a NullPointerException naming the first id that is
 * missing.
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

public final class LayoutPlaydetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivSongCover;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvSongAlbumname;

  @NonNull
  public final TextView tvSongName;

  /**
   * Called only from bind, with every view already found.
   */
  private LayoutPlaydetailTopBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPlaydetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaydetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_playdetail_top, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaydetailTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cover is looked up before the root cast. If it is missing, the error names
      // iv_song_cover, and a wrong root class would never be reached.
      id = R.id.iv_song_cover;
      ShapeableImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      // The root is linTop itself; a non-LinearLayout root throws ClassCastException here and sets
      // no id.
      LinearLayout linTop = (LinearLayout) rootView;

      id = R.id.tv_song_albumname;
      TextView tvSongAlbumname = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAlbumname == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      // rootView is passed as both root and linTop.
      return new LayoutPlaydetailTopBinding((LinearLayout) rootView, ivSongCover, linTop,
          tvSongAlbumname, tvSongName);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
