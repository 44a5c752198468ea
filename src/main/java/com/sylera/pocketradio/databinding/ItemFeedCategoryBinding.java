/*
 * Holds typed references to seven views of the item_feed_category layout, whose root is a
 * LinearLayout. The children include a SquareRelativeLayout, a CardView, a BLView and a
 * BLTextView. inflate creates the tree with parent used for layout params, optionally adds it, and
 * calls bind. bind resolves each child by id in declaration order and constructs the binding only
 * when every one exists. Any absent child ends bind with a NullPointerException naming that id, so
 * the layout and this class must keep the same ids and view types.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.ixrotec.common.view.SquareRelativeLayout;

public final class ItemFeedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gpuImageview;

  /**
   * A child view of the root, distinct from getRoot(), which returns the LinearLayout.
   */
  @NonNull
  public final SquareRelativeLayout itemRoot;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final BLView ivSelectCover;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final CardView rlAvatarContainer;

  @NonNull
  public final BLTextView tvDes;

  private ItemFeedCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView gpuImageview,
      @NonNull SquareRelativeLayout itemRoot, @NonNull ImageView ivNone,
      @NonNull BLView ivSelectCover, @NonNull ImageView ivSelectIcon,
      @NonNull CardView rlAvatarContainer, @NonNull BLTextView tvDes) {
    this.rootView = rootView;
    this.gpuImageview = gpuImageview;
    this.itemRoot = itemRoot;
    this.ivNone = ivNone;
    this.ivSelectCover = ivSelectCover;
    this.ivSelectIcon = ivSelectIcon;
    this.rlAvatarContainer = rlAvatarContainer;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_feed_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, so with both iv_none and tvDes absent the error names iv_none.
    missingId: {
      ImageView gpuImageview;
      id = R.id.gpu_imageview;
      gpuImageview = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageview == null) {
        break missingId;
      }

      SquareRelativeLayout itemRoot;
      id = R.id.item_root;
      // The found view is assigned to a SquareRelativeLayout variable. A view of another type
      // under item_root would fail with ClassCastException rather than the missing-id error.
      itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      ImageView ivNone;
      id = R.id.iv_none;
      ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      BLView ivSelectCover;
      id = R.id.iv_select_cover;
      ivSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCover == null) {
        break missingId;
      }

      ImageView ivSelectIcon;
      id = R.id.iv_select_icon;
      ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      CardView rlAvatarContainer;
      id = R.id.rl_avatar_container;
      rlAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarContainer == null) {
        break missingId;
      }

      BLTextView tvDes;
      id = R.id.tvDes;
      tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's top element changes
      // type.
      return new ItemFeedCategoryBinding((LinearLayout) rootView, gpuImageview, itemRoot, ivNone,
          ivSelectCover, ivSelectIcon, rlAvatarContainer, tvDes);
    }
    // Reached only through a break, so id is the last value assigned, the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
