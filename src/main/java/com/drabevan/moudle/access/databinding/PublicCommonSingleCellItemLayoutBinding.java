/*
 * Wraps the inflated single-cell item layout, whose root view is itself a CommonCell, so callers
 * get that cell both as the root and as a named field. Either inflate overload builds the view
 * tree and hands it to bind. bind does no child lookup: it casts the root twice, so both fields
 * hold the same object.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabevan.commonui.cell.CommonCell;
import com.drabevan.moudle.access.R;

public final class PublicCommonSingleCellItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonCell rootView;

  @NonNull
  public final CommonCell cellSettingPageItem;

  private PublicCommonSingleCellItemLayoutBinding(@NonNull CommonCell rootView,
      @NonNull CommonCell cellSettingPageItem) {
    this.rootView = rootView;
    this.cellSettingPageItem = cellSettingPageItem;
  }

  @Override
  @NonNull
  public CommonCell getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCommonSingleCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicCommonSingleCellItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params. attachToParent true then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.public_common_single_cell_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCommonSingleCellItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CommonCell fails here with ClassCastException, before any binding is
    // built.
    CommonCell cellSettingPageItem = (CommonCell) rootView;

    return new PublicCommonSingleCellItemLayoutBinding((CommonCell) rootView, cellSettingPageItem
    );
  }
}
