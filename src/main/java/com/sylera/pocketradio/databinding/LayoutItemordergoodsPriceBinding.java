/*
 * Binds the order goods price row: a RelativeLayout root with a LinearLayout and three TextViews
 * held as final fields. Inflation goes through bind, which looks the four ids up in order. bind
 * builds the binding only when all are present and otherwise throws, naming the first absent id.
 * It checks only these ids and the root type, not which layout file produced the view.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;

public final class LayoutItemordergoodsPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoosPrice;

  private LayoutItemordergoodsPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linPrice, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoosPrice) {
    this.rootView = rootView;
    this.linPrice = linPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoosPrice = tvGoosPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemordergoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied; the caller provides layout
    // params when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemordergoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned. The parent is added to
    // only when attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_itemordergoods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemordergoodsPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the missing view. Success
    // returns from inside the block, so the code after it only runs on failure.
    missingId: {
      id = R.id.linPrice;
      LinearLayout linPrice = ViewBindings.findChildViewById(rootView, id);
      if (linPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvGoosPrice;
      TextView tvGoosPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoosPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new LayoutItemordergoodsPriceBinding((RelativeLayout) rootView, linPrice, tvGoodsName,
          tvGoodsNum, tvGoosPrice);
    }
    // For example, when only linPrice is missing, the very first lookup breaks. id is then
    // R.id.linPrice, the other three ids are never searched, and the message names linPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
