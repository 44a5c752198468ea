/*
 * Holds typed references to the item_buy_gift_card_item layout: a RelativeLayout root with a
 * ShapeableImageView and six TextViews. inflate builds the layout without attaching it, adds it to
 * parent when asked, and calls bind. bind resolves the seven children by id in a fixed order. It
 * throws NullPointerException with the full resource name of the first child it cannot find.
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

public final class ItemBuyGiftCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView numTv;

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

  private ItemBuyGiftCardItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView img,
      @NonNull TextView numTv, @NonNull TextView priceTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull TextView topDescTv, @NonNull TextView topNameTv) {
    this.rootView = rootView;
    this.img = img;
    this.numTv = numTv;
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
  public static ItemBuyGiftCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyGiftCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added through addView instead,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_buy_gift_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyGiftCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the view just missed. For
    // example, if price_tv is absent, the message names price_tv even when time_tv and later views
    // are also missing.
    missingId: {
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

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemBuyGiftCardItemBinding((RelativeLayout) rootView, img, numTv, priceTv, timeTv,
          titleTv, topDescTv, topNameTv);
    }
    // Converts the numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
