/*
 * Binds the public_cell_multi_line_text layout: a ConstraintLayout root holding a bottom_line
 * view, three ImageViews and three TextViews. The root is exposed twice, as the private rootView
 * and as the public itemLayout. inflate inflates the layout unattached and passes the root to
 * bind. bind resolves the seven ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package com.drabevan.moudle.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabevan.moudle.access.R;

public final class PublicCellMultiLineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying bottom_line satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Refers to the root itself, the same object getRoot returns; bind gets it by cast, never by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private PublicCellMultiLineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout itemLayout, @NonNull ImageView ivLeft,
      @NonNull ImageView ivPlaceHolder, @NonNull ImageView ivRightArrow, @NonNull TextView tvRight,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemLayout = itemLayout;
    this.ivLeft = ivLeft;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivRightArrow = ivRightArrow;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicCellMultiLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which then receives the root through addView
   * after inflation.
   */
  @NonNull
  public static PublicCellMultiLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_cell_multi_line_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicCellMultiLineTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if bottom_line is absent, the block is left on the first lookup and neither the
    // cast below nor any other lookup runs.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast sits between lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here, but only after bottom_line has been found.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and itemLayout are the same object, passed once under each name.
      return new PublicCellMultiLineTextBinding((ConstraintLayout) rootView, bottomLine, itemLayout,
          ivLeft, ivPlaceHolder, ivRightArrow, tvRight, tvSubTitle, tvTitle);
    }
    // Failures surface as a NullPointerException carrying the resource name, not as a null return;
    // bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
