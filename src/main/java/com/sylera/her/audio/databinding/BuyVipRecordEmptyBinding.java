/*
 * Wraps the inflated buy_vip_record_empty layout, whose root must be a LinearLayout, and exposes
 * only that root; both inflate overloads end in bind, which does the cast.
 */
package com.sylera.her.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.her.audio.R;

/**
 * A view binding for a layout file.
 */
public final class BuyVipRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BuyVipRecordEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from parent; parent
    // must be non-null whenever attachToParent is true, since the next step dereferences it.
    View root = inflater.inflate(R.layout.buy_vip_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipRecordEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException rather than a
    // missing-view error.
    return new BuyVipRecordEmptyBinding((LinearLayout) rootView);
  }
}
