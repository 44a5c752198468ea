/*
 * Exposes the views of the activity_my_coupon_choose_list layout: a BLLinearLayout, a BLTextView,
 * two TextViews, a RecyclerView and an included title bar. inflate loads the layout and passes the
 * root to bind. bind finds each child in a fixed order, wraps the title in a LayoutTitleBinding
 * and builds the instance only when nothing is missing. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityMyCouponChooseListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as BLLinearLayout, so the view under choose_coupon_ly must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final BLLinearLayout chooseCouponLy;

  @NonNull
  public final BLTextView confimTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView priceTv;

  /**
   * RecyclerView reference only; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding for the included title, produced by LayoutTitleBinding.bind from the view with id
   * rel_title.
   */
  @NonNull
  public final LayoutTitleBinding relTitle;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private ActivityMyCouponChooseListBinding(@NonNull RelativeLayout rootView,
      @NonNull BLLinearLayout chooseCouponLy, @NonNull BLTextView confimTv,
      @NonNull TextView numTv, @NonNull TextView priceTv, @NonNull RecyclerView recyclerview,
      @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.chooseCouponLy = chooseCouponLy;
    this.confimTv = confimTv;
    this.numTv = numTv;
    this.priceTv = priceTv;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_coupon_choose_list, parent, false);
    // parent.addView runs only here, and needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponChooseListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.choose_coupon_ly;
      // A null result means no descendant of rootView has this id and jumps straight to the throw.
      BLLinearLayout chooseCouponLy = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponLy == null) {
        break missingId;
      }

      id = R.id.confim_tv;
      // Looked up under confim_tv, spelled as the field name is.
      BLTextView confimTv = ViewBindings.findChildViewById(rootView, id);
      if (confimTv == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      // Fetched as a plain View, since it is only passed on to LayoutTitleBinding.bind.
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // Reached only after all six lookups succeed; the cast assumes a RelativeLayout root.
      return new ActivityMyCouponChooseListBinding((RelativeLayout) rootView, chooseCouponLy,
          confimTv, numTv, priceTv, recyclerview, binding_relTitle);
    }
    // Only the first missing id in lookup order is reported; for price_tv the name has the form
    // package:id/price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
