/*
 * Binds the dynamic_new_msg_layout layout to seven typed child references below a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind fetches avatar_img, content_tv,
 * name_tv, right_img, right_tv, time_tv and view_line in that order. The holder is built only when
 * all seven resolve; the first one missing is named in a NullPointerException.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;

public final class DynamicNewMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShapeableImageView rightImg;

  @NonNull
  public final BLTextView rightTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Typed as plain View, so any view class carrying the view_line id satisfies the binding.
   */
  @NonNull
  public final View viewLine;

  private DynamicNewMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImg, @NonNull TextView contentTv, @NonNull TextView nameTv,
      @NonNull ShapeableImageView rightImg, @NonNull BLTextView rightTv, @NonNull TextView timeTv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
    this.rightImg = rightImg;
    this.rightTv = rightTv;
    this.timeTv = timeTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicNewMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicNewMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching, if asked for, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_new_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicNewMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checking stops at the first miss. If right_img and time_tv are both absent, avatar_img,
    // content_tv and name_tv resolve, id stops at R.id.right_img, and time_tv is never looked up.
    missingId: {
      id = R.id.avatar_img;
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      ShapeableImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.right_tv;
      BLTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DynamicNewMsgLayoutBinding((LinearLayout) rootView, avatarImg, contentTv, nameTv,
          rightImg, rightTv, timeTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
