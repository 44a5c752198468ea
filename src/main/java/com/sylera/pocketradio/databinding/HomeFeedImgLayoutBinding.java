/*
 * Binds the views of the home_feed_img_layout feed item to final fields so callers can reach them
 * without repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each required child by id, in field order, and hands them all to the private
 * constructor. The root must be a BLRelativeLayout; it is exposed both through getRoot and as
 * imgLayout, so those two are one object.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.ui.view.PhotosWidget;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;

public final class HomeFeedImgLayoutBinding implements ViewBinding {
  /**
   * Same instance as imgLayout; getRoot returns it with its BLRelativeLayout type, so callers need
   * no cast.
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
  public final CardView cvView;

  @NonNull
  public final ImageView deleteTv;

  @NonNull
  public final ShapeableImageView headImg;

  /**
   * Not looked up among the children: bind fills it with the root view itself.
   */
  @NonNull
  public final BLRelativeLayout imgLayout;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final PhotosWidget photosWidget;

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

  private HomeFeedImgLayoutBinding(@NonNull BLRelativeLayout rootView, @NonNull ImageView closeTv,
      @NonNull ImageView commentImg, @NonNull TextView commentTv, @NonNull CardView cvView,
      @NonNull ImageView deleteTv, @NonNull ShapeableImageView headImg,
      @NonNull BLRelativeLayout imgLayout, @NonNull ImageView moreImg,
      @NonNull PhotosWidget photosWidget, @NonNull TextView reversalContentTv,
      @NonNull ShapeableImageView reversalImg, @NonNull BLRelativeLayout reversalRy,
      @NonNull TextView reversalSourceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.commentImg = commentImg;
    this.commentTv = commentTv;
    this.cvView = cvView;
    this.deleteTv = deleteTv;
    this.headImg = headImg;
    this.imgLayout = imgLayout;
    this.moreImg = moreImg;
    this.photosWidget = photosWidget;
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
   * With no parent, the inflater ignores the root's layout_* attributes, and the caller must
   * attach the returned root somewhere.
   */
  @NonNull
  public static HomeFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutParams of the parent's type are built, but attachToRoot is false
    // because with true the inflater would return parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.home_feed_img_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, including one inflated by other code; it never
   * returns a partial binding.
   */
  @NonNull
  public static HomeFeedImgLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break still holds the failing id; for example, with
    // more_img absent, the break follows id = R.id.more_img and the message names that resource.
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

      // Taken by cast, not lookup, so a root of another type throws ClassCastException; this only
      // happens after the six lookups above have succeeded.
      BLRelativeLayout imgLayout = (BLRelativeLayout) rootView;

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.photos_widget;
      PhotosWidget photosWidget = ViewBindings.findChildViewById(rootView, id);
      if (photosWidget == null) {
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

      return new HomeFeedImgLayoutBinding((BLRelativeLayout) rootView, closeTv, commentImg,
          commentTv, cvView, deleteTv, headImg, imgLayout, moreImg, photosWidget,
          reversalContentTv, reversalImg, reversalRy, reversalSourceTv, timeTv);
    }
    // Reached only through a break; getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate attached the view to parent, it stays attached after this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
