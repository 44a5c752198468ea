/*
 * Inflates or wraps the order_details_flow_data_item_layout tree and keeps typed references to its
 * LinearLayout root and eight child views. The inflate overloads hand the new tree to bind, which
 * resolves the eight IDs in order. It either returns a filled binding or throws for the first ID
 * that is absent. The binding only holds references and does no work on the views itself.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLView;

public final class OrderDetailsFlowDataItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout flowFirstLeftLy;

  @NonNull
  public final LinearLayout flowFirstRightLy;

  @NonNull
  public final BLView flowItemFirstView;

  @NonNull
  public final BLView flowItemGrayView;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View flowItemLineView;

  @NonNull
  public final View flowItemTopLineView;

  @NonNull
  public final TextView titleTv;

  private OrderDetailsFlowDataItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull LinearLayout flowFirstLeftLy,
      @NonNull LinearLayout flowFirstRightLy, @NonNull BLView flowItemFirstView,
      @NonNull BLView flowItemGrayView, @NonNull View flowItemLineView,
      @NonNull View flowItemTopLineView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.flowFirstLeftLy = flowFirstLeftLy;
    this.flowFirstRightLy = flowFirstRightLy;
    this.flowItemFirstView = flowItemFirstView;
    this.flowItemGrayView = flowItemGrayView;
    this.flowItemLineView = flowItemLineView;
    this.flowItemTopLineView = flowItemTopLineView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsFlowDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsFlowDataItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the tree is attached by hand below, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.order_details_flow_data_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsFlowDataItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run from content_tv through title_tv, each storing its ID in id first; if only
    // title_tv is missing, the seven earlier checks pass and the eighth breaks with id set to
    // R.id.title_tv.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.flow_first_left_ly;
      LinearLayout flowFirstLeftLy = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstLeftLy == null) {
        break missingId;
      }

      id = R.id.flow_first_right_ly;
      LinearLayout flowFirstRightLy = ViewBindings.findChildViewById(rootView, id);
      if (flowFirstRightLy == null) {
        break missingId;
      }

      id = R.id.flow_item_first_view;
      BLView flowItemFirstView = ViewBindings.findChildViewById(rootView, id);
      if (flowItemFirstView == null) {
        break missingId;
      }

      id = R.id.flow_item_gray_view;
      BLView flowItemGrayView = ViewBindings.findChildViewById(rootView, id);
      if (flowItemGrayView == null) {
        break missingId;
      }

      id = R.id.flow_item_line_view;
      View flowItemLineView = ViewBindings.findChildViewById(rootView, id);
      if (flowItemLineView == null) {
        break missingId;
      }

      id = R.id.flow_item_top_line_view;
      View flowItemTopLineView = ViewBindings.findChildViewById(rootView, id);
      if (flowItemTopLineView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException, not the missing-view error, if the layout root is not a
      // LinearLayout.
      return new OrderDetailsFlowDataItemLayoutBinding((LinearLayout) rootView, contentTv,
          flowFirstLeftLy, flowFirstRightLy, flowItemFirstView, flowItemGrayView, flowItemLineView,
          flowItemTopLineView, titleTv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its package:id/name
    // form so the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
