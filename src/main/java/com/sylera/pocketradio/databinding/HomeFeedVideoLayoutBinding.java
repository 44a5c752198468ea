/*
 * Binds the home_feed_video_layout resource to a holder of fifteen non-null child views under a
 * BLRelativeLayout root. Among them are an artplayer VideoView, a CardView and a CheckBox. inflate
 * hands the new view to bind, which runs fourteen id lookups in order and throws on the first
 * miss. The fifteenth field, videoLayout, is taken from the root itself rather than searched for.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

import org.salient.artplayer.VideoView;

/**
 * Callers read the fields directly. getRoot and videoLayout return the same object, so changes
 * made through either affect the whole card.
 */
public final class HomeFeedVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final CardView cvView;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final ShapeableImageView headImg;

  /**
   * Typed as CheckBox, not ImageView, so callers can read and set a checked state on it as well as
   * an image.
   */
  @NonNull
  public final CheckBox ivPlay;

  @NonNull
  public final ImageView moreImg;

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

  /**
   * Set in bind from the root cast, not from a child lookup, so it can never be reported as
   * missing and is always identical to rootView.
   */
  @NonNull
  public final BLRelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private HomeFeedVideoLayoutBinding(@NonNull BLRelativeLayout rootView, @NonNull ImageView closeTv,
      @NonNull ImageView commentImg, @NonNull TextView commentTv, @NonNull CardView cvView,
      @NonNull ImageView deleteTv, @NonNull ShapeableImageView headImg, @NonNull CheckBox ivPlay,
      @NonNull ImageView moreImg, @NonNull TextView reversalContentTv,
      @NonNull ShapeableImageView reversalImg, @NonNull BLRelativeLayout reversalRy,
      @NonNull TextView reversalSourceTv, @NonNull TextView timeTv,
      @NonNull BLRelativeLayout videoLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.cvView = cvView;
    this.deleteTv = deleteTv;
    this.headImg = headImg;
    this.ivPlay = ivPlay;
    this.moreImg = moreImg;
    this.reversalContentTv = reversalContentTv;
    this.reversalImg = reversalImg;
    this.reversalRy = reversalRy;
    this.reversalSourceTv = reversalSourceTv;
    this.timeTv = timeTv;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed and attaching is done by hand, so bind gets the layout root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.home_feed_video_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in field order, from close_tv through video_view. The first null breaks
    // out with id naming that view, so the later lookups are skipped.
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

      id = R.id.cv_view;
      CardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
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

      id = R.id.iv_play;
      CheckBox ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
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

      // No lookup or null check here: the root is cast directly and id still holds R.id.time_tv.
      // The cast throws ClassCastException if the root is not a BLRelativeLayout.
      BLRelativeLayout videoLayout = (BLRelativeLayout) rootView;

      // id is set again before this lookup; without that, a missing video_view would be reported
      // under time_tv's name.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as videoLayout.
      return new HomeFeedVideoLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, cvView, deleteTv, headImg, ivPlay, moreImg, reversalContentTv, reversalImg,
          reversalRy, reversalSourceTv, timeTv, videoLayout, videoView);
    }
    // Reached only through a break; the message names the id left in id, such as the
    // package:id/video_view form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
