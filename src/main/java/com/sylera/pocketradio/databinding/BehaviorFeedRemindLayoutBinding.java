/*
 * Gives typed access to the views of the behavior_feed_remind_layout resource. Both inflate
 * overloads create the tree and pass its root to bind. bind casts the root, looks up three
 * required text children in a fixed order, and builds the binding only when all three are found. A
 * missing child ends in a NullPointerException that names its resource, so a layout edit that
 * drops or renames one of these IDs fails at bind time.
 */
package com.sylera.pocketradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylera.pocketradio.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class BehaviorFeedRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind reuses the cast root instead of looking it up.
   */
  @NonNull
  public final BLLinearLayout linRemindView;

  @NonNull
  public final TextView tvRemindContentStr;

  @NonNull
  public final BLTextView tvRemindJs;

  @NonNull
  public final BLTextView tvRemindJs1;

  private BehaviorFeedRemindLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linRemindView, @NonNull TextView tvRemindContentStr,
      @NonNull BLTextView tvRemindJs, @NonNull BLTextView tvRemindJs1) {
    this.rootView = rootView;
    this.linRemindView = linRemindView;
    this.tvRemindContentStr = tvRemindContentStr;
    this.tvRemindJs = tvRemindJs;
    this.tvRemindJs1 = tvRemindJs1;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.behavior_feed_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedRemindLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-ID error.
      BLLinearLayout linRemindView = (BLLinearLayout) rootView;

      id = R.id.tvRemindContentStr;
      TextView tvRemindContentStr = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContentStr == null) {
        break missingId;
      }

      id = R.id.tv_remind_js;
      BLTextView tvRemindJs = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindJs == null) {
        break missingId;
      }

      id = R.id.tv_remind_js1;
      BLTextView tvRemindJs1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindJs1 == null) {
        break missingId;
      }

      return new BehaviorFeedRemindLayoutBinding((BLLinearLayout) rootView, linRemindView,
          tvRemindContentStr, tvRemindJs, tvRemindJs1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
