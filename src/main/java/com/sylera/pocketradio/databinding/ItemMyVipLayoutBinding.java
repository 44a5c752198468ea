/*
 * Wraps an inflated item_my_vip_layout view tree and exposes its twenty-three required child views
 * as final fields next to the RelativeLayout root. Both inflate overloads funnel into bind, which
 * looks each id up below the root in a fixed order and either builds the holder or throws on the
 * first id it cannot find. Callers therefore get either a holder whose fields are all non-null or
 * an exception naming the absent view. Nothing is looked up again after construction, so the
 * fields keep pointing at the views found at bind time.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemMyVipLayoutBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. bind receives it as a plain View and casts
   * it, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and the constructor runs only
   * after bind has found every id, so none of these fields is ever null.
   */
  @NonNull
  public final BLLinearLayout bottonThreeLy;

  @NonNull
  public final BLTextView buttonTv;

  @NonNull
  public final ImageView ivEqarr1;

  @NonNull
  public final ImageView ivEqarr2;

  @NonNull
  public final ImageView ivEqic1;

  @NonNull
  public final ImageView ivEqic2;

  @NonNull
  public final LinearLayout linEq1;

  @NonNull
  public final LinearLayout linEq2;

  @NonNull
  public final LinearLayout linEquityuserView;

  @NonNull
  public final TextView tvEqic1;

  @NonNull
  public final TextView tvEqic2;

  @NonNull
  public final TextView tvVipDesc1;

  @NonNull
  public final TextView tvVipDesc2;

  @NonNull
  public final TextView tvVipDesc3;

  @NonNull
  public final TextView tvVipTitle1;

  @NonNull
  public final TextView tvVipTitle2;

  @NonNull
  public final TextView tvVipTitle3;

  @NonNull
  public final ShapeableImageView vipBgIv;

  @NonNull
  public final LinearLayout vipBgLy;

  @NonNull
  public final TextView vipBottom2Tv;

  @NonNull
  public final TextView vipBottomTv;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final TextView vipTv;

  /**
   * Private, so bind is the only way to get an instance. It stores its arguments one to one, and
   * the parameter order must match the call at the end of bind.
   */
  private ItemMyVipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BLLinearLayout bottonThreeLy, @NonNull BLTextView buttonTv,
      @NonNull ImageView ivEqarr1, @NonNull ImageView ivEqarr2, @NonNull ImageView ivEqic1,
      @NonNull ImageView ivEqic2, @NonNull LinearLayout linEq1, @NonNull LinearLayout linEq2,
      @NonNull LinearLayout linEquityuserView, @NonNull TextView tvEqic1,
      @NonNull TextView tvEqic2, @NonNull TextView tvVipDesc1, @NonNull TextView tvVipDesc2,
      @NonNull TextView tvVipDesc3, @NonNull TextView tvVipTitle1, @NonNull TextView tvVipTitle2,
      @NonNull TextView tvVipTitle3, @NonNull ShapeableImageView vipBgIv,
      @NonNull LinearLayout vipBgLy, @NonNull TextView vipBottom2Tv, @NonNull TextView vipBottomTv,
      @NonNull ImageView vipImg, @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.bottonThreeLy = bottonThreeLy;
    this.buttonTv = buttonTv;
    this.ivEqarr1 = ivEqarr1;
    this.ivEqarr2 = ivEqarr2;
    this.ivEqic1 = ivEqic1;
    this.ivEqic2 = ivEqic2;
    this.linEq1 = linEq1;
    this.linEq2 = linEq2;
    this.linEquityuserView = linEquityuserView;
    this.tvEqic1 = tvEqic1;
    this.tvEqic2 = tvEqic2;
    this.tvVipDesc1 = tvVipDesc1;
    this.tvVipDesc2 = tvVipDesc2;
    this.tvVipDesc3 = tvVipDesc3;
    this.tvVipTitle1 = tvVipTitle1;
    this.tvVipTitle2 = tvVipTitle2;
    this.tvVipTitle3 = tvVipTitle3;
    this.vipBgIv = vipBgIv;
    this.vipBgLy = vipBgLy;
    this.vipBottom2Tv = vipBottom2Tv;
    this.vipBottomTv = vipBottomTv;
    this.vipImg = vipImg;
    this.vipTv = vipTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static ItemMyVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach but still receives parent, so it can build layout
    // params from the root element's attributes. Attaching is done by hand below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.item_my_vip_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView here throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVipLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a failed lookup it still names that view,
    // which is what the error path needs.
    int id;
    // Labelled block: every failed lookup breaks out to the code after it, and the return inside
    // the block is the only way to leave it normally.
    missingId: {
      id = R.id.botton_three_ly;
      // Lookups run in the order below and stop at the first miss, so only one absent view is
      // reported even if several are missing. A later view is checked only once all earlier ones
      // exist.
      BLLinearLayout bottonThreeLy = ViewBindings.findChildViewById(rootView, id);
      if (bottonThreeLy == null) {
        break missingId;
      }

      id = R.id.button_tv;
      BLTextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.ivEqarr1;
      ImageView ivEqarr1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEqarr1 == null) {
        break missingId;
      }

      id = R.id.ivEqarr2;
      ImageView ivEqarr2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEqarr2 == null) {
        break missingId;
      }

      id = R.id.ivEqic1;
      ImageView ivEqic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEqic1 == null) {
        break missingId;
      }

      id = R.id.ivEqic2;
      ImageView ivEqic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEqic2 == null) {
        break missingId;
      }

      id = R.id.linEq1;
      LinearLayout linEq1 = ViewBindings.findChildViewById(rootView, id);
      if (linEq1 == null) {
        break missingId;
      }

      id = R.id.linEq2;
      LinearLayout linEq2 = ViewBindings.findChildViewById(rootView, id);
      if (linEq2 == null) {
        break missingId;
      }

      id = R.id.lin_equityuser_view;
      LinearLayout linEquityuserView = ViewBindings.findChildViewById(rootView, id);
      if (linEquityuserView == null) {
        break missingId;
      }

      id = R.id.tvEqic1;
      TextView tvEqic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEqic1 == null) {
        break missingId;
      }

      id = R.id.tvEqic2;
      TextView tvEqic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEqic2 == null) {
        break missingId;
      }

      id = R.id.tvVipDesc1;
      TextView tvVipDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc1 == null) {
        break missingId;
      }

      id = R.id.tvVipDesc2;
      TextView tvVipDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc2 == null) {
        break missingId;
      }

      id = R.id.tvVipDesc3;
      TextView tvVipDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc3 == null) {
        break missingId;
      }

      id = R.id.tvVipTitle1;
      TextView tvVipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle1 == null) {
        break missingId;
      }

      id = R.id.tvVipTitle2;
      TextView tvVipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle2 == null) {
        break missingId;
      }

      id = R.id.tvVipTitle3;
      TextView tvVipTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle3 == null) {
        break missingId;
      }

      id = R.id.vip_bg_iv;
      ShapeableImageView vipBgIv = ViewBindings.findChildViewById(rootView, id);
      if (vipBgIv == null) {
        break missingId;
      }

      id = R.id.vip_bg_ly;
      LinearLayout vipBgLy = ViewBindings.findChildViewById(rootView, id);
      if (vipBgLy == null) {
        break missingId;
      }

      id = R.id.vip_bottom2_tv;
      TextView vipBottom2Tv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottom2Tv == null) {
        break missingId;
      }

      id = R.id.vip_bottom_tv;
      TextView vipBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomTv == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_tv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three views were found; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemMyVipLayoutBinding((RelativeLayout) rootView, bottonThreeLy, buttonTv,
          ivEqarr1, ivEqarr2, ivEqic1, ivEqic2, linEq1, linEq2, linEquityuserView, tvEqic1, tvEqic2,
          tvVipDesc1, tvVipDesc2, tvVipDesc3, tvVipTitle1, tvVipTitle2, tvVipTitle3, vipBgIv,
          vipBgLy, vipBottom2Tv, vipBottomTv, vipImg, vipTv);
    }
    // Converts the numeric id into its package:type/entry name. For example, a miss on vip_bg_iv
    // after the eighteen lookups before it succeed produces a message ending in id/vip_bg_iv
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so neither inflate overload
    // declares it, and a layout lacking one of these ids fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
