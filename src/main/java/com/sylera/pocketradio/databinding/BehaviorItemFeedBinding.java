/*
 * Gives typed access to the thirteen child views of the behavior_item_feed resource, whose root is
 * a LinearLayout. Either inflate overload builds the tree and passes the root to bind. bind looks
 * up every child in field order, each one required, and builds the binding only after all thirteen
 * are found. The root is not exposed under a second field name and is cast only when the
 * constructor is called. The first missing ID ends the search in a NullPointerException that names
 * that resource.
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

public final class BehaviorItemFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView feedAvatarIv;

  @NonNull
  public final TextView feedCommentBtnTv;

  @NonNull
  public final LinearLayout feedCommentLikeLl;

  @NonNull
  public final TextView feedContentTv;

  @NonNull
  public final TextView feedDeleteBtnTv;

  @NonNull
  public final TextView feedNickTv;

  @NonNull
  public final TextView feedRcontentTv;

  @NonNull
  public final TextView feedTimeTv;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final BLTextView tvCapp;

  @NonNull
  public final BLTextView tvCv10;

  /**
   * Typed as plain View, so the layout can use any view class for this ID without breaking the
   * lookup.
   */
  @NonNull
  public final View vFeedBottomLine;

  @NonNull
  public final View vFeedCommentLine;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null views
   * found in the same tree.
   */
  private BehaviorItemFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView feedAvatarIv, @NonNull TextView feedCommentBtnTv,
      @NonNull LinearLayout feedCommentLikeLl, @NonNull TextView feedContentTv,
      @NonNull TextView feedDeleteBtnTv, @NonNull TextView feedNickTv,
      @NonNull TextView feedRcontentTv, @NonNull TextView feedTimeTv,
      @NonNull LinearLayout linContent, @NonNull BLTextView tvCapp, @NonNull BLTextView tvCv10,
      @NonNull View vFeedBottomLine, @NonNull View vFeedCommentLine) {
    this.rootView = rootView;
    this.feedAvatarIv = feedAvatarIv;
    this.feedCommentBtnTv = feedCommentBtnTv;
    this.feedCommentLikeLl = feedCommentLikeLl;
    this.feedContentTv = feedContentTv;
    this.feedDeleteBtnTv = feedDeleteBtnTv;
    this.feedNickTv = feedNickTv;
    this.feedRcontentTv = feedRcontentTv;
    this.feedTimeTv = feedTimeTv;
    this.linContent = linContent;
    this.tvCapp = tvCapp;
    this.tvCv10 = tvCv10;
    this.vFeedBottomLine = vFeedBottomLine;
    this.vFeedCommentLine = vFeedCommentLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params, and attaching is manual below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.behavior_item_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorItemFeedBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure, so if both feed_nick_tv and
      // tvCapp are missing, only feed_nick_tv is reported.
      id = R.id.feed_avatar_iv;
      ShapeableImageView feedAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (feedAvatarIv == null) {
        break missingId;
      }

      id = R.id.feed_comment_btn_tv;
      TextView feedCommentBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentBtnTv == null) {
        break missingId;
      }

      // This row is bound as a LinearLayout, so a different container type under this ID fails
      // with ClassCastException at the assignment rather than with the missing-ID error.
      id = R.id.feed_comment_like_ll;
      LinearLayout feedCommentLikeLl = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentLikeLl == null) {
        break missingId;
      }

      id = R.id.feed_content_tv;
      TextView feedContentTv = ViewBindings.findChildViewById(rootView, id);
      if (feedContentTv == null) {
        break missingId;
      }

      id = R.id.feed_delete_btn_tv;
      TextView feedDeleteBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (feedDeleteBtnTv == null) {
        break missingId;
      }

      id = R.id.feed_nick_tv;
      TextView feedNickTv = ViewBindings.findChildViewById(rootView, id);
      if (feedNickTv == null) {
        break missingId;
      }

      id = R.id.feed_rcontent_tv;
      TextView feedRcontentTv = ViewBindings.findChildViewById(rootView, id);
      if (feedRcontentTv == null) {
        break missingId;
      }

      id = R.id.feed_time_tv;
      TextView feedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (feedTimeTv == null) {
        break missingId;
      }

      id = R.id.linContent;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tvCapp;
      BLTextView tvCapp = ViewBindings.findChildViewById(rootView, id);
      if (tvCapp == null) {
        break missingId;
      }

      id = R.id.tvCv10;
      BLTextView tvCv10 = ViewBindings.findChildViewById(rootView, id);
      if (tvCv10 == null) {
        break missingId;
      }

      id = R.id.vFeedBottomLine;
      View vFeedBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vFeedBottomLine == null) {
        break missingId;
      }

      id = R.id.vFeedCommentLine;
      View vFeedCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (vFeedCommentLine == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a missing child is reported before a root of
      // the wrong type could raise ClassCastException.
      return new BehaviorItemFeedBinding((LinearLayout) rootView, feedAvatarIv, feedCommentBtnTv,
          feedCommentLikeLl, feedContentTv, feedDeleteBtnTv, feedNickTv, feedRcontentTv,
          feedTimeTv, linContent, tvCapp, tvCv10, vFeedBottomLine, vFeedCommentLine);
    }
    // getResourceName turns the numeric id back into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
