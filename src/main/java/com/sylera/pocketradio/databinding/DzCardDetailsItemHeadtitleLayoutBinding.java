/*
 * Wraps the dz_card_details_item_headtitle_layout layout, which has no bound children, in a holder
 * for its RelativeLayout root.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;

public final class DzCardDetailsItemHeadtitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DzCardDetailsItemHeadtitleLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DzCardDetailsItemHeadtitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DzCardDetailsItemHeadtitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dz_card_details_item_headtitle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DzCardDetailsItemHeadtitleLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing stopping a null rootView from being
    // stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new DzCardDetailsItemHeadtitleLayoutBinding((RelativeLayout) rootView);
  }
}
