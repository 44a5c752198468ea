/*
 * Binds the behavior_feed_voip_layout resource, whose only bound view is its BLLinearLayout root;
 * inflate builds the tree and bind wraps it without any child lookups.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;

public final class BehaviorFeedVoipLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as rootView; both fields point at the layout's root.
   */
  @NonNull
  public final BLLinearLayout linVoipView;

  private BehaviorFeedVoipLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linVoipView) {
    this.rootView = rootView;
    this.linVoipView = linVoipView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedVoipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedVoipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.behavior_feed_voip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedVoipLayoutBinding bind(@NonNull View rootView) {
    // This check runs despite @NonNull, so a null from a caller that ignores the annotation fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BLLinearLayout throws ClassCastException here.
    BLLinearLayout linVoipView = (BLLinearLayout) rootView;

    return new BehaviorFeedVoipLayoutBinding((BLLinearLayout) rootView, linVoipView);
  }
}
