/*
 * Binds the access_item_add_device_category layout, a FrameLayout root holding a category image
 * and a category name text. The root is exposed twice: through getRoot and as the public
 * layoutContainer field, which is the same object. inflate builds the tree and hands its root to
 * bind. bind finds the two child ids and throws a NullPointerException naming the first missing
 * one.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class AccessItemAddDeviceCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCurCategory;

  /**
   * Filled by bind with the root view itself, not by an id lookup, so it is identical to getRoot's
   * result.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final TextView tvCategoryName;

  private AccessItemAddDeviceCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCurCategory, @NonNull FrameLayout layoutContainer,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCurCategory = ivCurCategory;
    this.layoutContainer = layoutContainer;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessItemAddDeviceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own FrameLayout. addView below attaches it only
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.access_item_add_device_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessItemAddDeviceCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_cur_category;
      ImageView ivCurCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCurCategory == null) {
        break missingId;
      }

      // This cast runs between the two lookups. So if the root is not a FrameLayout,
      // ClassCastException is thrown even when tv_category_name is also missing, and that
      // missing-view error never appears.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      // id is reassigned before this search, so a break here reports tv_category_name; a break
      // above reports iv_cur_category.
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new AccessItemAddDeviceCategoryBinding((FrameLayout) rootView, ivCurCategory,
          layoutContainer, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
