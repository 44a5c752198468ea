/*
 * Binds the empty-recommendation layout, whose only bound view is its BLRelativeLayout root.
 * inflate builds R.layout.layout_recommend_empty and passes the result to bind, which checks the
 * root for null and casts it.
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

public final class LayoutRecommendEmptyBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  /**
   * The root is the only field, so getRoot is the only way to reach the layout's views.
   */
  private LayoutRecommendEmptyBinding(@NonNull BLRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and attaching is done separately, so the root
    // comes back unchanged.
    View root = inflater.inflate(R.layout.layout_recommend_empty, parent, false);
    // A null parent with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendEmptyBinding bind(@NonNull View rootView) {
    // Throws with the message "rootView" on a null argument, since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLRelativeLayout throws ClassCastException.
    return new LayoutRecommendEmptyBinding((BLRelativeLayout) rootView);
  }
}
