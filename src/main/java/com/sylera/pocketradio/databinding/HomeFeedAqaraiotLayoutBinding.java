/*
 * Wraps an inflated feed-item layout whose root is a BLRelativeLayout, and holds seventeen views
 * as public final fields. Sixteen of them are descendants found by id: buttons, texts, shapeable
 * images, and the normalRy and reversalRy containers with their own image and text views. The
 * remaining field, defaultLayout, is the root itself rather than a child. inflate builds the tree
 * from the layout resource and passes its root to bind. bind either returns an instance with every
 * field non-null or throws on the first id that has no matching descendant.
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
import com.noober.background.view.BLTextView;

public final class HomeFeedAqaraiotLayoutBinding implements ViewBinding {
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

  /**
   * Never looked up by id: bind stores the root view here, so this field and getRoot return the
   * same instance.
   */
  @NonNull
  public final BLRelativeLayout defaultLayout;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final BLTextView eliminateTv;

  @NonNull
  public final BLTextView emergencyTv;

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

  private HomeFeedAqaraiotLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ImageView closeTv, @NonNull ImageView commentImg, @NonNull TextView commentTv,
      @NonNull TextView contentTv, @NonNull BLRelativeLayout defaultLayout,
      @NonNull ImageView deleteTv, @NonNull BLTextView eliminateTv, @NonNull BLTextView emergencyTv,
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
    this.defaultLayout = defaultLayout;
    this.deleteTv = deleteTv;
    this.eliminateTv = eliminateTv;
    this.emergencyTv = emergencyTv;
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
  public static HomeFeedAqaraiotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout attributes are not applied as layout params because no container is given,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedAqaraiotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is forced to false. When
    // attachToParent is true, parent must be non-null or the next line throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_feed_aqaraiot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedAqaraiotLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // id is updated before each search, so a break carries the id of the first absent view out of
    // the block. Lookups after that point are skipped.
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

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The root is cast without a lookup or null check, and id keeps R.id.content_tv. A root that
      // is not a BLRelativeLayout therefore throws ClassCastException here, before delete_tv and
      // the later views are checked.
      BLRelativeLayout defaultLayout = (BLRelativeLayout) rootView;

      id = R.id.delete_tv;
      ImageView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.eliminate_tv;
      // The generic lookup is checked against BLTextView on assignment. A plain TextView carrying
      // this id would throw ClassCastException here rather than take the missing-view path.
      BLTextView eliminateTv = ViewBindings.findChildViewById(rootView, id);
      if (eliminateTv == null) {
        break missingId;
      }

      id = R.id.emergency_tv;
      BLTextView emergencyTv = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      // Declared as ShapeableImageView, like normalImg and reversalImg; an ImageView of another
      // class under these ids fails the cast on assignment.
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

      // The same root goes in as both rootView and defaultLayout, so the two fields are identical.
      return new HomeFeedAqaraiotLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, contentTv, defaultLayout, deleteTv, eliminateTv, emergencyTv, headImg, moreImg,
          normalImg, normalRy, reversalContentTv, reversalImg, reversalRy, reversalSourceTv,
          timeTv);
    }
    // Example: if reversal_ry is absent, id was last set to R.id.reversal_ry. The exception then
    // names that entry, and reversal_source_tv and time_tv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
