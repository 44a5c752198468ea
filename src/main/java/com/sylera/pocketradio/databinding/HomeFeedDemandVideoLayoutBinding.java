/*
 * Gives typed, non-null references to the views of the home_feed_demand_video_layout layout.
 * Either inflate overload inflates that layout and ends in bind, and bind can also take a root
 * inflated elsewhere. bind finds the fifteen required children by id, throws at the first absent
 * one, and passes them to the private constructor, which only stores them. getRoot returns the
 * BLRelativeLayout root, which no public field aliases.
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
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedDemandVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView deleteTv;

  /**
   * Declared as a plain ImageView, whereas the music feed binding types its demandImg as
   * ShapeableImageView, so code working with both bindings can rely only on ImageView methods for
   * this field.
   */
  @NonNull
  public final ImageView demandImg;

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final BLRelativeLayout normalRy;

  @NonNull
  public final TextView reversalContentTv;

  @NonNull
  public final ShapeableImageView reversalImg;

  @NonNull
  public final BLRelativeLayout reversalRy;

  @NonNull
  public final TextView reversalSourceTv;

  @NonNull
  public final TextView timeTv;

  private HomeFeedDemandVideoLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView closeTv, @NonNull ImageView commentImg, @NonNull TextView commentTv,
      @NonNull TextView contentTv, @NonNull ImageView deleteTv, @NonNull ImageView demandImg,
      @NonNull ShapeableImageView headImg, @NonNull ImageView moreImg,
      @NonNull ShapeableImageView normalImg, @NonNull BLRelativeLayout normalRy,
      @NonNull TextView reversalContentTv, @NonNull ShapeableImageView reversalImg,
      @NonNull BLRelativeLayout reversalRy, @NonNull TextView reversalSourceTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.deleteTv = deleteTv;
    this.demandImg = demandImg;
    this.headImg = headImg;
    this.moreImg = moreImg;
    this.normalImg = normalImg;
    this.normalRy = normalRy;
    this.reversalContentTv = reversalContentTv;
    this.reversalImg = reversalImg;
    this.reversalRy = reversalRy;
    this.reversalSourceTv = reversalSourceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedDemandVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedDemandVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params for the root.
    // Attachment is done by addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.home_feed_demand_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedDemandVideoLayoutBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can still read which id failed.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the missing view. If
      // demand_img were absent, the five views before it would have been found and the message
      // would name demand_img.
      id = R.id.close_tv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.comment_img;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.demand_img;
      // The lookup's generic result is cast to ImageView here, so a view with this id but a
      // non-ImageView class throws ClassCastException instead of counting as missing.
      ImageView demandImg = ViewBindings.findChildViewById(rootView, id);
      if (demandImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ShapeableImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.normal_img;
      ShapeableImageView normalImg = ViewBindings.findChildViewById(rootView, id);
      if (normalImg == null) {
        break missingId;
      }

      id = R.id.normal_ry;
      BLRelativeLayout normalRy = ViewBindings.findChildViewById(rootView, id);
      if (normalRy == null) {
        break missingId;
      }

      id = R.id.reversal_content_tv;
      TextView reversalContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reversalContentTv == null) {
        break missingId;
      }

      id = R.id.reversal_img;
      ShapeableImageView reversalImg = ViewBindings.findChildViewById(rootView, id);
      if (reversalImg == null) {
        break missingId;
      }

      id = R.id.reversal_ry;
      BLRelativeLayout reversalRy = ViewBindings.findChildViewById(rootView, id);
      if (reversalRy == null) {
        break missingId;
      }

      id = R.id.reversal_source_tv;
      TextView reversalSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (reversalSourceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; casting rootView throws ClassCastException
      // if the layout's root is not a BLRelativeLayout.
      return new HomeFeedDemandVideoLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, contentTv, deleteTv, demandImg, headImg, moreImg, normalImg, normalRy,
          reversalContentTv, reversalImg, reversalRy, reversalSourceTv, timeTv);
    }
    // getResourceName gives the id's full name in package:id/entry form, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of storing null keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
