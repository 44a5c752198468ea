/*
 * Gives typed, non-null references to the root and twenty-nine looked-up IDs of the
 * activity_submitorder layout. inflate builds the tree and passes it to bind. bind looks up each
 * child by ID in a fixed order, wraps the included title in a LayoutTitleBinding, and passes
 * everything to the private constructor, which only stores it. If any listed view is missing bind
 * throws, so no instance exists with an unset field. Callers read the public final fields directly
 * and use getRoot for the tree itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ActivitySubmitorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView edtAssistNum;

  @NonNull
  public final TextView edtDesc;

  @NonNull
  public final SquareShapeableImageView ivArr;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final LinearLayout linCoupon;

  /**
   * Declared as BLLinearLayout, so the element with this ID must be one. findChildViewById casts
   * its result to the declared type unchecked, and a mismatch fails at the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final BLLinearLayout linPayType;

  @NonNull
  public final LinearLayout linPrice;

  @NonNull
  public final LinearLayout linQuota;

  @NonNull
  public final LinearLayout linServiceView;

  @NonNull
  public final LinearLayout linSname;

  @NonNull
  public final LinearLayout linTenant;

  @NonNull
  public final LinearLayout linTime;

  /**
   * Field names are the camel-cased XML IDs, so this view is price_real_tv in the layout. Renaming
   * an ID means changing both the field and its lookup in bind.
   */
  @NonNull
  public final TextView priceRealTv;

  /**
   * Holds a nested binding for the included title layout, not a view. The title's own children are
   * reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssistDesc;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamep;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvQuota;

  /**
   * Typed BLTextView while most text fields are plain TextView, so the layout element with this ID
   * must be a BLTextView.
   */
  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTenantname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance. The thirty parameters follow the same
   * order as the lookups in bind. Swapping two parameters of the same type, such as tvName and
   * tvNamep, would still compile but bind the wrong views.
   */
  private ActivitySubmitorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout content,
      @NonNull TextView edtAssistNum, @NonNull TextView edtDesc,
      @NonNull SquareShapeableImageView ivArr, @NonNull SquareShapeableImageView ivCover,
      @NonNull LinearLayout linCoupon, @NonNull BLLinearLayout linPayType,
      @NonNull LinearLayout linPrice, @NonNull LinearLayout linQuota,
      @NonNull LinearLayout linServiceView, @NonNull LinearLayout linSname,
      @NonNull LinearLayout linTenant, @NonNull LinearLayout linTime,
      @NonNull TextView priceRealTv, @NonNull LayoutTitleBinding relTitle,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAssistDesc, @NonNull TextView tvCoupon, @NonNull TextView tvName,
      @NonNull TextView tvNamep, @NonNull TextView tvPaytype, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvQuota, @NonNull BLTextView tvSubmit,
      @NonNull TextView tvTenantname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.content = content;
    this.edtAssistNum = edtAssistNum;
    this.edtDesc = edtDesc;
    this.ivArr = ivArr;
    this.ivCover = ivCover;
    this.linCoupon = linCoupon;
    this.linPayType = linPayType;
    this.linPrice = linPrice;
    this.linQuota = linQuota;
    this.linServiceView = linServiceView;
    this.linSname = linSname;
    this.linTenant = linTenant;
    this.linTime = linTime;
    this.priceRealTv = priceRealTv;
    this.relTitle = relTitle;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAssistDesc = tvAssistDesc;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
    this.tvNamep = tvNamep;
    this.tvPaytype = tvPaytype;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvQuota = tvQuota;
    this.tvSubmit = tvSubmit;
    this.tvTenantname = tvTenantname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only builds layout parameters from parent.
    // The view is added below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_submitorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the search, so when a search returns null the break
    // leaves id naming that view. Order decides what is reported: if both linQuota and tvTime were
    // absent, the exception names linQuota. The break comes at the tenth lookup, and tvTime, the
    // last, is never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edtAssistNum;
      TextView edtAssistNum = ViewBindings.findChildViewById(rootView, id);
      if (edtAssistNum == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      TextView edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.ivArr;
      SquareShapeableImageView ivArr = ViewBindings.findChildViewById(rootView, id);
      if (ivArr == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.linCoupon;
      LinearLayout linCoupon = ViewBindings.findChildViewById(rootView, id);
      if (linCoupon == null) {
        break missingId;
      }

      id = R.id.linPayType;
      BLLinearLayout linPayType = ViewBindings.findChildViewById(rootView, id);
      if (linPayType == null) {
        break missingId;
      }

      id = R.id.linPrice;
      LinearLayout linPrice = ViewBindings.findChildViewById(rootView, id);
      if (linPrice == null) {
        break missingId;
      }

      id = R.id.linQuota;
      LinearLayout linQuota = ViewBindings.findChildViewById(rootView, id);
      if (linQuota == null) {
        break missingId;
      }

      id = R.id.linServiceView;
      LinearLayout linServiceView = ViewBindings.findChildViewById(rootView, id);
      if (linServiceView == null) {
        break missingId;
      }

      id = R.id.linSname;
      LinearLayout linSname = ViewBindings.findChildViewById(rootView, id);
      if (linSname == null) {
        break missingId;
      }

      id = R.id.linTenant;
      LinearLayout linTenant = ViewBindings.findChildViewById(rootView, id);
      if (linTenant == null) {
        break missingId;
      }

      id = R.id.linTime;
      LinearLayout linTime = ViewBindings.findChildViewById(rootView, id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.price_real_tv;
      TextView priceRealTv = ViewBindings.findChildViewById(rootView, id);
      if (priceRealTv == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // rel_title is found as a plain View and converted by LayoutTitleBinding.bind before the
      // lookups continue.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssistDesc;
      TextView tvAssistDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNamep;
      TextView tvNamep = ViewBindings.findChildViewById(rootView, id);
      if (tvNamep == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTenantname;
      TextView tvTenantname = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view.
      return new ActivitySubmitorderBinding((RelativeLayout) rootView, clContent, content,
          edtAssistNum, edtDesc, ivArr, ivCover, linCoupon, linPayType, linPrice, linQuota,
          linServiceView, linSname, linTenant, linTime, priceRealTv, binding_relTitle,
          tvAddAddress, tvAddress, tvAssistDesc, tvCoupon, tvName, tvNamep, tvPaytype, tvPrice,
          tvPriceDesc, tvQuota, tvSubmit, tvTenantname, tvTime);
    }
    // getResourceName gives a package:type/entry string, so the NullPointerException message names
    // the missing view by its XML ID, ending in id/linQuota in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
