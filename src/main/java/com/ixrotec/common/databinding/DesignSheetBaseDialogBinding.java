/*
 * Binds the design_sheet_base_dialog layout: a CoordinatorLayout root with a FrameLayout sheet
 * (design_sheet) and a plain View with id touch_outside. Both inflate overloads end in bind. bind
 * uses the root as the coordinator, then looks up the sheet and then the touch_outside view. The
 * first of the two that is absent is reported by id in a NullPointerException.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class DesignSheetBaseDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designSheet;

  @NonNull
  public final View touchOutside;

  private DesignSheetBaseDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout designSheet,
      @NonNull View touchOutside) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.designSheet = designSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSheetBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSheetBaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params, so the returned root is the coordinator and
    // not parent. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.design_sheet_base_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSheetBaseDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The root also serves as the coordinator field, so both refer to one object. The cast
      // throws ClassCastException if the root is of another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.design_sheet;
      FrameLayout designSheet = ViewBindings.findChildViewById(rootView, id);
      if (designSheet == null) {
        break missingId;
      }

      // touch_outside is typed only as View, so any view class with that id satisfies this lookup.
      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      return new DesignSheetBaseDialogBinding((CoordinatorLayout) rootView, coordinator, designSheet,
          touchOutside);
    }
    // If both children are missing, only design_sheet is named, because its check breaks out
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
