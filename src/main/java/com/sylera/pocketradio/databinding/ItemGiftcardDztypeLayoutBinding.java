/*
 * Binds the item_giftcard_dztype_layout, a BLRelativeLayout root with a cover image and three text
 * views. inflate creates the tree with parent used only for layout params, adds it when asked, and
 * calls bind. bind finds ivCover, tvCardDesc, tvPrice and tvPriceDesc in that order and builds the
 * binding only when all four are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class ItemGiftcardDztypeLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BLTextView tvCardDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  private ItemGiftcardDztypeLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull BLTextView tvCardDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCardDesc = tvCardDesc;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftcardDztypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftcardDztypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached regardless of attachToParent. The explicit addView below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_giftcard_dztype_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftcardDztypeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the latest lookup. If tvPrice is missing, the message names tvPrice and
    // tvPriceDesc is never searched.
    missingId: {
      ShapeableImageView ivCover;
      id = R.id.ivCover;
      ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      BLTextView tvCardDesc;
      id = R.id.tvCardDesc;
      // The result is typed as BLTextView, so a view of another type with this id throws
      // ClassCastException rather than the missing-id error.
      tvCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      TextView tvPrice;
      id = R.id.tvPrice;
      tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      TextView tvPriceDesc;
      id = R.id.tvPriceDesc;
      tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      // The root cast to BLRelativeLayout runs only after all four children are found.
      return new ItemGiftcardDztypeLayoutBinding((BLRelativeLayout) rootView, ivCover, tvCardDesc,
          tvPrice, tvPriceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
