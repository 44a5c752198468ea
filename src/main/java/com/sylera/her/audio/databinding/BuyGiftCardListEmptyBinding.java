/*
 * Wraps the buy_gift_card_list_empty layout, whose root is a LinearLayout, and binds no child
 * views, so bind only checks and casts the root. Both inflate methods end in bind.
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

public final class BuyGiftCardListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BuyGiftCardListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyGiftCardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyGiftCardListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's root, not parent, is returned; the attach
    // happens by hand when asked.
    View root = inflater.inflate(R.layout.buy_gift_card_list_empty, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyGiftCardListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check on the input; a null root throws here
    // instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BuyGiftCardListEmptyBinding((LinearLayout) rootView);
  }
}
