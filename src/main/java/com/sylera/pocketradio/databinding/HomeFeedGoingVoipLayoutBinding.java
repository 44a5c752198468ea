/*
 * Binds home_feed_going_voip_layout to typed fields. inflate builds the tree and calls bind, which
 * first casts the root to BLRelativeLayout and then looks up head_img, normal_img and title_tv.
 * The root is shared by rootView, used by getRoot, and by goingVoipLayout. If any of the three
 * children is absent, bind throws a NullPointerException carrying its resource name instead of
 * returning a partial binding.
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

public final class HomeFeedGoingVoipLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * Identical to rootView; both refer to the inflated root.
   */
  @NonNull
  public final BLRelativeLayout goingVoipLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind constructs this, and only once all three lookups have returned views.
   */
  private HomeFeedGoingVoipLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLRelativeLayout goingVoipLayout, @NonNull ShapeableImageView headImg,
      @NonNull ShapeableImageView normalImg, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.goingVoipLayout = goingVoipLayout;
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
  public static HomeFeedGoingVoipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedGoingVoipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this row's root rather than parent. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_going_voip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedGoingVoipLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // regardless of its children.
      BLRelativeLayout goingVoipLayout = (BLRelativeLayout) rootView;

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

      return new HomeFeedGoingVoipLayoutBinding((BLRelativeLayout) rootView, goingVoipLayout,
          headImg, normalImg, titleTv);
    }
    // Only the first missing id in lookup order is named, e.g.
    // "com.sylera.pocketradio:id/head_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
