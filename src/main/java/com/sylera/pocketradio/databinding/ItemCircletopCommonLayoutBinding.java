/*
 * Holds typed references to the views of the item_circletop_common_layout layout: two shapeable
 * images, two BLLinearLayouts and a text. The inflate overloads create the tree and hand the root
 * to bind. bind finds the five children by id in declaration order and builds the binding only if
 * none is missing. A missing child raises a NullPointerException naming the first id not found.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemCircletopCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ShapeableImageView ivPhbArr;

  @NonNull
  public final BLLinearLayout linAddUser;

  @NonNull
  public final BLLinearLayout linItemPhb;

  @NonNull
  public final TextView tvMyStep;

  private ItemCircletopCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull ShapeableImageView ivPhbArr,
      @NonNull BLLinearLayout linAddUser, @NonNull BLLinearLayout linItemPhb,
      @NonNull TextView tvMyStep) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivPhbArr = ivPhbArr;
    this.linAddUser = linAddUser;
    this.linItemPhb = linItemPhb;
    this.tvMyStep = tvMyStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircletopCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircletopCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches the root itself, so it returns the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_circletop_common_layout, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent even though the parameter is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircletopCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is in underscore form; the other four match their field names.
      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivPhbArr;
      ShapeableImageView ivPhbArr = ViewBindings.findChildViewById(rootView, id);
      if (ivPhbArr == null) {
        break missingId;
      }

      id = R.id.linAddUser;
      BLLinearLayout linAddUser = ViewBindings.findChildViewById(rootView, id);
      if (linAddUser == null) {
        break missingId;
      }

      id = R.id.linItemPhb;
      BLLinearLayout linItemPhb = ViewBindings.findChildViewById(rootView, id);
      if (linItemPhb == null) {
        break missingId;
      }

      id = R.id.tvMyStep;
      TextView tvMyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStep == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so each constructor argument is
      // non-null.
      return new ItemCircletopCommonLayoutBinding((RelativeLayout) rootView, ivHead, ivPhbArr,
          linAddUser, linItemPhb, tvMyStep);
    }
    // id is the value set just before the failed lookup; getResourceName gives its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
