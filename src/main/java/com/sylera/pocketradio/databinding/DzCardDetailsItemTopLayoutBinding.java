/*
 * Holds typed handles to the eight views of the card-details top layout: one ShapeableImageView
 * and seven TextViews under a RelativeLayout root. Both inflate overloads inflate
 * R.layout.dz_card_details_item_top_layout and pass the result to bind. bind looks up each child
 * by id and builds the instance only when every one is present. A callsite keeps the returned
 * object and reads its public fields instead of calling findViewById itself.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DzCardDetailsItemTopLayoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it, and every
   * public field is a view found by id beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topDescTv;

  @NonNull
  public final TextView topNameTv;

  private DzCardDetailsItemTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView img, @NonNull TextView numTv, @NonNull TextView orderIdTv,
      @NonNull TextView priceTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView topDescTv, @NonNull TextView topNameTv) {
    this.rootView = rootView;
    this.img = img;
    this.numTv = numTv;
    this.orderIdTv = orderIdTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topDescTv = topDescTv;
    this.topNameTv = topNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DzCardDetailsItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DzCardDetailsItemTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so that the parent, if given, only supplies layout
    // params; attaching is done separately below, and attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dz_card_details_item_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DzCardDetailsItemTopLayoutBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null; if img exists but num_tv does
      // not, id is left at R.id.num_tv and the remaining six are never searched.
      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_desc_tv;
      TextView topDescTv = ViewBindings.findChildViewById(rootView, id);
      if (topDescTv == null) {
        break missingId;
      }

      id = R.id.top_name_tv;
      TextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new DzCardDetailsItemTopLayoutBinding((RelativeLayout) rootView, img, numTv,
          orderIdTv, priceTv, timeTv, titleTv, topDescTv, topNameTv);
    }
    // getResourceName returns the full package:type/entry name, so a missing num_tv yields a
    // message ending in id/num_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
