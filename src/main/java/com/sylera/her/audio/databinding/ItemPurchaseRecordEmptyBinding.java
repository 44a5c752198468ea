/*
 * Wraps the item_purchase_record_empty layout. The code uses only its LinearLayout root, and no
 * child view is looked up. bind can fail only on a null root or one that is not a LinearLayout.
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

public final class ItemPurchaseRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPurchaseRecordEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then added by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_purchase_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseRecordEmptyBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull is not enforced at runtime; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPurchaseRecordEmptyBinding((LinearLayout) rootView);
  }
}
