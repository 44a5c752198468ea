/*
 * Binds layout_album_bannerview, a RelativeLayout root with the single required ShapeableImageView
 * ivBannerBg, to a typed holder. inflate and bind share one path, which fails with a
 * NullPointerException naming the id when ivBannerBg is absent.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutAlbumBannerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivBannerBg;

  private LayoutAlbumBannerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivBannerBg) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumBannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does. Inflating with attach true
    // would hand back the parent, so this keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.layout_album_bannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumBannerviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There is only one lookup, so any missing-view failure here reports ivBannerBg.
      id = R.id.ivBannerBg;
      ShapeableImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the lookup but fails this cast with
      // ClassCastException.
      return new LayoutAlbumBannerviewBinding((RelativeLayout) rootView, ivBannerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
