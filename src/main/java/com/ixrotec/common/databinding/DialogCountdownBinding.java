/*
 * Binds the dialog_countdown layout: a RelativeLayout root with a FrameLayout and two TextViews,
 * one for content and one for a countdown value. Both inflate overloads end in bind. bind looks up
 * the three children in a fixed order and builds the holder only when all are present. Otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package com.ixrotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrotec.common.R;

public final class DialogCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCountTimerNum;

  @NonNull
  public final TextView tvContentT;

  @NonNull
  public final TextView tvCountTimer;

  private DialogCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCountTimerNum, @NonNull TextView tvContentT,
      @NonNull TextView tvCountTimer) {
    this.rootView = rootView;
    this.flCountTimerNum = flCountTimerNum;
    this.tvContentT = tvContentT;
    this.tvCountTimer = tvCountTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, so the returned view is the RelativeLayout root.
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountdownBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The order here decides which id is reported. fl_count_timer_num is checked first, then
      // tv_content_t, then tv_count_timer.
      id = R.id.fl_count_timer_num;
      FrameLayout flCountTimerNum = ViewBindings.findChildViewById(rootView, id);
      if (flCountTimerNum == null) {
        break missingId;
      }

      id = R.id.tv_content_t;
      TextView tvContentT = ViewBindings.findChildViewById(rootView, id);
      if (tvContentT == null) {
        break missingId;
      }

      id = R.id.tv_count_timer;
      TextView tvCountTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTimer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogCountdownBinding((RelativeLayout) rootView, flCountTimerNum, tvContentT,
          tvCountTimer);
    }
    // For example, with only tv_count_timer absent, the first two checks pass, id ends as
    // R.id.tv_count_timer, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
