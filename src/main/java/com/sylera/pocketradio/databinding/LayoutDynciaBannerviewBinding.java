/*
 * Binds the banner layout whose root is a SquareRelativeLayout holding one ShapeableImageView. The
 * inflate overloads pass the inflated tree to bind, which looks up only the banner image. The
 * relImgView field is not searched for; it is the root view itself, so relImgView and getRoot()
 * return the same object.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class LayoutDynciaBannerviewBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivBannerBg;

  @NonNull
  public final SquareRelativeLayout relImgView;

  private LayoutDynciaBannerviewBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ShapeableImageView ivBannerBg, @NonNull SquareRelativeLayout relImgView) {
    this.rootView = rootView;
    this.ivBannerBg = ivBannerBg;
    this.relImgView = relImgView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynciaBannerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynciaBannerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back. When attachToParent is true the
    // root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dyncia_bannerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynciaBannerviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBannerBg;
      ShapeableImageView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      // No lookup is made here: the root view doubles as relImgView. A root that is not a
      // SquareRelativeLayout throws ClassCastException at this cast.
      SquareRelativeLayout relImgView = (SquareRelativeLayout) rootView;

      return new LayoutDynciaBannerviewBinding((SquareRelativeLayout) rootView, ivBannerBg,
          relImgView);
    }
    // ivBannerBg is the only lookup that can break out of the block, so this message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
