/*
 * Binds home_feed_going_video_layout into a holder of six child views plus the root. inflate
 * produces the tree and passes it to bind. bind resolves content_tv, head_img, img, normal_img,
 * time_tv and title_tv by id, casting the root to BLRelativeLayout between the first and second
 * lookups. getRoot and goingVideoLayout return the same root object. bind either returns a fully
 * populated binding or throws at the first missing id.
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

public final class HomeFeedGoingVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * The root view again, obtained by casting in bind, not by finding a child.
   */
  @NonNull
  public final BLRelativeLayout goingVideoLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so no caller can create a binding with null or unchecked views.
   */
  private HomeFeedGoingVideoLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull BLRelativeLayout goingVideoLayout,
      @NonNull ShapeableImageView headImg, @NonNull ShapeableImageView img,
      @NonNull ShapeableImageView normalImg, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.goingVideoLayout = goingVideoLayout;
    this.headImg = headImg;
    this.img = img;
    this.normalImg = normalImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedGoingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedGoingVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the new root for bind. Adding it afterwards gives the same tree
    // as attaching during inflation, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_going_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedGoingVideoLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The cast happens only once content_tv is present, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      BLRelativeLayout goingVideoLayout = (BLRelativeLayout) rootView;

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // title_tv is checked last; an absent title is reported only when the five earlier views all
      // exist.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HomeFeedGoingVideoLayoutBinding((BLRelativeLayout) rootView, contentTv,
          goingVideoLayout, headImg, img, normalImg, timeTv, titleTv);
    }
    // The name reads as package:type/entry, e.g. "com.sylera.pocketradio:id/time_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
