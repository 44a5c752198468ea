/*
 * Binds the activity_cart layout to twelve named child views plus its CoordinatorLayout root.
 * inflate builds the view tree without letting the inflater attach it, adds it to a parent only on
 * request, and then hands the layout's root to bind. bind finds each child by ID in a fixed order
 * and stops at the first one that is absent, reporting that view's resource name in a
 * NullPointerException. On success, bind builds a holder whose final fields expose every view.
 * getRoot returns the root, which is also held in the public rootView field.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.widget.sylera.ShadowLayout;

/**
 * A view binding for the {@code activity_cart.xml} layout file,
 * providing access to the contained views via convenient field names and IDs for safe interaction.
 */
@SuppressWarnings("ALL")
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ShadowLayout bottomSheet;

  @NonNull
  public final ImageView ivCatr;

  @NonNull
  public final BLLinearLayout linClean;

  @NonNull
  public final LinearLayout linEmptyView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RelativeLayout relCart;

  @NonNull
  public final RelativeLayout relCatr;

  /**
   * This is not a separate child: bind casts the root view and passes it here as well, so this
   * field and rootView_ hold the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BLTextView tvCartNum;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDprice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The constructor is private, so instances come only from bind, and every argument is a view
   * that bind has already found.
   */
  private ActivityCartBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull ShadowLayout bottomSheet, @NonNull ImageView ivCatr,
      @NonNull BLLinearLayout linClean, @NonNull LinearLayout linEmptyView,
      @NonNull RecyclerView rcy, @NonNull RelativeLayout relCart, @NonNull RelativeLayout relCatr,
      @NonNull CoordinatorLayout rootView, @NonNull BLTextView tvCartNum,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDprice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTotalAmount) {
    this.rootView_ = rootView_;
    this.bottomSheet = bottomSheet;
    this.ivCatr = ivCatr;
    this.linClean = linClean;
    this.linEmptyView = linEmptyView;
    this.rcy = rcy;
    this.relCart = relCart;
    this.relCatr = relCatr;
    this.rootView = rootView;
    this.tvCartNum = tvCartNum;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDprice = tvDprice;
    this.tvSubmit = tvSubmit;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree, so a given parent only supplies
    // layout params. Attaching is done below, which means bind always receives the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this block to the error path, and reaching the return means
    // every view was found. The order decides which ID is reported: if rcy and tvSubmit are both
    // absent, the search stops at rcy and the message names rcy.
    missingId: {
      id = R.id.bottom_sheet;
      ShadowLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ivCatr;
      ImageView ivCatr = ViewBindings.findChildViewById(rootView, id);
      if (ivCatr == null) {
        break missingId;
      }

      id = R.id.linClean;
      BLLinearLayout linClean = ViewBindings.findChildViewById(rootView, id);
      if (linClean == null) {
        break missingId;
      }

      id = R.id.linEmptyView;
      LinearLayout linEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (linEmptyView == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = ViewBindings.findChildViewById(rootView, id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rel_cart;
      RelativeLayout relCart = ViewBindings.findChildViewById(rootView, id);
      if (relCart == null) {
        break missingId;
      }

      id = R.id.relCatr;
      RelativeLayout relCatr = ViewBindings.findChildViewById(rootView, id);
      if (relCatr == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Because this cast runs before the remaining
      // lookups, a root that is not a CoordinatorLayout fails with a ClassCastException even when
      // later IDs are missing.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.tvCartNum;
      BLTextView tvCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDprice;
      TextView tvDprice = ViewBindings.findChildViewById(rootView, id);
      if (tvDprice == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityCartBinding((CoordinatorLayout) rootView, bottomSheet, ivCatr, linClean,
          linEmptyView, rcy, relCart, relCatr, rootView_, tvCartNum, tvDeliveryPrice, tvDprice,
          tvSubmit, tvTotalAmount);
    }
    // This path is reached only through a break. getResourceName turns the numeric ID into its
    // resource name, so the message reads as a name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
