/*
 * Gives typed access to seven child views of the item_contactlist_new layout, whose root is a
 * BLLinearLayout. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * blContent, deviceImg, ivHead, linUsering, tvCall, tvName and tvSteps in that order and throws a
 * NullPointerException with the first missing id's resource name. An instance is built only when
 * all seven are found, and its fields never change afterwards.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemContactlistNewBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout blContent;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final BLLinearLayout linUsering;

  @NonNull
  public final BLTextView tvCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSteps;

  /**
   * Private, so only bind creates instances, and only with views it has found.
   */
  private ItemContactlistNewBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout blContent, @NonNull ImageView deviceImg,
      @NonNull ShapeableImageView ivHead, @NonNull BLLinearLayout linUsering,
      @NonNull BLTextView tvCall, @NonNull TextView tvName, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.blContent = blContent;
    this.deviceImg = deviceImg;
    this.ivHead = ivHead;
    this.linUsering = linUsering;
    this.tvCall = tvCall;
    this.tvName = tvName;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attaching; the root comes back detached.
   */
  @NonNull
  public static ItemContactlistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactlistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root, not parent; parent, if given,
    // only supplies LayoutParams, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.item_contactlist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a BLLinearLayout, or the cast in the constructor call throws
   * ClassCastException once every lookup passes.
   */
  @NonNull
  public static ItemContactlistNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Each miss exits the block at once, so later views are not searched and only the first
      // missing id appears in the error.
      id = R.id.bl_content;
      BLLinearLayout blContent = ViewBindings.findChildViewById(rootView, id);
      if (blContent == null) {
        break missingId;
      }

      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linUsering;
      BLLinearLayout linUsering = ViewBindings.findChildViewById(rootView, id);
      if (linUsering == null) {
        break missingId;
      }

      id = R.id.tvCall;
      BLTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      return new ItemContactlistNewBinding((BLLinearLayout) rootView, blContent, deviceImg, ivHead,
          linUsering, tvCall, tvName, tvSteps);
    }
    // For example, with tv_steps absent the six earlier lookups succeed and the message names
    // R.id.tv_steps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
