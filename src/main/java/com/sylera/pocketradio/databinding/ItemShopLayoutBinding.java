/*
 * Binds the item_shop_layout views to typed fields: a square cover image, an inner cover
 * container, and distance, service-tag and title texts. Either inflate variant hands the new root
 * to bind. bind checks the five children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws, naming the first missing ID.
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
import com.noober.background.view.BLRelativeLayout;
import com.ixrotec.common.view.SquareShapeableImageView;

public final class ItemShopLayoutBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final SquareShapeableImageView ivCover;

  @NonNull
  public final BLRelativeLayout relCover;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvServiceTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind and holds non-null views.
   */
  private ItemShopLayoutBinding(@NonNull BLRelativeLayout rootView,
      @NonNull SquareShapeableImageView ivCover, @NonNull BLRelativeLayout relCover,
      @NonNull TextView tvDistance, @NonNull TextView tvServiceTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.relCover = relCover;
    this.tvDistance = tvDistance;
    this.tvServiceTag = tvServiceTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it. Attaching is done by hand just after,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup keeps the failing ID available after a break. For example, if
    // tvServiceTag is missing, id holds R.id.tvServiceTag and tvTitle is skipped.
    missingId: {
      id = R.id.ivCover;
      SquareShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.relCover;
      BLRelativeLayout relCover = ViewBindings.findChildViewById(rootView, id);
      if (relCover == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvServiceTag;
      TextView tvServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a BLRelativeLayout; a different root type ends in ClassCastException at
      // this cast.
      return new ItemShopLayoutBinding((BLRelativeLayout) rootView, ivCover, relCover, tvDistance,
          tvServiceTag, tvTitle);
    }
    // Converts the ID left in id to its resource name, so the message identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
