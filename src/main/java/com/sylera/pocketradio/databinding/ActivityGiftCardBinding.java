/*
 * Gives direct, typed references to the views of the activity_gift_card layout, so callers do not
 * repeat findViewById lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id, wraps the title view in its own binding object, and throws
 * on the first id that is missing. Every field is final and set once by the private constructor,
 * so a returned instance always holds all fourteen child references plus the root.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.CardNumberPickerView;

public final class ActivityGiftCardBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot(). bind casts it to LinearLayout, so
   * the layout's outermost element must stay a LinearLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView bgImg;

  @NonNull
  public final LinearLayout checkLy;

  @NonNull
  public final BLRelativeLayout goBuyRl;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final CardNumberPickerView numPick;

  @NonNull
  public final BLRelativeLayout relBottomView;

  /**
   * This is a nested binding that bind builds from the view with id rel_title, not a raw view. Its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvGmxzContent;

  @NonNull
  public final TextView tvGmxzTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final CheckBox vipCb;

  @NonNull
  public final BLTextView yhPrice;

  @NonNull
  public final TextView zkPriceTv;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after its
   * lookup returned non-null.
   */
  private ActivityGiftCardBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView bgImg,
      @NonNull LinearLayout checkLy, @NonNull BLRelativeLayout goBuyRl,
      @NonNull RecyclerView mRecyclerView, @NonNull CardNumberPickerView numPick,
      @NonNull BLRelativeLayout relBottomView, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvGmxzContent, @NonNull TextView tvGmxzTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvVipAgreement, @NonNull CheckBox vipCb, @NonNull BLTextView yhPrice,
      @NonNull TextView zkPriceTv) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.checkLy = checkLy;
    this.goBuyRl = goBuyRl;
    this.mRecyclerView = mRecyclerView;
    this.numPick = numPick;
    this.relBottomView = relBottomView;
    this.relTitle = relTitle;
    this.tvGmxzContent = tvGmxzContent;
    this.tvGmxzTitle = tvGmxzTitle;
    this.tvPrice = tvPrice;
    this.tvVipAgreement = tvVipAgreement;
    this.vipCb = vipCb;
    this.yhPrice = yhPrice;
    this.zkPriceTv = zkPriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is
   * left unattached for the caller to place.
   */
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null.
   */
  @NonNull
  public static ActivityGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required views in a fixed order. The first absent one ends the search with
   * NullPointerException, so a layout that lacks any of these ids cannot be bound at all.
   */
  @NonNull
  public static ActivityGiftCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if bg_img is found but check_ly is not, the message names check_ly and the later
    // ids are never searched.
    missingId: {
      id = R.id.bg_img;
      ShapeableImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.check_ly;
      LinearLayout checkLy = ViewBindings.findChildViewById(rootView, id);
      if (checkLy == null) {
        break missingId;
      }

      id = R.id.go_buy_rl;
      BLRelativeLayout goBuyRl = ViewBindings.findChildViewById(rootView, id);
      if (goBuyRl == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.numPick;
      CardNumberPickerView numPick = ViewBindings.findChildViewById(rootView, id);
      if (numPick == null) {
        break missingId;
      }

      id = R.id.relBottomView;
      BLRelativeLayout relBottomView = ViewBindings.findChildViewById(rootView, id);
      if (relBottomView == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Fetched as a plain View because the next step wraps it in LayoutTitleBinding rather than
      // storing it directly.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tv_gmxz_content;
      TextView tvGmxzContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGmxzContent == null) {
        break missingId;
      }

      id = R.id.tv_gmxz_title;
      TextView tvGmxzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGmxzTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.vip_cb;
      CheckBox vipCb = ViewBindings.findChildViewById(rootView, id);
      if (vipCb == null) {
        break missingId;
      }

      id = R.id.yh_price;
      BLTextView yhPrice = ViewBindings.findChildViewById(rootView, id);
      if (yhPrice == null) {
        break missingId;
      }

      id = R.id.zk_price_tv;
      TextView zkPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (zkPriceTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityGiftCardBinding((LinearLayout) rootView, bgImg, checkLy, goBuyRl,
          mRecyclerView, numPick, relBottomView, binding_relTitle, tvGmxzContent, tvGmxzTitle,
          tvPrice, tvVipAgreement, vipCb, yhPrice, zkPriceTv);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, for example
    // ending in id/check_ly, so the exception names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
