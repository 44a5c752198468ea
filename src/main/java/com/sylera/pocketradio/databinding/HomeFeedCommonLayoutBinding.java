/*
 * Wraps an inflated feed-item layout whose root is a BLRelativeLayout, and holds fifteen views as
 * public final fields. Fourteen are descendants found by id, including the normalRy and reversalRy
 * containers with their images and texts. commonLayout is the root itself. inflate builds the tree
 * from the layout resource and passes its root to bind. bind either returns an instance with every
 * field non-null or throws on the first id that has no matching descendant. Callers can also bind
 * a root they inflated elsewhere, as long as it is a BLRelativeLayout containing all fourteen ids.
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

public final class HomeFeedCommonLayoutBinding implements ViewBinding {
  /**
   * Also stored as commonLayout; both fields point to the same view.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentTv;

  /**
   * Set from the root view itself, so it matches getRoot, not a child found by id.
   */
  @NonNull
  public final BLRelativeLayout commonLayout;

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

  private HomeFeedCommonLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView closeTv, @NonNull ImageView commentImg, @NonNull TextView commentTv,
      @NonNull BLRelativeLayout commonLayout, @NonNull TextView contentTv,
      @NonNull ImageView deleteTv, @NonNull ShapeableImageView headImg, @NonNull ImageView moreImg,
      @NonNull ShapeableImageView normalImg, @NonNull BLRelativeLayout normalRy,
      @NonNull TextView reversalContentTv, @NonNull ShapeableImageView reversalImg,
      @NonNull BLRelativeLayout reversalRy, @NonNull TextView reversalSourceTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.commonLayout = commonLayout;
    this.contentTv = contentTv;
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
  public static HomeFeedCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from its XML attributes
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching happens only via addView. A null parent with
    // attachToParent true throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.home_feed_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedCommonLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // Every lookup sets id first, so when a break exits this labeled block, id identifies the
    // first missing view. The checks below it are skipped.
    missingId: {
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

      // The cast uses no id and leaves id at R.id.comment_tv. A root of the wrong class throws
      // ClassCastException here, before content_tv and the later views are searched.
      BLRelativeLayout commonLayout = (BLRelativeLayout) rootView;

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

      // The generic lookup is cast to ShapeableImageView on assignment. A view of another class
      // with this id throws ClassCastException rather than reaching the null check.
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

      // rootView and commonLayout receive the same cast root, so both fields refer to one view.
      return new HomeFeedCommonLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, commonLayout, contentTv, deleteTv, headImg, moreImg, normalImg, normalRy,
          reversalContentTv, reversalImg, reversalRy, reversalSourceTv, timeTv);
    }
    // Example: if only time_tv is missing, all thirteen earlier lookups pass and id holds
    // R.id.time_tv. The thrown message then ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
