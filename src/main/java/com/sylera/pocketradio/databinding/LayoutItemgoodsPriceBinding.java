/*
 * Binds a goods price row: a RelativeLayout root whose LinearLayout and three TextViews are held
 * as final fields. Every inflate path ends in bind, which resolves the four ids in field order.
 * bind either constructs the binding with all of them or throws, naming the first one absent.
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

public final class LayoutItemgoodsPriceBinding implements ViewBinding {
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

  private LayoutItemgoodsPriceBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutItemgoodsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemgoodsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. The parent, when given, only shapes
    // layout params until addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_itemgoods_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemgoodsPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label marks the block that every failed lookup breaks out of. Its final statement
    // returns, so reaching the code after it always means a lookup failed.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutItemgoodsPriceBinding((RelativeLayout) rootView, linPrice, tvGoodsName,
          tvGoodsNum, tvGoosPrice);
    }
    // If linPrice and tvGoodsName are present but tvGoodsNum is not, id ends as R.id.tvGoodsNum
    // and tvGoosPrice is never searched. The message then names tvGoodsNum's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
