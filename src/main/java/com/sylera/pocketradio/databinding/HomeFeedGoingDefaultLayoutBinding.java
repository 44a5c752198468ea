/*
 * Binds home_feed_going_default_layout to typed references. inflate builds the tree and passes its
 * root to bind, which casts the root to BLRelativeLayout and then looks up head_img, normal_img
 * and title_tv in that order. The root is stored both as rootView, returned by getRoot, and as
 * goingDefaultLayout. The first absent id ends the lookup with a NullPointerException naming it,
 * so a partly filled binding is never returned.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedGoingDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout goingDefaultLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView titleTv;

  private HomeFeedGoingDefaultLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLRelativeLayout goingDefaultLayout, @NonNull ShapeableImageView headImg,
      @NonNull ShapeableImageView normalImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.goingDefaultLayout = goingDefaultLayout;
    this.headImg = headImg;
    this.normalImg = normalImg;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedGoingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached row: no parent and no attach, so the caller adds the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedGoingDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, not the parent; adding it
    // afterwards gives the same attached result.
    View root = inflater.inflate(R.layout.home_feed_going_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedGoingDefaultLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Here the cast precedes every lookup, so a root that is not a BLRelativeLayout fails with
      // ClassCastException even when all three children exist.
      BLRelativeLayout goingDefaultLayout = (BLRelativeLayout) rootView;

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeFeedGoingDefaultLayoutBinding((BLRelativeLayout) rootView, goingDefaultLayout,
          headImg, normalImg, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException rather than a dedicated error type, so any handler
    // for a malformed layout has to catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
