/*
 * Binds the empty-search-result layout, exposing only its BLRelativeLayout root. inflate builds
 * R.layout.layout_searchresult_empty and passes the tree to bind, which rejects a null root and
 * casts the rest.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.her.audio.R;
import com.noober.background.view.BLRelativeLayout;

public final class LayoutSearchresultEmptyBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * No child fields exist, so callers reach the layout's views only through getRoot.
   */
  private LayoutSearchresultEmptyBinding(@NonNull BLRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchresultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchresultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_searchresult_empty, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchresultEmptyBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", since there are no child lookups to
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BLRelativeLayout.
    return new LayoutSearchresultEmptyBinding((BLRelativeLayout) rootView);
  }
}
