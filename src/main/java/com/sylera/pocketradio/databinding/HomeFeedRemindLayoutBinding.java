/*
 * Binds the views of the home_feed_remind_layout feed item to final fields so callers can reach
 * them without looking them up by id again. Both inflate overloads inflate that layout and pass
 * the root to bind. bind checks fifteen required children in field order, then builds the binding
 * through the private constructor. The root must be a BLRelativeLayout and also serves as
 * remindLayout. The layout requires both the normal pair (normalImg, normalRy) and the reversal
 * group. The class sets no visibility, so choosing which group shows is left to the caller.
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
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedRemindLayoutBinding implements ViewBinding {
  /**
   * Same object as remindLayout; getRoot returns it as a BLRelativeLayout.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLLinearLayout addLv;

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

  @NonNull
  public final ShapeableImageView headImg;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ShapeableImageView normalImg;

  @NonNull
  public final BLRelativeLayout normalRy;

  /**
   * Filled from the root view in bind rather than from a child lookup.
   */
  @NonNull
  public final BLRelativeLayout remindLayout;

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

  private HomeFeedRemindLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLLinearLayout addLv, @NonNull ImageView closeTv, @NonNull ImageView commentImg,
      @NonNull TextView commentTv, @NonNull TextView contentTv, @NonNull ImageView deleteTv,
      @NonNull ShapeableImageView headImg, @NonNull ImageView moreImg,
      @NonNull ShapeableImageView normalImg, @NonNull BLRelativeLayout normalRy,
      @NonNull BLRelativeLayout remindLayout, @NonNull TextView reversalContentTv,
      @NonNull ShapeableImageView reversalImg, @NonNull BLRelativeLayout reversalRy,
      @NonNull TextView reversalSourceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addLv = addLv;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.contentTv = contentTv;
    this.deleteTv = deleteTv;
    this.headImg = headImg;
    this.moreImg = moreImg;
    this.normalImg = normalImg;
    this.normalRy = normalRy;
    this.remindLayout = remindLayout;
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

  /**
   * Passing no parent means the root's layout_* attributes are not applied until the caller adds
   * the view to a container.
   */
  @NonNull
  public static HomeFeedRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; with true it would return
    // parent. Passing parent still gives the root LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.home_feed_remind_layout, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent; attachment
    // happens before bind validates the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants. The first null stops the search and ends in an
   * exception, so a returned binding always has all fifteen child views.
   */
  @NonNull
  public static HomeFeedRemindLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is rewritten before every lookup so the break leaves the failing id behind; for example,
    // a layout without content_tv breaks after addLv, closeTv, commentImg and commentTv were
    // found, and the message names content_tv.
    missingId: {
      id = R.id.add_lv;
      BLLinearLayout addLv = ViewBindings.findChildViewById(rootView, id);
      if (addLv == null) {
        break missingId;
      }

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

      // The cast runs only after the ten lookups above succeed, so a missing earlier child is
      // reported as a missing view. A root that is not a BLRelativeLayout then throws
      // ClassCastException.
      BLRelativeLayout remindLayout = (BLRelativeLayout) rootView;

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

      // rootView is cast again for the root field, so rootView and remindLayout are one instance.
      return new HomeFeedRemindLayoutBinding((BLRelativeLayout) rootView, addLv, closeTv, commentImg,
          commentTv, contentTv, deleteTv, headImg, moreImg, normalImg, normalRy, remindLayout,
          reversalContentTv, reversalImg, reversalRy, reversalSourceTv, timeTv);
    }
    // Only a break reaches here; getResourceName converts the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A view attached by inflate remains in parent after this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
