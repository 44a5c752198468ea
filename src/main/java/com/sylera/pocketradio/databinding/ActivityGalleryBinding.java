/*
 * Binds the activity_gallery layout, holding its RelativeLayout root plus fifteen required
 * children: an XBanner, an ExpandableTextView, a BLImageView, three LinearLayouts, eight TextViews
 * and further image and layout views. Every path goes through bind. The inflate overloads create
 * the tree and pass it on, and bind looks up each id in a fixed order. bind calls the private
 * constructor only once all fifteen are found. Otherwise it throws before any object exists, so no
 * returned binding ever has a null field.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.noober.background.view.BLImageView;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * The root that bind receives, cast to RelativeLayout. It is a different reference from
   * galleryRoot, which is looked up among the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView galleryBack;

  @NonNull
  public final ImageView galleryDelete;

  @NonNull
  public final RelativeLayout galleryRoot;

  @NonNull
  public final BLImageView ivLike;

  @NonNull
  public final LinearLayout linComm;

  @NonNull
  public final LinearLayout linLike;

  @NonNull
  public final LinearLayout linMsgCont;

  @NonNull
  public final TextView tvCLnum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLikeTips;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller, and it passes only views that have already passed a null
   * check.
   */
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull XBanner banner,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView galleryBack,
      @NonNull ImageView galleryDelete, @NonNull RelativeLayout galleryRoot,
      @NonNull BLImageView ivLike, @NonNull LinearLayout linComm, @NonNull LinearLayout linLike,
      @NonNull LinearLayout linMsgCont, @NonNull TextView tvCLnum, @NonNull TextView tvComment,
      @NonNull TextView tvIndicator, @NonNull TextView tvLikeTips, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.banner = banner;
    this.expandTextView = expandTextView;
    this.galleryBack = galleryBack;
    this.galleryDelete = galleryDelete;
    this.galleryRoot = galleryRoot;
    this.ivLike = ivLike;
    this.linComm = linComm;
    this.linLike = linLike;
    this.linMsgCont = linMsgCont;
    this.tvCLnum = tvCLnum;
    this.tvComment = tvComment;
    this.tvIndicator = tvIndicator;
    this.tvLikeTips = tvLikeTips;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is returned detached and its layout_
   * attributes are not converted into LayoutParams.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. The root is added to parent here instead, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false still lets LayoutParams be generated for it, and
    // returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains these ids. The checks follow the field order, so if
   * both banner and tvTime were absent, the message would name banner.
   */
  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every lookup first writes its id, so when a break exits this block, id is left at the child
    // that was not found.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      // The generic lookup is typed by this variable, so a view of another class under
      // expand_text_view throws ClassCastException instead of yielding null.
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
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

      // gallery_root is found as a descendant of rootView, so it is a view inside the layout
      // rather than the root passed in.
      id = R.id.gallery_root;
      RelativeLayout galleryRoot = ViewBindings.findChildViewById(rootView, id);
      if (galleryRoot == null) {
        break missingId;
      }

      id = R.id.ivLike;
      BLImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.linComm;
      LinearLayout linComm = ViewBindings.findChildViewById(rootView, id);
      if (linComm == null) {
        break missingId;
      }

      id = R.id.linLike;
      LinearLayout linLike = ViewBindings.findChildViewById(rootView, id);
      if (linLike == null) {
        break missingId;
      }

      id = R.id.linMsgCont;
      LinearLayout linMsgCont = ViewBindings.findChildViewById(rootView, id);
      if (linMsgCont == null) {
        break missingId;
      }

      id = R.id.tvCLnum;
      TextView tvCLnum = ViewBindings.findChildViewById(rootView, id);
      if (tvCLnum == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Snake-case ids such as tv_indicator become camel-case fields, while ids that are already
      // camel case, such as tvCLnum, keep their spelling.
      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvLikeTips;
      TextView tvLikeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Executed only when all fifteen lookups have returned views.
      return new ActivityGalleryBinding((RelativeLayout) rootView, banner, expandTextView,
          galleryBack, galleryDelete, galleryRoot, ivLike, linComm, linLike, linMsgCont, tvCLnum,
          tvComment, tvIndicator, tvLikeTips, tvName, tvTime);
    }
    // Converts the failing id into its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException with that name rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
