/*
 * Binds item_yz_layout, a LinearLayout root that carries the ShapeableImageView ivStoreImg, the
 * BLLinearLayout linIsBind and the TextViews tvAddress, tvDistance, tvMobile, tvStageName and
 * tvStar. The root is exposed both through getRoot() and as rootBannerview. bind performs seven
 * child lookups in declaration order and stops at the first missing one, so a holder exists only
 * when all seven views are present. inflate reaches the same checks by inflating unattached and
 * delegating to bind.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLLinearLayout;

public final class ItemYzLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivStoreImg;

  @NonNull
  public final BLLinearLayout linIsBind;

  /**
   * This is not a child: bind assigns the root view itself here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootBannerview;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvStageName;

  @NonNull
  public final TextView tvStar;

  private ItemYzLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivStoreImg, @NonNull BLLinearLayout linIsBind,
      @NonNull LinearLayout rootBannerview, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvMobile, @NonNull TextView tvStageName,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.ivStoreImg = ivStoreImg;
    this.linIsBind = linIsBind;
    this.rootBannerview = rootBannerview;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvMobile = tvMobile;
    this.tvStageName = tvStageName;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because inflating with attach true would return the parent, and bind
    // must receive the layout's own root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_yz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYzLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: ivStoreImg, linIsBind, tvAddress, tvDistance,
      // tvMobile, tvStageName, tvStar. For example, with linIsBind and tvMobile both absent, the
      // message names linIsBind.
      id = R.id.ivStoreImg;
      ShapeableImageView ivStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImg == null) {
        break missingId;
      }

      id = R.id.linIsBind;
      BLLinearLayout linIsBind = ViewBindings.findChildViewById(rootView, id);
      if (linIsBind == null) {
        break missingId;
      }

      // This cast sits between lookups and throws ClassCastException for a root that is not a
      // LinearLayout. With a wrong root and a missing text view, the cast error wins. With a
      // missing ivStoreImg or linIsBind, the missing-view error wins.
      LinearLayout rootBannerview = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvStageName;
      TextView tvStageName = ViewBindings.findChildViewById(rootView, id);
      if (tvStageName == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootBannerview.
      return new ItemYzLayoutBinding((LinearLayout) rootView, ivStoreImg, linIsBind,
          rootBannerview, tvAddress, tvDistance, tvMobile, tvStageName, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
