/*
 * Binds the activity_goodsdetail layout: the root RelativeLayout and sixteen child views, among
 * them a CheckBox, a GoodsNumberPickerView and several TextViews, each kept in a final field. Both
 * inflate overloads lead to bind, the only caller of the private constructor, which finds the
 * views in a fixed order. If any view is absent, bind throws instead of returning a partial
 * object, so callers may use every field without null checks. getRoot returns the view bind was
 * given.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.GoodsNumberPickerView;

public final class ActivityGoodsdetailBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final LinearLayout agreeLy;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final GoodsNumberPickerView numPick;

  @NonNull
  public final BLLinearLayout relBottomView;

  /**
   * The rel_title id is a LinearLayout in this layout, whereas the goods screens bind the same id
   * as a RelativeLayout and the catering detail screen binds it as an included title layout, so
   * each binding types it to match its own layout.
   */
  @NonNull
  public final LinearLayout relTitle;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvYyff;

  @NonNull
  public final RelativeLayout webviewContainer;

  @NonNull
  public final TextView youHuiPrice;

  @NonNull
  public final LinearLayout youHuiPriceLy;

  /**
   * Private so that only bind, after all sixteen views are found, can create an instance.
   */
  private ActivityGoodsdetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull LinearLayout agreeLy, @NonNull RelativeLayout bottomRl,
      @NonNull GoodsNumberPickerView numPick, @NonNull BLLinearLayout relBottomView,
      @NonNull LinearLayout relTitle, @NonNull TextView totalPrice, @NonNull TextView tvAgreement,
      @NonNull TextView tvLeft, @NonNull TextView tvPriceDesc, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull BLTextView tvYyff,
      @NonNull RelativeLayout webviewContainer, @NonNull TextView youHuiPrice,
      @NonNull LinearLayout youHuiPriceLy) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.agreeLy = agreeLy;
    this.bottomRl = bottomRl;
    this.numPick = numPick;
    this.relBottomView = relBottomView;
    this.relTitle = relTitle;
    this.totalPrice = totalPrice;
    this.tvAgreement = tvAgreement;
    this.tvLeft = tvLeft;
    this.tvPriceDesc = tvPriceDesc;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvYyff = tvYyff;
    this.webviewContainer = webviewContainer;
    this.youHuiPrice = youHuiPrice;
    this.youHuiPriceLy = youHuiPriceLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's RelativeLayout; attaching,
    // when asked for, happens in the check below.
    View root = inflater.inflate(R.layout.activity_goodsdetail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each search means the break leaves id on the first absent view; with
      // every other view present but you_hui_price_ly absent, id ends as R.id.you_hui_price_ly
      // after fifteen successful lookups.
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.agree_ly;
      LinearLayout agreeLy = ViewBindings.findChildViewById(rootView, id);
      if (agreeLy == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.numPick;
      // The result is cast to GoodsNumberPickerView on assignment, so a view of another class
      // under numPick throws ClassCastException rather than breaking out.
      GoodsNumberPickerView numPick = ViewBindings.findChildViewById(rootView, id);
      if (numPick == null) {
        break missingId;
      }

      id = R.id.relBottomView;
      BLLinearLayout relBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relBottomView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      LinearLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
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

      id = R.id.tvYyff;
      BLTextView tvYyff = ViewBindings.findChildViewById(rootView, id);
      if (tvYyff == null) {
        break missingId;
      }

      id = R.id.webview_container;
      RelativeLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.you_hui_price;
      TextView youHuiPrice = ViewBindings.findChildViewById(rootView, id);
      if (youHuiPrice == null) {
        break missingId;
      }

      id = R.id.you_hui_price_ly;
      LinearLayout youHuiPriceLy = ViewBindings.findChildViewById(rootView, id);
      if (youHuiPriceLy == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root must be a RelativeLayout for
      // this cast to pass.
      return new ActivityGoodsdetailBinding((RelativeLayout) rootView, agreeCb, agreeLy, bottomRl,
          numPick, relBottomView, relTitle, totalPrice, tvAgreement, tvLeft, tvPriceDesc, tvRight,
          tvTitle, tvYyff, webviewContainer, youHuiPrice, youHuiPriceLy);
    }
    // getResourceName supplies the full package:id/entry name, so the message shows which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
