/*
 * Wraps item_device_empty, whose root LinearLayout is the only view bound. bind rejects a null
 * root and casts it, so no child IDs are checked and any view rooted in a LinearLayout is
 * accepted.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;

public final class ItemDeviceEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDeviceEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true; otherwise parent may be null.
    View root = inflater.inflate(R.layout.item_device_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceEmptyBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation gives no runtime check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDeviceEmptyBinding((LinearLayout) rootView);
  }
}
