/*
 * Binds the views of the order details layout to typed fields so callers reach them without their
 * own id lookups. The inflate methods build the layout and pass its top view to bind. bind looks
 * up every required view by id in a fixed order and stops at the first one it cannot find. Only
 * when every lookup succeeds does it call the private constructor, so a finished binding never
 * holds a null view. If any view is missing, bind throws a NullPointerException naming that id
 * instead of returning a partly filled object.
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
import com.sylera.pocketradio.ui.view.star_view.StarView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to RelativeLayout. It is private and reached only
   * through getRoot, while the child views below are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout addressLy;

  @NonNull
  public final BLRelativeLayout deliveryLy;

  @NonNull
  public final TextView deliverypriceTv;

  @NonNull
  public final TextView deliverytypeTv;

  @NonNull
  public final TextView discountFeeTv;

  @NonNull
  public final LinearLayout flowFirstLeftLy;

  @NonNull
  public final LinearLayout flowFirstLy;

  @NonNull
  public final TextView flowFirstRightContentTv;

  @NonNull
  public final LinearLayout flowFirstRightLy;

  @NonNull
  public final TextView flowFirstRightTitleTv;

  @NonNull
  public final BLLinearLayout flowLy;

  @NonNull
  public final LinearLayout flowSecondLy;

  @NonNull
  public final TextView flowSecondRightContentTv;

  @NonNull
  public final LinearLayout flowSecondRightLy;

  @NonNull
  public final TextView flowSecondRightTitleTv;

  @NonNull
  public final BLTextView goPay;

  @NonNull
  public final BLLinearLayout linBottomOp;

  @NonNull
  public final BLLinearLayout linContent;

  @NonNull
  public final LinearLayout linCoupon;

  @NonNull
  public final LinearLayout linDeliveryprice;

  @NonNull
  public final LinearLayout linDeliverytype;

  @NonNull
  public final LinearLayout linDes;

  @NonNull
  public final LinearLayout linDtime;

  @NonNull
  public final LinearLayout linOrderGoodsView;

  @NonNull
  public final BLLinearLayout linPayType;

  @NonNull
  public final BLLinearLayout linPj;

  @NonNull
  public final LinearLayout linSfMsg;

  @NonNull
  public final TextView lookAllFlowTv;

  /**
   * The field types fix the class each id must have in the layout. bind assigns each lookup result
   * to that declared type, so a view of an incompatible class under the id fails with a
   * ClassCastException there rather than returning null.
   */
  @NonNull
  public final SquareShapeableImageView orderImg;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final StarView startView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BLTextView tvCancleorder;

  @NonNull
  public final TextView tvCtime;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDtime;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPaytype;

  @NonNull
  public final BLTextView tvPj;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvSfName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvTs;

  /**
   * Only bind calls this, passing the views in the same order as the fields. Adding or removing a
   * view means changing four places together: the field, this parameter list, the assignment
   * below, and the lookup and constructor call in bind.
   */
  private ActivityOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BLRelativeLayout addressLy, @NonNull BLRelativeLayout deliveryLy,
      @NonNull TextView deliverypriceTv, @NonNull TextView deliverytypeTv,
      @NonNull TextView discountFeeTv, @NonNull LinearLayout flowFirstLeftLy,
      @NonNull LinearLayout flowFirstLy, @NonNull TextView flowFirstRightContentTv,
      @NonNull LinearLayout flowFirstRightLy, @NonNull TextView flowFirstRightTitleTv,
      @NonNull BLLinearLayout flowLy, @NonNull LinearLayout flowSecondLy,
      @NonNull TextView flowSecondRightContentTv, @NonNull LinearLayout flowSecondRightLy,
      @NonNull TextView flowSecondRightTitleTv, @NonNull BLTextView goPay,
      @NonNull BLLinearLayout linBottomOp, @NonNull BLLinearLayout linContent,
      @NonNull LinearLayout linCoupon, @NonNull LinearLayout linDeliveryprice,
      @NonNull LinearLayout linDeliverytype, @NonNull LinearLayout linDes,
      @NonNull LinearLayout linDtime, @NonNull LinearLayout linOrderGoodsView,
      @NonNull BLLinearLayout linPayType, @NonNull BLLinearLayout linPj,
      @NonNull LinearLayout linSfMsg, @NonNull TextView lookAllFlowTv,
      @NonNull SquareShapeableImageView orderImg, @NonNull TextView priceTv,
      @NonNull RelativeLayout relTitle, @NonNull StarView startView, @NonNull TextView tvAddress,
      @NonNull BLTextView tvCancleorder, @NonNull TextView tvCtime, @NonNull TextView tvDelivery,
      @NonNull TextView tvDesc, @NonNull TextView tvDtime, @NonNull TextView tvLeft,
      @NonNull TextView tvName, @NonNull TextView tvNamePhone, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPaytype, @NonNull BLTextView tvPj, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvServiceTime, @NonNull TextView tvSfName, @NonNull TextView tvTitle,
      @NonNull BLTextView tvTs) {
    this.rootView = rootView;
    this.addressLy = addressLy;
    this.deliveryLy = deliveryLy;
    this.deliverypriceTv = deliverypriceTv;
    this.deliverytypeTv = deliverytypeTv;
    this.discountFeeTv = discountFeeTv;
    this.flowFirstLeftLy = flowFirstLeftLy;
    this.flowFirstLy = flowFirstLy;
    this.flowFirstRightContentTv = flowFirstRightContentTv;
    this.flowFirstRightLy = flowFirstRightLy;
    this.flowFirstRightTitleTv = flowFirstRightTitleTv;
    this.flowLy = flowLy;
    this.flowSecondLy = flowSecondLy;
    this.flowSecondRightContentTv = flowSecondRightContentTv;
    this.flowSecondRightLy = flowSecondRightLy;
    this.flowSecondRightTitleTv = flowSecondRightTitleTv;
    this.goPay = goPay;
    this.linBottomOp = linBottomOp;
    this.linContent = linContent;
    this.linCoupon = linCoupon;
    this.linDeliveryprice = linDeliveryprice;
    this.linDeliverytype = linDeliverytype;
    this.linDes = linDes;
    this.linDtime = linDtime;
    this.linOrderGoodsView = linOrderGoodsView;
    this.linPayType = linPayType;
    this.linPj = linPj;
    this.linSfMsg = linSfMsg;
    this.lookAllFlowTv = lookAllFlowTv;
    this.orderImg = orderImg;
    this.priceTv = priceTv;
    this.relTitle = relTitle;
    this.startView = startView;
    this.tvAddress = tvAddress;
    this.tvCancleorder = tvCancleorder;
    this.tvCtime = tvCtime;
    this.tvDelivery = tvDelivery;
    this.tvDesc = tvDesc;
    this.tvDtime = tvDtime;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderNo = tvOrderNo;
    this.tvPaytype = tvPaytype;
    this.tvPj = tvPj;
    this.tvPriceDesc = tvPriceDesc;
    this.tvServiceTime = tvServiceTime;
    this.tvSfName = tvSfName;
    this.tvTitle = tvTitle;
    this.tvTs = tvTs;
  }

  /**
   * Fulfils the ViewBinding contract by returning the same top view bind received. It is typed as
   * RelativeLayout, so callers get the concrete class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attaching. The view is therefore built
   * without layout params from a parent and is not added to any view.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent. When parent is non-null, the inflater still uses it to create matching
    // layout params for the top view.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Passing attachToParent as true needs a non-null parent. With a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A missing view therefore throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Finds every view this binding needs under rootView and builds the binding. It throws if any
   * one is absent, so callers either get a complete binding or an exception.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block. After a break it still holds the id of the lookup
    // that failed, and the error path turns that id into its name.
    int id;
    // A break from this block skips the return and falls through to the throw below. Only a run in
    // which every lookup succeeds reaches the constructor call.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when nothing has the id. Lookups run top to bottom, so the first missing view
      // is the one reported.
      id = R.id.address_ly;
      BLRelativeLayout addressLy = ViewBindings.findChildViewById(rootView, id);
      if (addressLy == null) {
        break missingId;
      }

      id = R.id.delivery_ly;
      BLRelativeLayout deliveryLy = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLy == null) {
        break missingId;
      }

      id = R.id.deliveryprice_tv;
      TextView deliverypriceTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverypriceTv == null) {
        break missingId;
      }

      id = R.id.deliverytype_tv;
      TextView deliverytypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverytypeTv == null) {
        break missingId;
      }

      id = R.id.discount_fee_tv;
      TextView discountFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (discountFeeTv == null) {
        break missingId;
      }

      id = R.id.flow_first_left_ly;
      LinearLayout flowFirstLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstLeftLy == null) {
        break missingId;
      }

      id = R.id.flow_first_ly;
      LinearLayout flowFirstLy = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstLy == null) {
        break missingId;
      }

      id = R.id.flow_first_right_content_tv;
      TextView flowFirstRightContentTv = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstRightContentTv == null) {
        break missingId;
      }

      id = R.id.flow_first_right_ly;
      LinearLayout flowFirstRightLy = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstRightLy == null) {
        break missingId;
      }

      id = R.id.flow_first_right_title_tv;
      TextView flowFirstRightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstRightTitleTv == null) {
        break missingId;
      }

      id = R.id.flow_ly;
      BLLinearLayout flowLy = ViewBindings.findChildViewById(rootView, id);
      if (flowLy == null) {
        break missingId;
      }

      id = R.id.flow_second_ly;
      LinearLayout flowSecondLy = ViewBindings.findChildViewById(rootView, id);
      if (flowSecondLy == null) {
        break missingId;
      }

      id = R.id.flow_second_right_content_tv;
      TextView flowSecondRightContentTv = ViewBindings.findChildViewById(rootView, id);
      if (flowSecondRightContentTv == null) {
        break missingId;
      }

      id = R.id.flow_second_right_ly;
      LinearLayout flowSecondRightLy = ViewBindings.findChildViewById(rootView, id);
      if (flowSecondRightLy == null) {
        break missingId;
      }

      id = R.id.flow_second_right_title_tv;
      TextView flowSecondRightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (flowSecondRightTitleTv == null) {
        break missingId;
      }

      id = R.id.go_pay;
      BLTextView goPay = ViewBindings.findChildViewById(rootView, id);
      if (goPay == null) {
        break missingId;
      }

      id = R.id.lin_bottom_op;
      BLLinearLayout linBottomOp = ViewBindings.findChildViewById(rootView, id);
      if (linBottomOp == null) {
        break missingId;
      }

      // Field names follow the ids in camelCase: a snake_case id such as lin_bottom_op becomes
      // linBottomOp, while an id already written as linContent keeps its name.
      id = R.id.linContent;
      BLLinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.linCoupon;
      LinearLayout linCoupon = ViewBindings.findChildViewById(rootView, id);
      if (linCoupon == null) {
        break missingId;
      }

      id = R.id.lin_deliveryprice;
      LinearLayout linDeliveryprice = ViewBindings.findChildViewById(rootView, id);
      if (linDeliveryprice == null) {
        break missingId;
      }

      id = R.id.lin_deliverytype;
      LinearLayout linDeliverytype = ViewBindings.findChildViewById(rootView, id);
      if (linDeliverytype == null) {
        break missingId;
      }

      id = R.id.lin_des;
      LinearLayout linDes = ViewBindings.findChildViewById(rootView, id);
      if (linDes == null) {
        break missingId;
      }

      id = R.id.linDtime;
      LinearLayout linDtime = ViewBindings.findChildViewById(rootView, id);
      if (linDtime == null) {
        break missingId;
      }

      id = R.id.linOrderGoodsView;
      LinearLayout linOrderGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (linOrderGoodsView == null) {
        break missingId;
      }

      id = R.id.linPayType;
      BLLinearLayout linPayType = ViewBindings.findChildViewById(rootView, id);
      if (linPayType == null) {
        break missingId;
      }

      id = R.id.linPj;
      BLLinearLayout linPj = ViewBindings.findChildViewById(rootView, id);
      if (linPj == null) {
        break missingId;
      }

      id = R.id.lin_sf_msg;
      LinearLayout linSfMsg = ViewBindings.findChildViewById(rootView, id);
      if (linSfMsg == null) {
        break missingId;
      }

      id = R.id.look_all_flow_tv;
      TextView lookAllFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (lookAllFlowTv == null) {
        break missingId;
      }

      id = R.id.order_img;
      SquareShapeableImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.start_view;
      StarView startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancleorder;
      BLTextView tvCancleorder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancleorder == null) {
        break missingId;
      }

      // Worked case: if every earlier lookup succeeds but tv_ctime is absent, id equals
      // R.id.tv_ctime at the break. The message then reads "Missing required view with ID: "
      // followed by a name of the form package:id/tv_ctime. No later view is checked.
      id = R.id.tv_ctime;
      TextView tvCtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCtime == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDtime;
      TextView tvDtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDtime == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_paytype;
      TextView tvPaytype = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytype == null) {
        break missingId;
      }

      id = R.id.tv_pj;
      BLTextView tvPj = ViewBindings.findChildViewById(rootView, id);
      if (tvPj == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvSfName;
      TextView tvSfName = ViewBindings.findChildViewById(rootView, id);
      if (tvSfName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last required lookup. Passing this check means every view was found.
      id = R.id.tv_ts;
      BLTextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout, otherwise it throws a
      // ClassCastException. It runs only after all child lookups have succeeded.
      return new ActivityOrderDetailsBinding((RelativeLayout) rootView, addressLy, deliveryLy,
          deliverypriceTv, deliverytypeTv, discountFeeTv, flowFirstLeftLy, flowFirstLy,
          flowFirstRightContentTv, flowFirstRightLy, flowFirstRightTitleTv, flowLy, flowSecondLy,
          flowSecondRightContentTv, flowSecondRightLy, flowSecondRightTitleTv, goPay, linBottomOp,
          linContent, linCoupon, linDeliveryprice, linDeliverytype, linDes, linDtime,
          linOrderGoodsView, linPayType, linPj, linSfMsg, lookAllFlowTv, orderImg, priceTv,
          relTitle, startView, tvAddress, tvCancleorder, tvCtime, tvDelivery, tvDesc, tvDtime,
          tvLeft, tvName, tvNamePhone, tvOrderNo, tvPaytype, tvPj, tvPriceDesc, tvServiceTime,
          tvSfName, tvTitle, tvTs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. Callers never receive a binding whose
    // fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
