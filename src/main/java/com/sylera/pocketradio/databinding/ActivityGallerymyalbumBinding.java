/*
 * Binds the activity_gallerymyalbum layout, holding its RelativeLayout root and eleven required
 * children, among them an XBanner, a RecyclerView, three RelativeLayouts and five TextViews. Each
 * inflate overload builds the tree and passes it to bind. bind checks the ids one by one and
 * constructs the object only when none is missing. If a child is missing, bind throws, naming the
 * first absent id in lookup order.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityGallerymyalbumBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final TextView galleryBack;

  @NonNull
  public final ImageView galleryDelete;

  @NonNull
  public final RelativeLayout galleryRoot;

  @NonNull
  public final RecyclerView mBottomList;

  @NonNull
  public final RelativeLayout relBottomView;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvIndicatorTime;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only from bind, so every field it sets has already been checked as
   * non-null.
   */
  private ActivityGallerymyalbumBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull TextView galleryBack, @NonNull ImageView galleryDelete,
      @NonNull RelativeLayout galleryRoot, @NonNull RecyclerView mBottomList,
      @NonNull RelativeLayout relBottomView, @NonNull RelativeLayout relTitle,
      @NonNull TextView tvIndicator, @NonNull TextView tvIndicatorTime, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.galleryBack = galleryBack;
    this.galleryDelete = galleryDelete;
    this.galleryRoot = galleryRoot;
    this.mBottomList = mBottomList;
    this.relBottomView = relBottomView;
    this.relTitle = relTitle;
    this.tvIndicator = tvIndicator;
    this.tvIndicatorTime = tvIndicatorTime;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root has no parent when bind sees it.
   */
  @NonNull
  public static ActivityGallerymyalbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root itself after inflating. Passing true with a null parent therefore fails at
   * parent.addView.
   */
  @NonNull
  public static ActivityGallerymyalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root itself, the view that bind expects.
    View root = inflater.inflate(R.layout.activity_gallerymyalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree containing these eleven ids can be bound, not only one produced by inflate.
   */
  @NonNull
  public static ActivityGallerymyalbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so when the block is left early it holds the id that was
    // not found.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gallery_back;
      TextView galleryBack = ViewBindings.findChildViewById(rootView, id);
      if (galleryBack == null) {
        break missingId;
      }

      id = R.id.gallery_delete;
      ImageView galleryDelete = ViewBindings.findChildViewById(rootView, id);
      if (galleryDelete == null) {
        break missingId;
      }

      id = R.id.gallery_root;
      RelativeLayout galleryRoot = ViewBindings.findChildViewById(rootView, id);
      if (galleryRoot == null) {
        break missingId;
      }

      id = R.id.mBottomList;
      // The variable's type drives the generic lookup, so a view that is not a RecyclerView under
      // mBottomList throws ClassCastException.
      RecyclerView mBottomList = ViewBindings.findChildViewById(rootView, id);
      if (mBottomList == null) {
        break missingId;
      }

      id = R.id.relBottomView;
      RelativeLayout relBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relBottomView == null) {
        break missingId;
      }

      // rel_title becomes relTitle, while ids already in camel case, such as relBottomView, keep
      // their spelling.
      id = R.id.rel_title;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // tv_indicator_time becomes tvIndicatorTime: each underscore is removed and the letter after
      // it is capitalised.
      id = R.id.tv_indicator_time;
      TextView tvIndicatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorTime == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eleven children exist. For example, if tvRight were absent, control
      // would already have broken out at its check.
      return new ActivityGallerymyalbumBinding((RelativeLayout) rootView, banner, galleryBack,
          galleryDelete, galleryRoot, mBottomList, relBottomView, relTitle, tvIndicator,
          tvIndicatorTime, tvRight, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a caller learns which child was missing instead of
    // getting a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
