/*
 * Maps the fragment_goodscatering layout onto final fields for ten required children: a list, two
 * RelativeLayout containers, an image, two background-styled text views and four plain text views.
 * inflate parses the layout and hands its root to bind. bind looks up each child by id in the
 * order the fields are declared and builds the instance only when all ten are found. The first
 * absent child ends binding with a NullPointerException naming its resource.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;

public final class FragmentGoodscateringBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the supplied view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCatr;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * relCart and relCatr are separate required views with distinct ids, rel_cart and relCatr, and
   * each is looked up on its own.
   */
  @NonNull
  public final RelativeLayout relCart;

  @NonNull
  public final RelativeLayout relCatr;

  /**
   * Like tvRule, this is a BLTextView, so its view in the layout must be of that type.
   */
  @NonNull
  public final BLTextView tvCartNum;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDprice;

  @NonNull
  public final BLTextView tvRule;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentGoodscateringBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCatr,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout relCart,
      @NonNull RelativeLayout relCatr, @NonNull BLTextView tvCartNum,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDprice, @NonNull BLTextView tvRule,
      @NonNull TextView tvSubmit, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivCatr = ivCatr;
    this.recyclerview = recyclerview;
    this.relCart = relCart;
    this.relCatr = relCatr;
    this.tvCartNum = tvCartNum;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDprice = tvDprice;
    this.tvRule = tvRule;
    this.tvSubmit = tvSubmit;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodscateringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodscateringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_goodscatering, parent, false);
    // parent is dereferenced only when this flag is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodscateringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if tvDprice and tvRule are both absent, id is set to R.id.tvDprice and the null
    // result breaks out. The message then names tvDprice, and tvRule is never checked.
    missingId: {
      id = R.id.ivCatr;
      ImageView ivCatr = ViewBindings.findChildViewById(rootView, id);
      if (ivCatr == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The id names differ in style from the neighbouring ones, so any rename in the layout must
      // be matched here exactly.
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

      id = R.id.tvRule;
      BLTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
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

      // Reached only when all ten lookups returned views. The root cast throws ClassCastException
      // if the top view is not a RelativeLayout.
      return new FragmentGoodscateringBinding((RelativeLayout) rootView, ivCatr, recyclerview,
          relCart, relCatr, tvCartNum, tvDeliveryPrice, tvDprice, tvRule, tvSubmit, tvTotalAmount);
    }
    // id still holds the value set just before the failing lookup, so the reported name matches
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
