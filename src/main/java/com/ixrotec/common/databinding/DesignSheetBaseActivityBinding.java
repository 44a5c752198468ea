/*
 * Binds the design_sheet_base_activity layout: a CoordinatorLayout root that contains a
 * FrameLayout with id design_sheet. Both inflate overloads end in bind. bind uses the root itself
 * as the coordinator and finds the sheet by id; if the sheet is absent, a NullPointerException
 * names its id.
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

public final class DesignSheetBaseActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout designSheet;

  private DesignSheetBaseActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout designSheet) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.designSheet = designSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignSheetBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignSheetBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.design_sheet_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignSheetBaseActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The coordinator is the root view itself, not a looked-up child. coordinator and getRoot()
      // therefore return the same object, and this step cannot take the missing-view path. The
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.design_sheet;
      FrameLayout designSheet = ViewBindings.findChildViewById(rootView, id);
      if (designSheet == null) {
        break missingId;
      }

      return new DesignSheetBaseActivityBinding((CoordinatorLayout) rootView, coordinator,
          designSheet);
    }
    // design_sheet is the only lookup that can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
