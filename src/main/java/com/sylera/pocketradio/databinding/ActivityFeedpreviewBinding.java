/*
 * Holds typed, non-null references to eleven child views of the activity_feedpreview layout, among
 * them a RecyclerView, a GalleryRecyclerView, two BLTextViews and a ShapeableImageView. Both
 * inflate overloads build the view tree and then hand it to bind. Callers can also pass an
 * existing tree to bind directly. bind looks up every child by id and calls the private
 * constructor only when all of them are found. If any child is absent, bind throws instead of
 * returning an object, so every public field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.yc.gallerybannerlib.GalleryRecyclerView;

public final class ActivityFeedpreviewBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to RelativeLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoryRecy;

  @NonNull
  public final RelativeLayout flTop;

  @NonNull
  public final BLTextView ivClose;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ShapeableImageView ivCompareContent;

  @NonNull
  public final BLTextView ivConfirm;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivShowBuyVip;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final GalleryRecyclerView topRecyclerview;

  @NonNull
  public final TextView tvCur;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityFeedpreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoryRecy, @NonNull RelativeLayout flTop,
      @NonNull BLTextView ivClose, @NonNull ImageView ivCompare,
      @NonNull ShapeableImageView ivCompareContent, @NonNull BLTextView ivConfirm,
      @NonNull ImageView ivDel, @NonNull ImageView ivShowBuyVip, @NonNull LinearLayout linBottom,
      @NonNull GalleryRecyclerView topRecyclerview, @NonNull TextView tvCur) {
    this.rootView = rootView;
    this.categoryRecy = categoryRecy;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.ivCompare = ivCompare;
    this.ivCompareContent = ivCompareContent;
    this.ivConfirm = ivConfirm;
    this.ivDel = ivDel;
    this.ivShowBuyVip = ivShowBuyVip;
    this.linBottom = linBottom;
    this.topRecyclerview = topRecyclerview;
    this.tvCur = tvCur;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root comes back detached, and LayoutInflater does not turn its layout_
   * attributes into LayoutParams.
   */
  @NonNull
  public static ActivityFeedpreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root itself when asked. Because parent.addView is
   * called directly, a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityFeedpreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams that suit it, even though the view
    // is not attached yet.
    View root = inflater.inflate(R.layout.activity_feedpreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one made by inflate. Lookups
   * run in field order: if both ivDel and tvCur were absent, the error would name ivDel, because
   * it is checked first.
   */
  @NonNull
  public static ActivityFeedpreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the id that was not found.
    missingId: {
      id = R.id.categoryRecy;
      // The generic lookup takes its type from the variable it is assigned to. A view with this id
      // but a different class therefore raises ClassCastException here rather than returning null.
      RecyclerView categoryRecy = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecy == null) {
        break missingId;
      }

      id = R.id.flTop;
      RelativeLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      BLTextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivCompareContent;
      ShapeableImageView ivCompareContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareContent == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      BLTextView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivShowBuyVip;
      ImageView ivShowBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBuyVip == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.topRecyclerview;
      GalleryRecyclerView topRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvCur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned views.
      return new ActivityFeedpreviewBinding((RelativeLayout) rootView, categoryRecy, flTop,
          ivClose, ivCompare, ivCompareContent, ivConfirm, ivDel, ivShowBuyVip, linBottom,
          topRecyclerview, tvCur);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying that name, never a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
