/*
 * Binds the item_servicegoods_new_layout views to typed fields: cover image, free-tag image, an
 * inner cover container, count, price, title, VIP label and VIP price. Inflation passes the root
 * to bind, which looks up the eight children one by one. If any is absent it throws, naming the
 * first missing ID; otherwise it builds a binding holding the root and all eight children.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemServicegoodsNewLayoutBinding implements ViewBinding {
  /**
   * The root has the same background-library type as relCover, but they are different views:
   * relCover is found among the children, while this field is the cast root.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final ImageView ivFreetag;

  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BLTextView tvVipLab;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private; bind calls it only after all eight lookups succeed, so no field is ever null.
   */
  private ItemServicegoodsNewLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull ImageView ivFreetag,
      @NonNull BLRelativeLayout relCover, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull BLTextView tvVipLab, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreetag = ivFreetag;
    this.relCover = relCover;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVipLab = tvVipLab;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicegoodsNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicegoodsNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_servicegoods_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicegoodsNewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the lookup, so a break leaves id on the failed view. For example,
    // without tvVipLab the first six lookups pass, id holds R.id.tvVipLab, and tvVipPrice is never
    // looked up.
    missingId: {
      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The layout ID here is iv_freetag; the field name ivFreetag differs only in form, so
      // searching for the field name in the layout will not find it.
      id = R.id.iv_freetag;
      ImageView ivFreetag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreetag == null) {
        break missingId;
      }

      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, id);
      if (relCover == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipLab;
      BLTextView tvVipLab = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLab == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The cast needs the root to be a BLRelativeLayout; any other root type throws
      // ClassCastException, not the missing-ID error.
      return new ItemServicegoodsNewLayoutBinding((BLRelativeLayout) rootView, ivCover, ivFreetag,
          relCover, tvCount, tvPrice, tvTitle, tvVipLab, tvVipPrice);
    }
    // Only a break reaches this point; the resource name of the ID in id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
