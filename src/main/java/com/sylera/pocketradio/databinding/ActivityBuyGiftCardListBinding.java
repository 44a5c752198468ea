/*
 * Wraps the gift-card list layout, exposing a RecyclerView and a nested title-bar binding. inflate
 * builds R.layout.activity_buy_gift_card_list and delegates to bind. bind finds both children by
 * id and fails with the first missing one's resource name. Unlike most layouts here, the root is a
 * LinearLayout, and bind casts it to that type.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.ixrotec.common.databinding.LayoutTitleBinding;

public final class ActivityBuyGiftCardListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is also the covariant return of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LayoutTitleBinding relTitle;

  private ActivityBuyGiftCardListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull LayoutTitleBinding relTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.relTitle = relTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyGiftCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyGiftCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_gift_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyGiftCardListBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // Searched first, so if both ids are absent the error names recyclerview.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rel_title;
      View relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a found view.
      LayoutTitleBinding binding_relTitle = LayoutTitleBinding.bind(relTitle);

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups pass.
      return new ActivityBuyGiftCardListBinding((LinearLayout) rootView, recyclerview,
          binding_relTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
