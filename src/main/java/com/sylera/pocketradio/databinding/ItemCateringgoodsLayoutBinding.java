/*
 * Holds typed references to the views of the item_cateringgoods_layout layout: a square cover
 * image, a tag image, a quantity picker, a cover container and price and title texts. inflate
 * builds the tree and always delegates to bind. bind fetches the six children by id one after
 * another and stops at the first absent one, throwing with its resource name. When all are
 * present, it wraps them with the root in a new instance.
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
import com.ixrotec.common.view.GoodsCateringNumberPickerView;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemCateringgoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final ImageView ivFreetag;

  @NonNull
  public final GoodsCateringNumberPickerView numPick;

  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCateringgoodsLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull ImageView ivFreetag,
      @NonNull GoodsCateringNumberPickerView numPick, @NonNull BLRelativeLayout relCover,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivFreetag = ivFreetag;
    this.numPick = numPick;
    this.relCover = relCover;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCateringgoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCateringgoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root to parent, so the returned view is the root
    // itself; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_cateringgoods_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent at this point throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCateringgoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Only this id uses underscores among the six; the others share the camelCase name of their
      // field.
      id = R.id.iv_freetag;
      ImageView ivFreetag = ViewBindings.findChildViewById(rootView, id);
      if (ivFreetag == null) {
        break missingId;
      }

      id = R.id.numPick;
      GoodsCateringNumberPickerView numPick = ViewBindings.findChildViewById(rootView, id);
      if (numPick == null) {
        break missingId;
      }

      // relCover has the same view type as the root but is a separate child found by id.
      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, id);
      if (relCover == null) {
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

      return new ItemCateringgoodsLayoutBinding((BLRelativeLayout) rootView, ivCover, ivFreetag,
          numPick, relCover, tvPrice, tvTitle);
    }
    // Only reachable through a break, so id always names a view that findChildViewById did not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
