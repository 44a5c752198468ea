/*
 * Binds the behavior_feed_ktroom_layout layout, whose only bound view is its BLLinearLayout root.
 * inflate builds the tree and passes it to bind. bind performs no child lookups and simply wraps
 * the root, exposing it both through getRoot and as linKtRoomView.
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

public final class BehaviorFeedKtroomLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout linKtRoomView;

  private BehaviorFeedKtroomLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linKtRoomView) {
    this.rootView = rootView;
    this.linKtRoomView = linKtRoomView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedKtroomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedKtroomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root, which bind casts.
    View root = inflater.inflate(R.layout.behavior_feed_ktroom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedKtroomLayoutBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, and casting null succeeds, so without this check a
    // null argument would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linKtRoomView and rootView end up as the same instance; a root that is not a BLLinearLayout
    // throws ClassCastException here.
    BLLinearLayout linKtRoomView = (BLLinearLayout) rootView;

    return new BehaviorFeedKtroomLayoutBinding((BLLinearLayout) rootView, linKtRoomView);
  }
}
