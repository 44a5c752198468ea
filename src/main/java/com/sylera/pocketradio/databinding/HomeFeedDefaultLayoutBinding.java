/*
 * Gives typed, non-null references to the views of the home_feed_default_layout layout. Both
 * inflate overloads inflate that layout and end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up each required child by id, throws if one is absent,
 * and hands them all to the private constructor, which only stores them. getRoot returns the root
 * BLRelativeLayout, which is also exposed as defaultLayout.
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

public final class HomeFeedDefaultLayoutBinding implements ViewBinding {
  /**
   * bind sets this to the same object it stores in defaultLayout, so the two fields refer to one
   * view.
   */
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
  public final BLRelativeLayout defaultLayout;

  @NonNull
  public final ImageView deleteTv;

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

  private HomeFeedDefaultLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView closeTv, @NonNull ImageView commentImg, @NonNull TextView commentTv,
      @NonNull TextView contentTv, @NonNull BLRelativeLayout defaultLayout,
      @NonNull ImageView deleteTv, @NonNull ShapeableImageView headImg, @NonNull ImageView moreImg,
      @NonNull ShapeableImageView normalImg, @NonNull BLRelativeLayout normalRy,
      @NonNull TextView reversalContentTv, @NonNull ShapeableImageView reversalImg,
      @NonNull BLRelativeLayout reversalRy, @NonNull TextView reversalSourceTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.defaultLayout = defaultLayout;
    this.deleteTv = deleteTv;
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
  public static HomeFeedDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent,
    // while attachment happens below; attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.home_feed_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedDefaultLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the missing view. Checks run
      // in this order, so if comment_tv and time_tv were both missing, comment_tv would be the one
      // named.
      id = R.id.close_tv;
      // The generic result is cast to ImageView at this assignment, so a view with this id but an
      // unrelated class throws ClassCastException rather than counting as missing.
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

      // The root itself serves as defaultLayout, so it is never looked up or reported missing; the
      // cast fails if the root is not a BLRelativeLayout.
      BLRelativeLayout defaultLayout = (BLRelativeLayout) rootView;

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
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

      // Reached only when all fourteen lookups found their view.
      return new HomeFeedDefaultLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, contentTv, defaultLayout, deleteTv, headImg, moreImg, normalImg, normalRy,
          reversalContentTv, reversalImg, reversalRy, reversalSourceTv, timeTv);
    }
    // getResourceName turns the numeric id into its full name, in package:id/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
