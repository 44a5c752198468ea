/*
 * Wraps the item_sport_history_empty layout, whose binding exposes only its LinearLayout root,
 * since no child views are bound. Both inflate variants pass the new root to bind, which needs no
 * lookups and just checks for null and casts.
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

public final class ItemSportHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSportHistoryEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs it non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_sport_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check here; a null root fails at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException.
    return new ItemSportHistoryEmptyBinding((LinearLayout) rootView);
  }
}
