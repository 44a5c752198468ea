/*
 * Binds the home_feed_emergency_help_layout resource to typed view references. inflate builds the
 * view tree and hands its root to bind, which looks up the content_tv, emergency_help_details_img,
 * head_img, map_img and time_tv children by id. bind then stores them, with the root, in an
 * instance whose fields never change. The root must be a BLRelativeLayout and is held twice:
 * privately as rootView for getRoot, and publicly as emergencyHelpLayout. Lookup stops at the
 * first absent id and throws, so a returned binding has every field set.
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
import com.noober.background.view.BLTextView;

public final class HomeFeedEmergencyHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLTextView emergencyHelpDetailsImg;

  /**
   * Same object as rootView, produced by the cast in bind rather than by an id lookup.
   */
  @NonNull
  public final BLRelativeLayout emergencyHelpLayout;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ShapeableImageView mapImg;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * null-checked.
   */
  private HomeFeedEmergencyHelpLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull BLTextView emergencyHelpDetailsImg,
      @NonNull BLRelativeLayout emergencyHelpLayout, @NonNull ShapeableImageView headImg,
      @NonNull ShapeableImageView mapImg, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.emergencyHelpDetailsImg = emergencyHelpDetailsImg;
    this.emergencyHelpLayout = emergencyHelpLayout;
    this.headImg = headImg;
    this.mapImg = mapImg;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedEmergencyHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent-derived LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedEmergencyHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, which is the view bind
    // needs; parent still supplies LayoutParams. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.home_feed_emergency_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedEmergencyHelpLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.emergency_help_details_img;
      BLTextView emergencyHelpDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (emergencyHelpDetailsImg == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. So a root of another type fails with
      // ClassCastException, and only once content_tv and emergency_help_details_img have been
      // found.
      BLRelativeLayout emergencyHelpLayout = (BLRelativeLayout) rootView;

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.map_img;
      ShapeableImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new HomeFeedEmergencyHelpLayoutBinding((BLRelativeLayout) rootView, contentTv,
          emergencyHelpDetailsImg, emergencyHelpLayout, headImg, mapImg, timeTv);
    }
    // The name reads as package:type/entry, e.g. "com.sylera.pocketradio:id/head_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
