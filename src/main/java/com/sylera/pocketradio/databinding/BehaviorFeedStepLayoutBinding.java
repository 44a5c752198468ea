/*
 * Gives typed access to the views of the behavior_feed_step_layout resource, whose root is a
 * BLLinearLayout holding three required text views. Either inflate overload builds the tree and
 * hands its root to bind. bind looks up tvLocationStr, tv_steps and tvTargetStep in that order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class BehaviorFeedStepLayoutBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root rather than from a child lookup.
   */
  @NonNull
  public final BLLinearLayout linStepView;

  @NonNull
  public final TextView tvLocationStr;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTargetStep;

  private BehaviorFeedStepLayoutBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout linStepView, @NonNull TextView tvLocationStr,
      @NonNull TextView tvSteps, @NonNull TextView tvTargetStep) {
    this.rootView = rootView;
    this.linStepView = linStepView;
    this.tvLocationStr = tvLocationStr;
    this.tvSteps = tvSteps;
    this.tvTargetStep = tvTargetStep;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BehaviorFeedStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BehaviorFeedStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand rather than by the inflater, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.behavior_feed_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BehaviorFeedStepLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its ID.
    int id;
    missingId: {
      BLLinearLayout linStepView = (BLLinearLayout) rootView;

      id = R.id.tvLocationStr;
      TextView tvLocationStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStr == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvTargetStep;
      TextView tvTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStep == null) {
        break missingId;
      }

      return new BehaviorFeedStepLayoutBinding((BLLinearLayout) rootView, linStepView,
          tvLocationStr, tvSteps, tvTargetStep);
    }
    // id still holds the last ID tried, so the message names the missing view, for example
    // tv_steps when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
