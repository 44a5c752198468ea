/*
 * Binds the view_gallery_video_control layout to typed references for six views under a
 * RelativeLayout root: a cover ImageView, a play CheckBox, a ProgressBar, a title TextView, a
 * plain View and a title RelativeLayout. inflate passes its root to bind. bind resolves each id in
 * field order and throws a NullPointerException naming the first one missing.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class ViewGalleryVideoControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as CheckBox, not ImageView, despite the iv prefix, so it carries checked state. The
   * assignment in bind casts to CheckBox, so a view of another type under this id throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ivPlay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View vShade;

  @NonNull
  public final RelativeLayout viewTitle;

  private ViewGalleryVideoControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull CheckBox ivPlay, @NonNull ProgressBar loading,
      @NonNull TextView tvTitle, @NonNull View vShade, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.loading = loading;
    this.tvTitle = tvTitle;
    this.vShade = vShade;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_gallery_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryVideoControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If loading is the first id absent, id is R.id.loading at the break. The message names it,
    // and tv_title, v_shade and view_title are never looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      CheckBox ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_shade;
      View vShade = ViewBindings.findChildViewById(rootView, id);
      if (vShade == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ViewGalleryVideoControlBinding((RelativeLayout) rootView, ivCover, ivPlay, loading,
          tvTitle, vShade, viewTitle);
    }
    // The message gives the failed id as a package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
