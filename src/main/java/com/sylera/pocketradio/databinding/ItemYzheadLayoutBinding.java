/*
 * Binds item_yzhead_layout, a LinearLayout root with the TextViews tvHstageAddress, tvHstageDis,
 * tvHstageMobile, tvHstageName and tvHstageStar plus the BLTextView tvYzUp. It exposes the root a
 * second time as rootBannerview. bind casts the root first and then looks up the six children in
 * that order, so the first missing one determines the exception message. Both inflate overloads
 * inflate unattached and delegate to bind, so a holder is returned only when all six children
 * exist.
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
import com.noober.background.view.BLTextView;

public final class ItemYzheadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, assigned by cast in bind, and identical to what getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootBannerview;

  @NonNull
  public final TextView tvHstageAddress;

  @NonNull
  public final TextView tvHstageDis;

  @NonNull
  public final TextView tvHstageMobile;

  @NonNull
  public final TextView tvHstageName;

  @NonNull
  public final TextView tvHstageStar;

  @NonNull
  public final BLTextView tvYzUp;

  private ItemYzheadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootBannerview, @NonNull TextView tvHstageAddress,
      @NonNull TextView tvHstageDis, @NonNull TextView tvHstageMobile,
      @NonNull TextView tvHstageName, @NonNull TextView tvHstageStar, @NonNull BLTextView tvYzUp) {
    this.rootView = rootView;
    this.rootBannerview = rootBannerview;
    this.tvHstageAddress = tvHstageAddress;
    this.tvHstageDis = tvHstageDis;
    this.tvHstageMobile = tvHstageMobile;
    this.tvHstageName = tvHstageName;
    this.tvHstageStar = tvHstageStar;
    this.tvYzUp = tvYzUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYzheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYzheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent drives the addView below rather than the inflater, which keeps the returned
    // view as the layout root. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_yzhead_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYzheadLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before missing children are checked.
      LinearLayout rootBannerview = (LinearLayout) rootView;

      // id is updated before each of the six lookups. When tvHstageMobile and tvYzUp are both
      // absent, the break happens at tvHstageMobile and only that id is reported.
      id = R.id.tvHstageAddress;
      TextView tvHstageAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHstageAddress == null) {
        break missingId;
      }

      id = R.id.tvHstageDis;
      TextView tvHstageDis = ViewBindings.findChildViewById(rootView, id);
      if (tvHstageDis == null) {
        break missingId;
      }

      id = R.id.tvHstageMobile;
      TextView tvHstageMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvHstageMobile == null) {
        break missingId;
      }

      id = R.id.tvHstageName;
      TextView tvHstageName = ViewBindings.findChildViewById(rootView, id);
      if (tvHstageName == null) {
        break missingId;
      }

      id = R.id.tvHstageStar;
      TextView tvHstageStar = ViewBindings.findChildViewById(rootView, id);
      if (tvHstageStar == null) {
        break missingId;
      }

      id = R.id.tvYzUp;
      BLTextView tvYzUp = ViewBindings.findChildViewById(rootView, id);
      if (tvYzUp == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as rootBannerview.
      return new ItemYzheadLayoutBinding((LinearLayout) rootView, rootBannerview, tvHstageAddress,
          tvHstageDis, tvHstageMobile, tvHstageName, tvHstageStar, tvYzUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
